/*
 * Row view with its own layout that, after the base reset, shows the entry's game score (or the
 * no-point text) and a name line saying which team serves, leaving the subtitle blank. It uses the
 * shared view ids, so the base class finds every field and findFields has nothing to add.
 */
package com.caldeto.ui.android.activity.tracker.log.views;

import android.content.Context;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

public class TennisLogFirstPointInGame extends AbstractTennisLogRowView {

    public TennisLogFirstPointInGame(final Context context) {
        super(context);
    }

    /**
     * Score and name are set after super.setModel, which blanks them; reversing the order would
     * erase both.
     */
    @Override
    public void setModel(final MatchLogEntry entry, final TrackerModel model) {
        super.setModel(entry, model);
        setScore(getScore(entry, model));
        setName(getServerName(entry, model, getResources()));
    }

    @Override
    public int getViewSubtitleId() {
        return R.id.txtSubtitle;
    }

    @Override
    public int getViewStarId() {
        return R.id.imgStar;
    }

    @Override
    public int getViewScoreId() {
        return R.id.txtScore;
    }

    @Override
    public int getViewNameId() {
        return R.id.txtName;
    }

    @Override
    public int getViewContainerId() {
        return R.id.flContainer;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_view_tennis_logger_first_point_in_game;
    }

    @Override
    public void findFields() {
        // all fields already found in super type
    }
}
