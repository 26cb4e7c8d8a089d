// Stands in for a camera-pipe holder (obfuscated name) whose a is the job that enqueued work runs
// in; cancelling it drops the work.
package androidx.camera.camera2.pipe.compat

import kotlinx.coroutines.Job

class e0_2(@JvmField val a: Job)
