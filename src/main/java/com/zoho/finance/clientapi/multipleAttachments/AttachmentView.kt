/*
 * Shows one attachment in a Compose preview. The intent's "url" extra is used when it is
 * non-empty, and otherwise its "uri" extra is parsed; either becomes the ImageSource that
 * AttachmentPreviewContent renders in receipt_compose_view. Before that, onCreate sets up an
 * edge-to-edge window with a toolbar whose up button closes the screen. For package names starting
 * with one of five listed prefixes, it also gives the toolbar a coloured title, a back-arrow
 * indicator and light status-bar icons. An exception thrown while styling is caught, so the
 * preview still loads.
 */
package com.zoho.finance.clientapi.multipleAttachments

import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowInsetsController
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import app.attachment.AttachmentErrorHandler
import com.finance.commentsandhistory.ui.ErrorInfoHider
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.AttachmentPreviewContent
import com.zoho.finance.util.ImageSource
import com.zoho.zsm.R
import insets.WindowInsetsHelper

class AttachmentView : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before setContentView so the layout is laid out edge to edge from the start.
        enableEdgeToEdge()
        setContentView(R.layout.attachment_view)

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        // Non-null here because setSupportActionBar was just given the layout's toolbar.
        actionBar!!.setDisplayHomeAsUpEnabled(true)
        WindowInsetsHelper.applyInsets(findViewById<View?>(R.id.receipt_compose_view_frame), 2, false)
        try {
            val packageName = packageName
            if (packageName != null && !packageName.isEmpty()) {
                // The match uses startsWith, so any longer package name that begins with one of
                // these also gets the styling; other packages keep the theme's title and
                // indicator.
                if (packageName.startsWith("com.zoho.zsm") || packageName.startsWith("com.zoho.books")
                    || packageName.startsWith("com.zoho.invoice")
                    || packageName.startsWith("com.zoho.inventory") || packageName.startsWith("com.zoho.procurement")
                ) {
                    // The font tag makes Html.fromHtml return a Spanned title in that colour.
                    actionBar.title = Html.fromHtml(
                        "<font color=\"#161A20\">" + getString(R.string.zf_attachment) + "</font>"
                    )
                    actionBar.setHomeAsUpIndicator(R.drawable.ic_baseline_arrow_back_24)
                    // API 30 and later use WindowInsetsController; older versions OR the flag into
                    // the current systemUiVisibility so flags already set there are kept.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        window.insetsController?.setSystemBarsAppearance(
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                            WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        )
                    } else {
                        val decorView = window.decorView
                        decorView.systemUiVisibility =
                            decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    }
                }
            }
        } catch (e: Exception) {
            // getInstanceOrNull avoids the uninitialized lateinit instance, and the exception goes
            // to AppticsNonFatals only when diagnostics are permitted; it is never rethrown.
            val baseAppDelegate = BaseAppDelegate.getInstanceOrNull()
            if (baseAppDelegate != null && baseAppDelegate.diagnosticsPermitted) {
                AppticsNonFatals.a(e, null)
            }
        }

        val url = intent.getStringExtra("url")
        val uriStr = intent.getStringExtra("uri")
        val receiptComposeView: ComposeView = findViewById(R.id.receipt_compose_view)
        val imageSource: ImageSource = if (!TextUtils.isEmpty(url)) {
            ImageSource.UrlSource(url!!)
        } else {
            ImageSource.UriSource(Uri.parse(uriStr))
        }
        receiptComposeView.visibility = View.VISIBLE
        val onSuccess = ErrorInfoHider(this, 1)
        val onError = AttachmentErrorHandler(this)
        receiptComposeView.setContent {
            AttachmentPreviewContent(imageSource, onSuccess, onError)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes the activity, but the return value still comes from super, so the item is
        // not reported as handled here.
        if (item.itemId == android.R.id.home) finish()
        return super.onOptionsItemSelected(item)
    }
}
