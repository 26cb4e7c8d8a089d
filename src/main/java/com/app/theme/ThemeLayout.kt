package com.app.theme

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.children

import com.stripe.cots.R
import com.stripe.cots.`R$drawable`

// Frame layout that paints its background from the theme and passes the theme on to its children
class ThemeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), ThemeAware {

    // Apply translucency to background color
    var applyTranslucencyToBackground: Boolean = false
        set(value) {
            // Reapplies even when the value is unchanged. With no cached theme and none resolved,
            // nothing is applied until applyAppTheme supplies one.
            field = value

            // Refresh theme to apply translucency change
            val theme = cachedStripeTheme ?: resolveTheme()
            theme?.let { applyTheme(it) }
        }

    // State list drawable for dynamic background color
    var backgroundThemeColorStateListDrawable: StateListDrawable? = null
        set(value) {
            field = value

            // Refresh theme to apply state list drawable
            val theme = cachedStripeTheme ?: resolveTheme()
            theme?.let { applyTheme(it) }
        }

    // Cache resolved theme to avoid repeated lookups
    internal var cachedStripeTheme: AppTheme? = null

    // Round all corners with rounded_corners_all_background drawable
    var roundAllCorners: Boolean = false
        set(value) {
            // Skips the re-render when the flag is unchanged.
            if (field != value) {
                field = value

                // Refresh theme to apply corner change
                val theme = cachedStripeTheme ?: resolveTheme()
                theme?.let { applyTheme(it) }
            }
        }

    // Round top corners with rounded_corners_background drawable
    var roundTopCorners: Boolean = false
        set(value) {
            if (field != value) {
                field = value

                // Refresh theme to apply corner change
                val theme = cachedStripeTheme ?: resolveTheme()
                theme?.let { applyTheme(it) }
            }
        }

    // Background color from theme
    var backgroundThemeColor: ThemeColor? = null
        set(value) {
            field = value

            val theme = cachedStripeTheme ?: resolveTheme()
            theme?.let { applyTheme(it) }
        }

    init {
        // Read attributes from XML
        attrs?.let {
            val reader = ThemeAttributeReader(context, it)
            // Assignment goes through the setter, so a theme is applied during construction if one
            // resolves. cachedStripeTheme is still null at this point.
            backgroundThemeColor =
                reader.readColor(R.styleable.StripeThemeLayout, R.styleable.StripeThemeLayout_stripe_backgroundThemeColor)
        }
    }

    
    /**
     * A state list drawable takes priority over the theme color and the corner flags. Children are
     * themed in both cases.
     */
    private fun applyTheme(theme: AppTheme) {
        // Apply background - either StateListDrawable or theme color
        backgroundThemeColorStateListDrawable?.let { stateListDrawable ->
            // Use StateListDrawable for dynamic appearance
            setBackground(stateListDrawable)
        } ?: run {
            // Fallback to theme color
            val color = theme.colorOf(backgroundThemeColor ?: ThemeColor.Base1)

            // If colorOf returns null, the current background stays. Alpha 50 of 255 is about 20%
            // opacity.
            color?.let { baseColor ->
                // Applying translucency to the background color, if enabled
                val backgroundColor = ThemeHelper.withAlpha(
                    color = baseColor,
                    alpha = if (applyTranslucencyToBackground) 50 else 255
                )

                // roundAllCorners is checked first, so it wins when both corner flags are set. If
                // getDrawable returns null, the background is left unchanged.
                when {
                    roundAllCorners -> {
                        (context.getDrawable(`R$drawable`.rounded_corners_all_background))?.let {
                            it.setTint(backgroundColor)
                            setBackground(it)
                        }
                    }

                    roundTopCorners -> {
                        (context.getDrawable(`R$drawable`.rounded_corners_background))?.let {
                            it.setTint(backgroundColor)
                            setBackground(it)
                        }
                    }

                    else -> setBackgroundColor(backgroundColor)
                }
            }
        }

        // Apply theme to child views
        applyThemeToChildren(children, theme)
    }

    
    /**
     * Recurses through nested ViewGroups, so ThemeAware views at any depth get the theme. A
     * ThemeAware ViewGroup is themed first, and then its children are visited as well.
     */
    private fun applyThemeToChildren(children: Sequence<View>, theme: AppTheme) {
        for (child in children) {
            if (child is ThemeAware) {
                child.applyAppTheme(theme)
            }

            if (child is ViewGroup) {
                applyThemeToChildren(child.children, theme)
            }
        }
    }

    
    private fun resolveTheme(): AppTheme? {
        return ThemeHelper.resolveTheme(this)
    }

    override fun applyAppTheme(theme: AppTheme) {
        // Cached first, so later property changes reuse this theme instead of resolving it again.
        cachedStripeTheme = theme

        applyTheme(theme)
    }
}
