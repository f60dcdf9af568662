/*
 * Builds and shows an editable list of scoring rule settings for one RuleModel, choosing which
 * settings appear from the model's match type. doInflate finds the list view and creates the
 * preferences; each preference reads and writes one field of the current model, and setModel swaps
 * the model in and rebuilds the list. Changing the match type rebuilds the whole list. Changing
 * the sets, games per set, set tie-break rule or match tie-break points only refreshes the
 * dependent tie-break, deciding-set and sudden-death items, filling or clearing their model
 * fields. For a read-only model, every item ends up disabled.
 */
package com.caldeto.ui.android.activity.rule.details.views;

import android.content.Context;
import android.widget.ListView;

import com.caldeto.enums.scoring.AmountOfSets;
import com.caldeto.enums.scoring.Deuce;
import com.caldeto.enums.scoring.FirstToGames;
import com.caldeto.enums.scoring.LastSet;
import com.caldeto.enums.scoring.LimitGames;
import com.caldeto.enums.scoring.LimitTime;
import com.caldeto.enums.scoring.MatchType;
import com.caldeto.enums.scoring.TieBreakDeuceType;
import com.caldeto.enums.scoring.TieBreakPoints;
import com.caldeto.enums.scoring.TieBreakRegularSet;
import com.caldeto.enums.scoring.TieBreakServiceRotation;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.rule.RuleModel;
import com.caldeto.ui.android.util.I18N;
import com.caldeto.ui.android.util.preferences.AbstractPreference;
import com.caldeto.ui.android.util.preferences.ListPreference;
import com.caldeto.ui.android.util.preferences.PreferenceAdapter;
import com.caldeto.ui.android.util.preferences.TextPreference;

import java.text.MessageFormat;

/**
 * Every preference callback created below reads or writes the model field. Those callbacks can
 * only work while model is non-null, which holds whenever an adapter is attached.
 */
public class RuleDetailPreferencesView extends Hilt_RuleDetailPreferencesView<RuleModel> {

    /**
     * Shows the adapter for the current match type. It is hidden when the model is null and made
     * visible again by refreshPreferencesUI.
     */
    private ListView lstPreferences;

    /**
     * Set only through setModel. A null value means nothing is shown and no adapter exists.
     */
    private RuleModel model;

    /**
     * Replaced on every refreshPreferencesUI call and set to null along with the model. The item
     * click listener reads its rows from it.
     */
    private PreferenceAdapter adapter;

    /**
     * One array per match type, each listing in display order the preferences handed to the
     * adapter. The same preference objects appear in several arrays, so changing the enabled flag
     * of one object affects every list that holds it.
     */
    private AbstractPreference<?>[] prefsRegular;
    private AbstractPreference<?>[] prefsLimitedSets;
    private AbstractPreference<?>[] prefsMTB;
    private AbstractPreference<?>[] prefsLimitedPoints;
    private AbstractPreference<?>[] prefsLimitedGames;
    private AbstractPreference<?>[] prefsLimitedTime;

    /**
     * Kept as fields because refreshPreferencesUI and refreshTieBreakPreferenceUI change their
     * enabled flag, value or display after creation. The other preferences live only inside the
     * arrays.
     */
    private ListPreference<FirstToGames> prefFirstToGames;
    private ListPreference<TieBreakRegularSet> prefTieBreakRegular;
    private ListPreference<AmountOfSets> prefSets;
    private ListPreference<LastSet> prefLastSet;
    private ListPreference<TieBreakPoints> prefTieBreakPoints;
    private ListPreference<TieBreakDeuceType> prefTieBreakDeuceTypes;
    private ListPreference<TieBreakDeuceType> prefTieBreakDeuceTypesMTB;

    public RuleDetailPreferencesView(final Context context) {
        super(context);
    }

