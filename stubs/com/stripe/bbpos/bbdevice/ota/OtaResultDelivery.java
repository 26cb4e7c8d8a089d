// Reaches the served BBDeviceOTAController's package-private result delivery, which R8 had inlined
// into a static b() of the controller that the served class does not hold.
package com.stripe.bbpos.bbdevice.ota;

import java.util.Hashtable;

public final class OtaResultDelivery {
    private OtaResultDelivery() {
    }

    public static void b(BBDeviceOTAController controller, BBDeviceOTAController.OTAResult result, Hashtable<?, ?> data) {
        controller.b(result, data);
    }
}
