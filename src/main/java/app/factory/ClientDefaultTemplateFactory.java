/*
 * Returns one of thirty values from Function0.invoke, chosen by the index fixed at construction.
 * Most branches call a static a(), b() or c() on an imported class. Others build a new Handler,
 * ObjectFactory or ValueFactory on every call. Index 24 uses reflection to find SQLiteDatabase's
 * getThreadSession. Index 25 reads the Method held in ReflectionLookup.threadSessionMethod and
 * searches that method's return type for a four-argument beginTransaction. Both reflection
 * branches return null instead of throwing when the lookup fails.
 */
package app.factory;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;

import com.stripe.jvmcore.redaction.ExtensionsKt;
import com.stripe.jvmcore.restclient.IdempotencyRetryInterceptor;
import com.stripe.proto.model.rest.SetupIntentExpandedMethod$Companion$ADAPTER$1;
import com.stripe.proto.model.rest.Source$Companion$ADAPTER$1;
import com.stripe.proto.model.sdk.BluetoothDeviceNameToSerialMap$Companion$ADAPTER$1;
import com.stripe.proto.model.sdk.ProcessedCharge$Companion$ADAPTER$1;
import com.stripe.proto.model.trace.RequestInfoPb$Companion$ADAPTER$1;
import com.stripe.proto.terminal.clientlogger.pub.api.EventResultPb$Companion$ADAPTER$1;
import com.stripe.proto.terminal.clientlogger.pub.api.HealthMetricResult$Companion$ADAPTER$1;
import com.stripe.proto.terminal.clientlogger.pub.api.LogEvent$Companion$ADAPTER$1;
import com.stripe.proto.terminal.clientlogger.pub.api.ReportedSpanPb$Companion$ADAPTER$1;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.LegacyTraceData$Companion$ADAPTER$1;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.MetricData$Companion$ADAPTER$1;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.UpdateOperationEvent$Companion$ADAPTER$1;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.boot.BbposSystemProperties$Companion$ADAPTER$1;
import com.stripe.proto.terminal.clientlogger.pub.message.observability_schema.system_event.AndroidSystemEvent$Companion$ADAPTER$1;
import com.stripe.proto.terminal.terminal.pub.message.config.FormsConfigPb$Handoff$Companion$ADAPTER$1;
import com.stripe.proto.terminal.terminal.pub.message.config.FormsConfigPb$JackRabbit$Companion$ADAPTER$1;
import com.stripe.proto.terminal.terminal.pub.message.config.OfflineConfigPb$AccountOfflineConfigPb$Companion$ADAPTER$1;
import com.stripe.wirecrpc.moshiutils.MoshiExt;

import java.lang.reflect.Method;

import kotlin.jvm.functions.Function0;

import app.objects.ObjectFactory;

import app.values.ValueFactory;

import app.sqlite.ReflectionLookup;

public final class ClientDefaultTemplateFactory implements Function0 {
    /**
     * Chooses the branch in invoke. Because it is final, one instance always returns the same kind
     * of value, but the constructing branches give a new object on each call.
     */
    public final int index;

    public ClientDefaultTemplateFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 28 each have their own case. Every other int, including negative ones, goes
        // to default.
        switch (this.index) {
            case 0:
                return SetupIntentExpandedMethod$Companion$ADAPTER$1.a();
            case 1:
                return Source$Companion$ADAPTER$1.a();
            case 2:
                // Indexes 2 and 3 both build a Handler bound to the main Looper, so anything
                // posted to it runs on the main thread whichever thread called invoke.
                return new Handler(Looper.getMainLooper());
            case 3:
                return new Handler(Looper.getMainLooper());
            case 4:
                return ExtensionsKt.a();
            case 5:
                return ExtensionsKt.c();
            case 6:
                return ExtensionsKt.b();
            case 7:
                return BluetoothDeviceNameToSerialMap$Companion$ADAPTER$1.a();
            case 8:
                return ProcessedCharge$Companion$ADAPTER$1.a();
            case 9:
                return IdempotencyRetryInterceptor.a();
            case 10:
                return RequestInfoPb$Companion$ADAPTER$1.a();
            case 11:
                return MoshiExt.b();
            case 12:
                return EventResultPb$Companion$ADAPTER$1.a();
            case 13:
                return HealthMetricResult$Companion$ADAPTER$1.a();
            case 14:
                return LogEvent$Companion$ADAPTER$1.a();
            case 15:
                return ReportedSpanPb$Companion$ADAPTER$1.a();
            case 16:
                return LegacyTraceData$Companion$ADAPTER$1.a();
            case 17:
                return MetricData$Companion$ADAPTER$1.a();
            case 18:
                return UpdateOperationEvent$Companion$ADAPTER$1.a();
            case 19:
                return new ObjectFactory();
            case 20:
                return new ObjectFactory();
            case 21:
                return BbposSystemProperties$Companion$ADAPTER$1.a();
            case 22:
                return AndroidSystemEvent$Companion$ADAPTER$1.a();
            case 23:
                return new ValueFactory();
            case 24: {
                // Hidden SQLiteDatabase.getThreadSession(), made accessible; null if unavailable.
                Method method = null;
                try {
                    // Reflection treats a null parameter-type array like an empty one, so this
                    // matches only the no-argument form.
                    Method declaredMethod = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", (Class<?>[]) null);
                    // This lets a later Method.invoke reach the method even though it is not
                    // public.
                    declaredMethod.setAccessible(true);
                    method = declaredMethod;
                } catch (Throwable th) {
                }
                // Any Throwable from the lookup leaves method null, and callers receive that null.
                // Examples are NoSuchMethodException on a platform without the method, or a
                // failure from setAccessible.
                return method;
            }
            case 25:
                // beginTransaction(int, SQLiteTransactionListener, int, CancellationSignal) on the session class.
                try {
                    // When the stored Method is null, the search below is skipped and the branch
                    // returns null.
                    Method method = (Method) ReflectionLookup.threadSessionMethod.getValue();
                    if (method != null) {
                        // The stored method's return type is the class that gets searched, so the
                        // session class is never named directly.
                        Class<?> sessionClass = method.getReturnType();
                        if (sessionClass != null) {
                            // getDeclaredMethod matches types exactly, in this order: primitive
                            // int, listener, primitive int, CancellationSignal. It does no boxing
                            // or widening.
                            Class<?>[] parameterTypes = {int.class, SQLiteTransactionListener.class, int.class, CancellationSignal.class};
                            return sessionClass.getDeclaredMethod("beginTransaction", parameterTypes);
                        }
                    }
                } catch (Throwable th) {
                }
                // Reached when the stored method or its return type is null, or when
                // getDeclaredMethod throws because no matching signature exists.
                return null;
            case 26:
                return FormsConfigPb$Handoff$Companion$ADAPTER$1.a();
            case 27:
                return FormsConfigPb$JackRabbit$Companion$ADAPTER$1.a();
            case 28:
                return OfflineConfigPb$AccountOfflineConfigPb$Companion$ADAPTER$1.a();
            default:
                // Any index above 28 or below 0 ends up here and calls c(), not a(), on the same
                // class as index 28.
                return OfflineConfigPb$AccountOfflineConfigPb$Companion$ADAPTER$1.c();
        }
    }
}
