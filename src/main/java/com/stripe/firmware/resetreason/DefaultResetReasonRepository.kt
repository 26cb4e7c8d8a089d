/*
 * Publishes reported reset reasons to collectors. The report launches an emit in the given scope,
 * so it does not suspend. The flow has no replay or buffer, so reasons reported with no collector
 * are dropped.
 */
package com.stripe.firmware.resetreason

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class DefaultResetReasonRepository(
    private val scope: CoroutineScope,
) : ResetReasonRepository {
    private val _resetReasonFlow: MutableSharedFlow<ResetReason> =
        MutableSharedFlow()

    override val resetReasonFlow: Flow<ResetReason> = _resetReasonFlow

    override fun reportResetReason(resetReason: ResetReason) {
        scope.launch {
            _resetReasonFlow.emit(resetReason)
        }
    }
}
