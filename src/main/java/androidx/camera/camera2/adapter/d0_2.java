/*
 * Bundles up to three captured values with a branch number, so one Function1 type can stand in for
 * many small callbacks. Each constructor fills fields a to d, and invoke later casts b, c and d to
 * the types the chosen branch expects and combines them with the single input. Branches propagate
 * a Deferred's outcome, forward to a static helper or a listener call, update a preferences store,
 * record metrics or run camera setup. The stored branch number must match the stored values, since
 * a mismatched type fails at the cast.
 */
package androidx.camera.camera2.adapter;

import android.content.Context;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.stripe.batchdispatcher.data.BatchDispatcherDb;
import com.stripe.batchdispatcher.repository.DefaultLogRepository;
import com.stripe.batchdispatcher.repository.LogRecord;
import com.stripe.batchdispatcher.repository.LogRecordType;
import com.stripe.bbpos.sdk.DisplayText;
import com.stripe.bbpos.sdk.LanguageSource;
import com.stripe.core.bbpos.hardware.api.DeviceListenerWrapper;
import com.stripe.offlinemode.storage.OfflineApiRequestDao_Impl;
import com.stripe.offlinemode.storage.OfflineConnectionDao_Impl;
import com.stripe.offlinemode.storage.OfflineReaderDao_Impl;
import com.stripe.paymentcollection.PaymentCollectionData;
import com.stripe.paymentcollection.PaymentCollectionState;
import com.stripe.paymentcollection.metrics.DynamicCurrencyConversionSelectionResult;
import com.stripe.paymentcollection.metrics.PendingPosCommand;
import com.stripe.paymentcollection.metrics.PinEntryFailureReason;
import com.stripe.paymentcollection.metrics.PinEntryLogger;
import com.stripe.paymentcollection.metrics.Result;
import com.stripe.paymentcollection.metrics.WaitForPosCommandEventLogger;
import com.stripe.paymentcollection.metrics.dcc.DynamicCurrencyConversionSelectionLogger;
import com.stripe.proto.model.offline_mode.OfflineApiRequest;
import com.stripe.stripeterminal.external.models.ConnectionConfiguration;
import com.stripe.stripeterminal.external.models.PaymentIntent;
import com.stripe.stripeterminal.external.models.Reader;
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.DefaultProxyRemoteReaderController;
import com.stripe.stripeterminal.internal.common.remotereadercontrollers.RemoteReaderController;
import com.stripe.stripeterminal.internal.common.resourcerepository.ProxyResourceRepository;
import com.stripe.stripeterminal.internal.common.resourcerepository.ResourceRepository;
import com.stripe.terminal.activate.ActivationAuthToken;

import java.time.Instant;
import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.tasks.TasksKt;

// One-argument function whose body is chosen by the value of a.
public final class d0_2 implements Function1 {
    /**
     * Branch selector read by invoke; values 0 to 16 have explicit cases, and any other value runs
     * the default camera setup branch.
     */
    public final int a;
    /**
     * Captured values whose types depend on a; the general constructor stores its first, second
     * and third arguments into b, c and d in that order.
     */
    public final Object c;
    public final Object b;
    public final Object d;

    /**
     * Fixes the branch to 13; the storage argument is not kept, and value, tag and setKey go into
     * b, c and d.
     */
    public d0_2(usage.UsageStorage storage, String value, String tag,
            androidx.datastore.preferences.core.d_2 setKey) {
        a = 13;
        this.b = value;
        this.c = tag;
        d = setKey;
    }

    public d0_2(Object first, Object second, Object third, int id) {
        a = id;
        b = first;
        c = second;
        d = third;
    }

    /**
     * Fixes the branch to 16 and stores the token source in c and the deferred in b, which is
     * where case 16 reads them back from.
     */
    public d0_2(CancellationTokenSource cancellationTokenSource, Deferred deferred,
            TaskCompletionSource taskCompletionSource) {
        a = 16;
        this.c = cancellationTokenSource;
        this.b = deferred;
        d = taskCompletionSource;
    }

