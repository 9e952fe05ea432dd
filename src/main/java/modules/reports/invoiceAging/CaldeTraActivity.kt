/*
 * Shows an aging report of customer balances as rows with one or three amount columns, and
 * downloads the same report as a PDF to preview or print. A GET request with code 180 goes through
 * ZIApiController, and notifySuccessResponse parses the reply into arAgingResponse, sets the
 * contact flags and builds headers; renderReport then fills one row per summary through
 * createSummaryRow. previousColumn and nextColumn move columnIndex or secondColumnIndex through
 * headers and redraw, so headers must be built before either runs. The PDF path stores isPdf and
 * isFullReport, asks AttachmentHelper to act, and downloadPdf uses those flags to choose request
 * code 540 or 323, whose reply is opened or printed. The loaded response, page, headers and flags
 * go into the saved state so a recreated screen can redraw without a request.
 */
package modules.reports.invoiceAging

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import attachments2.AttachmentHelper
import com.android.volley.Request
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zoho.books.clientapi.reports.ArAgingResponse
import com.zoho.books.clientapi.reports.InvoiceAging
import com.zoho.books.clientapi.reports.InvoiceAgingSummary
import com.zoho.books.clientapi.reports.SummaryIntervals
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.FileUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import app.dialogs2.PrintHelper
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Receives its network replies through ApiResponseListener and its PDF download step through the
 * AttachmentHelper callback, so this class is both the screen and the receiver of those results.
 */
class CaldeTraActivity : BaseActivity(), ApiResponseListener, AttachmentHelper.AttachmentCallback{

	/**
	 * Settings chosen on the customize screen; while null, buildReportUrl uses fixed default query
	 * values.
	 */
	var invoiceAging: InvoiceAging? = null
	var pdfHelper: AttachmentHelper? = null

	/**
	 * The qualified super call picks BaseActivity's implementation of this handler.
	 */
	override fun handleNetworkError(errorCode: Int, error: String?) {
		super<BaseActivity>.handleNetworkError(errorCode, error)
	}
	/**
	 * Set by downloadPdf to "print_pdf" or "preview_pdf" and read when the download reply arrives,
	 * to choose printing or opening.
	 */
	var nextAction:String? = null
	private lateinit var loadingSpinner: ProgressBar
	private lateinit var headerLayout: LinearLayout
	private lateinit var footerLayout: LinearLayout
	private lateinit var emptyView: TextView
	private lateinit var reportsRoot: LinearLayout
	var dateTemplates: ArrayList<String>? = null
	private lateinit var rootLayout: LinearLayout
	private lateinit var fab: FloatingActionButton

	// The single-column layout has only the header column, the multi-column layout only the three headers
	private var headerColumn: TextView? = null
	private var firstHeader: TextView? = null
	private var secondHeader: TextView? = null
	private var thirdHeader: TextView? = null
	private lateinit var previousButton: ImageView
	private lateinit var nextButton: ImageView

	/**
	 * One-based page of the list request; load-more raises it and notifyErrorResponse lowers it
	 * again when that page fails.
	 */
	private var page = 1
	/**
	 * Index into headers of the single shown column in the one-column layout; 0 is the total,
	 * values above 2 map to intervals[columnIndex - 3].
	 */
	private var columnIndex = 0
	/**
	 * Index into headers of the rightmost of the three shown columns, so the window is
	 * headers[secondColumnIndex - 2..secondColumnIndex]; the start value 2 shows total,
	 * foreign-currency total and current.
	 */
	private var secondColumnIndex = 2
	private var isPdf = false
	/**
	 * Set by loadReport and read by downloadPdf so the PDF URL asks for every row loaded so far.
	 */
	private var isFullReport = false
	/**
	 * Lets renderReport skip a group heading when consecutive groups share the same name.
	 */
	private var previousGroupName: String? = ""
	/**
	 * Column titles in display order: total, foreign-currency total, current, one per interval,
	 * then email and phone when any row has them.
	 */
	private var headers = ArrayList<String>()

	private lateinit var apiController: ZIApiController
	private var arAgingResponse:ArAgingResponse? = null
	/**
	 * Whether any row on page 1 has an email or phone contact; these flags decide the extra
	 * headers and how the last column windows are filled.
	 */
	var hasEmail = false
	var hasPhone = false
	private var hasCustomerReport = false

