/*
 * Runs one web game in a WebView and keeps that game's localStorage between sessions. The game id
 * comes from the intent extras. The Game record is loaded from the database, its last-played time
 * is saved, and then onGameLoaded sets cookies, exposes a JavaScript bridge named "backup" and
 * loads the game URL. The loadingGameHtml flag links onGameLoaded, WebClient.onPageFinished and
 * saveLocalStorage: storage is restored once the page first finishes, and only after that is it
 * backed up on each pause. Load errors end the activity, either through a dialog or a toast.
 */
package com.peldatix.android.ui.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.JavascriptInterface
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.airg.airgutils.addTo
import com.airg.android.async.AsyncHelper
import com.airg.android.device.ApiLevel
import com.peldatix.android.BuildConfig
import com.peldatix.android.R
import com.peldatix.android.UrlResolver
import com.peldatix.android.database.UgzDatabase
import com.peldatix.android.databinding.ActivityGameplayBinding
import com.peldatix.android.model.Game
import com.peldatix.android.subscription.SubscriptionProvider
import com.peldatix.android.ui.activity.base.BaseUGZImmersiveActivity
import com.peldatix.android.ui.dialog.base.BaseUGZDialogFragment
import com.peldatix.android.util.Toaster

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.getKoinScope

class GameplayActivity : BaseUGZImmersiveActivity<ActivityGameplayBinding>("UGZ_PLAY") {

    /**
     * One executor is reused as the callback for every evaluateJavascript call, and the script
     * results are discarded.
     */
    private val jsExecutor = JSExecutor()
    /**
     * True below Lollipop; only then is a CookieSyncManager created, started in onResume and
     * stopped in onPause.
     */
    private val usingLegacyCookies = ApiLevel.below(Build.VERSION_CODES.LOLLIPOP)
    private var cookieManager: CookieManager? = null
    private var cookieSyncManager: CookieSyncManager? = null
    private var audioManager: AudioManager? = null
    private var game: Game? = null
    /**
     * True from onGameLoaded until the first onPageFinished. While it is set, saveLocalStorage
     * skips the backup, so the saved copy is not overwritten by a page whose storage has not been
     * restored yet.
     */
    private var loadingGameHtml = false
    /**
     * Stays null until a game loads; until then save and restore only log.
     */
    private var storageBackup: LocalStorageCopier? = null
    /**
     * Yields an empty string when the extra is absent or null.
     */
    private val sourceForAnalytics: String
        get() = if (intent?.extras?.containsKey(ARG_SOURCE) == true) intent?.extras?.getString(ARG_SOURCE) ?: "" else ""

    override val bindingInflater: (LayoutInflater) -> ActivityGameplayBinding
        get() = ActivityGameplayBinding::inflate

    /**
     * The WebView clients and settings are set up here before loadGame starts, so they are in
     * place for the game URL load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fetched before loadGame because setCookies and onPageFinished dereference it with !!.
        cookieManager = CookieManager.getInstance()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        improveWebViewPerformance()

        loadGame()

        if (usingLegacyCookies) {
            cookieSyncManager = CookieSyncManager.createInstance(this)
        }

        audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager

        binding.playingField.isVerticalScrollBarEnabled = false
        binding.playingField.isHorizontalScrollBarEnabled = false
    }

    /**
     * If the intent has no game id, nothing further happens. If the record is found, its timestamp
     * is set to now, the update is written in the background and onGameLoaded runs on the main
     * thread. Any error shows the load-error dialog.
     */
    private fun loadGame() {
        intent?.extras?.getString(ARG_GAME_ID)
            ?.let { id ->
                val db = getKoinScope().get<UgzDatabase>()

                db.gameDao()
                    .get(id)
                    .subscribe({ game ->
                        game.lastPlayedTimestamp = System.currentTimeMillis()
                        // onGameLoaded does not wait for this database write.
                        lifecycleScope.launch(Dispatchers.IO) { db.gameDao().update(game) }

                        runOnUiThread { onGameLoaded(game) }
                    }) {
                        onLoadFailed()
                    }.addTo(disposables)
            }
    }

