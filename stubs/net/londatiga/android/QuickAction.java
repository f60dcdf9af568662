// Stand-in for the QuickAction library's net.londatiga.android.QuickAction (not served): only the members the app calls.
package net.londatiga.android;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup below an anchor view listing action items, each with its icon and title. Tapping an
 * item tells the listener and closes the popup; tapping outside only closes it.
 */
public class QuickAction {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    private final Context context;
    private final PopupWindow window;
    private final LinearLayout track;
    private final List<ActionItem> actionItems = new ArrayList<>();
    private OnActionItemClickListener listener;

    /**
     * @param orientation {@link #HORIZONTAL} lays the items out in a row, {@link #VERTICAL} in a
     *                    column
     */
    public QuickAction(Context context, int orientation) {
        this.context = context;
        track = new LinearLayout(context);
        track.setOrientation(orientation == HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);

        ViewGroup scroller = orientation == HORIZONTAL ? new HorizontalScrollView(context) : new ScrollView(context);
        scroller.addView(track, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        window = new PopupWindow(scroller, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the popup dismiss it.
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setOutsideTouchable(true);
    }

    public void addActionItem(final ActionItem action) {
        final int pos = actionItems.size();
        actionItems.add(action);

        int padding = dp(10);
        TextView row = new TextView(context);
        row.setText(action.getTitle());
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);
        row.setCompoundDrawablePadding(padding);
        row.setCompoundDrawablesWithIntrinsicBounds(action.getIcon(), null, null, null);
        if (action.isSelected()) {
            row.setTextColor(action.getSelectedColor());
        } else {
            row.setTextColor(Color.BLACK);
        }
        row.setClickable(true);
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(QuickAction.this, pos, action.getActionId());
            }
            // Every item closes the popup here. In the QuickAction library, an item marked sticky
            // leaves it open.
            window.dismiss();
        });
        track.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public ActionItem getActionItem(int index) {
        return actionItems.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the popup just below the anchor, at its left edge.
     */
    public void show(View anchor) {
        // Always drops the popup down below the anchor, with no arrow or animation. The
        // QuickAction library instead measures the screen and shows the popup above the anchor
        // when there is no room below.
        window.showAsDropDown(anchor);
    }

    private int dp(int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }
}
