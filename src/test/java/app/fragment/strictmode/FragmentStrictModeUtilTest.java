/*
 * Checks the fragment strict-mode helpers against Robolectric's captured log. The tests report
 * reuse on a fragment that has no host, apply a policy's log or death penalty, and ask whether a
 * violation class is listed for a fragment class.
 */
package app.fragment.strictmode;

import static org.junit.Assert.*;

import android.util.Log;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.strictmode.FragmentReuseViolation;
import androidx.fragment.app.strictmode.FragmentStrictMode;
import androidx.fragment.app.strictmode.FragmentTagUsageViolation;
import androidx.fragment.app.strictmode.Violation;
import androidx.fragment.app.strictmode.WrongFragmentContainerViolation;
import androidx.fragment.app.strictmode.GetRetainInstanceUsageViolation;
import androidx.fragment.app.strictmode.RetainInstanceUsageViolation;
import java.util.EnumSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class FragmentStrictModeUtilTest {

    @Test
    public void reuseIsLoggedAndTheDefaultPolicyInForceAddsNoPenalty() {
        // Clears captured logs so the first entry read below belongs to this test.
        ShadowLog.clear();
        // Marks the tag loggable at DEBUG, so Log.isLoggable checks for it pass under Robolectric.
        ShadowLog.setLoggable("FragmentManager", Log.DEBUG);
        Fragment fragment = new Fragment();
        FragmentStrictModeUtilKt.reportFragmentReuse(fragment, "previous-id");
        // A fragment with no host resolves to the DEFAULT policy, which has no log penalty, so
        // nothing appears under FragmentStrictMode.
        assertSame(StrictModePolicy.DEFAULT, FragmentStrictModeUtilKt.findPolicy(fragment));
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FragmentManager").get(0);
        assertEquals("StrictMode violation in androidx.fragment.app.Fragment", item.msg);
        assertTrue(item.throwable instanceof FragmentReuseViolation);
        assertTrue(ShadowLog.getLogsForTag("FragmentStrictMode").isEmpty());
    }

    @Test
    public void penaltiesLogOrRethrowOnADetachedFragment() {
        ShadowLog.clear();
        Violation violation = new FragmentReuseViolation(new Fragment(), "id");
        FragmentStrictModeUtilKt.handlePolicyViolation(
                new StrictModePolicy(EnumSet.of(FragmentStrictMode.Flag.PENALTY_LOG), Map.of()), violation);
        assertEquals("Policy violation in androidx.fragment.app.Fragment", ShadowLog.getLogsForTag("FragmentStrictMode").get(0).msg);
        StrictModePolicy death = new StrictModePolicy(EnumSet.of(FragmentStrictMode.Flag.PENALTY_DEATH), Map.of());
        // The death penalty throws the very violation object passed in.
        assertSame(violation, assertThrows(Violation.class, () -> FragmentStrictModeUtilKt.handlePolicyViolation(death, violation)));
    }

    @Test
    public void allowListMatchesTheClassOrItsDirectSuperclass() {
        StrictModePolicy policy = new StrictModePolicy(Set.of(), Map.of(
                Fragment.class.getName(), Set.of(FragmentReuseViolation.class, FragmentTagUsageViolation.class)));
        // The result is false when the violation class is listed for the fragment's class name,
        // and true when it is not listed or the map is empty.
        assertFalse(FragmentStrictModeUtilKt.isViolationAllowed(policy, Fragment.class, FragmentReuseViolation.class));
        assertTrue(FragmentStrictModeUtilKt.isViolationAllowed(policy, Fragment.class, WrongFragmentContainerViolation.class));
        assertTrue(FragmentStrictModeUtilKt.isViolationAllowed(new StrictModePolicy(Set.of(), Map.of()), Fragment.class, FragmentReuseViolation.class));
        StrictModePolicy parentAllowed = new StrictModePolicy(Set.of(), Map.of(
                Fragment.class.getName(), Set.of(RetainInstanceUsageViolation.class)));
        // Listing RetainInstanceUsageViolation also covers its subclass
        // GetRetainInstanceUsageViolation, so the violation's superclass is looked up as well.
        assertFalse(FragmentStrictModeUtilKt.isViolationAllowed(parentAllowed, Fragment.class, GetRetainInstanceUsageViolation.class));
    }
}
