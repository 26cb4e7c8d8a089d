package com.app.theme

/** The theme's colour slots, from the background (Base1) to the strongest text (Base8), and the brand colour. */
enum class ThemeColor {
    Base1, Base2, Base3, Base4, Base5, Base6, Base7, Base8, Brand
}
