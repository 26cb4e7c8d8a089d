package com.app.theme

/** A view that takes the payment screens' theme. */
interface ThemeAware {
    fun applyAppTheme(theme: AppTheme)
}
