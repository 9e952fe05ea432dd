/*
 * Opens a QR code bottom sheet from a settings preference and runs a custom button that comes back
 * as a fragment result. The click path passes the settings fragment's current QR code details to
 * the sheet. The result path reads a serialized CustomButton and hands it to the presenter.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.preference.Preference
import androidx.core.os.bundleOf
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.transaction.QRCodeDetails
import app.settings.InvoiceModuleSettingsFragment
import app.barcode.ui.QrCodeBottomSheet

/**
 * Preference clicks need an InvoiceModuleSettingsFragment, while fragment results need a
 * ContactDetailsFragment, so each path casts its own host.
 */
class QRCodeSettingsListener(private val fragment : Fragment) : Preference.OnPreferenceClickListener, FragmentResultListener
{
    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment = fragment as InvoiceModuleSettingsFragment
        val qrCodeDetails: QRCodeDetails? = fragment.qrCodeDetails
        val qrCodeBottomSheet = QrCodeBottomSheet().apply {
            // currentTemplateID is always sent as null from this path.
            arguments = bundleOf("qrCodeDetails" to qrCodeDetails, "currentTemplateID" to null)
        }
        qrCodeBottomSheet.show(fragment.childFragmentManager, "")
        return true
    }

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        val fragment = fragment as ContactDetailsFragment
        // From API 33 the typed BundleCompat read is used; older releases use the untyped read
        // plus a safe cast, and either way a missing or mismatched value yields null, so nothing
        // runs.
        val customButton=
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) androidx.core.os.BundleCompat.getSerializable(result, "customButton", CustomButton::class.java)
            else result.getSerializable("customButton") as? CustomButton
        if (customButton != null) fragment.presenter.executeCustomButton(customButton)
    }
}
