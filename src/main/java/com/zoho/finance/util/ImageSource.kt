package com.zoho.finance.util

import android.net.Uri

/** Where an image to show comes from: a URL of the server, or a file of the device. */
sealed class ImageSource {
    data class UrlSource(val url: String) : ImageSource()

    data class UriSource(val uri: Uri) : ImageSource()
}
