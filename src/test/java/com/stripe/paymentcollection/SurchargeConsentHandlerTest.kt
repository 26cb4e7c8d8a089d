/*
 * Drives SurchargeConsentHandler by hand and checks both what it emits and where it moves the
 * state machine. A stub machine records each transitionTo call instead of running states, and an
 * event delegate collects every PaymentCollectionEvent. On entry the handler asks for consent or
 * skips the question. Data updates that carry a consent state lead to a state move, and leaving
 * the state while the reader's own prompt is open sends a cancel event.
 */
package com.stripe.paymentcollection

import com.stripe.currency.Amount
import com.stripe.currency.CurrencyCode
import com.stripe.hardware.ReaderInterface
import com.stripe.hardware.emv.CheckForCardBehavior
import com.stripe.hardware.emv.EmvTransactionType
import com.stripe.hardware.paymentcollection.TransactionType
import com.stripe.paymentcollection.log.PaymentCollectionLogger
import com.stripe.paymentcollection.surchargeconsent.SurchargeConfirmData
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentResult
import com.stripe.paymentcollection.surchargeconsent.SurchargeConsentState
import com.stripe.statemachine.StateMachine
import com.stripe.testing.TestLoggers
import com.stripe.transaction.PaymentCollectionDeviceCapability
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The surcharge-consent state of payment collection: what it asks for and where each answer leads. */
@OptIn(com.stripe.annotation.VisibleForTesting::class)
class SurchargeConsentHandlerTest {

    /**
     * transitionTo is overridden only to append the target state, so no handler of the next state
     * runs and moves can be compared as a list.
     */
    private class Machine : StateMachine<PaymentCollectionState, PaymentCollectionData>() {
        val moves = mutableListOf<PaymentCollectionState>()
        override fun transitionTo(state: PaymentCollectionState, reason: String?) {
            moves += state
        }
    }

    private val events = mutableListOf<PaymentCollectionEvent>()
    private val machine = Machine()
    /**
     * The handler has to be registered on the machine before the tests run, because onExit reads
     * the machine's current data. Every emitted event is appended to events.
     */
    private val handler = SurchargeConsentHandler(
        TestLoggers.recording(PaymentCollectionStateTimer::class.java),
        TestLoggers.recording(PaymentCollectionLogger::class.java),
    ).apply {
        register(machine)
        setEventDelegate { events += it }
    }
    private val eur = { value: Long -> Amount(value, CurrencyCode.EUR) }

    /**
     * The amount is the base plus the surcharge: 1000 + 30 = 1030 EUR. A null state leaves
     * surchargeConfirmData unset. ownScreen fills the first capability flag,
     * directlyControlsScreenInput.
     */
    private fun data(
        state: SurchargeConsentState?,
        ownScreen: Boolean = true,
        type: TransactionType = TransactionType.CHARGE,
    ) = PaymentCollectionData(
        transactionType = type, baseAmount = eur(1000), amount = eur(1030),
        emvTransactionType = EmvTransactionType.TRADITIONAL, enableCustomerCancellation = true,
        surchargeNotice = null, paymentMethodTypes = emptyList(), disablePredip = false, useIncrementalAuthUi = false,
        surchargeConfirmData = state?.let { SurchargeConfirmData(eur(30), "3% card fee", it) },
        deviceCapability = PaymentCollectionDeviceCapability(
            ownScreen, false, CheckForCardBehavior.DO_NOT_POLL, setOf(ReaderInterface.ICC), false, false, false, false, false,
        ),
    )

    @Test
    fun consentIsAskedWithTheAmountTheSurchargeAndTheNotice() {
        // One event is expected on entry, and it carries the full 1030 amount, the 30 surcharge
        // and the notice text.
        handler.onEnter(data(SurchargeConsentState.ConsentNotRequested), null)
        val asked = events.single() as SurchargeConsentEvent
        assertEquals(eur(1030), asked.amount)
        assertEquals(eur(30), asked.amountSurcharge)
        assertEquals("3% card fee", asked.consentNotice)
    }

    @Test
    fun strongCustomerAuthenticationSkipsTheQuestion() {
        // For strong customer authentication the only event is SkipSurchargeConsent, with no
        // consent request before it.
        handler.onEnter(data(SurchargeConsentState.ConsentNotRequested, type = TransactionType.STRONG_CUSTOMER_AUTHENTICATION), null)
        assertEquals(listOf<PaymentCollectionEvent>(SkipSurchargeConsent), events)
    }

    @Test
    fun eachAnswerLeadsToItsState() {
        // Each answer reaches the handler as a data update, the path a real answer takes.
        fun answer(state: SurchargeConsentState?) {
            handler.onPaymentCollectionDataUpdate(data(state), null)
        }
        answer(SurchargeConsentState.Completed(SurchargeConsentResult.Accepted))
        answer(SurchargeConsentState.Completed(SurchargeConsentResult.Declined))
        answer(SurchargeConsentState.Completed(SurchargeConsentResult.Timeout))
        answer(SurchargeConsentState.Completed(SurchargeConsentResult.CardRemoved))
        answer(SurchargeConsentState.ConsentPending)
        answer(null)
        // There are six updates but only five expected moves. The four completed results map in
        // order to ONLINE_AUTHORIZATION, CANCEL, TIMEOUT and CANCEL, and the pending and null
        // updates together add one more CANCEL.
        assertEquals(
            listOf(
                PaymentCollectionState.ONLINE_AUTHORIZATION, PaymentCollectionState.CANCEL,
                PaymentCollectionState.TIMEOUT, PaymentCollectionState.CANCEL, PaymentCollectionState.CANCEL,
            ),
            machine.moves,
        )
    }

    @Test
    fun leavingWithTheReadersPromptStillOpenCancelsIt() {
        // The state is set without a callback so onEnter does not run, and the only event left to
        // check is the one onExit sends.
        machine.updateStateWithoutCallback(PaymentCollectionState.SURCHARGE_CONSENT)
        machine.updateData(data(SurchargeConsentState.ConsentPending, ownScreen = false))
        // With consent still pending and the device not controlling its own screen, leaving for
        // CANCEL must end with CancelHardwareSurchargeConsentEvent.
        handler.onExit(PaymentCollectionState.CANCEL)
        assertTrue(events.last() is CancelHardwareSurchargeConsentEvent)
    }
}
