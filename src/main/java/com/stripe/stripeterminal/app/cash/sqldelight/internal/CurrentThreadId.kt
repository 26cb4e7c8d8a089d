/*
 * Returns the id of the thread making the call, as a Long.
 */
package com.stripe.stripeterminal.app.cash.sqldelight.internal

internal fun currentThreadId(): Long {
  return Thread.currentThread().id
}
