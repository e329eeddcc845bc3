/*
 * A coroutine body that moves the fragment's featured games pager to the page captured at
 * construction.
 */
package com.peldatix.android.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentInitFeaturedPagerClosure(
    private val fragment: HomeFragment,
    private val page: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.binding.featuredGames.apply {
            // Passing true requests a smooth scroll.
            setCurrentItem(page, true)
        }
    }
}
