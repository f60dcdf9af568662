/*
 * Supplies SegmentedView with groups, shown as toggle buttons, and their children, shown as popup
 * items, all addressed by group and child position.
 */
package net.zalvanor.android.segmented;

import android.view.View;
import android.widget.ToggleButton;

import java.io.Serializable;
import java.util.List;

import net.londatiga.android.ActionItem;

public interface SegmentedViewAdapter<E extends Serializable>
{
  public List<E> getGroup(int groupPosition);

  public int getGroupCount();

  /**
   * Used as the button's view id and found again with findViewById, so ids must differ between
   * groups.
   */
  public int getGroupId(int groupPosition);

  /**
   * The button argument is null when the view first builds buttons and the existing button
   * afterwards.
   */
  public ToggleButton getGroupView(int groupPosition, View button, View parent);

  public E getChild(int groupPosition, int childPosition);

  public int getDivider();

  public int getChildrenCount(int groupPosition);

  public int getChildId(int groupPosition, int childPosition);

  public ActionItem getChildView(int groupPosition, int childPosition, ActionItem item, View parent);

  public String getChildTitle(int groupPosition, int childPosition);

  public String getGroupTitle(int groupPosition);
}
