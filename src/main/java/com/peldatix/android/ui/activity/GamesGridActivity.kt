/*
 * Shows games in an auto-fitting grid, driven by a view model built from the launching intent and
 * activity launcher. onCreate binds the view model, watches its edit mode to swap the title and
 * the adapter's mode, then builds the grid. The adapter subscribes to the view model's game
 * source, and a second subscription finishes the activity when that source emits an empty list.
 * The home action leaves edit mode first and finishes only when not editing.
 */
package com.peldatix.android.ui.activity

import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import androidx.appcompat.widget.Toolbar
import androidx.databinding.Observable
import com.airg.airgutils.addTo
import com.peldatix.android.R
import com.peldatix.android.databinding.ActivityGamesGridBinding
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import com.peldatix.android.ui.adapters.GamezAdapter
import com.peldatix.android.ui.layout.AutofitLayoutManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Show a grid of games
 *
 */
class GamesGridActivity :
    BaseUGZActivity<ActivityGamesGridBinding>("UGZ_GRID") {
    override val bindingInflater: (
        LayoutInflater
    ) -> ActivityGamesGridBinding
        get() = ActivityGamesGridBinding::inflate

    /**
     * Koin passes the intent and activityLauncher to the view model's constructor as parameters.
     */
    private val viewModel: GamezGridViewModel by viewModel {
        parametersOf(intent, activityLauncher)
    }

    private var adapter: GamezAdapter? = null

    private var layoutManager: AutofitLayoutManager? = null

    /** Get the space between grid items: horizontal  */
    private val gridSpacingH: Int
        get() = resources.getDimensionPixelSize(R.dimen.grid_spacing) * 2

    /** Get the space between grid items: vertical  */
    private val gridSpacingV: Int
        get() = resources.getDimensionPixelSize(R.dimen.grid_spacing) * 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.viewModel = viewModel
        connectTo(viewModel)

        viewModel.editMode.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(
                sender: Observable,
                propertyId: Int,
            ) {
                // Comparing to true makes a null value count as not editing.
                val editMode = viewModel.editMode.get() == true
                // Title and adapter changes are posted to the UI thread because they touch views.
                runOnUiThread {
                    // Edit mode blanks the title; leaving it restores the view model's title.
                    setTitle(if (editMode) "" else viewModel.title)
                    adapter?.editMode = editMode
                }
            }
        })
        // An empty view model title leaves the activity's default title in place.
        if (!TextUtils.isEmpty(viewModel.title)) {
            title = viewModel.title
        }

        createGrid()
    }

    override fun onDestroy() {
        super.onDestroy()
        adapter?.close()
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        layoutManager?.onConfigurationChanged(newConfig)
    }

    /** Long press started on grid item */
    private fun onItemLongPress(id: String) {
        // A null edit mode value is not equal to false, so no edit starts in that case.
        if (viewModel.editable && viewModel.editMode.get() == false) {
            viewModel.startEdit(id)
        }
    }

    private fun createGrid() {
        adapter = GamezAdapter(
            this,
            viewModel.sorted,
            viewModel.editable,
            viewModel.groupId,
            viewModel.removeQuery,
            viewModel.removeAnalyticsEvent,
            { id -> onItemLongPress(id) },
            viewModel.selectionMap,
            { gameId, selected ->
                viewModel.selectionChanged()
            },
        )

        // Editable grids give AutofitLayoutManager a span of 3, others 2.
        val span = if (viewModel.editable) 3 else 2

        // Grid and grid layout
        layoutManager = AutofitLayoutManager(
            this,
            gridSpacingH,
            gridSpacingV,
            span
        )

        binding.grid.layoutManager = layoutManager

        // binding.viewModel is the same object assigned in onCreate, so this matches
        // viewModel.gamesSource.
        val gamesSource =
            binding.viewModel?.gamesSource

        gamesSource?.let {
            adapter?.subscribe(it)
        }

        binding.grid.adapter = adapter
        // With no item animator, adapter changes appear without animation.
        binding.grid.itemAnimator = null

        // Close the grid once there are no games left
        viewModel.gamesSource?.subscribe {
            if (it.isEmpty()) {
                runOnUiThread {
                    finish()
                }
            }
        }?.addTo(
            disposables
        )
    }

    public override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // enable back button in ActionBar
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * While editing, the first home press only stops editing; a later press finishes.
     */
    override fun onHomeAction() {
        if (viewModel.editMode.get() == true)
            viewModel.stopEdit()
        else
            finish()
    }
}
