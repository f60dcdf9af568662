/*
 * Shows the EULA, the privacy policy or both, picked by an intent extra, and reports the viewing
 * session to AnalyticsService. onCreate chooses the visible sections and title, records the
 * content shown, and either hides the accept/decline buttons or wires them; accepting records the
 * EULA acceptance and replaces this screen with DashboardActivity. The first scroll to the bottom
 * and each stop are reported. Static helpers open the screen read-only and turn annotated string
 * resources into links that open it.
 */
package com.caldeto.ui.android.activity.startup.useragreement;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Annotation;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.ClickableSpan;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.CustomActionBarConfigurator;
import com.caldeto.ui.android.activity.dashboard.DashboardActivity;
import com.caldeto.ui.android.common.scroll.ScrollViewListener;
import com.caldeto.ui.android.databinding.ActivityUserAgreementBinding;
import com.caldeto.ui.android.util.ActivityUtils;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.Nullable;
import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class UserAgreementActivity extends Hilt_UserAgreementActivity
{
	private static final int CONTENT_TYPE_EULA = 1;
	private static final int CONTENT_TYPE_PRIVACY_POLICY = 2;
	/**
	 * Bit flags: ALL is 1 | 2 = 3, which is also the default when the intent carries no content
	 * type.
	 */
	private static final int CONTENT_TYPE_ALL = CONTENT_TYPE_EULA | CONTENT_TYPE_PRIVACY_POLICY;

	private static final String INTENT_EXTRA_CONTENT_TYPE = "contentType";
	/**
	 * When this extra is true onCreate hides the accept and decline buttons; show() always sets it
	 * to true.
	 */
	private static final String INTENT_EXTRA_VIEW_ONLY = "needToAccept";

	@Inject UserProfileService userProfileService;
	@Inject AnalyticsService analyticsService;
	/**
	 * Set by every onCreate branch that does not throw; the scroll listener and onStop both
	 * require it non-null.
	 */
	@Nullable
	private AnalyticsService.LegalContent content;
	/**
	 * Stays null unless accept or decline was clicked, and is passed to legalFinish as it is.
	 */
	@Nullable
	private AnalyticsService.LegalUserAction userAction;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ActivityUserAgreementBinding binding = ActivityUserAgreementBinding.inflate(getLayoutInflater());

		int contentTypeToDisplay = getIntent().getIntExtra(INTENT_EXTRA_CONTENT_TYPE, CONTENT_TYPE_ALL);
		int contentTitleResourceId;

		switch (contentTypeToDisplay)
		{
			case CONTENT_TYPE_EULA:
				binding.privacyPolicyWhatsNew.setVisibility(View.GONE);
				binding.privacyPolicy.setVisibility(View.GONE);
				this.content = AnalyticsService.LegalContent.EULA;
				contentTitleResourceId = R.string.uaEULAActivity;
				break;
			case CONTENT_TYPE_PRIVACY_POLICY:
				binding.privacyPolicyWhatsNew.setVisibility(View.GONE);
				binding.eula.setVisibility(View.GONE);
				this.content = AnalyticsService.LegalContent.PRIVACY_POLICY;
				contentTitleResourceId = R.string.uaPrivacyPolicyActivity;
				break;
			case CONTENT_TYPE_ALL:
				this.content = AnalyticsService.LegalContent.PRIVACY_POLICY_AND_EULA;
				contentTitleResourceId = R.string.uaActivity;
				break;
			default:
				// Any other value, such as 0 or 4, ends onCreate here, before the listeners, title
				// and content view are set.
				throw new IllegalArgumentException(String.format("unexpected content type %d", contentTypeToDisplay));
		}

		boolean needToAccept = getIntent().getBooleanExtra(INTENT_EXTRA_VIEW_ONLY, false);
		// True hides the button bar and keeps the home item, whose click finishes the activity in
		// onOptionsItemSelected; false removes the home action and wires the two buttons.
		if (needToAccept)
		{
			binding.allButtons.setVisibility(View.GONE);
		}
		else
		{
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null)
			{
				CustomActionBarConfigurator.removeActionBarHomeAction(actionBar);
			}
			binding.buttonAccept.setOnClickListener(view -> {
				this.userAction = AnalyticsService.LegalUserAction.ACCEPT;
				this.showNextActivity();
			});
			binding.buttonDecline.setOnClickListener(view -> {
				// finish() leads to onStop, which reports REJECT through legalFinish.
				this.userAction = AnalyticsService.LegalUserAction.REJECT;
				this.finish();
			});
		}

		// The second argument is true only in the accept/decline mode, the inverse of the extra.
		analyticsService.legalStart(this.content, !needToAccept);

		// Local to this onCreate call, so legalScroll fires at most once per created instance even
		// if the bottom is reached again.
		AtomicBoolean isScrollViewScrolled = new AtomicBoolean(false);
		binding.scrollViewTerms.setOnScrollViewListener(new ScrollViewListener()
		{
			@Override
			public void onScrolledBottom()
			{
				if (!isScrollViewScrolled.getAndSet(true))
				{
					analyticsService.legalScroll(Objects.requireNonNull(UserAgreementActivity.this.content));
				}
			}
		});

        // The overridden setTitle below requires a support action bar and throws without one.
        setTitle(contentTitleResourceId);
		setContentView(binding.getRoot());
	}

	@Override
	public void onStop()
	{
		super.onStop();
		// Runs on every stop, so leaving, returning and leaving again reports legalFinish again
		// with the latest userAction, possibly null.
		analyticsService.legalFinish(Objects.requireNonNull(this.content), this.userAction);
	}

	@Override
	public void setTitle(int resId)
	{
		super.setTitle(resId);

		ActionBar actionBar = getSupportActionBar();
		Objects.requireNonNull(actionBar);
		CustomActionBarConfigurator.setCustomActionBarTitle(actionBar, getString(resId));
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case android.R.id.home:
				finish();
				return true;
		}
		return super.onOptionsItemSelected(item);
	}

	private void showNextActivity()
	{
		// The acceptance is recorded before the dashboard takes this activity's place.
		userProfileService.acceptEula(this);
		ActivityUtils.substituteActivity(this, DashboardActivity.class);
	}

	public static void showEULA(Context context)
	{
		show(context, CONTENT_TYPE_EULA);
	}

	public static void showPrivacyPolicy(Context context)
	{
		show(context, CONTENT_TYPE_PRIVACY_POLICY);
	}

	public static void show(Context context, int contentType)
	{
		Intent intent = new Intent().setClassName(context, UserAgreementActivity.class.getName());
		// NO_HISTORY keeps this screen off the back stack once the user moves away from it.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
		intent.putExtra(INTENT_EXTRA_CONTENT_TYPE, contentType);
		intent.putExtra(INTENT_EXTRA_VIEW_ONLY, true);
		context.startActivity(intent);
	}

	public static SpannableString makePrivacyPolicyAndEULATextClickable(final Activity activity, int stringId)
	{
		// The cast needs styled text: getText returns a plain String for a resource without
		// markup, which would throw ClassCastException.
		SpannedString spanned = (SpannedString) activity.getText(stringId);
		SpannableString spannable = new SpannableString(spanned);

		int spannedLen = spanned.length();
		for (Annotation annotation : spanned.getSpans(0, spannedLen, Annotation.class))
		{
			// Only key linkButton with value privacy_policy or eula becomes a link, spanning
			// exactly the annotation's range; other annotations get no ClickableSpan.
			if (annotation.getKey().equals("linkButton"))
			{
				if (annotation.getValue().equals("privacy_policy"))
				{
					final ClickableSpan span = new ClickableSpan()
					{
						@Override
						public void onClick(@NonNull View view)
						{
							showPrivacyPolicy(activity);
						}
					};
					spannable.setSpan(span, spanned.getSpanStart(annotation), spanned.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}

				if (annotation.getValue().equals("eula"))
				{
					final ClickableSpan span = new ClickableSpan()
					{
						@Override
						public void onClick(@NonNull View view)
						{
							showEULA(activity);
						}
					};
					spannable.setSpan(span, spanned.getSpanStart(annotation), spanned.getSpanEnd(annotation), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}
		}

		return spannable;
	}
}
