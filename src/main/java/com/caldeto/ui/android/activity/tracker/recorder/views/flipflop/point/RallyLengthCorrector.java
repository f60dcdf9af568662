/*
 * Provides a minus, plus and number control that edits the rally length stored in an
 * ExtraEventInfo. setModel records the starting length, clears the written flag and shows the
 * value. The buttons read the current number back from the text view, change it and pass the
 * result to setLength. The model is written only once the value has differed from the starting
 * one, so binding alone stores nothing. setModel must come before any button use, because
 * setLength writes to eventInfoModel.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.point;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldeto.tracking.events.ExtraEventInfoKey;
import com.caldeto.ui.android.R;

import net.zalvanor.tracking.ExtraEventInfo;

public class RallyLengthCorrector extends FrameLayout {

    private Button btnMinus;

    private Button btnPlus;

    private TextView txtRallyLength;

    private ExtraEventInfo eventInfoModel;

    /**
     * Length passed to the last setModel; setLength compares against it to decide whether to
     * write.
     */
    private int initialRallyLength;

    /**
     * Once true, every later setLength writes, even a value equal to the initial one; setModel
     * clears it.
     */
    private boolean rallyLengthWritten;

    public RallyLengthCorrector(Context context) {
        super(context);
        doInflate();
    }

    public RallyLengthCorrector(Context context, AttributeSet attrs) {
        super(context, attrs);
        doInflate();
    }

    public RallyLengthCorrector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        doInflate();
    }

    private void doInflate() {
        inflate(getContext(), R.layout.view_rally_length_corrector, this);
        btnMinus = findViewById(R.id.buttonMinuse);
        btnPlus = findViewById(R.id.buttonPlus);
        txtRallyLength = findViewById(R.id.editTextNumber);

        initListeners();
    }

    private void initListeners() {
        final RallyLengthCorrector self = this;

        btnMinus.setOnClickListener(v -> {
            int length = self.getLength();
            // The length never goes below 0: 0 stays 0 and 3 becomes 2.
            if (length > 0) {
                length--;
                self.setLength(length);
            }
        });

        // No upper bound is applied.
        btnPlus.setOnClickListener(v -> {
            int length = self.getLength() + 1;
            self.setLength(length);
        });
    }

    private void setLength(final int length) {
        // A value is written once it differs from the initial length, and every value after
        // that, so showing the model stores nothing.
        if (rallyLengthWritten || initialRallyLength != length) {
            eventInfoModel.putInfo(ExtraEventInfoKey.RALLY_LENGTH, length);
            rallyLengthWritten = true;
        }

        final RallyLengthCorrector self = this;
        // Posted to the text view's message queue, so getLength called straight after this still
        // returns the previous text.
        self.txtRallyLength.post(() -> self.txtRallyLength.setText(String.valueOf(length)));
    }

    /**
     * Reads the number from the displayed text; empty or non-numeric text gives 0.
     */
    public int getLength() {
        try {
            return Integer.parseInt(txtRallyLength.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Example: setModel(5, info) shows 5 and writes nothing; pressing plus then writes 6, and a
     * minus after that writes 5 because the flag is already set.
     */
    public void setModel(int rallyLength, ExtraEventInfo eventInfoModel) {
        initialRallyLength = rallyLength;
        rallyLengthWritten = false;
        this.eventInfoModel = eventInfoModel;
        setLength(rallyLength);
    }

    /**
     * Passes the same state to the three child controls.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        btnMinus.setEnabled(enabled);
        btnPlus.setEnabled(enabled);
        txtRallyLength.setEnabled(enabled);
    }
}
