/*
 * Compose UI for choosing a player: a text field shows the selected player's name, a tap opens a
 * searchable list dialog, and a button in that dialog opens a second dialog for creating a player.
 * SelectionField owns a PlayerSelectionViewModel and collects its flows into local values. It
 * passes those values and the model's methods down to the two dialogs, which hold no state of
 * their own. The show flags, the search string and the new-player fields all live in the model, so
 * each change goes out through a callback and comes back as recomposed input. Search is enabled
 * only when hasPremium is true.
 */
package com.caldeto.ui.android.activity.match.details.views.composeUi

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import coil.ImageLoader
import coil.decode.SvgDecoder
import com.caldeto.Player
import com.caldeto.services.player.IPlayerService
import com.caldeto.services.player.PlayerEnumerationEntry
import com.caldeto.ui.android.R
import com.caldeto.ui.android.activity.sevencourts.theme.SevenCourtsTheme

/**
 * Wraps SelectionField with readOnly set to true and an empty label. The field then refuses
 * typing, and a player can only be chosen through the list dialog it opens; each choice is
 * forwarded to onSelect.
 */
@Composable
fun PlayerSelection(
    player: Player?,
    dummy: Player,
    hasPremium: Boolean,
    playerService: IPlayerService,
    onSelect: (Player) -> Unit
) {
    // Fills the available width but only as much height as the single-line field needs.
    val modifier = Modifier
        .fillMaxWidth()
        .wrapContentHeight()
    SelectionField(
        player = player,
        hasPremium = hasPremium,
        dummy = dummy,
        readOnly = true,
        label = "",
        playerService = playerService,
        onSelect = onSelect,
        modifier = modifier
    )
}


/**
 * Stateless list dialog: the search text, the filtered list and the highlighted player all come
 * from parameters. The caller must recompose with a new filteredPlayers after onSearchStringChange
 * for the list to change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlayerSelectionDialogue(
    selectedPlayer: Player,
    hasPremium: Boolean,
    filteredPlayers: List<PlayerEnumerationEntry>,
    listParameters: ListParameters,
    onSelect: (Player) -> Unit,
    toggleNewPlayerDialogue: () -> Unit,
    onSearchStringChange: (String) -> Unit,
    onDismissDialogue: () -> Unit,
) {
    val context = LocalContext.current
    // Builds a Coil image loader with an SVG decoder from the current context. It is rebuilt on
    // every recomposition of this function, because it is not wrapped in remember.
    val imageLoader = ImageLoader.Builder(context)
        .components { add(SvgDecoder.Factory()) }
        .build()

    // Both the back button and a tap outside the dialog call onDismissDialogue, the same callback
    // a list entry calls before selecting.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = true
    )

    Dialog(
        onDismissRequest = onDismissDialogue,
        properties = dialogProperties
    ) {

        // The scaffold takes 90 percent of the dialog window's height. The floating button on it
        // calls toggleNewPlayerDialogue, which opens the create-player form.
        Scaffold(
            modifier = Modifier
                .fillMaxHeight(0.9F),
            floatingActionButton = {
                FloatingActionButton(
                    onClick = toggleNewPlayerDialogue
                )
                {
                    Icon(
                        painter = painterResource(id = R.drawable.player_add_icon),
                        contentDescription = "Add New Player",
                        tint = LocalContentColor.current,
                        modifier = Modifier
                            .wrapContentSize(align = Alignment.Center)
                            .padding(10.dp)
                            .height(60.dp)
                            .width(60.dp)
                    )
                }
            },

            content =
            { innerPadding ->
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxHeight()
                        .background(Color.White)
                        .padding(innerPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp)
                    ) {
                        // The search box is disabled without premium, so onSearchStringChange is
                        // never called and the list stays unfiltered. In that case the placeholder
                        // changes to the premium notice and a grey lock icon is shown as the
                        // trailing icon.
                        OutlinedTextField(
                            value = listParameters.searchString,
                            onValueChange = {
                                onSearchStringChange(it)
                            },
                            modifier = Modifier
                                .fillMaxWidth(),

                            enabled = hasPremium,
                            placeholder = {
                                Text(
                                    if (hasPremium)
                                        stringResource(R.string.search)
                                    else
                                        stringResource(R.string.search_available_in_premium)
                                )
                            },
                            trailingIcon = {
                                if (!hasPremium) {
                                    Icon(
                                        imageVector = Icons.Outlined.Lock,
                                        contentDescription = "Premium feature",
                                        tint = Color.LightGray
                                    )
                                }
                            }
                        )
                    }

                    Spacer(Modifier.height(12.dp))
                    // weight(1f) gives the list whatever height the search row and spacer leave in
                    // the column, so the list scrolls inside the dialog instead of pushing it
                    // taller.
                    LazyColumn(
                        modifier = Modifier
                            .weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Entries are keyed by player id, so the ids in filteredPlayers must be
                        // unique; LazyColumn throws when a key is repeated. A tap on an entry
                        // first calls onDismissDialogue and then onSelect with that entry's
                        // player.
                        items(
                            filteredPlayers,
                            key = { playerEnumerationEntry -> playerEnumerationEntry.player.id }
                        )
                        { entry ->
                            TextButton(
                                onClick =
                                { onDismissDialogue(); onSelect(entry.player) }
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = Modifier
                                        .wrapContentHeight()
                                        .padding(horizontal = 8.dp),
                                    horizontalArrangement = Arrangement.Start
                                ) {
                                    Spacer(modifier = Modifier.padding(5.dp))
                                    // The name is the first and last name joined by one space, so
                                    // "Ann" and "Lee" give "Ann Lee". An entry is highlighted when
                                    // its id equals the selected player's id.
                                    SelectableText(
                                        text =
                                        "${entry.player.firstName} ${entry.player.lastName}",
                                        color = Color.Black,
                                        isSelected = entry.player.id.equals(selectedPlayer.id),
                                        textAlign = null,
                                        fontStyle = FontStyle.Normal,
                                        fontSize = 20
                                    )
                                }
                            }
                        }
                    }
                }
            }
        )
    }
}

/**
 * Stateless form for a new player. The names, the favorite flag and whether saving is allowed all
 * come from the caller, and every edit is reported back through a callback.
 */
