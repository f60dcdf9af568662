/*
 * Builds one row of the font preview. It inflates a layout into itself and labels it with the size
 * name and the computed size. Four sample text views (medium, regular, thin, condensed) all get
 * the same word and size. All of this runs from the constructor, so both fields must be set before
 * doInflate.
 */
package com.caldeto.ui.android.activity.dev.roboto.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.caldeto.ui.android.R;

public class RobotoExampleRowView extends FrameLayout {
	private static final String SAMPLE_TEXT = "Lorem";
	private final String fontName;
	/**
	 * Resource id of a dimension, resolved to a size in doInflate.
	 */
	private final int attrFontSize;
	private TextView txtFontName;
	private TextView txtFontSize;
	private TextView txtExampleMedium;
	private TextView txtExampleRegular;
	private TextView txtExampleThin;
	private TextView txtExampleCondensed;

	public RobotoExampleRowView(Context context, String fontName, int attrFontSize) {
		super(context);
		this.fontName = fontName;
		this.attrFontSize = attrFontSize;
		doInflate();
	}

	private void doInflate() {
		// Inflates with this view as the parent, so the layout's views become children of this
		// row.
		FrameLayout.inflate(getContext(), R.layout.view_dev_roboto_examples, this);
		txtFontName = (TextView) this.findViewById(R.id.txtDevRobotoFontName);
		txtFontSize = (TextView) this.findViewById(R.id.txtDevRobotoFontSize);
		txtExampleMedium = (TextView) this.findViewById(R.id.txtDevRobotoSampleMedium);
		txtExampleRegular = (TextView) this.findViewById(R.id.txtDevRobotoSampleRegular);
		txtExampleThin = (TextView) this.findViewById(R.id.txtDevRobotoSampleThin);
		txtExampleCondensed = (TextView) this.findViewById(R.id.txtDevRobotoSampleCondensed);

		txtFontName.setText(fontName);
		txtExampleMedium.setText(SAMPLE_TEXT);
		txtExampleRegular.setText(SAMPLE_TEXT);
		txtExampleThin.setText(SAMPLE_TEXT);
		txtExampleCondensed.setText(SAMPLE_TEXT);

		// getDimension returns pixels for the current display, halved here. For example, a 32px
		// dimension gives 16.0, which setTextSize then treats as 16sp.
		final float fontSize = getContext().getResources().getDimension(attrFontSize)/2f;
		// Concatenating with "" turns the float into text such as "16.0".
		txtFontSize.setText("" + fontSize);

		txtExampleMedium.setTextSize(fontSize);
		txtExampleRegular.setTextSize(fontSize);
		txtExampleThin.setTextSize(fontSize);
		txtExampleCondensed.setTextSize(fontSize);

	}

}
