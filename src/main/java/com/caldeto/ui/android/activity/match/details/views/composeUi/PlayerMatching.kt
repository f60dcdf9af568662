/*
 * Word order does not matter: "smi jo" matches "John Smith" because both parts occur in it.
 */
package com.caldeto.ui.android.activity.match.details.views.composeUi

import com.caldeto.Player

/**
 * True when every whitespace-separated word of the pattern occurs, ignoring case, in the player's
 * "first last" name. A blank pattern matches every player; null names count as empty.
 */
fun Player.matchesPattern(pattern: String): Boolean {
    val name = "${firstName.orEmpty()} ${lastName.orEmpty()}"
    // A pattern of only spaces splits into one empty word, which the filter drops.
    return pattern.trim().split(Regex("\\s+"))
        .filter { it.isNotEmpty() }
        .all { name.contains(it, ignoreCase = true) }
}
