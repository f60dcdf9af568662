/*
 * Fixed ARGB brand colors used as the extended theme colors.
 */
package com.caldeto.ui.android.activity.sevencourts.theme

import androidx.compose.ui.graphics.Color

val SevenColor = Color(0xFF93C47D)
val CourtsColor = Color(0xFF6FA8DC)
val SevenCourtsBgColor = Color(0xFF323232)