    @Override
    public final Object invoke(Object input) {
        switch (a) {
            // The input is the completion cause of the Deferred in b. Null means success, so the
            // transformer's result on the completed value completes the target. A cancellation
            // stays a cancellation on the target, and any other throwable fails it.
            case 0:
                {
                    Deferred deferred = (Deferred) this.b;
                    CompletableDeferred target = (CompletableDeferred) this.c;
                    transform.Transformer transformer = (transform.Transformer) d;
                    Throwable error = (Throwable) input;
                    if (error != null) {
                        if (error instanceof CancellationException) {
                            target.cancel((CancellationException) error);
                        } else {
                            target.completeExceptionally(error);
                        }
                    } else {
                        // getCompleted throws while the deferred is still active, so this path
                        // relies on being invoked after completion with a null cause.
                        target.complete(transformer.invoke(deferred.getCompleted()));
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                // Cases 1 to 12 either pass the captured fields as leading arguments and the input
                // as the last one to a static helper, or call a listener or controller method on
                // the input. They return the helper's or method's result, or Unit.
                return DefaultLogRepository.c((LogRecordType) this.b, (DefaultLogRepository) this.c, (LogRecord) d,
                        (BatchDispatcherDb) input);
            case 2:
                ((DeviceListenerWrapper) input).onRequestDisplayText((DisplayText) this.b, (String) this.c, (LanguageSource) d);
                return Unit.INSTANCE;
            case 3:
                ((DeviceListenerWrapper) input).onReturnReadAidResult((String) this.b, (String) this.c, (Map) d);
                return Unit.INSTANCE;
            case 4:
                return OfflineApiRequestDao_Impl.f((String) this.b, (OfflineApiRequestDao_Impl) this.c,
                        (OfflineApiRequest.ApiRequestType) d, (database.DatabaseConnection) input);
            case 5:
                return OfflineApiRequestDao_Impl.k((String) this.b, (OfflineApiRequestDao_Impl) this.c, (Instant) d,
                        (database.DatabaseConnection) input);
            case 6:
                return OfflineConnectionDao_Impl.b((String) this.b, (String) this.c, (Set) d,
                        (database.DatabaseConnection) input);
            case 7:
                return OfflineReaderDao_Impl.e((String) this.b, (String) this.c, (OfflineReaderDao_Impl) d,
                        (database.DatabaseConnection) input);
            case 8:
                return PinEntryLogger.a((PinEntryFailureReason) this.b, (Result) this.c, (PaymentCollectionData) d,
                        (Map) input);
            case 9:
                return WaitForPosCommandEventLogger.a((WaitForPosCommandEventLogger) this.b,
                        (PaymentCollectionData) this.c, (PendingPosCommand) d, (Map) input);
            case 10:
                return DefaultProxyRemoteReaderController.g((Reader) this.b, (ActivationAuthToken) this.c,
                        (ConnectionConfiguration) d, (RemoteReaderController) input);
            case 11:
                return ((RemoteReaderController) input).confirmPayment((PaymentIntent) this.b, (Long) this.c, (String) d);
            case 12:
                return ProxyResourceRepository.f((String) this.b, (String) this.c, (String) d,
                        (ResourceRepository) input);
            case 13:
                {
                    // Records the value under its tag; once 30 values are stored the smallest one is dropped.
                    String value = (String) this.b;
                    String tag = (String) this.c;
                    androidx.datastore.preferences.core.d_2 setKey = (androidx.datastore.preferences.core.d_2) d;
                    androidx.datastore.preferences.core.a_2 preferences = (androidx.datastore.preferences.core.a_2) input;
                    // Defaults used when keys are absent: zero for the count and an empty string
                    // for the last value and for the trimmed key name.
                    Long zero = 0L;
                    androidx.datastore.preferences.core.d_2 countKey = usage.UsageStorage.COUNT_KEY;
                    androidx.datastore.preferences.core.d_2 lastKey = usage.UsageStorage.LAST_KEY;
                    String oldestKeyName = "";
                    // A value equal to the last recorded one is not counted again. When
                    // findKeyContaining returns a key whose name differs from tag, the value is
                    // removed through removeValue and added to the set under setKey. If no key is
                    // returned, nothing is written.
                    if (((String) androidx.camera.camera2.impl.t_2.D(preferences, lastKey, "")).equals(value)) {
                        androidx.datastore.preferences.core.d_2 existingKey =
                                usage.UsageStorage.findKeyContaining(preferences, value);
                        if (existingKey != null && !existingKey.a.equals(tag)) {
                            usage.UsageStorage.removeValue(preferences, value);
                            HashSet set = new HashSet<>((Collection) androidx.camera.camera2.impl.t_2.D(preferences,
                                    setKey, new HashSet<>()));
                            set.add(value);
                            preferences.f(setKey, set);
                        }
                    } else {
                        // A new value: count is the stored number of recorded values, or 0 when
                        // the key is absent.
                        long count = (Long) androidx.camera.camera2.impl.t_2.D(preferences, countKey, zero);
                        // Trimming runs only when the stored count is exactly 29, meaning this
                        // value would be the 30th. The smallest value is removed and the count
                        // drops to 28, so after the add the count is written back as 29.
                        if (count + 1L == 30L) {
                            long currentCount = (Long) androidx.camera.camera2.impl.t_2.D(preferences, countKey, zero);
                            Set set = new HashSet<>();
                            String oldest = null;
                            // Scans every set-valued preference for the smallest string by
                            // String.compareTo. On a tie the first one seen is kept, because equal
                            // candidates are skipped. The name of its key and its whole set are
                            // remembered.
                            for (Map.Entry entry : (Set<Map.Entry>) preferences.a().entrySet()) {
                                if (entry.getValue() instanceof Set) {
                                    Set entryValues = (Set) entry.getValue();
                                    for (String candidate : (Set<String>) entryValues) {
                                        if (oldest != null && oldest.compareTo(candidate) <= 0) {
                                            continue;
                                        }
                                        oldestKeyName = ((androidx.datastore.preferences.core.d_2) entry.getKey()).a;
                                        set = entryValues;
                                        oldest = candidate;
                                    }
                                }
                            }
                            // Removes the smallest value from a copy of its set and writes the
                            // copy back under a key rebuilt from the remembered name.
                            HashSet trimmed = new HashSet<>(set);
                            trimmed.remove(oldest);
                            preferences.f(new androidx.datastore.preferences.core.d_2(oldestKeyName), trimmed);
                            count = currentCount - 1L;
                            preferences.f(countKey, count);
                        }
                        // Adds the value to the set under setKey, stores count plus one and marks
                        // the value as last, so an immediate repeat takes the branch above.
                        HashSet set = new HashSet<>((Collection) androidx.camera.camera2.impl.t_2.D(preferences,
                                setKey, new HashSet<>()));
                        set.add(value);
                        preferences.f(setKey, set);
                        preferences.f(countKey, count + 1L);
                        preferences.f(lastKey, value);
                    }
                    return null;
                }
            case 14:
                {
                    // Records the captured event and details through the recorder, then returns
                    // Unit.
                    metricsrecording.MetricsRecorder recorder = (metricsrecording.MetricsRecorder) this.b;
                    metricsevents.MetricsEvent event = (metricsevents.MetricsEvent) this.c;
                    com.stripe.paymentcollection.metrics.c_2 details = (com.stripe.paymentcollection.metrics.c_2) d;
                    String value = (String) input;
                    recorder.record(event, details);
                    return Unit.INSTANCE;
                }
            case 15:
                return DynamicCurrencyConversionSelectionLogger.a((PaymentCollectionState) this.b,
                        (PaymentCollectionData) this.c, (DynamicCurrencyConversionSelectionResult) d, (Map) input);
            case 16:
                // Reads the token source from c and the deferred from b, matching the dedicated
                // constructor, and passes the input along as a Throwable.
                return TasksKt.a((CancellationTokenSource) this.c, (Deferred) this.b, (TaskCompletionSource) d,
                        (Throwable) input);
            // Any other branch number, including values above 16 from the general constructor,
            // runs camera setup with the config in c. It uses the application context derived from
            // d and returns the Void input, which can only be null.
            default:
                {
                    camerasetup.CameraSetup setup = (camerasetup.CameraSetup) this.b;
                    androidx.camera.core.d_2 config = (androidx.camera.core.d_2) this.c;
                    Context context = (Context) d;
                    Void result = (Void) input;
                    setup.setUp(config, contextutil.ContextUtil.getApplicationContext(context));
                    return result;
                }
        }
    }
}
