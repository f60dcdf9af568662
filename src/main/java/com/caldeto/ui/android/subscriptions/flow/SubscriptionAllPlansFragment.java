/*
 * Shows the subscription plans as a list grouped by plan type, and marks both the active plan and
 * the plan the user has selected. Either the repository's available plans or its active plan
 * changing calls updatePlanListAdapter, which applies one of three binding strategies (empty
 * state, change plan while signed in, sign-up flow), rebuilds the adapter items and re-marks the
 * active row. The view model's selected plan drives the row selection and the apply button. Two
 * item decorations measure detached views with measureView: one draws a type header above the
 * first row of each group and the other draws an indicator over the active row. The sign-in flow
 * created in onCreate either starts a purchase or opens the dashboard, and it is disposed in
 * onDestroy.
 */
package com.caldeto.ui.android.subscriptions.flow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.profile.UserProfileService;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.CustomActionBarConfigurator;
import com.caldeto.ui.android.activity.plan.Plan;
import com.caldeto.ui.android.activity.plan.PlanActivityViewModel;
import com.caldeto.ui.android.activity.plan.PlanResources;
import com.caldeto.ui.android.activity.startup.useragreement.UserAgreementActivity;
import com.caldeto.ui.android.activity.user.profile.SignInFlowFactory;
import com.caldeto.ui.android.databinding.FragmentSubscriptionAllPlansBinding;
import com.caldeto.ui.android.databinding.ViewListRowPlanBinding;
import com.caldeto.ui.android.databinding.ViewListRowPlanCurrentIndicatorBinding;
import com.caldeto.ui.android.databinding.ViewListRowPlanHeaderBinding;
import com.caldeto.ui.android.util.ActivityUtils;
import com.caldeto.ui.android.util.CustomSpannableFormatter;
import com.caldeto.ui.android.util.L10N;
import com.caldeto.ui.android.util.LogUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import dagger.hilt.android.AndroidEntryPoint;
import javax.inject.Inject;

/**
 * Hilt injects the three fields below when the fragment attaches, so onCreate can already use
 * them.
 */
@AndroidEntryPoint
public class SubscriptionAllPlansFragment extends Hilt_SubscriptionAllPlansFragment {
    private static final String TAG = LogUtils.logTag(SubscriptionAllPlansFragment.class);

    @Inject
    UserProfileService userProfileService;
    @Inject
    SignInFlowFactory signInFlowFactory;
    @Inject
    BillingDataRepository billingDataRepository;

    /**
     * Created in onCreate and disposed in onDestroy; only the sign-up strategy's apply button
     * launches it.
     */
    private SignInFlowFactory.Flow signInFlow;
    private FragmentSubscriptionAllPlansBinding binding;
    private Adapter planListAdapter;
    private PlanResources.Factory planResourcesFactory;
    /**
     * Raw LiveData: updatePlanListAdapter casts its value to List<Plan> and activePlan's value to
     * Plan. Both fields are reassigned on every onCreateView.
     */
    private LiveData availablePlans;
    private LiveData activePlan;
    private PlanActivityViewModel viewModel;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this fragment, so the selected plan survives configuration changes but is not
        // shared with the activity.
        viewModel = new ViewModelProvider(this).get(PlanActivityViewModel.class);

        viewModel.notifyOfCreatedView();

        planResourcesFactory = new PlanResources.Factory(requireContext(), PlanResources.DisplayContext.ALL_PLANS_SCREEN);

