// Stand-in for R8's merged lambda class q0_2 of this package; its name is taken by the q0_2.kt
// facade, so it is built by this function of the same name. Kind 26: once a session that failed
// is closed, its controller's listener hears the error.
@file:JvmName("q0_2Lambdas")

package androidx.camera.camera2.adapter

import app.recording.RecorderController

fun q0_2(kind: Int, first: Any?, second: Any?): () -> Unit = {
    when (kind) {
        26 -> (first as RecorderController).listener.onError(second as Throwable)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
