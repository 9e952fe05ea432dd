package com.zoho.finance.imageLoader

/** The corner radius (in pixels) of an image loaded with the "rounded_corners" shape. */
data class CornerStyle(val radius: Int)
