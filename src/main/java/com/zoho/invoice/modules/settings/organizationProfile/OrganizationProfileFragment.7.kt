package com.zoho.invoice.modules.settings.organizationProfile

import android.view.View
import android.widget.Toast
import attachments.AttachmentHandler
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.OrganizationProfileBinding
import java.io.File

class OrganizationProfileFragment : BaseFragment(), OrganizationProfileCallbacks, DatePickerHelper.DatePickerCallback,
	AttachmentHandler.AttachmentUploaderListener {

	@JvmField
	var binding: OrganizationProfileBinding? = null

	lateinit var mPresenter: OrganizationProfilePresenter
	val complianceFieldValueReaders = LinkedHashMap<String, Any>()
	val complianceFieldDetails = LinkedHashMap<String, Any>()
	val multiActionClickListener = MultiActionClickListener(this, 2)

	fun updateStateSpinner() {
		// Selection is attempted only once both the state list and the organization details have
		// loaded; an unmatched state code leaves the spinner untouched.
		if (mPresenter.states?.size ?: 0 > 0 && mPresenter.orgDetails != null) {
			val index = mPresenter.states?.map { it.id }
				?.indexOf(mPresenter.orgDetails?.address?.stateCode) ?: -1
			if (index != -1) {
				// The spinner's first entry sits before the state list, so the matched state index
				// is shifted by one.
				binding?.addressDetails?.stateSpinner?.setSelection(index + 1)
				// For Indian organizations the state is locked once transactions exist
				binding?.addressDetails?.stateSpinner?.isEnabled =
					mPresenter.getVersion() != Version.india || !(PreferenceUtil.isGSTApplicable(mPresenter.mSharedPreference)
							&& StringUtils.isNotEmpty(mPresenter.orgDetails?.address?.stateCode) && mPresenter.orgDetails?.isTransactionAvailable() == true)
			}
		}
	}

	override fun showProgressBar(state: Boolean) {
		if (state) {
			binding?.progressLayout?.progressBar?.visibility = View.VISIBLE
			binding?.contentLayout?.visibility = View.GONE
			// Build-specific: applies only to the Invoice app
			if ("com.zoho.zsm" == "com.zoho.invoice") {
				binding?.bottomLayout?.visibility = View.GONE
			}
		} else {
			binding?.progressLayout?.progressBar?.visibility = View.GONE
			binding?.contentLayout?.visibility = View.VISIBLE
			if ("com.zoho.zsm" == "com.zoho.invoice") {
				binding?.bottomLayout?.visibility = View.VISIBLE
			}
		}
		// This literal comparison is always true in this build, so the FAB visibility is
		// re-evaluated after every progress change.
		if ("com.zoho.zsm" != "com.zoho.invoice") {
			handleFABVisibility()
		}
	}

	fun updateTimeZoneText() {
		binding?.basicDetails?.timeZoneValue?.text =
			mPresenter.timeZones?.find { it.id.equals(mPresenter.orgDetails?.timeZoneId, ignoreCase = true) }?.text ?: ""
	}

	override fun uploadAttachment(attachmentDetails: AttachmentDetails) {
		val filePath = attachmentDetails.fileLocalPath
		// Size is compared in whole megabytes
		if (File(filePath).length() / 1048576 <= 1.0f) {
			showProgressBar(true, false)

			val fieldParams = java.util.HashMap<String, Any>()
			val filePaths = java.util.ArrayList<String>()
			filePaths.add(filePath)
			fieldParams["docPath"] = filePaths
			fieldParams["keyToUploadDocument"] = "invoice_logo"
			// The logo goes as a single-path list under the upload key; the request code
			// identifies the logo upload.
			mPresenter.mAPIRequestController.sendPOSTRequest(138, "", "&formatneeded=true", dataHash = fieldParams)
		} else {
			Toast.makeText(mActivity, getString(R.string.max_logo_size), Toast.LENGTH_SHORT).show()
		}
	}

	override fun setEditable(editable: Boolean) {
		// The editable flag doubles as the logo-uploaded flag, and the logo layout is redrawn from
		// it.
		mPresenter.orgDetails?.isLogoUploaded = editable
		updateLogoLayout()
	}

	override fun onDatePicked(view: View?, date: String) {
		binding?.basicDetails?.dateValue?.text = date
	}
}