    /**
     * Shows a dialog whose OK button finishes the activity.
     */
    private fun onLoadFailed() {
        LOG.e("Unable to load game.")
        GameLoadErrorDialog()
            .show(supportFragmentManager, "GAME LOAD ERROR")
    }

    /**
     * Only sets the clients and settings; the "backup" interface is added later, in onGameLoaded.
     */
    private fun improveWebViewPerformance() {
        binding.playingField.webViewClient = WebClient()
        binding.playingField.webChromeClient = ChromeClient()

        binding.playingField.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        binding.playingField.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        binding.playingField.settings.let {
            it.loadWithOverviewMode = true

            it.setSupportZoom(false)
            it.builtInZoomControls = false

            it.javaScriptEnabled = true
            it.databaseEnabled = true

            // Cached copies are used whenever they exist, even stale ones, and the network is used
            // only on a cache miss.
            it.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK

            it.setAppCacheEnabled(true)
            it.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

            it.blockNetworkLoads = false
            it.blockNetworkImage = false

            it.useWideViewPort = true

            // DOM storage provides the localStorage that the backup and restore scripts copy.
            it.domStorageEnabled = true
            it.saveFormData = true

            addFileAccess(it)
        }
    }

    /**
     * Enables offscreen pre-rastering on API 23+ and mixed-content compatibility mode on API 21+;
     * on lower levels it changes nothing.
     */
    private fun addFileAccess(settings: WebSettings) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            settings.offscreenPreRaster = true
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }

    /**
     * Removes all cookies first, asynchronously on Lollipop and later. For games that are not
     * free, it then sets three CloudFront cookies on the media base. Free games, a null
     * signedCookies or a subscription error (the error handler is empty) all leave the game with
     * no cookies set here.
     */
    private fun setCookies() {
        game?.run {
            LOG.d("Removing all cookies")

            if (ApiLevel.atLeast(Build.VERSION_CODES.LOLLIPOP)) {
                cookieManager!!.removeAllCookies { isAvailable -> LOG.d("Cookies removed: %b", isAvailable) }
            } else {
                cookieManager!!.removeAllCookie()
            }

            // subscription games are served from the media server behind CloudFront signed cookies
            if (!freeToPlay) {
                LOG.i("%s is a subscription game", name)

                // The subscription is added to disposables so it is disposed together with the
                // activity's other subscriptions.
                val disposable = getKoinScope().get<SubscriptionProvider>().subscription(false)
                    .subscribe({ sub ->
                        sub.signedCookies?.let { cookies ->
                            val domain: String = BuildConfig.SERVER.mediaBase.toString()
                            cookieManager!!.setAcceptCookie(true)

                            // Each string uses setCookie's "name=value" form, one cookie per call.
                            val keyPairId = "CloudFront-Key-Pair-Id=${cookies.keypairId}"
                            val policy = "CloudFront-Policy=${cookies.policy}"
                            val signature = "CloudFront-Signature=${cookies.signature}"

                            LOG.d("Setting cookies")

                            cookieManager!!.setCookie(domain, keyPairId)
                            cookieManager!!.setCookie(domain, policy)
                            cookieManager!!.setCookie(domain, signature)
                        }
                    }) {}

                disposable.addTo(disposables)
            }
        }
    }

    /**
     * Must run on the main thread, which is asserted. game is assigned before setCookies, which
     * reads it. loadingGameHtml is set before loadUrl so the coming onPageFinished performs the
     * restore.
     */
    private fun onGameLoaded(g: Game) {
        AsyncHelper.assertMainThread()

        game = g

        setCookies()

        loadingGameHtml = true

        LOG.d("Game: %s", game)

        binding.loading.setText(R.string.loading)

        // The preferences file is named by the game id, so each game keeps its own saved storage.
        storageBackup = LocalStorageCopier(this@GameplayActivity, game!!.id)
        // The name "backup" must match the global that BACKUP_JAVASCRIPT and RESTORE_JAVASCRIPT
        // call.
        binding.playingField.addJavascriptInterface(storageBackup!!, "backup")

        // Reported with false here; onResume reports again with true.
        analytics.gamePlayStarted(game!!.uniformId, false)

        var urlToLoad = g.url

        if (g.freeToPlay) {
            urlToLoad = urlToLoad.replace("/restricted/", "/free/")
        }

        LOG.d("Going to load url: %s", urlToLoad)

        binding.playingField.loadUrl(urlToLoad)
        binding.progress.visibility = View.GONE
        binding.splash.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        game?.let { analytics.gamePlayStarted(it.uniformId, true) }
        binding.playingField.onResume()

        // onCreate creates this instance whenever usingLegacyCookies is true, so the !! holds.
        if (usingLegacyCookies) {
            cookieSyncManager!!.startSync()
        }
    }

    /**
     * Pauses the WebView and then queues the backup script; its result is not awaited.
     */
    override fun onPause() {
        game?.let { analytics.gamePlayStopped(it.uniformId, sourceForAnalytics) }

        if (usingLegacyCookies && cookieSyncManager != null) {
            cookieSyncManager!!.stopSync()
        }

        binding.playingField.onPause()
        saveLocalStorage()
        super.onPause()
    }

    /**
     * The backup runs only after a game has loaded and its first page has finished. In every other
     * state it does nothing.
     */
    private fun saveLocalStorage() {
        if (storageBackup == null) {
            LOG.d("no backup storage")
        } else if (!loadingGameHtml) { // until the page finished, its storage isn't restored yet
            jsExecutor.execute(binding.playingField, BACKUP_JAVASCRIPT)
        }
    }

    /**
     * Called only from onPageFinished, once per game load.
     */
    private fun restoreLocalStorage() {
        if (storageBackup == null) {
            LOG.d("no backup storage")
        } else {
            jsExecutor.execute(binding.playingField, RESTORE_JAVASCRIPT)
        }
    }

    override fun onStop() {
        super.onStop()
        LOG.d("on stop")
    }

    /**
     * The WebView is destroyed before the base class is torn down.
     */
    override fun onDestroy() {
        binding.playingField.destroy()
        super.onDestroy()
    }

    /**
     * Used by the older onReceivedError overload. It hides the WebView, shows a toast and finishes
     * the activity.
     */
    private fun onLoadFailed(errorCode: Int, description: String) {
        LOG.e("Error loading page (%d): %s", errorCode, description)
        binding.playingField.visibility = View.INVISIBLE
        Toaster.toast(this, R.string.game_load_failed)
        finish()
    }

    /**
     * Forwards page console output to LOG, including the "backing up" and "Restoring" messages
     * from the bridge scripts.
     */
    private inner class ChromeClient : WebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
            LOG.d(consoleMessage.message())
            return super.onConsoleMessage(consoleMessage)
        }
    }

    /**
     * JavaScript bridge that copies the page's localStorage into per-game shared preferences
     * and back, so game progress survives between sessions.
     */
    inner class LocalStorageCopier(context: Context, id: String?) {
        private val store = context.getSharedPreferences(id, Context.MODE_PRIVATE)
        /**
         * Parallel snapshot arrays filled by dump: key(i) and value(i) refer to the same entry.
         */
        private var keys: Array<String?>? = null
        private var values: Array<String?>? = null
        /**
         * Guards the call order. set and dump throw after a dump until clear resets the flag, and
         * size, key and value throw before one. Restore therefore calls dump and then reads, while
         * backup calls clear and then sets.
         */
        private var dumped = false

        @JavascriptInterface
        @Synchronized
        fun dump() {
            if (dumped) {
                throw IllegalStateException("already dumped")
            }

            val entries = store.all
            val size = entries.size
            keys = arrayOfNulls(size)
            values = arrayOfNulls(size)

            var index = 0
            for (key in entries.keys) {
                keys!![index] = key
                // Every value written through set is a String; an entry of another type in this
                // file would make the cast throw ClassCastException.
                values!![index] = entries[key] as String?
                ++index
            }

            dumped = true
        }

        @JavascriptInterface
        @Synchronized
        fun size(): Int {
            if (!dumped) {
                throw IllegalStateException("dump() first")
            }

            return keys!!.size
        }

        @JavascriptInterface
        @Synchronized
        fun key(index: Int): String? {
            LOG.d("k[%d]", index)

            if (!dumped) {
                throw IllegalStateException("dump() first")
            }

            // An index outside 0 until size() throws ArrayIndexOutOfBoundsException.
            return keys!![index]
        }

        @JavascriptInterface
        @Synchronized
        fun value(index: Int): String? {
            LOG.d("s[%d]", index)

            if (!dumped) {
                throw IllegalStateException("dump() first")
            }

            return values!![index]
        }

        @JavascriptInterface
        @Synchronized
        operator fun get(key: String?): String? {
            LOG.d("s[%s]", key)

            return store.getString(key, null)
        }

        @JavascriptInterface
        @Synchronized
        operator fun set(key: String?, value: String?) {
            if (dumped) {
                throw IllegalStateException("already dumped")
            }

            LOG.d("s[%s] = %s", key, value)

            // apply updates the in-memory preferences at once and writes to disk asynchronously.
            store
                .edit()
                .putString(key, value)
                .apply()
        }

        @JavascriptInterface
        @Synchronized
        fun clear() {
            LOG.d("s->clear")

            store.edit()
                .clear()
                .apply()

            keys = null
            values = null
            dumped = false
        }

        @Synchronized
        override fun toString(): String {
            return store.all.toString()
        }
    }

    private inner class WebClient : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            LOG.d("Page finished: %s", url)

            LOG.d("Cookie present: %b", cookieManager!!.getCookie(url) != null)

            // Page finishes after the first one for a game, such as navigations or reloads, do not
            // restore storage again.
            if (!loadingGameHtml) {
                return
            }

            loadingGameHtml = false

            LOG.d("Page finished. Restoring storage.")
            restoreLocalStorage()

            super.onPageFinished(view, url)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            LOG.e("onReceivedError-D")
            onLoadFailed(errorCode, description)
        }

        /**
         * The framework's default body of this overload forwards main-frame errors to the older
         * overload, so calling super routes them to onLoadFailed. Errors on other resources are
         * only logged.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            super.onReceivedError(view, request, error)
            LOG.e("onReceivedError")
        }

        /**
         * HTTP error statuses are only logged, and the page keeps loading.
         */
        override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
            LOG.e("onReceivedHttpError")
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // UrlResolver may supply a replacement response; null falls back to the default
            // network load.
            return request?.url?.let { uri -> UrlResolver.shouldInterceptRequest(uri) } ?: super.shouldInterceptRequest(view, request)
        }

        override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
            return UrlResolver.shouldInterceptRequest(Uri.parse(url))
                ?: super.shouldInterceptRequest(view, url)
        }
    }

    private class JSExecutor : ValueCallback<String> {

        fun execute(webView: WebView, script: String) {
            webView.evaluateJavascript(script, this)
        }

        /**
         * Script results are ignored.
         */
        override fun onReceiveValue(aString: String?) {}
    }

    /**
     * The OK button finishes the hosting activity.
     */
    class GameLoadErrorDialog : BaseUGZDialogFragment() {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return AlertDialog.Builder(requireContext())
                .setTitle(R.string.load_failed)
                .setMessage(R.string.game_load_failed)
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    activity?.finish()
                }
                .create()
        }
    }

    companion object {
        private const val ARG_GAME_ID = "game_id"
        private const val ARG_SOURCE = "analytics_source"

        /**
         * Clears the saved copy, then writes each enumerable localStorage key and its value
         * through backup.set.
         */
        private const val BACKUP_JAVASCRIPT = "(function() { console.log('backing up'); backup.clear(); for (var key in localStorage) { backup.set(key, localStorage.getItem(key)); }})()"

        /**
         * Takes a snapshot with dump, then writes each key into localStorage with its value read
         * from the live store through get.
         */
        private const val RESTORE_JAVASCRIPT = "(function(){console.log('Restoring'); backup.dump(); var len = backup.size(); for (i = 0; i < len; i++) { var key = backup.key(i);  console.log(key); localStorage.setItem(key, backup.get(key));}})()"

        /**
         * Builds the launch intent with the game id read by loadGame and the source reported in
         * onPause.
         */
        fun intentForGameId(context: Context, id: String, sourceForAnalytics: String): Intent = with(Bundle()) {
            putString(ARG_GAME_ID, id)
            putString(ARG_SOURCE, sourceForAnalytics)

            Intent(context, GameplayActivity::class.java)
                .apply { putExtras(this@with) }
        }
    }
}