        // The first callback shows the progress bar while sign-in runs. The second hides it, so
        // both need binding, which means the view must exist when they fire.
        signInFlow = signInFlowFactory.create(requireActivity(), this,
                () -> binding.subsAllPlansFragmentProgressBar.setVisibility(View.VISIBLE),
                userResult -> {
                    binding.subsAllPlansFragmentProgressBar.setVisibility(View.INVISIBLE);
                    if (userResult) {
                        // The billing result is ignored, so a successful sign-in leads to the
                        // dashboard whether or not the purchase went through.
                        startPurchaseOnUiThread((billingResult, list) -> {
                            goToDashboard();
                        });
                    } else {
                        // A failed or cancelled flow still leads to the dashboard if the user ends
                        // up signed in with Google.
                        if (userProfileService.isSignedInWithGoogle())
                            goToDashboard();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        signInFlow.dispose();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Uses the fragment's own inflater and does not attach to container; the root is returned
        // for the fragment to attach.
        binding = FragmentSubscriptionAllPlansBinding.inflate(getLayoutInflater());

        // Creates the adapter before the observers below are registered, because all three of them
        // call into it.
        initPlanList(binding.planList);

        final LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        availablePlans = billingDataRepository.getAvailablePlans();
        activePlan = billingDataRepository.getActivePlan();

        // A change to either source rebuilds the whole list from both current values.
        availablePlans.observe(viewLifecycleOwner, obj -> updatePlanListAdapter());
        activePlan.observe(viewLifecycleOwner, obj -> updatePlanListAdapter());
        // The adapter stores this plan and re-applies it after every rebuild, so it does not
        // matter whether the selection or the plan list arrives first.
        viewModel.getSelectedPlan().observe(viewLifecycleOwner, selectedPlan -> planListAdapter.selectItemByPlan(selectedPlan));

        return binding.getRoot();
    }

    private void initPlanList(@NonNull RecyclerView planListView) {
        Context context = requireContext();
        planListView.setLayoutManager(new LinearLayoutManager(context));
        // A row click only reports the plan to the view model. The checked state comes back
        // through the getSelectedPlan observer in onCreateView.
        planListView.setAdapter(planListAdapter = new Adapter(context, new ArrayList<>(), plan -> {
            viewModel.selectPlan(plan);
        }));

        final LayoutInflater inflater = LayoutInflater.from(planListView.getContext());
        // The indicator view is inflated once with no parent and drawn again for each active row.
        planListView.addItemDecoration(new CurrentItemDecoration(pos -> planListAdapter.isItemActive(pos), ViewListRowPlanCurrentIndicatorBinding.inflate(inflater).getRoot()));

        planListView.addItemDecoration(new GroupHeadersDecoration(new GroupHeadersDecoration.Adapter() {
            // The first row gets a header, and so does any row whose plan type differs from the
            // row before it. For example, types A, A, B give headers at 0 and 2. Headers are
            // placed by adjacent rows, so a type that the sort order splits gets two headers.
            @Override
            public boolean hasHeader(int position) {
                // Group and display the categories for the plans in the list
                return position == 0 ||
                        (planResourcesFactory.forPlan(planListAdapter.items.get(position).plan).typeName
                        != planResourcesFactory.forPlan(planListAdapter.items.get(position - 1).plan).typeName);
            }

            @Override
            public View getHeaderView(int position) {
                // Inflates a fresh header each time; GroupHeadersDecoration calls this on every
                // offset pass and caches the result.
                ViewListRowPlanHeaderBinding planListHeaderBinding = ViewListRowPlanHeaderBinding.inflate(inflater);
                PlanResources resources = planResourcesFactory.forPlan(planListAdapter.items.get(position).plan);
                planListHeaderBinding.icon.setImageResource(resources.typeIcon);
                planListHeaderBinding.label.setText(resources.typeName);
                return planListHeaderBinding.getRoot();
            }
        }));
    }

    private void updatePlanListAdapter() {
        // Give the adapter all obtainable plans plus the active one, even if it is not obtainable
        List<Plan> plans = availablePlans.getValue() == null ? new ArrayList<>() : (List<Plan>)availablePlans.getValue();
        Plan currentPlan = (Plan)activePlan.getValue();
        boolean isSignedIn = userProfileService.isSignedIn();

        // With 0 or 1 plan the empty state is shown. Otherwise signed-in users get the change-plan
        // strategy and others get the sign-up flow. For example, 3 plans while signed out gives
        // SubscriptionFlowFragmentBindingStrategy. init runs again on each change to either
        // source.
        FragmentBindingStrategy fragmentBindingStrategy =
                plans.size() <= 1 ? new NoGooglePlayConnectionBindingStrategy() :
                isSignedIn ? new ActivityFragmentBindingStrategy() :
                             new SubscriptionFlowFragmentBindingStrategy();
        fragmentBindingStrategy.init(binding);
        // Keeps obtainable plans plus the current plan even when it cannot be obtained, and sorts
        // them by a comparator that depends on sign-in. The items are new, so their flags start
        // false; setItemsFrom restores the selection and the lines below restore the active row.
        planListAdapter.setItemsFrom(plans.stream()
                .filter(plan -> plan.isObtainable() || plan.equals(currentPlan))
                .sorted(Plan.getComparator(isSignedIn))
                .map(Adapter.Item::new)
                .collect(Collectors.toList()));
        // With no active plan every row stays inactive, so no indicator is drawn.
        if (currentPlan != null)
            planListAdapter.activateItemByPlan(currentPlan);
    }

    /**
     * runOnUiThread runs the action at once when already on the UI thread and posts it otherwise.
     */
    public void startPurchaseOnUiThread(PurchasesUpdatedListener purchaseListener) {
        Activity activity = requireActivity();
        activity.runOnUiThread(() -> viewModel.startPurchase(activity , purchaseListener));
    }

    /**
     * Measures and lays out a view that has no parent so it has a size and can be drawn straight
     * onto a decoration canvas. The available space is the full screen, not the parent's size,
     * minus the parent's padding. For example, on a screen 1080 px wide with padding 16+16, a
     * MATCH_PARENT width gets exactly 1048 and WRAP_CONTENT gets at most 1048.
     */
    public static void measureView(View view, ViewGroup parent, ViewGroup.LayoutParams defaultLayoutParams) {
        // Default params are applied only when the view has none, so params set earlier take
        // priority.
        if (view.getLayoutParams() == null)
            view.setLayoutParams(defaultLayoutParams);

        // measure the header before determining how big it is
        final DisplayMetrics displayMetrics = parent.getContext().getResources().getDisplayMetrics();
        final int deviceWidth = displayMetrics.widthPixels;
        final int deviceHeight = displayMetrics.heightPixels;
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceWidth, View.MeasureSpec.EXACTLY);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(deviceHeight, View.MeasureSpec.EXACTLY);

        int childWidth = ViewGroup.getChildMeasureSpec(widthMeasureSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(),
                view.getLayoutParams().width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightMeasureSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(),
                view.getLayoutParams().height);

        view.measure(childWidth, childHeight);
        // Lays the view out at the origin so getWidth and getHeight are set; callers translate the
        // canvas before drawing.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void goToDashboard() {
        SubscriptionAllPlansFragmentDirections.ActionAllPlansToDashboard action = SubscriptionAllPlansFragmentDirections.actionAllPlansToDashboard();
        // The welcome dialog flag is set on every route to the dashboard in this fragment.
        action.setShowWelcomeDialog(true);
        navigateToDashboard(action);
    }

    /**
     * Each implementation sets the visibility and texts of the screen's views for one case chosen
     * in updatePlanListAdapter.
     */
    public interface FragmentBindingStrategy { void init(FragmentSubscriptionAllPlansBinding binding);}

    /**
     * Used when at most one plan is known: shows the not-available title and the empty state, and
     * hides the list, policy text and apply button.
     */
    public class NoGooglePlayConnectionBindingStrategy implements FragmentBindingStrategy {
        private NoGooglePlayConnectionBindingStrategy() {}

        @Override
        public void init(FragmentSubscriptionAllPlansBinding binding) {
            binding.title.setVisibility(View.VISIBLE);
            binding.title.setText(R.string.plan_title_not_available);
            ActionBar actionBar = getSupportActionBar();
            // Throws NullPointerException if the hosting activity has no support action bar.
            Objects.requireNonNull(actionBar);
            CustomActionBarConfigurator.setCustomActionBarTitle(actionBar, getString(R.string.plan_title_change));
            binding.privacyPolicyAndEula.setVisibility(View.GONE);
            binding.planList.setVisibility(View.GONE);
            binding.emptyState.setVisibility(View.VISIBLE);
            binding.planApplyButton.setVisibility(View.GONE);
        }
    }

    /**
     * Used for a signed-in user changing plan: the apply button either opens subscription
     * management or buys the selected plan.
     */
    public class ActivityFragmentBindingStrategy implements FragmentBindingStrategy {
        private ActivityFragmentBindingStrategy() {}

        @Override
        public void init(FragmentSubscriptionAllPlansBinding binding) {
            binding.title.setVisibility(View.GONE);
            ActionBar actionBar = getSupportActionBar();
            Objects.requireNonNull(actionBar);
            CustomActionBarConfigurator.setCustomActionBarTitle(actionBar, getString(R.string.plan_title_change));
            binding.planList.setVisibility(View.VISIBLE);
            binding.emptyState.setVisibility(View.GONE);
            binding.privacyPolicyAndEula.setVisibility(View.GONE);
            binding.planApplyButton.setVisibility(View.VISIBLE);

            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            Button button = binding.planApplyButton;
            // Both observers call update, so the button follows the latest selected and active
            // plan together.
            viewModel.getSelectedPlan().observe(viewLifecycleOwner, plan -> update(button));
            billingDataRepository.getActivePlan().observe(viewLifecycleOwner, plan -> update(button));
        }

        private void update(Button button) {
            // A null selection throws, so the view model must already hold a selection when either
            // observer fires.
            Plan selectedPlan = viewModel.getSelectedPlan().getValue(); Objects.requireNonNull(selectedPlan);
            Plan activePlan = billingDataRepository.getActivePlan().getValue();

            // if the selected plan is the active one or a free plan, then present the UI to pop up manage subscriptions
            // otherwise the selected plan is an update
            // the plan the user will apply after buying the product
            if (selectedPlan.equals(activePlan) || selectedPlan.isFree()) {
                button.setText(R.string.plan_button_apply_manage);
                button.setOnClickListener(v -> viewModel.manageActiveSubscription(requireActivity()));
            } else {
                button.setText(R.string.plan_button_apply_purchase);
                // The activity closes only when billing reports OK; any other response leaves the
                // screen open.
                button.setOnClickListener(v -> startPurchaseOnUiThread((billingResult, list) -> {
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK)
                        requireActivity().finish();
                }));
            }

            // The button is enabled if the selected plan has a product. A selected plan without a
            // product is enabled only when the active plan has a product and the selected plan is
            // obtainable.
            boolean isCurrentPlanObtainable = (activePlan != null &&  activePlan.product != null) && selectedPlan.isObtainable();
            button.setEnabled(selectedPlan.product != null || isCurrentPlanObtainable);
        }
    }

