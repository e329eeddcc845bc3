package com.peldatix.android.di

import com.peldatix.android.RefreshGamesTask
import com.peldatix.android.api.UgzAPIInterface
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.subscription.SubscriptionProvider
import com.peldatix.android.util.GameComparator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Application module for DI with Koin.
 */
val appModule = module {
    single { SubscriptionProvider(androidContext(), get<UgzAPIInterface>()) }
    factory { parameters -> RefreshGamesTask(parameters.get<Boolean>()) }
    single { UGZPreferences(androidContext()) }
    single { GameComparator(get<UGZPreferences>(), androidContext()) }
    single { UgzDatabase.getDatabase(androidContext()) }
}
