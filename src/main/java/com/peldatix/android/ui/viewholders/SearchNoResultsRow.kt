/*
 * RecyclerView view holder that keeps an ItemSearchEmptyBinding and uses that binding's root as
 * the row's view.
 */
package com.peldatix.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import com.peldatix.android.databinding.ItemSearchEmptyBinding

class SearchNoResultsRow(val binding: ItemSearchEmptyBinding) : RecyclerView.ViewHolder(binding.root)
