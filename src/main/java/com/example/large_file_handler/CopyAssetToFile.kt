/*
 * Copies a bundled asset to targetPath and replies on the channel through handler.post, with null
 * on success.
 */
package com.example.large_file_handler

import io.flutter.plugin.common.MethodChannel
import java.io.IOException

internal fun LargeFileHandlerPlugin.copyAssetToFile(assetName: String, targetPath: String, result: MethodChannel.Result) {
  try {
    val stream = assetManager.open(flutterLoader.b(assetName))
    copyStream(stream, targetPath)
    handler.post { result.success(null) }
  } catch (e: IOException) {
    // Only IOException is caught here, and its error code is the asset name.
    handler.post { result.error(assetName, "", e) }
  }
}
