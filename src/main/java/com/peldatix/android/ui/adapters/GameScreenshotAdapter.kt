/*
 * Shows each string in the list as an image loaded by Coil into an inflated row, and reports taps
 * to onClicked by adapter position; update swaps the whole list.
 */
package com.peldatix.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.peldatix.android.databinding.ItemGameScreenshotBinding

class GameScreenshotAdapter(
  context: Context,
  private val onClicked: (position: Int) -> Unit,
) : RecyclerView.Adapter<GameScreenshot>() {
  private val inflater = LayoutInflater.from(context)
  private var list: List<String> = emptyList()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GameScreenshot {
    val view = ItemGameScreenshotBinding.inflate(inflater, parent, false)
    return GameScreenshot(view)
  }

  override fun onBindViewHolder(
    holder: GameScreenshot,
    position: Int,
  ) {
    val imageView = holder.binding.gameScreenshot
    imageView.load(list[position])
    holder.itemView.requestLayout()
    // Read at click time so later moves are reflected; it can be -1 (NO_POSITION) while the row is
    // being removed.
    holder.itemView.setOnClickListener { onClicked(holder.bindingAdapterPosition) }
  }

  override fun getItemCount(): Int {
    return list.size
  }

  fun update(screenshots: List<String>) {
    list = screenshots
    // Rebinds every row, changed or not.
    notifyDataSetChanged()
  }
}
