// Stand-in for an R8-merged function class of the card-payment SDK under an obfuscated name.
package com.stripe.offlinemode.storage;

import kotlin.jvm.functions.Function1;

public interface c_2 extends Function1<Object, Object> {
}
