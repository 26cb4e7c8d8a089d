/*
 * Packs many small callbacks into one Function1. kind picks a branch, first and second hold the
 * two values that branch captured, and p1 is the value the callback receives. Some branches copy a
 * finished Deferred's outcome onto a CompletableDeferred or a completer, or release waiters and
 * jobs that an owner keeps, under that owner's lock. Kinds 6 through 27 pass first, second and p1
 * straight to a static helper in a reader, logging, storage or status class. Each instance holds
 * only its three constructor values and shares no state with other instances.
 */
package app.bridge

import android.webkit.JsPromptResult
import app.queue.GenerationQueue
import app.requests.QueueRequest
import app.storage.SqlConnection
import com.stripe.bbpos.sdk.CardData
import com.stripe.bbpos.sdk.CheckCardResult
import com.stripe.bbpos.sdk.DeviceInfo
import com.stripe.bbpos.sdk.ExternalUsbError
import com.stripe.bbpos.sdk.PinData
import com.stripe.bbpos.sdk.PinEntryResult
import com.stripe.bbpos.sdk.PinPadTouchEvent
import com.stripe.core.aidlrpc.AidlRpc
import com.stripe.core.aidlrpc.AidlRpcUpdateListener
import com.stripe.core.aidlrpcclient.AidlRpcClient
import com.stripe.core.bbpos.hardware.DefaultReaderInfoFetcher
import com.stripe.core.bbpos.hardware.DeviceListenerRegistryImpl
import com.stripe.core.bbpos.hardware.api.AmountInputResult
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper
import com.stripe.core.bbpos.hardware.api.SessionError
import com.stripe.giftcards.GiftCardBrand
import com.stripe.monitorlogsystem.DefaultOnDiskMonitorLogRepository
import com.stripe.monitorlogsystem.MonitorRecordType
import com.stripe.monitorlogsystem.data.MonitorDb
import com.stripe.offlinemode.storage.LocalSessionTokenDao_Impl
import com.stripe.offlinemode.storage.LocalSessionTokenEntity
import com.stripe.offlinemode.storage.OfflineApiRequestDao_Impl
import com.stripe.offlinemode.storage.OfflineApiRequestEntity
import com.stripe.offlinemode.storage.OfflineConnectionDao_Impl
import com.stripe.offlinemode.storage.OfflineConnectionEntity
import com.stripe.offlinemode.storage.OfflineLocationDao_Impl
import com.stripe.offlinemode.storage.OfflineReaderDao_Impl
import com.stripe.stripeterminal.external.models.DisconnectReason
import com.stripe.stripeterminal.external.models.Reader
import com.stripe.stripeterminal.external.models.TerminalException
import com.stripe.stripeterminal.internal.common.ActiveReaderSession
import com.stripe.stripeterminal.internal.common.TerminalStatusManager
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.DefaultProxyRemoteReaderController
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.IpReaderController
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository
import com.stripe.stripeterminal.internal.models.PaymentMethodData
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Each instance is built with a fixed kind, so p1's expected type and the return value depend on
 * kind alone.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
