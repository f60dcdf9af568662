/*
 * Feeds a ListView with MatchEnumerationEntry rows from an internal list that refreshValues alone
 * replaces. Each row is a MatchListRowView, created once and then reused through convertView.
 * getView first decides whether the row shows a date separator: never with an active premium
 * subscription, otherwise only where entries stop being after the service's cutoff date. Row ids
 * are each entry's info.id, which the list passes back to click and context menu handlers.
 */
package com.caldeto.ui.android.activity.dashboard.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.services.SystemInfo;
import com.caldeto.services.match.IMatchBilling;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.MatchEnumerationEntry;
import com.caldeto.ui.android.activity.match.MatchManager;
import com.caldeto.ui.android.activity.match.list.views.MatchListRowView;

import java.util.ArrayList;
import java.util.List;

public class LastMatchesListAdapter extends BaseAdapter {
    private final Context context;
    private final List<MatchEnumerationEntry> values;
    private final IMatchLocalService matchService;
    private final BillingDataRepository billingDataRepository;
    private final SystemInfo sysinfo;
    private final MatchManager matchManager;

    public LastMatchesListAdapter(Context context, IMatchLocalService matchService, BillingDataRepository billingDataRepository, SystemInfo sysinfo, MatchManager matchManager) {
        this.context = context;
        this.matchService = matchService;
        this.billingDataRepository = billingDataRepository;
        this.sysinfo = sysinfo;
        this.matchManager = matchManager;
        // Starts empty, so getCount is zero until the first refreshValues call.
        values = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return values.get(position).info.id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MatchListRowView entryView;
        if (convertView == null) {
            entryView = new MatchListRowView(context, matchService, sysinfo, matchManager);
        } else {
            // The cast relies on the list recycling only views this adapter returned, which holds
            // because BaseAdapter declares a single view type by default.
            entryView = (MatchListRowView) convertView;
        }
        if (billingDataRepository.hasActivePremiumSubscription() || !hasSeparator(position)) {
            entryView.hideSeparator();
        } else {
            entryView.showSeparator(IMatchBilling.DATE_X.getTime());
        }
        entryView.setModel(values.get(position));
        return entryView;
    }

    /**
     * True where the after-cutoff check flips to false. Example: if the checks for positions 0 to
     * 3 give true, true, false, false, only position 2 qualifies; if position 0 already gives
     * false, position 0 gets the separator.
     */
    private boolean hasSeparator(int position) {
        return !matchService.isAfterCutoffDate(values.get(position).info.created) &&
                (position == 0 || position > 0 && matchService.isAfterCutoffDate(values.get(position - 1).info.created));
    }

    public void refreshValues(List<MatchEnumerationEntry> values) {
        // Refills the same list object that getView reads, then notifyDataSetChanged makes the
        // list redraw its rows.
        this.values.clear();
        this.values.addAll(values);
        notifyDataSetChanged();
    }
}
