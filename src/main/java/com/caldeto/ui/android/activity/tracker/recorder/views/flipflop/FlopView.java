/*
 * Flop side of a flip-flop tracking view: it inflates a layout holding an undo/edit panel and a
 * scroll container, exposes the panel's edit button and team summaries, and hosts the extra-info
 * view placed into that container.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.caldeto.tracking.events.AbstractTennisEvent;
import com.caldeto.ui.android.R;

public final class FlopView<E extends AbstractTennisEvent> extends FrameLayout {

    private UndoEditPanelView undoEditPanelView;
    private ScrollView viewExtraInfoContainer;
    
    /**
     * Package-private so FlipFlopView can reach the extra-info view directly when passing the
     * model on.
     */
    FlopExtraInfoView<E> viewExtraInfo;
    
    public FlopView(Context context) {
        super(context);
        doInflate();
    }

    public FlopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate();
    }

    public FlopView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        doInflate();
    }

    private void doInflate() {
        inflate(getContext(), R.layout.view_rec_flop, this);
        this.undoEditPanelView = (UndoEditPanelView)findViewById(R.id.undoPanelView);
        this.viewExtraInfoContainer = (ScrollView)findViewById(R.id.frameLayoutContainer);
    }
    
    public void setOnEditClickListener(View.OnClickListener listener){
        this.undoEditPanelView.btnEdit.setOnClickListener(listener);
    }
    
    /**
     * The summary goes into the chosen team's column and the other column is cleared, so only one
     * team shows text.
     */
    public void setSummary(String summary, boolean isTeam1) {
        if(isTeam1) {
            undoEditPanelView.txtSummaryT1.setText(summary);
            undoEditPanelView.txtSummaryT2.setText("");
        } else {
            undoEditPanelView.txtSummaryT1.setText("");
            undoEditPanelView.txtSummaryT2.setText(summary);
        }
    }
    
    public void setViewExtraInfo(FlopExtraInfoView<E> viewExtraInfo){
        this.viewExtraInfo = viewExtraInfo;
        // A ScrollView accepts a single direct child, so this must be called at most once per
        // FlopView.
        this.viewExtraInfoContainer.addView(viewExtraInfo);
    }
    
    public FlopExtraInfoView<E> getViewExtraInfo() {
        return viewExtraInfo;
    }
}
