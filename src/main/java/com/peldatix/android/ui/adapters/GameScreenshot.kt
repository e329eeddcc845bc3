/*
 * Holds the bound screenshot item layout for one RecyclerView row.
 */
package com.peldatix.android.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.peldatix.android.databinding.ItemGameScreenshotBinding

class GameScreenshot(val binding: ItemGameScreenshotBinding) : RecyclerView.ViewHolder(binding.root)
