/*
 * The plugin registers itself on its channel when constructed. Each call reads its string
 * arguments and starts one coroutine on the IO dispatcher, which carries the Flutter result with
 * it. The blocking steps live in the helpers. download runs a synchronous OkHttp call and returns
 * the body stream with its length. copyStream and copyStreamWithLength write a stream into a file
 * after creating its parent directories, and they close both streams when done.
 */
package com.example.large_file_handler

import android.content.Context
import android.content.res.AssetManager
import android.os.Handler
import android.os.Looper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import loading.Loader
import messaging.Messenger
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The "large_file_handler" channel: copies a bundled Flutter asset, or downloads a URL, to a file.
 * The work runs off the main thread; the work functions reply through [handler].
 */
class LargeFileHandlerPlugin(context: Context, messenger: Messenger) : MethodChannel.MethodCallHandler {
  internal val assetManager: AssetManager = context.assets
  internal val flutterLoader = Loader()
  internal val handler = Handler(Looper.getMainLooper())
  /**
   * One client is shared by every download, so calls reuse its connection pool.
   */
  private val client = OkHttpClient()
  /**
   * Each copy or download is launched on this scope, which keeps blocking file and network work
   * off the thread that delivers method calls.
   */
  private val scope = CoroutineScope(Dispatchers.IO)

  init {
    // Registration happens in the constructor, so calls are answered as soon as the plugin exists.
    MethodChannel(messenger, "large_file_handler").setMethodCallHandler(this)
  }

  override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
    when (call.method) {
      "copyAssetToLocal" -> {
        // A missing argument throws here, before any coroutine is launched.
        val assetName = call.argument<String>("assetName")!!
        val targetPath = call.argument<String>("targetPath")!!
        scope.launch { copyAssetToFile(assetName, targetPath, result) }
      }
      "copyAssetToLocalWithProgress" -> {
        val assetName = call.argument<String>("assetName")!!
        val targetPath = call.argument<String>("targetPath")!!
        scope.launch { copyAssetToFileWithLength(assetName, targetPath, result) }
      }
      "copyUrlToLocal" -> {
        val url = call.argument<String>("url")!!
        val targetPath = call.argument<String>("targetPath")!!
        scope.launch { downloadToFile(url, targetPath, result) }
      }
      "copyUrlToLocalWithProgress" -> {
        val url = call.argument<String>("url")!!
        val targetPath = call.argument<String>("targetPath")!!
        scope.launch { downloadToFileWithLength(url, targetPath, result) }
      }
      else -> result.notImplemented()
    }
  }

  internal fun copyStream(input: InputStream, targetPath: String) {
    input.use { source -> openTarget(targetPath).use { source.copyTo(it) } }
  }

  /** Copies [input] to the file, failing when it ends before [length] bytes (-1: unknown). */
  internal fun copyStreamWithLength(input: InputStream, targetPath: String, length: Long) {
    // copyTo returns the bytes written. For a 1048576-byte asset with length 1048576, the check
    // passes; with length -1 it is skipped.
    val copied = input.use { source -> openTarget(targetPath).use { source.copyTo(it) } }
    if (length >= 0 && copied != length) {
      throw IOException("Expected $length bytes but copied $copied")
    }
  }

  internal fun download(url: String): DownloadStream {
    // execute blocks until the response headers arrive.
    val response = client.newCall(Request.Builder().url(url).build()).execute()
    if (!response.isSuccessful) {
      // The response is closed here because no caller receives it to close.
      response.close()
      throw IOException("Download of $url failed with HTTP ${response.code}")
    }
    // The caller must close the returned stream, as the copy helpers do with use. contentLength is
    // -1 when the server sends none, which the length check treats as unknown.
    val body = response.body!!
    return DownloadStream(body.byteStream(), body.contentLength())
  }

  private fun openTarget(targetPath: String): FileOutputStream {
    // A path with no parent skips this step. If the directories cannot be made, the
    // FileOutputStream constructor throws FileNotFoundException.
    File(targetPath).parentFile?.mkdirs()
    return FileOutputStream(targetPath)
  }
}
