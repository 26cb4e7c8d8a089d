/*
 * Acts as one Function0 standing in for many small lambdas: the constructor stores a captured
 * value b and a selector a, and each invoke runs the body chosen by a against b and returns its
 * result as Any?. Every branch casts b to its own expected type, so a selector paired with a value
 * of another type throws ClassCastException on invoke. The instance keeps no mutable state, so
 * invoke may be called repeatedly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.camera2.adapter

import android.app.job.JobScheduler
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.os.Build
import androidx.camera.camera2.compat.quirk.UltraWideFlashCaptureUnderexposureQuirk
import androidx.camera.camera2.pipe.compat.b1_2
import androidx.camera.camera2.pipe.compat.u0_2
import androidx.work.Worker
import androidx.work.impl.q_2
import androidx.work.impl.utils.g_2
import camera.session.CameraIdHolder
import app.camera.di.CameraThreadSupplier
import com.s.provider.DelegatingProvider
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.internal.FieldOrOneOfBinding
import com.stripe.batchdispatcher.collectors.QueueFileCollector
import com.stripe.core.readerupdate.UpdateClient
import com.stripe.cots.common.TtpConnectionManager
import com.stripe.crpcclient.CrpcClient
import com.stripe.jvmcore.featureflag.DefaultFeatureFlagsRepository
import com.stripe.jvmcore.featureflag.ReaderFeatureFlagsProvider
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.PaymentCollectionStateHandler
import com.stripe.stripeterminal.internal.common.connectivity.DefaultStripeNetworkHealthChecker
import com.stripe.stripeterminal.internal.common.deviceinfo.DefaultDeviceUuidProvider
import descriptors.SerialDescriptorFactory
import kotlinx.serialization.descriptors.SerialDescriptor
import serialkinds.KotlinSerializers
import serializers.UnitObjectSerializer
import sqlite.SqlConnectionImpl
import systemjob.JobSchedulerCompat
import systemjob.JobSchedulerHelper
import updates.UpdateRequest
import java.util.concurrent.Callable
import java.util.zip.ZipInputStream
import kotlinx.coroutines.flow.MutableStateFlow

// Runs one of several grouped lambda bodies, picked by the selector a, on the captured value b.
class j0_2(
  @JvmField val b: Any?,
  @JvmField val a: Int
) : () -> Any? {

  override fun invoke(): Any? {
    // Selectors 0 to 28 have dedicated branches; any other value, negatives included, falls to the
    // else branch and treats b as a DefaultDeviceUuidProvider.
    return when (a) {
      0 -> CameraIdHolder((b as k0_2).a)
      1 -> {
        val value = ((b as z0_2).a as u0_2).c(
          CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP
        )
        // Throws IllegalArgumentException when the lookup returns null, so callers always receive
        // a non-null map.
        requireNotNull(value)
      }
      2 -> (b as androidx.camera.camera2.compat.workaround.d_2).a.get()
      3 -> (b as androidx.camera.camera2.compat.workaround.z_2)
        .a
        .a()
        .a(UltraWideFlashCaptureUnderexposureQuirk::class.java)
      4 -> (b as androidx.camera.camera2.impl.z_2).h.get()
      5 -> (b as b1_2).d.get()
      6 -> (b as CameraThreadSupplier)()
      7 -> {
        val database = (b as androidx.room.l_2).a
        // Gives false only when the database is in compatibility mode and not open internally,
        // since compat true with isOpenInternal false yields !(true && true) = false; every other
        // combination gives true.
        !(database.inCompatibilityMode() && !database.isOpenInternal)
      }
      8 -> (b as Callable<*>).call()
      9 -> (b as Runnable).run()
      10 -> (b as androidx.room.coroutines.a_2).let {
        androidx.room.coroutines.d_2(it.a.f(it.b) as SqlConnectionImpl)
      }
      11 -> (b as io.sentry.internal.debugmeta.b_2).f(":memory:")
      12 -> (b as Worker).doWork()
      13 -> {
        val continuation = b as q_2
        val workManager = continuation.a
        val ids = HashSet<String>()
        ids.addAll(continuation.d)
        val prerequisiteIds = q_2.a(continuation)
        // A cycle exists when any id of this continuation also appears among the ids q_2.a returns
        // for it.
        val hasCycles = ids.any { prerequisiteIds.contains(it) }
        if (!hasCycles) {
          ids.removeAll(continuation.d)
        }
        // error throws IllegalStateException before any transaction starts, so a cyclic
        // continuation writes nothing.
        if (hasCycles) {
          error("WorkContinuation has cycles ($continuation)")
        }
        val database = workManager.c
        val configuration = workManager.b
        // setTransactionSuccessful is reached only if both g_2.b and b_2.a return normally; if
        // either throws, the finally block ends the transaction without the success mark and its
        // writes are rolled back.
        database.beginTransaction()
        val needsScheduling = try {
          g_2.b(database, configuration, continuation)
          val scheduled = androidx.work.impl.utils.b_2.a(continuation)
          database.setTransactionSuccessful()
          scheduled
        } finally {
          database.endTransaction()
        }
        // Runs outside the transaction, and only when b_2.a returned true and the transaction
        // committed.
        if (needsScheduling) {
          androidx.work.impl.l_2.b(configuration, workManager.c, workManager.e)
        }
        Unit
      }
      14 -> {
        val workManager = b as androidx.work.impl.g0_2
        val database = workManager.c
        val context = workManager.a
        // On API 34 and above the compat scheduler's cancelAll runs before the per-job
        // cancellation below.
        if (Build.VERSION.SDK_INT >= 34) {
          JobSchedulerCompat.getJobScheduler(context).cancelAll()
        }
        val jobScheduler = context.getSystemService(Context.JOB_SCHEDULER_SERVICE) as JobScheduler?
        val jobs = JobSchedulerHelper.getPendingJobs(context, jobScheduler)
        // A null or empty pending-job list skips cancellation entirely.
        if (jobs != null && !jobs.isEmpty()) {
          for (info in jobs) {
            JobSchedulerHelper.cancelJob(jobScheduler, info.id)
          }
        }
        database.workSpecDao().resetScheduledState()
        androidx.work.impl.l_2.b(workManager.b, database, workManager.e)
        Unit
      }
      // Describes kotlin.Unit as an object kind with no element descriptors, passing a c0_2 built
      // with selector 12 as the final argument.
      15 -> SerialDescriptorFactory.buildDescriptor(
        "kotlin.Unit",
        KotlinSerializers.objectKind,
        arrayOf<SerialDescriptor>(),
        c0_2(b as UnitObjectSerializer, 12)
      )
      16 -> DelegatingProvider.delegateOf(b as DelegatingProvider)
      17 -> {
        // writeForward hands its forward writer to the callback; the local captures it so the
        // branch can return it, yielding null if the callback has not run by the time writeForward
        // returns.
        var forwardWriter: ProtoWriter? = null
        (b as ReverseProtoWriter).writeForward { forwardWriter = it }
        forwardWriter
      }
      18 -> (b as FieldOrOneOfBinding<*, *>).adapter
      19 -> QueueFileCollector.a(b as QueueFileCollector)
      20 -> (b as ZipInputStream).nextEntry
      21 -> UpdateClient.a(b as UpdateClient)
      22 -> UpdateClient.Companion.a(b as UpdateRequest)
      23 -> TtpConnectionManager.a(b as TtpConnectionManager)
      24 -> (b as CrpcClient.Builder).okhttpClientBuilder
      25 -> MutableStateFlow((b as DefaultFeatureFlagsRepository).getFeatureFlags())
      26 -> (b as PaymentCollectionStateHandler).transitionTo(PaymentCollectionState.TIMEOUT)
      // The safe-call chain turns a missing overflow flags object or field into null == true,
      // which gives false.
      27 -> (b as ReaderFeatureFlagsProvider).getFeatureFlags().overflow_reader_feature_flags?.enable_sdk_internal_retry_delays == true
      28 -> DefaultStripeNetworkHealthChecker.a(b as DefaultStripeNetworkHealthChecker)
      else -> (b as DefaultDeviceUuidProvider).get()
    }
  }
}
