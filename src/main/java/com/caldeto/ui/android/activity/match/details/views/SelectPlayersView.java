/*
 * Player picker for the match editor: it inflates a layout with two side labels, two team-name
 * fields and four Compose slots, one per player. setData toggles the second-player slots and the
 * team-name fields from the MatchModel and copies the team names into the fields. It then hands
 * each slot to the injected PlayerSelectionInitiator with the current player, a fixed dummy for
 * that slot and a callback. Each callback writes the chosen Player straight back into the matching
 * MatchModel field, so the model passed in changes in place as the user selects. Team-name edits
 * are not written back here; the fields are public so callers can read them.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;

import com.caldeto.Player;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.views.composeUi.PlayerSelectionInitiator;
import com.caldeto.ui.android.util.LogUtils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.jvm.functions.Function1;

@AndroidEntryPoint
public class SelectPlayersView extends Hilt_SelectPlayersView {
    private static final String TAG = LogUtils.logTag(SelectPlayersView.class);

    @Inject
    PlayerSelectionInitiator playerSelectionInitiator;

    private TextView txtT1;
    private TextView txtT2;

    public EditText txtT1name;
    public EditText txtT2name;

    private ComposeView cmpT1P1;
    private ComposeView cmpT1P2;
    private ComposeView cmpT2P1;
    private ComposeView cmpT2P2;

    /**
     * Java-side callback type for the Kotlin selector. Extending the raw Function1 lets a Java
     * lambda be cast and passed where a Kotlin function is expected, and each lambda returns null
     * because invoke must return an Object.
     */
    public interface OnSelect extends Function1 {
        @Override
        Object invoke (Object t);
    }

    public SelectPlayersView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Each constructor inflates directly, so the child views exist right after construction.
        doInflate(context);
    }
    public SelectPlayersView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate(context);
    }
    public SelectPlayersView(Context context) {
        super(context);
        doInflate(context);
    }

    private void doInflate(Context context) {
        inflate(context, R.layout.view_match_editor_players, this);
        txtT1 =  findViewById(R.id.create_txtT1);
        txtT2 =  findViewById(R.id.create_txtT2);
        txtT1name = findViewById(R.id.create_txtT1name);
        txtT2name = findViewById(R.id.create_txtT2name);

        cmpT1P1 = findViewById(R.id.select_compT1P1);
        cmpT1P2 = findViewById(R.id.select_compT1P2);
        cmpT2P1 = findViewById(R.id.select_compT2P1);
        cmpT2P2 = findViewById(R.id.select_compT2P2);
    }

    public void refreshDoublesVisibility(boolean single) {
        // Singles hide both second-player slots and label the sides as players; doubles show the
        // slots and label the sides as teams.
        int visibility = !single ? VISIBLE : GONE;
        cmpT1P2.setVisibility(visibility);
        cmpT2P2.setVisibility(visibility);

        txtT1.setText( single ? R.string._Player_1: R.string._Team_1);
        txtT2.setText( single ? R.string._Player_2: R.string._Team_2);
    }

    public void refreshTeamsNamesVisibility(boolean visible) {
        int teamNameVisibility = visible ? VISIBLE : GONE;

        txtT1name.setVisibility(teamNameVisibility);
        txtT2name.setVisibility(teamNameVisibility);
    }

    /**
     * Visibility is set from single and isTeamEvent before the slots are set up. All four slots
     * are initialised even in singles, where two of them stay hidden.
     */
    public void setData(MatchModel model) {
        refreshDoublesVisibility(model.single);
        refreshTeamsNamesVisibility(model.isTeamEvent);
        txtT1name.setText(model.t1name);
        txtT2name.setText(model.t2name);


        playerSelectionInitiator.initPlayerSelectionComposable(cmpT1P1, model.t1p1, Player.DUMMY_T1_P1, (OnSelect) (t) -> {
            // The cast is unchecked: the selector must deliver a Player, or this throws a
            // ClassCastException.
            model.t1p1 = (Player) t;
            return null;
        });
        playerSelectionInitiator.initPlayerSelectionComposable(cmpT1P2, model.t1p2, Player.DUMMY_T1_P2, (OnSelect) (t) -> {
            model.t1p2 = (Player) t;
            return null;
        });
        playerSelectionInitiator.initPlayerSelectionComposable(cmpT2P1, model.t2p1, Player.DUMMY_T2_P1, (OnSelect) (t) -> {
            model.t2p1 = (Player) t;
            return null;
        });
        playerSelectionInitiator.initPlayerSelectionComposable(cmpT2P2, model.t2p2, Player.DUMMY_T2_P2, (OnSelect) (t) -> {
            model.t2p2 = (Player) t;
            return null;
        });
    }
}
