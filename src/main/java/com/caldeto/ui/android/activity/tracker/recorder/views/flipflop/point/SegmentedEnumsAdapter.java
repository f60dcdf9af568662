/*
 * Adapts enum constants to a segmented button bar in which each group becomes a toggle button and
 * each group member becomes a popup action item. Groups are filled only through the nested
 * Builder, and each add call appends one group. Titles come from a per-constant override map if
 * one is set, otherwise from I18N. Button shape follows the group's position in the bar.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ToggleButton;

import androidx.core.content.res.ResourcesCompat;

import com.google.common.base.MoreObjects;
import com.google.common.collect.Maps;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.util.I18N;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.londatiga.android.ActionItem;
import net.zalvanor.android.segmented.SegmentedViewAdapter;

public class SegmentedEnumsAdapter<E extends Enum<?>> implements SegmentedViewAdapter<E> {
    private final Resources resources;
    private final LayoutInflater inflater;
    /**
     * Each inner list is one group, in the order it was added. A group with one member is titled
     * by that member. A larger group gets the generic "other" title.
     */
    private final List<List<E>> values;
    /**
     * Holds title overrides filled by Builder.add(element, translation). Constants without an
     * entry fall back to I18N.
     */
    private final Map<E, String> translations = Maps.newHashMap();

    public SegmentedEnumsAdapter(final Context context) {
        this.resources = context.getResources();
        this.inflater = LayoutInflater.from(context);
        this.values = new ArrayList<>();
    }

    @Override
    public int getGroupCount() {
        return values.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return values.get(groupPosition).size();
    }

    @Override
    public List<E> getGroup(final int groupPosition) {
        return values.get(groupPosition);
    }

    @Override
    public E getChild(final int groupPosition,  int childPosition) {
        return values.get(groupPosition).get(childPosition);
    }

    @Override
    public int getChildId(int groupPosition,  int childPosition) {
        // Joins the decimal texts of both positions and parses the result. For example, group 1
        // and child 2 give "12", which becomes 12.
        return Integer.parseInt(groupPosition+String.valueOf(childPosition));
    }

    @Override
    public String getGroupTitle(final int position) {
        // A single-member group shows its member's own title. Any other size shows the shared
        // "other" string.
        if(getChildrenCount(position)==1) {
            return translate(getChild(position, 0));
        }
        return resources.getString(R.string.mrSegmentedBtn_Other__);
    }

    private String translate(E child) {
        // The I18N translation is computed even when an override exists. If both values are null,
        // Guava's firstNonNull throws NullPointerException.
        return MoreObjects.firstNonNull(translations.get(child), I18N.translate(child, resources));
    }

    @Override
    public String getChildTitle(final int groupPosition, final int position) {
        return translate(getChild(groupPosition, position));
    }

    @Override
    public ToggleButton getGroupView(final int groupPosition, View convertView, View parent) {
        ExtraInfoToggleButton button;
        // A recycled convertView is returned as it is. Type, group flag and text are set only on a
        // freshly inflated button.
        boolean newView = convertView == null;
        if(newView) {
            // The cast requires the root of view_segmented_btn to be an ExtraInfoToggleButton;
            // otherwise it throws ClassCastException.
            button = (ExtraInfoToggleButton) inflater.inflate(R.layout.view_segmented_btn, null);
        } else {
            button = (ExtraInfoToggleButton) convertView;
        }

        if(newView) {
            // The shape comes from position. With three groups, position 0 is LEFT, 1 is CENTER
            // and 2 is RIGHT, while a lone group is SINGLE.
            if (getGroupCount() == 1) {
                button.setType(ExtraInfoToggleButton.Type.SINGLE);
            } else if (groupPosition == 0) {
                button.setType(ExtraInfoToggleButton.Type.LEFT);
            } else if (groupPosition == getGroupCount() - 1) {
                button.setType(ExtraInfoToggleButton.Type.RIGHT);
            } else {
                button.setType(ExtraInfoToggleButton.Type.CENTER);
            }
            button.setGroup(getChildrenCount(groupPosition)>1);
            setToggleButtonText(button, getGroupTitle(groupPosition));
        }

        return button;
    }

    @Override
    public int getDivider() {
        return 1;
    }

    @Override
    public ActionItem getChildView(final int groupPosition, final int position, ActionItem convertView, View parent) {
        // A reused item has every property reset below, so no state carries over from its earlier
        // use.
        ActionItem action = convertView != null ? convertView : new ActionItem();
        action.setActionId(getChildId(groupPosition, position));
        action.setTitle(getChildTitle(groupPosition, position));
        action.setSelectedColor(ResourcesCompat.getColor(resources, R.color.main_selected, null));
        action.setIcon(ResourcesCompat.getDrawable(resources, R.drawable.ic_action_empty,null));
        return action;
    }

    @Override
    public int getGroupId(final int groupPosition) {
        return groupPosition;
    }

    /**
     * The on, off and plain texts are set to the same value, so the label does not change when the
     * button toggles.
     */
    private static void setToggleButtonText(final ToggleButton button, final CharSequence text) {
        button.setText(text);
        button.setTextOn(text);
        button.setTextOff(text);
    }

    public static class Builder<T extends Enum<?>> {
        private final SegmentedEnumsAdapter<T> adapter;
        public Builder(Context context){
            adapter = new SegmentedEnumsAdapter<>(context);
        }
        /**
         * Each call adds one group made of all given constants. A call with no arguments adds
         * nothing, so no group is ever empty and getGroupTitle's getChild(position, 0) has an
         * element to read.
         */
        public Builder<T> add(final T ... enums) {
            if (enums.length > 0) {
                adapter.values.add(Arrays.asList(enums));
            }
            return this;
        }

        /**
         * Adds a one-member group and records its override title.
         */
        public Builder<T> add(final T element, final String translation) {
            add(element);
            adapter.translations.put(element, translation);
            return this;
        }

        /**
         * Returns the same adapter instance each time, so later add calls still change an adapter
         * that was already handed out.
         */
        public SegmentedEnumsAdapter<T> get() {
            return adapter;
        }
    }

}
