package com.zoho.invoice.util

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.stripe.android.stripe3ds2.init.a_2

/**
 * Click handler for the load-more button added in SnackBarViewUtils.showLoadMoreSnackBar.
 */
class LoadMoreClickListener(private val snackBar: Snackbar, private val onClickLoadMore : a_2) : View.OnClickListener{

    override fun onClick(view: View?) {
        snackBar.b(3)
        // The callback runs on every tap, after the snackbar call above.
        onClickLoadMore.invoke()
    }

}
