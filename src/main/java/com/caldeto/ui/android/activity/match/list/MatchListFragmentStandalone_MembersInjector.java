/*
 * Fills a MatchListFragmentStandalone's injected fields from Dagger providers. The static create
 * method builds the injector from six providers. injectMembers first sets the error reporters
 * declared by the two base list classes, then the fragment's own manager, adapter, bug reporter
 * and match service. Each field is filled with a fresh get() from its provider, and the static
 * inject methods let each field be set on its own.
 */
package com.caldeto.ui.android.activity.match.list;

import com.caldeto.services.match.IMatchService;
import com.caldeto.ui.android.activity.match.MatchManager;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import net.zalvanor.android.diag.ErrorReporter;
import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragmentStandalone_MembersInjector;
import net.zalvanor.android.entitymanager.list.AbstractEntityListFragment_MembersInjector;

public final class MatchListFragmentStandalone_MembersInjector implements MembersInjector<MatchListFragmentStandalone> {
  /**
   * Two providers of the same type, one for each base class's error reporter field; the first goes
   * to AbstractEntityListFragment and the second to AbstractEntityListFragmentStandalone.
   */
  private final Provider<UserErrorReporter> errorReporterProvider;

  private final Provider<UserErrorReporter> errorReporterProvider2;

  private final Provider<MatchManager> matchManagerProvider;

  private final Provider<MatchListAdapter> matchListAdapterProvider;

  private final Provider<ErrorReporter> bugReporterProvider;

  private final Provider<IMatchService> matchServiceProvider;

  /**
   * The constructor is private, so instances are made only through create.
   */
  private MatchListFragmentStandalone_MembersInjector(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<UserErrorReporter> errorReporterProvider2,
      Provider<MatchManager> matchManagerProvider,
      Provider<MatchListAdapter> matchListAdapterProvider,
      Provider<ErrorReporter> bugReporterProvider,
      Provider<IMatchService> matchServiceProvider) {
    this.errorReporterProvider = errorReporterProvider;
    this.errorReporterProvider2 = errorReporterProvider2;
    this.matchManagerProvider = matchManagerProvider;
    this.matchListAdapterProvider = matchListAdapterProvider;
    this.bugReporterProvider = bugReporterProvider;
    this.matchServiceProvider = matchServiceProvider;
  }

  public static MembersInjector<MatchListFragmentStandalone> create(
      Provider<UserErrorReporter> errorReporterProvider,
      Provider<UserErrorReporter> errorReporterProvider2,
      Provider<MatchManager> matchManagerProvider,
      Provider<MatchListAdapter> matchListAdapterProvider,
      Provider<ErrorReporter> bugReporterProvider,
      Provider<IMatchService> matchServiceProvider) {
    return new MatchListFragmentStandalone_MembersInjector(errorReporterProvider, errorReporterProvider2, matchManagerProvider, matchListAdapterProvider, bugReporterProvider, matchServiceProvider);
  }

  @Override
  public void injectMembers(MatchListFragmentStandalone instance) {
    // Fields of the base classes are injected before the subclass's own fields.
    AbstractEntityListFragment_MembersInjector.injectErrorReporter(instance, errorReporterProvider.get());
    AbstractEntityListFragmentStandalone_MembersInjector.injectErrorReporter(instance, errorReporterProvider2.get());
    injectMatchManager(instance, matchManagerProvider.get());
    injectMatchListAdapter(instance, matchListAdapterProvider.get());
    injectBugReporter(instance, bugReporterProvider.get());
    injectMatchService(instance, matchServiceProvider.get());
  }

  /**
   * The annotation names the exact field this method sets.
   */
  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.list.MatchListFragmentStandalone.matchManager")
  public static void injectMatchManager(MatchListFragmentStandalone instance,
      MatchManager matchManager) {
    instance.matchManager = matchManager;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.list.MatchListFragmentStandalone.matchListAdapter")
  public static void injectMatchListAdapter(MatchListFragmentStandalone instance,
      Object matchListAdapter) {
    instance.matchListAdapter = (MatchListAdapter) matchListAdapter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.list.MatchListFragmentStandalone.bugReporter")
  public static void injectBugReporter(MatchListFragmentStandalone instance,
      ErrorReporter bugReporter) {
    instance.bugReporter = bugReporter;
  }

  @InjectedFieldSignature("com.caldeto.ui.android.activity.match.list.MatchListFragmentStandalone.matchService")
  public static void injectMatchService(MatchListFragmentStandalone instance,
      IMatchService matchService) {
    instance.matchService = matchService;
  }
}
