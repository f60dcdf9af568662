/*
 * Editing page for a match: a tabbed pager with players, rules and details pages, plus a button
 * that saves the match and opens it in the tracker. doInflate builds the pages and wires the
 * button. setModel then shows or relabels the button and passes the same MatchModel to all three
 * pages, so doInflate must run before setModel. The injected activity is used to find the
 * MatchDetailFragment when the button is pressed.
 */
package com.caldeto.ui.android.activity.match.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import net.zalvanor.android.entitymanager.details.DetailPagerAdapter;

/**
 * This class is the page view for editing a match
 */
public class MatchDetailEditorView extends Hilt_MatchDetailEditorView<MatchModel> {
    public MatchDetailPreferencesView viewPreferences;
    public MatchDetailTeamsView viewTeams;
    public MatchDetailScoringRuleView viewScoringRule;
    private Button btnSaveAndStartMatch;
    /**
     * Kept for the button handler, which reads the score snapshot and whether the match is new.
     */
    private MatchModel model;

    @Inject
    FragmentActivity activity;

    public MatchDetailEditorView(Context context) {
        super(context);
    }

    public MatchDetailEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MatchDetailEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void doInflate() {
        // inflate
        inflate(getContext(), R.layout.view_pager_match_with_indicator, this);

        // views
        btnSaveAndStartMatch = (Button) findViewById(R.id.btnStartMatch);
        // Each page is built with this view's context and tagged with a localized title string.
        viewPreferences = new MatchDetailPreferencesView(this.getContext());
        viewTeams = new MatchDetailTeamsView(this.getContext());
        viewScoringRule = new MatchDetailScoringRuleView(this.getContext());
        viewPreferences.setTag(getContext().getString(R.string._Details));
        viewTeams.setTag(getContext().getString(R.string._Players));
        viewScoringRule.setTag(getContext().getString(R.string._Rules));

        // The list order is the page order handed to the adapter: players first, then rules, then
        // details.
        List<View> pages = new ArrayList<>();
        pages.add(viewTeams);
        pages.add(viewScoringRule);
        pages.add(viewPreferences);

        DetailPagerAdapter pagerAdapter = new DetailPagerAdapter(pages);
        ViewPager viewPager = (ViewPager) findViewById(R.id.pager);
        viewPager.setAdapter(pagerAdapter);

        // Binding the tab layout to the pager keeps the tabs and pages in step.
        final TabLayout tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);

        // action
        btnSaveAndStartMatch.setOnClickListener(v -> {
            MatchDetailFragment fragment = (MatchDetailFragment) activity.getSupportFragmentManager().findFragmentById(R.id.frag_match_detail);
            // The flag is true only when the match is neither finished nor new; a saved,
            // unfinished match passes true, while a new or finished one passes false. Because the
            // handler reads model, setModel must have run before the button is pressed.
            Objects.requireNonNull(fragment).saveAndOpenTracker(model.scoreSnapshot.isMatchFinished() || model.isNew() ? false : true);
        });
    }

    @Override
    public void setModel(MatchModel model) {
        this.model = model;

        // buttons
        if (model.isFinalScoreMatch()) {
            btnSaveAndStartMatch.setVisibility(View.GONE);
        } else {
            btnSaveAndStartMatch.setVisibility(View.VISIBLE);
            if (model.scoreSnapshot.isMatchFinished()) {
                btnSaveAndStartMatch.setText(R.string.me_Open_match_in_tracker);
            } else {
                btnSaveAndStartMatch.setText(R.string.me_Track_match);
            }
        }

        // All three pages receive the same model instance.
        viewPreferences.setModel(model);
        viewTeams.setModel(model);
        viewScoringRule.setModel(model);
    }
}
