/*
 * Lays out one equally weighted toggle button per adapter group and lets at most one group be
 * checked at a time. A group with exactly one child toggles directly. A group with another child
 * count opens a QuickAction popup listing its children. Choosing a child checks its button and
 * unchecks the others. A multi-child button is also relabelled with the child's title. The
 * listener is notified and the child value becomes the selection. Buttons are always fetched again
 * through the adapter's getGroupView, passing the view found by its group id.
 */
package net.zalvanor.android.segmented;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import java.io.Serializable;
import java.util.Objects;

import net.londatiga.android.ActionItem;
import net.londatiga.android.QuickAction;

/**
 * A SegmentedView represents a group of buttons. A button in a SegmentedView can have other buttons nested.
 */
public class SegmentedView<E extends Serializable> extends LinearLayout
{
  /**
   * onCheckedChanged receives the group's view id, group position, child id and child position;
   * onDisabled reports that the selection was cleared.
   */
  public static interface OnCheckedChangeListener
  {
    /**
     * No-op default, so the view never has to test its listener for null.
     */
    public static OnCheckedChangeListener VOID_LISTENER = new OnCheckedChangeListener()
    {
      @Override
      public void onCheckedChanged(SegmentedView<?> parent, int parentViewId, int parentPosition, int childId, int childPosition)
      {

      }

      @Override
      public void onDisabled(SegmentedView<?> parent)
      {

      }
    };

    public void onCheckedChanged(SegmentedView<?> parent, int parentViewId, int parentPosition, int childId, int childPosition);

    public void onDisabled(SegmentedView<?> parent);
  }

  private SegmentedViewAdapter<E> adapter;

  /**
   * When true, the selection cannot be cleared, either by setSelected(null) or by unchecking the
   * last checked single-child button.
   */
  private boolean obligatory = false;

  private E selected = null;

  private OnCheckedChangeListener onCheckedChangeListener = OnCheckedChangeListener.VOID_LISTENER;

  public SegmentedView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  public SegmentedView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public SegmentedView(Context context)
  {
    super(context);
  }

  public void setSelectionObligatory(boolean obligatory)
  {
    this.obligatory = obligatory;
  }

  /**
   * Rebuilds every button and resets the selection; a null adapter leaves the view empty. Each
   * button's id is set to its group id, which later findViewById lookups depend on.
   */
  public void setAdapter(SegmentedViewAdapter<E> adapter)
  {
    this.adapter = adapter;
    this.selected = null;
    removeAllViews();

    if (this.adapter != null)
    {
      for (int GroupPosition = 0; GroupPosition < adapter.getGroupCount(); GroupPosition++)
      {
        ToggleButton button = adapter.getGroupView(GroupPosition, null, this);
        int groupId = adapter.getGroupId(GroupPosition);
        button.setId(groupId);
        // A group with any other child count, including zero, takes the popup path and stores its
        // ActionItem array in the button tag for findActionItemById.
        if (adapter.getChildrenCount(GroupPosition) == 1)
        {
          button.setOnCheckedChangeListener(onSingleGroupCheckedChangeListener);
        }
        else
        {
          ActionItem[] items = new ActionItem[adapter.getChildrenCount(GroupPosition)];
          for (int I = 0; I < adapter.getChildrenCount(GroupPosition); I++)
          {
            items[I] = adapter.getChildView(GroupPosition, I, null, this);
          }

          button.setTag(items);
          button.setOnClickListener(new OnMultiGroupClickListener(GroupPosition));
        }

        LayoutParams p = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        // Every button except the last gets the divider as its right margin; with three groups,
        // buttons 0 and 1 get it.
        if (adapter.getGroupCount() > 1 && GroupPosition != adapter.getGroupCount() - 1)
        {
          p.rightMargin = adapter.getDivider();
        }
        addView(button, p);
      }
    }
  }

  public SegmentedViewAdapter<E> getAdapter()
  {
    return this.adapter;
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    if (adapter != null)
    {
      for (int I = 0; I < adapter.getGroupCount(); I++)
      {
        ToggleButton button = adapter.getGroupView(I, findViewById(adapter.getGroupId(I)), this);
        button.setEnabled(enabled);
      }
    }

    super.setEnabled(enabled);
  }

  public void setSelected(E selected)
  {
    // Clearing is ignored when the selection is obligatory. For a value, every child equal to it
    // is checked. For a single-child group, callMultiGroupAction does nothing, and
    // setChecked(true) fires that button's single-group listener, which records the selection. A
    // non-null value with no adapter changes nothing.
    if (selected == null)
    {
      if (!obligatory)
      {
        uncheckAll();
        onCheckedChangeListener.onDisabled(this);
        this.selected = null;
      }
    }
    else if (adapter != null)
    {
      for (int gI = 0; gI < adapter.getGroupCount(); gI++)
      {
        for (int cI = 0; cI < adapter.getChildrenCount(gI); cI++)
        {
          if (selected.equals(adapter.getChild(gI, cI)))
          {
            ToggleButton b = adapter.getGroupView(gI, findViewById(adapter.getGroupId(gI)), this);
            b.setChecked(true);
            callMultiGroupAction(b, adapter.getChildTitle(gI, cI), gI, cI);
          }
        }
      }
    }
  }

  public E getSelected()
  {
    return selected;
  }

  public void setOnCheckedChangeListener(OnCheckedChangeListener listener)
  {
    if (listener != null)
    {
      onCheckedChangeListener = listener;
    }
    else
    {
      onCheckedChangeListener = OnCheckedChangeListener.VOID_LISTENER;
    }
  }

