package com.zoho.finance.util

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage

/** One image shown whole, from a server URL or a device file; [onSuccess] once drawn, [onError] with the cause. */
@Composable
fun AttachmentPreviewContent(imageSource: ImageSource, onSuccess: () -> Unit, onError: (Throwable?) -> Unit) {
    val model: Any = when (imageSource) {
        is ImageSource.UrlSource -> imageSource.url
        is ImageSource.UriSource -> imageSource.uri
    }
    AsyncImage(
        model = model,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit,
        onSuccess = { onSuccess() },
        onError = { onError(it.result.throwable) },
    )
}
