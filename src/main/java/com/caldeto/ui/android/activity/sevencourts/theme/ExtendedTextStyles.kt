/*
 * Bundles two promo text styles outside Material typography, supplied through
 * LocalExtendedTextStyles.
 */
package com.caldeto.ui.android.activity.sevencourts.theme

import androidx.compose.ui.text.TextStyle

data class ExtendedTextStyles(
    val promoLarge: TextStyle,
    val promoSmall: TextStyle
)
