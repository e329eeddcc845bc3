/*
 * Base activity that inflates a subclass-supplied view binding, makes its root the content view,
 * sets the title and, once the root is attached, hands subclasses a top padding. Subclasses
 * provide bindingInflater and may override titleId, onHomeAction and updateTopPadding. Rx
 * subscriptions made through connectTo go into disposables, which onDestroy disposes.
 * activityLauncher and the launch extension together let one pending completion callback run when
 * a started activity returns.
 */
package com.peldatix.android.ui.activity.base

import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NavUtils
import androidx.viewbinding.ViewBinding
import com.airg.airgutils.ReusableCompositeDisposable
import com.airg.airgutils.addTo
import com.airg.android.logging.Logger
import com.airg.android.logging.TaggedLogger
import com.peldatix.android.analytics.Analytics
import com.peldatix.android.preferences.UGZPreferences
import com.peldatix.android.subscription.SubscriptionProvider
import com.peldatix.android.ui.dialog.NotAvailableInCountryErrorDialog
import com.peldatix.android.ui.dialog.VerificationFailedNetworkErrorDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import org.koin.android.ext.android.inject
import java.util.Locale

abstract class BaseUGZActivity<VB : ViewBinding>(logtag: String) : AppCompatActivity() {

    init {
        if ("".isNotEmpty()) {
            val newCfg = Configuration()
            val lang =
                Locale("", "")
            Locale.setDefault(lang)
            newCfg.setLocale(lang)
            applyOverrideConfiguration(newCfg)
        }
    }

    protected val LOG: TaggedLogger = Logger.tag(logtag)
    protected val preferences by inject<UGZPreferences>()
    protected val analytics by inject<Analytics>()

    /**
     * Holds the inflated binding; it is assigned only in onCreate, so read binding only after
     * onCreate has run.
     */
    private var _binding: VB? = null
    protected val binding: VB
        @Suppress("UNCHECKED_CAST")
        get() {
            return _binding as VB
        }

    abstract val bindingInflater: (LayoutInflater) -> VB

    protected open val titleId: Int
        get() = 0

    protected val disposables = ReusableCompositeDisposable()
    /**
     * Only one pending callback is kept, so a second launch before the first result arrives
     * replaces the first callback.
     */
    private var activityLauncherCompletion: (() -> Unit)? = null
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; the callback is cleared after running so it fires once.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activityLauncherCompletion?.invoke()
            activityLauncherCompletion = null
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Enabled before super.onCreate and inflation so the layout inflated below can use vector
        // drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        super.onCreate(savedInstanceState)

        _binding = bindingInflater.invoke(layoutInflater)

        setContentView(requireNotNull(_binding).root)

        // Insets are read on attach because rootWindowInsets are only available once the view is
        // in a window.
        binding.root.addOnAttachStateChangeListener(attachedToWindowListener)

        // A titleId of 0 means no title; the empty string clears the default label instead of
        // leaving it.
        if (titleId != 0) {
            setTitle(titleId)
        } else {
            title = ""
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    /**
     * Show error dialog for given throwable.
     * Will show a VerificationFailedNetworkErrorDialog unless exception is a (sub)class of
     * `SubscriptionProvider.VerificationError` in which case will
     * show a NotAvailableInCountryErrorDialog.
     */
    fun showError(t: Throwable) {
        // The type check also matches subclasses of VerificationError; every other throwable gets
        // the network error dialog.
        if (t is SubscriptionProvider.VerificationError) {
            NotAvailableInCountryErrorDialog.show(supportFragmentManager)
        } else {
            VerificationFailedNetworkErrorDialog.show(supportFragmentManager)
        }
    }

    /**
     * Shows the `Alert`s emitted by `viewModel` as dialogs on this activity.
     */
    fun connectTo(viewModel: BaseUGZViewModel) {
        // Alerts are moved to the main thread because dialogs must be built there; the cancel
        // button is added only when the alert has an onCancel.
        viewModel.showAlert
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                AlertDialog.Builder(this)
                    .setTitle(it.title)
                    .setMessage(it.message)
                    .setPositiveButton(it.okText) { _, _ -> it.onOk() }
                    .apply {
                        if (it.onCancel != null) {
                            setNegativeButton(it.cancelText) { _, _ -> it.onCancel?.invoke() }
                        }
                    }
                    .create()
                    .show()
            }
            .addTo(disposables)
    }

    /**
     * The home (up) button is consumed after onHomeAction runs; other items go to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem) = when (item.itemId) {
        android.R.id.home -> {
            onHomeAction()
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    protected open fun onHomeAction() {
        try {
            NavUtils.navigateUpFromSameTask(this)
        } catch (e: Exception) {
            // If up navigation throws, for instance because no parent activity is declared, this
            // falls back to a back press.
            onBackPressed()
        }
    }

    protected fun setDisplayHomeAsUpEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    protected fun setDisplayShowTitleEnabled(enabled: Boolean) {
        supportActionBar?.setDisplayShowTitleEnabled(enabled)
    }

    /**
     * Stores the callback before launching so the registered result handler can find and run it
     * when the activity returns.
     */
    fun ActivityResultLauncher<Intent>.launch(
        intent: Intent,
        onCompletion: () -> Unit
    ) {
        activityLauncherCompletion = onCompletion
        launch(intent)
    }

    /* adjust the top padding by the status bar height or the display cutout,
     whichever is larger.
     */
    private val attachedToWindowListener = object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(view: View?) {
            // Cutout insets exist from API 28. Example: status bar 63 px and cutout 80 px give a
            // padding of 80; below API 28 the cutout is 0, so the status bar height is used.
            val cutoutHeight = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ->
                    view?.rootWindowInsets?.displayCutout?.safeInsetTop ?: 0
                else -> 0
            }

            val statusBarHeight = statusBarHeight
            val adjustment = maxOf(statusBarHeight, cutoutHeight)

            updateTopPadding(adjustment)
        }

        override fun onViewDetachedFromWindow(view: View?) {
        }
    }

    protected open fun updateTopPadding(padding: Int) {
        // do nothing unless necessary
    }

    /**
     * Returns 0 when windowTranslucentStatus resolves to a false value and -1 when the
     * status_bar_height dimen is missing. Otherwise it returns that dimen's pixel size. A -1
     * result with no cutout becomes maxOf(-1, 0) = 0 padding.
     */
    private val statusBarHeight: Int
        get() {
            var result = -1
            val typedValue = TypedValue()
            if (theme.resolveAttribute(android.R.attr.windowTranslucentStatus, typedValue, true)) {
                val value = typedValue.data
                if (value == 0) return 0
            }

            val id = resources.getIdentifier("status_bar_height", "dimen", "android")
            if (id > 0) {
                result = resources.getDimensionPixelSize(id)
            }

            return result
        }
}
