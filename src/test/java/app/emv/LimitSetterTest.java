/*
 * Checks that LimitSetter routes a value to one of five EntryConfigurationData.Builder limits,
 * chosen by its type argument.
 */
package app.emv;

import static org.junit.Assert.assertEquals;

import common.emv.configuration.EntryConfigurationData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LimitSetterTest {
    @Test
    public void setsEachLimit() {
        EntryConfigurationData.Builder builder = new EntryConfigurationData.Builder();
        // Each type gets 100 plus its number, so type 0 lands in the contactless floor limit and
        // type 4 in the terminal floor limit; the distinct values expose any crossed mapping.
        for (int type = 0; type < 5; type++) {
            new LimitSetter(builder, type).accept(100L + type);
        }
        EntryConfigurationData data = builder.build();
        assertEquals(Long.valueOf(100), data.getReaderContactlessFloorLimit());
        assertEquals(Long.valueOf(101), data.getReaderContactlessTransactionLimit());
        assertEquals(Long.valueOf(102), data.getReaderCvmRequiredLimit());
        assertEquals(Long.valueOf(103), data.getReaderCvmRequiredLimitCashback());
        assertEquals(Long.valueOf(104), data.getTerminalFloorLimit());
    }
}
