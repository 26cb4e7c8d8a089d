/*
 * Records health-log metrics for the account selection stage of payment collection, running on
 * StageEventLogHelper with the stage name "AccountSelection" and the USER_ACTION latency category.
 * openLog opens the stage and hands its timer to the stage scope. closeLog closes it and works out
 * the outcome from the state the collection moves to next. Both the action type and any failure
 * reason are written into the parameters map that goes back with the outcome.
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
 * Keeps no state of its own; all constructor arguments pass straight to StageEventLogHelper with
 * the fixed stage name and latency category.
 */
internal class AccountSelectionLogger(
    logger: HealthLogger<
        PaymentCollectionDomain,
        PaymentCollectionDomain.Builder,
        StageScope,
        StageScope.Builder,
    >,
    endToEndEventLogger: EndToEndEventLogger,
    loggerFactory: LoggerFactory,
) : StageEventLogHelper<
        PaymentCollectionDomain,
        PaymentCollectionDomain.Builder,
        StageScope,
        StageScope.Builder,
    >(logger, "AccountSelection", endToEndEventLogger, loggerFactory, LatencyCategory.USER_ACTION) {

    /**
     * The stage timer goes into the account_selection field of the stage scope builder.
     */
    fun openLog() {
        openLogHelper { timer ->
            account_selection = timer
        }
    }

    /**
     * nextState alone decides success or failure, while data supplies the auto-select flag and the
     * cancel reason.
     */
    fun closeLog(
        data: PaymentCollectionData,
        nextState: PaymentCollectionState,
    ) {
        // The lambda fills the map that closeLogHelper passes in and returns it paired with the
        // outcome; the action type is logged on every close, whatever the next state.
        closeLogHelper(data) { parameters ->
            val accountSelectionType = if (data.shouldAutoSelectAccount) {
                ActionType.AUTOMATIC
            } else {
                ActionType.CUSTOMER_INPUT
            }
            // Example: CANCEL with cancelReason MERCHANT_CANCELLED gives FAILURE with
            // MERCHANT_CANCELLED, while PROCESSING gives SUCCESS and a null reason.
            val (result, failureReason) = when (nextState) {
                PaymentCollectionState.PROCESSING -> Result.SUCCESS to null
                PaymentCollectionState.CANCEL -> {
                    Result.FAILURE to when (data.cancelReason) {
                        CancelReason.CUSTOMER_CANCELLED -> AccountSelectionFailureReason.CUSTOMER_CANCELLED
                        CancelReason.HARDWARE_CANCELLED -> AccountSelectionFailureReason.HARDWARE_CANCELLED
                        CancelReason.MERCHANT_CANCELLED -> AccountSelectionFailureReason.MERCHANT_CANCELLED
                        // A cancel with no recorded reason still counts as a failure, logged as
                        // UNKNOWN.
                        null -> AccountSelectionFailureReason.UNKNOWN
                    }
                }
                // A return to PREPARE_TO_COLLECT_AGAIN is logged as COLLECTION_FAILURE; any state
                // not listed falls through to an UNKNOWN failure.
                PaymentCollectionState.PREPARE_TO_COLLECT_AGAIN -> {
                    Result.FAILURE to AccountSelectionFailureReason.COLLECTION_FAILURE
                }
                else -> Result.FAILURE to AccountSelectionFailureReason.UNKNOWN
            }

            // MagStripePaymentCollectionAuthority values use the "MagStripeAllowReason" key, other enums a key from their class
            parameters[
                if (ActionType::class == MagStripePaymentCollectionAuthority::class) {
                    "MagStripeAllowReason"
                } else {
                    ClassNames.keyFor(ActionType::class.java)
                }
            ] = accountSelectionType.name
            // The failure reason is null only on success, so a successful close carries just the
            // action type key.
            failureReason?.let {
                parameters[
                    if (AccountSelectionFailureReason::class != MagStripePaymentCollectionAuthority::class) {
                        ClassNames.keyFor(AccountSelectionFailureReason::class.java)
                    } else {
                        "MagStripeAllowReason"
                    }
                ] = it.name
            }

            // The same map that came in goes back filled, beside the outcome converted from the
            // result.
            result.toOutcome() to parameters
        }
    }
}
