/*
 * Holds three extra colors outside Material's color scheme, read through LocalExtendedColors.
 */
package com.caldeto.ui.android.activity.sevencourts.theme

import androidx.compose.ui.graphics.Color

data class ExtendedColors(
    val sevenColor: Color,
    val courtsColor: Color,
    val sevenCourtsBgColor: Color
)
