/*
 * Lets subclasses check, through an injected profile service, whether the user is signed in before
 * doing remote work.
 */
package com.caldeto.services;

import com.caldeto.services.profile.UserProfileService;

import javax.inject.Inject;

abstract public class AbstractRemoteService extends AbstractExecutorService {

    @Inject
    UserProfileService userProfileService;

    final public boolean canDoRemoting() {
        return userProfileService.isSignedIn();
    }
}
