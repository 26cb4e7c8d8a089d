/*
 * Records the health-log stage covering the wait for a customer action on a non-card payment
 * method, with timing and event plumbing inherited from StageEventLogHelper. openLog attaches the
 * stage scope to the payment collection domain, and closeLog finishes it from the collection data
 * and the state entered next. closeLog returns a success or failure outcome plus string parameters
 * naming the selected method, the failure reason and how the attempt completed.
 */
package com.stripe.paymentcollection.metrics.qr

import com.stripe.bbpos.bbdevice.ClassNames
import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.metrics.EndToEndEventLogger
import com.stripe.paymentcollection.metrics.LatencyCategory
import com.stripe.paymentcollection.metrics.NonCardPaymentMethodActionRequiredFailureReason
import com.stripe.paymentcollection.metrics.Result
import com.stripe.paymentcollection.metrics.StageEventLogHelper
import com.stripe.paymentcollection.metrics.toOutcome
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.transaction.NonCardPaymentMethodCompletedAttempt

/**
 * Stage is named NonCardPaymentMethodActionRequired and is measured in the user action latency
 * category.
 */
class NonCardPaymentMethodActionRequiredLogger(
    logger: HealthLogger<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>,
    endToEndEventLogger: EndToEndEventLogger,
    loggerFactory: LoggerFactory,
) : StageEventLogHelper<PaymentCollectionDomain, PaymentCollectionDomain.Builder, StageScope, StageScope.Builder>(
    healthLogger = logger,
    eventName = "NonCardPaymentMethodActionRequired",
    endToEndEventLogger = endToEndEventLogger,
    loggerFactory = loggerFactory,
    latencyCategory = LatencyCategory.USER_ACTION,
) {
    /**
     * Stores the scope built by the helper in the domain's non_card_payment_method_action_required
     * field.
     */
    fun openLog() {
        openLogHelper {
            non_card_payment_method_action_required = it
        }
    }

    /**
     * Only a move to FINISHED counts as success; every other next state is a failure with a
     * reason.
     */
    fun closeLog(
        data: PaymentCollectionData,
        nextState: PaymentCollectionState,
    ) {
        closeLogHelper(data) { parameters ->
            val completionMethod = (data.chargeAttempt as? NonCardPaymentMethodCompletedAttempt)?.completionMethod
            // Timeout is checked before CANCEL, so isTimedOut true with nextState CANCEL and
            // MERCHANT_CANCELLED yields FAILURE with TIMEOUT, not the cancel reason.
            val (result, failure) = when {
                nextState == PaymentCollectionState.FINISHED -> Result.SUCCESS to null
                data.isTimedOut -> Result.FAILURE to NonCardPaymentMethodActionRequiredFailureReason.TIMEOUT
                // A CANCEL with no recorded cancelReason is reported as UNKNOWN.
                nextState == PaymentCollectionState.CANCEL -> Result.FAILURE to when (data.cancelReason) {
                    null -> NonCardPaymentMethodActionRequiredFailureReason.UNKNOWN
                    CancelReason.MERCHANT_CANCELLED -> NonCardPaymentMethodActionRequiredFailureReason.MERCHANT_CANCELLED
                    CancelReason.CUSTOMER_CANCELLED -> NonCardPaymentMethodActionRequiredFailureReason.CUSTOMER_CANCELLED
                    CancelReason.HARDWARE_CANCELLED -> NonCardPaymentMethodActionRequiredFailureReason.HARDWARE_CANCELLED
                }
                else -> Result.FAILURE to NonCardPaymentMethodActionRequiredFailureReason.UNKNOWN
            }

            // Enum values are keyed by their class, except MagStripePaymentCollectionAuthority
            val selectedMethod = data.selectedNonCardPaymentMethod
            // Each parameter is written only when its value exists, so a success sends no failure
            // key.
            if (selectedMethod != null) {
                parameters[
                    if (PaymentMethodType::class == MagStripePaymentCollectionAuthority::class) {
                        "MagStripeAllowReason"
                    } else {
                        ClassNames.keyFor(PaymentMethodType::class.java)
                    }
                ] = selectedMethod.name
            }
            if (failure != null) {
                parameters[
                    if (NonCardPaymentMethodActionRequiredFailureReason::class == MagStripePaymentCollectionAuthority::class) {
                        "MagStripeAllowReason"
                    } else {
                        ClassNames.keyFor(NonCardPaymentMethodActionRequiredFailureReason::class.java)
                    }
                ] = failure.name
            }
            if (completionMethod != null) {
                parameters["CompletionMethod"] = completionMethod.name
            }
            // The helper receives the outcome derived from result alongside the filled parameter
            // map.
            result.toOutcome() to parameters
        }
    }
}
