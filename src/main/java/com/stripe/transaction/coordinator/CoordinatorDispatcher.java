/*
 * Routes a single Function1 entry point to one of many unrelated operations, chosen by the integer
 * selector fixed at construction. invoke casts its argument to the type the chosen branch expects
 * and returns that branch's result. A caller must therefore pair each selector with a matching
 * argument type, or the cast throws ClassCastException. Selectors 0 to 17 forward a Disposition to
 * TransactionCoordinator callbacks. The remaining selectors cover byte-to-hex conversion, manual
 * entry mapping, preference pruning, payment intent conversion, a feature flag check and JSON
 * builder setup.
 */
package com.stripe.transaction.coordinator;

import androidx.camera.core.g_2;
import androidx.datastore.preferences.core.d_2;

import com.stripe.bytearray.Extensions;
import com.stripe.hardware.paymentcollection.Disposition;
import com.stripe.paymentcollection.manualentry.ManualEntryCollectionResult;
import com.stripe.paymentcollection.manualentry.ManualEntryData;
import com.stripe.proto.model.config.ReaderFeatureFlags;
import com.stripe.proto.model.rest.PaymentIntent;
import com.stripe.proto.model.rest.PaymentIntentWithExpandedPaymentRecord;
import com.stripe.stripeterminal.internal.common.api.ApiClient;
import com.stripe.stripeterminal.internal.common.dagger.MposReaderDebugLogManagerModule;
import com.stripe.stripeterminal.internal.common.proto.KotlinxJsonSerializer;

import preferences.PreferenceKeys;

import io.sentry.Integration;
import io.sentry.flutter.SentryFlutterPlugin;

import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.json.JsonBuilder;

public final class CoordinatorDispatcher implements Function1 {

    /**
     * Read on every invoke and never changed; any value outside 0 to 28, including a negative one,
     * reaches the default lenient JSON builder branch.
     */
    public final int selector;

    public CoordinatorDispatcher(int selector) {
        this.selector = selector;
    }

    // Creates the preference cleanup function.
    public CoordinatorDispatcher(PreferenceKeys keys) {
        // Pins selector 20, so invoke treats its argument as mutable preferences and runs the
        // pruning branch.
        this.selector = 20;
    }

