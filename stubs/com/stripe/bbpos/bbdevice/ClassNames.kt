// Stands in for the inlined helper that decompiling left as ClassNames.keyFor: the key under which
// the stage metrics loggers record an enum value is the simple name of the enum's class.
package com.stripe.bbpos.bbdevice

object ClassNames {
    @JvmStatic
    fun keyFor(type: Class<*>): String = type.simpleName
}
