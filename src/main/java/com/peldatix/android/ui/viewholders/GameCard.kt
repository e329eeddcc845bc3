/*
 * View holder shared by several game card layouts. bind stores the view model and passes it to
 * whichever generated binding type the holder was built with. The safe casts mean only the
 * matching binding receives it, and a binding type not listed here gets nothing.
 */
package com.peldatix.android.ui.viewholders

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.peldatix.android.databinding.ItemGameCardBinding
import com.peldatix.android.databinding.ItemGameCardLargeBinding
import com.peldatix.android.databinding.ItemGameCardNotitleBinding
import com.peldatix.android.databinding.ItemGameCardPlayBinding
import com.peldatix.android.databinding.ItemGameCardPlaySmallBinding

open class GameCard(private val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {
    var viewModel: GameCardViewModel? = null

    fun bind (game: GameCardViewModel) {
        viewModel = game
        (binding as? ItemGameCardBinding)?.game = game
        (binding as? ItemGameCardNotitleBinding)?.game = game
        (binding as? ItemGameCardPlayBinding)?.game = game
        (binding as? ItemGameCardPlaySmallBinding)?.game = game
        (binding as? ItemGameCardLargeBinding)?.game = game
    }
}
