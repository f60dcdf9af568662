/*
 * Developer screen that adds one RobotoExampleRowView per named text size. The rows follow the
 * insertion order of FONT_SIZES.
 */
package com.caldeto.ui.android.activity.dev.roboto;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.common.collect.Maps;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.dev.roboto.views.RobotoExampleRowView;

import java.util.LinkedHashMap;

public class RobotoExamplesActivity extends AppCompatActivity {
	/**
	 * Insertion order is kept, so rows run from XXXL down to XXXS. The values are dimension
	 * resource ids, not sizes.
	 */
	private static final LinkedHashMap<String, Integer> FONT_SIZES = Maps.newLinkedHashMap();
	static {
		FONT_SIZES.put("XXXL",R.dimen.text_size_XXXL);
		FONT_SIZES.put("XXL", R.dimen.text_size_XXL);
		FONT_SIZES.put("XL",  R.dimen.text_size_XL);
		FONT_SIZES.put("L",   R.dimen.text_size_L);
		FONT_SIZES.put("M",   R.dimen.text_size_M);
		FONT_SIZES.put("S",   R.dimen.text_size_S);
		FONT_SIZES.put("XS",  R.dimen.text_size_XS);
		FONT_SIZES.put("XXS", R.dimen.text_size_XXS);
		FONT_SIZES.put("XXXS",R.dimen.text_size_XXXS);
	}

	private LinearLayout vContainer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dev_roboto_examples);
		vContainer = findViewById(R.id.viewDevRobotoExamplesContainer);

		for (String fontName : FONT_SIZES.keySet()) {
			// Each row gets the size label and its resource id and resolves the actual size
			// itself.
			RobotoExampleRowView rowView = new RobotoExampleRowView(this, fontName, FONT_SIZES.get(fontName));
			vContainer.addView(rowView);
		}
	}
}
