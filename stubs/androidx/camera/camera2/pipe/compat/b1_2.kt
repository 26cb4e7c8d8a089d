// Stands in for a camera-pipe holder (obfuscated name) whose e is the job of its camera work.
package androidx.camera.camera2.pipe.compat

import kotlinx.coroutines.Job

class b1_2(@JvmField val e: Job)
