/*
 * Downloads url, copies the body to targetPath and posts null on success; any Exception posts an
 * error with an empty code.
 */
package com.example.large_file_handler

import io.flutter.plugin.common.MethodChannel

internal fun LargeFileHandlerPlugin.downloadToFile(url: String, targetPath: String, result: MethodChannel.Result) {
  try {
    val downloadStream = download(url)
    copyStream(downloadStream.inputStream, targetPath)
    handler.post { result.success(null) }
  } catch (e: Exception) {
    handler.post { result.error("", "", e) }
  }
}
