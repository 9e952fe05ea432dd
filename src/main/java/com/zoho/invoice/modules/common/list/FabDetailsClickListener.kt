/*
 * Opens creation for the entity named in fabDetails.first, which must be a String or the cast
 * throws, and then shows loading.
 */
package com.zoho.invoice.modules.common.list

import android.view.View

class FabDetailsClickListener<F : ListFragment, D : Triple<*, *, *>>(private val fragment: F, private val fabDetails: D) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.openCreateForEntity(fabDetails.first as String)
        fragment.showLoadingIndicator(true)
    }
}
