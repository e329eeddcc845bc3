/*
 * Shows a single featured game card for a game id passed in the fragment arguments. onViewCreated
 * stores the id, builds the card once, and rebuilds it whenever the sort-method preference emits.
 * Each rebuild reads the game from the database only once. It decides whether the card should put
 * the device language first, and it builds the view model only if the host activity provides a
 * launcher.
 */
package com.peldatix.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.airg.airgutils.addTo
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.FragmentFeaturedGameBinding
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.ui.activity.base.BaseUGZActivity
import com.peldatix.android.ui.fragment.base.BaseUGZFragment
import com.peldatix.android.ui.viewholders.GameCardViewModel
import io.reactivex.disposables.Disposable
import java.util.Locale
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class FeaturedGameFragment : BaseUGZFragment<FragmentFeaturedGameBinding>(), KoinComponent {

    private lateinit var gameId: String

    override val bindingInflater: (layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToRoot: Boolean) ->
    FragmentFeaturedGameBinding
        get() = FragmentFeaturedGameBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the argument is missing, `gameId` stays uninitialised and no view model or preference
        // subscription is created.
        requireArguments().getString(ARG_GAME_ID)?.let {
            gameId = it
            updateViewModel()

            val sortChanged = get<UGZPreferences>().sortMethod
                    .subscribe {
                        updateViewModel()
                    }
            sortChanged.addTo(disposables)
        }
    }

    private fun updateViewModel() {
        // The variable is declared before it is assigned so the callback can dispose its own
        // subscription after the first item. If the item arrives synchronously during subscribe,
        // it is still null and nothing is disposed.
        var disposable: Disposable? = null
        disposable = get<UgzDatabase>().gameDao().get(gameId).subscribe({
            disposable?.dispose()

            val myLanguageFirst = get<UGZPreferences>().sortMyLanguageFirst()
            val deviceLanguage = get<Locale>().language.uppercase(Locale.ROOT)
            // For example, with the preference on and the device language "fr" (which becomes
            // "FR"), this is true only if the game's languages contain "FR". With the preference
            // off, it is always false.
            val sortMyLanguage = myLanguageFirst && it.languages.contains(deviceLanguage)

            // The card is left unchanged when the host is not a BaseUGZActivity or has no
            // launcher.
            val activity = activity as? BaseUGZActivity<*> ?: return@subscribe
            val launcher = activity.activityLauncher ?: return@subscribe
            binding.viewModel = GameCardViewModel(requireActivity(), launcher, gameId, "Featured Games",
                sortMyLanguage)
        }, { })
    }

    companion object {

        private const val ARG_GAME_ID = "game_id"

        /**
         * Stores the id in the arguments, where onViewCreated reads it back.
         */
        fun forGameWithId(id: String): FeaturedGameFragment {
            val fragment = FeaturedGameFragment()
            val args = Bundle()
            args.putString(ARG_GAME_ID, id)
            fragment.arguments = args
            return fragment
        }
    }
}
