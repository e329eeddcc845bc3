/*
 * Shows whatever adapter it is given as a vertical list, attaching it once the view exists and
 * closing it, if it is Closeable, when the view is torn down.
 */
package com.peldatix.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldatix.android.databinding.FragmentGamezListBinding
import com.peldatix.android.ui.fragment.base.BaseUGZFragment
import java.io.Closeable

/**
 * The adapter may be null, in which case the list is left with no adapter and shows nothing.
 */
class GamezListFragment(@Suppress("VisibilityModifier") val adapter: RecyclerView.Adapter<*>? = null)
    : BaseUGZFragment<FragmentGamezListBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGamezListBinding
        get() = FragmentGamezListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is vertical and not reversed, so items run top to bottom in adapter order.
        binding.grid.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.grid.adapter = adapter
    }

    override fun onDestroyView() {
        // Let adapters that hold resources release them with the view
        (binding.grid.adapter as? Closeable)?.close()
        super.onDestroyView()
    }
}
