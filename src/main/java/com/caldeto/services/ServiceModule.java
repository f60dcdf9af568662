/*
 * Guice module that binds every service interface to its implementation, each as an eager
 * singleton, so all of them are built when the injector is created rather than on first use.
 * Tracking depth, rules, players and matches each get two bindings: the local interface goes to a
 * local implementation and the general interface goes to a remote caching one, giving two separate
 * singleton instances per domain. The class is abstract, so a concrete subclass has to be
 * installed to use it.
 */
package com.caldeto.services;

import com.google.inject.AbstractModule;
import com.caldeto.lorvevan.ILorvevanService;
import com.caldeto.lorvevan.LorvevanServiceImpl;
import com.caldeto.services.match.IMatchLocalService;
import com.caldeto.services.match.IMatchService;
import com.caldeto.services.match.MatchServiceLocalImpl;
import com.caldeto.services.match.MatchServiceRemoteCachingImpl;
import com.caldeto.services.player.IPlayerLocalService;
import com.caldeto.services.player.IPlayerService;
import com.caldeto.services.player.IPlayerStatsDataService;
import com.caldeto.services.player.PlayerServiceLocalImpl;
import com.caldeto.services.player.PlayerServiceRemoteCachingImpl;
import com.caldeto.services.player.PlayerStatsDataServiceImpl;
import com.caldeto.services.rateme.RateMeService;
import com.caldeto.services.rateme.RateMeServiceImpl;
import com.caldeto.services.rule.IRuleLocalService;
import com.caldeto.services.rule.IRuleService;
import com.caldeto.services.rule.RuleServiceLocalImpl;
import com.caldeto.services.rule.RuleServiceRemoteCachingImpl;
import com.caldeto.services.trackingdepth.ITrackingDepthLocalService;
import com.caldeto.services.trackingdepth.ITrackingDepthService;
import com.caldeto.services.trackingdepth.TrackingDepthServiceLocalImpl;
import com.caldeto.services.trackingdepth.TrackingDepthServiceRemoteCachingImpl;

/**
 * Injector module for all the services
 */
public abstract class ServiceModule extends AbstractModule {
    @Override
    protected void configure() {
        // An eager singleton is constructed during injector creation, so a constructor that throws
        // here stops the injector from being built at all.
        bind(ILorvevanService.class).to(LorvevanServiceImpl.class).asEagerSingleton();
        bind(ITrackingDepthLocalService.class).to(TrackingDepthServiceLocalImpl.class).asEagerSingleton();
        // The caching implementation is a different singleton from the local one bound above, so
        // anything injected with ITrackingDepthService never receives
        // TrackingDepthServiceLocalImpl.
        bind(ITrackingDepthService.class).to(TrackingDepthServiceRemoteCachingImpl.class).asEagerSingleton();
        bind(IRuleLocalService.class).to(RuleServiceLocalImpl.class).asEagerSingleton();
        bind(IRuleService.class).to(RuleServiceRemoteCachingImpl.class).asEagerSingleton();
        bind(IPlayerLocalService.class).to(PlayerServiceLocalImpl.class).asEagerSingleton();
        bind(IPlayerService.class).to(PlayerServiceRemoteCachingImpl.class).asEagerSingleton();
        bind(IMatchLocalService.class).to(MatchServiceLocalImpl.class).asEagerSingleton();
        // Anything that injects IMatchService receives this caching implementation, including
        // PlayerStatsDataServiceImpl, which builds its statistics from it.
        bind(IMatchService.class).to(MatchServiceRemoteCachingImpl.class).asEagerSingleton();
        // Guice resolves dependencies regardless of the order of the bind calls, so this binding
        // does not need to come after the match service binding it depends on.
        bind(IPlayerStatsDataService.class).to(PlayerStatsDataServiceImpl.class).asEagerSingleton();
        bind(RateMeService.class).to(RateMeServiceImpl.class).asEagerSingleton();
    }


}
