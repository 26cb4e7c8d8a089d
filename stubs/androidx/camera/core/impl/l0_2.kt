// Stands in for CameraX's camera presence provider under the obfuscated name the code uses: l says
// whether it is started, f the camera factory, g the camera repository, i the removal validator,
// h the source to refresh, k the cameras present, d the lock over e (the pending retry), m the
// dependent listeners; a and c record a camera becoming available or gone, b the summary.
package androidx.camera.core.impl

import cameracore.CameraKey
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicBoolean

class l0_2 {
    /** The camera factory: j says it is shut down; a filters ids, d takes the new ids, b lists them. */
    class Factory {
        @JvmField val j = AtomicBoolean(false)
        private var ids: List<String> = emptyList()

        fun a(cameraIds: List<String>): Iterable<String> = cameraIds.distinct()

        fun d(cameraIds: List<String>) {
            ids = cameraIds.distinct()
        }

        fun b(): Iterable<String> = ids
    }

    /** The camera repository: c its cameras in use, a takes the new ids. */
    class Repository : q1_2 {
        @JvmField var ids: List<String> = emptyList()
        @JvmField val inUse = mutableSetOf<CameraKey>()

        fun c(): Set<CameraKey> = inUse

        override fun a(cameraIds: List<String>) {
            ids = cameraIds
        }
    }

    /** The removal check: d is true when removing the given cameras is not allowed (one in use). */
    class RemovalValidator {
        fun d(inUse: Set<CameraKey>, removed: Set<CameraKey>): Boolean = removed.any { it in inUse }
    }

    /** The presence source: c asks it for a fresh camera list. */
    fun interface Source {
        fun c()
    }

    @JvmField val l = AtomicBoolean(false)
    @JvmField var f: Factory? = null
    @JvmField var g: Repository? = null
    @JvmField var i: RemovalValidator? = null
    @JvmField var h: Source? = null
    @JvmField var k: List<CameraKey> = emptyList()
    @JvmField val d = Any()
    @JvmField var e: Future<*>? = null
    @JvmField val m = mutableListOf<q1_2>()
    @JvmField val available = linkedSetOf<String>()
    @JvmField val changes = mutableListOf<Pair<Set<CameraKey>, Set<CameraKey>>>()

    fun a(cameraId: String) {
        available.add(cameraId)
    }

    fun c(cameraId: String) {
        available.remove(cameraId)
    }

    fun b(added: Set<CameraKey>, removed: Set<CameraKey>) {
        changes.add(added to removed)
    }
}
