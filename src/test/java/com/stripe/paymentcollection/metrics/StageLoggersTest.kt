/*
 * Runs two stage loggers of payment collection through a real HealthLogger and reads back the
 * stage name, tags and outcome that reach a recording listener. The metric logger under
 * HealthLogger is a reflective proxy with fixed timing, so the results depend only on the data and
 * the final state passed to closeLog. Each logger must have openLog called before closeLog. Each
 * test expects exactly one listener call.
 */
package com.stripe.paymentcollection.metrics

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.jvmcore.logging.HealthLogger
import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.logging.terminal.log.SimpleLogger
import com.stripe.loggingmodels.ApplicationTrace
import com.stripe.loggingmodels.ApplicationTraceResult
import com.stripe.loggingmodels.MetricLogger
import com.stripe.paymentcollection.CancelReason
import com.stripe.paymentcollection.PaymentCollectionData
import com.stripe.paymentcollection.PaymentCollectionState
import com.stripe.paymentcollection.metrics.qr.NonCardPaymentMethodActionRequiredLogger
import com.stripe.stripeterminal.external.models.PaymentMethodType
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.PaymentCollectionDomain
import com.stripe.proto.terminal.clientlogger.pub.message.health.domains.paymentcollection.StageScope
import com.stripe.testing.TestLoggers
import org.junit.Assert.assertEquals
import org.junit.Test

/** Stage health metrics of payment collection: each stage's outcome and tags, through a real HealthLogger. */
class StageLoggersTest {
    /**
     * Holds every call made to the health-metric listener, with its arguments, for logged() to
     * read.
     */
    private val metrics = TestLoggers.Recorder()
    /**
     * Only the two timed-metric methods get real answers: start returns a metric built from its
     * first four arguments with a zero time, and end returns 0. Every other method returns null.
     */
    private val metricLogger = java.lang.reflect.Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(MetricLogger::class.java),
    ) { _, method, args ->
        @Suppress("UNCHECKED_CAST")
        when (method.name) {
            "startTimedMetric" -> com.stripe.loggingmodels.Metric(args[0] as String, args[1] as String, args[2] as String, args[3] as List<com.stripe.loggingmodels.Tag>, 0)
            "endTimedMetric" -> 0L
            else -> null
        }
    } as MetricLogger
    /**
     * The domain and scope classes, their builders and the two setter lambdas tell HealthLogger
     * where to put the stage record in the payment-collection message. The recording listener is
     * the only sink.
     */
    private val health = HealthLogger(
        PaymentCollectionDomain::class.java, PaymentCollectionDomain.Builder::class.java, { payment_collection = it },
        StageScope::class.java, StageScope.Builder::class.java, { stage = it },
        metricLogger, true, listOf(TestLoggers.recording(com.stripe.jvmcore.logging.HealthMetricListener::class.java, metrics)), TestLoggers.logWriter(),
    )
    /**
     * Each requested name gets a fresh simple logger, so application traces go nowhere.
     */
    private val loggers = object : LoggerFactory {
        override fun create(name: String): SimpleLogger<ApplicationTrace, ApplicationTraceResult> = TestLoggers.simpleLogger()
    }

    /**
     * Only the cancel reason and the selected non-card method change. Both default to null.
     */
    private fun data(cancelReason: CancelReason? = null, method: PaymentMethodType? = null) = PaymentCollectionData(
        transactionType = TransactionType.CHARGE, baseAmount = Amount(100, CurrencyCode.EUR), amount = Amount(100, CurrencyCode.EUR),
        emvTransactionType = EmvTransactionType.TRADITIONAL, enableCustomerCancellation = false, surchargeNotice = null,
        paymentMethodTypes = emptyList(), disablePredip = false, useIncrementalAuthUi = false,
        cancelReason = cancelReason, selectedNonCardPaymentMethod = method,
    )

    /**
     * single() fails unless exactly one listener call was made. Per the assertions, arguments 2, 5
     * and 6 hold the stage name, the tag map and the outcome.
     */
    private fun logged() = metrics.calls.single().second.let { args ->
        Triple(args[2], args[5], args[6])
    }

    @Test
    fun accountSelectionStageIsLoggedWithItsActionAndFailureReason() {
        val logger = AccountSelectionLogger(health, TestLoggers.recording(EndToEndEventLogger::class.java), loggers)
        logger.openLog()
        // Closing in CANCEL with a customer-cancelled reason must count as a failure, tagged with
        // customer input as the action and the reason's name.
        logger.closeLog(data(cancelReason = CancelReason.CUSTOMER_CANCELLED), PaymentCollectionState.CANCEL)
        assertEquals(
            Triple("account_selection", mapOf("ActionType" to "CUSTOMER_INPUT", "AccountSelectionFailureReason" to "CUSTOMER_CANCELLED"), Result.FAILURE.toOutcome()),
            logged(),
        )
    }

    @Test
    fun finishedNonCardActionIsLoggedAsASuccessWithItsMethod() {
        val logger = NonCardPaymentMethodActionRequiredLogger(health, TestLoggers.recording(EndToEndEventLogger::class.java), loggers)
        logger.openLog()
        // Closing in FINISHED with WECHAT_PAY selected must count as a success, tagged with the
        // method's enum name.
        logger.closeLog(data(method = PaymentMethodType.WECHAT_PAY), PaymentCollectionState.FINISHED)
        assertEquals(
            Triple("non_card_payment_method_action_required", mapOf("PaymentMethodType" to "WECHAT_PAY"), Result.SUCCESS.toOutcome()),
            logged(),
        )
    }
}
