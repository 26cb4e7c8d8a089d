// Stand-in for okio's AsyncTimeout under its obfuscated name: the deadline and the heap slot
// (-1 when not queued) that filesystem.TimeoutQueue orders it by.
package okio

open class c_2 {
    @JvmField
    var timeoutAt: Long = 0L

    @JvmField
    var index: Int = -1
}
