package com.app.theme

import android.view.View

internal object ThemeHelper {
    /** The colour with its alpha replaced (0 to 255). */
    fun withAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha shl 24)

    /** The theme of the nearest themed layout around the view, once one was given a theme. */
    fun resolveTheme(view: View): AppTheme? {
        var parent = view.parent
        while (parent != null) {
            if (parent is ThemeLayout && parent.cachedStripeTheme != null) {
                return parent.cachedStripeTheme
            }
            parent = parent.parent
        }
        return null
    }
}
