/*
 * Tracker-specific DiagException that adds nothing of its own; its four constructors pass the
 * message and cause straight through.
 */
package com.caldeto.ui.android.activity.tracker;

import net.zalvanor.android.diag.DiagException;

public class DiagTrackerException extends DiagException {
    private static final long serialVersionUID = 1L;

    public DiagTrackerException() {
    }

    public DiagTrackerException(String detailMessage) {
        super(detailMessage);
    }

    public DiagTrackerException(Throwable throwable) {
        super(throwable);
    }

    public DiagTrackerException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }
}
