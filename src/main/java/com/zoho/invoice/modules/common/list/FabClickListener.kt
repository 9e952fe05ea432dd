/*
 * On a FAB tap, opens the create flow for the entity in fabDetails.first, then turns on the
 * fragment's loading indicator.
 */
package com.zoho.invoice.modules.common.list

import android.view.View

class FabClickListener(
    private val fragment: ListFragment,
    private val fabDetails: Triple<String, Any, Any>,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.openCreateForEntity(fabDetails.first)
        fragment.showLoadingIndicator(true)
    }

}