class LambdaDispatcher(val kind: Int, val first: Any?, val second: Any?) : Function1<Any?, Any?> {
    /**
     * Every branch casts first, second and p1 to the types its kind expects, so a mismatched
     * pairing throws at call time. Kind 0 returns null, kinds 1 to 5, 28 and any unmatched kind
     * return Unit, and delegating branches return whatever their helper returns.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val client = first as WebChromeClientProxy
            val prompt = second as JsPromptResult
            // p1 is a CallResult that holds either a failure with an exception or a value.
            val result = p1 as CallResult
            if (result.isFailure) {
                val registrar = client.api.registrar
                // A failure is only logged, and the prompt is neither confirmed nor cancelled
                // here. The !! assumes that a failed result always carries an exception.
                FcmRegistrar.logThrowable(result.exception!!)
            } else {
                // Confirms the JavaScript prompt with the returned text, or cancels it when there is none.
                val text = result.value as String?
                if (text != null) {
                    prompt.confirm(text)
                } else {
                    prompt.cancel()
                }
            }
            null
        }
        1 -> {
            // Mirrors how source finished onto target. p1 is null on normal completion and is the
            // cause otherwise.
            val source = first as Deferred<Any?>
            val target = second as CompletableDeferred<Any?>
            val error = p1 as Throwable?
            if (error != null) {
                if (error is CancellationException) {
                    // Cancellation is passed on as cancellation, so target ends up cancelled
                    // rather than failed. Any other error fails target with the same throwable.
                    target.cancel(error)
                } else {
                    target.completeExceptionally(error)
                }
            } else {
                // getCompleted returns only when source has already completed, so this branch must
                // run after source finishes. Called earlier, it throws IllegalStateException.
                target.complete(source.getCompleted())
            }
            Unit
        }
        2 -> {
            // Same split as kind 1, but onto completer: cancellation calls b(), any other error
            // goes to c(error), and success hands source's completed value to a().
            val completer = first as androidx.concurrent.futures.b_2<Any?>
            val source = second as Deferred<Any?>
            val error = p1 as Throwable?
            if (error != null) {
                if (error is CancellationException) {
                    completer.b()
                } else {
                    completer.c(error)
                }
            } else {
                completer.a(source.getCompleted())
            }
            Unit
        }
        3 -> {
            // Releases a batch of waiters together, giving every waiter the same outcome: the
            // error p1, or Unit when p1 is null.
            val waiters = first as List<CompletableDeferred<Unit>>
            val owner = second as androidx.camera.camera2.impl.a1_2
            val error = p1 as Throwable?
            if (error != null) {
                for (waiter in waiters) {
                    waiter.completeExceptionally(error)
                }
            } else {
                for (waiter in waiters) {
                    waiter.complete(Unit)
                }
            }
            // The waiters are completed before they leave owner.f, and the removal happens under
            // owner.d. An empty list completes nothing and removes nothing.
            synchronized(owner.d) {
                owner.f.removeAll(waiters)
            }
            Unit
        }
        4 -> {
            val owner = first as androidx.camera.camera2.impl.v1
            val job = second as Job
            // p1 is ignored, so the job leaves owner.y under owner.l however it finished.
            synchronized(owner.l) {
                owner.y.remove(job)
            }
            Unit
        }
        5 -> {
            val job = first as Job
            val scope = second as ProducerScope<androidx.work.impl.constraints.c_2>
            val state = p1 as androidx.work.impl.constraints.c_2
            // The job is cancelled before state is offered to the scope. trySend does not suspend
            // and its result is ignored, so state is dropped if the channel is closed or full.
            job.cancel()
            scope.trySend(state)
            Unit
        }
        6 -> {
            // The forwarding kinds keep each helper's own argument order, which differs by kind.
            // For example, kind 21 passes the String before the DAO, while kind 17 passes the DAO
            // before the entity.
            AidlRpcClient.a(first as String, second as AidlRpcUpdateListener, p1 as AidlRpc)
        }
        7 -> {
            // p1 is nullable here, and a null is passed through unchanged.
            DefaultReaderInfoFetcher.a(first as DefaultReaderInfoFetcher, second as Deferred<*>, p1 as Throwable?)
        }
        8 -> {
            // Kinds 8 through 15 call a DeviceListenerRegistryImpl helper with the two captured
            // event values and the DeviceListenerWrapper received as p1.
            DeviceListenerRegistryImpl.u(first as ExternalUsbError, second as String, p1 as DeviceListenerWrapper)
        }
        9 -> {
            DeviceListenerRegistryImpl.B(first as com.stripe.bbpos.sdk.Error, second as String, p1 as DeviceListenerWrapper)
        }
        10 -> {
            DeviceListenerRegistryImpl.U(first as PinEntryResult.Type, second as PinData, p1 as DeviceListenerWrapper)
        }
        11 -> {
            DeviceListenerRegistryImpl.X(first as SessionError, second as String, p1 as DeviceListenerWrapper)
        }
        12 -> {
            DeviceListenerRegistryImpl.t(first as AmountInputResult, second as Map<*, *>, p1 as DeviceListenerWrapper)
        }
        13 -> {
            DeviceListenerRegistryImpl.q(first as DeviceInfo, second as Map<*, *>, p1 as DeviceListenerWrapper)
        }
        14 -> {
            DeviceListenerRegistryImpl.g(first as CheckCardResult.Type, second as CardData, p1 as DeviceListenerWrapper)
        }
        15 -> {
            DeviceListenerRegistryImpl.z(first as PinPadTouchEvent, second as UUID, p1 as DeviceListenerWrapper)
        }
        16 -> {
            DefaultOnDiskMonitorLogRepository.c(
                first as MonitorRecordType,
                second as DefaultOnDiskMonitorLogRepository,
                p1 as MonitorDb
            )
        }
        17 -> {
            // Kinds 17 to 22 receive a SqlConnection as p1 instead of capturing one, so the caller
            // chooses the connection.
            LocalSessionTokenDao_Impl.c(
                first as LocalSessionTokenDao_Impl,
                second as LocalSessionTokenEntity,
                p1 as SqlConnection
            )
        }
        18 -> {
            // The List is cast without element types, so a wrongly typed element fails only inside
            // the helper.
            LocalSessionTokenDao_Impl.e(first as String, second as List<*>, p1 as SqlConnection)
        }
        19 -> {
            OfflineApiRequestDao_Impl.j(
                first as OfflineApiRequestDao_Impl,
                second as OfflineApiRequestEntity,
                p1 as SqlConnection
            )
        }
        20 -> {
            OfflineConnectionDao_Impl.a(
                first as OfflineConnectionDao_Impl,
                second as OfflineConnectionEntity,
                p1 as SqlConnection
            )
        }
        21 -> {
            OfflineLocationDao_Impl.b(first as String, second as OfflineLocationDao_Impl, p1 as SqlConnection)
        }
        22 -> {
            OfflineReaderDao_Impl.c(first as String, second as OfflineReaderDao_Impl, p1 as SqlConnection)
        }
        23 -> {
            // Kinds 23 and 24 pair the status manager with a Reader or a DisconnectReason and
            // receive the ActiveReaderSession as p1.
            TerminalStatusManager.g(first as TerminalStatusManager, second as Reader, p1 as ActiveReaderSession)
        }
        24 -> {
            TerminalStatusManager.i(first as TerminalStatusManager, second as DisconnectReason, p1 as ActiveReaderSession)
        }
        25 -> {
            // second is a Function1 of unchecked types, so a wrongly typed function fails only
            // when the helper calls it.
            DefaultProxyRemoteReaderController.b(first as Reader, second as Function1<*, *>, p1 as RemoteReaderController)
        }
        26 -> {
            // p1 must be a non-null TerminalException, so a null argument fails the cast.
            IpReaderController.c(first as CompletableDeferred<*>, second as IpReaderController, p1 as TerminalException)
        }
        27 -> {
            ProxyResourceRepository.c(first as PaymentMethodData, second as GiftCardBrand, p1 as ResourceRepository)
        }
        28 -> {
            val plugin = first as dev.fluttercommunity.plus.share.a_2
            val callback = second as io.flutter.plugin.common.a_2
            // Only a failure acts; a successful Result leaves plugin and callback untouched.
            val error = (p1 as Result<*>).exceptionOrNull()
            if (error != null) {
                val share = plugin.b
                // plugin.b's flag b is set and its a cleared before the error is reported, so that
                // state is reset even if callback.error throws.
                share.b.set(true)
                share.a = null
                // The error is reported under the code "Share failed", with the throwable's
                // message (which may be null) and the throwable itself.
                callback.error("Share failed", error.message, error)
            }
            Unit
        }
        else -> {
            // Every kind outside 0 to 28 lands here, including negative values.
            val request = first as QueueRequest
            val callback = second as Function1<String?, *>
            val text = p1 as String?
            (request.owner.queue as GenerationQueue).flush()
            callback.invoke(text)
            Unit
        }
    }
}