    /**
     * Used for a signed-out user with at least two plans: the title depends on whether a plan is
     * active, and the button either buys or continues.
     */
    public class SubscriptionFlowFragmentBindingStrategy implements FragmentBindingStrategy {
        private SubscriptionFlowFragmentBindingStrategy() {}

        @Override
        public void init(FragmentSubscriptionAllPlansBinding binding) {
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();

            binding.title.setVisibility(View.VISIBLE);
            billingDataRepository.getActivePlan().observe(viewLifecycleOwner, plan -> binding.title.setText(plan == null ? R.string.plan_title_select : R.string.plan_title_change));

            viewModel.getSelectedPlan().observe(viewLifecycleOwner, selectedPlan -> {
                // No selection or a free plan shows continue; a paid plan shows purchase.
                String applyButtonString = getString(selectedPlan != null && !selectedPlan.isFree() ?
                        R.string.plan_button_apply_purchase :
                        R.string.plan_button_apply_continue);
                binding.planApplyButton.setText(applyButtonString);
                // The button is hidden only when a selected plan cannot be obtained; with no
                // selection it stays visible.
                binding.planApplyButton.setVisibility(selectedPlan == null || selectedPlan.isObtainable() ?
                        View.VISIBLE : View.GONE);

                binding.privacyPolicyAndEula.setVisibility(View.VISIBLE);
                // Rebuilt on each selection change so the policy text quotes the current button
                // label. The links are bound by the names privacy_policy and eula.
                new CustomSpannableFormatter(binding.privacyPolicyAndEula)
                        .withLink("privacy_policy", v -> UserAgreementActivity.showPrivacyPolicy(v.getContext()))
                        .withLink("eula", v -> UserAgreementActivity.showEULA(v.getContext()))
                            .format(R.string.plan_EULA_and_Privacy_Policy, applyButtonString);
            });

            binding.planList.setVisibility(View.VISIBLE);
            binding.emptyState.setVisibility(View.GONE);

            // A signed-in user buys directly and goes to the dashboard whatever the result.
            // Otherwise the sign-in flow runs, and its callback in onCreate starts the purchase.
            binding.planApplyButton.setOnClickListener(v -> {
                if (userProfileService.isSignedIn()) {
                    startPurchaseOnUiThread((billingResult, list) -> goToDashboard());
                } else {
                    signInFlow.launch();
                }
            });
        }
    }

