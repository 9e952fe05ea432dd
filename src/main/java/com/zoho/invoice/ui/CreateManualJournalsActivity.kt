/*
 * Creates, edits or clones one manual journal entry on a single form. Journal data lives in the
 * shared `journalDetailsHolder`. It comes from the saved state, from the launching intent, or from
 * a background-service request whose reply arrives in `onReceiveResult`. `populateForm` then fills
 * the views from it. Debit and credit lines are added or edited in `AddCreditDebitActivity`, and
 * each change flows back through `onActivityResult` into the line list, the rendered rows, the
 * totals and the tax rows. Saving validates the form, writes the fields back into the holder and
 * posts it with `apiClient`; `notifySuccessResponse` then closes the screen or opens the saved
 * journal. Attachments are shown by a `MultipleAttachmentFragment` inside an overlay that this
 * activity opens, closes and keeps in step with the holder's document list.
 */
package com.zoho.invoice.ui

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.DatePicker
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.loader.content.CursorLoader
import app.common.ItemSelectionListener
import app.common.MultipleAttachmentFragment
import com.android.volley.Request
import com.yalantis.ucrop.UCrop
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.books.clientapi.manual_journals.ManualJournalsSettings
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.FileUtils
import com.zoho.finance.util.PermissionUtil
import com.zoho.finance.util.Version
import com.zoho.finance.views.RobotoRegularCheckBox
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.common.ResponseStatus
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.handler.dialog.TransactionNumberDialog
import com.zoho.invoice.model.common.ExchangeRate
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.provider.InvoiceContract
import com.zoho.invoice.service.ZInvoiceService
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.AttachmentHelper
import com.zoho.invoice.util.DetachableResultReceiver
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.invoice.util.AlertDialogFactory
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.modules.transactions.common.details.DialogClickAdapter
import com.zoho.invoice.modules.common.list.AutoNumberDialogClickListener
import com.zoho.invoice.modules.common.list.ListClickListener3
import com.zoho.invoice.modules.common.list.FilterSheetAndEWayBillClickListener
import com.zoho.invoice.modules.common.list.PeriodEndInfoClickListener
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseMenuClickListener
import com.zoho.invoice.modules.settings.organizationProfile.ClickDispatcher
import com.zoho.zsm.R
import app.navigation.ModuleNavigator
import util.FeatureAccess
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import java.util.Locale
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

/**
 * Every view field is nullable, is looked up in `onCreate` and is later read with `!!`, so
 * `onCreate` must run before any other method here. `journalDetailsHolder` must be non-null before
 * `populateForm`, the line-item methods or the attachment methods run. The class acts as the API
 * listener for `apiClient`, as the callback of the service result receiver and as the fragment's
 * attachment listener, so replies from all three land back in this class.
 */
