/*
 * Shows an agreement page in a WebView, chosen by a key passed as the url extra rather than by an
 * address. onCreate sets the layout, reads the extras into the fields and only then builds the
 * views, so the fields are set before any load is chosen. A type of 0 always fetches the agreement
 * config first, stores each URL in MMKV under its key and then loads. Any other type loads the
 * stored URL at once and fetches only when that key is still empty. Inside loadWebView, a missing
 * key or stored URL ends at the fixed error address.
 */
package com.velbedor.onekey.video.beauty.ui.webview

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.net.QBRetrofitClient
import com.velbedor.onekey.video.beauty.util.MmkvUtil
import com.velbedor.onekey.video.beauty.util.StatusBarUtil

import com.gyf.immersionbar.ImmersionBar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class WeActivity : AppCompatActivity() {

    /**
     * Agreement key from the url extra, matched against the MMKV key names. It stays null only
     * when the intent has no extras, and becomes an empty string when the extra is absent or null.
     */
    private var mUrl: String? = null
    private var mInitTitle: String? = null
    /**
     * 0, also the default, forces a fresh config fetch before loading; other values try the stored
     * URL first.
     */
    private var mType: Int = 0

    // webView ChromeClient
    val webChomrClient: WebChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A missing or empty title extra shows the page's own title.
            if (!mInitTitle.isNullOrEmpty()) {
                // Set on every title received, so a fixed title stays in place across page
                // navigations.
                findViewById<TextView>(R.id.tv_title).text = mInitTitle
            } else {
                findViewById<TextView>(R.id.tv_title).text = title
            }
        }
    }

    // Fetches the agreement URLs, stores them, then loads the page
    private fun getAgreement() {
        // Runs on the main dispatcher, so the view lookups in loadWebView happen on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val result = QBRetrofitClient(2).getService().getAgreementConfig()
                // A non-200 code or null data stores nothing but still reaches loadWebView below.
                if (result.code == 200 && result.data != null) {
                    // Each entry is stored under the key its protocolType maps to: 1
                    // privacy_agreement, 2 user_agreement, 7 sdk_list_agreement, 8
                    // detailed_list_agreement. Null entries and other types are skipped, and a
                    // later entry with the same type overwrites an earlier one.
                    result.data.forEach {
                        if (it != null) {
                            if (it.protocolType == 1) {
                                // For example, an entry with protocolType 1 stores its protocolUrl
                                // under privacy_agreement, which a page opened with url
                                // privacy_agreement then loads.
                                MmkvUtil.set("privacy_agreement", it.protocolUrl)
                            }
                        }
                        if (it != null) {
                            if (it.protocolType == 2) {
                                MmkvUtil.set("user_agreement", it.protocolUrl)
                            }
                        }
                        if (it != null) {
                            if (it.protocolType == 7) {
                                MmkvUtil.set("sdk_list_agreement", it.protocolUrl)
                            }
                        }
                        if (it != null) {
                            if (it.protocolType == 8) {
                                MmkvUtil.set("detailed_list_agreement", it.protocolUrl)
                            }
                        }
                    }
                }
                // Loads whether or not anything was stored, so URLs kept from an earlier run still
                // serve after an empty response.
                loadWebView()
            } catch (error: Exception) {
                // Any exception from the request also falls through to loading, which shows a
                // stored URL or the error address.
                loadWebView()
            }
        }
    }

    private fun initD() {
        // Extras must be read before initViews, because its branch depends on mType and mUrl.
        intent.extras?.let { getBundleExtras(it) }
        initViews()
    }

    private fun initWebView() {
        // Settings are applied once, before any load starts from initViews or getAgreement.
        val settings: WebSettings = findViewById<WebView>(R.id.webView).settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // WebViewClient监听
        findViewById<WebView>(R.id.webView).webViewClient = webClien
        // WebChromeClient监听
        findViewById<WebView>(R.id.webView).webChromeClient = webChomrClient
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.setSupportZoom(true)
        settings.useWideViewPort = true
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // 缩放按钮
        settings.displayZoomControls = true
        // 默认文字大小 12
        settings.defaultFontSize = 12
        // Remote debugging of WebView contents is turned on for every build at API 19 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    // webView Client
    val webClien: WebViewClient = object : WebViewClient() {

    }

    private fun loadWebView() {
        mUrl?.let {
            when (it) {
                "user_agreement" -> {
                    if (MmkvUtil.getString("user_agreement").isNullOrEmpty()) {
                        findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
                        return
                    }
                    findViewById<WebView>(R.id.webView)?.loadUrl(MmkvUtil.getString("user_agreement"))
                }

                "privacy_agreement" -> {
                    if (MmkvUtil.getString("privacy_agreement").isNullOrEmpty()) {
                        findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
                        return
                    }
                    findViewById<WebView>(R.id.webView)?.loadUrl(MmkvUtil.getString("privacy_agreement"))
                }

                "detailed_list_agreement" -> {
                    if (MmkvUtil.getString("detailed_list_agreement").isNullOrEmpty()) {
                        findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
                        return
                    }
                    findViewById<WebView>(R.id.webView)?.loadUrl(MmkvUtil.getString("detailed_list_agreement"))

                }

                "sdk_list_agreement" -> {
                    if (MmkvUtil.getString("sdk_list_agreement").isNullOrEmpty()) {
                        findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
                        return
                    }
                    findViewById<WebView>(R.id.webView)?.loadUrl(MmkvUtil.getString("sdk_list_agreement"))
                }

                else -> {
                    findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
                }
            }
            // Ends the method here, so the fallback below runs only when mUrl is null.
            return
        }
        findViewById<WebView>(R.id.webView)?.loadUrl("https://error/")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be set before initD, whose steps all look views up by id.
        setContentView(setLayoutId())
        try {
            // Any exception from forcing portrait is swallowed so that creation goes on.
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } catch (e: Exception) {
        }

        this.initImmersionBar()
        this.initD()
    }

    private fun setLayoutId(): Int {
        return R.layout.ac_web_d
    }

    // 获取跳转传递过来的页面值
    fun getBundleExtras(extras: Bundle) {
        // A missing or null extra becomes an empty string here, which loadWebView treats as an
        // unknown key.
        mUrl = extras.getString(WebConfig.ARG_URL, "")
        mInitTitle = extras.getString(WebConfig.ARG_TITLE, "")
        mType = extras.getInt(WebConfig.ARG_TYPE, 0)

    }

    // 状态栏
    fun initImmersionBar() {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white).init()
    }

    // 监听
    fun initLisenter() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    // 初始化
    fun initViews() {
        val rl_layout = findViewById<RelativeLayout>(R.id.rl_top)

        StatusBarUtil.setPaddingSmart(this, rl_layout)
        StatusBarUtil.darkMode(this, true)

        initWebView()
        // Type 0 never reads the stored URLs first, so every open with it waits on the config
        // request.
        if (mType == 0) {
            getAgreement()
        } else {
            // A stored URL loads at once. An empty one calls getAgreement, which refreshes storage
            // and then loads through loadWebView. A key outside these four cases starts no load
            // here.
            mUrl?.let {
                when (it) {
                    "user_agreement" -> {
                        if (MmkvUtil.getString("user_agreement").isNullOrEmpty()) {
                            getAgreement()
                            // return@let only leaves this lambda, so initLisenter below still
                            // runs.
                            return@let
                        }
                        findViewById<WebView>(R.id.webView)?.loadUrl(MmkvUtil.getString("user_agreement"))

                    }

                    "privacy_agreement" -> {
                        if (MmkvUtil.getString("privacy_agreement").isNullOrEmpty()) {
                            getAgreement()
                            return@let
                        }
                        findViewById<WebView>(R.id.webView)?.loadUrl(MmkvUtil.getString("privacy_agreement"))

                    }

                    "detailed_list_agreement" -> {
                        if (MmkvUtil.getString("detailed_list_agreement").isNullOrEmpty()) {
                            getAgreement()
                            return@let
                        }
                        findViewById<WebView>(R.id.webView)?.loadUrl(MmkvUtil.getString("detailed_list_agreement"))

                    }

                    "sdk_list_agreement" -> {
                        if (MmkvUtil.getString("sdk_list_agreement").isNullOrEmpty()) {
                            getAgreement()
                            return@let
                        }
                        findViewById<WebView>(R.id.webView)?.loadUrl(MmkvUtil.getString("sdk_list_agreement"))
                    }
                }
            }
        }

        // Reached after every branch above, including those that return from the let, so the back
        // button is always wired.
        initLisenter()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back always closes the activity rather than stepping back through the WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers restarts JavaScript timers for every WebView in the process; onResume
        // resumes this one.
        findViewById<WebView>(R.id.webView).resumeTimers()
        findViewById<WebView>(R.id.webView).onResume()
    }
}
