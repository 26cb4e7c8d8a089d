/*
 * Three exclusive choices for how a location is registered: none, a preset one, or an explicit ID.
 */
package com.stripe.stripeterminal.internal.models

sealed interface LocationRegistration {
    data object UseNone : LocationRegistration
    data object UsePreSet : LocationRegistration
    data class UseId(val locationId: String) : LocationRegistration
}
