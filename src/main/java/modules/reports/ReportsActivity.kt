/*
 * Hosts the reports screen: a toolbar, a preference fragment list and a report WebView managed by
 * ReportsWebViewController. The WebView lives in a static field of the controller class, so it can
 * outlive one activity instance. onDestroy treats configuration changes and final destruction
 * differently. On a configuration change it saves state into static fields and detaches the view.
 * On final destruction it destroys the view and resets every static field. Back presses and the
 * toolbar Up button both go to the controller first and finish the activity only if it does not
 * consume them.
 */
package modules.reports

import android.os.Bundle
import android.view.MenuItem
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import databinding.ReportsActivityBinding
import insets.WindowInsetsHelper
import app.reports.ReportsPreferenceFragment
import app.reports.webview.ReportsWebViewController

class ReportsActivity : BaseActivity() {

    lateinit var binding: ReportsActivityBinding
    var webViewController: ReportsWebViewController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme has to be set before super.onCreate so the views inflated afterwards use it.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = ReportsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbarBinding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        binding.toolbarBinding.toolbar.title = getString(R.string.reports_title)

        WindowInsetsHelper.applyInsets(binding.reportsWebviewScreen.root, 6, false)

        // The controller gets the WebView screen root, its container, the loading indicator and
        // the list container.
        webViewController = ReportsWebViewController(
            this,
            binding.reportsWebviewScreen.root,
            binding.reportsWebviewScreen.reportsWebviewContainer,
            binding.reportsWebviewScreen.reportsWebviewLoading,
            binding.reportsActivityListContainer
        )
        webViewController?.initWebView()

        // This runs on every onCreate, including recreation, so any fragment the manager restored
        // is swapped for a new instance.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fragment_container, ReportsPreferenceFragment())
            .commit()

        // Registering with this activity as lifecycle owner removes the callback automatically
        // when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // A true result means the controller consumed the press, so the activity stays
                // open.
                if (webViewController?.handleBackPress() == true) return
                finish()
            }
        })
    }

    override fun onDestroy() {
        // isChangingConfigurations is true when the activity is being recreated, for example on
        // rotation, rather than closed for good.
        if (isChangingConfigurations) {
            // Configuration change — save the state and detach the WebView from this Activity
            // without destroying it
            webViewController?.let { controller ->
                ReportsWebViewController.savedFlag = controller.webViewLoaded
                ReportsWebViewController.savedReportName = controller.reportName
                ReportsWebViewController.savedVisible = controller.reportOpen
                // Removing the WebView from its parent detaches it from the dying activity's view
                // tree while the static reference keeps it alive.
                ReportsWebViewController.webView?.let { wv ->
                    (wv.parent as? ViewGroup)?.removeView(wv)
                }
                controller.fileHandler = null
            }
        } else {
            // Full activity destruction — clean up everything
            webViewController?.let { controller ->
                ReportsWebViewController.webView?.let { wv ->
                    wv.stopLoading()
                    // Both JavaScript bridges are removed before destroy so the destroyed WebView
                    // keeps no references to them.
                    wv.removeJavascriptInterface("Android")
                    wv.removeJavascriptInterface("AndroidInterface")
                    wv.destroy()
                }
                // Resetting the statics makes the next launch start without a WebView or saved
                // report state.
                ReportsWebViewController.webView = null
                ReportsWebViewController.savedFlag = false
                ReportsWebViewController.savedVisible = false
                ReportsWebViewController.savedReportName = ""
                // The identity check clears the shared instance only when it still points at this
                // activity's controller.
                if (ReportsWebViewController.instance === controller) {
                    ReportsWebViewController.instance = null
                }
                controller.fileHandler = null
            }
        }
        // Dropping the reference also makes the onPause and onResume forwarding below do nothing
        // after destruction.
        webViewController = null
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button follows the same rule as a back press: the controller handles it
        // first.
        if (item.itemId == android.R.id.home) {
            if (webViewController?.handleBackPress() == true) return true
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // The pause and resume calls act on the shared static WebView, but only while this
        // activity still holds a controller.
        webViewController?.let {
            ReportsWebViewController.webView?.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        webViewController?.let {
            ReportsWebViewController.webView?.onResume()
        }
    }
}
