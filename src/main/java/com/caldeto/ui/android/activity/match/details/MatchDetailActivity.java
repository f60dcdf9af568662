/*
 * Shows one match's details and connects the entity-detail framework to match-specific pieces:
 * MatchListActivity as the list screen, the injected MatchEntityAdapter, and the
 * activity_match_details layout with its detail fragment. When TrackerActivity returns with a
 * match id, the match is reloaded through MatchManager and handed to the fragment. Any failure
 * during that reload is reported through the error reporter rather than thrown. The three
 * package-visible fields are filled by MatchDetailActivity_MembersInjector.
 */
package com.caldeto.ui.android.activity.match.details;

import android.content.Intent;

import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.MatchModel;
import com.caldeto.ui.android.activity.match.list.MatchListActivity;
import com.caldeto.ui.android.activity.tracker.TrackerActivity;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.IEntityItemAdapter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment;
import net.zalvanor.android.entitymanager.list.TeMaEntityListActivity;

public class MatchDetailActivity extends Hilt_MatchDetailActivity<MatchEnumerationEntry>
{
    /**
     * Taken from the Class object's identity hash code, so the value can differ between runs; only
     * offsets from it, such as +1, are fixed.
     */
    private static final int ACTIVITY_PLAYER_DETAILS = MatchDetailActivity.class.hashCode();

    public static final int REQUEST_CODE_DISPLAY_MATCH_DETAILS = ACTIVITY_PLAYER_DETAILS + 1;

    MatchEntityAdapter matchItemAdapter;

    MatchManager matchManager;

    UserErrorReporter errorReporter;

    @Override
    public Class<? extends TeMaEntityListActivity<MatchEnumerationEntry>> getEntityListActivityClass()
    {
        return MatchListActivity.class;
    }

    @Override
    public IEntityItemAdapter<MatchEnumerationEntry> getEntityItemAdapter()
    {
        return matchItemAdapter;
    }

    @Override
    public int getContentViewLayoutId()
    {
        return R.layout.activity_match_details;
    }

    @Override
    public int getActionBarLogoDrawableId()
    {

        return 0;
    }

    @Override
    public TeMaEntityDetailFragment<MatchEnumerationEntry> findDetailFragment()
    {

        // findFragmentById returns null when no fragment has this id; callers check for null
        // before using the result.
        final MatchDetailFragment fragment = (MatchDetailFragment) getSupportFragmentManager().findFragmentById(R.id.frag_match_detail);

        return fragment;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {

        // Other request codes skip straight to the superclass call at the end.
        if ( TrackerActivity.REQUEST_CODE_DISPLAY_TRACKED_MATCH == requestCode )
        {

            if ( (data != null) && (data.getExtras() != null) )
            {

                try
                {
                    // Bundle.getLong returns 0 when "match_id" is absent, and 0 is then passed to
                    // loadModel.
                    final long matchId = data.getExtras().getLong("match_id");

                    final MatchModel matchModel = matchManager.loadModel(matchId);

                    MatchDetailFragment fragment = (MatchDetailFragment) findDetailFragment();

                    if (fragment != null)
                    {
                        fragment.setModel(matchModel);
                    }
                }
                catch (Exception e)
                {
                    // Any exception from loading or setting the model is caught, so a failed
                    // reload leaves the fragment showing its previous model.
                    errorReporter.report( e );
                }
            }
        }


        // The superclass call runs for every request code, including the tracker's, after the
        // match handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
