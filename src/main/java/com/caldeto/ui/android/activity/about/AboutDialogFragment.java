/*
 * Builds the about dialog: a title made of the app name and the installed versionName, an HTML
 * about text built from a string array, and system info HTML only when developer mode is on.
 * Pressing the positive button does two things. It stores true in the default shared preferences
 * under the current versionName, and it posts a fragment result with setAsShown=true under TAG to
 * the parent fragment manager. The three-argument show stores a callback that the next onStop runs
 * once and then replaces with a no-op. sysinfo must be injected before onCreateDialog calls
 * createView.
 */
package com.caldeto.ui.android.activity.about;

import static androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentManager;

import com.google.common.base.Joiner;
import com.google.common.base.Strings;
import com.caldeto.services.SystemInfo;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.CaldeToUI;
import com.caldeto.ui.android.databinding.ViewCustomAboutDialogBinding;
import com.caldeto.ui.android.util.LogUtils;

import java.text.MessageFormat;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AboutDialogFragment extends Hilt_AboutDialogFragment {

    @Inject
    SystemInfo sysinfo;

    private static final String EXTRA_SET_AS_SHOWN_ON_DISMISS = "setAsShown";
    public static final String TAG = LogUtils.logTag(AboutDialogFragment.class);
    private Runnable onStopCallback = () -> {};

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        var context = requireContext();
        // MessageFormat puts a single space between the app title and versionName, so the title
        // reads as the name followed by the version.
        var titleText = MessageFormat.format("{0} {1}",
                context.getString(R.string.appTitle), CaldeToUI.packageInfo.versionName);
        return new AlertDialog.Builder(context)
                .setIcon(R.drawable.ic_launcher)
                .setTitle(titleText)
                .setView(createView(getLayoutInflater()))
                .setPositiveButton(context.getResources().getText(android.R.string.yes), (d, e) -> {
                    // The preference key is the version name itself, so the acknowledgement is
                    // kept per version, and a new versionName starts with no entry.
                    PreferenceManager.getDefaultSharedPreferences(requireContext()).edit()
                            .putBoolean(CaldeToUI.packageInfo.versionName, true).apply();
                    final Bundle bundle = new Bundle();
                    bundle.putBoolean(EXTRA_SET_AS_SHOWN_ON_DISMISS, true);
                    // Only listeners registered on the parent fragment manager for the TAG key
                    // receive this bundle.
                    getParentFragmentManager().setFragmentResult(TAG, bundle);
                })
                .create();
    }

    @Override
    public void onStop() {
        super.onStop();
        onStopCallback.run();
        // The callback is reset after it runs, so it fires for a single stop only and a later stop
        // does nothing unless show is called again with a new callback.
        onStopCallback = () -> {};
    }

    public void show(@NonNull FragmentManager fragmentManager, @Nullable String tag, Runnable onStopCallback) {
        show(fragmentManager, tag);
        this.onStopCallback = onStopCallback;
    }

    private View createView(LayoutInflater inflater) {
        var viewDialogAboutBinding = ViewCustomAboutDialogBinding.inflate(inflater);

        String developerInfo = "";
        if (sysinfo.isDeveloperMode()) {
            developerInfo = sysinfo.getSystemInfoHTML();
        }
        // Joiner with an empty separator joins the array entries with nothing between them, so
        // each entry must carry its own spacing or HTML breaks.
        var dialogAboutString = Joiner.on("").join(requireContext().getResources().getStringArray(R.array.aboutDialogText));

        // LinkMovementMethod is what makes the links in the rendered HTML respond to taps.
        viewDialogAboutBinding.txtAbout.setMovementMethod(LinkMovementMethod.getInstance());
        viewDialogAboutBinding.txtAbout.setText(HtmlCompat.fromHtml(dialogAboutString, FROM_HTML_MODE_LEGACY));
        // developerInfo stays empty outside developer mode, and a null or empty HTML string is
        // also caught here. In either case the view is set to GONE so it takes no space in the
        // layout.
        if (!Strings.isNullOrEmpty(developerInfo)) {
            viewDialogAboutBinding.txtDevInfo.setText(HtmlCompat.fromHtml(developerInfo, FROM_HTML_MODE_LEGACY));
            viewDialogAboutBinding.txtDevInfo.setVisibility(View.VISIBLE);
        } else {
            viewDialogAboutBinding.txtDevInfo.setVisibility(View.GONE);
        }
        return viewDialogAboutBinding.getRoot();
    }
}
