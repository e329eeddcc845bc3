/*
 * Declares a Koin module describing how the app's shared services are built. Singletons are
 * created once on first request; the refresh task and locale are rebuilt on every lookup, and
 * dependencies between entries resolve through get().
 */
package com.peldatix.android.di

import com.peldatix.android.RefreshGamesTask
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.analytics.AnalyticsImpl
import com.peldatix.android.api.ServerAPI
import com.peldatix.android.api.UgzAPIInterface
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.subscription.SubscriptionProvider
import com.peldatix.android.util.GameComparator
import com.peldatix.android.util.OnlineConnectivity
import com.peldatix.android.util.OnlineConnectivityImpl
import com.peldatix.android.util.getLocale
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Application module for DI with Koin.
 */
val appModule = module {
    single { SubscriptionProvider(androidContext(), get<UgzAPIInterface>()) }
    // Each lookup builds a new task from a Boolean the caller supplies through Koin parameters.
    factory { parameters -> RefreshGamesTask(parameters.get<Boolean>()) }
    single { UGZPreferences(androidContext()) }
    single { GameComparator(get<UGZPreferences>(), androidContext()) }
    single { UgzDatabase.getDatabase(androidContext()) }
    // Bound to the interface type, so SubscriptionProvider's get<UgzAPIInterface>() receives this
    // ServerAPI.
    single<UgzAPIInterface> { ServerAPI(androidApplication()) }
    single<Analytics> { AnalyticsImpl(androidContext()) }
    single<OnlineConnectivity> { OnlineConnectivityImpl(androidContext()) }
    // As a factory, the locale is read again on every injection instead of being cached.
    factory { getLocale(androidContext()) }
}
