// Stands in for coil's memory caches (internal to coil-base) under the obfuscated names the code
// uses: u_2 the strong cache (a trims, d gets, l sets), m_2 a cached value, r_2 the weak cache
// (b keeps a bitmap weakly by key).
package coil.memory

import android.graphics.Bitmap
import java.lang.ref.WeakReference

interface u_2 {
    fun a(level: Int)
    fun d(key: MemoryCache.Key): m_2?
    fun l(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean)
}

class m_2(val bitmap: Bitmap, val isSampled: Boolean)

class r_2 {
    private val cache = HashMap<MemoryCache.Key, WeakReference<m_2>>()

    fun b(key: MemoryCache.Key, bitmap: Bitmap, isSampled: Boolean, size: Int) {
        cache[key] = WeakReference(m_2(bitmap, isSampled))
    }

    fun get(key: MemoryCache.Key): m_2? = cache[key]?.get()
}
