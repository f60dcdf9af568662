/*
 * Composable entry points that wrap the promo screen and the promo button in SevenCourtsTheme, so
 * both render under the same theme.
 */
package com.caldeto.ui.android.activity.sevencourts

import androidx.compose.runtime.Composable

import com.caldeto.ui.android.activity.sevencourts.theme.SevenCourtsTheme

/**
 * Content of SevenCourtsActivity.
 */
@Composable
fun ScreenContent() {
    SevenCourtsTheme {
        MyCaldeToApp()
    }
}

/**
 * Content of the promo button in the sliding menu.
 */
@Composable
fun ButtonContent() {
    SevenCourtsTheme {
        SevenCourtsButton()
    }
}

/**
 * The promo page; its view model comes from the hosting activity.
 */
@Composable
fun MyCaldeToApp() {
    SevenCourtsPromo()
}
