/*
 * Follows the same flow as downloadToFile, except copyStreamWithLength also receives the
 * contentLength that download returned alongside the stream.
 */
package com.example.large_file_handler

import io.flutter.plugin.common.MethodChannel

internal fun LargeFileHandlerPlugin.downloadToFileWithLength(url: String, targetPath: String, result: MethodChannel.Result) {
  try {
    val downloadStream = download(url)
    copyStreamWithLength(downloadStream.inputStream, targetPath, downloadStream.contentLength)
    handler.post { result.success(null) }
  } catch (e: Exception) {
    handler.post { result.error("", "", e) }
  }
}
