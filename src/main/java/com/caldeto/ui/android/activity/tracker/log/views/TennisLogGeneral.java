/*
 * Row view with its own layout that shows the entry's own title and subtitle as text instead of
 * values derived from the event. The score stays blank after the base reset. The shared view ids
 * let the base class find every field, so findFields adds nothing.
 */
package com.caldeto.ui.android.activity.tracker.log.views;

import android.content.Context;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;

public class TennisLogGeneral extends AbstractTennisLogRowView {

    public TennisLogGeneral(final Context context) {
        super(context);
    }

    /**
     * Must follow super.setModel, which clears the name and subtitle that are set here.
     */
    @Override
    public void setModel(final MatchLogEntry entry, final TrackerModel model) {
        super.setModel(entry, model);
        setName(entry.getTitle());
        setSubtitle(entry.getSubTitle());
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
        return R.layout.item_view_tennis_logger_general;
    }

    @Override
    public void findFields() {
        // all fields already found in super type
    }
}
