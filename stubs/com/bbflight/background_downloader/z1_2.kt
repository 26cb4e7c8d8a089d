// Stand-in for background_downloader's task update under its obfuscated name: the task it is for and
// its status; sent to Dart as JSON.
package com.bbflight.background_downloader

import kotlinx.serialization.Serializable

@Serializable
class z1_2(@JvmField val task: c1_2, @JvmField val status: String)
