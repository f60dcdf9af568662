/*
 * Gives composables short access to the extended styles and colors; reading composition locals
 * needs composition, hence the @Composable getters.
 */
package com.caldeto.ui.android.activity.sevencourts.theme

import androidx.compose.runtime.Composable

object SevenCourtsTheme {
    val extendedTextStyles
        @Composable
        get() = LocalExtendedTextStyles.current
    val extendedColors
        @Composable
        get() = LocalExtendedColors.current
}
