/*
 * Builds and shows the app's About dialog, titled with the app title and version name. Its custom
 * view has an optional developer-info block above the about text. The last dialog is kept in a
 * field, so calling show again dismisses an open one before creating the next.
 */
package com.caldeto.ui.android.activity.about;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.google.inject.Inject;
import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.R;

import roboguice.inject.ContextSingleton;

@ContextSingleton
public class AboutDialog {

	@Inject
	Context ctx;
	@Inject
	PackageInfo packageInfo;
	@Inject
	SystemInfo systemInfo;

	private AlertDialog dialog;

	public void show(DialogInterface.OnClickListener listener) {

		// Developer info is passed only in developer mode; otherwise the empty string makes
		// inflateCustomView hide that block. The about-text array pieces are joined with no
		// separator.
		final View customView = inflateCustomView(
				systemInfo.isDeveloperMode() ? systemInfo.getSystemInfoHTML() : "",
				Joiner.on("").join(ctx.getResources().getStringArray(R.array.aboutDialogText))
		);

		// Dismissing the earlier dialog keeps repeated calls from stacking two About dialogs.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		dialog = new AlertDialog.Builder(ctx)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(String.format("%s %s", ctx.getString(R.string.appTitle), packageInfo.versionName))
				.setView(customView)
				.setPositiveButton(ctx.getResources().getText(android.R.string.yes), listener)
				.create();

		dialog.show();
	}


	private View inflateCustomView(String devInfoHtml, String aboutHtml) {
		final View customView = LayoutInflater.from(ctx).inflate(R.layout.view_custom_about_dialog, null);
		final TextView txtDevInfo = (TextView) customView.findViewById(R.id.txtDevInfo);
		final TextView txtAbout = (TextView) customView.findViewById(R.id.txtAbout);

		// Makes links in the about HTML clickable instead of plain styled text.
		txtAbout.setMovementMethod(LinkMovementMethod.getInstance());

		// A null or empty string hides the block with GONE so it takes no space.
		if (Strings.isNullOrEmpty(devInfoHtml)) {
			txtDevInfo.setVisibility(View.GONE);
		} else {
			txtDevInfo.setText(Html.fromHtml(devInfoHtml));
			txtDevInfo.setVisibility(View.VISIBLE);
		}

		txtAbout.setText(Html.fromHtml(aboutHtml));

		return customView;
	}
}