    @Override
    public void doInflate() {
        // lstPreferences has to be assigned here before any setModel call, because setModel shows,
        // hides or fills it.
        inflate(getContext(), R.layout.view_rule_details_preferences, this);
        lstPreferences = findViewById(R.id.lstPreferencesScoreRulesPreset);
        // A tap is passed to the preference at that position together with the current adapter.
        // The null check skips positions that yield no preference.
        lstPreferences.setOnItemClickListener((parent, view, position, id) -> {
            final AbstractPreference<?> aPreference = (AbstractPreference<?>) adapter.getItem(position);
            if (aPreference != null) {
                aPreference.onClick(view, adapter);
            }
        });
        // Builds the preference objects and the per-match-type arrays. setModel depends on these
        // arrays, so doInflate has to run before the first setModel.
        createPreferences();
    }


    @Override
    public void setModel(final RuleModel aModel) {
        // Every preference setter writes to the model only while isListenersEnabled() is true. The
        // refresh below is bracketed by disableListeners() and enableListeners(), so the setValue
        // calls it makes depend on that flag.
        disableListeners();
        this.model = aModel;
        if (this.model != null) {
            // The enablement pass runs first and sets each flag from read-only alone. The UI pass
            // then overrides the flags of the sets and tie-break items that the match type forces.
            refreshPreferencesEnablement();
            refreshPreferencesUI();
        } else {
            // With no model, the adapter is dropped as well, so no row can call back into
            // preference code that dereferences model.
            adapter = null;
            lstPreferences.setAdapter(null);
            lstPreferences.setVisibility(GONE);
        }
        enableListeners();
    }

    /**
     * Each preference is an anonymous subclass whose getValue and setValue read and write one
     * model field. Every setter writes only while isListenersEnabled() is true and marks the model
     * dirty; some setters also trigger a refresh of the items that depend on them. The preferences
     * are then grouped into one array per match type.
     */
    private void createPreferences() {
        // Name
        final TextPreference prefPresetName = new TextPreference(getContext().getString(R.string._Preset_name), true) {

            @Override
            public String getValue() {
                // When no name is set, the prompt text is returned as the value instead of null.
                return model.name == null ? getContext().getString(R.string.re_Enter_the_preset_name) : model.name;
            }

            @Override
            public void setValue(final String aValue) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.name = aValue;
                }
            }

            @Override
            public String getDefaultValue() {
                return "";
            }

