/*
 * Fills the five injected fields of RuleDetailRelatedMatchesView from Dagger providers. create
 * stores one provider per field. injectMembers then calls get on each provider and writes the
 * result through a static helper, in this order: match service, limited-matches dialog, row
 * adapter, entity adapter, activity. The helpers assign the view's package-private fields
 * directly, which works because this class is in the same package. They can also be called on
 * their own to set a single field.
 */
package com.caldeto.ui.android.activity.rule.details.views;

import androidx.fragment.app.FragmentActivity;

import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.ui.android.activity.LimitedMatchesDialog;
import com.caldeto.ui.android.activity.match.MatchEntityAdapter;
import com.caldeto.ui.android.activity.match.list.MatchListRowAdapter;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class RuleDetailRelatedMatchesView_MembersInjector implements MembersInjector<RuleDetailRelatedMatchesView> {
  /**
   * Each provider is queried again on every injectMembers call. Whether two views share an
   * instance therefore depends on how the binding is scoped, not on this class.
   */
  private final Provider<IMatchLocalService> matchServiceLocalProvider;

  private final Provider<LimitedMatchesDialog> limitedMatchesDialogProvider;

  private final Provider<MatchListRowAdapter> matchListRowAdapterProvider;

  private final Provider<MatchEntityAdapter> matchEntityAdapterProvider;

  private final Provider<FragmentActivity> activityProvider;

  /**
   * Private, so instances are only made through create.
   */
  private RuleDetailRelatedMatchesView_MembersInjector(
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<MatchListRowAdapter> matchListRowAdapterProvider,
      Provider<MatchEntityAdapter> matchEntityAdapterProvider,
      Provider<FragmentActivity> activityProvider) {
    this.matchServiceLocalProvider = matchServiceLocalProvider;
    this.limitedMatchesDialogProvider = limitedMatchesDialogProvider;
    this.matchListRowAdapterProvider = matchListRowAdapterProvider;
    this.matchEntityAdapterProvider = matchEntityAdapterProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public void injectMembers(RuleDetailRelatedMatchesView instance) {
    // Each value is fetched just before it is assigned. If a provider throws, the fields before it
    // are already set and the fields after it stay unset.
    injectMatchServiceLocal(instance, matchServiceLocalProvider.get());
    injectLimitedMatchesDialog(instance, limitedMatchesDialogProvider.get());
    injectMatchListRowAdapter(instance, matchListRowAdapterProvider.get());
    injectMatchEntityAdapter(instance, matchEntityAdapterProvider.get());
    injectActivity(instance, activityProvider.get());
  }

  /**
   * Returns the MembersInjector interface type, so callers depend only on injectMembers.
   */
  public static MembersInjector<RuleDetailRelatedMatchesView> create(
      Provider<IMatchLocalService> matchServiceLocalProvider,
      Provider<LimitedMatchesDialog> limitedMatchesDialogProvider,
      Provider<MatchListRowAdapter> matchListRowAdapterProvider,
      Provider<MatchEntityAdapter> matchEntityAdapterProvider,
      Provider<FragmentActivity> activityProvider) {
    return new RuleDetailRelatedMatchesView_MembersInjector(matchServiceLocalProvider, limitedMatchesDialogProvider, matchListRowAdapterProvider, matchEntityAdapterProvider, activityProvider);
  }

  public static void injectMatchServiceLocal(RuleDetailRelatedMatchesView instance,
      IMatchLocalService matchServiceLocal) {
    instance.matchServiceLocal = matchServiceLocal;
  }

  public static void injectLimitedMatchesDialog(RuleDetailRelatedMatchesView instance,
      LimitedMatchesDialog limitedMatchesDialog) {
    instance.limitedMatchesDialog = limitedMatchesDialog;
  }

  public static void injectMatchListRowAdapter(RuleDetailRelatedMatchesView instance,
      MatchListRowAdapter matchListRowAdapter) {
    instance.matchListRowAdapter = matchListRowAdapter;
  }

  public static void injectMatchEntityAdapter(RuleDetailRelatedMatchesView instance,
      MatchEntityAdapter matchEntityAdapter) {
    instance.matchEntityAdapter = matchEntityAdapter;
  }

  /**
   * The activity is assigned last. The view uses it only when a confirmed tap starts the match
   * list.
   */
  public static void injectActivity(RuleDetailRelatedMatchesView instance, FragmentActivity activity) {
    instance.activity = activity;
  }
}
