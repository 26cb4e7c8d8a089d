// Stands in for Room's SupportSQLiteStatement wrapper under the obfuscated name the code uses: b the
// SQL, e the binding type by 1-based index (1 long, 2 double, 3 string, 4 blob, 5 null) and f..i
// the values bound.
package androidx.room.driver

class e_2(@JvmField val b: String) {
    @JvmField var e = IntArray(0)
    @JvmField var f = LongArray(0)
    @JvmField var g = DoubleArray(0)
    @JvmField var h = arrayOfNulls<String>(0)
    @JvmField var i = arrayOfNulls<ByteArray>(0)

    private fun grow(type: Int, index: Int) {
        val size = index + 1
        if (e.size < size) {
            e = e.copyOf(size)
            f = f.copyOf(size)
            g = g.copyOf(size)
            h = h.copyOf(size)
            i = i.copyOf(size)
        }
        e[index] = type
    }

    fun bindLong(index: Int, value: Long) {
        grow(1, index)
        f[index] = value
    }

    fun bindDouble(index: Int, value: Double) {
        grow(2, index)
        g[index] = value
    }

    fun bindText(index: Int, value: String) {
        grow(3, index)
        h[index] = value
    }

    fun bindBlob(index: Int, value: ByteArray) {
        grow(4, index)
        i[index] = value
    }

    fun bindNull(index: Int) {
        grow(5, index)
    }
}