            @Override
            public boolean isInverted() {
                return true;
            }
        };

        // Match Type
        final ListPreference<MatchType> prefMatchType = new ListPreference<MatchType>(getContext().getString(R.string.re_Match_type), MatchType.selectableValues()) {

            @Override
            public MatchType getValue() {
                return model.matchType;
            }

            @Override
            public void setValue(final MatchType aMatchType) {
                if (isListenersEnabled()) {
                    // matchType is stored before the refresh because refreshPreferencesUI switches
                    // on it to pick the list.
                    model.matchType = aMatchType;
                    // A missing match tie-break setting gets TIEBREAK_10. The sudden-death
                    // summaries read model.matchTieBreakPoints.minPointsToWin for every
                    // non-REGULAR match type.
                    if (model.matchTieBreakPoints == null) {
                        model.matchTieBreakPoints = TieBreakPoints.TIEBREAK_10;
                    }
                    // Rebuilds the list for the new type, and for the limited types this also
                    // pushes BEST_OF_1 into the sets. The model is marked dirty only after that
                    // rebuild.
                    refreshPreferencesUI();
                    model.setDirty(true);
                }
            }

            @Override
            public MatchType getDefaultValue() {
                return MatchType.REGULAR;
            }

            @Override
            public String renderSummary(final MatchType aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }

            @Override
            public boolean isInverted() {
                return true;
            }
        };

        prefSets = new ListPreference<AmountOfSets>(getContext().getString(R.string.re_Sets_in_match), AmountOfSets.selectableValues()) {

            @Override
            public AmountOfSets getValue() {
                return model.amountOfSets;
            }

            @Override
            public void setValue(final AmountOfSets aAmountOfSets) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.amountOfSets = aAmountOfSets;

                    // The set count decides whether the deciding-set and match sudden-death items
                    // apply, so the tie-break items are recomputed after each change.
                    refreshTieBreakPreferenceUI();
                }
            }

            @Override
            public AmountOfSets getDefaultValue() {
                return AmountOfSets.BEST_OF_3;
            }

            @Override
            public String renderSummary(final AmountOfSets aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }
        };

        prefFirstToGames = new ListPreference<FirstToGames>(getContext().getString(R.string.re_Games_in_set), FirstToGames.selectableValues()) {

            @Override
            public FirstToGames getValue() {
                return model.firstToGames;
            }

            @Override
            public void setValue(final FirstToGames aFirstToGames) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.firstToGames = aFirstToGames;

                    // Games per set feed the tie-break rule and deciding-set summaries, so the
                    // dependent items are refreshed.
                    refreshTieBreakPreferenceUI();
                }
            }

            @Override
            public FirstToGames getDefaultValue() {
                return FirstToGames.FIRST_TO_6;
            }

            @Override
            public String renderSummary(final FirstToGames aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }
        };

        final ListPreference<Deuce> prefDeuce = new ListPreference<Deuce>(getContext().getString(R.string.re_Deuce_rules), Deuce.selectableValues()) {

            @Override
            public Deuce getValue() {
                return model.deuce;
            }

            @Override
            public void setValue(final Deuce aDeuce) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.deuce = aDeuce;
                }
            }

            @Override
            public Deuce getDefaultValue() {
                return Deuce.REGULAR;
            }

            @Override
            public String renderSummary(final Deuce aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }
        };

        prefTieBreakRegular = new ListPreference<TieBreakRegularSet>(getContext().getString(R.string.re_Tie_break_rules), TieBreakRegularSet.selectableValues()) {

            @Override
            public TieBreakRegularSet getValue() {
                return model.tieBreak;
            }

            @Override
            public void setValue(final TieBreakRegularSet aTieBreakRegularSet) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    // A rule without a tie-break clears the tie-break points in the refresh below,
                    // and a rule with one restores a default if none is set.
                    model.tieBreak = aTieBreakRegularSet;

                    refreshTieBreakPreferenceUI();
                }
            }

            @Override
            public TieBreakRegularSet getDefaultValue() {
                return TieBreakRegularSet.TB_AT_FIRST_TO;
            }

            @Override
            public String renderSummary(final TieBreakRegularSet aValue) {
                // The translated text is used as a MessageFormat pattern. If firstTo is 6,
                // TB_AT_FIRST_TO inserts 6, while TB_AT_FIRST_TO_MINUS_ONE and NO_TB_PLAY_GAME
                // both insert 5; any other value is returned unformatted. model.firstToGames must
                // be non-null here.
                final String result = I18N.translate(aValue, getContext().getResources());
                final int firstToGames = model.firstToGames.firstTo;
                switch (aValue) {
                    case TB_AT_FIRST_TO:
                        return MessageFormat.format(result, firstToGames);
                    case TB_AT_FIRST_TO_MINUS_ONE:
                        return MessageFormat.format(result, firstToGames - 1);
                    case NO_TB_PLAY_GAME:
                        return MessageFormat.format(result, firstToGames - 1);
                    default:
                        return result;
                }
            }
        };

        prefTieBreakPoints = new ListPreference<TieBreakPoints>(getContext().getString(R.string.re_Points_in_tie_break), TieBreakPoints.selectableValues()) {

            @Override
            public TieBreakPoints getValue() {
                return model.tieBreakPoints;
            }

            @Override
            public void setValue(final TieBreakPoints aTieBreakPoints) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.tieBreakPoints = aTieBreakPoints;
                }
            }

            @Override
            public TieBreakPoints getDefaultValue() {
                return TieBreakPoints.TIEBREAK_7;
            }

            @Override
            public String renderSummary(final TieBreakPoints aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }
        };

        prefTieBreakDeuceTypes = new ListPreference<TieBreakDeuceType>(getContext().getString(R.string.re_Sudden_death_in_tie_break), TieBreakDeuceType.selectableValues()) {

            @Override
            public TieBreakDeuceType getValue() {
                return model.tieBreakDeuceType;
            }

            @Override
            public void setValue(final TieBreakDeuceType aTieBreakDeuceType) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.tieBreakDeuceType = aTieBreakDeuceType;
                }
            }

            @Override
            public TieBreakDeuceType getDefaultValue() {
                return TieBreakDeuceType.REGULAR;
            }

            @Override
            public String renderSummary(final TieBreakDeuceType aValue) {
                final String result = I18N.translate(aValue, getContext().getResources());
                // The point count comes from the set tie-break for REGULAR matches and from the
                // match tie-break otherwise, and the one used must be non-null. With a
                // minPointsToWin of 7, SUDDEN_DEATH_AT_FIRST_TO_PLUS_TWO shows 9 and
                // SUDDEN_DEATH_AT_FIRST_TO_MINUS_ONE shows 6.
                final int points = model.matchType == MatchType.REGULAR
                        ? model.tieBreakPoints.minPointsToWin
                        : model.matchTieBreakPoints.minPointsToWin;
                switch (aValue) {
                    case SUDDEN_DEATH_AT_FIRST_TO_PLUS_TWO:
                        return MessageFormat.format(result, points + 2);
                    case SUDDEN_DEATH_AT_FIRST_TO_MINUS_ONE:
                        return MessageFormat.format(result, points - 1);
                    default:
                        return result;
                }
            }
        };

        prefLastSet = new ListPreference<LastSet>(getContext().getString(R.string.re_Deciding_set_rules), LastSet.selectableValues()) {

            @Override
            public LastSet getValue() {
                return model.lastSet;
            }

            @Override
            public void setValue(final LastSet aLastSet) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.lastSet = aLastSet;
                }
            }

            @Override
            public LastSet getDefaultValue() {
                return LastSet.SAME_AS_REGULAR_SET;
            }

            @Override
            public String renderSummary(final LastSet aValue) {
                final String result = I18N.translate(aValue, getContext().getResources());
                // Only these two values take the games-per-set number. It is passed as a String,
                // so MessageFormat inserts the digits as they are rather than through locale
                // number formatting.
                if (aValue == LastSet.NO_TIEBREAK || aValue == LastSet.TIEBREAK_TO_10_ON_TIE) {
                    return MessageFormat.format(result, String.valueOf(model.firstToGames.firstTo));
                }
                return result;
            }
        };

        prefTieBreakDeuceTypesMTB = new ListPreference<TieBreakDeuceType>(getContext().getString(R.string.re_Sudden_death_in_MTB), TieBreakDeuceType.selectableValues()) {

            @Override
            public TieBreakDeuceType getValue() {
                return model.tieBreakDeuceTypeMTB;
            }

            @Override
            public void setValue(final TieBreakDeuceType aTieBreakDeuceType) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.tieBreakDeuceTypeMTB = aTieBreakDeuceType;
                }
            }

            @Override
            public TieBreakDeuceType getDefaultValue() {
                return TieBreakDeuceType.REGULAR;
            }

            @Override
            public String renderSummary(final TieBreakDeuceType aValue) {
                final String result = I18N.translate(aValue, getContext().getResources());
                // Same point-count rule and worked numbers as the set tie-break sudden-death item,
                // but the choice is stored in tieBreakDeuceTypeMTB.
                final int points = model.matchType == MatchType.REGULAR
                        ? model.tieBreakPoints.minPointsToWin
                        : model.matchTieBreakPoints.minPointsToWin;
                switch (aValue) {
                    case SUDDEN_DEATH_AT_FIRST_TO_PLUS_TWO:
                        return MessageFormat.format(result, points + 2);
                    case SUDDEN_DEATH_AT_FIRST_TO_MINUS_ONE:
                        return MessageFormat.format(result, points - 1);
                    default:
                        return result;
                }
            }
        };

        // grouped option MTB
        final ListPreference<TieBreakPoints> prefMatchTieBreakPoints = new ListPreference<TieBreakPoints>(getContext().getString(R.string.re_Points_in_tie_break), TieBreakPoints.selectableValues()) {

            @Override
            public TieBreakPoints getValue() {
                return model.matchTieBreakPoints;
            }

            @Override
            public void setValue(final TieBreakPoints aTieBreakPoints) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.matchTieBreakPoints = aTieBreakPoints;

                    // The match tie-break points feed the sudden-death summary, which
                    // refreshTieBreakPreferenceUI redraws for TIE_BREAKS matches.
                    refreshTieBreakPreferenceUI();
                }
            }

            @Override
            public TieBreakPoints getDefaultValue() {
                return TieBreakPoints.TIEBREAK_10;
            }

            @Override
            public String renderSummary(final TieBreakPoints aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }
        };

        // Uses the tennis choice set and defaults to ODD. The limited-points rotation item below
        // uses a different choice set and writes a separate model field.
        final ListPreference<TieBreakServiceRotation> prefTieBreakServiceRotation = new ListPreference<TieBreakServiceRotation>(getContext().getString(R.string.re_Service_rotation_in_tiebreak), TieBreakServiceRotation.selectableValuesTennis()) {

            @Override
            public TieBreakServiceRotation getValue() {
                return model.tieBreakServiceRotation;
            }

            @Override
            public void setValue(final TieBreakServiceRotation aTieBreakServiceRotation) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.tieBreakServiceRotation = aTieBreakServiceRotation;
                }
            }

            @Override
            public TieBreakServiceRotation getDefaultValue() {
                return TieBreakServiceRotation.ODD;
            }

            @Override
            public String renderSummary(final TieBreakServiceRotation aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }
        };

        final ListPreference<TieBreakServiceRotation> prefLimitPointsServiceRotation = new ListPreference<TieBreakServiceRotation>(getContext().getString(R.string.re_Service_rotation), TieBreakServiceRotation.selectableValuesAmericano()) {

            @Override
            public TieBreakServiceRotation getValue() {
                return model.limitPointsServiceRotation;
            }

            @Override
            public void setValue(final TieBreakServiceRotation aTieBreakServiceRotation) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.limitPointsServiceRotation = aTieBreakServiceRotation;
                }
            }

            @Override
            public TieBreakServiceRotation getDefaultValue() {
                return TieBreakServiceRotation.EVEN_4;
            }

            @Override
            public String renderSummary(final TieBreakServiceRotation aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }
        };

        // Limited points  match
        final ListPreference<Integer> prefLimitPoints = new ListPreference<Integer>(getContext().getString(R.string.re_Points_limit), new Integer[]{32}) {

            @Override
            public Integer getValue() {
                return model.limitPoints;
            }

            @Override
            public void setValue(final Integer aLimitPoints) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.limitPoints = aLimitPoints;
                }
            }

            @Override
            public Integer getDefaultValue() {
                // Matches the single entry in the choice array passed to the constructor.
                return 32;
            }

            @Override
            public String renderSummary(final Integer aValue) {
                // aValue must be non-null, since toString is called on it directly.
                return aValue.toString();
            }
        };

        // Limited games match
        final ListPreference<LimitGames> prefLimitGames = new ListPreference<LimitGames>(getContext().getString(R.string.re_Games_limit), LimitGames.selectableValues()) {

            @Override
            public LimitGames getValue() {
                return model.limitGames;
            }

            @Override
            public void setValue(final LimitGames aLimitGames) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.limitGames = aLimitGames;
                }
            }

            @Override
            public LimitGames getDefaultValue() {
                return LimitGames.MAX_13;
            }

            @Override
            public String renderSummary(final LimitGames aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }
        };

        // Time limited  match
        final ListPreference<LimitTime> prefLimitTime = new ListPreference<LimitTime>(getContext().getString(R.string.re_Time_limit), LimitTime.selectableValues()) {

            @Override
            public LimitTime getValue() {
                return model.limitTime;
            }

            @Override
            public void setValue(final LimitTime aLimitTime) {
                if (isListenersEnabled()) {
                    model.setDirty(true);
                    model.limitTime = aLimitTime;
                }
            }

            @Override
            public LimitTime getDefaultValue() {
                return LimitTime.MAX_60_MINUTES;
            }

            @Override
            public String renderSummary(final LimitTime aValue) {
                return I18N.translate(aValue, getContext().getResources());
            }
        };

        // Combine the option trees per match type
        prefsRegular = new AbstractPreference<?>[]{
                prefPresetName,
                prefMatchType,
                prefSets,
                prefFirstToGames,
                prefDeuce,
                prefTieBreakRegular,
                prefTieBreakPoints,
                prefTieBreakDeuceTypes,
                prefTieBreakServiceRotation,
                prefLastSet,
                prefTieBreakDeuceTypesMTB
        };

        prefsLimitedSets = new AbstractPreference<?>[]{
                prefPresetName,
                prefMatchType,
                prefSets,
                prefFirstToGames,
                prefDeuce,
                prefTieBreakPoints
        };

        // Tie-break matches show the match tie-break points in place of the set tie-break points,
        // and they omit the games-per-set and deuce items.
        prefsMTB = new AbstractPreference<?>[]{
                prefPresetName,
                prefMatchType,
                prefSets,
                prefMatchTieBreakPoints,
                prefTieBreakDeuceTypes,
                prefTieBreakServiceRotation
        };

        // Limited formats still list prefSets, which refreshPreferencesUI fixes at BEST_OF_1 and
        // disables for them.
        prefsLimitedGames = new AbstractPreference<?>[]{
                prefPresetName,
                prefMatchType,
                prefSets,
                prefDeuce,
                prefLimitGames
        };

        prefsLimitedPoints = new AbstractPreference<?>[]{
                prefPresetName,
                prefMatchType,
                prefSets,
                prefLimitPoints,
                prefLimitPointsServiceRotation
        };

        prefsLimitedTime = new AbstractPreference<?>[]{
                prefPresetName,
                prefMatchType,
                prefSets,
                prefDeuce,
                prefLimitTime
        };
    }

    /**
     * A null flag disables every item, the same as read-only. Only an explicit false enables them.
     */
    private static void setReadOnly(final AbstractPreference<?>[] aPreferences, final Boolean readOnly) {
        for (final AbstractPreference<?> pref : aPreferences) {
            pref.enabled = (readOnly != null && !readOnly);
        }
    }

    /**
     * Sets the enabled flag of every preference in every list from the read-only flag alone. In
     * setModel this runs before refreshPreferencesUI, which then disables what the match type and
     * the tie-break settings force.
     */
    private void refreshPreferencesEnablement() {
        final boolean readOnly = model.isReadOnly();
        // Every array is updated, not just the one about to be shown. Because items are shared
        // across arrays, some objects are set more than once with the same value.
        setReadOnly(prefsRegular, readOnly);
        setReadOnly(prefsLimitedSets, readOnly);
        setReadOnly(prefsMTB, readOnly);
        setReadOnly(prefsLimitedPoints, readOnly);
        setReadOnly(prefsLimitedGames, readOnly);
        setReadOnly(prefsLimitedTime, readOnly);
    }

    private void refreshPreferencesUI() {
        final boolean readOnly = model.isReadOnly();
        lstPreferences.setVisibility(VISIBLE);
        final AbstractPreference<?>[] prefs;
        // matchType must be non-null, because a switch on a null enum throws NullPointerException.
        // For REGULAR and TIE_BREAKS, read-only only affects whether prefSets is enabled.
        switch (model.matchType) {
            case REGULAR:
                prefs = prefsRegular;
                prefSets.enabled = (!readOnly);
                break;
            case LIMITED_POINTS:
                prefs = prefsLimitedPoints;
                // Limited formats are played as one set. The value goes through the guarded
                // setter, and the item is locked even for editable models.
                prefSets.setValue(AmountOfSets.BEST_OF_1);
                prefSets.enabled = false;
                break;
            case LIMITED_GAMES:
                prefs = prefsLimitedGames;
                prefSets.setValue(AmountOfSets.BEST_OF_1);
                prefSets.enabled = false;
                break;
            case LIMITED_TIME:
                prefs = prefsLimitedTime;
                prefSets.setValue(AmountOfSets.BEST_OF_1);
                prefSets.enabled = false;
                break;
            case TIE_BREAKS:
                prefs = prefsMTB;
                prefSets.enabled = (!readOnly);
                break;
            default:
                // A match type without a list gets an empty list, not an error.
                prefs = new AbstractPreference[0];
                break;
        }

        // A new adapter is built on every call, so the list always reflects the array chosen
        // above.
        adapter = new PreferenceAdapter(getContext(), prefs);
        lstPreferences.setAdapter(adapter);

        // Runs last so the tie-break items' enabled flags and forced values override the read-only
        // pass.
        refreshTieBreakPreferenceUI();
    }

    /**
     * Called after any setting the tie-break items depend on. For TIE_BREAKS it only redraws the
     * sudden-death item. For REGULAR it also fills or clears dependent model fields and flags.
     * Every other match type is left unchanged.
     */
    private void refreshTieBreakPreferenceUI() {
        switch (model.matchType) {
            case TIE_BREAKS:
                prefTieBreakDeuceTypes.refresh();
                break;
            case REGULAR:
                final boolean readOnly = model.isReadOnly();
                // A null rule is treated as one with a tie-break. Points are written straight to
                // the model field, not through the preference setter, so this happens even while
                // listeners are disabled and does not mark the model dirty.
                if (model.tieBreak == null || model.tieBreak.isTieBreak()) {
                    if (model.tieBreakPoints == null) {
                        model.tieBreakPoints = prefTieBreakPoints.getDefaultValue();
                    }
                    prefTieBreakPoints.enabled = !readOnly;
                } else {
                    model.tieBreakPoints = TieBreakPoints.UNDEFINED;
                    prefTieBreakPoints.enabled = false;
                }
                prefTieBreakPoints.refresh();

                // A null firstToGames is filled with its default before
                // prefTieBreakRegular.refresh(), because that item's renderSummary reads
                // model.firstToGames.firstTo.
                if (model.firstToGames == null) {
                    model.firstToGames = prefFirstToGames.getDefaultValue();
                }
                prefTieBreakRegular.refresh();

                // A deciding set only exists when more than one set can be played
                if (AmountOfSets.BEST_OF_1.equals(model.amountOfSets) || AmountOfSets.TOTAL_OF_2.equals(model.amountOfSets)) {
                    // Unlike the direct field writes above, these go through the preference
                    // setters, so they only reach the model while listeners are enabled, and then
                    // they mark it dirty.
                    prefLastSet.setValue(LastSet.UNDEFINED);
                    prefLastSet.enabled = false;

                    prefTieBreakDeuceTypesMTB.setValue(TieBreakDeuceType.UNDEFINED);
                    prefTieBreakDeuceTypesMTB.enabled = false;
                } else {
                    // Values cleared to UNDEFINED earlier are restored to SAME_AS_REGULAR_SET and
                    // REGULAR once the set count allows a deciding set again. Any other stored
                    // choice is kept.
                    if (LastSet.UNDEFINED.equals(prefLastSet.getValue())) {
                        prefLastSet.setValue(prefLastSet.getDefaultValue());
                    }
                    if (TieBreakDeuceType.UNDEFINED.equals(prefTieBreakDeuceTypesMTB.getValue())) {
                        prefTieBreakDeuceTypesMTB.setValue(prefTieBreakDeuceTypesMTB.getDefaultValue());
                    }
                    prefLastSet.enabled = !readOnly;
                    prefTieBreakDeuceTypesMTB.enabled = !readOnly;
                }
                // Each refresh comes after the value and flag changes made above for that item,
                // and the sudden-death items are refreshed last because their summaries read the
                // tie-break points set earlier.
                prefLastSet.refresh();

                prefTieBreakDeuceTypes.refresh();
                prefTieBreakDeuceTypesMTB.refresh();
                break;
        }
    }
}
