/*
 * Base view for one list row. Implementing Checkable lets a single-choice ListView mark the row,
 * and the checked flag is mirrored into the activated state. Subclasses build their content in
 * doInflate and fill it in setModel.
 */
package net.zalvanor.android.entitymanager.list;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class AbstractListRowView<E> extends FrameLayout implements Checkable {

    private boolean isChecked = false;

    public AbstractListRowView(Context context) {
        super(context);
        // Called from every constructor, so it runs before the subclass's own field initializers
        // and constructor body.
        doInflate(context);
    }

    public AbstractListRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate(context);
    }

    public AbstractListRowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        doInflate(context);
    }

    public abstract void doInflate(Context context);

    public abstract void setModel(E entity);

    @Override
    public boolean isChecked() {
        return this.isChecked;
    }

    /**
     * Marks the row as checked and shows it as activated.
     */
    @Override
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        setActivated(this.isChecked);
    }

    @Override
    public void toggle() {
        this.isChecked = !this.isChecked;
    }


}
