/*
 * Builds the panel that records extra details of a point result, with a matching control for team
 * 1 and team 2 for each detail, and writes each change into info under an ExtraEventInfoKey. The
 * constructor inflates the layout and looks up the views, gives the segmented views their enum
 * adapters, and only then attaches listeners. setModel loads stored values back into the views
 * with listeners detached, so loading writes nothing back, and then reattaches them. Checking "on
 * service return" saves the current selections in saved, then resets and disables most controls.
 * Unchecking it restores the snapshot. Which team serves comes from the point's t1serves flag.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.google.common.base.MoreObjects;
import com.caldeto.enums.PointResult;
import com.caldeto.enums.extras.point.EmotionalRank;
import com.caldeto.enums.extras.point.HandType;
import com.caldeto.enums.extras.point.PlayerPositioning;
import com.caldeto.enums.extras.point.ShotPositioning;
import com.caldeto.enums.extras.point.ShotSpin;
import com.caldeto.enums.extras.point.ShotType;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.tracking.events.match.point.PointResultEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.recorder.RecorderViewModel;
import com.caldeto.ui.android.activity.tracker.recorder.views.AbstractTrackingView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopExtraInfoView;
import com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.FlopView;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.PointVisibility;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.TextIs;
import com.caldeto.ui.android.activity.tracker.recorder.views.visibility.VisibleIf;

import net.zalvanor.android.segmented.SegmentedView;
import net.zalvanor.android.trace.TraceUtils;

import static com.caldeto.enums.extras.point.HandType.BACKHAND;
import static com.caldeto.enums.extras.point.HandType.FOREHAND;
import static com.caldeto.enums.extras.point.ShotSpin.DRIVE;
import static com.caldeto.enums.extras.point.ShotSpin.FLAT;
import static com.caldeto.enums.extras.point.ShotSpin.SLICE;
import static com.caldeto.enums.extras.point.ShotSpin.TOP_SPIN;
import static com.caldeto.tracking.events.ExtraEventInfoKey.ERROR_FORCED;
import static com.caldeto.tracking.events.ExtraEventInfoKey.ON_SERVICE_RETURN;
import static com.caldeto.tracking.events.ExtraEventInfoKey.RALLY_LENGTH;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T1_SHOT_BALL_POSITIONING;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T1_SHOT_EMOTIONAL_RANK;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T1_SHOT_HAND;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T1_SHOT_NETROLLER;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T1_SHOT_PASSING;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T1_SHOT_PLAYER_POSITIONING;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T1_SHOT_SPIN;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T1_SHOT_TYPE;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T2_SHOT_BALL_POSITIONING;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T2_SHOT_EMOTIONAL_RANK;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T2_SHOT_HAND;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T2_SHOT_NETROLLER;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T2_SHOT_PASSING;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T2_SHOT_PLAYER_POSITIONING;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T2_SHOT_SPIN;
import static com.caldeto.tracking.events.ExtraEventInfoKey.T2_SHOT_TYPE;
import static net.zalvanor.android.trace.TraceUtils.trace;

/**
 * View collecting extra information about a point result
 */

@SuppressLint("ViewConstructor")
public class PointResultInfoView extends FlopExtraInfoView<PointResultEvent> {

    /**
     * Trace tag passed to every trace call in this class, so all listener activity can be filtered
     * under one name.
     */
    private static final String LOG_POINT_RESULT_FLOP = "point_result_flop";

    /**
     * Snapshot of the server and returner selections, taken each time "on service return" is
     * turned on and read back when it is turned off. It stays null until the first snapshot, and
     * then refreshOnReturnDependentButtonsEnablement falls back to fixed defaults instead.
     */
    private SavedValuesOnServiceReturn saved;

