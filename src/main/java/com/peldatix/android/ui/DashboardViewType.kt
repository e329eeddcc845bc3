/*
 * Maps each kind of dashboard row to the view-binding inflater for the row itself and, optionally,
 * to the inflater for the cards inside it. The four group kinds share one group layout and differ
 * only in their card layout.
 */
package com.peldatix.android.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.peldatix.android.databinding.ItemFavouritesPlaceholderBinding
import com.peldatix.android.databinding.ItemGameCardNotitleBinding
import com.peldatix.android.databinding.ItemGameCardPlayBinding
import com.peldatix.android.databinding.ItemGameCardPlaySmallBinding
import com.peldatix.android.databinding.ItemGameGroupBinding

enum class DashboardViewType(
    val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> ViewBinding,
    val itemBindingInflater: ((LayoutInflater, ViewGroup, Boolean) -> ViewBinding)? = null
) {
    /**
     * Has no item inflater, so itemBindingInflater stays null for this row.
     */
    FAVOURITE_PLACEHOLDER(ItemFavouritesPlaceholderBinding::inflate),
    FAVOURITE(ItemGameGroupBinding::inflate, ItemGameCardNotitleBinding::inflate),
    RECENT(ItemGameGroupBinding::inflate, ItemGameCardNotitleBinding::inflate),
    TAG(ItemGameGroupBinding::inflate, ItemGameCardPlayBinding::inflate),
    CATEGORY(ItemGameGroupBinding::inflate, ItemGameCardPlaySmallBinding::inflate),
}
