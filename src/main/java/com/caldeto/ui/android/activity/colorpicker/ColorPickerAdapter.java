/*
 * Shows a list of colour swatches, marks the selected colour with a check icon, and reports each
 * new choice. selectedColor is held by the adapter and read and written by the inner ViewHolder.
 * bind stores each row's position in the item view's tag. A click reads that tag, moves the
 * selection, redraws the old and new rows, and calls the listener. Selection is matched by colour
 * value, not by position.
 */
package com.caldeto.ui.android.activity.colorpicker;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;

import com.caldeto.ui.android.R;

import java.util.List;

public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder>{

    private final List<Integer> colors;
    private int selectedColor;
    private final OnColorChangeListener onColorChangeListener;

    public ColorPickerAdapter(List<Integer> colors, int selectedColor, OnColorChangeListener onColorChangeListener) {
        this.colors = colors;
        this.selectedColor = selectedColor;
        this.onColorChangeListener = onColorChangeListener;
    }

    @NonNull
    @Override
    public ColorPickerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorPickerAdapter.ViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_colorpicker_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorPickerAdapter.ViewHolder holder, int position) {
        holder.bind(position);
    }

    public int getSelectedColor() {
        return this.selectedColor;
    }

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final AppCompatImageView checkIcon;
        private final CardView colorView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = itemView.findViewById(R.id.colorView);
            checkIcon = itemView.findViewById(R.id.checkIcon);
            itemView.setOnClickListener(v -> {
                int position = (int) v.getTag();

                // The old position is looked up before selectedColor changes so that its row can
                // be redrawn without the check icon. indexOf returns the first row that holds that
                // colour.
                int previousSelectedItem = colors.indexOf(selectedColor);
                selectedColor = colors.get(position);
                notifyItemChanged(position);
                notifyItemChanged(previousSelectedItem);
                // The listener is called after both rows are marked for redraw and receives the
                // new colour value.
                onColorChangeListener.onColorChanged(selectedColor);
            });
        }

        private void bind(int position) {
            int iColor = colors.get(position);

            // The tag is rewritten on every bind because holders are recycled across positions.
            // The click listener depends on it to know which row was tapped.
            itemView.setTag(position);
            colorView.setCardBackgroundColor(iColor);
            // Because the comparison uses the colour value, every row holding the same colour as
            // the selection shows the check.
            if (iColor == selectedColor) {
                checkIcon.setVisibility(View.VISIBLE);
                checkIcon.setColorFilter(getContrastColor(iColor));
            } else {
                checkIcon.setVisibility(View.INVISIBLE);
            }
        }

        private int getContrastColor(@ColorInt int colorIntensity) {
            double luminance = ColorUtils.calculateLuminance(colorIntensity);
            // calculateLuminance returns a value from 0 to 1. Pure black gives 0 and pure red
            // gives about 0.21, so both get a white check. Pure white gives 1.0 and gets a black
            // check.
            return luminance <= 0.4 ? Color.WHITE : Color.BLACK;
        }
    }

    public interface OnColorChangeListener {
        void onColorChanged(@ColorInt int color);
    }
}
