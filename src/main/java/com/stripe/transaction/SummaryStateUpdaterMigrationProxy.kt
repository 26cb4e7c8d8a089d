package com.stripe.transaction

import com.stripe.logging.terminal.log.LoggerFactory
import com.stripe.proto.model.config.ReaderFeatureFlags
import com.stripe.transaction.coordinator.DefaultSummaryStateUpdater
import com.stripe.transaction.coordinator.SummaryStateUpdater
import javax.inject.Provider
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope

class SummaryStateUpdaterMigrationProxy(
    updateState: (TransactionStateSummary) -> Unit,
    scope: CoroutineScope,
    loggerFactory: LoggerFactory,
    private val featureFlagProvider: Provider<ReaderFeatureFlags>
) : SummaryStateUpdater {
    // Created lazily so that only the selected implementation is instantiated.
    private val legacySummaryStateUpdater: DefaultLegacySummaryStateUpdater by lazy {
        DefaultLegacySummaryStateUpdater(
            updateState,
            scope,
            loggerFactory
        )
    }
    private val newSummaryStateUpdater: DefaultSummaryStateUpdater by lazy {
        DefaultSummaryStateUpdater(
            updateState,
            scope,
            loggerFactory
        )
    }

    /**
     * Selects which [SummaryStateUpdater] implementation to delegate to based on feature flag.
     *
     * Note: The selection is only re-evaluated on update while the current implementation is
     * not pausing.
     */
    private var selectedImplementation: SummaryStateUpdater = selectImplementation()

    /**
     * The flag is read on every call. The call at construction instantiates only the chosen lazy
     * delegate; a later flag change can instantiate the other too, both sharing updateState.
     */
    private fun selectImplementation(): SummaryStateUpdater =
        if (featureFlagProvider.get().disable_summary_state_updater_new_design) {
            legacySummaryStateUpdater
        } else {
            newSummaryStateUpdater
        }

    /**
     * Reports whether the selected delegate is pausing.
     */
    override val isPausing: Boolean
        get() = selectedImplementation.isPausing

    override val isPendingTransitionToEmpty: Boolean
        get() = selectedImplementation.isPendingTransitionToEmpty

    override fun update(
        state: TransactionStateSummary,
        force: Boolean,
        pauseEmitStateDuration: Duration?
    ) {
        // A pausing delegate keeps receiving updates even if the flag has changed, so a switch
        // takes effect on the first update after its pause ends.
        if (!selectedImplementation.isPausing) {
            selectedImplementation = selectImplementation()
        }
        selectedImplementation.update(state, force, pauseEmitStateDuration)
    }
}
