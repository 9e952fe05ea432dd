/*
 * Builds an alert dialog from an inflated view binding whose warning text includes the app name.
 * It wires both buttons to listeners of type 0 and records an analytics event that the dialog was
 * shown.
 */
package com.zoho.invoice.handler.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.zsm.R
import databinding.AbiFailureInfoDialogFragmentBinding

class UnsupportedApkDialogFragment : DialogFragment() {
	var binding: AbiFailureInfoDialogFragmentBinding? = null

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
		val builder = AlertDialog.Builder(requireActivity())
		binding = AbiFailureInfoDialogFragmentBinding.inflate(LayoutInflater.from(requireContext()))
		binding!!.warningMessage.text = getString(R.string.zb_unsupported_apk_warning_text, getString(R.string.app_name))
		binding!!.openStoreButton.setOnClickListener(DialogClickListener(this, 0))
		// Type 0 of DialogActionListener casts its target back to this fragment to send the
		// support email.
		binding!!.contactSupportButton.setOnClickListener(DialogActionListener(this, 0))
		AnalyticsTracker.trackEvent("dialog_shown", "aab_failure")
		builder.setView(binding!!.root)
		return builder.create()
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// The binding is cleared along with the view. It is non-null only between onCreateDialog
		// and onDestroyView.
		binding = null
	}
}
