package com.zoho.invoice.modules.transactions.common.create.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import com.zoho.zsm.R
import orgaddress.OrgAddressFragment

/**
 * Click listener; kind picks the behaviour on fragment. Kind 4: the onboarding address sheet's
 * "grant permission" snackbar action opens the app's settings page; the sheet checks the storage
 * permission again when it comes back (request code 15). Other kinds are not known here and do
 * nothing.
 */
class BaseListBottomSheetFragment(val fragment: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            4 -> {
                val sheet = fragment as OrgAddressFragment
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", sheet.requireContext().packageName, null)
                try {
                    sheet.startActivityForResult(intent, 15)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(sheet.requireContext(), R.string.unable_to_open_settings, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
