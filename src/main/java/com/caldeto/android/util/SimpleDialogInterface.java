/*
 * Implements DialogInterface with dismiss and cancel methods that do nothing.
 */
package com.caldeto.android.util;

import android.content.DialogInterface;

public class SimpleDialogInterface implements DialogInterface {

    @Override
    public void dismiss() {
    }

    @Override
    public void cancel() {
    }
}
