/*
 * Checks the camera surface-combination tables by flattening each combination into one string of
 * its surfaces' type and size. Every surface in every table must carry the VIDEO_RECORD stream use
 * case. One test compares a prebuilt table, and the table ConfigDefaultsSupplier builds for
 * selector 3, against expected rows. The other test shows that selector 8 throws instead of
 * building a table.
 */
package app.camera.defaults;

import static org.junit.Assert.*;

import androidx.camera.camera2.adapter.i0;
import androidx.camera.core.impl.StreamUseCase;
import androidx.camera.core.impl.SurfaceConfig;
import androidx.camera.core.impl.SurfaceConfig.ConfigSize;
import androidx.camera.core.impl.SurfaceConfig.ConfigType;
import androidx.camera.core.impl.u2_2;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

public class ConfigDefaultsSupplierTest {

    /**
     * Casts the table to a list and reads each item's surface config list, joining "TYPE SIZE"
     * pairs with "+", so two 1080p PRIV surfaces give "PRIV S1080P_16_9+PRIV S1080P_16_9". A
     * surface with any other stream use case fails the test here.
     */
    private static List<String> describe(Object table) {
        List<String> rows = new ArrayList<>();
        for (Object item : (List<?>) table) {
            StringBuilder row = new StringBuilder();
            for (SurfaceConfig surface : ((u2_2) item).getSurfaceConfigList()) {
                assertEquals(StreamUseCase.VIDEO_RECORD, surface.getStreamUseCase());
                // The empty-builder check keeps a "+" off the front of the first pair.
                row.append(row.length() == 0 ? "" : "+").append(surface.getConfigType()).append(' ').append(surface.getConfigSize());
            }
            rows.add(row.toString());
        }
        return rows;
    }

    @Test
    public void theTablesListTheCameraSurfaceCombinations() {
        List<String> priv = describe(i0.a.getValue());
        assertEquals(11, priv.size());
        assertEquals("PRIV S1080P_16_9", priv.get(0));
        assertEquals("PRIV S720P_16_9", priv.get(1));
        assertEquals("PRIV S1080P_16_9+PRIV MAXIMUM_16_9", priv.get(2));
        assertEquals("PRIV S1080P_16_9+PRIV S1080P_16_9", priv.get(5));
        assertEquals("PRIV S1080P_4_3+PRIV MAXIMUM_4_3", priv.get(10));
        // Repeated reads of that value must return one identical list object.
        assertSame(i0.a.getValue(), i0.a.getValue());

        List<String> unlimited = describe(new ConfigDefaultsSupplier(3).invoke());
        assertEquals(List.of("PRIV S1080P_16_9+PRIV S1080P_16_9",
                "PRIV S1080P_16_9+PRIV S1440P_16_9",
                "PRIV S1080P_16_9+PRIV UHD",
                "PRIV S1080P_16_9+YUV S1080P_16_9+PRIV S1080P_16_9"), unlimited);
    }

    @Test
    public void anExpeditedRequestWithoutForegroundInfoFails() {
        // The exception's message has to name getForegroundInfo(), so a different
        // IllegalStateException would not pass.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new ConfigDefaultsSupplier(8).invoke());
        assertTrue(e.getMessage().contains("getForegroundInfo()"));
    }
}
