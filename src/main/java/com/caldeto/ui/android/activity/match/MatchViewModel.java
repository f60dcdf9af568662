/*
 * Publishes how many free matches remain and recomputes the figure when the billing repository's
 * active purchase changes or when the match service calls its listener. Both triggers go through
 * updateFreeMatchesLeft, which posts either the service's count or null. The constructor registers
 * the service listener and onCleared removes it, so the service stops calling this model once it
 * is cleared.
 */
package com.caldeto.ui.android.activity.match;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

import com.caldeto.billing.BillingDataRepository;
import com.caldeto.billing.PurchaseInfo;
import com.caldeto.services.match.IMatchLocalService;

import java.util.Optional;

public class MatchViewModel extends AndroidViewModel
{

    private final LiveData activePurchase;
    private final MediatorLiveData freeMatchesLeft = new MediatorLiveData();
    private final IMatchLocalService matchLocalService;

    private final IMatchLocalService.Listener listener;

    public MatchViewModel(Application application, BillingDataRepository billingDataRepository, final IMatchLocalService matchLocalService)
    {
        super( application );

        this.matchLocalService = matchLocalService;
        this.activePurchase = billingDataRepository.getActivePurchase();

        // The listener reads the purchase's current value instead of waiting for a new one, so a
        // change in stored matches updates the count even when billing state is unchanged.
        listener = () -> {
            updateFreeMatchesLeft((Optional<PurchaseInfo>) activePurchase.getValue());
        };

        matchLocalService.addListener(listener);

        // LiveData delivers this source's values only while freeMatchesLeft has an active
        // observer; the service listener fires regardless.
        freeMatchesLeft.addSource(activePurchase, purchaseInfo -> updateFreeMatchesLeft( (Optional<PurchaseInfo>) purchaseInfo ));
    }

    @Override
    public void onCleared()
    {
        super.onCleared();
        matchLocalService.removeListener( listener );
    }

    public LiveData getFreeMatchesLeft()
    {
        return freeMatchesLeft;
    }

    private void updateFreeMatchesLeft( final Optional<PurchaseInfo> purchaseOptional )
    {

        Long freeMatches = null;

        // Without an active purchase (or while it is still unknown) the free match count applies
        boolean purchased = purchaseOptional != null && purchaseOptional.isPresent();
        if ( !purchased )
        {
            freeMatches = matchLocalService.countFreeMatchesLeft();

        }

        // postValue lets this run from any thread, such as the service listener's; null means a
        // purchase is present and no free count applies.
        freeMatchesLeft.postValue( freeMatches );

    }
}
