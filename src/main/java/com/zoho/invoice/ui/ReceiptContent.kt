/*
 * Shows one receipt image full screen. ReceiptContent passes the image source to ImageViewer and
 * supplies finishing the activity as the back action. ImageViewer stacks a back arrow above the
 * image in a column that fills the screen, and Coil loads the image asynchronously from either a
 * URL or a device Uri.
 */
package com.zoho.invoice.ui

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.zoho.finance.util.ImageSource
import com.zoho.zsm.R

/** The receipt screen (ReceiptView): the receipt's image, whose back arrow closes the screen. */
@Composable
fun ReceiptContent(imageSource: ImageSource, activity: ComponentActivity) {
    // The back arrow only finishes the activity; no result is set.
    ImageViewer(imageSource) { activity.finish() }
}

/** An image from the server ([ImageSource.UrlSource]) or the device ([ImageSource.UriSource]), fitted to the screen under a back arrow. */
@Composable
fun ImageViewer(source: ImageSource, onBackClick: () -> Unit) {
    // The arrow sits in the first row, and the image takes the height left below it.
    Column(modifier = Modifier.fillMaxSize()) {
        IconButton(onClick = onBackClick) {
            Icon(
                painter = painterResource(R.drawable.ic_baseline_arrow_back_24),
                contentDescription = stringResource(R.string.zohoinvoice_android_common_back)
            )
        }
        // Coil receives the URL string or the Uri directly as its model. weight(1f) gives the
        // image all of the remaining height, and ContentScale.Fit scales it to fit that space
        // without cropping.
        AsyncImage(
            model = when (source) {
                is ImageSource.UrlSource -> source.url
                is ImageSource.UriSource -> source.uri
            },
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxWidth().weight(1f).padding(8.dp)
        )
    }
}
