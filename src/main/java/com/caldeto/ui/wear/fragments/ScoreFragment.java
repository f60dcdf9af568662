/*
 * Shows a set-and-game scoreboard on the watch and sends point commands to the phone. onCreateView
 * binds the score text views and the three on-screen buttons, picks between the scoreboard and a
 * start-tracking screen from the arguments, clears the board, lets the inherited setup replay a
 * queued message, and then probes the stem keys to build keysHandler. Taps and hardware keys both
 * end in sendCommand, which posts t1_won, t2_won or undo_point on /score/command. The phone's
 * replies, team names and a fixed-width score string, are applied in doProcessMessageEvent, while
 * the ambient callbacks dim the view and disable the buttons, then restore them.
 */
package com.caldeto.ui.wear.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.wear.input.WearableButtons;

import com.caldeto.ui.android.databinding.FragmentScoreBinding;
import com.caldeto.ui.android.databinding.FragmentScoreboardBinding;
import com.caldeto.ui.wear.vibrator.TeMaWearVibrator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * Display the score during the tracking and provide buttons to track points.
 *
 */
@AndroidEntryPoint
public class ScoreFragment extends Hilt_ScoreFragment
        implements AmbientAwareFragment, KeysAwareFragment {

    public static final String FRAGMENT_TAG = "score_fragment";
    /**
     * Argument key read by doUpdateArguments; when the key is absent it reads as false, so the
     * start-tracking screen is shown.
     */
    public static final String IS_TRACKING_ACTIVE = "isTrackingActive";

    private static final String TAG = ScoreFragment.class.getSimpleName();

    /**
     * Set by the members injector; vibrate is called after each accepted score update.
     */
    @Inject TeMaWearVibrator vibrator;

    private TextView txtT1Set1;
    private TextView txtT1Set2;
    private TextView txtT1Set3;
    private TextView txtT1Serve;
    private TextView txtT1Game;
    private TextView txtT2Set1;
    private TextView txtT2Set2;
    private TextView txtT2Set3;
    private TextView txtT2Serve;
    private TextView txtT2Game;

    private Button btnSendT1won;
    private Button btnSendT2won;
    private ImageButton btnSendUndo;

    /**
     * Stem keys probed by checkHardwareButtons; only those the device reports as present take part
     * in key handling.
     */
    private static final List<Integer> HARDWARE_BUTTON_CODES = Arrays.asList(
            KeyEvent.KEYCODE_STEM_1,
            KeyEvent.KEYCODE_STEM_2,
            KeyEvent.KEYCODE_STEM_3
    );
    /**
     * Empty handler whose defaults return false for every key, so key events arriving before
     * onCreateView are left unhandled until checkHardwareButtons replaces it.
     */
    private KeysAwareFragment keysHandler = new KeysAwareFragment() { };
    private View scoreboard;
    private View startTrackingScreen;

    /**
     * Payloads passed to sendCommand by both the on-screen buttons and the hardware keys.
     */
    private static final String CMD_T_1_WON = "t1_won";
    private static final String CMD_T_2_WON = "t2_won";
    private static final String CMD_UNDO_POINT = "undo_point";

    /**
     * Checks what buttons are available on the watch.
     * Sets the correct event handlers for the available buttons.
     */
    private void checkHardwareButtons() {
        // Collects a ButtonInfo for each present stem key; a null from getButtonInfo is taken to
        // mean the key is absent.
        List<WearableButtons.ButtonInfo> availableButtons = new ArrayList<>();
        for (int keycode : HARDWARE_BUTTON_CODES) {
            WearableButtons.ButtonInfo buttonInfo = WearableButtons.getButtonInfo(requireActivity(), keycode);
            if (buttonInfo != null) {
                Log.d(TAG, String.format("Button position for keycode %d: x = %f, y = %f",
                        keycode, buttonInfo.getX(), buttonInfo.getY()));
                availableButtons.add(buttonInfo);
            } else {
                Log.d(TAG, String.format("Button with keycode %d is absent", keycode));
            }
        }

        // The handler chosen depends only on how many stem keys are present: none, exactly one, or
        // two or more.
        if ( availableButtons.size() == 0 ) {
            keysHandler = new KeysAwareFragment() {
                // No custom handling for keyboard events has been added.
                // The fragment will use default handling.
            };
        } else if (availableButtons.size() == 1) {
            // With a single button available, it is used to undo the last point.
            int undoKeycode = availableButtons.get(0).getKeycode();
            keysHandler = new KeysAwareFragment() {
                @Override
                public boolean onKeyUp(int keyCode, KeyEvent event) {
                    // Acting on key up means a held key sends undo once, not once per repeated
                    // key-down.
                    if (keyCode == undoKeycode) {
                        sendCommand(CMD_UNDO_POINT);
                        return true;
                    } else
                        return false;
                }
            };
        } else {
            // The topmost button tracks points for team 1, the bottommost one for team 2,
            // a long press on either of them undoes the last point.
            availableButtons.sort(
                    (buttonInfo1, buttonInfo2) -> Math.round(buttonInfo1.getY() - buttonInfo2.getY()));
            // After the ascending-Y sort, index 0 is the topmost button and the last index the
            // bottommost, since screen Y grows downward. Example: stems at y=40, 180 and 320 give
            // team 1 the y=40 key and team 2 the y=320 key; the middle key matches neither and
            // stays unhandled.
            int t1Keycode = availableButtons.get(0).getKeycode();
            int t2Keycode = availableButtons.get(availableButtons.size()-1).getKeycode();
            keysHandler = new KeysAwareFragment() {
                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event) {
                    if ((keyCode == t1Keycode) || (keyCode == t2Keycode)) {
                        // startTracking together with returning true is what makes the framework
                        // deliver onKeyLongPress for a held key.
                        event.startTracking();
                        return true;
                    } else
                        return false;
                }

                @Override
                public boolean onKeyUp(int keyCode, KeyEvent event) {
                    // A canceled key-up, such as the one that can follow a long press, is ignored
                    // so that an undo does not also score a point.
                    if (event.isCanceled())
                        return false;

                    if (keyCode == t1Keycode) {
                        sendCommand(CMD_T_1_WON);
                        return true;
                    } else if (keyCode == t2Keycode) {
                        sendCommand(CMD_T_2_WON);
                        return true;
                    } else
                        return false;
                }

                @Override
                public boolean onKeyLongPress(int keyCode, KeyEvent event) {
                    // Holding either scoring key sends undo_point, whichever team that key belongs
                    // to.
                    if ((keyCode == t1Keycode) || (keyCode == t2Keycode)) {
                        sendCommand(CMD_UNDO_POINT);
                        return true;
                    } else
                        return false;
                }
            };
        }
    }

    /** Clears the score data from the screen. */
    private void resetScoreboard() {
        txtT1Set1.setText("");
        txtT1Set2.setText("");
        txtT1Set3.setText("");
        txtT1Serve.setText("");
        txtT1Game.setText("");
        txtT2Set1.setText("");
        txtT2Set2.setText("");
        txtT2Set3.setText("");
        txtT2Serve.setText("");
        txtT2Game.setText("");
        // The team name buttons are cleared too; only /t1name and /t2name messages fill them
        // again.
        btnSendT1won.setText("");
        btnSendT2won.setText("");
    }

    /**
     * Sends the command to track point.
     * @param command Command indicating which player has won the point or undo the last action.
     *                Use one of CMD_ commands.
     */
    private void sendCommand(String command) {
        Log.d(TAG, "sendCommand: " + command);
        // The command string becomes the message data; the path is the same for all three
        // commands.
        send("/score/command", command);
    }

    @Override
    protected void doProcessMessageEvent(String path, String data) {
        Log.d(TAG, "doProcessMessageEvent: " + path + " " + data);
        // Paths not listed here fall through with no effect.
        switch (path) {
            case "/t1name":
                btnSendT1won.setText(data);
                break;

            case "/t2name":
                btnSendT2won.setText(data);
                break;

            case "/score/current":
                // Only a string of exactly 12 characters counts as a score. Example: 641015360030
                // gives team 1 sets 6, 4, 1, serve 0, game 15 and team 2 sets 3, 6, 0, serve 0,
                // game 30. Any other length, empty included, is shown as a toast and the board is
                // cleared.
                if(data.length() == 12) {
                    // The data line is fixed length and consists of the following:
                    // For team 1:
                    // 0 - Set 1
                    // 1 - Set 2
                    // 2 - Set 3
                    // 3 - Serve
                    // 4-5 - Game
                    // for team 2 the same.
                    txtT1Set1.setText(data.substring(0, 1));
                    txtT1Set2.setText(data.substring(1, 2));
                    txtT1Set3.setText(data.substring(2, 3));
                    txtT1Serve.setText(data.substring(3, 4));
                    txtT1Game.setText(data.substring(4, 6));

                    txtT2Set1.setText(data.substring(6, 7));
                    txtT2Set2.setText(data.substring(7, 8));
                    txtT2Set3.setText(data.substring(8, 9));
                    txtT2Serve.setText(data.substring(9, 10));
                    txtT2Game.setText(data.substring(10, 12));
                    // Vibrates only for a well-formed score, not in the toast case.
                    vibrator.vibrate();
                } else {
                    // requireActivity throws if the fragment is no longer attached when the
                    // message is processed.
                    Toast.makeText(requireActivity(), data, Toast.LENGTH_LONG).show();
                    resetScoreboard();
                }
                break;
        }
    }

    @Override
    protected void doUpdateArguments(Bundle arguments) {
        // Either branch leaves exactly one of the two screens visible. Needs onCreateView to have
        // run, since both views are assigned there.
        if (arguments.getBoolean(IS_TRACKING_ACTIVE)) {
            scoreboard.setVisibility(View.VISIBLE);
            startTrackingScreen.setVisibility(View.GONE);
        } else {
            scoreboard.setVisibility(View.GONE);
            startTrackingScreen.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void enterAmbient() {
        // Ambient look: gray text with antialiasing off, dark gray team buttons, undo hidden and
        // all three buttons disabled. exitAmbient restores green text, light gray buttons and
        // enabled buttons. Both methods need the views from onCreateView.
        txtT1Set1.setTextColor(Color.GRAY);
        txtT1Set2.setTextColor(Color.GRAY);
        txtT1Set3.setTextColor(Color.GRAY);
        txtT1Serve.setTextColor(Color.GRAY);
        txtT1Game.setTextColor(Color.GRAY);
        txtT2Set1.setTextColor(Color.GRAY);
        txtT2Set2.setTextColor(Color.GRAY);
        txtT2Set3.setTextColor(Color.GRAY);
        txtT2Serve.setTextColor(Color.GRAY);
        txtT2Game.setTextColor(Color.GRAY);

        txtT1Set1.getPaint().setAntiAlias(false);
        txtT1Set2.getPaint().setAntiAlias(false);
        txtT1Set3.getPaint().setAntiAlias(false);
        txtT1Serve.getPaint().setAntiAlias(false);
        txtT1Game.getPaint().setAntiAlias(false);
        txtT2Set1.getPaint().setAntiAlias(false);
        txtT2Set2.getPaint().setAntiAlias(false);
        txtT2Set3.getPaint().setAntiAlias(false);
        txtT2Serve.getPaint().setAntiAlias(false);
        txtT2Game.getPaint().setAntiAlias(false);

        btnSendT1won.setTextColor(Color.DKGRAY);
        btnSendT1won.getPaint().setAntiAlias(false);
        btnSendT2won.setTextColor(Color.DKGRAY);
        btnSendT2won.getPaint().setAntiAlias(false);

        btnSendUndo.setVisibility(View.INVISIBLE);

        // Disabling blocks taps only; hardware keys still go through keysHandler, which neither
        // ambient method changes.
        btnSendT1won.setEnabled(false);
        btnSendT2won.setEnabled(false);
        btnSendUndo.setEnabled(false);
    }

    @Override
    public void exitAmbient() {
        txtT1Set1.setTextColor(Color.GREEN);
        txtT1Set2.setTextColor(Color.GREEN);
        txtT1Set3.setTextColor(Color.GREEN);
        txtT1Serve.setTextColor(Color.GREEN);
        txtT1Game.setTextColor(Color.GREEN);
        txtT2Set1.setTextColor(Color.GREEN);
        txtT2Set2.setTextColor(Color.GREEN);
        txtT2Set3.setTextColor(Color.GREEN);
        txtT2Serve.setTextColor(Color.GREEN);
        txtT2Game.setTextColor(Color.GREEN);

        txtT1Set1.getPaint().setAntiAlias(true);
        txtT1Set2.getPaint().setAntiAlias(true);
        txtT1Set3.getPaint().setAntiAlias(true);
        txtT1Serve.getPaint().setAntiAlias(true);
        txtT1Game.getPaint().setAntiAlias(true);
        txtT2Set1.getPaint().setAntiAlias(true);
        txtT2Set2.getPaint().setAntiAlias(true);
        txtT2Set3.getPaint().setAntiAlias(true);
        txtT2Serve.getPaint().setAntiAlias(true);
        txtT2Game.getPaint().setAntiAlias(true);

        btnSendT1won.setTextColor(Color.LTGRAY);
        btnSendT1won.getPaint().setAntiAlias(true);
        btnSendT2won.setTextColor(Color.LTGRAY);
        btnSendT2won.getPaint().setAntiAlias(true);

        btnSendUndo.setVisibility(View.VISIBLE);

        btnSendT1won.setEnabled(true);
        btnSendT2won.setEnabled(true);
        btnSendUndo.setEnabled(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        FragmentScoreBinding binding = FragmentScoreBinding.inflate(inflater, container, false);

        // The score widgets and buttons live in the nested scoreboard binding. They are kept in
        // fields because the message, ambient and key callbacks use them after this method
        // returns.
        FragmentScoreboardBinding scoreboardBinding = binding.viewScoreboard;
        txtT1Set1 = scoreboardBinding.txtT1Set1;
        txtT1Set2 = scoreboardBinding.txtT1Set2;
        txtT1Set3 = scoreboardBinding.txtT1Set3;
        txtT1Serve = scoreboardBinding.txtT1Serve;
        txtT1Game = scoreboardBinding.txtT1Game;
        txtT2Set1 = scoreboardBinding.txtT2Set1;
        txtT2Set2 = scoreboardBinding.txtT2Set2;
        txtT2Set3 = scoreboardBinding.txtT2Set3;
        txtT2Serve = scoreboardBinding.txtT2Serve;
        txtT2Game = scoreboardBinding.txtT2Game;

        btnSendT1won = scoreboardBinding.btnSendT1WonPoint;
        btnSendUndo = scoreboardBinding.btnSendUndoPoint;
        btnSendT2won = scoreboardBinding.btnSendT2WonPoint;

        btnSendT1won.setOnClickListener(
                v -> sendCommand(CMD_T_1_WON)
        );

        btnSendT2won.setOnClickListener(
                v -> sendCommand(CMD_T_2_WON)
        );

        btnSendUndo.setOnClickListener(
                v -> sendCommand(CMD_UNDO_POINT)
        );

        scoreboard = binding.viewScoreboard.scoreboard;
        startTrackingScreen = binding.viewStartTracking.startTracking;
        @Nullable Bundle arguments = getArguments();
        // A missing arguments bundle is replaced by an empty one, so doUpdateArguments never
        // receives null.
        doUpdateArguments(arguments != null ? arguments : new Bundle());

        // The board is cleared before a pending message is replayed, so the replay stays shown.
        resetScoreboard();
        super.onCreateViewFinished();

        // The key handler is rebuilt each time the view is created, so keysHandler matches the
        // stem keys the device reports.
        checkHardwareButtons();

        return binding.getRoot();
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // All three key callbacks forward to the handler installed by checkHardwareButtons; a
        // false return leaves the event to default handling.
        return keysHandler.onKeyDown(keycode, event);
    }

    @Override
    public boolean onKeyUp(int keycode, KeyEvent event) {
        return keysHandler.onKeyUp(keycode, event);
    }

    @Override
    public boolean onKeyLongPress(int keycode, KeyEvent event) {
        return keysHandler.onKeyLongPress(keycode, event);
    }

}
