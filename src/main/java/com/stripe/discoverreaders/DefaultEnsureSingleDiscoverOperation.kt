/*
 * Tracks at most one reader-discovery operation at a time. Queuing an operation while another is
 * ongoing cancels the earlier one and tracks the new one. Completing an operation returns the
 * state to Idle only when it is the tracked operation, compared by identity. The state is a plain
 * var with no synchronization of its own.
 */
package com.stripe.discoverreaders

class DefaultEnsureSingleDiscoverOperation : EnsureSingleDiscoverOperation {

    private var _state: DiscoverOperationState = DiscoverOperationState.Idle

    override fun onCompleteDiscoverOperation(cancelableDiscoverReadersOperation: CancelableDiscoverReadersOperation) {
        val state = _state
        when (state) {
            DiscoverOperationState.Idle -> Unit

            is DiscoverOperationState.Ongoing -> {
                // Identity check: a late completion from an operation that was already replaced
                // leaves the newer operation tracked.
                if (state.discoverOperation === cancelableDiscoverReadersOperation) {
                    _state = DiscoverOperationState.Idle
                }
            }
        }
    }

    override fun onQueueDiscoverOperation(cancelableDiscoverReadersOperation: CancelableDiscoverReadersOperation) {
        when (val state = _state) {
            is DiscoverOperationState.Idle -> {
                // Set the operation as the next ongoing operation
                _state = DiscoverOperationState.Ongoing(discoverOperation = cancelableDiscoverReadersOperation)
            }

            is DiscoverOperationState.Ongoing -> {
                // If there is multiple discovery operations, cancel the
                // previous before setting up a new one
                state.discoverOperation.cancelBecauseMultipleDiscoveryOperations()
                // The earlier operation is cancelled first, so two discoveries are never tracked
                // together.
                _state = DiscoverOperationState.Ongoing(discoverOperation = cancelableDiscoverReadersOperation)
            }
        }
    }
}
