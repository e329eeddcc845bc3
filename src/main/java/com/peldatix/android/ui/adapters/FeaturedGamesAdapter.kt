/*
 * Feeds a ViewPager2 with one fragment per featured game id, swapping in the whole id list and
 * refreshing every page whenever the source Flowable emits, always on the main thread. Item ids
 * are each id string's hash, so the state adapter can match saved fragments to current ids.
 * close() ends the subscription.
 */
package com.peldatix.android.ui.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.airg.airgutils.ReusableCompositeDisposable
import com.airg.airgutils.addTo
import com.peldatix.android.ui.fragment.FeaturedGameFragment

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.Closeable

class FeaturedGamesAdapter(
  fm: FragmentManager,
  lifecycle: Lifecycle,
  gameIdsSource: Flowable<List<String>>,
) : FragmentStateAdapter(fm, lifecycle), Closeable {

  private var featuredGameIds: List<String> = emptyList()
  private val disposables = ReusableCompositeDisposable()

  init {
    featuredGameIds = ArrayList()

    gameIdsSource
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        featuredGameIds = it
        notifyDataSetChanged()
      }.addTo(disposables)
  }

  override fun close() {
    disposables.dispose()
  }

  override fun getItemCount() = featuredGameIds.size

  /**
   * containsItem below must derive ids the same way, so that fragments for ids still present are
   * recognized and kept.
   */
  override fun getItemId(position: Int) = featuredGameIds[position].hashCode().toLong()

  override fun containsItem(itemId: Long) = featuredGameIds.any { it.hashCode().toLong() == itemId }

  override fun createFragment(position: Int): Fragment =
    FeaturedGameFragment.forGameWithId(featuredGameIds[position])
}