class CreateManualJournalsActivity : BaseActivity(), ItemSelectionListener, ApiResponseListener, TransactionNumberDialog.NumberingCallback {
    /**
     * Delete confirmation handler. It reuses the shared `serviceIntent`, switching its entity to
     * 360 and naming the current journal, then shows progress and starts the service. The reply
     * comes back to `onReceiveResult`, where a bundle with no settings, rate or status key records
     * an event and finishes the screen.
     */
    val deleteJournalListener = DialogInterface.OnClickListener { _, _ ->
        serviceIntent!!.putExtra("entity", 360)
        serviceIntent!!.putExtra("entity_id", journalDetailsHolder!!.journal_id)
        showAndCloseProgressDialogBox(true)
        startService(serviceIntent)
    }
    /**
     * Attached to the OK dialog that `onReceiveResult` shows for a service response status.
     */
    val dialogDismissListener = ManualJournalDismissListener(this)
    /**
     * Watches the UK VAT-return switch that `onCreate` wires up; `isVatChecked` mirrors its state.
     */
    val vatCheckedListener = VatCheckedListener(this)
    val refreshListener: DialogClickAdapter = DialogClickAdapter(this,  1)
    /**
     * Passed to the journal-type info dialog in `onInfoTap`; it only dismisses that dialog.
     */
    val infoDialogListener = InfoDialogListener()
    /**
     * Runs when the user confirms the date picker. It stores the picked date (month is 0-based, as
     * the picker gives it) and re-renders the date label with the user's date format. When the
     * exchange-rate row is showing, it also asks the service for the rate of the selected currency
     * on the new date.
     */
    val dateSetListener: DatePickerDialog.OnDateSetListener = object : DatePickerDialog.OnDateSetListener {
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            selectedDay = dayOfMonth
            selectedMonth = month
            selectedYear = year
            journalDate!!.text = InvoiceUtil.formatDate(dateFormatPattern, year, month, dayOfMonth)
            if (exchangeRateLabel!!.visibility == View.VISIBLE) {
                serviceIntent!!.putExtra("entity", 147)
                // The month is shifted by one because the picker's months start at 0: month index
                // 2 with day 5 goes out as year-3-5. No zero-padding is added here, unlike
                // `saveJournal`.
                serviceIntent!!.putExtra("fromDate", InvoiceDateUtil.formatApiDate("$selectedYear-${selectedMonth + 1}-$selectedDay"))
                // The spinner position is used as an index into `currencies`. This works because
                // `populateForm` builds the spinner adapter from that list in the same order.
                serviceIntent!!.putExtra("currencyID", currencies!![currencySpinner!!.selectedItemPosition].currency_id)
                showAndCloseProgressDialogBox(true)
                startService(serviceIntent)
            }
        }
    }
    val numberModeListener: AutoNumberDialogClickListener = AutoNumberDialogClickListener(this, 3)
    val reportingHelpListener: ListClickListener3 = ListClickListener3(this,  1)
    val periodEndInfoListener: PeriodEndInfoClickListener = PeriodEndInfoClickListener(this, 3)
    /**
     * Set in `onCreate` to a US-locale number format whose pattern follows the organisation's
     * price precision. All displayed amounts first pass through it.
     */
    var amountFormat: DecimalFormat? = null
    var apiClient: ZIApiController? = null
    /**
     * Set by `onPreviewAttachment` and `onDownloadAttachment` to one of "preview",
     * "preview_document", "download" or "download_document". `downloadAttachment` uses it to
     * choose the folder and the request code, and `openAttachmentFile` uses it to choose preview
     * versus open.
     */
    var attachmentAction: String = ""
    var attachmentFragment: MultipleAttachmentFragment? = null
    var attachmentLayout: View? = null
    var attachmentOverlay: View? = null
    /**
     * Index into `journalDetailsHolder.documents` of the attachment being previewed or downloaded;
     * `downloadAttachment` reads it.
     */
    var attachmentPosition: Int = 0
    /**
     * Organisation base currency code, read in `onCreate`. It picks the default spinner entry and
     * decides whether the exchange-rate row is shown.
     */
    var baseCurrencyCode: String = ""
    var cashOnlyButton: RadioButton? = null
    var clonedTransactionId: String? = null
    var countryVersion: Version? = null
    var creditDebitContainer: LinearLayout? = null
    /**
     * Currencies for the current company in spinner order. It is rebuilt from the content provider
     * in `populateForm`, or restored from the holder after recreation.
     */
    var currencies: ArrayList<Currency>? = null
    var currencyCode: String? = null
    /**
     * Currency codes kept parallel to `currencies`, so a code's index is also its spinner
     * position.
     */
    var currencyCodes: ArrayList<String> = ArrayList()
    /**
     * Currency id sent with the journal and passed to the line-item editor. It starts as the base
     * currency and follows the journal's own currency when one is set.
     */
    var currencyId: String? = null
    var currencySpinner: Spinner? = null
    /**
     * Date pattern from the service preferences, used for every displayed date; it defaults to
     * MM/dd/yyyy.
     */
    var dateFormatPattern: String = ""
    var datePickerDialog: DatePickerDialog? = null
    val emptyText: String = ""
    /**
     * Id of the journal to edit, from the "id" or "entity_id" intent extra. When it is empty, the
     * screen is in add mode unless cloning.
     */
    var entityId: String? = null
    var exchangeRateInput: EditText? = null
    var exchangeRateLabel: LinearLayout? = null
    var fiscalYearLayout: LinearLayout? = null
    var fiscalYearSpinner: Spinner? = null
    /**
     * True for new and cloned journals, false when editing an existing one. It decides whether the
     * numbering choice is saved to the server, whether the period-end checkbox is editable and how
     * a successful save ends.
     */
    var isAddMode: Boolean = true
    /**
     * When false, the journal number field is editable and the save request asks the server to
     * skip automatic numbering.
     */
    var isAutoNumbering = true
    var isClone: Boolean = false
    var isCustomNumber: Boolean = false
    /**
     * Once true, the render, total and tax methods stop re-deriving `isDebit` and prices from the
     * server fields `debitOrCredit` and `rate_formatted`. Prices the user edited locally are
     * therefore kept. It is true in add mode and becomes true in edit mode on the first add or
     * edit of a line.
     */
    var isNewItemMode: Boolean = false
    var isTaxRegistered: Boolean = false
    /**
     * True when the UK switch is on. `saveJournal` stores the inverse as `include_in_vat_return`,
     * so "on" means the journal is left out of the VAT return.
     */
    var isVatChecked: Boolean = false
    var journalContent: LinearLayout? = null
    var journalDate: TextView? = null
    var journalDateLayout: LinearLayout? = null
    /**
     * The journal being built. Form fields, line items, documents and numbering are all read from
     * and written into it, and it is saved in the instance state.
     */
    var journalDetailsHolder: Details? = null
    var journalNumberInput: EditText? = null
    var journalNumberLayout: LinearLayout? = null
    var journalNumberModeButton: ImageButton? = null
    var journalSettings: ManualJournalsSettings? = null
    /**
     * `newNumberPrefix`/`newNumberSuffix` hold a manually chosen number, while
     * `numberPrefix`/`numberSuffix` below hold the automatic series. `onNumberingChosen` shows
     * whichever pair matches the chosen mode.
     */
    var newNumberPrefix: String? = ""
    var newNumberSuffix: String? = ""
    var notesInput: EditText? = null
    var numberPrefix: String? = ""
    var numberSuffix: String? = ""
    /**
     * The property setter would compile to `setOverlayVisible(boolean)`, the same JVM signature as
     * the method of that name. Renaming the setter keeps both members.
     */
    @set:JvmName("overlayVisibleValue")
    var overlayVisible: Boolean = false
    var periodEndCheckBox: RobotoRegularCheckBox? = null
    var periodEndInfoIcon: ImageView? = null
    var periodEndLayout: LinearLayout? = null

    var progressBar: ProgressBar? = null
    var reportingMethodGroup: RadioGroup? = null
    /** The reporting method button last accepted by [ReportingMethodCheckListener] (-1: none yet). */
    var lastCheckedId: Int = -1
    var reportingMethodHelpIcon: ImageView? = null
    var accrualAndCashButton: RadioButton? = null
    var accrualOnlyButton: RadioButton? = null
    var referenceNumberInput: EditText? = null
    /**
     * A single intent to the background service, reused for every request. Extras such as
     * "entity_id" stay set between requests, and only "entity" and the keys a request sets are
     * overwritten.
     */
    var serviceIntent: Intent? = null
    var source: String? = null
    var taxList = ArrayList<Tax>()
    var taxRowView: LinearLayout? = null
    var taxViewLayout: LinearLayout? = null
    var totalLabel: TextView? = null
    var vatCheckbox: SwitchCompat? = null
    var vatReturnCheckbox: LinearLayout? = null
    var subtotalCredit: TextView? = null
    var subtotalDebit: TextView? = null
    var totalCredit: TextView? = null
    var totalDebit: TextView? = null

    /**
     * The selected journal date. The month is 0-based like `Calendar` and the picker, and
     * `saveJournal` adds 1 when building the API date.
     */
    var selectedYear: Int = 0
    var selectedMonth: Int = 0
    var selectedDay: Int = 0
    /**
     * Always renders exactly two decimals with a '.' separator and no grouping, whatever the
     * device locale. Tax rows can then parse their own text back into `BigDecimal`.
     */
    val zeroFormat: DecimalFormat = DecimalFormat("0.00", DecimalFormatSymbols(Locale.US))
    var journalActionBar: ActionBar? = null
    var appResources: Resources? = null
    /**
     * Scratch list reused by `updateTaxRows` for the taxes of one line item; it is cleared at the
     * start of each item.
     */
    val taxes: ArrayList<Tax> = ArrayList()
    var selectedIndex: Int = -1

    /**
     * The keyboard is hidden first so it does not stay over the attachment overlay once that
     * opens.
     */
    fun openAttachments() {
        hideKeyboard()
        setOverlayVisible(true)
    }

    /**
     * Callback from the numbering dialog. A manual choice is kept in the `newNumber*` pair and
     * leaves automatic numbering off. An automatic choice replaces the series in `number*`, and in
     * add mode it is also sent as a PUT to the manual-journals path with request id 50. In both
     * cases the holder gets the prefix and number, and the field shows them joined, so prefix
     * "MJ-" with number "0005" displays "MJ-0005".
     */
    override fun onNumberingChosen(prefix: String, number: String, isAutomaticable: Boolean, isManuallable: Boolean) {
        if (isManuallable) {
            isCustomNumber = true
            isAutoNumbering = false
            newNumberPrefix = prefix
            newNumberSuffix = number
            journalDetailsHolder!!.journal_number_prefix = prefix
            journalDetailsHolder!!.journal_number_suffix = number
        } else {
            isCustomNumber = false
            isAutoNumbering = isAutomaticable
            numberPrefix = prefix
            numberSuffix = number
            journalDetailsHolder!!.journal_number_prefix = prefix
            journalDetailsHolder!!.journal_number_suffix = number

            // Only new journals push the chosen series to the server. `notifySuccessResponse` has
            // no branch for id 50, so its reply only closes the progress dialog.
            if (isAddMode) {
                val jsonObject = JSONObject()
                jsonObject.put("prefix_string", prefix)
                jsonObject.put("next_number", number)
                if ("".isNotBlank()) {
                    jsonObject.put("location_id", "")
                }
                val requestParams = HashMap<String, Any>()
                requestParams["json"] = jsonObject.toString()
                requestParams["entity"] = "manual_journals"
                apiClient!!.sendPUTRequest(50, "", "", "", Request.Priority.NORMAL, APIUtil.getApiPathForModule("manual_journals"), requestParams, "", 0)
            }
        }
        // The pair shown matches the chosen mode, and a null part is shown as empty text.
        val prefixFromNumberingStyle = if (isManuallable) newNumberPrefix else numberPrefix
        val suffixFromNumberingStyle = if (isManuallable) newNumberSuffix else numberSuffix
        journalNumberInput!!.setText((prefixFromNumberingStyle ?: "") + (suffixFromNumberingStyle ?: ""))
        // The number can be typed only when automatic numbering is off.
        journalNumberInput!!.isEnabled = !isAutoNumbering
    }

    /**
     * An attachment with no local file is downloaded first; `downloadAttachment` reads the
     * position and action stored here. The action is "preview_document" only when the file is
     * neither local nor attached to a saved journal. A local file is copied into the temporary
     * folder and previewed from there.
     */
    override fun onPreviewAttachment(attachment: AttachmentDetails, position: Int) {
        this.attachmentPosition = position
        this.attachmentAction = if (attachment.fileLocalPath == null && this.journalDetailsHolder!!.journal_id == null) "preview_document" else "preview"
        if (TextUtils.isEmpty(attachment.fileLocalPath)) {
            downloadAttachment()
            return
        }
        val filePair = FileUtils.copyToFolder("Temporary Data", attachment.documentName, this, null, Uri.parse(attachment.uri), false)
        // Nothing opens if the copy returns no path or no URI. The second element is passed as the
        // path and the first as the URI string.
        if (filePair.first != null && filePair.second != null) {
            openAttachmentFile(filePair.second, filePair.first.toString())
        }
    }

    fun onVisibilityChanged(hide: Boolean) {
    }

    /**
     * Swaps the document at `pos` for the replacement. A position past the end of the list is
     * ignored.
     */
    override fun onAttachmentReplaced(attachment: AttachmentDetails, pos: Int) {
        if (journalDetailsHolder!!.documents.size > pos) {
            journalDetailsHolder!!.documents.removeAt(pos)
            journalDetailsHolder!!.documents.add(pos, attachment)
        }
    }

    /**
     * Starts a UCrop crop from `path` into the `source` URI, using the app's crop options.
     * `onActivityResult` hands the cropped output back to the fragment for request codes 99, 100
     * and 101.
     */
    override fun cropImage(path: String, source: Uri, actionCode: Int) {
        val uCrop = UCrop.of(Uri.parse(path), source)
        uCrop.withOptions(InvoiceUtil.getCropOptions(this)).start(this, actionCode)
    }

    /**
     * Draws one line item as a labelled debit or credit row with its account and amount, formatted
     * by `amountFormat`. The price string for the item's side must parse as a `BigDecimal`. The
     * row gets id `index + 1`, so ids are 1-based: index 2 becomes id 3. `onAddItemClick` and
     * `onRemoveItemClick` turn the id back into a list index by subtracting 1.
     */
    fun addCreditDebitRow(index: Int, lineItem: LineItem) {
        var view: View?
        val isDebit = lineItem.isDebit
        view = layoutInflater.inflate(R.layout.edit_credit_debit, null) as LinearLayout?
        val creditOrDebit = view!!.findViewById<TextView>(R.id.credit_debit)
        val accountName = view.findViewById<TextView>(R.id.account_name)
        val lineItemAmount = view.findViewById<TextView>(R.id.item_total_amount)
        if (isDebit) {
            creditOrDebit.setText(R.string.zohoinvoice_android_manualjournals_debit)
            lineItemAmount.text = amountFormat!!.format(BigDecimal(lineItem.debitPrice))
        } else {
            creditOrDebit.setText(R.string.zohoinvoice_android_manualjournals_credit)
            lineItemAmount.text = amountFormat!!.format(BigDecimal(lineItem.creditPrice))
        }
        accountName.text = lineItem.account_name
        view.id = index + 1
        try {
            // Any row already holding this id is removed first, so re-adding an edited line
            // replaces its old row in place. Inserting at an index past the child count throws and
            // shows a toast instead of crashing.
            creditDebitContainer!!.removeView(creditDebitContainer!!.findViewById(index + 1))
            creditDebitContainer!!.addView(view, index)
        } catch (e: Exception) {
            Toast.makeText(applicationContext, R.string.zohoinvoice_android_manualjournals_journalentryerrormessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Adds or updates the tax summary row at position `view` for one line item. The tax is price ×
     * percentage / 100 on the item's own side; for example, debit 200 at "5" gives 10. When `add`
     * is true, the amounts already shown in the row tagged `view` are parsed and this item's tax
     * is added to them. Dividing by 100 always gives a terminating decimal, so the exact
     * `BigDecimal.divide` cannot throw here.
     */
    fun addTaxRow(lineItem: LineItem, taxName: String?, taxPercentage: String, view: Int, add: Boolean) {
        val isDebit = lineItem.isDebit
        taxRowView = layoutInflater.inflate(R.layout.journal_taxview, null) as LinearLayout
        val name = taxRowView!!.findViewById<TextView>(R.id.tax_name)
        val taxesDebit = taxRowView!!.findViewById<TextView>(R.id.tax_debit)
        val taxesCredit = taxRowView!!.findViewById<TextView>(R.id.tax_credit)
        var taxTotalDebit = BigDecimal.ZERO
        var taxTotalCredit = BigDecimal.ZERO
        if (!add) {
            if (isDebit) {
                taxTotalDebit = BigDecimal(lineItem.debitPrice)
                    .multiply(BigDecimal(taxPercentage).divide(BigDecimal(100)))
            } else {
                taxTotalCredit = BigDecimal(lineItem.creditPrice)
                    .multiply(BigDecimal(taxPercentage).divide(BigDecimal(100)))
            }
        } else {
            // Accumulate onto the row already shown for this tax
            val existingDebitRow = taxViewLayout!!.findViewWithTag<View>(view).findViewById<TextView>(R.id.tax_debit)
            // The existing text can be parsed because both tax fields are always written with
            // `zeroFormat`, as in "10.00".
            taxTotalDebit = BigDecimal(existingDebitRow.text.toString())
            val existingCreditRow = taxViewLayout!!.findViewWithTag<View>(view).findViewById<TextView>(R.id.tax_credit)
            taxTotalCredit = BigDecimal(existingCreditRow.text.toString())
            if (isDebit) {
                taxTotalDebit = taxTotalDebit.add(BigDecimal(lineItem.debitPrice)
                    .multiply(BigDecimal(taxPercentage).divide(BigDecimal(100))))
            } else {
                taxTotalCredit = taxTotalCredit.add(BigDecimal(lineItem.creditPrice)
                    .multiply(BigDecimal(taxPercentage).divide(BigDecimal(100))))
            }
        }
        // The id is `view + 1` and the tag is `view`. The tag is what the accumulation branch
        // above uses to find this row again.
        taxRowView!!.id = view + 1
        // The percentage is truncated, not rounded, for the label: "12.5" shows as "Name (12%)".
        name.text = "$taxName (${taxPercentage.toDouble().toInt()}%)"
        // The amount is first rounded to the price precision by `amountFormat`, then shown with
        // two decimals. With precision 0, 10.4 becomes "10" and then "10.00".
        taxesDebit.text = zeroFormat.format(amountFormat!!.format(taxTotalDebit).toDouble())
        taxesCredit.text = zeroFormat.format(amountFormat!!.format(taxTotalCredit).toDouble())

        try {
            // Removes the previous row for this position before inserting the new one. An
            // accumulated tax therefore replaces its row at the same index, and a first-seen tax
            // is appended at the next index.
            taxViewLayout!!.removeView(taxViewLayout!!.findViewById(view + 1))
            taxRowView!!.tag = view
            taxViewLayout!!.addView(taxRowView, view)
        } catch (e: Exception) {
            Toast.makeText(applicationContext, R.string.zohoinvoice_android_manualjournals_journalentryerrormessage, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Downloads the attachment at `attachmentPosition` with the request code that matches
     * `attachmentAction`. Without storage permission it only requests permission (request code 0),
     * and the user has to trigger the action again. Preview actions download into the temporary
     * folder and the other actions into the module's attachment folder. `notifySuccessResponse`
     * opens the file for request ids 324, 480, 481 and 482.
     */
    fun downloadAttachment() {
        if (PermissionUtil.hasStoragePermission(this)) {
            if (journalDetailsHolder!!.documents != null) {
                val attachment = journalDetailsHolder!!.documents[attachmentPosition]
                if (attachment != null) {
                    val fileStorageMode = CompanyUtil.getStorageState()
                    // Only storage state 0 downloads. State 1 shows one storage message and any
                    // other state shows a general storage error.
                    if (fileStorageMode == 0) {
                        // A journal that has not been saved yet has no id, so an empty entity id
                        // is sent.
                        val entityID = journalDetailsHolder!!.journal_id ?: ""
                        val requestCode = AttachmentHelper.getDocumentActionCodeForAction(attachmentAction)
                        val requestParams = HashMap<String, Any>()
                        if (attachmentAction == "preview" || attachmentAction == "preview_document") {
                            requestParams["folderName"] = "Temporary Data"
                        } else {
                            requestParams["folderName"] = AttachmentHelper.getAttachmentFolderName(
                                "manual_journals", "", false, true, false
                            )
                        }
                        apiClient!!.downloadFile(
                            requestCode,
                            entityID, attachment.fileType, attachment.documentID,
                            attachment.documentName,
                            "FOREGROUND_REQUEST", Request.Priority.HIGH, requestParams,
                            APIUtil.getPrefixForModule(355), "", 0
                        )
                    } else {
                        val errorMsg =
                            if (fileStorageMode == 1) R.string.zohoinvoice_android_common_storage_nosd_error else R.string.zohoinvoice_android_common_storage_error
                        Toast.makeText(this, getString(errorMsg), Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            PermissionUtil.requestStoragePermission(0, this)
        }
    }

    fun onUrlAction(url: String?, show: Boolean) {
    }

    /**
     * Arguments for a newly created attachment fragment: the current document list, the journal id
     * (null until saved), the API root, the module prefix and the size label. They are read only
     * when `setupAttachments` creates the fragment. After that, the list is kept in step through
     * `updateAttachmentList` and the attachment callbacks.
     */
    fun attachmentBundle(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("Attachments", journalDetailsHolder!!.documents)
        bundle.putString("entity_id", journalDetailsHolder!!.journal_id)
        bundle.putString("api_root", "api/v3/")
        bundle.putString("module", APIUtil.getPrefixForModule(355))
        bundle.putString("file_size", "10 MB")

        return bundle
    }

    /**
     * Does nothing when no view has focus. Otherwise it hides the keyboard and sets the window so
     * the keyboard stays hidden.
     */
    fun hideKeyboard() {
        val view = this.currentFocus
        if (view != null) {
            val imm: InputMethodManager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            this.window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
            )
        }
    }

    /**
     * Requires the fragment tagged "multiple_attachments" to exist, since it is cast without a
     * null check; `setupAttachments` adds it in `populateForm`. Preview actions call `previewFile`
     * and every other action calls `openAttachment`, with null arguments turned into empty
     * strings.
     */
    fun openAttachmentFile(attachmentPath: String?, attachmentUri: String?) {
        if (attachmentAction == "preview" || attachmentAction == "preview_document") {
            (this.supportFragmentManager.findFragmentByTag("multiple_attachments") as MultipleAttachmentFragment).previewFile(
                attachmentUri.orEmpty(), attachmentPath.orEmpty()
            )
        } else {
            (this.supportFragmentManager.findFragmentByTag("multiple_attachments") as MultipleAttachmentFragment).openAttachment(
                attachmentUri.orEmpty(), attachmentPath.orEmpty()
            )
        }
    }

    /**
     * Runs checks in a fixed order, and each failure shows a message and returns before any
     * request is sent. The checks are: a fiscal year for period-end journals, a non-empty note, an
     * exchange rate when the rate row is shown, and at least one line item. On success, form
     * values are written into the holder and sent as request 358, which `notifySuccessResponse`
     * handles. `onOptionsItemSelected` sets the draft or published status before calling this.
     */
    fun saveJournal() {
        if (fiscalYearLayout!!.visibility == View.VISIBLE) {
            // The journal is typed as period-end whenever the fiscal-year row is visible, and this
            // holds even if the fiscal-year check then fails.
            journalDetailsHolder!!.manualJournalType = "period_end_journal"
            if (fiscalYearSpinner!!.selectedItemPosition > 0) {
                // Position 1 is fiscal year 1970; position 0 is the placeholder entry
                journalDetailsHolder!!.manualJournalFiscalYear =
                    fiscalYearSpinner!!.selectedItemPosition + 1969
            } else {
                val alert = AlertDialog.Builder(this)
                alert.setMessage(R.string.zb_select_fiscal_year)
                alert.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                alert.show()
                return
            }
        }
        // The pattern pads to two digits, so month index 2 becomes "03" and day 7 becomes "07",
        // giving year-03-07 for the API.
        val dateFormat = DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
        dateFormat.isDecimalSeparatorAlwaysShown = false

        journalDetailsHolder!!.date = "" + selectedYear + "-" + dateFormat.format((selectedMonth + 1).toLong()) + "-" + dateFormat.format(selectedDay.toLong())

        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(notesInput!!.windowToken, 0)
        imm.hideSoftInputFromWindow(referenceNumberInput!!.windowToken, 0)
        // An empty reference is sent as an empty string rather than left as null.
        journalDetailsHolder!!.reference_number = if (!TextUtils.isEmpty(referenceNumberInput!!.getText())) referenceNumberInput!!.getText().toString() else ""
        if (!TextUtils.isEmpty(notesInput!!.getText())) {
            journalDetailsHolder!!.notes = notesInput!!.getText().toString()
            // With no reporting method selected, the journal is sent as "cash". The
            // accrual-and-cash button is sent as "both" here, whereas `onAddItemClick` passes it
            // to the line editor as "accrual_and_cash".
            journalDetailsHolder!!.journal_type = when (reportingMethodGroup!!.getCheckedRadioButtonId()) {
                    R.id.accrual_and_cash -> "both"
                    R.id.accrual_only -> "accrual"
                    R.id.cash_only -> "cash"
                    else -> "cash"
                }
            journalDetailsHolder!!.currency_id = currencyId
            // The trim removes spaces and control characters, so a rate of only whitespace counts
            // as missing.
            if (exchangeRateLabel!!.visibility == View.VISIBLE && (TextUtils.isEmpty(exchangeRateInput!!.getText().toString().trim { it <= ' ' }))) {
                val alert = AlertDialog.Builder(this)
                alert.setMessage(R.string.zohoinvoice_android_expense_errormsg_exrate)
                alert.setPositiveButton(R.string.zohoinvoice_android_common_ok, null)
                alert.show()
                return
            }
            // The rate is stored only when it parses as a valid number. A non-numeric, non-empty
            // value passes the check above but leaves the previous rate in the holder.
            if (exchangeRateLabel!!.visibility == View.VISIBLE && StringUtils.isValidNumber(exchangeRateInput!!.text.toString(), false)) {
                journalDetailsHolder!!.exchange_rate = (exchangeRateInput!!.text.toString().toDouble())
            }
            // Only UK organisations send the VAT-return flag, and it is the inverse of the switch.
            if (countryVersion == Version.uk) {
                journalDetailsHolder!!.include_in_vat_return = !isVatChecked
            }
            if (journalDetailsHolder!!.isLineItemAdded) {
                showAndCloseProgressDialogBox(true)
                val requestParams = HashMap<String, Any?>()
                try {
                    // Builds the request JSON for the organisation's country version. If building
                    // it throws `JSONException`, the error is logged as a non-fatal when the app
                    // delegate enables that, and the request is still sent.
                    requestParams["json"] = journalDetailsHolder!!
                        .constructJournalsJsonString(InvoiceUtil.getVersion(this))
                    // Only documents with a local path go into `docPath` for upload. Documents
                    // already stored on the server carry no local path and are left out.
                    if (journalDetailsHolder != null && journalDetailsHolder!!.documents != null && journalDetailsHolder!!.documents.size != 0) {
                        val documentsList = ArrayList<String>()
                        for (document in journalDetailsHolder!!.documents) {
                            if (!TextUtils.isEmpty(document.fileLocalPath)) {
                                documentsList.add(document.fileLocalPath!!)
                            }
                        }
                        requestParams["docPath"] = documentsList
                        requestParams["keyToUploadDocument"] = "attachment"
                    }
                } catch (e: JSONException) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.a(e, null)
                    }
                }
                requestParams["source"] = source
                var entityId = ""
                // A journal with an id is sent as an edit of that id; without one, the empty
                // entity id creates a new journal.
                if (journalDetailsHolder != null && journalDetailsHolder!!.journal_id != null) {
                    requestParams["isEdit"] = true
                    entityId = journalDetailsHolder!!.journal_id!!
                }
                // Formatted values are always requested. Automatic numbering is skipped exactly
                // when the user chose a manual number, so manual mode adds
                // `ignore_auto_number_generation=true`.
                var formatStatement = "&formatneeded=true"
                formatStatement += if (!isAutoNumbering)
                    "&ignore_auto_number_generation=true"
                else
                    "&ignore_auto_number_generation=false"
                apiClient!!.sendPostPutRequest(
                    358,
                    entityId,
                    formatStatement,
                    "",
                    Request.Priority.HIGH,
                    "",
                    requestParams,
                    "journals",
                    0
                )
            } else {
                // With no lines added, the error is shown on the add-line button so the user sees
                // what is missing.
                findViewById<TextView>(R.id.addnewline).requestFocusFromTouch()
                findViewById<TextView>(R.id.addnewline).error = getString(R.string.zohoinvoice_android_manualjournals_addjournalerror)
            }
        } else {
            notesInput!!.requestFocusFromTouch()
            notesInput!!.error = getString(R.string.zohoinvoice_android_manualjournals_notesalertdialog)
        }
    }

    /**
     * The first time it runs, it creates the attachment fragment from `attachmentBundle`,
     * configures it and adds it to the overlay container. After recreation the fragment already
     * exists under its tag, so only the listener, document list, upload state and options are
     * refreshed. The listener is set again in that branch so callbacks reach this activity
     * instance. Exceptions while creating the fragment are swallowed. The overlay state and
     * attachment count are reapplied at the end in both cases.
     */
    fun setupAttachments() {
        if (this.supportFragmentManager.findFragmentByTag("multiple_attachments") == null) {
            try {
                val bundle =  attachmentBundle()
                attachmentFragment = MultipleAttachmentFragment().apply {
                    arguments = bundle
                }
                this.supportFragmentManager.beginTransaction().replace(R.id.attachment_fragment, attachmentFragment as MultipleAttachmentFragment, "multiple_attachments").commit()
                attachmentFragment!!.attachmentListener = this
                attachmentFragment!!.isFromDetails = false
                attachmentFragment!!.accentColor = getAccentColorRes(this)
                if ("com.zoho.zsm" == "com.zoho.zsm") {
                    attachmentFragment!!.customizeForApp()
                    attachmentFragment!!.refreshOptions()
                }
                attachmentFragment!!.isReadOnly = false
                attachmentFragment!!.canAddFromDocuments = FeatureAccess.canViewDocuments(this)
                attachmentFragment!!.maxDocCount =
                    AttachmentHelper.getAttachmentLimit(355, this)
                attachmentFragment!!.isUploading = false
                attachmentFragment!!.showProgress(false)
                attachmentFragment!!.attachmentFolderName = AttachmentHelper.getAttachmentFolderName(
                    "manual_journals", "", false, true, false
                )
            } catch (ex: Exception) {
                BaseAppDelegate.InstanceHolder.getInstanceOrNull2()
            }
        } else {
            attachmentFragment =
                this.supportFragmentManager.findFragmentByTag("multiple_attachments") as MultipleAttachmentFragment?
            attachmentFragment!!.attachmentListener = this
            attachmentFragment!!.updateAttachmentList(journalDetailsHolder!!.documents)
            attachmentFragment!!.isUploading = false
            attachmentFragment!!.showProgress(false)
            attachmentFragment!!.canAddFromDocuments = FeatureAccess.canViewDocuments(this)
            attachmentFragment!!.attachmentFolderName = AttachmentHelper.getAttachmentFolderName(
                "manual_journals", "", false, true, false
            )
        }
        // Reopens the overlay if it was open, since its view visibility and the flag are kept
        // separately.
        if (this.overlayVisible) {
            setOverlayVisible(true)
        }
        updateAttachmentCount()
    }

    /**
     * Keeps the overlay view and `overlayVisible` in step; `setupAttachments` reads that flag. The
     * flag is not written to the instance state.
     */
    fun setOverlayVisible(visible: Boolean) {
        attachmentOverlay!!.visibility = if (visible) View.VISIBLE else View.GONE
        overlayVisible = visible
    }

    fun onAttachmentCountChanged(count: Int) {
    }

    /**
     * Does nothing until the layout exists and the holder has a document list. With 3 files the
     * label reads as view/upload and the count shows "3"; with none, the count is hidden and the
     * upload prompt is shown.
     */
    fun updateAttachmentCount() {
        if (attachmentLayout != null) {
            val files = if (journalDetailsHolder != null && journalDetailsHolder!!.documents != null) journalDetailsHolder!!.documents else null
            if (files != null) {
                val fileTextView = attachmentLayout!!.findViewById<TextView>(R.id.attachments)
                val countTextView = attachmentLayout!!.findViewById<TextView>(R.id.attachments_count)
                if (files.size > 0) {
                    fileTextView.text = getString(R.string.view_upload_attachments)
                    countTextView.text = getString(R.string.zb_attachment_count, files.size.toString())
                    countTextView.visibility = View.VISIBLE
                } else {
                    fileTextView.text = getString(R.string.zb_inv_uploadodocument)
                    countTextView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Fills the form from `journalDetailsHolder`, which must be non-null. Currency data is read
     * only if it is already cached. Otherwise it asks the service for entity 384 and leaves the
     * content hidden, and `onReceiveResult` calls this method again when the settings arrive. In
     * the cached branch the order matters: the currency spinner and lists are built before the
     * journal's own currency is selected, and line rows are rendered before totals and tax rows.
     * Attachments are always set up, and the overlay is always closed at the end.
     */
    fun populateForm() {
        // Only the add title is set here; the edit title comes from `onCreate`.
        if (TextUtils.isEmpty(entityId)) {
            journalActionBar!!.setTitle(R.string.zohoinvoice_android_manualjournals_addtitle)
        }
        numberPrefix = journalDetailsHolder!!.journal_number_prefix
        numberSuffix = journalDetailsHolder!!.journal_number_suffix
        // When editing, the stored number also fills the manual pair, so the existing number can
        // be shown as a manual choice.
        if (!isAddMode) {
            newNumberPrefix = journalDetailsHolder!!.journal_number_prefix
            newNumberSuffix = journalDetailsHolder!!.journal_number_suffix
        }
        val prefs = this.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val isPeriodEndEnabled = prefs.getBoolean("is_period_end_journal_enabled", false)
        // The period-end section appears only when the service preferences enable it. The
        // fiscal-year list is built only when the settings carry fiscal-year details.
        if (isPeriodEndEnabled) {
            periodEndLayout!!.visibility = View.VISIBLE
            if (journalSettings != null && journalSettings!!.fiscalYearDetails != null) {
                val fiscalDetails = journalSettings!!.fiscalYearDetails
                // The formatted start date is parsed as a plain integer day of the month and must
                // be numeric.
                val startDay = fiscalDetails.fiscalYearStartDateFormatted.toInt()
                val fiscalYears = ArrayList<String>()
                val locale = Locale.getDefault()
                val sdf = SimpleDateFormat("MMM dd, yyyy", locale)
                val startMonth = fiscalDetails.fiscalYearStartMonth
                // Any start month not listed, including "january" and an unknown value, maps to 1.
                val month = when (startMonth) {
                    "august" -> 8
                    "september" -> 9
                    "october" -> 10
                    "november" -> 11
                    "december" -> 12
                    "february" -> 2
                    "march" -> 3
                    "april" -> 4
                    "may" -> 5
                    "june" -> 6
                    "july" -> 7
                    else -> 1
                }
                // One entry is made for each year from 1970 up to nine years after the current
                // year. Each runs from the start date to the day before the same date a year
                // later, so an April 1 start covers "Apr 01, Y - Mar 31, Y+1". List index i is
                // year 1970+i at spinner position i+1, after the placeholder. This matches
                // `saveJournal`'s "+ 1969" and the "- 1969" below.
                val yearFinish = Calendar.getInstance().get(Calendar.YEAR) + 10
                for (year in 1970 until yearFinish) {
                    val startDate = Calendar.getInstance().apply { set(year, month - 1, startDay) }
                    val endDate = Calendar.getInstance().apply { set(year + 1, month - 1, startDay) }
                    endDate.add(Calendar.DAY_OF_MONTH, -1)
                    fiscalYears.add(sdf.format(startDate.time) + " - " + sdf.format(endDate.time))
                }
                val list = ArrayList<String>()
                list.add(getString(R.string.zb_select_fiscal_year))
                list.addAll(fiscalYears)
                val fisdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, list)
                fisdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                fiscalYearSpinner!!.adapter = fisdapter
                fiscalYearSpinner!!.setSelection(0)
            }
            // The period-end choice can be changed only while creating a journal.
            periodEndCheckBox!!.isEnabled = isAddMode
        }
        if (InvoiceUtil.isDataCached(applicationContext, "manual_journal_prefs")) {
            // The loader is run directly on the calling thread rather than through a loader
            // manager. It reads every currency row for the current company, and the cursor must
            // not be null.
            val loader = CursorLoader(applicationContext, InvoiceContract.Currencies.CONTENT_URI, null, "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null)
            val cursor = loader.loadInBackground()
            this.currencies = ArrayList()
            while (cursor!!.moveToNext()) {
                this.currencies!!.add(Currency(cursor))
            }
            cursor.close()
            val currencyRows = arrayOfNulls<String>(currencies!!.size)
            // The base currency is found by matching codes. If no code matches, the first currency
            // is used as the default.
            var baseCurrencyIndex = 0
            var index = 0
            currencyCodes = ArrayList()
            for (currency in currencies!!) {
                currencyRows[index] = currency.currency_name_formatted
                currencyCodes.add(currency.currency_code!!)
                if (currency.currency_code == baseCurrencyCode) baseCurrencyIndex = index
                index++
            }
            currencies!![baseCurrencyIndex].price_precision.toInt()
            val currencyAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_item, currencyRows)
            currencyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            currencySpinner!!.adapter = currencyAdapter
            currencySpinner!!.setSelection(baseCurrencyIndex)
            // The total label is built as "Total (" + symbol + ")", for example "Total ($)", using
            // the default currency.
            totalLabel!!.text = "Total ".plus("(").plus(currencies!![baseCurrencyIndex].currency_symbol).plus(")")
            currencyId = currencies!![baseCurrencyIndex].currency_id
            currencyCode = currencies!![baseCurrencyIndex].currency_code
            currencySpinner!!.onItemSelectedListener = CurrencySelectedListener(this)
            if (journalDetailsHolder!!.isPeriodEndJournal) {
                periodEndCheckBox!!.isChecked = true
                if (journalDetailsHolder!!.manualJournalFiscalYear > 0) {
                    // The stored fiscal year is converted back to its spinner position, reversing
                    // the mapping in `saveJournal`.
                    fiscalYearSpinner!!.setSelection(journalDetailsHolder!!.manualJournalFiscalYear - 1969)
                }
            }
            if (!TextUtils.isEmpty(journalDetailsHolder!!.date)) {
                // The stored date is split on '-' into year, month and day. The month is made
                // 0-based to match the picker and `Calendar`.
                val date = journalDetailsHolder!!.date!!.split("-").toTypedArray()
                this.selectedDay = Integer.parseInt(date[2])
                this.selectedMonth = Integer.parseInt(date[1]) - 1
                this.selectedYear = Integer.parseInt(date[0])
                journalDate!!.text = InvoiceUtil.formatDate(
                    dateFormatPattern, selectedYear, selectedMonth, selectedDay
                )
            }
            if (journalDetailsHolder!!.reference_number != null)
                referenceNumberInput!!.setText(journalDetailsHolder!!.reference_number)
            if (!TextUtils.isEmpty(journalDetailsHolder!!.notes))
                notesInput!!.setText(journalDetailsHolder!!.notes)
            // "cash" and "accrual" select their own buttons. Any other value, including null,
            // selects accrual and cash.
            if (journalDetailsHolder!!.journal_type != null && journalDetailsHolder!!.journal_type == "cash") {
                cashOnlyButton!!.isChecked = true
            } else if (journalDetailsHolder!!.journal_type != null && journalDetailsHolder!!.journal_type == "accrual") {
                accrualOnlyButton!!.isChecked = true
            } else {
                accrualAndCashButton!!.isChecked = true
            }
            // For UK journals being edited, the switch is on when the journal is not included in
            // the VAT return.
            if (countryVersion == Version.uk) {
                if (!isAddMode) {
                    if (journalDetailsHolder!!.include_in_vat_return) {
                        vatCheckbox!!.isChecked = false
                        isVatChecked = false
                    } else {
                        vatCheckbox!!.isChecked = true
                        isVatChecked = true
                    }
                }
            }
            // The exchange-rate row is shown only for a journal whose currency differs from the
            // base currency, and it is prefilled with the stored rate.
            if (journalDetailsHolder!!.currency_code != null && baseCurrencyCode != journalDetailsHolder!!.currency_code) {
                exchangeRateLabel!!.visibility = View.VISIBLE
                exchangeRateInput!!.setText(journalDetailsHolder!!.exchange_rate.toString())
            } else {
                exchangeRateLabel!!.visibility = View.GONE
            }
            if (journalDetailsHolder!!.currency_code != null) {
                // The journal's currency code is looked up in `currencyCodes`, which is parallel
                // to `currencies`, to get both the spinner position and the currency id.
                val selectedIndex = currencyCodes.indexOf(journalDetailsHolder!!.currency_code)
                currencySpinner!!.setSelection(selectedIndex)
                currencyId = currencies!![selectedIndex].currency_id
            }
            // `renderLineItems` converts server line fields in edit mode before the totals and tax
            // rows are computed from the same list.
            renderLineItems()
            updateTotals()
            updateTaxRows()
            progressBar!!.visibility = View.GONE
            journalContent!!.visibility = View.VISIBLE
            // The options menu is built only while the content is visible, so it has to be rebuilt
            // now that the content is shown.
            invalidateOptionsMenu()
        } else {
            serviceIntent!!.putExtra("entity", 384)
            startService(serviceIntent)
        }
        // An empty document list is created if needed, so the attachment methods can index and
        // append without null checks.
        if (journalDetailsHolder != null && journalDetailsHolder!!.documents == null) journalDetailsHolder!!.documents = ArrayList()
        setupAttachments()
        setOverlayVisible(false)
    }

    /**
     * Closes the progress dialog. For a `ResponseHolder` reply it hands the error code and message
     * to the shared network-error handler, and ignores other reply types.
     */
    override fun notifyErrorResponse(reqId: Int?, resp: Any?, rawResp: String) {
        showAndCloseProgressDialogBox(false)
        (resp as? ResponseHolder)?.let {
            handleNetworkError(it.errorCode, it.message)
        }
    }

    /**
     * Handles replies from `apiClient`. Download request ids open the saved file using the
     * "filePath" and "fileUri" entries from the response data. Request 358, the save, reads the
     * new journal id from the JSON and ends the screen in one of three ways. Editing returns a
     * changed result. Cloning returns a changed result carrying the new id and its attachment
     * settings. A new journal opens the details screen for the new id. Any other id only closes
     * the progress dialog.
     */
    override fun notifySuccessResponse(reqId: Int?, resp: Any?) {
        showAndCloseProgressDialogBox(false)
        if (reqId == 324 || reqId == 482 || reqId == 480 || reqId == 481) {
            val data = (resp as ResponseHolder).dataHash
            if (data != null) {
                openAttachmentFile(
                    data["filePath"] as String?,
                    data["fileUri"] as String?
                )
            }
        } else if (reqId == 358) {
            AnalyticsTracker.trackEvent("create", "manualjournals")
            var jid: String? = null
            if (resp is ResponseHolder) {
                // A missing or unparsable "journal.journal_id" leaves the id null, which changes
                // how each branch below finishes.
                try {
                    val jobject = JSONObject(resp.jsonString)
                    if (jobject.has("journal")) {
                        val journalObject = jobject.getJSONObject("journal")
                        if (journalObject.has("journal_id")) jid = journalObject.getString(
                            "journal_id"
                        )
                    }
                } catch (e: JSONException) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.a(e, null)
                    }
                    jid = null
                }
            }
            if (!isAddMode) {
                setResult(RESULT_OK, Intent().putExtra("is_changes_made", true))
                finish()
            } else if (isClone) {
                val returnIntent =
                    Intent().putExtra("is_changes_made", true)
                if (!TextUtils.isEmpty(jid)) {
                    returnIntent.putExtra("entity_id", jid).putExtra(
                        "prefix",
                        APIUtil.getApiPathForModule("manual_journals")
                    )
                        .putExtra(
                            "max_attachments_count",
                            AttachmentHelper.getAttachmentLimitForModule(
                                this, "manual_journals"
                            )
                        )
                        .putExtra(
                            "attachment_folder_name",
                            AttachmentHelper.getAttachmentFolderName(
                                "manual_journals",
                                "", false, true, false
                            )
                        )
                }
                setResult(RESULT_OK, returnIntent)
                finish()
            } else {
                if (!TextUtils.isEmpty(jid)) {
                    val journalBundle = Bundle().apply {
                        putString("entity_id", jid)
                        putString("prefix", APIUtil.getApiPathForModule("manual_journals"))
                        putInt(
                            "max_attachments_count",
                            AttachmentHelper.getAttachmentLimitForModule(
                                this@CreateManualJournalsActivity,
                                "manual_journals"
                            )
                        )
                        putString(
                            "attachment_folder_name",
                            AttachmentHelper.getAttachmentFolderName(
                                "manual_journals",
                                "", false, true, false
                            )
                        )
                    }
                    ModuleNavigator.openDetailsModule(
                        this, "manual_journals", journalBundle, null
                    )
                    setResult(RESULT_OK, Intent().putExtra("is_changes_made", true))
                    finish()
                } else {
                    // With no new id, a new journal just closes without a result or a details
                    // screen.
                    finish()
                }
            }
        }
    }

    /**
     * Rebuilds every line row from the holder's list, giving ids 1 to n in list order, then
     * appends the add-entry button as the last child at index n. In edit mode, until a line is
     * added or edited, each item's debit or credit side and price are taken from `debitOrCredit`
     * and `rate_formatted`.
     */
    fun renderLineItems() {
        creditDebitContainer!!.removeAllViews()
        var index = 0
        if (journalDetailsHolder!!.line_items != null) {
            for (lineItem in journalDetailsHolder!!.line_items!!) {
                if (!isAddMode && !isNewItemMode) {
                    if ((lineItem.debitOrCredit == "debit")) {
                        lineItem.isDebit = true
                        lineItem.debitPrice = lineItem.rate_formatted
                    } else {
                        lineItem.isDebit =false
                        lineItem.creditPrice =lineItem.rate_formatted
                    }
                }
                addCreditDebitRow(index, lineItem)
                index++
            }
        }
        creditDebitContainer!!.addView(layoutInflater.inflate(R.layout.add_journal_entry_button, null) as LinearLayout, index)
    }

    /**
     * Appends the new attachments to the holder's list and refreshes the count label; an empty or
     * null list only refreshes the label.
     */
    override fun onAttachmentsAdded(newAttachmentList: ArrayList<AttachmentDetails>?) {
        if (newAttachmentList != null && newAttachmentList.size > 0) journalDetailsHolder!!.documents.addAll(newAttachmentList)
        updateAttachmentCount()
    }

    /**
     * Ignores every result that comes back without data. Result code 29 appends a line at the end
     * of the list, while result code 30 replaces the line whose row id came back as "viewid".
     * Either way the row is drawn only if the content is visible, and totals and taxes are
     * recomputed. Request 20 delivers documents picked from the file list, and requests 99 to 101
     * deliver UCrop output to the fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (resultCode == 29 || resultCode == 30) {
                val lineItemList = if (journalDetailsHolder!!.line_items == null) ArrayList<LineItem>() else journalDetailsHolder!!.line_items
                // With 2 lines, `id` is 2, so the new row is inserted before the add button, which
                // moves to index 3.
                var id = lineItemList!!.size
                if (resultCode == 30) {
                    // The row id is 1-based, so "viewid" 3 replaces list index 2; the old item and
                    // row are removed before reinserting at the same index.
                    id = data.getIntExtra("viewid", -1) - 1
                    try {
                        lineItemList.removeAt(id)
                        creditDebitContainer!!.removeView(
                            creditDebitContainer!!.findViewById(
                                id + 1
                            )
                        )
                    } catch (e: Exception) {
                        Toast.makeText(applicationContext, R.string.zohoinvoice_android_manualjournals_removeerrormessage, Toast.LENGTH_SHORT).show()
                    }
                }
                val updatedLineItem = data.getSerializableExtra("item") as LineItem

                try {
                    lineItemList.add(id, updatedLineItem)
                    // The list is stored back because a new list may have been created above when
                    // the holder had none.
                    journalDetailsHolder!!.line_items = lineItemList
                    if (journalContent!!.visibility == View.VISIBLE) {
                        addCreditDebitRow(id, updatedLineItem)
                    }
                    updateTotals()
                    updateTaxRows()
                } catch (e: Exception) {
                    Toast.makeText(applicationContext, R.string.zohoinvoice_android_manualjournals_journalentryerrormessage, Toast.LENGTH_SHORT).show()
                }
            } else if (requestCode == 20) {
                val selectedDocuments = data.getSerializableExtra("document_list") as ArrayList<AttachmentDetails>
                attachmentFragment!!.addPickedAttachments(selectedDocuments)
            } else if (requestCode == 100 || requestCode == 99 || requestCode == 101) {
                val imgUri = UCrop.getOutput(data)
                if (imgUri != null) {
                    attachmentFragment!!.handleCropResult(imgUri, requestCode)
                }
            }
        }
    }

    /**
     * Opens the line editor for the tapped view. The add button starts a new line. A line row,
     * whose id is its index + 1, sends a copy of that line and its row id, so edits do not touch
     * the list until the result returns. Setting `isNewItemMode` first stops later recalculations
     * from overwriting local prices with server fields. The currency, VAT flag, mode and reporting
     * method are passed along, and the result returns to `onActivityResult`.
     */
    fun onAddItemClick(v: View) {
        findViewById<TextView>(R.id.addnewline).error = null
        findViewById<View>(R.id.addnewline).requestFocusFromTouch()
        isNewItemMode = true
        val addNewItem = Intent(this, AddCreditDebitActivity::class.java)
        addNewItem.putExtra("isUpdateLineItem", v.id == R.id.addnewline)
        addNewItem.putExtra("currencyId", currencyId)
        addNewItem.putExtra("currencyCode", currencyCode)
        addNewItem.putExtra("vatReturnPreference", isVatChecked)
        addNewItem.putExtra("isAddMode", isAddMode)
        addNewItem.putExtra("reporting_method", (when (reportingMethodGroup!!.checkedRadioButtonId) {R.id.accrual_and_cash -> "accrual_and_cash"; R.id.accrual_only -> "accrual"; else -> "cash" }))
        if (v.id != R.id.addnewline) {
            addNewItem.putExtra("item", LineItem(journalDetailsHolder!!.line_items!![v.id - 1]))
            addNewItem.putExtra("viewid", v.id)
        }
        startActivityForResult(addNewItem, 29)
    }

    /**
     * The theme is set before `super.onCreate` so it applies to the inflated layout. The method
     * looks up every view, builds the amount format and date pattern, wires the listeners and
     * defaults the date to today. It then picks one of three modes: clone (a clone id is present),
     * edit (an entity id is present) or new. In every mode, a holder restored from saved state or
     * passed in the intent is shown at once through `populateForm`; without one, a service request
     * fetches the data and `onReceiveResult` fills the form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.create_manual_journals)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        this.onBackPressedDispatcher.addCallback(this, JournalBackPressCallback(this))
        apiClient = ZIApiController(applicationContext, this)
        baseCurrencyCode = PreferenceUtil.getBaseCurrencyCode(this)
        countryVersion = InvoiceUtil.getVersion(this)
        isTaxRegistered = InvoiceUtil.isTaxRegistered(this)
        journalActionBar = supportActionBar
        journalActionBar!!.setDisplayHomeAsUpEnabled(true)
        amountFormat =
            NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        // Price precisions 0, 2 and 3 get explicit patterns. Any other value keeps the default US
        // number format.
        when (InvoiceUtil.getPricePrecision(this)) {
            0 -> {
                amountFormat!!.applyPattern("#")
            }
            2 -> {
                amountFormat!!.applyPattern("#.##")
            }
            3 -> {
                amountFormat!!.applyPattern("#.###")
            }
        }
        appResources = this.resources
        val prefs = this.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        dateFormatPattern = prefs.getString("date_format", "MM/dd/yyyy")!!
        journalDate = findViewById(R.id.journal_date)
        referenceNumberInput = findViewById(R.id.journal_refno)
        notesInput = findViewById(R.id.journal_notes)
        currencySpinner = findViewById(R.id.journals_currency)
        subtotalDebit = findViewById(R.id.subtotal_debit)
        subtotalCredit = findViewById(R.id.subtotal_credit)
        totalDebit = findViewById(R.id.total_debit)
        totalCredit = findViewById(R.id.total_credit)
        journalContent = findViewById(R.id.create_manual_journals)
        creditDebitContainer = findViewById(R.id.create_credit_debit)
        taxViewLayout = findViewById(R.id.tax_view_layout)
        progressBar = findViewById(R.id.loading_spinner)
        exchangeRateInput = findViewById(R.id.exchangerate)
        exchangeRateLabel = findViewById(R.id.exchangerate_label)
        totalLabel = findViewById(R.id.total_label)
        vatReturnCheckbox = findViewById(R.id.vat_return_checkbox)
        vatCheckbox = findViewById(R.id.vat_checkbox)
        journalNumberModeButton = findViewById(R.id.manual_journal_number_mode)
        journalNumberInput = findViewById(R.id.manual_journal_number)
        journalNumberLayout = findViewById(R.id.manual_journal_number_and_mode_sett_layout)
        reportingMethodGroup = findViewById(R.id.reporting_method_group)
        cashOnlyButton = findViewById(R.id.cash_only)
        accrualAndCashButton = findViewById(R.id.accrual_and_cash)
        accrualOnlyButton = findViewById(R.id.accrual_only)
        reportingMethodHelpIcon = findViewById(R.id.reporting_method_help)
        journalDateLayout = findViewById(R.id.journal_date_layout)
        periodEndLayout = findViewById(R.id.period_end_adjustment_layout)
        periodEndInfoIcon = findViewById(R.id.period_end_adjustment_info)
        periodEndCheckBox = findViewById(R.id.period_end_adjustment_checkbox)
        fiscalYearLayout = findViewById(R.id.fiscal_year_layout)
        fiscalYearSpinner = findViewById(R.id.fiscal_year_spinner)
        attachmentLayout = findViewById(R.id.attachment_layout)
        attachmentOverlay = findViewById(R.id.attachment_overlay)
        val attachmentPlaceholder = attachmentOverlay!!.findViewById<FrameLayout>(R.id.attachment_fragment)
        // Attachment layout, overlay background and close button each get a dispatcher that calls
        // back into this activity.
        attachmentLayout!!.setOnClickListener(MultiActionClickListener(this, 3))
        attachmentOverlay!!.findViewById<View>(R.id.close_attachment).setOnClickListener(FilterSheetAndEWayBillClickListener(this,2))
        val screenOverlay = attachmentOverlay!!.findViewById<View>(R.id.screen_overlay)
        val closeButton = attachmentOverlay!!.findViewById<ImageView>(R.id.close_attachment)
        screenOverlay.setOnClickListener(ExpenseMenuClickListener(this,2))
        closeButton.setOnClickListener(ClickDispatcher(this,1))
        // The VAT-return switch appears only for UK organisations that are tax registered, and
        // manual journal numbering only for Indian ones.
        if (countryVersion == Version.uk && isTaxRegistered) {
            vatReturnCheckbox!!.visibility = View.VISIBLE
        }
        if (countryVersion == Version.india) {
            journalNumberLayout!!.visibility = View.VISIBLE
        }

        reportingMethodHelpIcon!!.setOnClickListener(reportingHelpListener)
        periodEndInfoIcon!!.setOnClickListener(periodEndInfoListener)
        vatCheckbox!!.setOnCheckedChangeListener(vatCheckedListener)
        journalNumberModeButton!!.setOnClickListener(numberModeListener)
        reportingMethodGroup!!.setOnCheckedChangeListener(ReportingMethodCheckListener(this))
        periodEndCheckBox!!.setOnCheckedChangeListener( PeriodEndCheckListener(this))
        val cal = Calendar.getInstance()
        this.selectedDay = cal.get(Calendar.DAY_OF_MONTH)
        this.selectedMonth = cal.get(Calendar.MONTH)
        this.selectedYear = cal.get(Calendar.YEAR)
        val dateCal = Calendar.getInstance()
        dateCal.set(selectedYear, selectedMonth, selectedDay)
        journalDate!!.text = InvoiceUtil.formatDate(dateFormatPattern,
            dateCal[Calendar.YEAR],
            dateCal[Calendar.MONTH],
            dateCal[Calendar.DAY_OF_MONTH]
        )
        val formatOneDecimal =
            DecimalFormat("#00.###", DecimalFormatSymbols(Locale.US))
        val decimalPrecision = InvoiceUtil.getPricePrecision(this)
        // After recreation, the saved holder brings its currency list back with it, so the
        // currency spinner can be rebuilt.
        if (savedInstanceState != null) {
            journalDetailsHolder =
                savedInstanceState.getSerializable("journals") as Details?
            if (journalDetailsHolder != null) {
                currencies = journalDetailsHolder!!.currencies
            }
        }
        val intent = this.intent

        // An "id" extra takes priority. Only when it is absent are "entity_id" and "source" read.
        if (intent.getStringExtra("id") != null) entityId = intent.getStringExtra("id") else {
            entityId = intent.getStringExtra("entity_id")
            source = intent.getStringExtra("source")
            intent.getStringExtra("contact_id")
        }
        isClone = intent.getBooleanExtra("is_clone", false)
        clonedTransactionId = intent.getStringExtra("clone_transaction_id")

        // Saved clone flags override the intent's, so a recreated screen keeps cloning the same
        // journal.
        if (savedInstanceState != null) {
            isClone = savedInstanceState.getBoolean("is_clone", isClone)
            if (savedInstanceState.getString("clone_transaction_id") != null) clonedTransactionId =
                savedInstanceState.getString("clone_transaction_id")
        }

        // A holder from the saved state wins over one passed in the intent.
        if (journalDetailsHolder == null) journalDetailsHolder = (intent.getSerializableExtra("journals") as Details?)
        serviceIntent = Intent(this, ZInvoiceService::class.java)
        // Service replies are posted on this thread's looper to `onReceiveResult` through the
        // receiver stored in the shared intent.
        val receiver = DetachableResultReceiver(Handler())
        receiver.callback = this
        serviceIntent!!.putExtra("com.zoho.invoice.extra.STATUS_RECEIVER", receiver)
        serviceIntent!!.putExtra("entity", 384)

        if (isClone && !TextUtils.isEmpty(clonedTransactionId)) {
            isAddMode = true
            isNewItemMode = true
            journalActionBar!!.setTitle(R.string.zohoinvoice_android_manualjournals_addtitle)
            serviceIntent!!.putExtra("entity", 355)
            serviceIntent!!.putExtra("entity_id", clonedTransactionId)
            // The clone id is requested as entity 355. `onReceiveResult` strips the ids and status
            // from the copy before showing it.
            if (journalDetailsHolder == null) startService(serviceIntent)
            else this.populateForm()
        } else {

            if (!TextUtils.isEmpty(entityId)) {
                isAddMode = false
                isNewItemMode = false
                journalActionBar!!.setTitle(R.string.zohoinvoice_android_manualjournals_editjournal)
                serviceIntent!!.putExtra("entity", 355)
                serviceIntent!!.putExtra("entity_id", entityId)
                if (journalDetailsHolder == null) this.startService(serviceIntent)
                else this.populateForm()
            } else {
                isAddMode = true
                isNewItemMode = true
                journalActionBar!!.setTitle(R.string.zohoinvoice_android_manualjournals_addtitle)
                if (journalDetailsHolder == null) {
                    serviceIntent!!.putExtra("entity", 384)
                    startService(serviceIntent)
                } else {
                    if (journalDetailsHolder!!.currencies != null) currencies = journalDetailsHolder!!.currencies
                    this.populateForm()
                }
            }
        }
    }

    /**
     * Menu items appear only once content is visible and a holder exists. A published journal gets
     * Save (id 2). Otherwise Save as Draft (id 0) appears, plus Save and Publish (id 3) when
     * journal approval is off. Approval is read either from the organisation-wide journal flag or
     * from the module setting, depending on whether approval is set per module. Delete (id 4)
     * appears only for a journal that already has an id.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu!!.clear()

        if (journalContent!!.visibility == View.VISIBLE && journalDetailsHolder != null) {
            if (Objects.equals(journalDetailsHolder!!.status, "published")) {
                menu.add(0, 2, 0, appResources!!.getString(R.string.save)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            } else {
                menu.add(0, 0, 0, appResources!!.getString(R.string.save_as_draft)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                val isApprovalEnabled = if (!PreferenceUtil.isModuleLevelApproval(PreferenceUtil.getOrgPreferences(this))) {
                    PreferenceUtil.getOrgPreferences(this).getBoolean("is_journal_approval_enabled", false)
                } else {
                    PreferenceUtil.isApprovalEnabled(PreferenceUtil.getOrgPreferences(this), "manual_journals")
                }
                if (!isApprovalEnabled) {
                    menu.add(0, 3, 0, appResources!!.getString(R.string.save_and_publish)).setShowAsAction(
                            MenuItem.SHOW_AS_ACTION_NEVER
                        )
                }
            }
            if (journalDetailsHolder!!.journal_id != null)
                menu.add(0, 4, 0, appResources!!.getString(R.string.zohoinvoice_android_common_items_msg)).setIcon(R.drawable.zf_ic_delete_filled).setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * A `BadTokenException`, thrown when the window can no longer show dialogs, is caught so the
     * tap does not crash the screen.
     */
    fun onInfoTap(view: View?) {
        val alert = AlertDialogFactory.createCancelableDialog(this,
            appResources!!.getString(R.string.zohoinvoice_android_manualjournals_type),
            appResources!!.getString(R.string.zohoinvoice_android_manualjournals_typeinfo), R.string.zohoinvoice_android_common_ok, infoDialogListener)
        try {
            alert.show()
        } catch (_: WindowManager.BadTokenException) {
            BaseAppDelegate.InstanceHolder.getInstanceOrNull2()
        }
    }

    /**
     * Ids 2 and 3 both save as published and id 0 saves as a draft; the status is set before
     * `saveJournal` reads the holder. Id 4 asks for confirmation before `deleteJournalListener`
     * runs, and the home button closes the screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            finish()
        } else if (itemId == 0) {
            journalDetailsHolder!!.status = "draft"
            saveJournal()
        } else if (itemId == 1) {
            finish()
        } else if (itemId == 2) {
            journalDetailsHolder!!.status = "published"
            saveJournal()
        } else if (itemId == 3) {
            journalDetailsHolder!!.status = "published"
            saveJournal()
        } else if (itemId == 4) {
            val alertDialog = AlertDialogFactory.createDeleteConfirmDialog(this,
                R.string.zohoinvoice_android_manualjournals_deletetitle, deleteJournalListener)
            alertDialog.show()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only receiver type 3 is handled. A bundle without settings carries an exchange rate (filled
     * into the rate field), a response status (shown in a dialog) or neither, which counts as a
     * completed action: an event is recorded and the screen closes. A bundle with settings
     * supplies the journal to edit or clone, and the form is filled from it.
     */
    override fun onReceiveResult(receiverType: Int, resultData: Bundle?) {
        super.onReceiveResult(receiverType, resultData)
        if (receiverType == 3) {
            if (!resultData!!.containsKey("journals_meditpage")) {
                if (resultData.containsKey("exchangeRate")) {
                    val exchangeRate = resultData.getSerializable("exchangeRate") as ExchangeRate
                    exchangeRateInput!!.setText(exchangeRate.rate.toString())
                } else if (resultData.containsKey("responseStatus")) {
                    val responseStatus = resultData.getSerializable(
                        "responseStatus") as ResponseStatus?
                    val alert = AlertDialogFactory.createOkDialog(this, responseStatus!!.message)
                    alert.setOnDismissListener(dialogDismissListener)
                    try {
                        alert.show()
                    } catch (_: WindowManager.BadTokenException) {
                        BaseAppDelegate.InstanceHolder.getInstanceOrNull2()
                    }
                } else {
                    InvoiceUtil.recordEvent("manualjournals", "create", emptyText)
                    finish()
                }
            } else {
                journalSettings =
                    resultData.getSerializable("journals_meditpage") as ManualJournalsSettings?
                journalDetailsHolder = journalSettings?.manualJournalDetails

                if (journalDetailsHolder != null) {
                    // A clone is turned into a new draft. The journal and line item ids are
                    // cleared, attachments are dropped, and each line's server amount is moved
                    // onto its debit or credit side with the other side set to null.
                    if (isClone) {
                        journalDetailsHolder!!.journal_id = null
                        journalDetailsHolder!!.status = "draft"
                        journalDetailsHolder!!.documents = ArrayList()
                        if (journalDetailsHolder!!.line_items != null) {
                            for (item in journalDetailsHolder!!.line_items!!) {
                                item.line_item_id = null
                                val creditOrDebitFormatted = item.rate_formatted
                                if (creditOrDebitFormatted != null) {
                                    item.isDebit = "debit".equals(item.debitOrCredit, ignoreCase = true)
                                    if (item.isDebit) {
                                        item.debitPrice = creditOrDebitFormatted
                                        item.creditPrice = null
                                    } else {
                                        item.debitPrice = null
                                        item.creditPrice = creditOrDebitFormatted
                                    }
                                }
                            }
                        }
                    }
                    // For Indian organisations, new journals take the next number from the
                    // settings. Edited journals show their stored number and switch automatic
                    // numbering off.
                    if (countryVersion == Version.india) {
                        if (journalSettings != null) {
                            if (isAddMode) {
                                journalDetailsHolder!!.journal_number_prefix =
                                    journalSettings!!.prefixString
                                journalDetailsHolder!!.journal_number_suffix =
                                    journalSettings!!.nextNumber
                                journalNumberInput?.setText(
                                    journalSettings!!.prefixString + journalSettings!!.nextNumber
                                )
                            } else {
                                journalNumberInput?.setText(
                                    journalDetailsHolder!!.journal_number_prefix + journalDetailsHolder!!.journal_number_suffix
                                )
                                isAutoNumbering = false
                            }
                        }
                    }

                    populateForm()
                    invalidateOptionsMenu()
                }
            }
        }
    }

    fun onRemoveItemClick(v: View) {
        // The remove button sits three levels below its line row, and that row's id is the line's
        // index + 1. Re-rendering after the removal renumbers the remaining rows 1 to n so their
        // ids match the list again.
        val itemView = (((v.parent as View).parent as View).parent as View).id
        val lineItemList = journalDetailsHolder!!.line_items
        lineItemList!!.removeAt(itemView - 1)
        journalDetailsHolder!!.line_items = lineItemList
        updateTotals()
        updateTaxRows()
        renderLineItems()
    }

    /**
     * The holder and clone flags are saved. Other state, such as add mode, is rebuilt from the
     * intent in `onCreate`.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        savedInstanceState.putSerializable("journals", journalDetailsHolder)
        savedInstanceState.putBoolean("is_clone", isClone)
        savedInstanceState.putString("clone_transaction_id", clonedTransactionId)
    }

    /**
     * Opens a picker preset to the selected date. The dialog is passed as its own button listener,
     * so OK goes through `dateSetListener`.
     */
    fun onSelectDateClick(v: View) {
        val cal = Calendar.getInstance()
        cal.set(selectedYear, selectedMonth, selectedDay)
        when (v.id) {
            R.id.journal_date -> {
                datePickerDialog = DatePickerDialog(this, dateSetListener,
                    cal[Calendar.YEAR], cal[Calendar.MONTH], cal[Calendar.DAY_OF_MONTH])
                datePickerDialog!!.setButton(DialogInterface.BUTTON_POSITIVE,
                    appResources!!.getString(R.string.zohoinvoice_android_common_ok), datePickerDialog)
                datePickerDialog!!.setButton(DialogInterface.BUTTON_NEGATIVE,
                    appResources!!.getString(R.string.zohoinvoice_android_common_cancel), datePickerDialog)
                datePickerDialog!!.show()
            }
        }
    }

    /**
     * Rebuilds the tax summary, one row per distinct tax name, adding together the tax of every
     * line that uses it. For example, lines of debit 100 and credit 40 both using a 5% tax named
     * "T" give one "T (5%)" row showing 5.00 debit and 2.00 credit. A tax group is expanded into
     * the taxes from the item's tax list whose ids appear in the group's rows; a single tax
     * becomes one tax built from the item's own name and percentage.
     */
    fun updateTaxRows() {
        taxViewLayout!!.removeAllViews()
        val lineitemList = journalDetailsHolder!!.line_items
        val taxNames = ArrayList<String?>()
        if (lineitemList != null) {
            for (item in lineitemList) {
                val lineItemTaxes = taxes
                lineItemTaxes.clear()
                // In edit mode, until a line is added or edited, the item's side and price are
                // taken from server fields, and its tax list is filled with every tax for the
                // company.
                if (!isAddMode && !isNewItemMode) {
                    if (item.debitOrCredit == "debit") {
                        item.isDebit = true
                        item.debitPrice = item.rate_formatted
                    } else {
                        item.isDebit = false
                        item.creditPrice = item.rate_formatted
                    }
                    val loader = CursorLoader(applicationContext, InvoiceContract.Taxes.CONTENT_URI, null, "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null)
                    val taxCursor = loader.loadInBackground()
                    taxList = ArrayList()
                    while (taxCursor!!.moveToNext()) {
                        taxList.add(Tax(taxCursor))
                    }
                    taxCursor.close()
                    item.taxes = taxList
                }
                if (!TextUtils.isEmpty(item.tax_id)) {
                    if (item.tax_type == "tax_group") {
                        val groupTaxList = item.taxes
                        val groupId = item.tax_id
                        val taxGroupCursor = CursorLoader(
                            applicationContext, InvoiceContract.TaxGroups.CONTENT_URI, null, "companyID=?", arrayOf(CompanyUtil.getCompanyId()), null
                        ).loadInBackground()
                        while (taxGroupCursor!!.moveToNext()) {
                            if (groupId == taxGroupCursor.getString(
                                    taxGroupCursor.getColumnIndex(
                                        "tax_group_id"
                                    )
                                )
                            ) {
                                for (i in groupTaxList!!.indices) {
                                    if (groupTaxList[i].tax_id == taxGroupCursor.getString(
                                            taxGroupCursor.getColumnIndex(
                                                "tax_id"
                                            )
                                        )
                                    ) {
                                        lineItemTaxes.add(groupTaxList[i])
                                    }
                                }
                            }
                        }
                        taxGroupCursor.close()
                    } else {
                        val tax = Tax()
                        tax.tax_percentage = item.tax_percentage
                        tax.tax_name = item.tax_name
                        lineItemTaxes.add(tax)
                    }
                    for (tax in lineItemTaxes) {
                        val taxName = tax.tax_name
                        val taxPercentage = tax.tax_percentage.toString()
                        val addToposition: Int
                        val add: Boolean
                        // Rows are keyed by tax name: the first time a name appears it takes the
                        // next position, and later lines add onto that position's row.
                        if (taxNames.contains(taxName)) {
                            addToposition = taxNames.indexOf(taxName)
                            add = true
                        } else {
                            addToposition = taxNames.size
                            taxNames.add(taxName)
                            add = false
                        }
                        addTaxRow(item, taxName, taxPercentage, addToposition, add)
                    }
                }
            }
        }
    }

    /**
     * The subtotals add each line's amount on its own side. The totals add each taxed line as
     * amount × (1 + percentage / 100) and each untaxed line at its amount. For example, a 100
     * debit at 10% tax and an untaxed 110 credit give debit subtotal 100.00, debit total 110.00
     * and credit 110.00 for both. An empty list shows the zero-amount text, and a null list leaves
     * the labels unchanged.
     */
    fun updateTotals() {
        val lineitemList = journalDetailsHolder!!.line_items
        var totalDebit = BigDecimal.ZERO
        var totalCredit = BigDecimal.ZERO
        var taxTotalDebit = BigDecimal.ZERO
        var taxTotalCredit = BigDecimal.ZERO
        if (lineitemList != null) {
            if (lineitemList.size > 0) {
                for (item in lineitemList) {
                    var itemSubtotalDebit = BigDecimal.ZERO
                    var itemSubtotalCredit = BigDecimal.ZERO
                    if (!isAddMode && !isNewItemMode) {
                        if (item.debitOrCredit == "debit") {
                            item.isDebit = true
                            item.debitPrice = item.rate_formatted
                        } else {
                            item.isDebit = false
                            item.creditPrice = item.rate_formatted
                        }
                    }
                    if (item.isDebit) itemSubtotalDebit = BigDecimal(item.debitPrice)
                    else itemSubtotalCredit = BigDecimal(item.creditPrice)
                    totalDebit = totalDebit.add(itemSubtotalDebit)
                    totalCredit = totalCredit.add(itemSubtotalCredit)
                    if (!TextUtils.isEmpty(item.tax_id)) {
                        if (item.isDebit) {
                            // The percentage goes through a `Double`, so its exact binary value is
                            // multiplied. The result is rounded only when formatted for display.
                            taxTotalDebit = taxTotalDebit.add(itemSubtotalDebit.add(itemSubtotalDebit.multiply(
                                    BigDecimal(item.tax_percentage!!.toDouble()).divide(BigDecimal(100)))))
                        } else {
                            taxTotalCredit = taxTotalCredit.add(itemSubtotalCredit.add(itemSubtotalCredit.multiply(
                                    BigDecimal(item.tax_percentage!!.toDouble()).divide(BigDecimal(100)))))
                        }
                    } else {
                        if (item.isDebit) taxTotalDebit = taxTotalDebit.add(itemSubtotalDebit)
                        else taxTotalCredit = taxTotalCredit.add(itemSubtotalCredit)
                    }
                    // The labels are rewritten on every pass, so the values from the last line,
                    // covering the whole list, are the ones left showing.
                    subtotalDebit!!.text = zeroFormat.format(
                        amountFormat!!.format(
                            totalDebit
                        ).toDouble())
                    this.totalDebit!!.text =
                        zeroFormat.format(amountFormat!!.format(taxTotalDebit).toDouble())
                    subtotalCredit!!.text =
                        zeroFormat.format(amountFormat!!.format(totalCredit).toDouble())
                    this.totalCredit!!.text =
                        zeroFormat.format(amountFormat!!.format(taxTotalCredit).toDouble())
                }
            } else {
                subtotalDebit!!.setText(R.string.zohoinvoice_android_manualjournals_zeroamount)
                subtotalCredit!!.setText(R.string.zohoinvoice_android_manualjournals_zeroamount)
                this.totalDebit!!.setText(R.string.zohoinvoice_android_manualjournals_zeroamount)
                this.totalCredit!!.setText(R.string.zohoinvoice_android_manualjournals_zeroamount)
            }
        }
    }

    /**
     * A file that is already local opens directly. Otherwise it is downloaded, as
     * "download_document" when the journal has no id yet and as "download" otherwise.
     */
    override fun onDownloadAttachment(attachment: AttachmentDetails, position: Int) {
        this.attachmentPosition = position

        this.attachmentAction = if (attachment.fileLocalPath == null && this.journalDetailsHolder!!.journal_id == null) "download_document" else "download"
        if (TextUtils.isEmpty(attachment.fileLocalPath))
            downloadAttachment() else
            openAttachmentFile(attachment.fileLocalPath, attachment.uri)
    }

    /**
     * Removes the attachment by its index only; the id argument is not used.
     */
    override fun deleteAttachment(num: Int, id: String?) {
        journalDetailsHolder!!.documents.removeAt(num)
        updateAttachmentCount()
    }

    /**
     * The staff timesheet role gets a permission-denied message. Other roles open the document
     * list for entity 348 with the current and maximum document counts, and the picked documents
     * return as request 20 in `onActivityResult`.
     */
    override fun onAddFromDocuments(max_count: Int) {
        if(InvoiceUtil.getUserRole(this) == appResources!!.getString(R.string.zohoinvoice_android_user_role_staff_timesheet)) {
            val permissionAlert = AlertDialogFactory.createOkDialog(this,getString(R.string.zohoinvoice_android_settings_permissiondenied))
            permissionAlert.show()
        } else {
            val intent = Intent(this, BaseListActivity::class.java)
            intent.putExtra("selection", "companyID=?")
            intent.putExtra("selectionArgs", arrayOf(CompanyUtil.getCompanyId()))
            intent.putExtra("orderby", "offset_value ASC")
            intent.putExtra("entity", 348)
            intent.putExtra("title", R.string.all_files)
            intent.putExtra("emptytext", appResources!!.getString(R.string.inbox_docs_empty))
            intent.putExtra("fromdashboard", false)
            intent.putExtra("documentcount", journalDetailsHolder!!.documents.size)
            intent.putExtra("document_max_count", max_count)
            startActivityForResult(intent, 20)
        }
    }

    class InfoDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
