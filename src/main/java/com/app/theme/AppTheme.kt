package com.app.theme

/** The payment screens' theme: a colour for each slot it sets. */
class AppTheme(private val colors: Map<ThemeColor, Int>) {
    fun colorOf(color: ThemeColor): Int? = colors[color]
}
