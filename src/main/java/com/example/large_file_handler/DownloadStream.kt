/*
 * Pairs a download's input stream with its reported content length.
 */
package com.example.large_file_handler

import java.io.InputStream

internal data class DownloadStream(
  val inputStream: InputStream,
  val contentLength: Long,
)
