/*
 * Finishes a reveal: it hides imageView, shows revealedView fully opaque if there is one, then
 * runs onAnimationEnd.
 */
package com.zoho.invoice.util

import android.view.View
import android.widget.ImageView

class HideViewRunnable(private val imageView: ImageView, private val revealedView: ImageView?, val onAnimationEnd: () -> Unit) :
    Runnable {
    override fun run() {
        imageView.visibility = View.GONE
        revealedView?.visibility = View.VISIBLE
        revealedView?.alpha = 1f
        onAnimationEnd()
    }
}
