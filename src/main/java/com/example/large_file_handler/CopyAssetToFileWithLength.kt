/*
 * Copies a bundled asset to targetPath like copyAssetToFile, but passes copyStreamWithLength the
 * byte count that stream.available() reports right after opening.
 */
package com.example.large_file_handler

import io.flutter.plugin.common.MethodChannel
import java.io.IOException

internal fun LargeFileHandlerPlugin.copyAssetToFileWithLength(assetName: String, targetPath: String, result: MethodChannel.Result) {
  try {
    val stream = assetManager.open(flutterLoader.b(assetName))
    copyStreamWithLength(stream, targetPath, stream.available().toLong())
    handler.post { result.success(null) }
  } catch (e: IOException) {
    handler.post { result.error(assetName, "", e) }
  }
}
