/*
 * Holds a p_2 and a lateinit graph that must be set before any read.
 */
package androidx.camera.camera2.adapter

import camerapipe.CameraPipeGraph

class h0_2(val a: p_2) {
  lateinit var cameraGraph: CameraPipeGraph
}
