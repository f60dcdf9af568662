/*
 * Dagger members injector for RuleDetailFragment. injectMembers takes an error reporter and a rule
 * manager from their providers, passes the reporter to the base detail fragment's injector and
 * sets ruleManager directly. Instances are built only through create.
 */
package com.caldeto.ui.android.activity.rule.details;

import com.caldeto.ui.android.activity.rule.RuleManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.diag.UserErrorReporter;
import net.zalvanor.android.entitymanager.details.TeMaEntityDetailFragment_MembersInjector;

public final class RuleDetailFragment_MembersInjector implements MembersInjector<RuleDetailFragment> {
	private final Provider<UserErrorReporter> errorReporterProvider;

	private final Provider<RuleManager> ruleManagerProvider;

	private RuleDetailFragment_MembersInjector( Provider<UserErrorReporter> errorReporterProvider, Provider<RuleManager> ruleManagerProvider ) {
		this.errorReporterProvider = errorReporterProvider;
		this.ruleManagerProvider = ruleManagerProvider;
	}

	public static MembersInjector<RuleDetailFragment> create(Provider<UserErrorReporter> errorReporterProvider, Provider<RuleManager> ruleManagerProvider) {
		return new RuleDetailFragment_MembersInjector( errorReporterProvider, ruleManagerProvider);
	}

	public void injectMembers( RuleDetailFragment instance ) {
		TeMaEntityDetailFragment_MembersInjector.injectErrorReporter( instance, this.errorReporterProvider.get()
		);
		injectRuleManager( instance, this.ruleManagerProvider.get()
		);
	}

	/**
	 * Writes the package-private field, so it must stay in the fragment's package.
	 */
	public static void injectRuleManager( RuleDetailFragment instance, RuleManager ruleManager ) {
		instance.ruleManager = ruleManager;
	}

}
