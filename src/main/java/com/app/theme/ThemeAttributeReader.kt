package com.app.theme

import android.content.Context
import android.util.AttributeSet

/** Reads theme attributes from a view's XML. */
internal class ThemeAttributeReader(private val context: Context, private val attrs: AttributeSet) {
    /** The theme colour an enum attribute names, or null when it is not set. */
    fun readColor(styleable: IntArray, index: Int): ThemeColor? {
        val values = context.obtainStyledAttributes(attrs, styleable)
        try {
            val ordinal = values.getInt(index, -1)
            return ThemeColor.entries.getOrNull(ordinal)
        } finally {
            values.recycle()
        }
    }
}
