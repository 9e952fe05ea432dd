/*
 * Drives a bottom sheet where the user picks a contact type, branch, status filter and date range,
 * then downloads or previews a contact's statement as a PDF. ContactStatementPresenter holds the
 * contact details, the key-to-label maps for the spinners and the fetched date templates, and the
 * fragment reads them while it builds and reads its views. onViewCreated fills the maps before any
 * spinner is built, then either requests the date templates or fills the date fields at once
 * through updateDateRange. downloadStatement turns the current view state into query parameters
 * and starts the file download.
 */
package statement

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import attachments2.AttachmentHelper
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.common.CustomHashMap
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.invoice.model.organization.metaparams.LocationDetails
import com.zoho.invoice.model.settings.datetemplate.DateTemplateList
import com.zoho.invoice.modules.contact.create.contact.PreviewClickListener
import com.zoho.invoice.modules.item.details.ItemDetailsClickListener
import com.zoho.invoice.modules.item.details.ItemDetailsDismissListener
import com.zoho.invoice.util.AttachmentUtil
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.LocationKeyHelper
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.ContactStatementBinding
import app.item.create.InfoBalloonClickListener
import adapters.ColoredSpinnerAdapter
import database.DatabaseAccessor
import java.util.ArrayList
import java.util.HashMap

