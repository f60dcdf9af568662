/*
 * Supplies the rows of the match list. New rows are MatchListRowView instances built with the
 * match service, system info and manager, and entries are ordered by MatchesComparator. For users
 * without an active premium subscription, getView shows a separator carrying the DATE_X time on
 * the row found by hasSeparator, and hides it on every other row.
 */
package com.caldeto.ui.android.activity.match.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchBilling;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.services.match.MatchesComparator;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.list.views.MatchListRowView;
import com.caldeto.ui.android.util.LogUtils;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.Comparator;
import java.util.List;

import net.zalvanor.android.entitymanager.list.AbstractListRowAdapter;
import net.zalvanor.android.entitymanager.list.AbstractListRowView;

public class MatchListRowAdapter extends AbstractListRowAdapter<MatchEnumerationEntry> {

    private static final String TAG = LogUtils.logTag(MatchListRowAdapter.class);

    /**
     * These four fields are given to the constructor and used again on each row; the first three
     * go to every new row view.
     */
    private final IMatchLocalService matchService;
    private final BillingDataRepository billingDataRepository;
    private final SystemInfo sysinfo;
    private final MatchManager matchManager;

    public MatchListRowAdapter(
            @ApplicationContext Context context,
            IMatchLocalService matchService,
            BillingDataRepository billingDataRepository,
            SystemInfo sysinfo,
            MatchManager matchManager) {
        super(context);

        this.matchService = matchService;
        this.billingDataRepository = billingDataRepository;
        this.sysinfo = sysinfo;
        this.matchManager = matchManager;
    }

    @Override
    public boolean canReuseView(View recycledView) {
        // Only MatchListRowView instances are recycled, which the cast in getView relies on.
        return recycledView instanceof MatchListRowView;
    }

    @Override
    public AbstractListRowView<MatchEnumerationEntry> createView(Context context) {
        return new MatchListRowView(context, matchService, sysinfo, matchManager);
    }

    @Override
    public Comparator<MatchEnumerationEntry> getComparator() {
        return MatchesComparator.getInstance();
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {

        MatchListRowView view = (MatchListRowView) super.getView(position, convertView, parent);
        boolean hasPremium = this.billingDataRepository.hasActivePremiumSubscription();
        // hasSeparator is only evaluated for users without an active premium subscription.
        if (!hasPremium && hasSeparator(this.entities, position)) {
            view.showSeparator(IMatchBilling.DATE_X.getTime());
        } else {
            // Hiding explicitly is needed because a recycled row may still show the separator from
            // an earlier position.
            view.hideSeparator();
        }
        return view;
    }

    // The separator marks the first entry that is not after the cutoff date
    private boolean hasSeparator(List<MatchEnumerationEntry> entities, int position) {
        // With entries A and B after the cutoff and C and D not, position 2 (C) gets true because
        // B is after it, and position 3 (D) gets false because C is not; position 0 gets true only
        // when its own entry is not after the cutoff. Since && binds tighter than ||, the position
        // checks group as intended.
        boolean currentAfterCutoff = matchService.isAfterCutoffDate(entities.get(position).info.created);
        return (position == 0 && !currentAfterCutoff)
                || (position > 0)
                && (!currentAfterCutoff && matchService.isAfterCutoffDate(entities.get(position - 1).info.created));

    }


}
