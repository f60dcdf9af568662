/*
 * Compose helpers that put the button composable into a ComposeView and open a URI, logging
 * failures instead of throwing; composePlayerSelectDialogue has an empty body.
 */
package com.caldeto.ui.android.activity.sevencourts

import android.util.Log

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.UriHandler

fun composeSevenCourtsButton(composeView: ComposeView) {
    composeView.setContent {
        ButtonContent()
    }
}

fun navigateToUri(uriHandler: UriHandler, uri: String) {
    try {
        uriHandler.openUri(uri)
    } catch (exception: Exception){
        // Nothing is logged when the exception has no localized message.
        exception.localizedMessage?.let { Log.e("7\u0421 WEB ERROR", it) }
    }
}

fun composePlayerSelectDialogue() {

}
