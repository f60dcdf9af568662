/*
 * Panel inflated from its layout, with the edit control and the per-team summary labels looked up
 * once; every constructor, including those used for XML inflation, runs the same lookup.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldeto.ui.android.R;

public class UndoEditPanelView extends LinearLayout {
    
    /**
     * Package-private and typed as TextView so FlopView can attach the edit click listener and set
     * the summary texts directly.
     */
    TextView btnEdit;
    
    TextView txtSummaryT1;
    TextView txtSummaryT2;
    
    public UndoEditPanelView(Context context) {
        super(context);
        doInflate();
    }

    public UndoEditPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate();
    }

    public UndoEditPanelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        doInflate();
    }

    private void doInflate() {
        inflate(getContext(), R.layout.view_advanced_tracker_undo_panel, this);
        txtSummaryT1 = (TextView)findViewById(R.id.textViewT1Summary);
        txtSummaryT2 = (TextView)findViewById(R.id.textViewT2Summary);
        btnEdit = (TextView) findViewById(R.id.btnEdit);
    }
}
