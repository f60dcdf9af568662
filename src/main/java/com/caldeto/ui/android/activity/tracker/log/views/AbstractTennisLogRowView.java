/*
 * Serves as the base row for the match log. Each subclass supplies a layout and view ids, and
 * every constructor inflates that layout into this frame and looks up the star, score, name,
 * subtitle and container views. setModel blanks the texts and applies the redo-stack tint and the
 * favorite flag. Subclasses then fill in the score or name using getScore, getServerName,
 * getInitials or getFullScore, each of which reads the entry's last visible event. Checked state
 * drives the background and, from API 11, the activated state.
 */
package com.caldeto.ui.android.activity.tracker.log.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.base.Optional;
import com.caldeto.MatchInfo;
import com.caldeto.score.snapshot.GameScoreSnapshot;
import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.tracker.model.TrackerModel;
import com.caldeto.ui.android.activity.tracker.model.entries.MatchLogEntry;
import com.caldeto.ui.util.ScoreRenderer;
import com.caldeto.ui.util.TeamRenderer;

import net.zalvanor.common.StringPair;

/**
 * Base view for a custom log row view
 * 
 */
public abstract class AbstractTennisLogRowView extends FrameLayout implements Checkable {

    /**
     * Checkable state, read back by isChecked.
     */
    private boolean checked = false;
    private ImageView imgStar;
    private TextView txtScore;
    private TextView txtName;
    private TextView txtSubtitle;
    /**
     * Receives the redo-stack tint; may be null if the layout lacks the id.
     */
    private View container;

    public abstract int getLayoutId();

    public abstract int getViewStarId();

    public abstract int getViewScoreId();

    public abstract int getViewNameId();

    public abstract int getViewContainerId();

    public abstract int getViewSubtitleId();

    /**
     * Hook run at the end of doInflate for lookups a subclass needs beyond the five shared views.
     */
    public abstract void findFields();

    public AbstractTennisLogRowView(final Context context) {
        super(context);
        doInflate();

    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(final boolean checked) {
        this.checked = checked;
        // Swaps between the checkable and uncheckable list drawables to mark the row as selected.
        setBackgroundResource(this.checked ? R.drawable.list_checkable : R.drawable.list_uncheckable);
        // setActivated exists only from API 11, hence the version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setActivated(checked);
        }
    }

    @Override
    public void toggle() {
        checked = !checked;
    }

    public AbstractTennisLogRowView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        doInflate();
    }

    public AbstractTennisLogRowView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        doInflate();

    }

    /**
     * Runs from every constructor, before subclass fields are initialized, so the id getters must
     * return constants, as the shown subclasses do. An id missing from the layout leaves its field
     * null, and the matching setter then does nothing.
     */
    protected void doInflate() {
        FrameLayout.inflate(getContext(), getLayoutId(), this);
        container = findViewById(getViewContainerId());
        imgStar = (ImageView) findViewById(getViewStarId());
        txtScore = (TextView) findViewById(getViewScoreId());
        txtName = (TextView) findViewById(getViewNameId());
        txtSubtitle = (TextView) findViewById(getViewSubtitleId());

        findFields();
    }

    public void setRedostack(final boolean isRedostack) {
        if (container != null) {
            // A colour of 0 is transparent, which clears the tint for entries not on the redo
            // stack.
            container.setBackgroundColor(isRedostack ? Color.parseColor("#50404040") : 0);
        }
    }

    public void setFavorite(final boolean isFavorite) {
        if (imgStar != null) {
            imgStar.setImageResource(isFavorite ? R.drawable.ic_action_flag_on : R.drawable.ic_action_flag_off);
        }
    }

    public void setScore(final String score) {
        if (txtScore != null) {
            txtScore.setText(score);
        }
    }

    public void setName(final String name) {
        if (txtName != null) {
            txtName.setText(name);
        }
    }

    public void setSubtitle(final String subtitle) {
        if (txtSubtitle != null) {
            txtSubtitle.setText(subtitle);
        }
    }

    /**
     * All three texts are blanked first, so any text a subclass leaves unset shows as empty; model
     * is unused at this level.
     */
    public void setModel(final MatchLogEntry entry, final TrackerModel model) {
        setName("");
        setScore("");
        setSubtitle("");
        setRedostack(entry.isOnRedoStack());
        setFavorite(entry.isFavorite());
    }

    /**
     * Returns empty when the last visible node has no event, the no-point text when the event has
     * no game score snapshot, and otherwise the full rendering of the game score.
     */
    public String getScore(final MatchLogEntry entry, final TrackerModel model) {
        String score = "";
        final Optional<?> event = entry.eventsVisible.getLast().event;
        if (event.isPresent()) {
            final GameScoreSnapshot snapshot = ((AbstractTennisEvent) event.get()).snapshot.gameScore;
            if (snapshot != null) {
                score = ScoreRenderer.renderFull(snapshot, true);
            } else {
                score = getContext().getString(R.string._no_point_yet);
            }
        }
        return score;
    }

    /**
     * Picks the first unique team name when t1Serves holds true and the second otherwise, then
     * appends the localized serves text.
     */
    public String getServerName(final MatchLogEntry entry, final TrackerModel model, final Resources resources) {
        final StringPair teamNames = TeamRenderer.uniqueTeamNames(model.match.info);
        final Boolean t1Serves = entry.t1Serves.get();
        final StringBuilder sb = new StringBuilder();
        sb.append(t1Serves ? teamNames.first : teamNames.second).append(getContext().getString(R.string._serves));
        return sb.toString();
    }

    public String getInitials(final MatchLogEntry entry, final TrackerModel model, final Resources resources) {
        String scorer = "";
        final Optional<?> event = entry.eventsVisible.getLast().event;
        if (event.isPresent()) {
            final MatchInfo info = model.match.info;
            final AbstractTennisEvent tennisEvent = (AbstractTennisEvent) event.get();

            if (tennisEvent.point.isPresent()) {
                // The point winner is the team ahead in the point's last game score. For example,
                // scoreT1 3 against scoreT2 2 gives team 1, while a tie counts as team 2.
                final boolean t1Won =
                        tennisEvent.point.get().getLastScore().gameScore.scoreT1 > tennisEvent.point.get().getLastScore().gameScore.scoreT2;
                scorer =
                        TeamRenderer.initials(t1Won ? info.t1 : info.t2, info.single, resources.getString(R.string.playerNonameInitials));
            } else {
                scorer = getContext().getString(R.string._no_point_yet);
            }
        }
        return scorer;
    }

    /**
     * Unlike getScore, this checks that the event has a point and renders the event's whole
     * snapshot, not only the game score.
     */
    public String getFullScore(final MatchLogEntry entry, final TrackerModel model) {
        String score = "";
        final Optional<?> event = entry.eventsVisible.getLast().event;
        if (event.isPresent()) {
            if (((AbstractTennisEvent) event.get()).point.isPresent()) {
                score = ScoreRenderer.render(((AbstractTennisEvent) event.get()).snapshot, true);
            } else {
                score = getContext().getString(R.string._no_point_yet);
            }
        }
        return score;
    }
}
