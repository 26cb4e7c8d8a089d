/*
 * Tests equality of JavaTypeAttributes and MemberSignature. The set of visited type parameters is
 * left out of equals and hashCode, while usage and flexibility take part, and two signatures are
 * equal only when their text is.
 */
package reflect.javatypes;

import static org.junit.Assert.*;

import java.util.Set;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility;
import kotlin.reflect.jvm.internal.impl.types.TypeUsage;
import metadata.loading.MemberSignature;
import org.junit.Test;

public class JavaTypeAttributesTest {

    @Test
    public void attributesCompareWithoutVisitedParametersAndSignaturesByText() {
        JavaTypeAttributes common = new JavaTypeAttributes(TypeUsage.COMMON, JavaTypeFlexibility.INFLEXIBLE, false, false, null, null);
        JavaTypeAttributes visited = new JavaTypeAttributes(TypeUsage.COMMON, JavaTypeFlexibility.INFLEXIBLE, false, false, Set.of("T"), null);
        assertEquals(common, visited);
        assertEquals(common.hashCode(), visited.hashCode());
        // withFlexibility gives a new value; common still reports INFLEXIBLE afterwards.
        JavaTypeAttributes upper = common.withFlexibility(JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND);
        assertNotEquals(common, upper);
        assertEquals(JavaTypeFlexibility.INFLEXIBLE, common.getFlexibility());
        assertNotEquals(common, new JavaTypeAttributes(TypeUsage.SUPERTYPE, JavaTypeFlexibility.INFLEXIBLE, false, false, null, null));
        assertNotEquals(common, null);

        assertEquals(new MemberSignature("getName()Ljava/lang/String;"), new MemberSignature("getName()Ljava/lang/String;"));
        // Signatures sharing a name and type but written differently are not equal.
        assertNotEquals(new MemberSignature("getName()Ljava/lang/String;"), new MemberSignature("name#Ljava/lang/String;"));
    }
}
