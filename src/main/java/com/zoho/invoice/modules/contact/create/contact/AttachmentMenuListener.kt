/*
 * Serves two hosts through two interfaces. The fragment-result path casts host to
 * ContactCreateFragment, and the menu path casts it to TaxPreferencesFragment, so each instance
 * must be registered only for the callback that matches its host. A result stores the received
 * attachment details on the presenter and replaces the W9 upload button with the attached-document
 * view. Menu item 1 sends the partial-exemption switch state to the server and shows progress.
 */
package com.zoho.invoice.modules.contact.create.contact

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentResultListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.base.BaseFragment
import org.json.JSONObject
import app.base.fragments.TaxPreferencesFragment

class AttachmentMenuListener(
    val host: BaseFragment
) : FragmentResultListener, Toolbar.OnMenuItemClickListener {

    override fun onFragmentResult(requestKey: String, bundle: Bundle) {
        val fragment = host as ContactCreateFragment
        // On API 33 and later the bundle is read through the helper. Older versions use the
        // untyped getSerializable with a safe cast, so a value of the wrong type becomes null.
        val details: AttachmentDetails? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContactBundleReader.getAttachmentDetails(bundle) as AttachmentDetails?
        } else {
            bundle.getSerializable("w9_doc_details") as? AttachmentDetails
        }
        // When no details arrive, the presenter and views are left unchanged.
        if (details != null) {
            fragment.mPresenter.attachmentDetails = details
            // addressBinding is read and null-checked separately before each view change, so an
            // unbound layout only skips that change.
            val uploadBinding = fragment.addressBinding
            if (uploadBinding != null) {
                uploadBinding.w9Layout.uploadW9Button.setVisibility(View.GONE)
            }
            val attachmentBinding = fragment.addressBinding
            if (attachmentBinding != null) {
                attachmentBinding.w9Layout.mileNexView.setVisibility(View.VISIBLE)
            }
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val fragment = host as TaxPreferencesFragment
        // Only item id 1 triggers a save, yet the method returns true for every item, which
        // consumes the click.
        if (menuItem.itemId == 1) {
            val presenter = fragment.mPresenter
            val binding = fragment.binding
            // A null binding or switch counts as unchecked and sends false.
            val partialExemptionEnabled = binding?.switchCompat?.isChecked == true
            // With the switch on, this gives {"is_partial_exemption_enabled":true}, which is sent
            // under the "json" key.
            val str = JSONObject(mapOf("is_partial_exemption_enabled" to partialExemptionEnabled)).toString()
            val params: HashMap<String, String> = HashMap()
            params.put("json", str)
            // The toast flag is set on the presenter before the request is sent.
            presenter.showToast = true
            val controller = presenter.mAPIRequestController
            ApiRequestHelper.sendRequest(
                controller,
                131,
                "&formatneeded=true",
                dataHash = params
            )
            // The progress bar is shown only when the presenter still has a view.
            val mView = presenter.mView
            if (mView != null) {
                mView.showProgressBar(true)
            }
        }
        return true
    }
}
