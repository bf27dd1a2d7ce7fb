/*
 * Screen that loads one URL, taken from its starting intent, into a WebView through its presenter.
 */
package com.vallazo.licenses.presentation.feature.customWebview

import android.os.Bundle
import android.webkit.WebView
import com.vallazo.licenses.R
import com.vallazo.licenses.presentation.di.LicensesInjector
import com.vallazo.licenses.presentation.feature.owner.presenter.PresenterOwnerActivity

/**
 * Shows a component's website or licence page.
 */
class CustomWebViewActivity : PresenterOwnerActivity<CustomWebViewContract.Presenter>(), CustomWebViewContract.View {

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_web_view)
        // The WebView must be found after setContentView and before load can call showPage.
        webView = findViewById(R.id.custom_web_view)
        // Injection must come before bind, since presenter is lateinit until then.
        LicensesInjector.INSTANCE.initViewComponent(this).inject(this)
        presenter.bind(this)
        presenter.start()
        // A missing extra gives null, which the presenter skips, so no page loads.
        presenter.load(intent.getStringExtra(EXTRA_URL))
    }

    override fun showPage(url: String) {
        webView.loadUrl(url)
    }

    companion object {
        /**
         * The key FeatureNavigator uses to pass the URL.
         */
        const val EXTRA_URL = "com.vallazo.licenses.URL"
    }
}
