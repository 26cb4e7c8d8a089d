// Stands in for a lambda class R8 merged under this obfuscated name: a function of one value that
// hands on to its target (mobile_scanner's orientation listener calls it with the display
// rotation; the card-payment SDK's metrics call it with their input).
package com.stripe.paymentcollection.metrics;

import kotlin.jvm.functions.Function1;

public final class c_2 implements Function1<Object, Object> {
    public final Function1 target;

    public c_2(Function1 target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object value) {
        return target.invoke(value);
    }
}
