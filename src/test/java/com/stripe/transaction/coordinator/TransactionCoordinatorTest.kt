/*
 * Drives TransactionCoordinator through its payment-collection request callbacks and user actions,
 * then reads back what it publishes. Every collaborator except the state updater is a recording
 * proxy that answers with defaults. Published keeps each summary with its force flag, and the test
 * sets its isPendingTransitionToEmpty to choose how a cancel ends. The tests show a request
 * publishing its screen, a user action completing the callback that waits on it, and a cancel
 * reaching the callbacks still waiting.
 */
package com.stripe.transaction.coordinator

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.audio.EmvAudioToneEmitter
import com.stripe.hardware.audio.TransactionAudioCapabilities
import com.stripe.hardware.paymentcollection.ApplicationSelectionModel
import com.stripe.hardware.paymentcollection.Disposition
import com.stripe.hardware.surchargeconsent.SurchargeConsentModel
import com.stripe.hardware.tipping.TippingSelectionModel
import com.stripe.hardware.tipping.TippingSelectionResult
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.testing.TestLoggers
import com.stripe.transaction.TransactionRepository
import com.stripe.transaction.TransactionStateSummary
import kotlin.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Payment-collection callbacks turned into state summaries, and user actions routed back. */
class TransactionCoordinatorTest {

    /**
     * Records each update as the summary paired with its force flag, ignores
     * pauseEmitStateDuration, and always reports isPausing as false.
     */
    private class Published : SummaryStateUpdater {
        val states = mutableListOf<Pair<TransactionStateSummary, Boolean>>()
        /**
         * A var, so a test can report a pending move to the empty screen before it sends a cancel.
         */
        override var isPendingTransitionToEmpty = false
        override val isPausing = false
        override fun update(state: TransactionStateSummary, force: Boolean, pauseEmitStateDuration: Duration?) {
            states += state to force
        }
    }

    private val published = Published()
    private val coordinator = TransactionCoordinator(
        transactionRepository = TestLoggers.recording(TransactionRepository::class.java),
        emvAudioToneEmitter = TestLoggers.recording(EmvAudioToneEmitter::class.java),
        transactionAudioCapabilities = TestLoggers.recording(TransactionAudioCapabilities::class.java),
        chargeSummaryHandler = TestLoggers.recording(ChargeSummaryHandler::class.java),
        transactionCollectionCompletedCallback = TestLoggers.recording(TransactionCollectionCompletedCallback::class.java),
        logger = TestLoggers.simpleLogger(),
        readerTransactionRepository = TestLoggers.recording(ReaderTransactionRepository::class.java),
        transactionSummaryDelayProvider = TestLoggers.recording(TransactionSummaryDelayProvider::class.java),
        stateUpdater = published,
    )
    /**
     * Wraps a raw value as a USD Amount.
     */
    private val usd = { value: Long -> Amount(value, CurrencyCode.USD) }

    @Test
    fun surchargeConsentIsShownAndTheUsersAnswerReachesTheWaitingCallback() {
        val results = mutableListOf<Disposition<SurchargeConsentResult>>()
        coordinator.onRequestSurchargeConsent(usd(1000), usd(30), "3% fee") { results += it }

        // single() fails the test if the request published more than one summary.
        val shown = published.states.single().first as TransactionStateSummary.SurchargeConsent
        assertEquals(SurchargeConsentModel(usd(1000), usd(30), "3% fee"), shown.model)

        coordinator.onTransactionUserAction(TransactionUserAction.SurchargeConsentFinished(SurchargeConsentResult.Accepted))
        // The user's answer reaches the callback given to onRequestSurchargeConsent as
        // Disposition.Completed.
        assertEquals(SurchargeConsentResult.Accepted, (results.single() as Disposition.Completed).result)
    }

    @Test
    fun cancelReachesEveryWaitingCallbackButNotACompletedSelection() {
        val tips = mutableListOf<Disposition<TippingSelectionResult>>()
        val applications = mutableListOf<Disposition<Int>>()
        coordinator.onRequestTippingSelection(TippingSelectionModel(usd(500), usd(500), true)) { tips += it }
        coordinator.onRequestApplicationSelection(
            ApplicationSelectionModel(emptyList(), usd(500), true, null, emptySet(), null)
        ) { applications += it }
        // The application selection was requested last, so its screen is the one showing.
        assertTrue(published.states.last().first is TransactionStateSummary.ApplicationSelection)

        coordinator.onTransactionUserAction(TransactionUserAction.ApplicationSelected(1))
        published.isPendingTransitionToEmpty = true
        coordinator.onTransactionUserAction(TransactionUserAction.CancelRequested)

        // Application 1 was already completed when the cancel came, so its callback holds only
        // that result. The tipping callback was still waiting and gets USER_CANCELED, and Empty is
        // published with force true.
        assertEquals(listOf(1), applications.map { (it as Disposition.Completed).result })
        assertEquals(Disposition.Canceled.Reason.USER_CANCELED, (tips.single() as Disposition.Canceled).reason)
        assertEquals(TransactionStateSummary.Empty to true, published.states.last())
    }

    @Test
    fun cancelWithNoPendingMoveToEmptyLeavesTheScreen() {
        coordinator.onRequestTippingSelection(TippingSelectionModel(usd(500), usd(500), false)) { }
        coordinator.onTransactionUserAction(TransactionUserAction.CancelRequested)
        // With isPendingTransitionToEmpty false, the cancel publishes no Empty, and the tipping
        // screen stays the last summary.
        assertTrue(published.states.last().first is TransactionStateSummary.TippingSelection)
    }
}
