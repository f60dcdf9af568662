/*
 * Backs a Compose screen for picking a player and creating one, exposing read-only state flows for
 * the UI over private mutable ones. Opening the picker loads the stored players with a dummy entry
 * first. filteredPlayers merges that list with the search and sort settings to produce what the
 * dialog shows. Saving a new player creates it through the service, selects it, reloads the list,
 * closes both dialogues, clears the name fields and then reports it through onSelect. Picking a
 * player with onSelectPlayer only changes the selection and does not call onSelect.
 */
package com.caldeto.ui.android.activity.match.details.views.composeUi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.caldeto.Player
import com.caldeto.services.player.IPlayerService
import com.caldeto.services.player.PlayerEnumerationEntry

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.stateIn

class PlayerSelectionViewModel(val playerService: IPlayerService,
                               val initiallySelectedPlayer: Player?,
                               val dummy: Player?,
                               val onSelect: (Player) -> Unit)
    : ViewModel() {

    private val _showDialogue = MutableStateFlow(false)
    val showDialogue = _showDialogue.asStateFlow()
    private val _showNewPlayerDialogue = MutableStateFlow(false)
    val showNewPlayerDialogue = _showNewPlayerDialogue.asStateFlow()
    private val _listParameters = MutableStateFlow(ListParameters())
    val listParameters: StateFlow<ListParameters> = _listParameters.asStateFlow()
    private val _selectedPlayer = MutableStateFlow(Player())
    val selectedPlayer = _selectedPlayer.asStateFlow()
    private val _newPlayerFirstName = MutableStateFlow("")
    val newPlayerFirstName = _newPlayerFirstName.asStateFlow()
    private val _newPlayerLastName = MutableStateFlow("")
    val newPlayerLastName = _newPlayerLastName.asStateFlow()
    private val _newPlayerFavorite = MutableStateFlow(false)
    val newPlayerFavorite = _newPlayerFavorite.asStateFlow()
    /**
     * True when either name field has non-whitespace text, so a first name of "" with a last name
     * of "Ng" counts as specified.
     */
    val newPlayerNameSpecified: Boolean get() = newPlayerFirstName.value.isNotBlank() || newPlayerLastName.value.isNotBlank()
    private val _newPlayer = MutableStateFlow<Player?>(null)
    private val _players = MutableStateFlow<List<PlayerEnumerationEntry>>(listOf())
    /**
     * Only search and sort changes wait for 200 ms without further input before the list is
     * recomputed; a new player list is applied at once. Until the first result arrives the
     * unfiltered list is shown. The upstream keeps running for 5 seconds after the last collector
     * stops.
     */
    @OptIn(FlowPreview::class)
    val filteredPlayers = combine(listParameters.debounce(200), _players) { parameters, players ->
        val sortedPlayers =
            if (parameters.sorted)
                // The dummy entry is sorted along with the stored players, so it is not kept first
                // when sorting is on.
                players.sortedBy { it.player.firstName }
            else
                players

        if (parameters.searchString.isBlank()) {
            sortedPlayers
        } else {
            // The dummy entry is hidden while a search is active
            sortedPlayers
                .filter {
                    it.player.matchesPattern(parameters.searchString) && it.player != dummy
                }
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), _players.value)

    /**
     * The initial selection is the passed player if there is one, otherwise the dummy, otherwise
     * the blank Player() the flow was created with.
     */
    init {
        if (initiallySelectedPlayer != null) {
            _selectedPlayer.value = initiallySelectedPlayer
        } else if (dummy != null) {
            _selectedPlayer.value = dummy
        }
    }

    fun onSelectPlayer(player: Player) {
        _selectedPlayer.value = player
    }

    fun onSearchStringChange(searchString: String) {
        _listParameters.value = _listParameters.value.copy(searchString = searchString)
    }

    /**
     * The list is fetched again each time the picker opens, so it shows the service's players as
     * of that moment.
     */
    fun toggleDialogue() {
        _showDialogue.value = !showDialogue.value
        if (_showDialogue.value) {
            _players.value = getPlayerListWithDummy()
        }
    }

    /**
     * Opening the new-player dialogue closes the picker; closing it does not reopen the picker.
     */
    fun toggleNewPlayerDialogue() {
        _showNewPlayerDialogue.value = !showNewPlayerDialogue.value
        if (showNewPlayerDialogue.value) {
            _showDialogue.value = false
        }
    }

    fun toggleNewPlayerFavorite(favorite: Boolean) {
        _newPlayerFavorite.value = favorite
    }

    fun onFirstNameChange(firstName: String) {
        _newPlayerFirstName.value = firstName
    }

    fun onLastNameChange(lastName: String) {
        _newPlayerLastName.value = lastName
    }

    /**
     * get() blocks the calling thread until the service answers. A null result leaves the
     * dialogues, the fields and the selection unchanged.
     */
    fun onSaveNewPlayer() {
        val newPlayer = Player(newPlayerFirstName.value, newPlayerLastName.value)
        newPlayer.favorite = _newPlayerFavorite.value
        _newPlayer.value = playerService.create(newPlayer).get()
        if (_newPlayer.value != null) {
            _selectedPlayer.value = _newPlayer.value!!
            _players.value = getPlayerListWithDummy()
            _showNewPlayerDialogue.value = false
            _showDialogue.value = false
            _newPlayerLastName.value = ""
            _newPlayerFirstName.value = ""
            _newPlayer.value = null
            // Runs last, after the state reset, and passes the newly created player.
            onSelect(selectedPlayer.value)
        }
    }

    // Dummy entry first, followed by all stored players
    private fun getPlayerListWithDummy(): List<PlayerEnumerationEntry> {
        // get() blocks until the enumeration finishes.
        return listOf(PlayerEnumerationEntry(dummy)) + playerService.enumerate().get()
    }
}