    @Override public final Object invoke(Object p) {
        switch (selector) {
        case 0:
        {
            return TransactionCoordinator.dynamicCurrencyConversionCallback((Disposition) p);
        }
        case 1:
        {
            return TransactionCoordinator.nonCardPaymentMethodsSelectionCallback((Disposition) p);
        }
        case 2:
        {
            return TransactionCoordinator.nonCardPaymentMethodActionRequiredCallback((Disposition) p);
        }
        case 3:
        {
            return TransactionCoordinator.nfcCollectionCallback((Disposition) p);
        }
        case 4:
        {
            return TransactionCoordinator.userActionCompletion0Callback((Disposition) p);
        }
        case 5:
        {
            return TransactionCoordinator.userActionCompletion2Callback((Disposition) p);
        }
        case 6:
        {
            return TransactionCoordinator.surchargeConsentCallback((Disposition) p);
        }
        case 7:
        {
            return TransactionCoordinator.userActionCompletion3Callback((Disposition) p);
        }
        case 8:
        {
            return TransactionCoordinator.userActionCompletion4Callback((Disposition) p);
        }
        case 9:
        {
            return TransactionCoordinator.userActionCompletion5Callback((Disposition) p);
        }
        case 10:
        {
            return TransactionCoordinator.userActionCompletion9Callback((Disposition) p);
        }
        case 11:
        {
            return TransactionCoordinator.paymentConfirmationCallback((Disposition) p);
        }
        case 12:
        {
            return TransactionCoordinator.donationUiFinishedCallback((Disposition) p);
        }
        case 13:
        {
            return TransactionCoordinator.giftCardNumberEntryCallback((Disposition) p);
        }
        case 14:
        {
            return TransactionCoordinator.giftCardPinEntryCallback((Disposition) p);
        }
        case 15:
        {
            return TransactionCoordinator.installmentSelectionCallback((Disposition) p);
        }
        case 16:
        {
            return TransactionCoordinator.fleetPromptingCallback((Disposition) p);
        }
        case 17:
        {
            return TransactionCoordinator.collectionCompletionCallback((Disposition) p);
        }
        case 18:
        {
            // Unboxes p as a Byte, so a null or non-Byte argument throws here.
            return Extensions.toHexCharSequence((Byte) p);
        }
        case 19:
        {
            return ManualEntryData.fromCollectionResult((ManualEntryCollectionResult) p);
        }
        case 20:
        {
            // Keeps only today's entry in each set-valued preference and stores how many remain.
            long count = 0;
            androidx.datastore.preferences.core.a_2 mutablePreferences = (androidx.datastore.preferences.core.a_2) p;
            d_2 countKey = PreferenceKeys.countKey;
            // Only Set-valued entries are inspected, so scalar entries, including the Long stored
            // under countKey, pass through the loop untouched.
            for (Map.Entry entry : (Set<Map.Entry>) mutablePreferences.a().entrySet()) {
                if (entry.getValue() instanceof Set<?>) {
                    d_2 key = (d_2) entry.getKey();
                    @SuppressWarnings("unchecked")
                    Set<String> value = (Set<String>) entry.getValue();
                    // The date string comes from the current time, so every kept entry is
                    // rewritten to a one-element set holding exactly this string.
                    String today = PreferenceKeys.formatDate(System.currentTimeMillis());

                    // Example: with A holding {today, yesterday}, B holding {yesterday} and C
                    // holding 5, A is passed to e with {today} and counted, B is passed to d, and
                    // C is skipped, leaving count at 1.
                    if (!value.contains(today)) {
                        mutablePreferences.d(key);
                    } else {
                        mutablePreferences.e(key, Collections.singleton(Objects.requireNonNull(today)));
                        count++;
                    }
                }
            }
            // When no entry contains today, count stays 0 and countKey is passed to d rather than
            // storing a zero; otherwise count is stored boxed as a Long, 1 in the example above.
            if (count == 0) {
                mutablePreferences.d(countKey);
            } else {
                mutablePreferences.e(countKey, Long.valueOf(count));
            }
            // null is this branch's only result, so callers must not rely on the return value.
            return null;
        }
        case 21:
        {
            return ApiClient.Companion.fromProtoPaymentIntent((PaymentIntent) p);
        }
        case 22:
        {
            return ApiClient.Companion.fromProtoExpandedPaymentIntent((PaymentIntentWithExpandedPaymentRecord) p);
        }
        case 23:
        {
            // The Throwable is discarded; this branch and the next both just return Unit.INSTANCE,
            // making them no-op error handlers.
            Throwable it = (Throwable) p;
            return Unit.INSTANCE;
        }
        case 24:
        {
            Throwable it = (Throwable) p;
            return Unit.INSTANCE;
        }
        case 25:
        {
            return MposReaderDebugLogManagerModule.isDebugLogEnabled((ReaderFeatureFlags) p);
        }
        case 26:
        {
            return ((SentryFlutterPlugin.Companion) null).a((Integration) p);
        }
        case 27:
        {
            g_2 config = (g_2) p;
            // getClass forces a NullPointerException on a null argument before the field read
            // below.
            config.getClass();
            return config.h;
        }
        case 28:
        {
            // Selector 28 configures the builder for pretty output, while every unmatched selector
            // falls through to the lenient configuration below.
            return KotlinxJsonSerializer.configurePrettyPrintBuilder((JsonBuilder) p);
        }
        default:
        {
            return KotlinxJsonSerializer.configureLenientBuilder((JsonBuilder) p);
        }
        }
    }
}
