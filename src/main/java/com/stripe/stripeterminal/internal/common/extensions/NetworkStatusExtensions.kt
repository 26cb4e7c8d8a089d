/*
 * Converts network status between the public NetworkStatus enum and its protobuf counterpart.
 */
package com.stripe.stripeterminal.internal.common.extensions

import com.stripe.stripeterminal.external.models.NetworkStatus
import com.stripe.proto.api.sdk.NetworkStatus as SdkNetworkStatus

internal fun NetworkStatus.toProtoNetworkStatus(): SdkNetworkStatus {
    return when (this) {
        NetworkStatus.UNKNOWN -> SdkNetworkStatus.UNKNOWN
        NetworkStatus.OFFLINE -> SdkNetworkStatus.OFFLINE
        NetworkStatus.ONLINE -> SdkNetworkStatus.ONLINE
    }
}

internal fun SdkNetworkStatus.toSdkNetworkStatus(): NetworkStatus? {
    return when (this) {
        // NETWORK_STATUS_INVALID has no public equivalent, so it returns null. The other three
        // values map by name, so UNKNOWN round-trips to UNKNOWN.
        SdkNetworkStatus.NETWORK_STATUS_INVALID -> null
        SdkNetworkStatus.UNKNOWN -> NetworkStatus.UNKNOWN
        SdkNetworkStatus.ONLINE -> NetworkStatus.ONLINE
        SdkNetworkStatus.OFFLINE -> NetworkStatus.OFFLINE
    }
}