    /**
     * Draws the indicator view over rows the adapter reports as active, on top of the row content.
     */
    public static class CurrentItemDecoration extends RecyclerView.ItemDecoration {
        public interface Adapter {
            boolean hasIndicator(int position);
        }

        private final Adapter adapter;
        private final View indicatorView;

        public CurrentItemDecoration(Adapter adapter, View indicatorView) {
            this.adapter = adapter;
            this.indicatorView = indicatorView;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only measures the indicator, which gives it a size for onDrawOver. outRect is left
            // untouched, so rows get no extra offset.
            measureView(this.indicatorView, parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            for(int i = 0; i < parent.getChildCount(); ++i) {
                View child = parent.getChildAt(i);
                int position = parent.getChildAdapterPosition(child);
                // -1 is RecyclerView.NO_POSITION, which a child being removed can report.
                if (position != -1 && this.adapter.hasIndicator(position)) {
                    int default_indent = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.default_indent);
                    c.save();
                    // Aligns the indicator's right edge one indent in from the row's right edge
                    // and lifts it 65% of its height above the row top. For example, a row at x=0,
                    // y=300, 1000 wide, with an indicator 200x40 and indent 16, draws from (784,
                    // 274).
                    c.translate(child.getX() + (float)child.getWidth() - (float)indicatorView.getWidth() - (float)default_indent, child.getY() - (float)indicatorView.getHeight() * 0.65f);
                    this.indicatorView.draw(c);
                    c.restore();
                }
            }
        }
    }

