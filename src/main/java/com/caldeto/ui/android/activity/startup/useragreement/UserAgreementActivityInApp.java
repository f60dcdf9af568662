/*
 * Displays either the EULA or the privacy policy text, chosen by an integer intent extra. Callers
 * use the static helpers, which start the activity with the content type set. onCreate reads that
 * extra to pick the title and text resources, and the overridden setTitle copies each title into
 * the custom action bar.
 */
package com.caldeto.ui.android.activity.startup.useragreement;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.AbstractCaldeToFragmentActivity;
import com.caldeto.ui.android.activity.CustomActionBarConfigurator;

import java.util.Objects;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

/**
 * Activity to show EULA or Privacy Policy within the application
 */

@SuppressLint("NonConstantResourceId")
@ContentView(R.layout.activity_user_agreement_in_app)
public class UserAgreementActivityInApp extends AbstractCaldeToFragmentActivity {

    /**
     * Intent extra key written by show and read back in onCreate.
     */
    private static final String INTENT_EXTRA_CONTENT_TYPE = "contentType";

    private static final int CONTENT_TYPE_EULA = 1;
    private static final int CONTENT_TYPE_PRIVACY_POLICY = 2;

    @InjectView(R.id.textView)
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // An intent without the extra reads 0, which matches neither constant and reaches the
        // throwing default branch.
        int contentType = getIntent().getIntExtra(INTENT_EXTRA_CONTENT_TYPE, 0);
        switch (contentType) {
            case CONTENT_TYPE_EULA:
                setTitle(R.string.uaEULAActivity);
                textView.setText(R.string.uaTerms_EULA);
                break;
            case CONTENT_TYPE_PRIVACY_POLICY:
                setTitle(R.string.uaPrivacyPolicyActivity);
                textView.setText(R.string.uaTerms_PrivacyPolicy);
                break;
            default: {
                throw new IllegalArgumentException(String.format("unexpected content type %d", contentType));
            }
        }
    }


    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        CustomActionBarConfigurator.setCustomActionBarTitle(supportActionBar, getString(titleId));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home/up item simply closes this screen.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    public static void showEULA(Context context) {
        show(context, CONTENT_TYPE_EULA);
    }

    public static void showPrivacyPolicy(Context context) {
        show(context, CONTENT_TYPE_PRIVACY_POLICY);
    }

    public static void show(Context context, int contentType) {
        Intent intent = new Intent(context, UserAgreementActivityInApp.class);
        // With no-history, the screen is dropped from the back stack once the user leaves it, so
        // going back does not show it again.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra(INTENT_EXTRA_CONTENT_TYPE, contentType);
        context.startActivity(intent);
    }
}
