/*
 * Base for a FrameLayout detail view bound to a model of type M. Each constructor calls doInflate
 * right after the superclass constructor. A flag, switched through ListenersSwitcher, records
 * whether listeners are enabled.
 */
package net.zalvanor.android.entitymanager.details;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AbstractDetailView<M> extends FrameLayout implements ListenersSwitcher {

    private boolean isListenersEnabled = true;

    public AbstractDetailView(Context context) {
        super(context);
        // doInflate runs before subclass field initializers have executed, so subclass
        // implementations cannot rely on their own initialized fields here.
        doInflate();
    }

    public AbstractDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate();
    }

    public AbstractDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        doInflate();
    }

    @Override
    public void disableListeners() {
        isListenersEnabled = false;
    }

    @Override
    public void enableListeners() {
        isListenersEnabled = true;
    }

    @Override
    public boolean isListenersEnabled() {
        return isListenersEnabled;
    }

    public abstract void doInflate();

    public abstract void setModel(M model);

}
