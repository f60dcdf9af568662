/*
 * String preference edited in a dialog with one text field, and the summary is the raw value. OK
 * stores the typed text and rebinds the row. Cancel leaves the value as it was.
 */
package com.caldeto.ui.android.util.preferences;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.caldeto.ui.android.R;

public abstract class TextPreference extends DialogPreference<String> {

    private final boolean multiline;

    public TextPreference(String title, boolean multiline) {
        super(title);
        this.multiline = multiline;
    }

    public boolean isMultiline() {
        return multiline;
    }


    @Override
    public String getSummary() {
        return getValue();
    }

	@Override
    public void openDialog(final View view) {
        Context context = view.getContext();
        View dialogContent = LayoutInflater.from(context).inflate(R.layout.dialog_preference_edittext, null);
        final EditText txtPreference = (EditText) dialogContent.findViewById(R.id.prefText);
        // Multiline preferences get a three-line field and all others a one-line field.
        txtPreference.setLines(multiline ? 3 : 1);
        txtPreference.setText(getValue());
        // The cursor is placed after the current text, so typing appends to it.
        txtPreference.setSelection(getValue().length());
        final TextPreference preference = this;
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setInverseBackgroundForced(true)
                .setTitle(title)
                .setView(dialogContent)
                .setPositiveButton(android.R.string.ok, (d, i) -> {
                    // The value is stored before refresh, so the row's summary shows the new text.
                    preference.setValue(txtPreference.getText().toString());
                    preference.refresh(view);
                }).setNegativeButton(android.R.string.cancel, (d, i) -> {
				}).show();
        // The listener is set after show(), so the dialog window exists when it runs. When the
        // field gains focus, the soft keyboard is forced visible on every release except the one
        // named in the check.
        txtPreference.setOnFocusChangeListener((v, hasFocus) -> {
			if (hasFocus && !"2.1-update1".equals(Build.VERSION.RELEASE)) {
				dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
			}
		});
    }

    @Override
    public int getFrameResourceId() {
        return R.layout.preference_widget_text;
    }

}
