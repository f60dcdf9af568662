/*
 * Builds the app theme: a Material 3 light scheme from color resources, two Montserrat promo
 * styles and the brand colors, provided as composition locals around MaterialTheme so content can
 * read both Material and extended values.
 */
package com.caldeto.ui.android.activity.sevencourts.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.caldeto.ui.android.R

/**
 * Without a provider this falls back to TextStyle.Default, so promo text outside SevenCourtsTheme
 * loses its size and font.
 */
val LocalExtendedTextStyles = staticCompositionLocalOf {
    ExtendedTextStyles(
        promoLarge = TextStyle.Default,
        promoSmall = TextStyle.Default
    )
}

/**
 * These defaults match the provided colors, so reads outside the theme still get the same colors.
 */
val LocalExtendedColors = staticCompositionLocalOf {
    ExtendedColors(
        sevenColor = SevenColor,
        courtsColor = CourtsColor,
        sevenCourtsBgColor = SevenCourtsBgColor
    )
}

@Composable
fun SevenCourtsTheme(
    content: @Composable () -> Unit
) {
    // colorResource only works during composition, so the scheme is built here; roles not set keep
    // lightColorScheme defaults.
    val SevenCourtsScheme = lightColorScheme(
        primary = colorResource(R.color.main_normal),
        onPrimary = Color.White,
        primaryContainer = colorResource(R.color.main_normal),
        secondaryContainer = colorResource(R.color.main_disabled),
        tertiaryContainer = colorResource(R.color.main_disabled),
        onSurface = Color.Black,
        surfaceVariant = colorResource(R.color.main_disabled)
    )

    // Both promo styles share weight and family and differ only in size, 36 sp against 18 sp.
    val promoLargeTextStyle = TextStyle(
        fontSize = 36.sp,
        fontWeight = FontWeight.W500,
        fontFamily = Montserrat
    )
    val promoSmallTextStyle = TextStyle(
        fontSize = 18.sp,
        fontWeight = FontWeight.W500,
        fontFamily = Montserrat
    )

    // Static locals make a changed value recompose the whole content subtree, not just the
    // readers.
    CompositionLocalProvider(
        LocalExtendedTextStyles provides ExtendedTextStyles(
            promoLarge = promoLargeTextStyle,
            promoSmall = promoSmallTextStyle
        ),
        LocalExtendedColors provides ExtendedColors(
            sevenColor = SevenColor,
            courtsColor = CourtsColor,
            sevenCourtsBgColor = SevenCourtsBgColor
        )
    ) {
        MaterialTheme(
            colorScheme = SevenCourtsScheme,
            content = content
        )
    }
}