    // - Related to FORCED/UN-FORCED winners/errors -
    // =======
    @VisibleIf(clazz = PointVisibility.class, predicate = "forcedUnforced", forTeam = VisibleIf.Team.T1)
    public ToggleButton tbForcedUnforcedT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "forcedUnforced", forTeam = VisibleIf.Team.T2)
    public ToggleButton tbForcedUnforcedT2;

    // - Related to FB/BHB winners/errors -
    // =======
    @VisibleIf(clazz = PointVisibility.class, predicate = "FBHB", forTeam = VisibleIf.Team.T1)
    public SegmentedView<HandType> svHandTypeT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "FBHB", forTeam = VisibleIf.Team.T2)
    public SegmentedView<HandType> svHandTypeT2;

    // - Related to player positioning -
    // =======
    @TextIs(value = R.string.mrPointInfo_Player_positioning, otherwise = R.string.mrPointInfo_Pre_Player_positioning, whenWinnerTeam = VisibleIf.Team.T1)
    @VisibleIf(clazz = PointVisibility.class, predicate = "playerPositioning", forTeam = VisibleIf.Team.T1)
    public TextView lblPlayerPositioningT1;
    /**
     * The label text depends on which team won: the whenWinnerTeam side gets the value string and
     * the other side gets the otherwise string.
     */
    @TextIs(value = R.string.mrPointInfo_Player_positioning, otherwise = R.string.mrPointInfo_Pre_Player_positioning, whenWinnerTeam = VisibleIf.Team.T2)
    @VisibleIf(clazz = PointVisibility.class, predicate = "playerPositioning", forTeam = VisibleIf.Team.T2)
    public TextView lblPlayerPositioningT2;
    @VisibleIf(clazz = PointVisibility.class, predicate = "playerPositioning", forTeam = VisibleIf.Team.T1)
    public SegmentedView<PlayerPositioning> svPlayerPositioningT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "playerPositioning", forTeam = VisibleIf.Team.T2)
    public SegmentedView<PlayerPositioning> svPlayerPositioningT2;

    // - Related to net roller -
    // =======
    @VisibleIf(clazz = PointVisibility.class, predicate = "netRoller", forTeam = VisibleIf.Team.T1)
    public ToggleButton tbNetRollerT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "netRoller", forTeam = VisibleIf.Team.T2)
    public ToggleButton tbNetRollerT2;
    // - Related to serve-return info
    // =======
    @VisibleIf(clazz = PointVisibility.class, predicate = "serviceReturn", forTeam = VisibleIf.Team.T1)
    public ToggleButton tbOnServiceReturnT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "serviceReturn", forTeam = VisibleIf.Team.T2)
    public ToggleButton tbOnServiceReturnT2;

    // - Related to serve-and-volley info
    // =======
    @VisibleIf(clazz = PointVisibility.class, predicate = "serveAndVolley", forTeam = VisibleIf.Team.T1)
    public ToggleButton tbServeAndVolleyT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "serveAndVolley", forTeam = VisibleIf.Team.T2)
    public ToggleButton tbServeAndVolleyT2;

    // - Related to passing shot info
    // =======
    @VisibleIf(clazz = PointVisibility.class, predicate = "passingShot", forTeam = VisibleIf.Team.T1)
    public ToggleButton tbPassingShotT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "passingShot", forTeam = VisibleIf.Team.T2)
    public ToggleButton tbPassingShotT2;

    // - Related to ball positioning -
    // =======
    @TextIs(value = R.string.mrPointInfo_Ball_positioning, otherwise = R.string.mrPointInfo_Pre_Ball_positioning, whenWinnerTeam = VisibleIf.Team.T1)
    @VisibleIf(clazz = PointVisibility.class, predicate = "ballPositioning", forTeam = VisibleIf.Team.T1)
    public TextView lblBallPositioningT1;
    @TextIs(value = R.string.mrPointInfo_Ball_positioning, otherwise = R.string.mrPointInfo_Pre_Ball_positioning, whenWinnerTeam = VisibleIf.Team.T2)
    @VisibleIf(clazz = PointVisibility.class, predicate = "ballPositioning", forTeam = VisibleIf.Team.T2)
    public TextView lblBallPositioningT2;
    /**
     * Selections here are stored under T1_SHOT_BALL_POSITIONING, and the T2 view under
     * T2_SHOT_BALL_POSITIONING, through setKeyPrekeyListeners.
     */
    @VisibleIf(clazz = PointVisibility.class, predicate = "ballPositioning", forTeam = VisibleIf.Team.T1)
    public SegmentedView<ShotPositioning> svShotPositioningT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "ballPositioning", forTeam = VisibleIf.Team.T2)
    public SegmentedView<ShotPositioning> svShotPositioningT2;

    // - Related to emotional information -
    // =======
    @VisibleIf(clazz = PointVisibility.class, predicate = "emotionalRank", forTeam = VisibleIf.Team.T1)
    public SegmentedView<EmotionalRank> svEmotionalRankT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "emotionalRank", forTeam = VisibleIf.Team.T2)
    public SegmentedView<EmotionalRank> svEmotionalRankT2;

    // - Related to shot type -
    // =======
    @VisibleIf(clazz = PointVisibility.class, predicate = "shotType", forTeam = VisibleIf.Team.T1)
    public SegmentedView<ShotType> svShotTypeT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "shotType", forTeam = VisibleIf.Team.T2)
    public SegmentedView<ShotType> svShotTypeT2;

    // - Related to shot spin -
    // =======
    @VisibleIf(clazz = PointVisibility.class, predicate = "shotSpin", forTeam = VisibleIf.Team.T1)
    public SegmentedView<ShotSpin> svShotSpinT1;
    @VisibleIf(clazz = PointVisibility.class, predicate = "shotSpin", forTeam = VisibleIf.Team.T2)
    public SegmentedView<ShotSpin> svShotSpinT2;

    // - Related to rally length display -
    @VisibleIf(clazz = PointVisibility.class, predicate = "rallyLength")
    public TextView lblRallyLength;

    // - Related to rally length input -
    @VisibleIf(clazz = PointVisibility.class, predicate = "rallyLength")
    public RallyLengthCorrector viewRallyLength;

    /**
     * The trackingView argument is not used here. Only the context and flip view reach the
     * superclass.
     */
    public PointResultInfoView(Context context,
                               AbstractTrackingView<PointResultEvent> trackingView,
                               FlopView<PointResultEvent> flip) {
        // The superclass call must come first, because getContext() in doInflate and the inherited
        // fields used by the listeners rely on it.
        super(context, flip);
        // The order matters: initializeViews sets adapters on, and attaches listeners to, the
        // fields that doInflate assigns. Reversed, every one of those calls would hit a null
        // field.
        doInflate();
        initializeViews();
    }

    private void doInflate() {
        // Passing this as the root attaches the inflated layout directly under this view, so the
        // findViewById calls below search that layout.
        View.inflate(getContext(), R.layout.view_advanced_tracker_info_point, this);

        // - Team 1 views -
        tbForcedUnforcedT1 = findViewById(R.id.tbForcedUnforcedT1);
        tbOnServiceReturnT1 = findViewById(R.id.tbOnServiceReturnT1);
        svShotTypeT1 = findViewById(R.id.svShotTypeT1);
        svHandTypeT1 = findViewById(R.id.svHandTypeT1);
        svShotSpinT1 = findViewById(R.id.svShotSpinT1);
        tbServeAndVolleyT1 = findViewById(R.id.tbServeAndVolleyT1);
        tbPassingShotT1 = findViewById(R.id.tbPassingShotT1);
        // The layout ids for net roller, ball positioning and emotional rank are numbered
        // (tbNetRoller1, svBallPositioning1), not suffixed with T1 like the field names. Keep both
        // sides in step when renaming.
        tbNetRollerT1 = findViewById(R.id.tbNetRoller1);

        // - Team 2 views -
        tbForcedUnforcedT2 = findViewById(R.id.tbForcedUnforcedT2);
        tbOnServiceReturnT2 = findViewById(R.id.tbOnServiceReturnT2);
        svShotTypeT2 = findViewById(R.id.svShotTypeT2);
        svHandTypeT2 = findViewById(R.id.svHandTypeT2);
        svShotSpinT2 = findViewById(R.id.svShotSpinT2);
        tbServeAndVolleyT2 = findViewById(R.id.tbServeAndVolleyT2);
        tbPassingShotT2 = findViewById(R.id.tbPassingShotT2);
        tbNetRollerT2 = findViewById(R.id.tbNetRoller2);

        // - Miscellaneous -
        lblRallyLength = findViewById(R.id.lblRallyLength);
        viewRallyLength = findViewById(R.id.viewRallyLengthPicker);

        lblBallPositioningT1 = findViewById(R.id.lblBallPositioning1);
        lblBallPositioningT2 = findViewById(R.id.lblBallPositioning2);
        svShotPositioningT1 = findViewById(R.id.svBallPositioning1);
        svShotPositioningT2 = findViewById(R.id.svBallPositioning2);

        svEmotionalRankT1 = findViewById(R.id.svEmotionalRank1);
        svEmotionalRankT2 = findViewById(R.id.svEmotionalRank2);

        lblPlayerPositioningT1 = findViewById(R.id.lblPlayerPositioningT1);
        lblPlayerPositioningT2 = findViewById(R.id.lblPlayerPositioningT2);
        svPlayerPositioningT1 = findViewById(R.id.svPlayerPositioningT1);
        svPlayerPositioningT2 = findViewById(R.id.svPlayerPositioningT2);

        // Runs only after every annotated field above has been assigned.
        initAnnotatedFields();
    }


    /**
     * Gives each control a new listener that writes into info. setModel calls this again after
     * disableListeners, so each control holds only one listener at a time.
     */
    private void enableListeners() {
        tbForcedUnforcedT1.setOnCheckedChangeListener(new ForcedUnforcedOnCheckedChangeListener());
        tbForcedUnforcedT2.setOnCheckedChangeListener(new ForcedUnforcedOnCheckedChangeListener());

        // Both teams share the single ON_SERVICE_RETURN key, so either toggle triggers the same
        // server and returner switch in refreshOnReturnDependentButtonsEnablement.
        tbOnServiceReturnT1.setOnCheckedChangeListener(new OnReturnOnCheckedChangeListener());
        tbOnServiceReturnT2.setOnCheckedChangeListener(new OnReturnOnCheckedChangeListener());

        // Serve and volley is stored under one shared key, so the two team toggles overwrite the
        // same value.
        tbServeAndVolleyT1.setOnCheckedChangeListener(new GenericOnCheckedChangeListener(ExtraEventInfoKey.SERVE_AND_VOLLEY));
        tbServeAndVolleyT2.setOnCheckedChangeListener(new GenericOnCheckedChangeListener(ExtraEventInfoKey.SERVE_AND_VOLLEY));

        // Player positioning gets a wrapped listener that also pushes a shot type, unlike the
        // plain spinner listeners below.
        svPlayerPositioningT1.setOnCheckedChangeListener(
                createPlayerPositioningListener(T1_SHOT_PLAYER_POSITIONING));
        svPlayerPositioningT2.setOnCheckedChangeListener(
                createPlayerPositioningListener(T2_SHOT_PLAYER_POSITIONING));

         setKeyPrekeyListeners(svShotTypeT1, svShotTypeT2, T1_SHOT_TYPE, T2_SHOT_TYPE);

        setKeyPrekeyListeners(svShotSpinT1, svShotSpinT2, T1_SHOT_SPIN, T2_SHOT_SPIN);

        setKeyPrekeyListeners(svEmotionalRankT1, svEmotionalRankT2, T1_SHOT_EMOTIONAL_RANK, T2_SHOT_EMOTIONAL_RANK);

        setKeyPrekeyListeners(svShotPositioningT1, svShotPositioningT2, T1_SHOT_BALL_POSITIONING, T2_SHOT_BALL_POSITIONING);

        setKeyPrekeyListeners(svHandTypeT1, svHandTypeT2, T1_SHOT_HAND, T2_SHOT_HAND);

        // Passing shot and net roller use per-team keys. Checking stores TRUE, and unchecking
        // stores null through GenericOnCheckedChangeListener.getValue.
        tbPassingShotT1.setOnCheckedChangeListener(new GenericOnCheckedChangeListener(T1_SHOT_PASSING));
        tbPassingShotT2.setOnCheckedChangeListener(new GenericOnCheckedChangeListener(T2_SHOT_PASSING));

        tbNetRollerT1.setOnCheckedChangeListener(new GenericOnCheckedChangeListener(T1_SHOT_NETROLLER));
        tbNetRollerT2.setOnCheckedChangeListener(new GenericOnCheckedChangeListener(T2_SHOT_NETROLLER));
    }

    /**
     * Create a listener for player positioning choice which will auto-select a shot type
     * based on it: ie, if the player choose "NET", it will automatically set "volley" as shot type.
     *
     * @param key Key used to build the spinner
     * @return OnCheckedChangeListener for player positioning
     */
    private SegmentedView.OnCheckedChangeListener createPlayerPositioningListener(final ExtraEventInfoKey key) {
        // The returned listener does two things on a selection: it stores the positioning like any
        // spinner, then selects a matching shot type on the same team's shot type view.
        return new SegmentedView.OnCheckedChangeListener() {

            // Built once per returned listener and reused for every event, so storage behaves
            // exactly as for the other segmented views.
            final SegmentedView.OnCheckedChangeListener simpleListener = PointResultInfoView.this.createSpinnerListener(key);

            @Override
            public void onCheckedChanged(SegmentedView<?> v, int section, int selected, int oldSection, int oldSelected) {
                SegmentedEnumsAdapter adapter = (SegmentedEnumsAdapter) v.getAdapter();
                // The adapter must be a SegmentedEnumsAdapter whose children are PlayerPositioning
                // values, which initializeViews guarantees for both player positioning views.
                PlayerPositioning playerPositioning = (PlayerPositioning) adapter.getChild(selected, oldSelected);

                // The value is stored before the shot type is changed, so info already holds the
                // new positioning by the time the shot type view is updated.
                simpleListener.onCheckedChanged(v, section, selected, oldSection, oldSelected);
                //Must set the shot type...

                SegmentedView<ShotType> svShotType =
                        (ExtraEventInfoKey.T1_SHOT_PLAYER_POSITIONING == key ? svShotTypeT1 : svShotTypeT2);

                // Any key other than T1_SHOT_PLAYER_POSITIONING maps to team 2. For example, a
                // listener built with T2_SHOT_PLAYER_POSITIONING drives svShotTypeT2.
                TraceUtils.trace(LOG_POINT_RESULT_FLOP, "->> ...inducing auto shot type change...");
                // BASELINE selects GROUND and NET selects VOLLEY. APPROACH, or any value added to
                // the enum later, leaves the current shot type as it is.
                switch (playerPositioning) {
                    case BASELINE:
                        svShotType.setSelected(ShotType.GROUND);
                        break;

                    case NET:
                        svShotType.setSelected(ShotType.VOLLEY);
                        break;

                    case APPROACH:
                    default:
                        // shot type is left unchanged
                        break;
                }
            }

            @Override
            public void onDisabled(SegmentedView<?> v) {
                // Disabling only delegates, so the stored positioning becomes null and the shot
                // type is left alone.
                simpleListener.onDisabled(v);
            }
        };
    }

    /**
     * Convenience method to avoid annoying duplications
     *
     * @param v1 First segmentedView
     * @param v2 Second segmentedView
     * @param k1 Key associated with first segmentedView
     * @param k2 Key associated with second segmentedView
     */
    private void setKeyPrekeyListeners(SegmentedView<?> v1, SegmentedView<?> v2, ExtraEventInfoKey k1, ExtraEventInfoKey k2) {
        // Each view gets its own listener bound to its own key. Swapping k1 and k2 would store
        // team 1 choices under team 2 keys.
        v1.setOnCheckedChangeListener(createSpinnerListener(k1));
        v2.setOnCheckedChangeListener(createSpinnerListener(k2));
    }

    /**
     * Create a simple on-selected/disabled listener that will automatically place
     * values obtained from a SegmentedView in the ExtraInfo class for later use.
     * If <code>getAdapter().getChild(selected,oldSelected)</code> does not return an Enum,
     * it won't work
     *
     * @param infoKey Key to add the selected value under
     * @return OnCheckedChangeListener storing the selected value
     */
    private SegmentedView.OnCheckedChangeListener createSpinnerListener(final ExtraEventInfoKey infoKey) {
        // The listener translates segment indices into an enum value through the view's adapter
        // and stores it in info under infoKey.
        return new SegmentedView.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SegmentedView<?> v, int section, int selected, int oldSection, int oldSelected) {
                SegmentedEnumsAdapter adapter = (SegmentedEnumsAdapter) v.getAdapter();
                // getChild is given both the selected and the previous index. The cast to Enum
                // fails with a ClassCastException if the adapter yields anything else.
                Enum e = (Enum) adapter.getChild(selected, oldSelected);
                trace(LOG_POINT_RESULT_FLOP, "->> {0} extra checked: {1}", infoKey, e);
                info.putInfo(infoKey, e);
            }

            @Override
            public void onDisabled(SegmentedView<?> v) {
                trace(LOG_POINT_RESULT_FLOP, "->> {0} extra UN-checked: {1}", infoKey, info.getInfo(infoKey));
                // Disabling a view clears its key by storing null, so info never keeps a choice
                // from a control that can no longer be used.
                info.putInfo(infoKey, null);
            }
        };
    }

    /**
     * Detaches the listeners before setModel writes values into the views programmatically.
     * ToggleButton.setChecked fires OnCheckedChangeListener, so without this step, loading a model
     * would write the loaded values back into info and run the service-return logic.
     */
    private void disableListeners() {
        svShotTypeT1.setOnCheckedChangeListener(null);
        svShotTypeT2.setOnCheckedChangeListener(null);
        svEmotionalRankT1.setOnCheckedChangeListener(null);
        svEmotionalRankT2.setOnCheckedChangeListener(null);

        svShotTypeT1.setOnCheckedChangeListener(null);
        svShotTypeT2.setOnCheckedChangeListener(null);

        svShotSpinT1.setOnCheckedChangeListener(null);
        svShotSpinT2.setOnCheckedChangeListener(null);

        svShotPositioningT1.setOnCheckedChangeListener(null);
        svShotPositioningT2.setOnCheckedChangeListener(null);

        svPlayerPositioningT1.setOnCheckedChangeListener(null);
        svPlayerPositioningT2.setOnCheckedChangeListener(null);

        tbForcedUnforcedT1.setOnCheckedChangeListener(null);
        tbForcedUnforcedT2.setOnCheckedChangeListener(null);

        tbOnServiceReturnT1.setOnCheckedChangeListener(null);
        tbOnServiceReturnT2.setOnCheckedChangeListener(null);

        svHandTypeT1.setOnCheckedChangeListener(null);
        svHandTypeT2.setOnCheckedChangeListener(null);

        tbServeAndVolleyT1.setOnCheckedChangeListener(null);
        tbServeAndVolleyT2.setOnCheckedChangeListener(null);

        tbPassingShotT1.setOnCheckedChangeListener(null);
        tbPassingShotT2.setOnCheckedChangeListener(null);

        tbNetRollerT1.setOnCheckedChangeListener(null);
        tbNetRollerT2.setOnCheckedChangeListener(null);
    }

    /**
     * Each adapter instance is shared by the team 1 and team 2 views of one kind. Both sides
     * therefore offer identical choices in the same order.
     */
    private void initializeViews() {
        Context context = getContext();

        // - Emotional rank related to shot
        SegmentedEnumsAdapter svShotEmotionalRankAdapter =
                new SegmentedEnumsAdapter.Builder<EmotionalRank>(context)
                        .add(EmotionalRank.LUCKY)
                        .add(EmotionalRank.UNLUCKY)
                        .add(EmotionalRank.GREAT_SHOT, EmotionalRank.BIG_MISTAKE)
                        .get();
        svEmotionalRankT1.setAdapter(svShotEmotionalRankAdapter);
        svEmotionalRankT2.setAdapter(svShotEmotionalRankAdapter);

        // - Ball position related to shot selection
        SegmentedEnumsAdapter svShotCommentsAdapter =
                new SegmentedEnumsAdapter.Builder<ShotPositioning>(context)
                        .add(ShotPositioning.CROSS_LEFT)
                        .add(ShotPositioning.CROSS_RIGHT)
                        .add(ShotPositioning.LINE_LEFT, ShotPositioning.LINE_RIGHT)
                        .get();
        svShotPositioningT1.setAdapter(svShotCommentsAdapter);
        svShotPositioningT2.setAdapter(svShotCommentsAdapter);

        // - Player position related to shot selection
        SegmentedEnumsAdapter svPlayerPositioningAdapter =
                new SegmentedEnumsAdapter.Builder<PlayerPositioning>(context)
                        .add(PlayerPositioning.BASELINE)
                        .add(PlayerPositioning.APPROACH)
                        .add(PlayerPositioning.NET)
                        .get();
        svPlayerPositioningT1.setAdapter(svPlayerPositioningAdapter);
        svPlayerPositioningT2.setAdapter(svPlayerPositioningAdapter);
        // Player positioning, shot type and hand type are marked obligatory here. Spin, ball
        // positioning and emotional rank are not, which is why setModel can reset the latter two
        // to null.
        svPlayerPositioningT1.setSelectionObligatory(true);
        svPlayerPositioningT2.setSelectionObligatory(true);

        SegmentedEnumsAdapter svShotTypesAdapter =
                new SegmentedEnumsAdapter.Builder<ShotType>(context)
                        .add(ShotType.GROUND)
                        .add(ShotType.VOLLEY)
                        .add(ShotType.LOB, ShotType.SMASH, ShotType.DROP_SHOT)
                        .get();
        svShotTypeT1.setAdapter(svShotTypesAdapter);
        svShotTypeT2.setAdapter(svShotTypesAdapter);
        svShotTypeT1.setSelectionObligatory(true);
        svShotTypeT2.setSelectionObligatory(true);

        SegmentedEnumsAdapter svShotSpinAdapter =
                new SegmentedEnumsAdapter.Builder<ShotSpin>(context)
                        .add(TOP_SPIN)
                        .add(DRIVE)
                        .add(FLAT)
                        .add(SLICE)
                        .get();
        svShotSpinT1.setAdapter(svShotSpinAdapter);
        svShotSpinT2.setAdapter(svShotSpinAdapter);

        SegmentedEnumsAdapter svHandTypesAdapter =
                new SegmentedEnumsAdapter.Builder<HandType>(context)
                        .add(BACKHAND)
                        .add(FOREHAND)
                        .get();
        svHandTypeT1.setAdapter(svHandTypesAdapter);
        svHandTypeT2.setAdapter(svHandTypesAdapter);

        svHandTypeT1.setSelectionObligatory(true);
        svHandTypeT2.setSelectionObligatory(true);

        // Listeners are attached last, so setting adapters and obligatory flags above cannot
        // trigger writes into info.
        enableListeners();
    }

    /**
     * The point result is only checked for null. The text and the team flag come from
     * model.isError and model.t1PointResult. For example, a non-null result with isError false
     * gives the winner string. A null result gives an empty summary with team flag false.
     */
    private void restoreSummary(PointResult pr) {
        String summary;
        boolean t1Point;
        if (pr == null) {
            t1Point = false;
            summary = "";
        } else {
            summary = model.isError ?
                    getContext().getString(R.string.mr_Error) :
                    getContext().getString(R.string.mr_Winner);
            t1Point = model.t1PointResult;
        }
        flopView.setSummary(summary, t1Point);
    }

    @Override
    public void setModel(RecorderViewModel<PointResultEvent> model) {
        super.setModel(model);

        // A null model resets every control to a default: baseline, ground, drive, forehand,
        // unchecked toggles, no ball positioning or emotional rank, rally length 0 and an empty
        // summary.
        if (model == null) {
            disableListeners();
            tbForcedUnforcedT1.setChecked(false);
            tbForcedUnforcedT2.setChecked(false);

            tbOnServiceReturnT1.setChecked(false);
            tbOnServiceReturnT2.setChecked(false);

            tbServeAndVolleyT1.setChecked(false);
            tbServeAndVolleyT2.setChecked(false);

            svPlayerPositioningT1.setSelected(PlayerPositioning.BASELINE);
            svPlayerPositioningT2.setSelected(PlayerPositioning.BASELINE);

            svShotTypeT1.setSelected(ShotType.GROUND);
            svShotTypeT2.setSelected(ShotType.GROUND);

            svShotSpinT1.setSelected(ShotSpin.DRIVE);
            svShotSpinT2.setSelected(ShotSpin.DRIVE);

            svShotPositioningT1.setSelected(null);
            svShotPositioningT2.setSelected(null);

            svEmotionalRankT1.setSelected(null);
            svEmotionalRankT2.setSelected(null);

            svHandTypeT1.setSelected(HandType.FOREHAND);
            svHandTypeT2.setSelected(HandType.FOREHAND);

            tbPassingShotT1.setChecked(false);
            tbPassingShotT2.setChecked(false);

            tbNetRollerT1.setChecked(false);
            tbNetRollerT2.setChecked(false);

            // The reset rally length here is 0. The service-return paths in
            // refreshOnReturnDependentButtonsEnablement use 1 instead.
            viewRallyLength.setModel(0, info);
            restoreSummary(null);
            enableListeners();
            return;
        }

        if (model.uiEvent.event.isPresent()) {
            disableListeners();

            // Both forced toggles show the same ERROR_FORCED value, because the key is not split
            // per team.
            tbForcedUnforcedT1.setChecked(this.info.getInfo(ExtraEventInfoKey.ERROR_FORCED, false));
            tbForcedUnforcedT2.setChecked(this.info.getInfo(ExtraEventInfoKey.ERROR_FORCED, false));

            Boolean onServiceReturn = this.info.getInfo(ExtraEventInfoKey.ON_SERVICE_RETURN, false);
            tbOnServiceReturnT1.setChecked(onServiceReturn);
            tbOnServiceReturnT2.setChecked(onServiceReturn);
            // A stored ON_SERVICE_RETURN of true passes false, which disables the service-return
            // dependent controls. A missing key reads as false, so it passes true and leaves them
            // enabled.
            this.refreshOnReturnDependentButtonsEnablement(MoreObjects.firstNonNull(!onServiceReturn, true));

            tbServeAndVolleyT1.setChecked(this.info.getInfo(ExtraEventInfoKey.SERVE_AND_VOLLEY, false));
            tbServeAndVolleyT2.setChecked(this.info.getInfo(ExtraEventInfoKey.SERVE_AND_VOLLEY, false));

            // These reads take no default, so a key absent from info passes null to setSelected.
            svPlayerPositioningT1.setSelected(this.info.getInfo(ExtraEventInfoKey.T1_SHOT_PLAYER_POSITIONING));
            svPlayerPositioningT2.setSelected(this.info.getInfo(ExtraEventInfoKey.T2_SHOT_PLAYER_POSITIONING));

            svShotTypeT1.setSelected(this.info.getInfo(ExtraEventInfoKey.T1_SHOT_TYPE));
            svShotTypeT2.setSelected(this.info.getInfo(ExtraEventInfoKey.T2_SHOT_TYPE));

            svShotSpinT1.setSelected(this.info.getInfo(ExtraEventInfoKey.T1_SHOT_SPIN));
            svShotSpinT2.setSelected(this.info.getInfo(ExtraEventInfoKey.T2_SHOT_SPIN));

            svShotPositioningT1.setSelected(this.info.getInfo(T1_SHOT_BALL_POSITIONING));
            svShotPositioningT2.setSelected(this.info.getInfo(T2_SHOT_BALL_POSITIONING));

            svEmotionalRankT1.setSelected(this.info.getInfo(T1_SHOT_EMOTIONAL_RANK));
            svEmotionalRankT2.setSelected(this.info.getInfo(T2_SHOT_EMOTIONAL_RANK));

            svHandTypeT1.setSelected(this.info.getInfo(T1_SHOT_HAND));
            svHandTypeT2.setSelected(this.info.getInfo(T2_SHOT_HAND));

            tbPassingShotT1.setChecked(this.info.getInfo(T1_SHOT_PASSING, false));
            tbPassingShotT2.setChecked(this.info.getInfo(T2_SHOT_PASSING, false));

            tbNetRollerT1.setChecked(this.info.getInfo(T1_SHOT_NETROLLER, false));
            tbNetRollerT2.setChecked(this.info.getInfo(T2_SHOT_NETROLLER, false));

            // A missing RALLY_LENGTH entry becomes 0 rather than null before it reaches the
            // picker.
            int rl = MoreObjects.firstNonNull(this.info.getInfo(RALLY_LENGTH), 0);
            viewRallyLength.setModel(rl, info);

            // This line assumes the event is present, which the enclosing isPresent check ensures.
            restoreSummary(model.uiEvent.event.get().pointResult);
            enableListeners();
        }
    }

    /**
     * A true argument means the point is not on service return: the controls are restored and
     * enabled. A false argument means it is on service return: the current values are saved, reset
     * and disabled. The team roles come from the event's point. Team 1 serves unless the point
     * says otherwise, and it is also taken to serve when no event or point is present.
     */
    private void refreshOnReturnDependentButtonsEnablement(boolean serving) {
        Boolean onServiceReturnBoolean = true;
        AbstractTennisEvent event;
        if (model.uiEvent.event.isPresent()) {
            event = model.uiEvent.event.get();
            if (event.point.isPresent()) {
                onServiceReturnBoolean = event.point.get().t1serves;
            }
        }
        // Despite its name, onServiceReturn here holds t1serves. For example, t1serves true makes
        // svShotTypeT1 the server's view and svShotTypeT2 the returner's.
        Boolean onServiceReturn = onServiceReturnBoolean;
        SegmentedView<ShotType> svShotTypeServer = onServiceReturn ? svShotTypeT1 : svShotTypeT2;
        SegmentedView<ShotType> svShotTypeReturner = onServiceReturn ? svShotTypeT2 : svShotTypeT1;
        SegmentedView<ShotSpin> svShotSpinServer = onServiceReturn ? svShotSpinT1 : svShotSpinT2;
        SegmentedView<ShotSpin> svShotSpinReturner = onServiceReturn ? svShotSpinT2 : svShotSpinT1;
        SegmentedView<HandType> svServerHandType = onServiceReturn ? svHandTypeT1 : svHandTypeT2;
        SegmentedView<HandType> svReturnerHandType = onServiceReturn ? svHandTypeT2 : svHandTypeT1;
        SegmentedView<PlayerPositioning> svServerPositioning = onServiceReturn ? svPlayerPositioningT1 : svPlayerPositioningT2;
        SegmentedView<PlayerPositioning> svReturnerPositioning = onServiceReturn ? svPlayerPositioningT2 : svPlayerPositioningT1;

        // From here on, the locals named ...T1 hold the server's view and those named ...T2 the
        // returner's. They shadow the fields with the same names for the rest of the method.
        SegmentedView<ShotPositioning> svShotPositioningT1 = onServiceReturn ? this.svShotPositioningT1 : this.svShotPositioningT2;
        SegmentedView<ShotPositioning> svShotPositioningT2 = onServiceReturn ? this.svShotPositioningT2 : this.svShotPositioningT1;

        ToggleButton tbPassingShotT1 = onServiceReturn ? this.tbPassingShotT1 : this.tbPassingShotT2;
        ToggleButton tbPassingShotT2 = onServiceReturn ? this.tbPassingShotT2 : this.tbPassingShotT1;

        ToggleButton tbNetRollerT1 = onServiceReturn ? this.tbNetRollerT1 : this.tbNetRollerT2;
        ToggleButton tbNetRollerT2 = onServiceReturn ? this.tbNetRollerT2 : this.tbNetRollerT1;

        // Obligatory selection is set before any setSelected(null) below, so on service return the
        // server shot type and server hand can be cleared.
        boolean returnEnabled = serving;
        svShotTypeServer.setSelectionObligatory(returnEnabled);
        svShotTypeReturner.setSelectionObligatory(returnEnabled);
        svServerHandType.setSelectionObligatory(returnEnabled);

        if (returnEnabled) {
            // The restore covers every saved field. The returner's hand type and spin are not in
            // the snapshot, so they keep whatever they currently show.
            if (saved != null) {
                svServerPositioning.setSelected(saved.serverPositioning);
                svReturnerPositioning.setSelected(saved.receiverPositioning);
                svServerHandType.setSelected(saved.serverHandType);
                svShotSpinServer.setSelected(saved.serverShotSpin);
                svShotTypeServer.setSelected(saved.serverShotType);
                svShotTypeReturner.setSelected(saved.receiverShotType);
                svShotPositioningT1.setSelected(saved.serverShotPositioning);
                svShotPositioningT2.setSelected(saved.receiverShotPositioning);
                tbPassingShotT1.setChecked(saved.serverPassingShot);
                tbPassingShotT2.setChecked(saved.receiverPassingShot);
                tbNetRollerT1.setChecked(saved.serverNetRoller);
                tbNetRollerT2.setChecked(saved.receiverNetRoller);
                viewRallyLength.setModel(saved.rallyLength, info);
            } else {
                // With no snapshot yet, the defaults match setModel's null reset, except that
                // rally length is set to 1 instead of 0.
                svServerPositioning.setSelected(PlayerPositioning.BASELINE);
                svReturnerPositioning.setSelected(PlayerPositioning.BASELINE);
                svServerHandType.setSelected(HandType.FOREHAND);
                svReturnerHandType.setSelected(HandType.FOREHAND);
                svShotSpinReturner.setSelected(ShotSpin.DRIVE);
                svShotSpinServer.setSelected(ShotSpin.DRIVE);
                svShotTypeServer.setSelected(ShotType.GROUND);
                svShotTypeReturner.setSelected(ShotType.GROUND);
                svShotPositioningT1.setSelected(null);
                svShotPositioningT2.setSelected(null);
                tbPassingShotT1.setChecked(false);
                tbPassingShotT2.setChecked(false);
                tbNetRollerT1.setChecked(false);
                tbNetRollerT2.setChecked(false);
                viewRallyLength.setModel(1, info);
            }
        } else {
            // The snapshot is taken before any control is reset, so it captures what was shown
            // just before "on service return" was checked.
            saved = new SavedValuesOnServiceReturn(
                    svServerPositioning.getSelected(),
                    svReturnerPositioning.getSelected(),
                    svServerHandType.getSelected(),
                    svShotSpinServer.getSelected(),
                    svShotTypeServer.getSelected(),
                    svShotTypeReturner.getSelected(),
                    svShotPositioningT1.getSelected(),
                    svShotPositioningT2.getSelected(),
                    tbPassingShotT1.isChecked(),
                    tbPassingShotT2.isChecked(),
                    tbNetRollerT1.isChecked(),
                    tbNetRollerT2.isChecked(),
                    viewRallyLength.getLength());
            svServerPositioning.setSelected(PlayerPositioning.BASELINE);
            svReturnerPositioning.setSelected(PlayerPositioning.BASELINE);
            // On service return, the server's hand, spin and shot type are cleared, while the
            // returner's shot type is forced to GROUND and rally length to 1.
            svServerHandType.setSelected(null);
            svShotSpinServer.setSelected(null);
            svShotTypeServer.setSelected(null);
            svShotTypeReturner.setSelected(ShotType.GROUND);
            svShotPositioningT1.setSelected(null);
            svShotPositioningT2.setSelected(null);
            tbPassingShotT1.setChecked(false);
            tbPassingShotT2.setChecked(false);
            tbNetRollerT1.setChecked(false);
            tbNetRollerT2.setChecked(false);
            viewRallyLength.setModel(1, info);
        }
        // Enablement is applied after the values, so the controls are still enabled while they
        // receive their new selections.
        svServerPositioning.setEnabled(returnEnabled);
        svReturnerPositioning.setEnabled(returnEnabled);
        svServerHandType.setEnabled(returnEnabled);
        // The returner's hand type and spin stay enabled in both modes, so they can still be
        // recorded for a service return.
        svReturnerHandType.setEnabled(true);
        svShotSpinServer.setEnabled(returnEnabled);
        svShotSpinReturner.setEnabled(true);
        svShotTypeServer.setEnabled(returnEnabled);
        svShotTypeReturner.setEnabled(returnEnabled);
        svShotPositioningT1.setEnabled(returnEnabled);
        svShotPositioningT2.setEnabled(returnEnabled);
        tbPassingShotT1.setEnabled(returnEnabled);
        tbPassingShotT2.setEnabled(returnEnabled);
        tbNetRollerT1.setEnabled(returnEnabled);
        tbNetRollerT2.setEnabled(returnEnabled);
        viewRallyLength.setEnabled(returnEnabled);
    }


    /**
     * Immutable record of one snapshot, expressed in server and receiver roles rather than teams.
     * It can be restored after the roles are recomputed from t1serves. It holds the server's hand,
     * spin and shot type, but only the receiver's shot type and positioning.
     */
    public static class SavedValuesOnServiceReturn {
        final PlayerPositioning serverPositioning;
        final PlayerPositioning receiverPositioning;
        final HandType serverHandType;
        final ShotSpin serverShotSpin;
        final ShotType serverShotType;
        final ShotType receiverShotType;
        final ShotPositioning serverShotPositioning;
        final ShotPositioning receiverShotPositioning;

        final boolean serverPassingShot;
        final boolean receiverPassingShot;
        final boolean serverNetRoller;
        final boolean receiverNetRoller;

        final int rallyLength;

        public SavedValuesOnServiceReturn(PlayerPositioning serverPositioning, PlayerPositioning receiverPositioning, HandType serverHandType, ShotSpin serverShotSpin, ShotType serverShotType, ShotType receiverShotType, ShotPositioning serverShotPositioning, ShotPositioning receiverShotPositioning, boolean serverPassingShot, boolean receiverPassingShot, boolean serverNetRoller, boolean receiverNetRoller, int rallyLength) {
            this.serverPositioning = serverPositioning;
            this.receiverPositioning = receiverPositioning;
            this.serverHandType = serverHandType;
            this.serverShotSpin = serverShotSpin;
            this.serverShotType = serverShotType;
            this.receiverShotType = receiverShotType;
            this.serverShotPositioning = serverShotPositioning;
            this.receiverShotPositioning = receiverShotPositioning;
            this.serverPassingShot = serverPassingShot;
            this.receiverPassingShot = receiverPassingShot;
            this.serverNetRoller = serverNetRoller;
            this.receiverNetRoller = receiverNetRoller;
            this.rallyLength = rallyLength;
        }


    }

    // - Related to service-return info -
    // =======
    public class OnReturnOnCheckedChangeListener extends GenericOnCheckedChangeListener {

        public OnReturnOnCheckedChangeListener() {
            super(ON_SERVICE_RETURN);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Uses the base getValue, so a checked toggle gives TRUE and an unchecked one gives
            // null.
            Boolean onServiceReturn = super.getValue(isChecked);
            // Both null and FALSE count as "not on service return" and pass true. For example,
            // unchecking passes true and restores the saved values, while checking passes false
            // and saves them.
            boolean returnFound = (onServiceReturn == null || !onServiceReturn);
            refreshOnReturnDependentButtonsEnablement(returnFound);
            // The controls are switched before ON_SERVICE_RETURN is stored, so any writes those
            // switches make to info come first.
            info.putInfo(key, onServiceReturn);
        }
    }

    // - Related to FORCED/UN-FORCED winners/errors -
    // =======
    public class ForcedUnforcedOnCheckedChangeListener extends GenericOnCheckedChangeListener {
        /**
         * Both team toggles use ERROR_FORCED, matching the single key that setModel reads for
         * both.
         */
        public ForcedUnforcedOnCheckedChangeListener() {
            super(ERROR_FORCED);
        }

        @Override
        public Boolean getValue(boolean isChecked) {
            // This path requires a non-null model whose event is present, because get() is called
            // without a check. setModel(null) detaches listeners before unchecking these toggles,
            // so this code does not run during that reset.
            model.isForcedError = isChecked;
            model.uiEvent.event.get().extraInfo.putInfo(ERROR_FORCED, isChecked);
            // Unlike the base version, unchecking returns FALSE, not null. For example, unchecking
            // stores false in the event's extra info, and the inherited onCheckedChanged then
            // stores false in info as well.
            return isChecked;
        }
    }

    // - Stores a toggle state under its extra info key -
    // =======
    public class GenericOnCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

        /**
         * Fixed at construction, so one listener instance always writes to the same key.
         */
        protected final ExtraEventInfoKey key;

        public GenericOnCheckedChangeListener(ExtraEventInfoKey key) {
            this.key = key;
        }

        /**
         * Maps a toggle state to the stored value: true becomes TRUE and false becomes null.
         * Subclasses override this to change what an unchecked toggle stores.
         */
        public Boolean getValue(boolean isChecked) {
            if (isChecked) {
                return isChecked;
            } else {
                return null;
            }
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // getValue is called through dynamic dispatch, so subclasses such as
            // ForcedUnforcedOnCheckedChangeListener change the stored value without overriding
            // this method.
            Boolean value = getValue(isChecked);
            // The qualified this targets the enclosing view's info, because this inner listener
            // has no info of its own.
            PointResultInfoView.this.info.putInfo(key, value);
        }
    }
}
