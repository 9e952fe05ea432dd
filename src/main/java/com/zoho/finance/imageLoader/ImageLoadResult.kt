package com.zoho.finance.imageLoader

/** How an image load ended, as the request's onStateChanged callback reports it. */
enum class ImageLoadResult {
    Success,
    Failure
}
