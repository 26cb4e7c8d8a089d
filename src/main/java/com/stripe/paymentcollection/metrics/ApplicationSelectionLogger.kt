/*
 * Records health-log metrics for the application selection stage of payment collection, running on
 * StageEventLogHelper with the stage name "ApplicationSelection" and the USER_ACTION latency
 * category. openLog opens the stage and stores its timer in the stage scope. closeLog closes it,
 * and the next state of the collection decides the result. Only a move to LANGUAGE_SELECTION
 * counts as success. The action type and any failure reason are written into the parameters map
 * that is returned with the outcome.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.bbpos.bbdevice.ClassNames
import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope

/**
 * Keeps no state of its own; all constructor arguments go straight to StageEventLogHelper together
 * with the fixed stage name and latency category.
 */
internal class ApplicationSelectionLogger(
    logger: HealthLogger<
        PaymentCollectionDomain,
        PaymentCollectionDomain.Builder,
        StageScope,
        StageScope.Builder,
    >,
    endToEndEventLogger: EndToEndEventLogger,
    loggerFactory: LoggerFactory,
) : StageEventLogHelper<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>(
    logger,
    "ApplicationSelection",
    endToEndEventLogger,
    loggerFactory,
    LatencyCategory.USER_ACTION,
) {

    /**
     * The stage timer goes into the application_selection field of the stage scope builder.
     */
    fun openLog() {
        openLogHelper { timer ->
            application_selection = timer
        }
    }

    /**
     * nextState decides the result, while data supplies the shouldAutoSelectApplication flag and
     * the cancel reason.
     */
    fun closeLog(
        data: PaymentCollectionData,
        nextState: PaymentCollectionState,
    ) {
        // The lambda writes into the map that closeLogHelper passes in and hands it back with the
        // outcome; the action type key is set on every close.
        closeLogHelper(data) { parameters ->
            val accountSelectionType = if (data.shouldAutoSelectApplication) {
                ActionType.AUTOMATIC
            } else {
                ActionType.CUSTOMER_INPUT
            }
            // Example: CANCEL with cancelReason HARDWARE_CANCELLED gives FAILURE with
            // HARDWARE_CANCELLED, while LANGUAGE_SELECTION gives SUCCESS with a null reason.
            val (result, failureReason) = when (nextState) {
                PaymentCollectionState.LANGUAGE_SELECTION -> Result.SUCCESS to null
                PaymentCollectionState.CANCEL -> {
                    Result.FAILURE to when (data.cancelReason) {
                        CancelReason.CUSTOMER_CANCELLED -> ApplicationSelectionFailureReason.CUSTOMER_CANCELLED
                        CancelReason.HARDWARE_CANCELLED -> ApplicationSelectionFailureReason.HARDWARE_CANCELLED
                        CancelReason.MERCHANT_CANCELLED -> ApplicationSelectionFailureReason.MERCHANT_CANCELLED
                        // A cancel without a recorded reason is still a failure, logged as
                        // UNKNOWN.
                        null -> ApplicationSelectionFailureReason.UNKNOWN
                    }
                }
                // A return to PREPARE_TO_COLLECT_AGAIN is logged as COLLECTION_FAILURE; any other
                // unlisted state becomes an UNKNOWN failure.
                PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN -> {
                    Result.FAILURE to ApplicationSelectionFailureReason.COLLECTION_FAILURE
                }
                else -> Result.FAILURE to ApplicationSelectionFailureReason.UNKNOWN
            }

            // MagStripePaymentCollectionAuthority values use the "MagStripeAllowReason" key, other enums a key from their class
            parameters[
                if (ActionType::class == MagStripePaymentCollectionAuthority::class) {
                    "MagStripeAllowReason"
                } else {
                    ClassNames.keyFor(ActionType::class.java)
                }
            ] = accountSelectionType.name
            // The failure reason is null only on success, so no failure key is written in that
            // case.
            failureReason?.let {
                parameters[
                    if (ApplicationSelectionFailureReason::class != MagStripePaymentCollectionAuthority::class) {
                        ClassNames.keyFor(ApplicationSelectionFailureReason::class.java)
                    } else {
                        "MagStripeAllowReason"
                    }
                ] = it.name
            }

            // Returns the same, now filled, map together with the outcome converted from the
            // result.
            result.toOutcome() to parameters
        }
    }
}
