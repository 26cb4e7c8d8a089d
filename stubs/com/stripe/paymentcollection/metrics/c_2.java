// Stands in for the shrunk app's merged lambda (obfuscated name) that mobile_scanner's orientation
// listener calls with the display rotation.
package com.stripe.paymentcollection.metrics;

import kotlin.jvm.functions.Function1;

public final class c_2 {
    public final Function1 target;

    public c_2(Function1 target) {
        this.target = target;
    }

    public void invoke(int rotation) {
        target.invoke(rotation);
    }
}
