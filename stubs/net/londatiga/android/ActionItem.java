// Stand-in for the QuickAction library's net.londatiga.android.ActionItem (not served): only the members the app calls.
package net.londatiga.android;

import android.graphics.drawable.Drawable;

/**
 * One entry of a {@link QuickAction} popup: an id, a title, an icon, and whether it is shown as
 * selected, in selectedColor.
 */
public class ActionItem {
    private int actionId = -1;
    private String title;
    private Drawable icon;
    private boolean selected;
    private int selectedColor;

    public ActionItem() {
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }
}
