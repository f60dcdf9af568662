/*
 * Shows one set's score as two number pickers or, when read-only, as two text views holding the
 * same values. Both setSetScore and user changes in either picker update the text views, widen the
 * picker range to at least two above the higher score, and report the set number and both scores
 * to the single registered listener. setEditable only swaps which pair is visible.
 */
package com.caldeto.ui.android.activity.tracker.recorder.views.flipflop.score;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldeto.ui.android.R;

public class ScoreSetRowView extends FrameLayout {

	private ISetScoreChangedEventListener scoreChangedListener;
	
	private TextView textViewSetName;
	private TextView textViewScoreT1;
	private NumberPicker numberPickerT1;
	private TextView textViewScoreT2;
	private NumberPicker numberPickerT2;
	private Button buttonDelete;
	
	/**
	 * Set by setSetNumber and carried in every change event; it stays 0 until then.
	 */
	private int setNumber;
	
	/**
	 * One instance serves both pickers because it reads both current values, whichever picker
	 * fired.
	 */
	private final NumberPicker.OnChangedListener onChangedListener = new OnChangedListenerImpl();
		
	public ScoreSetRowView(Context context) {
		super(context);
		doInflate(context);
	}

	public ScoreSetRowView(Context context, AttributeSet attrs) {
		super(context, attrs);
		doInflate(context);
	}

	public ScoreSetRowView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		doInflate(context);
	}
	
	private void doInflate(Context context) {
		inflate(context, R.layout.view_set_score_row, this);
		textViewSetName = (TextView)findViewById(R.id.txtSetName);
		textViewScoreT1 = (TextView)findViewById(R.id.txtSetScoreT1);
		numberPickerT1 = (NumberPicker)findViewById(R.id.npSetScoreT1);
		textViewScoreT2 = (TextView)findViewById(R.id.txtSetScoreT2);
		numberPickerT2 = (NumberPicker)findViewById(R.id.npSetScoreT2);
		buttonDelete = (Button)findViewById(R.id.btnDeleteSetScore);
		numberPickerT1.setOnChangeListener(onChangedListener);
		numberPickerT2.setOnChangeListener(onChangedListener);
		
		// The initial range is 0 to 7; setSetScore and picker changes raise the end later.
		numberPickerT1.setRange(0, 7);
		numberPickerT2.setRange(0, 7);
	}
	
	public int getT1() {
		return numberPickerT1.current;
	}
	
	public int getT2() {
		return numberPickerT2.current;
	}
	
	public void setSetNumber(int setNumber) {
		this.setNumber = setNumber;
		textViewSetName.setText(getContext().getString(R.string.mrScoreSet_X_Set, setNumber));
	}
	
	public void setSetScore(int scoreT1, int scoreT2) {
		
		// The upper end is max(7, higher score + 2): 8-6 gives 10, while 3-2 keeps 7.
		int newNumberPickerEnd = Math.max(7, Math.max(scoreT1+2, scoreT2+2));
		
		textViewScoreT1.setText(String.valueOf(scoreT1));
		numberPickerT1.end = newNumberPickerEnd;
		numberPickerT1.current = scoreT1; 
		numberPickerT1.updateView();
		
		textViewScoreT2.setText(String.valueOf(scoreT2));
		numberPickerT2.end = newNumberPickerEnd;
		numberPickerT2.current = scoreT2; 
		numberPickerT2.updateView();
		
		// The listener is called without a null check, so setScoreChangedListener must be called
		// before the first setSetScore.
		scoreChangedListener.onSetScoreChanged(new ISetScoreChangedEventListener.SetScoreChangedEvent(setNumber, scoreT1, scoreT2));
	}
	
	public void setEditable(boolean editable) {
		textViewScoreT1.setVisibility(editable ? View.GONE : View.VISIBLE);
		textViewScoreT2.setVisibility(editable ? View.GONE : View.VISIBLE);
		numberPickerT1.setVisibility(editable ? View.VISIBLE : View.GONE);
		numberPickerT2.setVisibility(editable ? View.VISIBLE : View.GONE);
	}
	
	public void setScoreChangedListener(ISetScoreChangedEventListener listener) {
		this.scoreChangedListener = listener;
	}

	public void setOnDeleteClickListener(View.OnClickListener l) {
		buttonDelete.setOnClickListener(l);
	}
	
	public void setDeleteButtonEnabled(boolean enabled) {
		this.buttonDelete.setEnabled(enabled);
	}
	
	public final class OnChangedListenerImpl implements NumberPicker.OnChangedListener {
		private OnChangedListenerImpl() {}

		@Override
		public void onChanged(NumberPicker source, int oldValue, int newValue) {
			// Both values are read from the pickers rather than taken from newValue, so each event
			// carries the score of the whole row.
			int scoreT1 = numberPickerT1.current;
			int scoreT2 = numberPickerT2.current;
			
			textViewScoreT1.setText(String.valueOf(scoreT1));
			textViewScoreT2.setText(String.valueOf(scoreT2));
			
			int newNumberPickerEnd = Math.max(7, Math.max(scoreT1+2, scoreT2+2));
			
			numberPickerT1.end = newNumberPickerEnd;
			numberPickerT2.end = newNumberPickerEnd;
			
			scoreChangedListener.onSetScoreChanged(new ISetScoreChangedEventListener.SetScoreChangedEvent(setNumber, scoreT1, scoreT2));
		}
	}
}