class ContactStatementFragment : BaseBottomSheetFragment(), StatementView, DatePickerHelper.DatePickerCallback,
  AttachmentHelper.AttachmentCallback {

  /**
   * Set in onCreateView and cleared in onDestroyView, so every access uses a safe call and does
   * nothing once the view is gone.
   */
  var binding: ContactStatementBinding? = null

  lateinit var mPresenter: ContactStatementPresenter

  var fileActionHandler: AttachmentHelper? = null

  val contactTypeListener =
    object : AdapterView.OnItemSelectedListener {
      // Position 0 is the one downloadStatement treats as customer, so only that choice keeps the
      // status filter visible; with it hidden, downloadStatement sends no filter_by.
      override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        if (position == 0) {
          binding?.filterByLayout?.visibility = View.VISIBLE
        } else {
          binding?.filterByLayout?.visibility = View.GONE
        }
      }

      override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

  val dateRangeListener =
    object : AdapterView.OnItemSelectedListener {
      // Every selection recomputes the dates, but updateDateRange leaves the fields alone for the
      // custom entry, so dates the user picked are kept.
      override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
        updateDateRange()
      }

      override fun onNothingSelected(adapterView: AdapterView<*>?) {}
    }

  override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
    mActivity.handleNetworkError(errorCode, errorMessage)
  }

  override fun onFileActionRequested(matchId: String?, fileUri: String, action: String) {
    // Only the literal action "preview" asks for a preview; any other action string is passed as
    // false. Nothing happens while fileActionHandler is null.
    fileActionHandler?.handleFileAction(matchId, fileUri, action == "preview")
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
    super.onActivityResult(requestCode, resultCode, intent)
    // Request code 40 goes to the storage-access path and 41 to the picked-attachment path; any
    // other code is only passed to super.
    if (requestCode == 40) {
      fileActionHandler?.onStorageAccessGranted()
    } else if (requestCode == 41) {
      fileActionHandler?.onAttachmentPicked()
    }
  }

  override val shouldApplyBottomSheetInsetsInRoot: Boolean
    get() = false

  override fun onCreateView(
    layoutInflater: LayoutInflater,
    viewGroup: ViewGroup?,
    bundle: Bundle?
  ): View? {
    val contactStatementBinding = ContactStatementBinding.inflate(layoutInflater, viewGroup, false)
    binding = contactStatementBinding
    return contactStatementBinding.root
  }

  override fun onViewCreated(view: View, bundle: Bundle?) {
    super.onViewCreated(view, bundle)
    // The presenter must be built and attached before the maps are set, because later steps read
    // contactType, isLinkedWithContact and the shared preferences through it.
    val arguments: Bundle? = arguments
    val zIApiController = ZIApiController(
      mActivity.applicationContext
    )
    val sharedPreferences: SharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    val databaseAccessor = DatabaseAccessor(mActivity.applicationContext)
    mPresenter = ContactStatementPresenter(arguments, zIApiController, sharedPreferences, databaseAccessor)
    mPresenter.attachView(this)
    val customHashMap = CustomHashMap<String, String>()
    customHashMap.put(
      "today",
      mActivity.getString(R.string.zohoinvoice_android_timesheet_list_toDay)
    )
    customHashMap.put(
      "thisWeek",
      mActivity.getString(R.string.zohoinvoice_android_timesheet_list_thisWeek)
    )
    customHashMap.put(
      "thisMonth",
      mActivity.getString(R.string.zohoinvoice_android_timesheet_list_thisMonth)
    )
    customHashMap.put(
      "thisQuater",
      mActivity.getString(R.string.zb_common_thisquarter)
    )
    customHashMap.put("thisYear", mActivity.getString(R.string.zb_common_thisyear))
    customHashMap.put("yesterday", mActivity.getString(R.string.zb_common_yesterday))
    customHashMap.put(
      "previousWeek",
      mActivity.getString(R.string.zb_common_previousweek)
    )
    customHashMap.put(
      "previousMonth",
      mActivity.getString(R.string.zb_common_previousmonth)
    )
    customHashMap.put(
      "previousQuater",
      mActivity.getString(R.string.zb_common_previousquarter)
    )
    customHashMap.put(
      "previousYear",
      mActivity.getString(R.string.zb_common_previousyear)
    )
    customHashMap.put("customDate", mActivity.getString(R.string.zb_common_custom))
    // The date spinner shows the map's values, and positions and selections are turned back into
    // keys through getKeyPosition and getKey, so each label here needs to be distinct for the
    // reverse lookup to find one key.
    mPresenter.dateRangeMap = customHashMap
    val customHashMap1 = CustomHashMap<String, String>()
    customHashMap1.put("Status.All", mActivity.getString(R.string.zb_all))
    customHashMap1.put(
      "Status.Outstanding",
      mActivity.getString(R.string.statement_outstanding_filter)
    )
    mPresenter.filterByMap = customHashMap1
    binding?.titleLayout?.titleText?.setText(getString(R.string.statement))
    binding?.fromDateLayout?.labelText?.setText(getString(R.string.zb_common_daterange_From))
    binding?.toDateLayout?.labelText?.setText(getString(R.string.zohoinvoice_android_invoice_email_to))
    // The contact type chooser appears only when the contact can be both types or is linked to
    // another contact; otherwise downloadStatement derives the type from contactType alone.
    if (mPresenter.contactType == "both" || mPresenter.isLinkedWithContact) {
      binding?.contactTypeSpinner?.adapter = ColoredSpinnerAdapter(
        mActivity,
        resources.getStringArray(R.array.statement_type),
        false
      )
      binding?.contactTypeSpinner?.onItemSelectedListener = contactTypeListener
      binding?.contactTypeLayout?.visibility = View.VISIBLE
    } else {
      binding?.contactTypeLayout?.visibility = View.GONE
    }
    if (PreferenceUtil.isMultiLocationEnabled(mPresenter.mSharedPreference)) {
      val locationDetails: ArrayList<LocationDetails>? = mPresenter
        .getLocationDetails()
      if (locationDetails != null && locationDetails.size > 0) {
        binding?.branchesLayout?.visibility = View.VISIBLE
        // Slot 0 holds the "all branches" entry and the locations fill slots 1..n, so two
        // locations give an array of three.
        val strArr = Array(locationDetails.size + 1) { "" }
        // The location flag is cached on first use
        if (LocationKeyHelper.locationEnabled == null) {
          LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil.appContext)
        }
        strArr[0] = mActivity.getString(
          R.string.zb_android_all_branches,
          if (LocationKeyHelper.locationEnabled ?: false) mActivity.getString(
            R.string.zohoinvoice_locations_plural
          ) else mActivity
            .getString(R.string.zohoinvoice_bank_branches_plural)
        )
        val iterator = locationDetails.iterator()
        var index = 0
        while (iterator.hasNext()) {
          // The index is incremented before the write, so the first location lands in slot 1 and
          // slot 0 keeps the "all" label.
          index++
          strArr[index] = iterator.next().getLocation_name()
        }
        binding?.branchesSpinner?.adapter = ColoredSpinnerAdapter(
          mActivity,
          strArr,
          false
        )
        binding?.branchesSpinner?.setSelection(0)
        binding?.let {
          // Uses the same cached flag as above, so both labels use the same plural or singular
          // wording.
          if (LocationKeyHelper.locationEnabled == null) {
            LocationKeyHelper.locationEnabled = com.stripe.android.LocationCheck.isLocationEnabled(InvoiceUtil.appContext)
          }
          it.locationLabel.setText(
            if (LocationKeyHelper.locationEnabled ?: false) mActivity.getString(
              R.string.zohoinvoice_location
            ) else mActivity
              .getString(R.string.zohoinvoice_bank_branch)
          )
        }
      }
    }
    // The status filter is built for customers, for contacts of both types and for linked
    // contacts; vendor-only contacts never get it.
    if (mPresenter.contactType == "customer" || mPresenter.contactType == "both" ||
      mPresenter.isLinkedWithContact
    ) {
      binding?.filterBySpinner?.adapter = ColoredSpinnerAdapter(
        mActivity,
        ArrayList(mPresenter.filterByMap.values),
        false
      )
      binding?.filterByLayout?.visibility = View.VISIBLE
    } else {
      binding?.filterByLayout?.visibility = View.GONE
    }
    binding?.dateRangeSpinner?.adapter = ColoredSpinnerAdapter(
      mActivity,
      ArrayList(mPresenter.dateRangeMap.values),
      false
    )
    binding?.dateRangeSpinner?.onItemSelectedListener = dateRangeListener
    // Starts on this month by default; if the key is missing the spinner keeps its first entry.
    val keyPosition: Int = mPresenter.dateRangeMap.getKeyPosition("thisMonth")
    if (keyPosition != -1) {
      binding?.dateRangeSpinner?.setSelection(keyPosition)
    }
    if (mPresenter.isLinkedWithContact) {
      if (mPresenter.contactType == "vendor") {
        // For a linked vendor, position 1 preselects the non-customer type, so the statement
        // matches the contact the sheet was opened for.
        binding?.contactTypeSpinner?.setSelection(1)
      }
    }
    binding?.fromDateLayout?.dateField?.setOnClickListener(InfoBalloonClickListener(1, this))
    binding?.toDateLayout?.dateField?.setOnClickListener(ItemDetailsClickListener(2, this))
    binding?.titleLayout?.closeButton?.setOnClickListener(ItemDetailsDismissListener(1, this))
    binding?.preview?.setOnClickListener(PreviewClickListener(2, this))
    binding?.download?.setOnClickListener(StatementClickListener(this))
    // After recreation the saved templates and action are restored, so the templates are fetched
    // again only when none were saved; a missing action falls back to "download".
    if (bundle != null) {
      mPresenter.dateTemplates = bundle.getSerializable("dateTemplates") as? DateTemplateList
      mPresenter.action = bundle.getString("action") ?: "download"
    }
    if (mPresenter.dateTemplates == null) {
      // With no templates the date fields cannot be filled yet, so the progress bar covers the
      // form and updateDateRange is skipped here.
      ApiRequestHelper.sendGetRequest(
        mPresenter.mAPIRequestController,
        177,
        null,
        null,
        null,
        null,
        null,
        null,
        null,
        0
      )
      mPresenter.mView?.showProgressBar(true)
      return
    }
    updateDateRange()
  }

  /**
   * Maps the selected range key to a start and end date from the presenter's templates and writes
   * them into the date fields in the user's date format.
   */
  override fun updateDateRange() {
    val pairs: Pair<String?, String?>
    val dateTemplate: DateTemplateList? = mPresenter.dateTemplates
    // Null when the spinner has no selection or the label has no key; then the else branch below
    // gives blank dates and the fields are left unchanged.
    val key = mPresenter.dateRangeMap.getKey(binding?.dateRangeSpinner?.selectedItem as? String)
    if (!key.equals("customDate")) {
      val localDateFormat: String = PreferenceUtil.getDateFormat(
        mPresenter.mSharedPreference
      )
      // Each key reads its own pair from the templates; for example "thisMonth" takes
      // getThisMonthStart and getThisMonthEnd, which are converted to the format from the shared
      // preferences.
      when (key) {
        "thisWeek" -> pairs =
          Pair(dateTemplate?.getThisWeekStart(), dateTemplate?.getThisWeekEnd())
        "previousWeek" -> pairs = Pair(
          dateTemplate?.getPreviousWeekStart(),
          dateTemplate?.getPreviousWeekEnd()
        )
        "thisMonth" -> pairs =
          Pair(dateTemplate?.getThisMonthStart(), dateTemplate?.getThisMonthEnd())
        "previousMonth" -> pairs = Pair(
          dateTemplate?.getPreviousMonthStart(),
          dateTemplate?.getPreviousMonthEnd()
        )
        "thisQuater" -> pairs =
          Pair(dateTemplate?.getThisQuarterStart(), dateTemplate?.getThisQuarterEnd())
        "previousQuater" -> pairs = Pair(
          dateTemplate?.getPreviousQuarterStart(),
          dateTemplate?.getPreviousQuarterEnd()
        )
        "thisYear" -> pairs =
          Pair(dateTemplate?.getThisYearStart(), dateTemplate?.getThisYearEnd())
        "previousYear" -> pairs = Pair(
          dateTemplate?.getPreviousYearStart(),
          dateTemplate?.getPreviousYearEnd()
        )
        "yesterday" -> pairs =
          Pair(dateTemplate?.getPreviousDayStart(), dateTemplate?.getPreviousDayEnd())
        "today" -> pairs = Pair(dateTemplate?.getTodayStart(), dateTemplate?.getTodayEnd())
        else -> pairs = Pair("", "")
      }
      val startDate: String? = pairs.first
      val endDate: String? = pairs.second
      // If either date is null (for example when no templates are loaded) or blank, both fields
      // keep their previous text, so they are never half-updated.
      if (startDate != null &&
        !startDate.isBlank() &&
        endDate != null &&
        !endDate.isBlank()
      ) {
        binding?.fromDateLayout?.dateValue?.text = InvoiceDateUtil.convertDateFormat(
          startDate,
          localDateFormat
        )
        binding?.toDateLayout?.dateValue?.text = InvoiceDateUtil.convertDateFormat(
          endDate,
          localDateFormat
        )
      }
    }
  }

  /**
   * The form and the progress indicator are shown one at a time, never together.
   */
  override fun showProgressBar(isVisible: Boolean) {
    if (isVisible) {
      binding?.progressBar?.rootLayout?.visibility = View.VISIBLE
      binding?.contactStatementViews?.visibility = View.GONE
    } else {
      binding?.progressBar?.rootLayout?.visibility = View.GONE
      binding?.contactStatementViews?.visibility = View.VISIBLE
    }
  }

  /**
   * Callback for both date fields; the view passed in identifies which field was picked.
   */
  override fun onDatePicked(
    view: View?,
    date: String
  ) {
    val tv = if (view is TextView) view else null
    tv?.text = date
    if (view == binding?.fromDateLayout?.dateValue) {
      val toDate: String = binding?.toDateLayout?.dateValue?.text?.toString() ?: ""
      // Keep the end date from falling before the newly picked start date
      if (!InvoiceDateUtil.isFirstDateBefore(
          PreferenceUtil.getDateFormat(mPresenter.mSharedPreference),
          date,
          toDate
        )
      ) {
        binding?.toDateLayout?.dateValue?.text = date
      }
    }
    // Any manual pick switches the range spinner to the custom entry, so a later updateDateRange
    // does not replace the picked dates with a preset.
    val keyPosition: Int = mPresenter.dateRangeMap.getKeyPosition("customDate")
    if (keyPosition != -1) {
      binding?.dateRangeSpinner?.setSelection(keyPosition)
    }
  }

  /**
   * Only the templates and action are saved; the spinners and date fields are rebuilt from them in
   * onViewCreated.
   */
  override fun onSaveInstanceState(bundle: Bundle) {
    super.onSaveInstanceState(bundle)
    bundle.putSerializable("dateTemplates", mPresenter.dateTemplates)
    bundle.putString("action", mPresenter.action)
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    // Handled before super so the storage-access path runs for request code 40 whatever the base
    // class does.
    if (requestCode == 40) {
      fileActionHandler?.onStorageAccessGranted()
    }
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // The binding is cleared first so calls made during detach find no view to touch.
    binding = null
    mPresenter.detachView()
  }

  /**
   * Builds the request from the current view state and starts the statement download, covering the
   * form with the progress bar while it runs.
   */
  override fun downloadStatement(entity: String) {
    var isCustomer = false
    // Without a type chooser the type comes from contactType; with one, position 0 means customer.
    isCustomer = if (mPresenter.contactType != "both" && !mPresenter.isLinkedWithContact) {
      mPresenter.contactType == "customer"
    } else {
      binding?.contactTypeSpinner?.selectedItemPosition == 0
    }
    var locationId: String? = null
    // A branch is sent only when the branch chooser is shown and a real branch is picked: position
    // p maps to location p-1, and position 0 ("all") sends no location_id.
    if (binding?.branchesLayout?.visibility == View.VISIBLE) {
      val position: Int = binding?.branchesSpinner?.selectedItemPosition ?: 0
      if (position > 0) {
        val locationDetails: LocationDetails? = mPresenter.getLocationDetails()
          ?.get(position - 1)
        locationId = locationDetails?.getLocation_id()
      }
    }
    val fromDate: String = binding?.fromDateLayout?.dateValue?.text?.toString() ?: ""
    // The dates shown in the user's format are converted back to the standard format before being
    // placed in the query.
    val startDate: String = InvoiceDateUtil.toStandardDate(
      fromDate,
      PreferenceUtil.getDateFormat(mPresenter.mSharedPreference)
    )
    val toDate: String = binding?.toDateLayout?.dateValue?.text?.toString() ?: ""
    val endDate: String = InvoiceDateUtil.toStandardDate(
      toDate,
      PreferenceUtil.getDateFormat(mPresenter.mSharedPreference)
    )
    var filterBy = ""
    if (binding?.filterByLayout?.visibility == View.VISIBLE) {
      // Falls back to "Status.All" when the selected label has no key; a hidden filter leaves
      // filterBy empty, so no filter_by parameter is added.
      filterBy = mPresenter.filterByMap.getKey(binding?.filterBySpinner?.selectedItem as? String)
        ?: "Status.All"
    }
    val type = if (isCustomer) "customers" else "vendors"
    val dataMap = HashMap<String, Any?>()
    dataMap["action"] = mPresenter.action
    dataMap["isCustomer"] = isCustomer
    dataMap["folderName"] = AttachmentUtil.getFolderName(
      type,
      30,
      null,
      false
    )
    val mobiQuery = StringBuilder()
    mobiQuery.append("&accept=pdf")
    mobiQuery.append("&from_date=")
    mobiQuery.append(startDate)
    mobiQuery.append("&to_date=")
    mobiQuery.append(endDate)
    if (StringUtils.isNotEmpty(filterBy)) {
      mobiQuery.append("&filter_by=")
      mobiQuery.append(filterBy)
    }
    if (StringUtils.isNotEmpty(locationId)) {
      mobiQuery.append("&location_id=")
      mobiQuery.append(locationId)
    }
    // A linked contact's statement of the other type is fetched through the associated contact
    var contactId: String? = mPresenter.contactId
    // A linked customer asking for a vendor statement, or a linked vendor asking for a customer
    // statement, uses associatedContactId instead.
    if (mPresenter.isLinkedWithContact) {
      if (mPresenter.contactType == "customer" && !isCustomer) {
        contactId = mPresenter.associatedContactId
      } else if (mPresenter.contactType == "vendor" && isCustomer) {
        contactId = mPresenter.associatedContactId
      }
    }

    // The saved file name uses contactId even when the request goes to the associated contact; a
    // null contact id is sent as an empty string.
    ApiRequestHelper.downloadFile(
      mPresenter.mAPIRequestController,
      381,
      contactId ?: "",
      ".pdf",
      "",
      "statement_" + mPresenter.contactId + ".pdf",
      dataHash = dataMap,
      module = if (isCustomer) "customers" else "vendors",
      additionalParams = mobiQuery.toString())
    mPresenter.mView?.showProgressBar(true)
  }
}
