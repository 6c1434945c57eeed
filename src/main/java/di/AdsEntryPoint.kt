package di

import app.ads3.InterNoneRewardAd
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Provider

/**
 * The interstitial ad shown before a screen opens; the singleton component
 * (app.res.AppComponent2, which holds adRepository) implements it.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AdsEntryPoint {
    val adRepository: Provider<InterNoneRewardAd>
}
