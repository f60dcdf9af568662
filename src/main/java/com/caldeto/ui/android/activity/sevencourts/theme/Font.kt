/*
 * Builds the Montserrat family from three bundled fonts so text styles can request W500 or W600;
 * the first entry, given no weight, takes Font's default normal weight.
 */
package com.caldeto.ui.android.activity.sevencourts.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import com.caldeto.ui.android.R

val Montserrat = FontFamily(
    Font(R.font.montserrat_regular),
    Font(R.font.montserrat_medium, weight = FontWeight.W500),
    Font(R.font.montserrat_semibold, weight = FontWeight.W600)
)
