package com.caldeto.ui.android.activity.match.details.views.composeUi

/**
 * What the player list shows: the search text and whether the list is re-sorted by first name.
 * Unsorted keeps the service's order, favourites first with the dummy entry on top.
 */
data class ListParameters(
    val searchString: String = "",
    val sorted: Boolean = false
)
