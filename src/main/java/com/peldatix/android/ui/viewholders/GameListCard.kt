/*
 * Binds a game list card by handing its model to the data-binding layout; the mutable selection
 * flag and observable selected state let selection change after binding.
 */
package com.peldatix.android.ui.viewholders

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.peldatix.android.databinding.ItemGamelistCardBinding

class GameListCard(private val binding: ItemGamelistCardBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: ViewModel) {
        binding.game = data
    }
    data class ViewModel(
        val id: String,
        val title: String,
        val imageUrl: String,
        val showLanguage: Boolean,
        val lastPlayed: CharSequence,
        var showSelection: Boolean,
        var selected: ObservableField<Boolean>
    )
}
