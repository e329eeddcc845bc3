/*
 * A suspending function bound to one GroupsAdapter; each call reads the played-game count from
 * that adapter's database and returns it.
 */
package com.peldatix.android.ui.fragment

import kotlinx.coroutines.CoroutineScope

internal class HomeFragmentGroupsAdapterShowRecentClosure(
    private val adapter: HomeFragment.GroupsAdapter
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        return adapter.database.gameDao().getPlayedCount()
    }
}
