/*
 * Dagger members injector for RuleDetailActivity. It holds providers for the screen width manager,
 * the sliding menu configurator and the rule adapter. injectMembers takes one value from each
 * provider, passes the first two to the superclass injectors and sets ruleItemAdapter itself.
 * Instances are built only through create, because the constructor is private.
 */
package com.caldeto.ui.android.activity.rule.details;

import com.caldeto.ui.android.activity.TeMaDetailActivity_MembersInjector;
import com.caldeto.ui.android.activity.rule.RuleEntityAdapter;
import com.caldeto.ui.android.slidingmenu.SlidingMenuConfigurator;

import dagger.MembersInjector;
import dagger.internal.Provider;

import net.zalvanor.android.ScreenWidthManager;
import net.zalvanor.android.entitymanager.TeMaEntityActivity_MembersInjector;

public final class RuleDetailActivity_MembersInjector implements MembersInjector<RuleDetailActivity> {
	private final Provider<ScreenWidthManager> screenWidthManagerProvider;

	private final Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider;

	private final Provider<RuleEntityAdapter> ruleItemAdapterProvider;

	private RuleDetailActivity_MembersInjector( Provider<ScreenWidthManager> screenWidthManagerProvider,
	                                          Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider,
	                                          Provider<RuleEntityAdapter> ruleItemAdapterProvider ) {
		this.screenWidthManagerProvider = screenWidthManagerProvider;
		this.slidingMenuConfiguratorProvider = slidingMenuConfiguratorProvider;
		this.ruleItemAdapterProvider = ruleItemAdapterProvider;
	}

	public static MembersInjector<RuleDetailActivity> create(Provider<ScreenWidthManager> screenWidthManagerProvider, Provider<SlidingMenuConfigurator> slidingMenuConfiguratorProvider, Provider<RuleEntityAdapter> ruleItemAdapterProvider) {
		return new RuleDetailActivity_MembersInjector( screenWidthManagerProvider, slidingMenuConfiguratorProvider, ruleItemAdapterProvider);
	}

	/**
	 * Superclass fields are set first, then this class's own field, and each provider is asked for
	 * a fresh value on every call.
	 */
	public void injectMembers( RuleDetailActivity instance ) {
		TeMaEntityActivity_MembersInjector.injectScreenWidthManager( instance, this.screenWidthManagerProvider.get()
		);
		TeMaDetailActivity_MembersInjector.injectSlidingMenuConfigurator( instance, this.slidingMenuConfiguratorProvider.get()
		);
		injectRuleItemAdapter( instance, this.ruleItemAdapterProvider.get()
		);
	}

	/**
	 * Static so it can be called with a value from any source; it writes the package-private field
	 * directly.
	 */
	public static void injectRuleItemAdapter( RuleDetailActivity instance, RuleEntityAdapter ruleItemAdapter ) {
		instance.ruleItemAdapter = ruleItemAdapter;
	}

}
