/*
 * Shows a rule's details as a tabbed pager with two pages: the rule's preferences first, then the
 * matches that use the rule. doInflate builds both child views, labels them with string tags, puts
 * them in a DetailPagerAdapterWithAmountSupport and links the pager to the tab layout. setModel
 * relies on that setup. It passes the model to the preferences page, looks up the related matches
 * through the injected RuleManager, and passes the match count to the pager adapter and the list
 * to the matches page.
 */
package com.caldeto.ui.android.activity.rule.details.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.R;
import com.caldeto.ui.android.activity.rule.RuleManager;
import com.caldeto.ui.android.activity.rule.RuleModel;
import com.caldeto.ui.android.databinding.ViewPagerWithIndicatorBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.details.DetailPagerAdapterWithAmountSupport;

@AndroidEntryPoint
public class RuleDetailView extends Hilt_RuleDetailView<RuleModel> {
    private DetailPagerAdapterWithAmountSupport pagerAdapter;

    @Inject
    protected RuleManager mgr;

    @Inject
    UserErrorReporter errorReporter;


    private RuleDetailPreferencesView viewPreferences;

    private RuleDetailRelatedMatchesView viewMatches;

    public RuleDetailView(Context context)
    {
        super(context);
    }

    public RuleDetailView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public RuleDetailView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public void doInflate()
    {
        ViewPagerWithIndicatorBinding binding = ViewPagerWithIndicatorBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // Both child views are made with the one-argument constructor, so each injects itself as
        // soon as it is created.
        viewPreferences = new RuleDetailPreferencesView(getContext());
        viewMatches = new RuleDetailRelatedMatchesView(getContext());

        viewPreferences.setTag(getResources().getString(R.string._Details));
        viewMatches.setTag(getResources().getString(R.string.rv_Used_in_matches));

        List<View> views = new ArrayList<>();
        views.add(viewPreferences);
        views.add(viewMatches);

        // setAmount later gives this adapter the number of related matches.
        pagerAdapter = new DetailPagerAdapterWithAmountSupport(views, 1);
        binding.pager.setAdapter(pagerAdapter);

        binding.tabLayout.setupWithViewPager(binding.pager);
    }


    @Override
    public void setModel(RuleModel model)
    {
        // The preferences page receives the model even when it is null.
        viewPreferences.setModel(model);

        // The list starts empty, so a null model or a failed lookup still gives the matches page
        // the non-null list it requires.
        List<MatchEnumerationEntry> relatedMatches = Collections.<MatchEnumerationEntry>emptyList();
        if(model != null)
        {
            Long ruleId = model.id;
            try {
                relatedMatches = mgr.enumerateByRule(ruleId);
            } catch (Exception e) {
                // A failed lookup is reported, and the view keeps the empty list instead of
                // passing the exception on.
                errorReporter.report(e);
            }
        }

        // Example: a rule used by three matches sets the amount to 3, while a null model or a
        // failed lookup sets it to 0.
        pagerAdapter.setAmount(relatedMatches.size());

        viewMatches.setModel(relatedMatches);
    }
}
