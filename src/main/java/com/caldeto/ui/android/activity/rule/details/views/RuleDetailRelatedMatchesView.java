/*
 * Lists the matches that use a rule, or shows a placeholder instead when there are none. doInflate
 * has to run before setModel, because it inflates the layout and looks up the list and placeholder
 * views that setModel fills and shows or hides. When a row is tapped, the local match service
 * decides the outcome. If it reports the match as disabled, the limited-matches dialog opens.
 * Otherwise the user is asked to confirm, and a confirmed tap starts MatchListActivity for a
 * result through the injected activity.
 */
package com.caldeto.ui.android.activity.rule.details.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.details.MatchDetailActivity;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter;
import com.caldeto.ui.android.util.ThemeSetter;

import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class RuleDetailRelatedMatchesView extends Hilt_RuleDetailRelatedMatchesView<List<MatchEnumerationEntry>> {
    private ListView lstRelatedMatches;
    private View viewNoContent;

    @Inject
    IMatchLocalService matchServiceLocal;

    @Inject
    LimitedMatchesDialog limitedMatchesDialog;

    @Inject
    MatchListRowAdapter matchListRowAdapter;

    @Inject
    MatchEntityAdapter matchEntityAdapter;

    /**
     * Parent activity - will be injected by hilt.
     */
    @Inject
    FragmentActivity activity;

    public RuleDetailRelatedMatchesView(Context context) {
        super(context);
    }

    public RuleDetailRelatedMatchesView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public RuleDetailRelatedMatchesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void doInflate() {
        inflate(getContext(), R.layout.view_rule_details_related_matches,this);
        this.viewNoContent = findViewById(R.id.no_content);
        lstRelatedMatches = (ListView) findViewById(R.id.lstPreferencesRelatedMatches);

        lstRelatedMatches.setOnItemClickListener((adapter, view, pos, arg3) -> {
            // The entry is read back by position from the list's current adapter, which setModel
            // sets to matchListRowAdapter.
            MatchEnumerationEntry match = (MatchEnumerationEntry) lstRelatedMatches.getAdapter().getItem(pos);
            // Whether the match is disabled is decided only from the entry's created value.
            if(matchServiceLocal.isMatchDisabled(match.info.created)) {
                limitedMatchesDialog.show();
            } else {
                /*ask user*/
                AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

                alert.setTitle(R.string.rv_Open_match);
                alert.setMessage(R.string.rv_Do_you_want_to_open_this_match);

                alert.setPositiveButton(android.R.string.yes, (dialog, whichButton) -> {
                    Intent intent = new Intent(getContext(), MatchListActivity.class);
                    // The tapped entry and its id go to MatchListActivity wrapped in a MatchModel
                    // under the i_entityModel extra.
                    intent.putExtra("i_entityModel", new MatchModel(match.info.id, match));
                    // The activity is started through the injected activity, so its result is
                    // delivered to that activity under MatchDetailActivity's request code.
                    activity.startActivityForResult(intent, MatchDetailActivity.REQUEST_CODE_DISPLAY_MATCH_DETAILS);
                });

                alert.setNegativeButton(android.R.string.no, (dialog, whichButton) -> {
                    // Canceled.
                });

                alert.show();
            }
        });

        ThemeSetter.setListEntityStyle(lstRelatedMatches, super.getResources(), true);
    }

    @Override
    public void setModel(List<MatchEnumerationEntry> matches) {

        // matches must not be null. RuleDetailView passes an empty list when it has no
        // matches.
        boolean isEmpty = matches.isEmpty();

        // The adapter is attached only when the list is non-empty. An empty list leaves any
        // earlier adapter in place, hidden behind the placeholder.
        if(!isEmpty) {
            // The same injected row adapter is reused on every call, and its entity adapter and
            // data are replaced before it is attached.
            matchListRowAdapter.setEntityItemAdapter(matchEntityAdapter);
            matchListRowAdapter.setData(matches);

            lstRelatedMatches.setAdapter(matchListRowAdapter);
        }

        // INVISIBLE rather than GONE keeps the layout space of both views, so the page keeps its
        // size when it switches between list and placeholder.
        lstRelatedMatches.setVisibility(isEmpty ? INVISIBLE : VISIBLE);
        viewNoContent.setVisibility(isEmpty ? VISIBLE : INVISIBLE);
    }
}
