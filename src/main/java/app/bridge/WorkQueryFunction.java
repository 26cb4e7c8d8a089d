/*
 * Runs one of five small Function1 bodies picked by variant, each using the single long value
 * captured at construction. Variant 0 logs when a result is a failure, and variant 1 tests whether
 * a map entry's number lies at least 3000 below value. Variants 2 and 3 pass value to a
 * connection-based call and to a preferences object. The default variant loads work spec rows
 * enqueued at or after value. Every throwable from any branch leaves invoke unchanged through
 * sneakyThrow, so checked exceptions are not wrapped.
 */
package app.bridge;

import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

import app.database.CursorSource;
import app.database.SqlConnection;
import app.prefs.PreferenceKeys;
import app.workspec.WorkSpecRecord;

import com.stripe.offlinemode.storage.OfflineApiRequestDao_Impl;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WorkQueryFunction implements Function1 {
    public final int variant;
    /**
     * Its meaning depends on variant: an identifier in the log message, the reference point for
     * the age test, or the lower bound bound into the SQL query.
     */
    public final long value;

    public WorkQueryFunction(long value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        // One try spans every branch, so any throwable, checked or not, is rethrown as is rather
        // than wrapped.
        try {
            switch (variant) {
                case 0:
                    // Only a failure is logged; a successful result produces no output, and both
                    // paths return Unit.
                    if (results.Results.isFailure(obj)) {
                        Log.e("PigeonProxyApiRegistrar", "Failed to remove Dart strong reference with identifier: " + value);
                    }
                    return Unit.INSTANCE;
                case 1:
                    {
                        Map.Entry entry = (Map.Entry) obj;
                        // Example: with value 10000 and an entry holding 6500, the difference is
                        // 3500, which meets the 3000 threshold, so the result is true; an entry of
                        // 7500 gives 2500 and false. The entry value may be any Number and is read
                        // as a long.
                        return value - ((Number) entry.getValue()).longValue() >= 3000L;
                    }
                case 2:
                    // The connection passed in and value go to that static call, and its result is
                    // returned unchanged.
                    return OfflineApiRequestDao_Impl.i(value, (SqlConnection) obj);
                case 3:
                    ((androidx.datastore.preferences.core.a_2) obj).e(PreferenceKeys.TIMESTAMP_KEY, value);
                    // After value is passed along with TIMESTAMP_KEY, null is returned and nothing
                    // is read back.
                    return null;
                default:
                    {
                        SqlConnection sqlConnection = (SqlConnection) obj;
                        // The placeholder takes value as the inclusive lower bound on
                        // last_enqueue_time. Rows come back newest first and are limited to the
                        // three listed state codes.
                        CursorSource cursor = sqlConnection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                        ArrayList arrayList;
                        try {
                            // SQLite parameter indices start at 1, so this fills the only
                            // placeholder.
                            cursor.bindLong(1, value);
                            // Each column index is looked up by name once, before the row loop, so
                            // the loop reads by position and does not depend on the table's column
                            // order.
                            int idIndex = androidx.room.util.a_2.d(cursor, "id");
                            int stateIndex = androidx.room.util.a_2.d(cursor, "state");
                            int workerClassNameIndex = androidx.room.util.a_2.d(cursor, "worker_class_name");
                            int inputMergerClassNameIndex = androidx.room.util.a_2.d(cursor, "input_merger_class_name");
                            int inputIndex = androidx.room.util.a_2.d(cursor, "input");
                            int outputIndex = androidx.room.util.a_2.d(cursor, "output");
                            int initialDelayIndex = androidx.room.util.a_2.d(cursor, "initial_delay");
                            int intervalDurationIndex = androidx.room.util.a_2.d(cursor, "interval_duration");
                            int flexDurationIndex = androidx.room.util.a_2.d(cursor, "flex_duration");
                            int runAttemptCountIndex = androidx.room.util.a_2.d(cursor, "run_attempt_count");
                            int backoffPolicyIndex = androidx.room.util.a_2.d(cursor, "backoff_policy");
                            int backoffDelayDurationIndex = androidx.room.util.a_2.d(cursor, "backoff_delay_duration");
                            int lastEnqueueTimeIndex = androidx.room.util.a_2.d(cursor, "last_enqueue_time");
                            int minimumRetentionDurationIndex = androidx.room.util.a_2.d(cursor, "minimum_retention_duration");
                            int scheduleRequestedAtIndex = androidx.room.util.a_2.d(cursor, "schedule_requested_at");
                            int runInForegroundIndex = androidx.room.util.a_2.d(cursor, "run_in_foreground");
                            int outOfQuotaPolicyIndex = androidx.room.util.a_2.d(cursor, "out_of_quota_policy");
                            int periodCountIndex = androidx.room.util.a_2.d(cursor, "period_count");
                            int generationIndex = androidx.room.util.a_2.d(cursor, "generation");
                            int nextScheduleTimeOverrideIndex = androidx.room.util.a_2.d(cursor, "next_schedule_time_override");
                            int nextScheduleTimeOverrideGenerationIndex = androidx.room.util.a_2.d(cursor, "next_schedule_time_override_generation");
                            int stopReasonIndex = androidx.room.util.a_2.d(cursor, "stop_reason");
                            int traceTagIndex = androidx.room.util.a_2.d(cursor, "trace_tag");
                            int backoffOnSystemInterruptionsIndex = androidx.room.util.a_2.d(cursor, "backoff_on_system_interruptions");
                            int requiredNetworkTypeIndex = androidx.room.util.a_2.d(cursor, "required_network_type");
                            int requiredNetworkRequestIndex = androidx.room.util.a_2.d(cursor, "required_network_request");
                            int requiresChargingIndex = androidx.room.util.a_2.d(cursor, "requires_charging");
                            int requiresDeviceIdleIndex = androidx.room.util.a_2.d(cursor, "requires_device_idle");
                            int requiresBatteryNotLowIndex = androidx.room.util.a_2.d(cursor, "requires_battery_not_low");
                            int requiresStorageNotLowIndex = androidx.room.util.a_2.d(cursor, "requires_storage_not_low");
                            int triggerContentUpdateDelayIndex = androidx.room.util.a_2.d(cursor, "trigger_content_update_delay");
                            int triggerMaxContentDelayIndex = androidx.room.util.a_2.d(cursor, "trigger_max_content_delay");
                            int contentUriTriggersIndex = androidx.room.util.a_2.d(cursor, "content_uri_triggers");
                            arrayList = new ArrayList<>();
                            // step() advances one row per call and returns false once the rows run
                            // out; an empty result leaves the list empty rather than null.
                            while (cursor.step()) {
                                String id = cursor.getText(idIndex);
                                // The integer column is narrowed to int before the call, and the
                                // returned WorkInfo.State is stored in the record.
                                WorkInfo.State state = org.slf4j.helpers.f_2.G((int) cursor.getLong(stateIndex));
                                String workerClassName = cursor.getText(workerClassNameIndex);
                                String inputMergerClassName = cursor.getText(inputMergerClassNameIndex);
                                byte[] inputBlob = cursor.getBlob(inputIndex);
                                androidx.work.i_2 emptyData = androidx.work.i_2.b;
                                androidx.work.i_2 input = android.support.v4.media.session.a_2.r(inputBlob);
                                androidx.work.i_2 output = android.support.v4.media.session.a_2.r(cursor.getBlob(outputIndex));
                                long initialDelay = cursor.getLong(initialDelayIndex);
                                long intervalDuration = cursor.getLong(intervalDurationIndex);
                                long flexDuration = cursor.getLong(flexDurationIndex);
                                int runAttemptCount = (int) cursor.getLong(runAttemptCountIndex);
                                BackoffPolicy backoffPolicy = org.slf4j.helpers.f_2.D((int) cursor.getLong(backoffPolicyIndex));
                                long backoffDelayDuration = cursor.getLong(backoffDelayDurationIndex);
                                long lastEnqueueTime = cursor.getLong(lastEnqueueTimeIndex);
                                long minimumRetentionDuration = cursor.getLong(minimumRetentionDurationIndex);
                                long scheduleRequestedAt = cursor.getLong(scheduleRequestedAtIndex);
                                // Boolean columns are stored as integers and any nonzero value
                                // reads as true, so 1 and 2 both give true and 0 gives false.
                                boolean runInForeground = (int) cursor.getLong(runInForegroundIndex) != 0;
                                OutOfQuotaPolicy outOfQuotaPolicy = org.slf4j.helpers.f_2.F((int) cursor.getLong(outOfQuotaPolicyIndex));
                                int periodCount = (int) cursor.getLong(periodCountIndex);
                                int generation = (int) cursor.getLong(generationIndex);
                                long nextScheduleTimeOverride = cursor.getLong(nextScheduleTimeOverrideIndex);
                                int nextScheduleTimeOverrideGeneration = (int) cursor.getLong(nextScheduleTimeOverrideGenerationIndex);
                                int stopReason = (int) cursor.getLong(stopReasonIndex);
                                // trace_tag can be NULL, so isNull is checked first and a SQL NULL
                                // becomes a Java null instead of being read as text.
                                String traceTag = cursor.isNull(traceTagIndex) ? null : cursor.getText(traceTagIndex);
                                Number backoffOnSystemInterruptionsValue;
                                // This column keeps three states: NULL stays null, 0 becomes
                                // false, and any other integer becomes true.
                                if (cursor.isNull(backoffOnSystemInterruptionsIndex)) {
                                    backoffOnSystemInterruptionsValue = null;
                                } else {
                                    backoffOnSystemInterruptionsValue = (int) cursor.getLong(backoffOnSystemInterruptionsIndex);
                                }
                                Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                                NetworkType requiredNetworkType = org.slf4j.helpers.f_2.E((int) cursor.getLong(requiredNetworkTypeIndex));
                                androidx.work.impl.utils.f_2 requiredNetworkRequest = org.slf4j.helpers.f_2.Y(cursor.getBlob(requiredNetworkRequestIndex));
                                boolean requiresCharging = (int) cursor.getLong(requiresChargingIndex) != 0;
                                boolean requiresDeviceIdle = (int) cursor.getLong(requiresDeviceIdleIndex) != 0;
                                boolean requiresBatteryNotLow = (int) cursor.getLong(requiresBatteryNotLowIndex) != 0;
                                boolean requiresStorageNotLow = (int) cursor.getLong(requiresStorageNotLowIndex) != 0;
                                long triggerContentUpdateDelay = cursor.getLong(triggerContentUpdateDelayIndex);
                                long triggerMaxContentDelay = cursor.getLong(triggerMaxContentDelayIndex);
                                LinkedHashSet contentUriTriggers = org.slf4j.helpers.f_2.f(cursor.getBlob(contentUriTriggersIndex));
                                // The network, charging, idle, battery, storage and
                                // content-trigger columns are gathered into one constraints
                                // object, which the record takes as a single argument.
                                androidx.work.f_2 constraints = new androidx.work.f_2(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                                // The arguments follow the record constructor's order, not the
                                // column lookup order; for example, constraints goes in right
                                // after flex duration.
                                arrayList.add(new WorkSpecRecord(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration,
                                        scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                            }
                        } finally {
                            // Closing in finally releases the statement even when a column read or
                            // conversion throws partway through; the rows already added are then
                            // lost along with the exception.
                            cursor.close();
                        }
                        return arrayList;
                    }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns; the throw keyword only tells the compiler that this path
            // ends.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at runtime, so the original throwable is thrown
        // as is, whether checked or not.
        throw (T) thrown;
    }
}
