/*
 * Watch screen that shows a two-team score sent from the phone and sends point and undo commands
 * back. onCreateView binds every view, applies the arguments that choose between the scoreboard
 * and the start-tracking prompt, blanks the scores, calls onReady, then maps the hardware buttons.
 * Touch buttons and hardware keys both end in sendCommand, while onPhoneMessage writes incoming
 * team names and score strings into the views. onInstalled and onNotInstalled switch the touch
 * controls between a live look and a greyed, disabled one.
 */
package com.caldeto.ui.wear.score;

import a.a.b.l.b_2;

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

import com.caldeto.ui.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScoreFragment extends PhoneBridgeFragment implements InstallListener, KeyEventListener {
    private static final String TAG2 = ScoreFragment.class.getSimpleName();

    /**
     * Candidate stem keys, probed in this order by setUpKeyHandler; because the sort there is
     * stable, this order also decides between buttons whose positions compare equal.
     */
    private static final List<Integer> buttonKeyCodes = Arrays.asList(
            KeyEvent.KEYCODE_STEM_1,
            KeyEvent.KEYCODE_STEM_2,
            KeyEvent.KEYCODE_STEM_3);
    private TextView t1Set1;
    private TextView t1Set2;
    private TextView t1Set3;
    private TextView t1Serve;
    private TextView t1Game;
    private TextView t2Set1;
    private TextView t2Set2;
    private TextView t2Set3;
    private TextView t2Serve;
    private TextView t2Game;
    private Button t1WonButton;
    private ImageButton undoButton;
    private Button t2WonButton;
    private View scoreboardView;
    private View startTrackingView;
    /**
     * Target of the three key callbacks. It starts as an empty listener so keys pressed before
     * setUpKeyHandler runs reach the interface defaults, and it is replaced whole rather than
     * changed in place.
     */
    private KeyEventListener keyHandler = new KeyEventListener() {};

    private void onT1WonClicked(View view) {
        sendCommand("t1_won");
    }

    private void onT2WonClicked(View view) {
        sendCommand("t2_won");
    }

    private void onUndoClicked(View view) {
        sendCommand("undo_point");
    }

    /**
     * Empties every score text and both team-name buttons but leaves colours, enabled state and
     * visibility alone.
     */
    private void clearScores() {
        t1Set1.setText("");
        t1Set2.setText("");
        t1Set3.setText("");
        t1Serve.setText("");
        t1Game.setText("");
        t2Set1.setText("");
        t2Set2.setText("");
        t2Set3.setText("");
        t2Serve.setText("");
        t2Game.setText("");
        t1WonButton.setText("");
        t2WonButton.setText("");
    }

    /**
     * All three commands share one path and differ only in the payload string.
     */
    private void sendCommand(String data) {
        sendToPhone("/score/command", data);
    }

    // Maps the watch's hardware buttons to score commands: with one button it undoes,
    // with several the topmost scores for team 1, the bottommost for team 2, and a long press undoes.
    private void setUpKeyHandler() {
        // Holds only the buttons for which b_2.a returned non-null, so the size checked below
        // counts the buttons found, from zero to three.
        List<b_2.a_2> pos = new ArrayList<>();
        for (int keyCode : buttonKeyCodes) {
            b_2.a_2 p = b_2.a(c1(), keyCode);
            if (p != null) {
                Log.d(TAG2, "Button position for keycode " + keyCode + ": x = " + p.b() + ", y = " + p.c());
                pos.add(p);
            } else {
                Log.d(TAG2, "Button with keycode " + keyCode + " is absent");
            }
        }
        // No buttons: go back to the empty listener, which also drops any handler set by an
        // earlier call.
        if (pos.size() == 0) {
            keyHandler = new KeyEventListener() {};
        } else if (pos.size() == 1) {
            // Single button: undo fires on release, with no long-press handling.
            final int undoKeyCode = pos.get(0).a();
            keyHandler = new KeyEventListener() {
                @Override
                public boolean onKeyUp(int keyCode, KeyEvent event) {
                    if (keyCode == undoKeyCode) {
                        sendCommand("undo_point");
                        return true;
                    }
                    else {
                        return false;
                    }
                }
            };
        } else {
            // Sorts by c() ascending. Math.round on the difference makes values less than half a
            // unit apart compare equal: for example, 10.2 and 10.6 give round(-0.4) = 0, so those
            // two keep their probe order.
            pos.sort((a, b) -> Math.round(a.c() - b.c()));
            // With three buttons the middle one matches neither key code, so its events are left
            // unhandled.
            final int firstKeyCode = pos.get(0).a();
            final int lastKeyCode = pos.get(pos.size() - 1).a();
            keyHandler = new KeyEventListener() {
                @Override
                public boolean onKeyDown(int keyCode, KeyEvent event) {
                    if (keyCode == firstKeyCode || keyCode == lastKeyCode) {
                        // Returning true and tracking the down event is what lets the framework
                        // later deliver onKeyLongPress for this key.
                        event.startTracking();
                        return true;
                    } else {
                        return false;
                    }
                }
                @Override
                public boolean onKeyLongPress(int keyCode, KeyEvent event) {
                    if (keyCode == firstKeyCode || keyCode == lastKeyCode) {
                        // A long press on either end button undoes, whichever team that button
                        // normally scores for.
                        sendCommand("undo_point");
                        return true;
                    } else {
                        return false;
                    }
                }
                @Override
                public boolean onKeyUp(int keyCode, KeyEvent event) {
                    // A canceled release scores nothing; Android marks the release after a handled
                    // long press as canceled, so a long press undoes without also adding a point.
                    if (!event.isCanceled()) {
                        if (keyCode == firstKeyCode) {
                            sendCommand("t1_won");
                            return true;
                        } else if (keyCode == lastKeyCode) {
                            sendCommand("t2_won");
                            return true;
                        }
                    }
                    return false;
                }

            };
        }
    }

    /**
     * Greys the scoreboard, turns off text anti-aliasing, hides undo while keeping its layout
     * space (INVISIBLE, not GONE) and disables the touch buttons. keyHandler is not touched, so
     * hardware buttons still send commands.
     */
    @Override
    public void onNotInstalled() {
        t1Set1.setTextColor(Color.GRAY);
        t1Set2.setTextColor(Color.GRAY);
        t1Set3.setTextColor(Color.GRAY);
        t1Serve.setTextColor(Color.GRAY);
        t1Game.setTextColor(Color.GRAY);
        t2Set1.setTextColor(Color.GRAY);
        t2Set2.setTextColor(Color.GRAY);
        t2Set3.setTextColor(Color.GRAY);
        t2Serve.setTextColor(Color.GRAY);
        t2Game.setTextColor(Color.GRAY);
        t1Set1.getPaint().setAntiAlias(false);
        t1Set2.getPaint().setAntiAlias(false);
        t1Set3.getPaint().setAntiAlias(false);
        t1Serve.getPaint().setAntiAlias(false);
        t1Game.getPaint().setAntiAlias(false);
        t2Set1.getPaint().setAntiAlias(false);
        t2Set2.getPaint().setAntiAlias(false);
        t2Set3.getPaint().setAntiAlias(false);
        t2Serve.getPaint().setAntiAlias(false);
        t2Game.getPaint().setAntiAlias(false);
        t1WonButton.setTextColor(Color.DKGRAY);
        t1WonButton.getPaint().setAntiAlias(false);
        t2WonButton.setTextColor(Color.DKGRAY);
        t2WonButton.getPaint().setAntiAlias(false);
        undoButton.setVisibility(View.INVISIBLE);
        t1WonButton.setEnabled(false);
        t2WonButton.setEnabled(false);
        undoButton.setEnabled(false);
    }

    /**
     * Reverses onNotInstalled: green scores, light-grey team names, anti-aliasing back on, undo
     * shown and all three buttons enabled.
     */
    @Override
    public void onInstalled() {
        t1Set1.setTextColor(Color.GREEN);
        t1Set2.setTextColor(Color.GREEN);
        t1Set3.setTextColor(Color.GREEN);
        t1Serve.setTextColor(Color.GREEN);
        t1Game.setTextColor(Color.GREEN);
        t2Set1.setTextColor(Color.GREEN);
        t2Set2.setTextColor(Color.GREEN);
        t2Set3.setTextColor(Color.GREEN);
        t2Serve.setTextColor(Color.GREEN);
        t2Game.setTextColor(Color.GREEN);
        t1Set1.getPaint().setAntiAlias(true);
        t1Set2.getPaint().setAntiAlias(true);
        t1Set3.getPaint().setAntiAlias(true);
        t1Serve.getPaint().setAntiAlias(true);
        t1Game.getPaint().setAntiAlias(true);
        t2Set1.getPaint().setAntiAlias(true);
        t2Set2.getPaint().setAntiAlias(true);
        t2Set3.getPaint().setAntiAlias(true);
        t2Serve.getPaint().setAntiAlias(true);
        t2Game.getPaint().setAntiAlias(true);
        t1WonButton.setTextColor(Color.LTGRAY);
        t1WonButton.getPaint().setAntiAlias(true);
        t2WonButton.setTextColor(Color.LTGRAY);
        t2WonButton.getPaint().setAntiAlias(true);
        undoButton.setVisibility(View.VISIBLE);
        t1WonButton.setEnabled(true);
        t2WonButton.setEnabled(true);
        undoButton.setEnabled(true);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Every view field is assigned here, and the other callbacks use them without null checks,
        // so they rely on this method having run.
        View view = inflater.inflate(R.layout.fragment_score, container, false);
        t1Set1 = view.findViewById(R.id.txt_t1_set1);
        t1Set2 = view.findViewById(R.id.txt_t1_set2);
        t1Set3 = view.findViewById(R.id.txt_t1_set3);
        t1Serve = view.findViewById(R.id.txt_t1_serve);
        t1Game = view.findViewById(R.id.txt_t1_game);
        t2Set1 = view.findViewById(R.id.txt_t2_set1);
        t2Set2 = view.findViewById(R.id.txt_t2_set2);
        t2Set3 = view.findViewById(R.id.txt_t2_set3);
        t2Serve = view.findViewById(R.id.txt_t2_serve);
        t2Game = view.findViewById(R.id.txt_t2_game);
        t1WonButton = view.findViewById(R.id.btn_send_t1_won_point);
        undoButton = view.findViewById(R.id.btn_send_undo_point);
        t2WonButton = view.findViewById(R.id.btn_send_t2_won_point);
        t1WonButton.setOnClickListener(view1 -> onT1WonClicked(view1));
        t2WonButton.setOnClickListener(view1 -> onT2WonClicked(view1));
        undoButton.setOnClickListener(view1 -> onUndoClicked(view1));
        scoreboardView = view.findViewById(R.id.scoreboard);
        startTrackingView = view.findViewById(R.id.start_tracking);
        // Arguments are applied only after scoreboardView and startTrackingView are found, since
        // onArgumentsReceived sets their visibility. A missing bundle becomes an empty one, which
        // reads as tracking inactive.
        Bundle args = getArguments();
        onArgumentsReceived(args == null ? new Bundle() : args);
        // Also empties the team buttons, so the names show only after /t1name and /t2name messages
        // arrive. Cleared before onReady shows a buffered message.
        clearScores();
        super.onReady();
        // Runs on each view creation, rebuilding keyHandler from the buttons found at that moment.
        setUpKeyHandler();
        return view;
    }

    /**
     * The three key callbacks forward to whichever listener setUpKeyHandler last installed, so
     * their return values are that listener's.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return keyHandler.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        return keyHandler.onKeyLongPress(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return keyHandler.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPhoneMessage(String path, String data) {
        // Paths other than the three below are ignored.
        switch (path) {
            case "/t1name":
                t1WonButton.setText(data);
                break;
            case "/t2name":
                t2WonButton.setText(data);
                break;
            case "/score/current":
                // 12 characters: per team three set scores, serve marker and two-character game score
                if (data.length() == 12) {
                    // Fixed offsets: team 1 uses indexes 0 to 5 and team 2 uses 6 to 11, with each
                    // game score taking two characters (4 to 5 and 10 to 11).
                    t1Set1.setText(data.substring(0, 1));
                    t1Set2.setText(data.substring(1, 2));
                    t1Set3.setText(data.substring(2, 3));
                    t1Serve.setText(data.substring(3, 4));
                    t1Game.setText(data.substring(4, 6));
                    t2Set1.setText(data.substring(6, 7));
                    t2Set2.setText(data.substring(7, 8));
                    t2Set3.setText(data.substring(8, 9));
                    t2Serve.setText(data.substring(9, 10));
                    t2Game.setText(data.substring(10, 12));
                } else {
                    // Any other length, for example an 11-character string, is treated as a
                    // message: it is shown as a long toast and the scores are blanked.
                    Toast.makeText(c1(), data, Toast.LENGTH_LONG).show();
                    clearScores();
                }
                break;
        }
    }

    @Override
    protected void onArgumentsReceived(Bundle args) {
        // getBoolean yields false for a missing key, so without the flag the start-tracking prompt
        // shows and the scoreboard is removed from the layout.
        if (args.getBoolean("isTrackingActive")) {
            scoreboardView.setVisibility(View.VISIBLE);
            startTrackingView.setVisibility(View.GONE);
        } else {
            scoreboardView.setVisibility(View.GONE);
            startTrackingView.setVisibility(View.VISIBLE);
        }
    }
}