@Composable
fun NewPlayerDialogue(
    newPlayerFirstName: String,
    newPlayerLastName: String,
    isFavorite: Boolean,
    canSave: Boolean,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onDismissDialogue: () -> Unit,
    onSaveNewPlayer: () -> Unit,
    toggleNewPlayerFavorite: (Boolean) -> Unit,
) {
    // A tap outside the form does not close it, so names already typed are not lost by a stray
    // touch. The back button still calls onDismissDialogue.
    val dialogProperties = DialogProperties(
        dismissOnBackPress = true,
        dismissOnClickOutside = false
    )

    Dialog(
        onDismissRequest = onDismissDialogue,
        properties = dialogProperties
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(
                        color = Color.White
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                Text(
                    stringResource(R.string.me_Create_player),
                    modifier = Modifier
                        .padding(12.dp),
                    style = MaterialTheme.typography.titleLarge
                )
            }
            // One colour set serves both name fields: half-transparent secondaryContainer whether
            // the field is focused, unfocused or disabled.
            val textField = TextFieldDefaults.colors(
                focusedContainerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5F),
                unfocusedContainerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5F),
                disabledContainerColor = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = 0.5F)
            )

            TextField(
                value = newPlayerFirstName,
                onValueChange = onFirstNameChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                label = { Text("First name") },
                singleLine = true,
                colors = textField
            )
            TextField(
                value = newPlayerLastName,
                onValueChange = onLastNameChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.dp),
                label = { Text("Last name") },
                singleLine = true,
                colors = textField
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The checkbox passes its new checked value straight to toggleNewPlayerFavorite.
                Checkbox(
                    checked = isFavorite,
                    onCheckedChange = toggleNewPlayerFavorite,
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 8.dp),
                )
                // The label also toggles the favorite flag. clickable supplies no value, so it
                // sends the inverse of the current isFavorite, which matches what a tap on the
                // checkbox would report.
                Text(
                    stringResource(R.string.pvMenuOpt_Favorite),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            toggleNewPlayerFavorite(
                                !isFavorite
                            )
                        }
                )
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // Save stays disabled until canSave is true. SelectionField fills canSave from the
                // model's newPlayerNameSpecified.
                Button(
                    onClick =
                    onSaveNewPlayer,
                    modifier = Modifier.padding(8.dp),
                    enabled = canSave,
                    shape = RectangleShape,
                )
                { Text(stringResource(R.string.save)) }

            }
        }
    }
}


/**
 * Hosts the model and the two dialogs and draws the field itself. Dialog visibility, the search
 * string and the new-player fields are kept in the model rather than in composable state.
 */
