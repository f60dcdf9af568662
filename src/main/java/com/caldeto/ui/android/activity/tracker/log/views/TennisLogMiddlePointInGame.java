/*
 * Row view with its own layout that shows only the game score of the entry's last visible event,
 * or the no-point text. The name and subtitle stay blank after the base reset. It uses the shared
 * view ids, so the base class finds every field and findFields has nothing to add.
 */
package com.caldeto.ui.android.activity.tracker.log.views;

import android.content.Context;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

public class TennisLogMiddlePointInGame extends AbstractTennisLogRowView {

    public TennisLogMiddlePointInGame(final Context context) {
        super(context);
    }

    /**
     * Only the score is filled; the name and subtitle keep the empty text set by super.setModel.
     */
    @Override
    public void setModel(final MatchLogEntry entry, final TrackerModel model) {
        super.setModel(entry, model);
        setScore(getScore(entry, model));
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
        return R.layout.item_view_tennis_logger_middle_point_in_game;
    }

    @Override
    public void findFields() {
        // all fields already found in super type

    }
}
