/*
 * Keeps pending timeouts in a binary min-heap ordered by timeoutAt, so the earliest deadline sits
 * at index 1. Slot 0 is never used, so a node at i has its parent at i shr 1 and its children at
 * 2i and 2i+1. Each element records its own slot in index, and -1 marks one that is not queued.
 * Both methods keep that field in step with array, which lets remove find an element without
 * searching. The caller owns size and any growth of array.
 */
package filesystem

import okio.c_2

internal class TimeoutQueue {
    @JvmField
    var size = 0

    @JvmField
    var array = arrayOfNulls<c_2>(8)

    /**
     * Moves parents down until one is due no later than timeout, then writes timeout into the
     * freed slot. Starting at 5, it checks slots 2 and 1 and stops when the parent would be 0.
     * Because of that stop, index must be at least 1.
     */
    fun siftUp(timeout: c_2, index: Int) {
        var insert = index

        while (true) {
            val parent = insert shr 1
            if (parent == 0) {
                break
            }

            val swapCandidate = array[parent]!!
            // Ties stop the climb, so an equal deadline stays below the existing entry.
            if (timeout.timeoutAt - swapCandidate.timeoutAt >= 0) {
                break
            }
            swapCandidate.index = insert
            array[insert] = swapCandidate
            insert = parent
        }

        array[insert] = timeout
        timeout.index = insert
    }

    /**
     * An index of -1 means the timeout is not queued; that case is reported as a failed
     * requirement and the heap stays unchanged.
     */
    fun remove(timeout: c_2) {
        val removedAt = timeout.index
        if (removedAt == -1) {
            com.squareup.moshi.v_2.f("Failed requirement.")
            return
        }

        // The last element is detached first and then refills the removed slot, unless it is the
        // removed one.
        val last = array[size]!!
        timeout.index = -1
        array[size] = null
        size--
        if (timeout === last) return

        // The result is 1 when last is due earlier, so it moves up. It is 0 on a tie, so it stays
        // put. Otherwise it sifts down.
        when (0L.compareTo(last.timeoutAt - timeout.timeoutAt)) {
            0 -> {
                array[removedAt] = last
                last.index = removedAt
            }
            1 -> siftUp(last, removedAt)
            else -> {
                var i = removedAt
                while (true) {
                    var swapWith = i shl 1
                    when {
                        swapWith + 1 <= size -> {
                            swapWith = when {
                                // The earlier child is the one to swap with, and the right child
                                // wins a tie.
                                0L.compareTo(array[swapWith + 1]!!.timeoutAt - array[swapWith]!!.timeoutAt) < 0 -> swapWith //the left child times out first
                                else -> swapWith + 1 //the right child times out first or at the same time
                            }
                        }
                        swapWith <= size -> {
                            //swapWith == size
                        }
                        else -> {
                            //swapWith > size
                            break
                        }
                    }
                    val swapCandidate = array[swapWith]!!
                    when {
                        // The move stops once no child is due strictly earlier than last.
                        swapCandidate.timeoutAt - last.timeoutAt < 0 -> {
                            val swapCandidateIndex = swapCandidate.index
                            swapCandidate.index = i
                            array[i] = swapCandidate
                            i = swapCandidateIndex
                        }
                        else -> {
                            break
                        }
                    }
                }

                array[i] = last
                last.index = i
            }
        }
    }
}
