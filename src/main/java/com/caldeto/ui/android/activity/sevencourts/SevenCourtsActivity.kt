/*
 * Shows the ScreenContent composable as the whole screen, and its AndroidEntryPoint annotation
 * with the generated Hilt_ base class lets Hilt inject dependencies.
 */
package com.caldeto.ui.android.activity.sevencourts

import android.os.Bundle

import androidx.activity.compose.setContent

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SevenCourtsActivity() : Hilt_SevenCourtsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ScreenContent()
        }
    }
}