	override fun onCreate(savedInstanceState: Bundle?) {
		setTheme(getActionBarlessThemeRes(this))
		super.onCreate(savedInstanceState)
		setContentView(R.layout.invoice_aging_report)
		// Taken from the launching intent first; saved state, when present, replaces it below.
		dateTemplates = intent.getSerializableExtra("dateTemplates") as ArrayList<String>?
		val invoiceagingToolbar: Toolbar = findViewById(R.id.reports_toolbar)
		setSupportActionBar(invoiceagingToolbar)
		invoiceagingToolbar.visibility = View.VISIBLE
		val reportsTitle: TextView = findViewById(R.id.reports_toolbar_title)
		reportsTitle.text = getString(R.string.zb_rep_invaging)
		supportActionBar!!.apply {
			setDisplayHomeAsUpEnabled(true)
			setDisplayShowTitleEnabled(false)
		}
		loadingSpinner = findViewById(R.id.loading_spinner)
		reportsRoot = findViewById(R.id.reports_root)
		rootLayout = findViewById(R.id.root)
		headerLayout= findViewById(R.id.header)
		footerLayout= findViewById(R.id.report_footer)
		emptyView = findViewById(R.id.empty_view)
		fab = findViewById(R.id.fab)
		previousButton = findViewById(R.id.previous)
		nextButton = findViewById(R.id.next)
		headerColumn = findViewById(R.id.header_column)
		firstHeader = findViewById(R.id.first_header)
		secondHeader = findViewById(R.id.second_header)
		thirdHeader = findViewById(R.id.third_header)

		// Restores the last loaded report so rotation or recreation does not send a new request.
		if(savedInstanceState!=null){
			dateTemplates = savedInstanceState.getStringArrayList("dateTemplates")
			arAgingResponse = savedInstanceState.getSerializable("arAgingReports") as ArAgingResponse?
			page = savedInstanceState.getInt("page",1)
			savedInstanceState.getStringArrayList("header")?.let { headers = it }
			hasEmail = savedInstanceState.getBoolean("has_email")
			hasPhone = savedInstanceState.getBoolean("has_phone_number")
			hasCustomerReport = savedInstanceState.getBoolean("isCustomerReportAvailable")
			nextAction = savedInstanceState.getString("next_action")
			invoiceAging = savedInstanceState.getSerializable("customvalues") as InvoiceAging?
		}

		apiController = ZIApiController(applicationContext,this)
		// A restored response is drawn at once; otherwise the first page is requested, and isPdf
		// is still false here so the list request is chosen.
		if(arAgingResponse!=null)
			renderReport()
		else
			loadReport(isPdf, false)
	}

	/**
	 * With both flags false this sends the list request; any other combination goes to the PDF
	 * download path through AttachmentHelper.
	 */
	private fun loadReport(isPDF: Boolean, isAll: Boolean){
		// Request code 180 is the one notifySuccessResponse and notifyErrorResponse treat as the
		// list request.
		if(!isAll && !isPDF) {
			showAndCloseProgressDialogBox(true)
			apiController.sendGETRequest(180, "",
				buildReportUrl(false, false), "FOREGROUND_REQUEST",
				Request.Priority.HIGH,
				"", java.util.HashMap<String, Any>(), "", 0)
		} else{
			// Stored because downloadPdf reads these fields, not parameters, when building its
			// URL.
			this.isPdf = isPDF
			this.isFullReport = isAll
			// The helper is made once and kept, so later results with code 40 can resume it
			// through continueRequest.
			if(pdfHelper == null){
				pdfHelper = AttachmentHelper(this)
				pdfHelper!!.setCallback(this)
			}
			pdfHelper!!.performAction()
		}
	}

	/**
	 * Builds only the query string; the base path is supplied elsewhere. Example: on page 3 the
	 * list gets page=3&per_page=200, while a PDF gets page=1&per_page=600 so it holds all 600 rows
	 * shown.
	 */
	private fun buildReportUrl(isPDF: Boolean,isAll: Boolean): String {
		var url = if(!isPDF && !isAll){
			"&formatneeded=true&sort_order=A&sort_column=customer_name&response_option=1&is_new_group_by=true&page=" +
					"$page&per_page=200"
		} else {
			"&formatneeded=true&sort_order=A&sort_column=customer_name&response_option=1&is_new_group_by=true&page=" +
					"1&per_page=${page * 200}&accept=pdf"
		}

		// Without custom settings the report ages by due date in four 15-day intervals, with no
		// grouping and no credit notes.
		url += if(invoiceAging!=null){
			"&aging_by=${invoiceAging!!.aging_by}&show_by=${invoiceAging!!.show_by}&group_by=" +
					"${invoiceAging!!.group_by}&include_credit_notes=${invoiceAging!!.isInclude_credinote}&" +
					"interval_type=${invoiceAging!!.day_or_week.lowercase(Locale.getDefault())}&number_of_columns=" +
					"${invoiceAging!!.no_intervals}&interval_range=${invoiceAging!!.aging_interval}" +
					"&report_date=${invoiceAging!!.toDate_unformatted}"
		}else{
			"&aging_by=invoiceduedate&show_by=overdueamount&group_by=none&include_credit_notes=false&" +
					"interval_type=days&number_of_columns=4&interval_range=15"
		}

		// Optional contact columns are asked for only in the list request, not in the PDF.
		if(invoiceAging!=null && !isPDF && !isAll) {
			val df = StringBuilder("&optional_columns=")
			if (invoiceAging!!.isEmail)
				df.append("email,")
			if (invoiceAging!!.isFirstname)
				df.append("first_name,")
			if (invoiceAging!!.isLastname)
				df.append("last_name,")
			if (invoiceAging!!.isPhone)
				df.append("phone,")
			// This call drops the trailing comma from the value.
			df.replace(df.length - 1, df.length, "")
			// When no flag is set the replace above removes the "=" instead, but this guard then
			// leaves the fragment out; with email and phone set the result is
			// "&optional_columns=email,phone".
			if(invoiceAging!!.isFirstname || invoiceAging!!.isLastname || invoiceAging!!.isEmail || invoiceAging!!.isPhone)
				url += df.toString()
		}
		return url
	}
	
