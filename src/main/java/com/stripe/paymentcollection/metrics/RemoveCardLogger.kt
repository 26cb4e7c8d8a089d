/*
 * Records how long the remove-card stage of payment collection takes, through the shared stage
 * helper with the user-action latency category. openLog puts the stage timer on the builder.
 * closeLog turns the collection data into a success or failure result, can add a failure-reason
 * attribute, and hands the mapped outcome back to the helper.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.bbpos.bbdevice.ClassKeys
import com.stripe.hardware.magstripe.MagStripePaymentCollectionAuthority
import com.stripe.hardware.paymentcollection.PaymentCollectionResultType
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import kotlin.reflect.KClass

class RemoveCardLogger(
    logger: HealthLogger<
        PaymentCollectionDomain,
        PaymentCollectionDomain.Builder,
        StageScope,
        StageScope.Builder,
        >,
    endToEndEventLogger: EndToEndEventLogger,
    loggerFactory: LoggerFactory
) : StageEventLogHelper<
    PaymentCollectionDomain,
    PaymentCollectionDomain.Builder,
    StageScope,
    StageScope.Builder,
    >(
    logger,
    "RemoveCard",
    endToEndEventLogger,
    loggerFactory,
    LatencyCategory.USER_ACTION
) {
    fun openLog() {
        // The helper supplies the builder and timer, and the timer goes into remove_card so this
        // stage's timing is logged under that field.
        this.openLogHelper { builder, timer ->
            builder.remove_card = timer
        }
    }

    fun closeLog(data: PaymentCollectionData) {
        this.closeLogHelper(data) { extraAttributes ->
            val result =
                if (data.collectionResultType == PaymentCollectionResultType.SUCCESS ||
                    data.collectionResultType == PaymentCollectionResultType.NOT_FINISHED
                ) {
                    Result.SUCCESS
                } else {
                    Result.FAILURE
                }
            // An attribute is added only when a failure reason comes back non-null, and the
            // reason's name is stored under the key chosen below.
            DefaultEndToEndEventLogger.getCollectionFailureReason(data, result)?.let {
                // Attribute key derived from the failure reason class
                val key =
                    if (CollectionFailureReason::class as KClass<*> == MagStripePaymentCollectionAuthority::class) {
                        "MagStripeAllowReason"
                    } else {
                        ClassKeys.classKey(CollectionFailureReason::class)
                    }
                extraAttributes[key] = it.name
            }
            // The helper receives the outcome mapped from the result, together with the
            // attributes, which may have been extended.
            Pair(result.toOutcome(), extraAttributes)
        }
    }
}
