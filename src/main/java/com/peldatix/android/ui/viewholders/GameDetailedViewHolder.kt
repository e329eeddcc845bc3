/*
 * Binds a detailed game item to its data-binding layout and fills a nested screenshot list. The
 * model goes to the layout first, then a screenshot adapter is built whose click callback passes
 * the tapped index to the model's optional handler.
 */
package com.peldatix.android.ui.viewholders

import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.peldatix.android.R
import com.peldatix.android.databinding.ItemGameDetailedBinding
import com.peldatix.android.ui.adapters.GameScreenshotAdapter

class GameDetailedViewHolder(
    private val binding: ItemGameDetailedBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ItemViewModel) {
        binding.game = item

        // bind screenshots
        val screenshotsAdapter = GameScreenshotAdapter(binding.root.context) { item.screenshotClicked?.invoke(it) }
        // Each bind builds a new adapter whose callback captures this item, so taps in a recycled
        // holder reach the current item's handler.
        binding.screenshots.adapter = screenshotsAdapter
        screenshotsAdapter.update(item.screenshots)
    }

    data class ItemViewModel(
        val id: String = "",
        val title: String = "",
        val imageUrl: String = "",
        val favouriteIcon: ObservableField<Int> = ObservableField(R.drawable.icon_favourite_idle),
        val promptFavourite: Boolean,
        val toggleFavourite: ((ItemViewModel)->Unit)? = null,
        val showGameDetails: (()->Unit)? = null,
        val showLanguage: Boolean = false,
        val category: String = "",
        val showCategory: (() -> Unit)? = null,

        val screenshots: List<String> = emptyList(),
        val screenshotClicked: ((imageIndex: Int) -> Unit)? = null,
        val play: (()->Unit)? = null,
    ) {
        /**
         * Because the icon lives in an observable field, the layout can switch between the
         * selected and idle drawables without the item being bound again.
         */
        fun updateFavouriteIcon(favourite: Boolean) = favouriteIcon.set(
            if (favourite) R.drawable.icon_favourite_selected else R.drawable.icon_favourite_idle
        )
    }
}
