package com.finance.attachments.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil3.compose.AsyncImage
import coil3.network.NetworkHeaders
import coil3.network.httpHeaders
import coil3.request.ImageRequest
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.util.AccessTokenUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The picture of an attachment, loaded from [model] (a local path or uri, or a file address). With
 * [isHeaders] the request carries the app's image headers (with the sign-in tokens), as a file of
 * the organization needs them; nothing is drawn until they are read. [onError] hears of a picture
 * that fails to load.
 */
@Composable
fun AttachmentImage(
    model: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    isHeaders: Boolean = false,
    onError: (Context, Throwable) -> Unit = { _, _ -> },
) {
    val context = LocalContext.current
    // The token fetch blocks, so the headers are read off the main thread.
    val headers by produceState<Map<String, String>?>(if (isHeaders) null else emptyMap(), isHeaders) {
        if (isHeaders) {
            value = withContext(Dispatchers.IO) {
                AccessTokenUtil.getPicassoHeader(context.applicationContext as BaseAppDelegate)
            }
        }
    }
    val requestHeaders = headers ?: return
    val request = ImageRequest.Builder(context)
        .data(model)
        .httpHeaders(NetworkHeaders.Builder().apply { requestHeaders.forEach { (name, value) -> set(name, value) } }.build())
        .build()
    AsyncImage(
        model = request,
        contentDescription = null,
        modifier = modifier,
        contentScale = contentScale,
        onError = { state -> onError(context, state.result.throwable) },
    )
}

/** Shows [message] in a short toast. */
fun Context.toast(message: String) = ToastShower(this).invoke(message)
