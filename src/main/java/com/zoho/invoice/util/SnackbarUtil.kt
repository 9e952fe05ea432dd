package com.zoho.invoice.util

import android.content.Context
import android.view.View
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar

object SnackbarUtil {
    /**
     * Shows [message] in a snackbar over [contentView], above [anchorView], until the user swipes
     * it away or the screen dismisses it; [onDismissed] runs once it is gone.
     */
    fun showSnackbar(
        context: Context,
        contentView: View,
        message: String,
        anchorView: View?,
        onDismissed: () -> Unit
    ): Snackbar {
        val snackbar = Snackbar.make(context, contentView, message, Snackbar.LENGTH_INDEFINITE)
        anchorView?.let { snackbar.setAnchorView(it) }
        snackbar.addCallback(object : BaseTransientBottomBar.BaseCallback<Snackbar>() {
            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                onDismissed()
            }
        })
        snackbar.show()
        return snackbar
    }
}
