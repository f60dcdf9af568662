/*
 * Shows a dialog saying that match access is limited. The title includes the user's display name,
 * a button opens PlanActivity, and the message is rendered with inline free and premium icons.
 * Both service fields are assigned from outside after construction, so show throws a
 * NullPointerException if it is called before they are set.
 */
package com.caldeto.ui.android.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.plan.PlanActivity;
import com.caldeto.ui.android.util.CustomSpannableFormatter;

public class LimitedMatchesDialog {

    UserProfileService userProfileService;

    AnalyticsService analyticsService;

    private final Context ctx;

    public LimitedMatchesDialog(final Context ctx) {
        this.ctx = ctx;
    }

    public void show() {

        // The analytics event is sent before the dialog is built, so it is logged even if building
        // the dialog fails.
        analyticsService.matchDetailsDeny();

        // A non-null message keeps the message view in the layout, so findViewById below can find
        // it and the formatter can replace its text.
        TextView message = new AlertDialog.Builder(ctx)
                .setTitle(ctx.getString(R.string.limitedMatchesDialogTitle, userProfileService.getDisplayName().getValue()))
                .setMessage("")
                .setNegativeButton(R.string.limitedMatchesDialogCancel, (dialog, which) -> {
                })
                .setPositiveButton(R.string.limitedMatchesDialogAllPlans, (dialog, which) -> {
                    // Uses the dialog's own context to start the plans screen.
                    Intent intent = new Intent().setClassName(LimitedMatchesDialog.this.ctx, PlanActivity.class.getName());
                    LimitedMatchesDialog.this.ctx.startActivity(intent);
                })
                .show()
                .findViewById(android.R.id.message);
        // Fills the message view with the formatted string resource, replacing the "ic_free" and
        // "ic_premium" tokens with the matching drawables.
        new CustomSpannableFormatter(message)
                .withIcon("ic_free", R.drawable.ic_free)
                .withIcon("ic_premium", R.drawable.ic_premium)
                .format(R.string.limitedMatchesDialogText);
    }
}
