package com.stripe.jvmcore.dagger

import dagger.Lazy

/**
 * A [Lazy] that reads this one and applies [transform] on its first [Lazy.get], then keeps the
 * result.
 */
fun <T, U> Lazy<T>.lazilyMap(transform: (T) -> U): Lazy<U> {
    val source = this
    return object : Lazy<U> {
        private val value by lazy { transform(source.get()) }

        override fun get(): U = value
    }
}
