/*
 * Bottom sheet form that serves either a demo request or a contact-support request, chosen by the
 * "supportRequestType" argument. onCreateView inflates the binding, onViewCreated sets up and
 * wires it, and onDestroyView clears it so later callbacks find null. Type 2 hides the phone,
 * date, time and time zone fields and focuses the query box. Type 1 pre-fills the phone from the
 * saved organization phone and labels the date and time pickers. Picked dates come back through
 * onDatePicked and picked times through ScheduleTimeSetListener, and each hides its matching error
 * text.
 */
package app.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.common.barcodeScan.MultiActionClickListener
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.settings.common.DetailsClickListener
import com.zoho.invoice.modules.settings.common.FragmentClickListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getBottomSheetThemeRes
import com.zoho.zsm.R
import app.databinding.DemoRequestFormBinding
import insets.WindowInsetsHelper

class ScheduleDemoRequestSheet : BaseBottomSheetFragment(), DatePickerHelper.DatePickerCallback {
	override val shouldApplyBottomSheetInsetsInRoot: Boolean
		get() = false

	// 1 = demo request, 2 = contact support
	var supportRequestType = 1

	/**
	 * Nullable because it only exists between onCreateView and onDestroyView;
	 * ScheduleTimeSetListener also writes through it.
	 */
	var binding: DemoRequestFormBinding? = null
	override fun getTheme() = requireActivity().getBottomSheetThemeRes()

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = DemoRequestFormBinding.inflate(inflater, container, false).also { binding = it }.root

	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		dialog?.window?.let { WindowInsetsHelper.applyWindowInsets(requireContext(), it) }
		// Missing arguments or a missing key both fall back to 1; a value other than 1 or 2
		// matches neither branch below and leaves the layout as inflated.
		supportRequestType = arguments?.getInt("supportRequestType", 1) ?: 1
		binding?.run {
			when (supportRequestType) {
				2 -> {
					sheetTitle.text = getString(R.string.zb_contact_support)
					phoneNumberLayout.visibility = View.GONE
					convenientTimeLayout.visibility = View.GONE
					convenientDateLayout.visibility = View.GONE
					timeZoneLayout.visibility = View.GONE
					billingQueriesEt.hint = getString(R.string.zb_contact_support_hint)
					billingQueriesEt.requestFocus()
				}

				1 -> {
					// An empty string is used when no organization phone is stored, so the field
					// stays blank.
					phoneNumberEt.setText(PreferenceUtil.getPreferences(requireActivity()).getString("organization_phone", ""))
					convenientDateText.text = getString(R.string.zb_convenient_date_time, getString(R.string.zohoinvoice_android_expense_date))
					datePicker.hint = PreferenceUtil.getDateHint(requireContext())
					convenientTimeText.text = getString(R.string.zb_convenient_date_time, getString(R.string.zi_common_time))
					// The demo hint applies only to the Books app
					if ("com.zoho.zsm" == "com.zoho.books") billingQueriesEt.hint = getString(R.string.zb_demo_hint)
				}
			}
		}

		// These listeners are attached for every request type, including type 2 where the date and
		// time pickers are hidden.
		binding?.run {
			save.setOnClickListener(FragmentClickListener(3, this@ScheduleDemoRequestSheet))
			billingQueriesEt.addTextChangedListener(ScheduleTextWatcher(this@ScheduleDemoRequestSheet))
			datePicker.setOnClickListener(DetailsClickListener(2, this@ScheduleDemoRequestSheet))
			timePicker.setOnClickListener(MultiActionClickListener(this@ScheduleDemoRequestSheet, 6))
		}
	}

	/**
	 * A view that is not a TextView is left unchanged, but the date error is hidden either way.
	 */
	override fun onDatePicked(dateSetView: View?, date: String) {
		(dateSetView as? TextView)?.run { text = date }
		binding?.datePickerError?.visibility = View.GONE
	}
}
