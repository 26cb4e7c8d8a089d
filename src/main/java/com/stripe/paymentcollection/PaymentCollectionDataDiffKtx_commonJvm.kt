package com.stripe.paymentcollection

import kotlin.reflect.KClass
import kotlin.reflect.KProperty1
import kotlin.reflect.KVisibility
import kotlin.reflect.full.memberProperties

/**
 * Returns the public, non-extension member properties of this class.
 */
fun <T : Any> KClass<T>.getProperties(): List<KProperty1<T, *>>? =
    memberProperties.filter { it.visibility == KVisibility.PUBLIC }.toList()
