/*
 * View model for one game card. On construction it loads the game and its categories by gameId and
 * fills observable fields for data binding. A click either toggles selection, when showSelect is
 * set, or verifies and launches the game through GameLauncher. When activityLauncher is null,
 * launches and detail requests do nothing.
 */
package com.peldatix.android.ui.viewholders

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableField
import com.peldatix.android.BuildConfig
import com.peldatix.android.R
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.ui.activity.GameDetailActivity
import com.peldatix.android.ui.activity.GameLauncher
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import io.reactivex.disposables.Disposable
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class GameCardViewModel (
    private val context: Context,
    private val activityLauncher: ActivityResultLauncher<Intent>?,
    val gameId: String,
    private val sourceForAnalytics: String,
    val showLanguage: Boolean = false,
    val showSelect: Boolean = false,
    val showCategory: Boolean = true,
    val selected: ObservableField<Boolean>? = null,
    private val removeGame: ((String) -> Unit)? = null
): KoinComponent {

    val title = ObservableField("")
    val category = ObservableField("")
    val coverUrl = ObservableField("")
    val iconUrl = ObservableField("")
    val selectedIcon = ObservableField(R.drawable.checkbox_unchecked)

    init {
        var disposable: Disposable? = null
        // The error handler is empty, so a failed lookup leaves every field at its initial value.
        disposable = get<UgzDatabase>().gameDao().getWithCategories(gameId).subscribe({
            it.game?.let { g ->
                title.set(g.name)
                coverUrl.set(BuildConfig.SERVER.resolveMediaUrlStr(g.coverImage))
                iconUrl.set(BuildConfig.SERVER.resolveMediaUrlStr(g.icon))
            }
            it.categories?.let { cats ->
                category.set(cats.map { c -> c.name }.joinToString(", "))
            }
            // disposable is only assigned once subscribe returns, so it is still null on a synchronous emission
            disposable?.dispose()
        }, {})
    }

    fun showGameDetails() {
        activityLauncher?.launch(GameDetailActivity.intentForGameWithId(context, gameId, sourceForAnalytics))
    }

    fun onClick() {
        // In selection mode a click never launches the game. Launch errors are shown only when
        // context is a BaseUGZActivity.
        if (showSelect) toggleSelection()
        else activityLauncher?.let { GameLauncher(context).startVerified(gameId, it, sourceForAnalytics) { error -> if (error != null) (context as? BaseUGZActivity<*>)?.showError(error) } }
    }

    fun toggleSelection() {
        // A null selected field counts as unselected, so each toggle then only changes the icon,
        // because selected?.set does nothing.
        val isSelected = selected?.get() ?: false
        selected?.set(!isSelected)
        // The icon follows the new state: unselected before the toggle means checked after it.
        selectedIcon.set(if (! isSelected) R.drawable.checkbox_checked else R.drawable.checkbox_unchecked)
    }
}
