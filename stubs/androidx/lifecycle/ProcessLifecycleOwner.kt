// Stands in for lifecycle-process's ProcessLifecycleOwner (its members obfuscated in the app): the
// app-wide lifecycle (f) in the single instance i, the started (a) and resumed (b) activity
// counts, and whether pause (c) and stop (d) were sent.
package androidx.lifecycle

class ProcessLifecycleOwner private constructor() : LifecycleOwner {
    @JvmField val f = LifecycleRegistry(this)
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = true
    @JvmField var d = true

    override val lifecycle: Lifecycle
        get() = f

    companion object {
        @JvmField val i = ProcessLifecycleOwner()
    }
}
