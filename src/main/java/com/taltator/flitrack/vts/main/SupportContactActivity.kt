package com.taltator.flitrack.vts.main

import android.os.Bundle
import android.webkit.WebViewClient
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.map.ReportConfig
import app.ui.BaseActivity
import app.ui.binding.SupportContactBinding
import com.taltator.avtrackpro.vts.R

/**
 * The support contacts of a distributor's users, as the tracking server's web page shows them: the
 * support of the user's own distributor, or (extra [ReportConfig.supportFlagKey] /
 * [ReportConfig.distributorSupportKey] true) the support of the distributors below it. Pull down to
 * load the page again.
 */
class SupportContactActivity : BaseActivity<SupportContactBinding>(SupportContactBinding::inflate),
    SwipeRefreshLayout.OnRefreshListener {

    private var distributorSupport = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        enableHomeUp()
        setActionBarTitle(getString(R.string.contact_support))

        distributorSupport = intent.getBooleanExtra(
            ReportConfig.supportFlagKey,
            intent.getBooleanExtra(ReportConfig.distributorSupportKey, false)
        )

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: android.webkit.WebView, url: String) {
                binding.swipeRefresh.isRefreshing = false
            }
        }
        binding.swipeRefresh.setOnRefreshListener(this)
        loadSupportPage()
    }

    override fun onRefresh() {
        loadSupportPage()
    }

    private fun loadSupportPage() {
        if (!isNetworkAvailable()) {
            binding.swipeRefresh.isRefreshing = false
            registerNetworkCallback()
            return
        }
        var baseUrl = sessionStore.baseUrl
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }
        val url = baseUrl + "jsp/supportcontact.jsp?userId=" + sessionStore.userId +
            "&isDistributor=" + distributorSupport
        binding.swipeRefresh.isRefreshing = true
        binding.webView.loadUrl(url)
    }
}