    /**
     * Reserves space above the first row of each group and draws that group's header in it.
     * getItemOffsets fills the headers cache keyed by position, and onDraw reads from it.
     */
    public static class GroupHeadersDecoration extends RecyclerView.ItemDecoration {
        public interface Adapter {
            boolean hasHeader(int position);
            View getHeaderView(int position);
        }

        private final Adapter adapter;
        private final SparseArray<View> headers;

        public GroupHeadersDecoration(Adapter adapter) {
            this.adapter = adapter;
            this.headers = new SparseArray<>();
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            int position = parent.getChildLayoutPosition(view);
            if (position != RecyclerView.NO_POSITION && adapter.hasHeader(position)) {
                View headerView = adapter.getHeaderView(position);
                // The header is cached because onDraw reuses the view measured here instead of
                // inflating it again.
                headers.put(position, headerView);

                // group index was found, update outRect to inset for the header height
                SubscriptionAllPlansFragment.measureView(headerView, parent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The gap above the row equals the measured header height, leaving room to draw
                // it.
                outRect.top = headerView.getHeight();
            } else {
                // no header, inset by the default indent
                int default_indent = parent.getContext().getResources().getDimensionPixelOffset(R.dimen.default_indent);
                outRect.top = default_indent;
                // Drops any stale header for a position that no longer starts a group, such as
                // after the list was rebuilt.
                headers.remove(position);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            // loop through the visible list items, if a position in list item has a header, draw the associated header
            // on the canvas
            for (int i = 0; i < parent.getChildCount(); ++i) {
                final View view = parent.getChildAt(i);
                int pos = parent.getChildAdapterPosition(view);
                if (pos != RecyclerView.NO_POSITION && adapter.hasHeader(pos)) {
                    final View headerView = headers.get(pos);

                    canvas.save();
                    // Draws the header in the gap just above the row. For example, a row at y=120
                    // with an 80 px header draws from y=40.
                    canvas.translate(0, view.getY() - headerView.getHeight());
                    headerView.draw(canvas);
                    canvas.restore();
                }
            }
        }
    }

	/**
	 * Holds one Item per plan with its active and selected flags. The selected plan is stored
	 * separately so the selection survives a rebuild of the items.
	 */
	public static class Adapter extends RecyclerView.Adapter {
        public static class Item {
            public Item(Plan plan) {
                this.plan = plan;
                this.active = false;
                this.selected = false;
            }

            public final Plan plan;
            /**
             * Epoch milliseconds passed to Date; 0 means no expiry is shown.
             */
            public long expiresAt = 0;
            private boolean active;
            private boolean selected;
        }

        private final List<Item> items;
        private final Consumer<Plan> onPlanSelected;
        private final PlanResources.Factory planResourcesFactory;
        private final Context context;
        private Plan selectedPlan;

        public Adapter(Context context, List<Item> items, Consumer<Plan> onPlanSelected) {
            this.context = context;
            // The adapter keeps its own list, which setItemsFrom later clears and refills in
            // place.
            this.items = items.stream().sorted().collect(Collectors.toList());
            this.onPlanSelected = onPlanSelected;
            this.planResourcesFactory = new PlanResources.Factory(context, PlanResources.DisplayContext.ALL_PLANS_SCREEN);
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {
            private final ViewListRowPlanBinding binding;

            public ViewHolder(View view) {
                super(view);
                this.binding = ViewListRowPlanBinding.bind(view);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
			return new ViewHolder(ViewListRowPlanBinding.inflate(inflater, parent, /*attachToRoot*/false).getRoot());
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Passes the untyped holder of the raw adapter on to the typed overload below.
            onBindViewHolder((ViewHolder) holder, position);
        }

        public void onBindViewHolder(ViewHolder holder, int position) {
            final Item item = items.get(position);
            final Plan plan = item.plan;
            View view = holder.binding.getRoot();
            // Exposes the flags as view states so the row layout can style them.
            view.setSelected(item.selected);
            view.setActivated(item.active);
            // The row and its radio button both only report the click. The checked state is set
            // from item.selected on bind and is not toggled here.
            view.setOnClickListener(v -> onPlanSelected.accept(plan));
            holder.binding.radioButton.setOnClickListener(v -> onPlanSelected.accept(plan));

            final PlanResources resources = planResourcesFactory.forPlan(plan);
            holder.binding.radioButton.setChecked(item.selected);
            holder.binding.title.setText(resources.title);
			final CustomSpannableFormatter descriptionFormatter = new CustomSpannableFormatter(holder.binding.description).withList();

            String expireInStr = "";
            // The expiry line shows only for a paid, active row with expiresAt above 0. Free rows
            // just hide it and keep their old text.
            int visibility = View.GONE;
            if (plan.isFree()) {
                holder.binding.expiresIn.setVisibility(visibility);
            } else {
                if (item.active && item.expiresAt > 0) {
                    // The date is formatted as a short date-time for the locale taken from the
                    // context's resources.
                    expireInStr = context.getString(R.string.plan_option_expires_in, L10N.localShortDateTime(new Date(item.expiresAt), ActivityUtils.getDefaultLocale(context.getResources())));
                    visibility = View.VISIBLE;
                }
                holder.binding.expiresIn.setVisibility(visibility);
                holder.binding.expiresIn.setText(expireInStr);
            }
			resources.formatDescription(descriptionFormatter);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        public boolean isItemActive(int position) {
            return items.get(position).active;
        }

        /**
         * Replaces all items, then re-applies the stored selection. Active flags are not restored
         * here; the caller calls activateItemByPlan afterwards.
         */
        @SuppressLint("NotifyDataSetChanged") public void setItemsFrom(List<Item> items) {
            if (getItemCount() > 0)
                this.items.clear();
            // Null or empty input leaves the list empty.
            if (items != null && !items.isEmpty())
                this.items.addAll(items);
            notifyDataSetChanged();
            updateSelection();
        }

        public void activateItemByPlan(Plan plan) {
            for(int i = 0; i < items.size(); ++ i) {
                Item item = items.get(i);
                // Marks only the row equal to the plan as active and resets every expiry.
                item.active = item.plan.equals(plan);
                item.expiresAt = 0;
                // The expiry is copied only for a purchase that is cancelled and has a positive
                // expiry, which gives the date the cancelled plan ends.
                if (item.active && plan.purchaseInfo != null && plan.purchaseInfo.expiresAt > 0 && plan.purchaseInfo.isCanceled)
                    item.expiresAt = plan.purchaseInfo.expiresAt;
                // Every row is refreshed, including rows that did not change.
                notifyItemChanged(i);
            }
        }

        public void selectItemByPlan(Plan selectedPlan) {
            // Stored so that setItemsFrom can apply it again to items built later.
            this.selectedPlan = selectedPlan;
            updateSelection();
        }

        private void updateSelection() {
            for (int i = 0; i < items.size(); ++i) {
                Item item = items.get(i);
                boolean selected = item.plan.equals(selectedPlan);
                // Only rows whose flag actually changes are notified.
                if (item.selected != selected) {
                    item.selected = selected;
                    notifyItemChanged(i);
                }
            }
        }
	}
}
