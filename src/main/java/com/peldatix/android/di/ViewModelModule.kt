/*
 * Registers Koin factories for five view models, each built from the application, values the
 * caller passes when requesting it, and sometimes dependencies resolved from other Koin
 * definitions.
 */
package com.peldatix.android.di

import com.peldatix.android.ui.activity.DashboardViewModel
import com.peldatix.android.ui.activity.GameDetailViewModel
import com.peldatix.android.ui.activity.GamezGridViewModel
import com.peldatix.android.ui.activity.ScreenshotsViewModel
import com.peldatix.android.ui.fragment.SearchViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    viewModel { params -> DashboardViewModel(androidApplication(), androidContext(), get(), params.get()) }
    // Parameters are taken by position, so callers must pass exactly four values in this order;
    // the two plain get() calls instead come from the Koin container.
    viewModel { params -> GameDetailViewModel(androidApplication(), params.get(0), get(), get(), params.get(1), params.get(2), params.get(3)) }
    viewModel { params -> ScreenshotsViewModel(androidApplication(), androidContext(), params.get(), params.get()) }
    viewModel { params -> GamezGridViewModel(androidApplication(), androidContext(), params.get(), params.get()) }
    viewModel { params -> SearchViewModel(androidApplication(), androidContext(), params.get()) }
}