  private void uncheckAll()
  {
    for (int I = 0; I < adapter.getGroupCount(); I++)
    {
      ToggleButton button = adapter.getGroupView(I, findViewById(adapter.getGroupId(I)), this);
      button.setChecked(false);
    }
  }

  private void uncheckAllExpectViewWithId(int id)
  {
    for (int I = 0; I < adapter.getGroupCount(); I++)
    {
      int tid = adapter.getGroupId(I);
      if (tid != id)
      {
        ToggleButton button = adapter.getGroupView(I, findViewById(adapter.getGroupId(I)), this);
        button.setChecked(false);
      }
    }
  }


  /**
   * True only when no group button is checked.
   */
  private boolean areEverythingDisabled()
  {
    for (int I = 0; I < adapter.getGroupCount(); I++)
    {
      ToggleButton button = adapter.getGroupView(I, findViewById(adapter.getGroupId(I)), this);
      if (button.isChecked())
      {
        return false;
      }
    }
    return true;
  }

  /**
   * Setting all three texts keeps the label the same in the checked and unchecked states.
   */
  private static void setToggleButtonText(ToggleButton t, String text)
  {
    t.setText(text);
    t.setTextOn(text);
    t.setTextOff(text);
  }

  /**
   * Child index equals group position because setAdapter adds exactly one view per group, in
   * order; throws if no child has the id.
   */
  private int getViewPosition(int id)
  {
    View children = findViewById(id);
    for (int I = 0; I < getChildCount(); I++)
    {
      if (getChildAt(I).equals(children))
      {
        return I;
      }
    }

    throw new RuntimeException("No view with id:" + id);
  }

  /**
   * pos is the group position and group the child position. Single-child groups are skipped
   * because their checked-change listener already handles selection.
   */
  private void callMultiGroupAction(ToggleButton b, String text, int pos, int group)
  {
    if (adapter.getChildrenCount(pos) == 1)
    {
      // ignore in this case
    }
    else
    {
      setToggleButtonText(b, text);
      uncheckAllExpectViewWithId(adapter.getGroupId(pos));
      onCheckedChangeListener.onCheckedChanged
          (SegmentedView.this, adapter.getGroupId(pos), pos, adapter.getChildId(pos, group), group);
      this.selected = adapter.getChild(pos, group);
    }
  }

  private final CompoundButton.OnCheckedChangeListener onSingleGroupCheckedChangeListener = new CompoundButton.OnCheckedChangeListener()
  {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
      int id = buttonView.getId();
      int vp = getViewPosition(id);
      if (isChecked)
      {
        uncheckAllExpectViewWithId(id);
        onCheckedChangeListener.onCheckedChanged(SegmentedView.this, buttonView.getId(), vp, adapter.getChildId(vp, 0), 0);
        selected = adapter.getChild(vp, 0);
      }
      else if (areEverythingDisabled())
      {
        if (!obligatory)
        {
          onCheckedChangeListener.onDisabled(SegmentedView.this);
          selected = null;
        }
        else
        {
          buttonView.setChecked(!isChecked);
        }
      }
    }
  };

  public class OnMultiGroupClickListener implements OnClickListener
  {
    private final int groupPosition;

    private OnMultiGroupClickListener(int groupPosition)
    {
      this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v)
    {
      ToggleButton b = (ToggleButton) v;
      // A ToggleButton toggles itself before its click listener runs, so this restores the earlier
      // state; the button is checked only when a popup item is chosen.
      boolean shouldBeSelected = !b.isChecked();
      b.setChecked(shouldBeSelected);

      Context c = SegmentedView.this.getContext();
      QuickAction qc = new QuickAction(c, 1);
      for (int I = 0; I < adapter.getChildrenCount(groupPosition); I++)
      {
        ActionItem i = findActionItemById(groupPosition, adapter.getGroupId(groupPosition), adapter.getChildId(groupPosition, I));
        // Marks the popup item equal to the current selection; requireNonNull throws if a child id
        // is missing from the tag array.
        Objects.requireNonNull(i).setSelected(selected != null && selected.equals(adapter.getChild(groupPosition, I)));
        qc.addActionItem(adapter.getChildView(groupPosition, I, i, SegmentedView.this));
      }
      qc.setOnActionItemClickListener(new OnActionItemClickListener(b, groupPosition));
      qc.show(v);
    }
  }

  /**
   * Searches the ActionItem array that setAdapter stored in the button tag; returns null when no
   * item has the id.
   */
  private ActionItem findActionItemById(int groupPosition, int parentId, int actionItemId)
  {
    ToggleButton button = adapter.getGroupView(groupPosition, findViewById(parentId), SegmentedView.this);
    for (ActionItem item : (ActionItem[]) button.getTag())
    {
      if (item.getActionId() == actionItemId)
      {
        return item;
      }
    }
    return null;
  }

  public class OnActionItemClickListener implements QuickAction.OnActionItemClickListener
  {
    private final ToggleButton parent;
    private final int parentPosition;

    public OnActionItemClickListener(ToggleButton parent, int parentPosition)
    {
      this.parent = parent;
      this.parentPosition = parentPosition;
    }

    @Override
    public void onItemClick(QuickAction source, int position, int actionId)
    {
      parent.setChecked(true);
      // Popup items are added in child order, so the clicked position doubles as the child
      // position.
      String text = source.getActionItem(position).getTitle();
      callMultiGroupAction(parent, text, parentPosition, position);
    }
  }
}
