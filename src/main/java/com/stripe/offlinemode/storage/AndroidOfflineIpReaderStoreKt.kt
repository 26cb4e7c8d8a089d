@file:JvmName("AndroidOfflineIpReaderStoreKt")

package com.stripe.offlinemode.storage

import com.stripe.offlinemode.OfflineIpReaderStore
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.internal.common.extensions.DeviceTypeExtensions.isAndroidDevice

/**
 * A null location matches every Android reader. A reader with no location never matches a non-null
 * location.
 */
private fun OfflineRepository.filterAndroidReaders(location: String?): List<Reader> {
  return discoverOfflineReaderList().filter { reader ->
    reader.deviceType.isAndroidDevice() && (location == null || location == reader.location?.id)
  }
}

/**
 * [OfflineIpReaderStore] backed by [OfflineRepository] that only returns readers
 * running on Android devices, optionally restricted to the given location id.
 */
fun OfflineRepository.getIpReaderStore(): OfflineIpReaderStore {
  return OfflineIpReaderStore { location ->
    filterAndroidReaders(location)
  }
}
