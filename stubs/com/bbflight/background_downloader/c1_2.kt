// Stand-in for background_downloader's Task under its obfuscated name: a is its task id; sent to Dart
// as JSON.
package com.bbflight.background_downloader

import kotlinx.serialization.Serializable

@Serializable
class c1_2(@JvmField val a: String)
