/*
 * Checks that ThemeLayout.applyAppTheme takes its background from the theme's Base1 colour and
 * passes the theme to a ThemeAware view nested two levels down. Also checks that changing the
 * layout's settings afterwards re-applies the stored theme, and that the theme can be found from a
 * child.
 */
package com.app.theme

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThemeLayoutTest {
    @Test
    fun themeColoursTheLayoutAndReachesThemedChildren() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val layout = ThemeLayout(activity)
        val themed = mutableListOf<AppTheme>()
        val inner = FrameLayout(activity).apply {
            // Records each theme it receives; it sits inside a plain FrameLayout, so the theme has
            // to travel through a parent that is not themed.
            addView(object : FrameLayout(activity), ThemeAware {
                override fun applyAppTheme(theme: AppTheme) { themed += theme }
            })
        }
        layout.addView(inner)
        val theme = AppTheme(mapOf(ThemeColor.Base1 to 0xFF102030.toInt(), ThemeColor.Base3 to 0xFF405060.toInt()))
        layout.applyAppTheme(theme)
        assertEquals(0xFF102030.toInt(), (layout.background as ColorDrawable).color)
        assertEquals(listOf(theme), themed)

        // later settings re-apply the theme the layout was given
        layout.backgroundThemeColor = ThemeColor.Base3
        layout.applyTranslucencyToBackground = true
        // With Base3 chosen and translucency on, the colour keeps Base3's red, green and blue, but
        // its alpha drops from FF to 32, giving 0x32405060.
        assertEquals(0x32405060, (layout.background as ColorDrawable).color)
        // resolveTheme on a child of the layout finds the same theme object the layout was given.
        assertSame(theme, ThemeHelper.resolveTheme(inner))
    }
}
