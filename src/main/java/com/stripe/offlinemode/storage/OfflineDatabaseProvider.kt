/*
 * Supplies the OfflineDatabase, and through getValue lets a provider back a `by`-delegated
 * property that calls get on every read.
 */
package com.stripe.offlinemode.storage

import kotlin.reflect.KProperty

fun interface OfflineDatabaseProvider {
    fun get(): OfflineDatabase

    operator fun <T> getValue(thisRef: T, property: KProperty<*>): OfflineDatabase = get()
}
