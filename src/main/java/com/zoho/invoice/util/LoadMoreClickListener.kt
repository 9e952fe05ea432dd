/*
 * Load-more click handler that dismisses the snackbar first and only then runs the load-more
 * callback.
 */
package com.zoho.invoice.util

import android.view.View
import com.google.android.material.snackbar.Snackbar

class LoadMoreClickListener(private val snackBar: Snackbar, private val onClickLoadMore : () -> Unit) : View.OnClickListener{

    override fun onClick(view: View?) {
        snackBar.dismiss()
        onClickLoadMore.invoke()
    }

}
