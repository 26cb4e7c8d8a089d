// Reaches the served BBDeviceOTAController's listener (a package-private field): R8 had put this
// delivery, run on the controller's handler, in a static b() that the served class does not hold.
package com.stripe.bbpos.bbdevice.ota;

import java.util.Hashtable;

public final class OtaResultDelivery {
    private OtaResultDelivery() {
    }

    @SuppressWarnings("unchecked")
    public static void b(BBDeviceOTAController controller, BBDeviceOTAController.OTAResult result, Hashtable<?, ?> data) {
        controller.a.onReturnTargetVersionResult(result, (Hashtable<String, String>) data);
    }
}
