/*
 * Hosts the game search screen. The search box sends typed and submitted text to SearchViewModel.
 * A vertical list renders the result stream through SearchAdapter. A flex-wrapped list shows
 * keyword suggestions, and tapping one submits it as the query. Both Rx subscriptions deliver on
 * the main thread and are added to the base fragment's disposables.
 */
package com.peldatix.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airg.airgutils.addTo
import com.google.android.flexbox.FlexboxLayoutManager
import com.peldatix.android.databinding.FragmentSearchBinding
import com.peldatix.android.databinding.ItemKeywordBinding
import com.peldatix.android.ui.adapters.SearchAdapter
import com.peldatix.android.ui.fragment.base.BaseUGZFragment
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.Closeable
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchFragment : BaseUGZFragment<FragmentSearchBinding>() {
    /**
     * Koin builds the view model with this fragment's activityLauncher as its injected parameter.
     */
    private val viewModel: SearchViewModel by viewModel {
        parametersOf(activityLauncher)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSearchBinding
        get() = FragmentSearchBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.viewModel = viewModel

        // tap outside the searchview to clear focus
        binding.root.setOnClickListener {
            binding.searchView.clearFocus()
        }

        binding.searchView.setOnQueryTextListener(viewModel.searchQueryListener)

        viewModel.searchResults
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The list is hidden while the latest result carries a null or empty query, so
                // clearing the box hides the results.
                binding.searchResults.visibility = if(it.query.isNullOrEmpty()) View.GONE else View.VISIBLE
            }.addTo(disposables)

        // results
        binding.searchResults.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL,
            false
        )
        // The adapter gets the same observable, so it receives results apart from the visibility
        // subscription above.
        binding.searchResults.adapter = SearchAdapter(viewModel.searchResults)

        // suggestions
        val fbl = FlexboxLayoutManager(requireContext())
        binding.searchSuggestions.layoutManager = fbl

        // Keywords arrive as one list, and a new adapter that captures that list is installed when
        // it comes. The error handler does nothing, so on failure no suggestions adapter is set.
        viewModel.searchKeywords
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { list ->
                    binding.searchSuggestions.adapter = object : RecyclerView.Adapter<KeywordHolder>() {
                        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeywordHolder {
                            val binding = ItemKeywordBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false
                            )
                            return KeywordHolder(binding)
                        }

                        override fun onBindViewHolder(holder: KeywordHolder, position: Int) {
                            holder.binding.textView.text = list[position]
                            holder.binding.root.setOnClickListener {
                                // Passing true submits the query. It then reaches
                                // onQueryTextSubmit in the view model and searches at once,
                                // without the typing delay.
                                binding.searchView.setQuery(list[position], true)
                                // The tap is reported with the keyword that was shown at this
                                // position.
                                analytics.searchSuggestionTapped(list[position])
                            }
                        }

                        override fun getItemCount(): Int = list.size
                    }
                },
                {
                    // do nothing
                }
            ).addTo(disposables)

        analytics.searchInitiated()
    }

    override fun onResume() {
        super.onResume()

        // Each time the screen resumes, these calls keep the search box expanded as an input field
        // rather than collapsed to an icon.
        binding.searchView.apply {
            setIconifiedByDefault(false)
            isIconified = false
        }
    }

    /**
     * The results adapter is closed only if it implements Closeable. This runs before super, while
     * binding is still reachable.
     */
    override fun onDestroyView() {
        (binding.searchResults.adapter as? Closeable)?.close()
        super.onDestroyView()
    }

    class KeywordHolder(val binding: ItemKeywordBinding) : RecyclerView.ViewHolder(binding.root)

}
