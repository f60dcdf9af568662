/*
 * Wraps Material 3 Text so a list can mark its selected entry by weight alone, leaving colour,
 * style and alignment to the caller.
 */
package com.caldeto.ui.android.activity.match.details.views.composeUi

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * A single-line text that is shown bold while selected. fontSize is in sp.
 */
@Composable
fun SelectableText(
    text: String,
    color: Color,
    isSelected: Boolean,
    textAlign: TextAlign?,
    fontStyle: FontStyle,
    fontSize: Int
) {
    // maxLines 1 with Text's default clipping cuts long text off; bold is wider, so text that fits
    // unselected can be cut once it is selected.
    Text(
        text = text,
        color = color,
        fontSize = fontSize.sp,
        fontStyle = fontStyle,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
        textAlign = textAlign,
        maxLines = 1
    )
}
