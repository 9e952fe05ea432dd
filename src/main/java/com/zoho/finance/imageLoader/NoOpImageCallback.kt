/*
 * Default state callback that ignores every load result.
 */
package com.zoho.finance.imageLoader

val NoOpImageCallback: (ImageLoadResult) -> Unit = {}