	/**
	 * Rebuilds every row from arAgingResponse on each call, so column moves and new pages redraw
	 * the whole list; it expects arAgingResponse to be non-null whenever hasCustomerReport is
	 * true.
	 */
	private fun renderReport() {
		loadingSpinner.visibility = View.INVISIBLE
		// With no customer rows only the empty view shows, and header and footer are hidden.
		if(!hasCustomerReport) {
			emptyView.visibility = View.VISIBLE
			headerLayout.visibility = View.INVISIBLE
			footerLayout.visibility = View.INVISIBLE
			return
		} else {
			emptyView.visibility = View.GONE
		}
		val amazonS3BucketName = arAgingResponse!!.ar_aging_summary
		val amazonS3BucketNameSize = amazonS3BucketName.size
		reportsRoot.removeAllViews()
		// Reset so the first group always gets its heading.
		previousGroupName = ""
		var v: LinearLayout
		for (i in 0 until amazonS3BucketNameSize) {
			val invoiceAging = amazonS3BucketName[i].invoiceagingsummary
			val group_name_formatted = amazonS3BucketName[i].group_name_formatted
			// Groups named "none" (any case), or without a name, get no heading row.
			if (group_name_formatted != null && !group_name_formatted.equals("none", ignoreCase = true)) {
				if(!group_name_formatted.equals(previousGroupName, ignoreCase = true)) {
					v = layoutInflater.inflate(R.layout.invoice_aging_report_row, null) as LinearLayout
					val gname: TextView = v.findViewById(R.id.name)
					gname.setTextColor(ContextCompat.getColor(this, R.color.green_primary_dark_theme_color))
					gname.paintFlags = gname.paintFlags or Paint.UNDERLINE_TEXT_FLAG
					gname.text = group_name_formatted
					v.layoutParams = LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT
					)
					reportsRoot.addView(v)
				}
			}
			// Each summary in the group becomes one row using the current column position.
			for (j in invoiceAging.indices) {
				v = createSummaryRow(invoiceAging[j])
				reportsRoot.addView(v)
			}
			// The load-more view follows has_more_page; it is set inside the loop, so with no
			// groups it keeps its last state.
			val loadmore = findViewById<View>(R.id.loadmore)
			loadmore.visibility = if (arAgingResponse!!.page_context.has_more_page) {
				View.VISIBLE
			}else {
				View.GONE
			}
			previousGroupName = amazonS3BucketName[i].group_name_formatted
		}
		// Two blank rows (null summary, empty name) are added after the data rows.
		v = createSummaryRow(null)
		reportsRoot.addView(v)
		v = createSummaryRow(null)
		reportsRoot.addView(v)
		// No first_header view means the one-column layout, where the footer shows a single total
		// matching the current header.
		if(findViewById<View>(R.id.first_header) == null) {
			if (arAgingResponse!!.page_context != null && arAgingResponse!!.page_context.sum_columns != null) {
				val total_overdue: TextView = findViewById(R.id.total_overdue)
				total_overdue.text = arAgingResponse!!.page_context.sum_columns.total_formatted

				// The header text picks the total: total, current or an interval sum; the
				// foreign-currency total, email and phone columns get an empty footer.
				when {
					headerColumn!!.text.toString().equals(getString(R.string.zohoinvoice_android_total_total),
						ignoreCase = true) -> {
						total_overdue.text = arAgingResponse!!.page_context.sum_columns.total_formatted
					}
					headerColumn!!.text.toString().equals(getString(R.string.zb_common_fcytotal),
						ignoreCase = true) -> {
						total_overdue.text = ""
					}
					headerColumn!!.text.toString() ==  getString(R.string.zohoinvoice_android_invoice_menu_send) -> {
						total_overdue.text = ""
					}
					headerColumn!!.text.toString().equals(getString(R.string.zohoinvoice_android_common_customer_phone),
						ignoreCase = true) -> {
						total_overdue.text = ""
					}
					headerColumn!!.text.toString() ==  getString(R.string.current) -> {
						total_overdue.text = arAgingResponse!!.page_context.sum_columns.current_formatted
					}
					else -> {
						// Example: columnIndex 4 shows headers[4], the second interval, so the
						// footer shows intervals[1]; indices 0 to 2 not matched by text fall back
						// to the total.
						total_overdue.text = if(columnIndex > 2)
							(arAgingResponse!!.page_context.sum_columns.intervals[columnIndex-3] as SummaryIntervals).amount_formatted
						else arAgingResponse!!.page_context.sum_columns.total_formatted
					}
				}
			}
		} else {
			val total_first: TextView = findViewById(R.id.total_first)
			val total_second: TextView = findViewById(R.id.total_second)
			val total_third: TextView = findViewById(R.id.total_third)
			if (arAgingResponse!!.page_context != null && arAgingResponse!!.page_context.sum_columns != null) {
				// Footer cells follow the three-column window; for example at 3 the window is
				// foreign-currency total, current and intervals[0], and the foreign-currency cell
				// stays empty.
				when(secondColumnIndex) {
					2 -> {
						total_first.text = arAgingResponse!!.page_context.sum_columns.total_formatted
						total_second.text = ""
						total_third.text =
							arAgingResponse!!.page_context.sum_columns.current_formatted
					}
					3 -> {
						total_first.text = ""
						total_second.text =
							arAgingResponse!!.page_context.sum_columns.current_formatted
						total_third.text =
							(arAgingResponse!!.page_context.sum_columns.intervals[0] as SummaryIntervals).amount_formatted
					}
					4 -> {
						total_first.text =
							arAgingResponse!!.page_context.sum_columns.current_formatted
						total_second.text =
							(arAgingResponse!!.page_context.sum_columns.intervals[0] as SummaryIntervals).amount_formatted
						total_third.text =
							(arAgingResponse!!.page_context.sum_columns.intervals[1] as SummaryIntervals).amount_formatted
					}
					in 5 ..headers.size-3 -> {
						total_first.text =
							(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 5] as SummaryIntervals).amount_formatted
						total_second.text =
							(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 4] as SummaryIntervals).amount_formatted
						total_third.text =
							(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 3] as SummaryIntervals).amount_formatted
					}
					// The third column is headers[size - 2], which is the email column only when
					// both email and phone were added; then its footer is empty.
					headers.size-2 -> {
						total_first.text =
							(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 5] as SummaryIntervals).amount_formatted
						total_second.text =
							(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 4] as SummaryIntervals).amount_formatted
						total_third.text = if (hasEmail && hasPhone)
							""
						else
							(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 3] as SummaryIntervals).amount_formatted
					}
					// Last window: with both contacts the last two cells are contact columns with
					// empty footers; with one contact only the third is; with none all three are
					// intervals.
					headers.size-1 -> {
						total_first.text =
							(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 5] as SummaryIntervals).amount_formatted
						if (hasEmail && hasPhone) {
							total_second.text = ""
							total_third.text = ""
						}  else if (!hasEmail && !hasPhone) {
							total_second.text =
								(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 4] as SummaryIntervals).amount_formatted
							total_third.text =
								(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 3] as SummaryIntervals).amount_formatted
						}else{
							total_second.text =
								(arAgingResponse!!.page_context.sum_columns.intervals[secondColumnIndex - 4] as SummaryIntervals).amount_formatted
							if(hasEmail){
								total_third.text = ""
							}
						}
					}
				}
			}
		}
		headerLayout.visibility = View.VISIBLE
		rootLayout.visibility = View.VISIBLE
		footerLayout.visibility = View.VISIBLE
		findViewById<View>(R.id.fab).visibility = View.VISIBLE
	}

	/**
	 * Builds one report row; a null summary yields a row with an empty name and unset columns.
	 * Which fields fill it follows the same layout check and column indices as the footer in
	 * renderReport.
	 */
	private fun createSummaryRow(invoiceAgingSummary: InvoiceAgingSummary?):LinearLayout {
		val v2 = layoutInflater.inflate(R.layout.invoice_aging_report_row, null)
			as LinearLayout
		val name = v2.findViewById<TextView>(R.id.name)
		val firstColunm= v2.findViewById<TextView>(R.id.first_column)
		val secondColumn = v2.findViewById<TextView>(R.id.second_column)
		val thirdColumn= v2.findViewById<TextView>(R.id.third_column)
		val total = v2.findViewById<TextView>(R.id.overdue)
		if (invoiceAgingSummary == null) {
			name.text = ""
		} else {
			name.text = invoiceAgingSummary.customer_name
			// One-column layout: the shown header text picks the value, so the email and phone
			// columns read the row's contact map and others read amounts.
			if(findViewById<View>(R.id.first_header) == null) {

				when {
					headerColumn!!.text.toString().equals(getString(R.string.zohoinvoice_android_total_total),
						ignoreCase = true) -> {
						total.text = invoiceAgingSummary.total_formatted
					}
					headerColumn!!.text.toString().equals(getString(R.string.zb_common_fcytotal),
						ignoreCase = true) -> {
						total.text = invoiceAgingSummary.fcy_total_formatted
					}
					headerColumn!!.text.toString() == getString(R.string.zohoinvoice_android_invoice_menu_send) -> {
						total.text = invoiceAgingSummary.contact["email"] as CharSequence?
					}
					headerColumn!!.text.toString().equals(getString(R.string.zohoinvoice_android_common_customer_phone),
						ignoreCase = true) -> {
						total.text = invoiceAgingSummary.contact["phone"] as CharSequence?
					}
					headerColumn!!.text.toString() ==  getString(R.string.current) -> {
						total.text = invoiceAgingSummary.current_formatted
					}
					else -> {
						// Same index rule as the footer: headers index 3 and up maps to
						// intervals[columnIndex - 3].
						total.text = if(columnIndex > 2)
							(invoiceAgingSummary.intervals[columnIndex-3] as SummaryIntervals).amount_formatted
						else invoiceAgingSummary.total_formatted
					}
				}
			} else {
				// Three-column layout: unlike the footer, rows fill the foreign-currency total
				// column with fcy_total_formatted.
				when(secondColumnIndex) {
					2 -> {
						firstColunm.text = invoiceAgingSummary.total_formatted
						secondColumn.text = invoiceAgingSummary.fcy_total_formatted
						thirdColumn.text = invoiceAgingSummary.current_formatted
					}
					3 -> {
						firstColunm.text = invoiceAgingSummary.fcy_total_formatted
						secondColumn.text = invoiceAgingSummary.current_formatted
						thirdColumn.text = (invoiceAgingSummary.intervals[0] as SummaryIntervals).amount_formatted
					}
					4 -> {
						firstColunm.text = invoiceAgingSummary.current_formatted
						secondColumn.text = (invoiceAgingSummary.intervals[0] as SummaryIntervals).amount_formatted
						thirdColumn.text = (invoiceAgingSummary.intervals[1] as SummaryIntervals).amount_formatted
					}
					in 5 ..headers.size-3 -> {
						firstColunm.text = (invoiceAgingSummary.intervals[secondColumnIndex-5] as SummaryIntervals)
							.amount_formatted
						secondColumn.text = (invoiceAgingSummary.intervals[secondColumnIndex-4] as SummaryIntervals)
							.amount_formatted
						thirdColumn.text = (invoiceAgingSummary.intervals[secondColumnIndex-3] as SummaryIntervals)
							.amount_formatted
					}
					// headers[size - 2] is email only when both contact columns exist; with just
					// one, that position is still an interval.
					headers.size-2 -> {
						firstColunm.text = (invoiceAgingSummary.intervals[secondColumnIndex-5] as SummaryIntervals)
							.amount_formatted
						secondColumn.text = (invoiceAgingSummary.intervals[secondColumnIndex-4] as SummaryIntervals)
							.amount_formatted
						thirdColumn.text = if (hasEmail && hasPhone) {
							invoiceAgingSummary.contact["email"] as CharSequence?
						} else if (hasPhone || hasEmail) {
							(invoiceAgingSummary.intervals[secondColumnIndex - 3] as SummaryIntervals).amount_formatted
						} else {
								(invoiceAgingSummary.intervals[secondColumnIndex - 3] as SummaryIntervals).amount_formatted
						}
					}
					// With one contact only, the last header is that contact, so the third column
					// shows email or phone depending on which flag is set.
					headers.size-1 -> {
						firstColunm.text = (invoiceAgingSummary.intervals[secondColumnIndex-5] as SummaryIntervals).amount_formatted
						if(hasPhone && hasEmail){
							secondColumn.text = invoiceAgingSummary.contact["email"] as CharSequence?
							thirdColumn.text = invoiceAgingSummary.contact["phone"] as CharSequence?
						} else if(!hasPhone && !hasEmail) {
							secondColumn.text = (invoiceAgingSummary.intervals[secondColumnIndex-4] as SummaryIntervals).amount_formatted
							thirdColumn.text = (invoiceAgingSummary.intervals[secondColumnIndex-3] as SummaryIntervals).amount_formatted
						} else {
							secondColumn.text = (invoiceAgingSummary.intervals[secondColumnIndex-4] as SummaryIntervals).amount_formatted
							thirdColumn.text = if (hasEmail) {
								invoiceAgingSummary.contact["email"] as CharSequence?
							} else {
								invoiceAgingSummary.contact["phone"] as CharSequence?
							}
						}
					}
				}
			}
		}
		v2.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
		return v2
	}

	/**
	 * Only a loaded report is saved; otherwise onCreate finds no response and sends a fresh
	 * request.
	 */
	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		if(arAgingResponse!=null){
			outState.putSerializable("arAgingReports", arAgingResponse)
			outState.putSerializable("page", page)
			outState.putSerializable("header", headers)
			outState.putSerializable("dateTemplates", dateTemplates)
			outState.putSerializable("has_email", hasEmail)
			outState.putSerializable("has_phone_number", hasPhone)
			outState.putSerializable("isCustomerReportAvailable", hasCustomerReport)
			outState.putSerializable("next_action", nextAction)
			outState.putSerializable("customvalues", invoiceAging)
		}
	}

	/**
	 * Asks for the next page; notifySuccessResponse merges its rows into the loaded groups instead
	 * of replacing them.
	 */
	fun onLoadMoreClick(v: View?) {
		++page

		loadReport(false, false)
	}

	/**
	 * Result code 10 with data carries new settings from the customize screen; with isPDF true the
	 * reload goes down the PDF path instead of the list request.
	 */
	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		if (data != null) {
			if (resultCode == 10) {
				invoiceAging = data.getSerializableExtra("customvalues") as InvoiceAging?

				isPdf = data.getBooleanExtra("isPDF",false)
				dateTemplates = data.getStringArrayListExtra("dateTemplates")
				// New settings restart paging, so the next reply is parsed as page 1 and rebuilds
				// headers and flags.
				page = 1

				showAndCloseProgressDialogBox(true)

				loadReport(isPdf, false)
			}
		} else if(requestCode == 40){
			pdfHelper!!.continueRequest()
		}
	}

	/**
	 * Item ids 0 and 1 are the ones added in onPrepareOptionsMenu.
	 */
	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		when (item.itemId) {
			android.R.id.home -> {
				finish()
			}
			1 -> { // Print PDF
				showAndCloseProgressDialogBox(true)
				// A full-report download with isPdf false makes downloadPdf use code 323 and set
				// nextAction to print.
				loadReport(false, true)
			}
			0 -> { // Customize
				// Opens the customize screen with the current date templates; its reply arrives in
				// onActivityResult.
				val i = Intent(this, CustomInvAgingReportActivity::class.java)
				i.putExtra("dateTemplates",dateTemplates)
				startActivityForResult(i, 10)
			}
			else -> {}
		}
		return super.onOptionsItemSelected(item)
	}

	/**
	 * Moves the visible window one header left and redraws; the previous button hides when the
	 * window reaches the first header.
	 */
	fun previousColumn(v: View?) {
		nextButton.visibility = View.VISIBLE
		if(findViewById<View>(R.id.first_header) == null) {
			if(columnIndex>=1){
				headerColumn!!.text = headers[columnIndex-1]
				if(columnIndex==1)
					previousButton.visibility = View.INVISIBLE
				columnIndex--
			}
		} else {
			// Example: at 4 the window becomes headers 1 to 3 and the index drops to 3.
			if(secondColumnIndex >= 3){
				firstHeader!!.text = headers[secondColumnIndex-3]
				secondHeader!!.text = headers[secondColumnIndex-2]
				thirdHeader!!.text = headers[secondColumnIndex-1]
				if(secondColumnIndex == 3)
					previousButton.visibility = View.INVISIBLE
				secondColumnIndex--
			}
		}
		renderReport()
	}

	/**
	 * Moves the visible window one header right and redraws; the next button hides when the window
	 * reaches the last header.
	 */
	fun nextColumn(v: View?) {
		previousButton.visibility = View.VISIBLE
		if(findViewById<View>(R.id.first_header) == null) {
			// Example with 9 headers: from index 7 the header becomes headers[8], the next button
			// hides, and the index becomes 8.
			if(columnIndex <= headers.size-2){
				headerColumn!!.text = headers[columnIndex+1]
				if(columnIndex == headers.size-2)
					nextButton.visibility = View.INVISIBLE
				columnIndex++
			}
		} else {
			// The new window is headers[secondColumnIndex - 1..secondColumnIndex + 1] before the
			// increment, so the three views always show consecutive headers.
			if(secondColumnIndex <= headers.size-2){
				firstHeader!!.text = headers[secondColumnIndex-1]
				secondHeader!!.text = headers[secondColumnIndex]
				thirdHeader!!.text = headers[secondColumnIndex+1]
				if(secondColumnIndex == headers.size-2)
					nextButton.visibility = View.INVISIBLE
				secondColumnIndex++
			}
		}
		renderReport()
	}

	/**
	 * Menu items appear only after a report is loaded, since both use report data.
	 */
	override fun onPrepareOptionsMenu(menu: Menu): Boolean {
		menu.clear()
		if (arAgingResponse != null) {
			menu.add(0, 0, 0, this.getString(R.string.report_customize)).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM)
			menu.add(0, 1, 0, this.getString(R.string.zohoinvoice_android_invoice_menu_printpdf)).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_zb_print)).setShowAsAction(
				MenuItem.SHOW_AS_ACTION_IF_ROOM)
			fab.tag = "0"
		}
		return super.onPrepareOptionsMenu(menu)
	}

	/**
	 * Sets isPdf, so downloadPdf uses request code 540 and previews the file.
	 */
	fun onPDFClick(@Suppress("UNUSED_PARAMETER") view: View?){
		loadReport(true, false)
	}

	/**
	 * Error replies always carry a ResponseHolder here, which is cast without a check.
	 */
	override fun notifyErrorResponse(requestCode: Int?, errorObj: Any?, errorResponse: String) {
		if(requestCode!=null)
		{
			showAndCloseProgressDialogBox(false)
			// A failed load-more page is asked for again on the next tap.
			if (requestCode == 180 && page > 1) page--
			val responseHolder = errorObj as ResponseHolder
			handleNetworkError(responseHolder.errorCode,responseHolder.message)
		}

	}

	/**
	 * Code 180 is the list request: page 1 replaces the report and rebuilds headers, later pages
	 * are merged in. Codes 540 and 323 are PDF downloads.
	 */
	override fun notifySuccessResponse(requestCode: Int?, responseObj: Any?) {
		if (requestCode != null) {
			showAndCloseProgressDialogBox(false)
			if (requestCode == 180) {
				var i = 0
				// The email and phone flags are cleared and set again only when page 1 is parsed,
				// and they decide which contact columns are added to headers.
				if (page == 1) {
					hasEmail = false
					hasPhone = false
				}
				invalidateOptionsMenu()
				val responseHolder = responseObj as ResponseHolder
				// A first page replaces any earlier report, so settings changes and fresh loads
				// start from a clean state.
				if (page == 1) {
					arAgingResponse = apiController.getResultObjfromJson(responseHolder.jsonString,
						ArAgingResponse::class.java)
					hasCustomerReport = false
					// Any non-empty group marks the report as having customer rows; the scan stops
					// once both email and phone have been seen.
					if (arAgingResponse!!.ar_aging_summary != null) for (i2 in arAgingResponse!!.ar_aging_summary.indices) {
						if (arAgingResponse!!.ar_aging_summary[i2].invoiceagingsummary != null && arAgingResponse!!.ar_aging_summary[i2].invoiceagingsummary.size > 0) { // Check if any customer reports are available
							hasCustomerReport = true
							for (j in arAgingResponse!!.ar_aging_summary[i2].invoiceagingsummary) {
								if (j.contact["email"] != null) hasEmail = true
								if (j.contact["phone"] != null) hasPhone = true
								if(hasEmail && hasPhone){
									break
								}
							}
							if(hasEmail && hasPhone){
								break
							}
						}
					} else hasCustomerReport = false

					// Rebuilt from scratch so intervals from new settings replace old ones; the
					// fixed first three entries are what the index arithmetic in both layouts
					// relies on.
					headers.clear()
					headers.add(0,getString(R.string.zohoinvoice_android_total_total))
					headers.add(1,getString(R.string.zb_common_fcytotal))
					headers.add(2,getString(R.string.current))
					if(arAgingResponse!!.page_context != null && arAgingResponse!!.page_context.sum_columns != null &&
						arAgingResponse!!.page_context.sum_columns.intervals!=null && arAgingResponse!!.page_context.sum_columns.intervals.size > 0) {
						val intervals = arAgingResponse!!.page_context.sum_columns.intervals
						for (k in intervals.indices) {
							headers.add(intervals[k].interval)
						}
					}
					// In the one-column layout the header is reset to total, matching columnIndex
					// 0.
					if(findViewById<View>(R.id.first_header) == null) {
						headerColumn!!.text = getString(R.string.zohoinvoice_android_total_total)
					}
					columnIndex = 0
					nextButton.visibility = View.VISIBLE
					previousButton.visibility = View.INVISIBLE
					// Email is added before phone, so with both present phone is last and email is
					// second to last.
					if(hasEmail){
						headers.add(getString(R.string.zohoinvoice_android_invoice_menu_send))
					}
					if(hasPhone){
						headers.add(getString(R.string.zohoinvoice_android_common_customer_phone))
					}

					previousGroupName = ""
					renderReport()
					return
				} else {
					val object1 = apiController.getResultObjfromJson(responseHolder.jsonString,
						ArAgingResponse::class.java)
					val addSummaries = java.util.ArrayList<InvoiceAgingSummary>()
					// Rows are merged into groups by position j, which assumes the new page's
					// groups line up with the existing ones. Each group gets only the summaries of
					// the new group at the same index, and extra new groups are added at the end.
					if (object1.ar_aging_summary != null && object1.ar_aging_summary.size > 0) for (j in object1.ar_aging_summary.indices) {
						addSummaries.clear()
						if (object1.ar_aging_summary[j].invoiceagingsummary != null && object1.ar_aging_summary[j].invoiceagingsummary.size > 0) {
							addSummaries.addAll(object1.ar_aging_summary[j].invoiceagingsummary)
						}
						// A group index past the current list is appended whole, and still counts
						// toward i.
						if (j >= arAgingResponse!!.ar_aging_summary.size) {
							arAgingResponse!!.ar_aging_summary.add(object1.ar_aging_summary[j])
							i++
							continue
						}
						val arAgingSummary = arAgingResponse!!.ar_aging_summary[j]
						val summaryList = arAgingSummary.invoiceagingsummary
						summaryList.addAll(addSummaries)
						arAgingResponse!!.ar_aging_summary[j].invoiceagingsummary = summaryList
						i++
					}
					// When the new page has no groups, i stays 0, load-more is hidden and no
					// redraw happens.
					if (i == 0) {
						val loadmore = findViewById<View>(R.id.loadmore)
						loadmore.visibility = View.GONE
					} else {
						// Copies the new page's has_more_page so renderReport shows or hides
						// load-more correctly.
						arAgingResponse!!.page_context.has_more_page = object1.page_context.has_more_page
						renderReport()
					}
					return
				}
			} else if (requestCode == 540 || requestCode == 323) {
				val responseHolder = responseObj as ResponseHolder
				val data = responseHolder.dataHash
				val action = data["action"] as String?
				if (action != null) {
					val fileUri = data["fileUri"] as String?
					val filePath = data["filePath"] as String?
					if (nextAction == "print_pdf") {
						PrintHelper.printPdf(this, filePath, fileUri, HashMap())
					} else {
						// Opens the file, in a browser only when the action is preview_pdf.
						val openInBrowserOnly = data["action"] == "preview_pdf"
						pdfHelper!!.openFile(filePath, fileUri, openInBrowserOnly)
					}
				}
			}
		}
	}

	/**
	 * Called through the attachment callback; isPdf decides preview (540) or print (323), and the
	 * file name is stamped with the current time.
	 */
	override fun downloadPdf(fileName: String) {
		val data = HashMap<String, Any>()
		data["action"] = "download_pdf"
		nextAction = "print_pdf"
		var requestCode = 323
		if (isPdf) {
			data["action"] = "preview_pdf"
			requestCode = 540
			nextAction = "preview_pdf"
		}
		// Files go into the reports attachment folder.
		data["folderName"] = FileUtil.getAttachmentFolderName("reports", "", false, false,
			false)
		// The query comes from buildReportUrl with the stored flags, so it includes the PDF format
		// and the row count already loaded.
		apiController.downloadFile(requestCode, "", ".pdf", "", "invoiceagingsummary_${SimpleDateFormat(
			"yyyyMMddhhmmssSSS", Locale.US)
			.format(Date())}.pdf", "", Request.Priority.HIGH, data, APIUtil.getApiPathForModule(
			"reports") + "/aragingsummary", buildReportUrl(isPdf, isFullReport), 0)
		showAndCloseProgressDialogBox(true)
	}

	/**
	 * Code 40 resumes the PDF helper, as in onActivityResult.
	 */
	override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
	                                        grantResults: IntArray) {
		if(requestCode == 40){
			pdfHelper!!.continueRequest()
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults)
	}
}
