/*
 * Drives a dashboard screen by tracking whether category data is empty, storing subscription
 * status and auto-advancing a featured-game carousel. The featured flow records how many games
 * exist. featuredGameSelected uses that count to schedule a one-shot timer that emits the next
 * index on selectFeaturedGame. onResume restarts the timer from the last selection and onPause
 * cancels it.
 */
package com.peldatix.android.ui.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableField
import androidx.lifecycle.LifecycleOwner
import com.airg.airgutils.addTo
import com.peldatix.android.BuildConfig
import com.peldatix.android.subscription.SubscriptionProvider
import com.peldatix.android.ui.activity.base.BaseUGZViewModel
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.Timer
import java.util.TimerTask

class DashboardViewModel(
	app: Application,
	context: Context,
	private val subscriptionProvider: SubscriptionProvider,
	activityLauncher: ActivityResultLauncher<Intent>
) : BaseUGZViewModel(app, context, activityLauncher) {

	private var connectivitySubscription: Disposable? = null
	private var subscribed = true
	val emptyContent = ObservableField<Boolean>(true)

	val featuredGameIds: Flowable<List<String>> by lazy {
		database.tagDao().getFeatured().map { featured ->
			featuredGamesCount = featured.games?.size ?: 0
			featured.games?.map { it.id } ?: emptyList()
		}
	}
	private var featuredGameScrollTimer: TimerTask? = null
	val selectFeaturedGame = PublishSubject.create<Int>()
	private var selectedFeaturedGame = 0
	private var featuredGamesCount: Int = 0

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)

		database.categoryDao().all
			.subscribe {
				emptyContent.set(it.isEmpty())
			}.addTo(disposables)

		subscriptionProvider.subscribed
			.subscribe {
				subscribed = it
			}.addTo(disposables)
	}

	override fun onResume(owner: LifecycleOwner) {
		super.onResume(owner)

		featuredGameSelected(selectedFeaturedGame)
	}

	override fun onPause(owner: LifecycleOwner) {
		super.onPause(owner)

		// Stopping the pending task on pause keeps the carousel from emitting while the screen is
		// not resumed.
		featuredGameScrollTimer?.cancel()
		connectivitySubscription?.dispose()
	}

	/**
	 * @param index The position change requested, representing the currently-selected item.
	 * When the timer fires it will send the next index, which is the current selection + 1.
	 */
	fun featuredGameSelected(index: Int) {
		// Only one pending task is kept, and its overridden cancel also stops the Timer thread
		// behind it.
		featuredGameScrollTimer?.cancel()

		// Kept so onResume restarts from here. For example, with 3 games, index 2 gives (2 + 1) %
		// 3 = 0, so the carousel wraps to the start.
		selectedFeaturedGame = index

		// Move to the next item if there is another one to move to. Otherwise go back to the start
		val nextIndex = if (featuredGamesCount > 0) {
			(index + 1) % featuredGamesCount
		} else {
			0
		}

		Timer("ScrollToNextGame", false).also { timer ->
			featuredGameScrollTimer = object : TimerTask() {
				override fun run() {
					// This runs on the Timer's background thread, not the main thread.
					selectFeaturedGame.onNext(nextIndex)
				}

				override fun cancel() = super.cancel().also { timer.cancel() }
			}.also {
				// The task fires once, so the carousel only advances again when
				// featuredGameSelected is called again.
				timer.schedule(it, BuildConfig.FEATURED_CAROUSEL_SCROLL_DELAY)
			}
		}
	}
}
