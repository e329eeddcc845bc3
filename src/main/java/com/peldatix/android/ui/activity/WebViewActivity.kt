/*
 * Loads the page named by the intent's data URI into a WebView. The progress indicator shows from
 * each page start until that page finishes.
 */
package com.peldatix.android.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.peldatix.android.databinding.ActivityWebviewBinding
import com.peldatix.android.ui.activity.base.BaseUGZActivity

/**
 * Shows the web page given as the intent's data.
 */
class WebViewActivity : BaseUGZActivity<ActivityWebviewBinding>("UGZ_WEB") {
    override val bindingInflater: (LayoutInflater) -> ActivityWebviewBinding
        get() = ActivityWebviewBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The client is set before loadUrl so that the first page's start and finish callbacks
        // reach it and toggle the progress indicator.
        binding.web.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                binding.progress.visibility = View.VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {
                binding.progress.visibility = View.GONE
            }
        }

        // With no data URI in the intent, nothing is loaded.
        intent.data?.let { page ->
            binding.progress.visibility = View.VISIBLE
            binding.web.loadUrl(page.toString())
        }
    }
}