@Composable
fun SelectionField(
    modifier: Modifier,
    player: Player?,
    hasPremium: Boolean,
    dummy: Player,
    readOnly: Boolean = false,
    label: String = "",
    onValueChange: (String) -> Unit = {},
    playerService: IPlayerService,
    onSelect: (Player) -> Unit
) {
    // remember has no keys, so the model is built once for this place in the composition.
    // Different values of player, dummy, playerService or onSelect passed on later recompositions
    // do not reach the model.
    val model = remember { PlayerSelectionViewModel(playerService, player, dummy, onSelect) }
    // Each collectAsState turns a model flow into Compose state, so a new value from the model
    // recomposes this function and the dialogs built below.
    val showDialogue by model.showDialogue.collectAsState()
    val showNewPlayerDialogue by model.showNewPlayerDialogue.collectAsState()
    val selectedPlayer by model.selectedPlayer.collectAsState()
    val listParameters by model.listParameters.collectAsState()
    val filteredPlayers by model.filteredPlayers.collectAsState()

    val newPlayerFirstName by model.newPlayerFirstName.collectAsState()
    val newPlayerLastName by model.newPlayerLastName.collectAsState()
    val newPlayerFavorite by model.newPlayerFavorite.collectAsState()
    // Read as a plain property without collectAsState, unlike the flows above. Its value is taken
    // whenever this function recomposes.
    val newPlayerFirstNameSpecified = model.newPlayerNameSpecified

    // The two dialogs are driven by separate flags, so the create-player form can be on screen
    // while the list dialog is still open.
    if (showNewPlayerDialogue) {
        NewPlayerDialogue(
            newPlayerFirstName = newPlayerFirstName,
            newPlayerLastName = newPlayerLastName,
            onFirstNameChange = model::onFirstNameChange,
            onLastNameChange = model::onLastNameChange,
            isFavorite = newPlayerFavorite,
            onDismissDialogue = model::toggleNewPlayerDialogue,
            onSaveNewPlayer = model::onSaveNewPlayer,
            canSave = newPlayerFirstNameSpecified,
            toggleNewPlayerFavorite = model::toggleNewPlayerFavorite,
        )
    }

    if (showDialogue) {
        // A selection in the list first updates the model through onSelectPlayer and then calls
        // the caller's onSelect. Because the dialog itself calls onDismissDialogue before
        // onSelect, one tap runs toggleDialogue, then onSelectPlayer, then the caller's onSelect.
        PlayerSelectionDialogue(
            selectedPlayer = selectedPlayer,
            hasPremium = hasPremium,
            filteredPlayers = filteredPlayers,
            listParameters = listParameters,
            onSelect = { player: Player -> model.onSelectPlayer(player); onSelect(player) },
            toggleNewPlayerDialogue = model::toggleNewPlayerDialogue,
            onSearchStringChange = model::onSearchStringChange,
            onDismissDialogue = model::toggleDialogue
        )
    }

    // This shadows the modifier parameter and adds a click handler that toggles the list dialog,
    // so a tap anywhere on the field opens or closes it.
    val modifier = modifier.then(
        Modifier.clickable(onClick = model::toggleDialogue)
    )

    // The field shows the selected player's first and last name. When readOnly is true, enabled is
    // false as well, so typing is blocked and onValueChange, an empty lambda by default, is not
    // called. Text and container colours are the same in the focused, unfocused and disabled
    // states, so the disabled field looks like an active one.
    TextField(
        value = "${selectedPlayer.firstName} ${selectedPlayer.lastName}",
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = !readOnly,
        readOnly = readOnly,
        placeholder = { Text(label) },
        trailingIcon = {
            IconButton(onClick = model::toggleDialogue) {
                // A 20 dp dropdown icon tinted with the current content colour. Its IconButton
                // toggles the same dialog as a tap on the field.
                Icon(
                    painter = painterResource(id = R.drawable.dropdown),
                    contentDescription = "dropdown",
                    tint = LocalContentColor.current,
                    modifier = Modifier
                        .wrapContentSize(align = Alignment.Center)
                        .height(20.dp)
                        .width(20.dp)
                )
            }
        },
        singleLine = true,
        colors = TextFieldDefaults.colors(
            focusedTextColor = Color.Black,
            unfocusedTextColor = Color.Black,
            disabledTextColor = Color.Black,
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            disabledContainerColor = Color.White
        )
    )
}


/**
 * The preview draws only SevenCourtsTheme with nothing inside it.
 */
@Preview(showBackground = false)
@Composable
fun SearchTextFieldPreview() {
    SevenCourtsTheme {
    }
}
