/*
 * Bridges a View screen to the Compose picker: each call reads the premium state, clears any
 * earlier composition of the view and sets new content that reports choices through onSelect.
 */
package com.caldeto.ui.android.activity.match.details.views.composeUi

import androidx.compose.ui.platform.ComposeView

import com.caldeto.Player
import com.caldeto.billing.BillingDataRepository
import com.caldeto.services.player.IPlayerService
import com.caldeto.ui.android.activity.sevencourts.theme.SevenCourtsTheme

import javax.inject.Inject

/**
 * Puts a player picker into a ComposeView of a View-based screen. Search in the picker needs an
 * active premium subscription, read when the picker is set up.
 */
class PlayerSelectionInitiator @Inject constructor(
    private val billingDataRepository: BillingDataRepository,
    private val playerService: IPlayerService
) {

    /**
     * Each call starts a fresh picker showing player, or dummy when player is null; onSelect
     * receives every player chosen or created in it.
     */
    fun initPlayerSelectionComposable(
        composeView: ComposeView,
        player: Player?,
        dummy: Player,
        onSelect: (Player) -> Unit
    ) {
        // Read once per call, so a subscription bought later enables search only after this is
        // called again.
        val hasPremium = billingDataRepository.hasActivePremiumSubscription()
        // The view drops its composition when it leaves the window (a pager page going off
        // screen); composed again, the picker starts from the player chosen last.
        var current = player
        // Drops the state of an earlier picker in this view, which wrote into another model.
        composeView.disposeComposition()
        composeView.setContent {
            SevenCourtsTheme {
                // current is a plain captured variable, not Compose state, so updating it causes
                // no recomposition; it is read only when the content is composed again.
                PlayerSelection(
                    player = current,
                    dummy = dummy,
                    hasPremium = hasPremium,
                    playerService = playerService,
                    onSelect = { chosen ->
                        current = chosen
                        onSelect(chosen)
                    }
                )
            }
        }
    }
}
