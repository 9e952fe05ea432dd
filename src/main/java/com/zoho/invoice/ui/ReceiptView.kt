/*
 * Shows a receipt image inside a Compose surface. The image comes from the "url" extra when it is
 * present and non-empty, and otherwise from the "uri" extra parsed as a Uri. The chosen source is
 * passed, together with the activity, to ReceiptContent.
 */
package com.zoho.invoice.ui

import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.zoho.finance.util.ImageSource
import com.zoho.invoice.util.getActivityThemeRes
import theme.ComposeTheme.SurfaceComponent

class ReceiptView : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window the activity
        // creates.
        setTheme(getActivityThemeRes(this))
        super.onCreate(savedInstanceState)
        // If "uri" is also absent, Uri.parse still gets a non-null string, so a UriSource is built
        // in every fallback case.
        val imageSource = intent.getStringExtra("url")
            ?.takeIf { it.isNotEmpty() }?.let { imageSourceUrl ->
                ImageSource.UrlSource(imageSourceUrl)
            } ?: ImageSource.UriSource(
            Uri.parse(intent.getStringExtra("uri") ?: "")
        )
        setContent {
            SurfaceComponent(false) {
                ReceiptContent(
                    imageSource,this
                )
            }
        }
    }

}
