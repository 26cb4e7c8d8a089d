/*
 * Fetches one font for a FontRequest and reports it to a LoadCallback. The executor is read under
 * lock at each load; when none is set, the fetch runs inline on the caller. A bad status, an empty
 * result, a bad font code or any thrown error all reach onFailed.
 */
package app.dispatch

import android.content.Context
import androidx.core.provider.FontRequest
import androidx.core.provider.FontsContractCompat
import java.util.concurrent.Executor

/**
 * Fetches the emoji font from a font provider on [executor]. The executor is set under [lock].
 */
class FontMetadataLoader(
    private val context: Context,
    private val request: FontRequest,
) {
    @JvmField val lock = Any()

    @JvmField var executor: Executor? = null

    fun load(callback: LoadCallback) {
        // With no executor set, the whole fetch and its callback finish before load returns.
        val runner = synchronized(lock) { executor } ?: Executor { it.run() }
        runner.execute {
            try {
                val result = FontsContractCompat.fetchFonts(context, null, request)
                if (result.statusCode != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                    throw RuntimeException("fetchFonts failed (" + result.statusCode + ")")
                }
                val font = result.fonts.firstOrNull()
                    ?: throw RuntimeException("fetchFonts result is empty")
                // Only the first font's result code is checked; any further entries are ignored.
                if (font.resultCode != FontsContractCompat.Columns.RESULT_CODE_OK) {
                    throw RuntimeException("fetchFonts result is not OK. (" + font.resultCode + ")")
                }
                callback.onLoaded(font.uri)
            } catch (t: Throwable) {
                callback.onFailed(t)
            }
        }
    }
}
