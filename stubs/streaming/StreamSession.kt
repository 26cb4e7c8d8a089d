// Stands in for the record plugin's recorder as its capture loop sees it (renamed package): the
// source it reads, the sink it writes, the command queue, the listener told of a failure, and
// the updates and finish the loop hands back.
package streaming

import java.util.concurrent.BlockingQueue

interface StreamSession {
    val source: Source?
    val sink: Sink?
    val commands: BlockingQueue<Any>
    val listener: (Any?, Any?) -> Any?

    fun postUpdate(update: Any?)

    fun finish(reason: Boolean, failure: Throwable?, callback: Any?)

    interface Source {
        fun read(): ByteArray
    }

    interface Sink {
        fun write(bytes: ByteArray)
    }
}
