/*
 * Chooses between a default call timeout and an explicit Duration.
 */
package com.stripe.crpcclient

import kotlin.time.Duration

sealed interface CrpcTimeout {

    object Default : CrpcTimeout

    data class Specified(val timeout: Duration) : CrpcTimeout
}
