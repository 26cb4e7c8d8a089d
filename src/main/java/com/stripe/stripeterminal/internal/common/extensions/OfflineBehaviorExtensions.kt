/*
 * Converts payment intent offline behavior between the public OfflineBehavior enum and the
 * CreatePaymentIntentOptions proto enum.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.OfflineBehavior
import com.stripe.proto.api.sdk.CreatePaymentIntentOptions.OfflineBehavior as SdkOfflineBehavior

internal fun SdkOfflineBehavior.toOfflineBehavior(): OfflineBehavior =
    when (this) {
        // BEHAVIOR_INVALID falls back to REQUIRE_ONLINE. Converting it back therefore yields
        // REQUIRE_ONLINE, not BEHAVIOR_INVALID.
        SdkOfflineBehavior.BEHAVIOR_INVALID,
        SdkOfflineBehavior.REQUIRE_ONLINE -> OfflineBehavior.REQUIRE_ONLINE
        SdkOfflineBehavior.PREFER_ONLINE -> OfflineBehavior.PREFER_ONLINE
        SdkOfflineBehavior.FORCE_OFFLINE -> OfflineBehavior.FORCE_OFFLINE
    }

internal fun OfflineBehavior.toOfflineBehaviorProto(): SdkOfflineBehavior =
    when (this) {
        OfflineBehavior.REQUIRE_ONLINE -> SdkOfflineBehavior.REQUIRE_ONLINE
        OfflineBehavior.PREFER_ONLINE -> SdkOfflineBehavior.PREFER_ONLINE
        OfflineBehavior.FORCE_OFFLINE -> SdkOfflineBehavior.FORCE_OFFLINE
    }
