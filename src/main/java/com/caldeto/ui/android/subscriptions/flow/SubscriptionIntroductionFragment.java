/*
 * Shows the subscription introduction screen and picks its texts and buttons from two facts:
 * whether the user is signed in and whether any matches are stored locally. onAttach runs first
 * and prepares what the view needs later: the free-plan resources, the document-picker launcher
 * for exporting data, and the sign-in flow whose success navigates to the dashboard with the
 * welcome dialog on. onCreateView then fills the binding, wires the buttons to those objects, logs
 * one of three user types to analytics and follows the display name. The binding is dropped in
 * onDestroyView and the sign-in flow is disposed in onDestroy, so the export callback checks the
 * binding before touching it.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;

import com.caldeto.reporting.analytics.AnalyticsService;
import com.caldeto.services.DataExportTask;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.plan.Plan;
import com.caldeto.ui.android.activity.plan.PlanResources;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory;
import com.caldeto.ui.android.databinding.FragmentSubscriptionIntroductionBinding;
import com.caldeto.ui.android.subscriptions.PromoCodeUsers;
import com.caldeto.ui.android.util.CustomSpannableFormatter;
import com.caldeto.ui.android.util.LogUtils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class SubscriptionIntroductionFragment extends Hilt_SubscriptionIntroductionFragment {

    private final static String TAG = LogUtils.logTag(SubscriptionIntroductionFragment.class);
    /**
     * Name suggested to the document picker; the user may change it there.
     */
    private final static String DATA_EXPORT_DEFAULT_FILE_NAME = "tennis-math-backup.zip";


    @Inject
    AnalyticsService analyticsService;
    @Inject
    DataExportTask dataExportTask;
    @Inject
    IMatchLocalService matchService;
    @Inject
    SignInFlowFactory signInFlowFactory;
    @Inject
    UserProfileService userProfileService;

    /**
     * Set in onCreateView and null after onDestroyView.
     */
    private FragmentSubscriptionIntroductionBinding binding;
    /**
     * Registered in onAttach because AndroidX requires registration before the fragment is
     * created; launching it later from a click is then allowed.
     */
    private ActivityResultLauncher<String> exportDataFileSelectionActivityLauncher;
    /**
     * One flow serves every sign-in and sign-up button. It is created in onAttach and disposed in
     * onDestroy.
     */
    private SignInFlowFactory.Flow signInFlow;
    /**
     * Free-plan name and icon, built in onAttach so they are ready when onCreateView formats its
     * texts.
     */
    private PlanResources freePlanResources;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentSubscriptionIntroductionBinding.inflate(inflater, container, false);
        // Navigates by raw action id, so no arguments Bundle goes with it.
        binding.seeAllPlans.setOnClickListener(view ->
                Navigation.findNavController(view).navigate(R.id.action_subscription_to_allPlans)
        );

        new CustomSpannableFormatter(binding.content)
                .format(R.string.introduction_mainText);

        // Fetched once here and used only in the signed-in free-plan text.
        String formattedDateX = matchService.getFormattedDateX(requireContext());

        AnalyticsService.Transition40UserType transitionUserType;

        // Three cases. A signed-in user is OLD. A signed-out user with stored matches is ILLEGAL.
        // A signed-out user with no matches is FRESH. Each case sets the buttons, hints and legal
        // text differently.
        if (userProfileService.isSignedIn()) {
            transitionUserType = AnalyticsService.Transition40UserType.OLD;
            binding.freePlanInfo.setVisibility(View.VISIBLE);
            // Eligibility is checked against the profile's account name, and the result picks
            // which promo text is formatted below.
            int promoCodeRes = PromoCodeUsers.isEligible(userProfileService.getUserProfile().accountName) ?
                    R.string.introduction_mainText_promo_code_yes : R.string.introduction_mainText_promo_code_no;
            // When the no-promo text is used, the promo view's padding and background are cleared.
            if(promoCodeRes == R.string.introduction_mainText_promo_code_no) {
                binding.contentTextPromoCode.setPadding(0,0,0,0);
                binding.contentTextPromoCode.setBackgroundResource(0);
            }
            new CustomSpannableFormatter(binding.contentTextPromoCode)
                    .format(promoCodeRes);

            // The same value fills the two format arguments between the plan name and the date.
            long RIGHT_X = 3;
            new CustomSpannableFormatter(binding.freePlanInfo)
                    .withIcon("ic_free", freePlanResources.typeIcon)
                    .format(R.string.introduction_free_plan_info,
                            getString(freePlanResources.typeName),
                            RIGHT_X,
                            RIGHT_X,
                            formattedDateX);
            // A signed-in user's secondary button still launches the sign-in flow, but it is
            // labelled as continuing for free.
            binding.secondaryButton.setOnClickListener(v -> signInFlow.launch());
            binding.secondaryButton.setText(R.string.introduction_continueForFreeButtonText);
            withAreYouOkWithFreePlan(binding.secondaryButtonHint);
            // With stored matches, the primary button offers a data export; without any, the
            // button and its hint are hidden.
            if(matchService.hasUserMatches()) {
                withDataExport(binding);
            } else {
                binding.primaryButtonHint.setVisibility(View.GONE);
                binding.primaryButton.setVisibility(View.GONE);
                // With the primary button gone, the secondary button is re-anchored. It gets
                // wrap-content height, its bottom is pinned to the top of the legal text, its top
                // constraint is removed and its left margin is zeroed.
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.secondaryButton.getLayoutParams();
                params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
                params.bottomToTop = binding.privacyPolicyAndEula.getId();
                params.topToTop = ConstraintLayout.LayoutParams.UNSET;
                params.leftMargin = 0;
            }
            withPrivacyPolicyAndEULA(binding, R.string.introduction_EULA_and_Privacy_Policy_legal);
        } else {
            // Signed-out users always get the no-promo text, with the same padding and background
            // clearing as above.
            binding.contentTextPromoCode.setText(R.string.introduction_mainText_promo_code_no);
            binding.contentTextPromoCode.setPadding(0,0,0,0);
            binding.contentTextPromoCode.setBackgroundResource(0);
            if(matchService.hasUserMatches()) {
                transitionUserType = AnalyticsService.Transition40UserType.ILLEGAL;
                binding.title.textView.setText(R.string.introduction_titleText_illegal);
                binding.signUpWarning.setText(R.string.introduction_signup_required);
                binding.signUpWarning.setVisibility(View.VISIBLE);
                // withSignUp sets the hint, then withAreYouOkWithFreePlan overwrites it. Swapping
                // the two calls would leave the sign-up hint showing instead.
                withSignUp(binding.secondaryButton, binding.secondaryButtonHint);
                withAreYouOkWithFreePlan(binding.secondaryButtonHint);
                withDataExport(binding);
                withPrivacyPolicyAndEULA(binding, R.string.introduction_EULA_and_Privacy_Policy_illegal);
            } else {
                transitionUserType = AnalyticsService.Transition40UserType.FRESH;
                withSignIn(binding.primaryButton, binding.primaryButtonHint);
                withSignUp(binding.secondaryButton, binding.secondaryButtonHint);
                withPrivacyPolicyAndEULA(binding, R.string.introduction_EULA_and_Privacy_Policy_fresh);
            }
        }
        // Logged once per view creation, so a recreated view logs again.
        analyticsService.transition40UserType(transitionUserType);
        // Observed with the view's lifecycle owner, so updates stop once the view is destroyed and
        // the binding is still set inside the callback. A null name leaves the title chosen above
        // in place, including the title for the illegal case.
        userProfileService.getDisplayName().observe(getViewLifecycleOwner(),
                name -> {
            if(name != null) {
                binding.title.textView.setText(getString(R.string.introduction_titleText_named, name));
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach comes first. With Hilt's fragment base, that is where the @Inject fields
        // are filled, and signInFlowFactory and dataExportTask are used below.
        super.onAttach(context);
        final FragmentActivity activity = requireActivity();
        freePlanResources = new PlanResources.Factory(requireContext(), PlanResources.DisplayContext.ALL_PLANS_SCREEN).forPlan(Plan.FREE);
        // CreateDocument opens a picker for a zip file. The launch input becomes the suggested
        // name, and a null Uri means the user cancelled.
        exportDataFileSelectionActivityLauncher = registerForActivityResult(new ActivityResultContracts.CreateDocument("application/zip"), selectedFilePath -> {
            if (selectedFilePath == null) {
                Toast.makeText(requireActivity(),
                        getString(R.string.introduction_dataExport_cancelled),
                        Toast.LENGTH_SHORT).show();
            } else {
                // Progress is shown here and hidden when the export reports back.
                binding.subsIntroFragmentProgressBar.setVisibility(View.VISIBLE);
                // UI work in the result callback is posted to the activity's main thread. The
                // binding is checked because the view may be gone by then, while the toast uses
                // the captured activity.
                dataExportTask.execute(selectedFilePath, result -> activity.runOnUiThread(() -> {
                    if (binding != null) {
                        binding.subsIntroFragmentProgressBar.setVisibility(View.INVISIBLE);
                    }
                    // A true result picks the success text and false picks the failure text.
                    int messageId = result ? R.string.prefExport_success : R.string.prefExport_failure;
                    int toastLength = Toast.LENGTH_LONG;

                    Toast.makeText(activity, messageId, toastLength).show();
                }));
            }
        });
        // Built once per attach with the welcome-dialog flag set to true, then reused by both
        // navigating outcomes below.
        SubscriptionIntroductionFragmentDirections.ActionIntroductionToDashboard welcomeDashboardDirections =
                SubscriptionIntroductionFragmentDirections.actionIntroductionToDashboard();
        welcomeDashboardDirections.setShowWelcomeDialog(true);
        signInFlow = signInFlowFactory.create(
                activity,
                SubscriptionIntroductionFragment.this,
                () -> {
                    // Runs when the flow starts work and writes the binding directly, with no
                    // thread switch.
                    binding.subsIntroFragmentProgressBar.setVisibility(View.VISIBLE);
                }, result -> {
                    // Hides progress on the main thread, then decides where to go from the result.
                    activity.runOnUiThread(() ->
                            binding.subsIntroFragmentProgressBar.setVisibility(View.INVISIBLE));
                    if (result) {
                        navigateToDashboard(welcomeDashboardDirections);
                    } else {
                        // On failure while signed in with Google, it shows the other sign-in error
                        // yet still navigates to the dashboard. Otherwise it shows the Google
                        // sign-in error and the user stays on this screen.
                        if(userProfileService.isSignedInWithGoogle()) {
                            activity.runOnUiThread(() -> {
                                String errorText = getString(R.string.sign_in_flow_caldeto_sign_in_error);
                                Toast.makeText(
                                                activity,
                                                errorText,
                                                Toast.LENGTH_LONG)
                                        .show();

                            });
                            navigateToDashboard(welcomeDashboardDirections);
                        } else {
                            activity.runOnUiThread(() -> {
                                String errorText = getString(R.string.sign_in_flow_google_sign_in_error);
                                Toast.makeText(
                                                activity,
                                                errorText,
                                                Toast.LENGTH_LONG)
                                        .show();
                            });
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the flow created in onAttach.
        signInFlow.dispose();
    }


    /**
     * Sign-in and sign-up differ only in their texts: both buttons launch the same signInFlow.
     */
    private void withSignIn(Button signInButton,
                            TextView signInButtonHint) {
        signInButton.setOnClickListener(view -> signInFlow.launch());
        signInButton.setText(R.string.introduction_signInButtonText);
        signInButtonHint.setText(R.string.introduction_signInButtonHint);
    }

    private void withSignUp(Button signUpForFreeButton,
                            TextView signUpForFreeButtonHint) {
        signUpForFreeButton.setOnClickListener(view -> signInFlow.launch());
        signUpForFreeButton.setText(R.string.introduction_signUpForFreeButtonText);
        signUpForFreeButtonHint.setText(R.string.introduction_signUpForFreeButtonHint);
    }

    /**
     * Attaches the free-plan icon under the "ic_free" key and passes the plan name as the format
     * argument. In the illegal case it runs after withSignUp and replaces that hint.
     */
    private void withAreYouOkWithFreePlan(TextView areYouOkWithFreePlanHint) {
        new CustomSpannableFormatter(areYouOkWithFreePlanHint)
                .withIcon("ic_free", freePlanResources.typeIcon)
                .format(R.string.introduction_signUpForFreeButtonHint_okWithPlan,
                        getString(freePlanResources.typeName));
    }

    /**
     * The legal text resource differs per case, but the privacy_policy and eula links always open
     * the same two screens.
     */
    private void withPrivacyPolicyAndEULA(FragmentSubscriptionIntroductionBinding binding, @StringRes int privacyPolicyAndEULATextRes) {
        new CustomSpannableFormatter(binding.privacyPolicyAndEula)
                .withLink("privacy_policy", view -> UserAgreementActivity.showPrivacyPolicy(view.getContext()))
                .withLink("eula", view -> UserAgreementActivity.showEULA(view.getContext()))
                .format(privacyPolicyAndEULATextRes);
    }

    /**
     * Relies on the launcher registered in onAttach; a click offers DATA_EXPORT_DEFAULT_FILE_NAME
     * as the file name.
     */
    private void withDataExport(FragmentSubscriptionIntroductionBinding binding) {
        binding.primaryButton.setOnClickListener(view -> exportDataFileSelectionActivityLauncher.launch(DATA_EXPORT_DEFAULT_FILE_NAME));
        binding.primaryButton.setText(R.string.introduction_exportDataButtonText);
        binding.primaryButtonHint.setText(R.string.introduction_exportDataButtonHint);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references while the fragment itself may live on; the export callback
        // tests for this null.
        binding = null;
    }

}
