package com.s.kt

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.app.theme.ThemeAware

/** The payment screens' theme and its colour slots, as com.app.theme defines them. */
typealias Theme = com.app.theme.AppTheme
typealias ThemeColor = com.app.theme.ThemeColor

/**
 * A layout of the payment screens that takes the theme: subclasses apply it, and read their XML
 * attributes through [styledAttributes].
 */
abstract class ThemedLayout(context: Context, private val attrs: AttributeSet?) : FrameLayout(context, attrs), ThemeAware {
    abstract fun applyTheme(theme: Theme)

    override fun applyAppTheme(theme: Theme) = applyTheme(theme)

    fun styledAttributes(): AttributeReader = AttributeReader(context, attrs)

    /** Reads one XML attribute at a time, by its attribute id (or a styleable and index). */
    class AttributeReader(private val context: Context, private val attrs: AttributeSet?) {
        private inline fun <T> read(styleable: IntArray, read: (android.content.res.TypedArray) -> T): T {
            val values = context.obtainStyledAttributes(attrs, styleable)
            try {
                return read(values)
            } finally {
                values.recycle()
            }
        }

        fun getBoolean(attr: Int, default: Boolean): Boolean = read(intArrayOf(attr)) { it.getBoolean(0, default) }

        fun getInt(attr: Int, default: Int): Int = read(intArrayOf(attr)) { it.getInt(0, default) }

        fun getResourceId(styleable: IntArray, index: Int, default: Int): Int = read(styleable) { it.getResourceId(index, default) }
    }
}
