/*
 * Builds a dashboard screen that inflates its layout by hand, sends four GET requests once the
 * view exists, and fills labels with the overdue totals and counts that come back. onCreateView
 * must run first. It checks that every required child view is present, throws if one is missing,
 * and only then stores the binding that all other methods read through null-safe calls.
 * onViewCreated creates the API controller with this fragment as listener, so every result returns
 * through notifySuccessResponse or notifyErrorResponse. Those route on the request ID and on keys
 * placed in each request's data hash. updateFeatureToggle sends a PUT whose reply is saved to
 * shared preferences and may open a module.
 */
package app.banner

import com.stripe.android.view.OverdueBillsClickListener
import com.stripe.cots.simulator.OverdueInvoicesClickListener
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.dashboard.widgets.ActionClickListener
import app.dashboard.widgets.DispatchingClickListener
import app.dashboard.widgets.ModuleClickListener
import app.dashboard.widgets.SummaryClickListener
import app.databinding.SdkHomeActivityBinding
import app.databinding.ProgressBarBinding
import app.databinding.MaterialToolbarBinding
import app.navigation.ModuleNavigator
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.clientapi.core.ApiResponseListener
import com.zoho.finance.model.response.ResponseHolder
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.views.RobotoLightTextView
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.sdk.model.AgingData
import com.zoho.invoice.model.sdk.model.EntityData
import com.zoho.invoice.model.sdk.model.ListCountObj
import com.zoho.invoice.modules.common.list.ListActionClickListener
import com.zoho.invoice.modules.common.list.FilterSheetAndEWayBillClickListener
import com.zoho.invoice.modules.common.list.CreateFabAndCopyLinkClickListener
import com.zoho.invoice.modules.common.list.ListFragmentClickListener
import com.zoho.invoice.modules.common.list.MultiActionClickListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationActivity
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.CreationClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseHelpClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseMenuClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.OptionClickListener
import com.zoho.invoice.modules.settings.organizationProfile.ClickDispatcher
import com.zoho.invoice.modules.settings.organizationProfile.PortalClickListener
import com.zoho.invoice.modules.transactions.common.create.DismissOrTransferClickListener
import com.zoho.invoice.modules.transactions.common.details.DialogActionClickListener
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.modules.settings.preference.general.network.model.GeneralPreferenceResponse
import com.zoho.zsm.R
import modules.product.details.DetailsClickListener
import modules.subscription.actions.advPayment.ActionClickListener as AdvancePaymentClickListener
import payment.PaymentClickListener
import payment.PaymentLinkClickListener
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONObject

/**
 * A fragment that is also its own ApiResponseListener: every request sent through apiController
 * reports back to notifySuccessResponse or notifyErrorResponse on this same instance. Both shared
 * fields, apiController and binding, start null and are filled by lifecycle callbacks. A method
 * called before onCreateView and onViewCreated therefore finds nothing to update and nothing to
 * send with.
 */
@StabilityInferred(parameters = 0)
class BusinessDashboardFragment : BaseFragment(), ApiResponseListener {
    /**
     * Created in onViewCreated from the application context, with this fragment as the listener.
     * It stays null before that, so an earlier updateFeatureToggle call sends nothing because of
     * its let guard. The four dashboard requests and the PUT all share this one controller. The
     * response handler also uses it to parse reply JSON into AgingData, ListCountObj and
     * GeneralPreferenceResponse.
     */
    private var apiController: ZIApiController? = null

    /**
     * Holds the views found in onCreateView. It is assigned only after every required child has
     * been located, so it is either fully built or null. Every reader goes through ?., which turns
     * a null binding into skipped UI updates. It is public and mutable, so code outside this class
     * can also read or replace it.
     */
    var binding: SdkHomeActivityBinding? = null

    /**
     * Runs after onCreateView, so binding is already set when the layout was complete. It sets up
     * the toolbar and drawer header, shows the progress view, sends the two aging requests and the
     * two overdue-count requests, sets the promotion text and attaches click listeners. No request
     * result is read here; the labels are filled later in notifySuccessResponse when the replies
     * arrive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The controller must exist before any request below is sent. The 508 requests guard with
        // let and the 512 requests use !!, and both rely on this assignment having happened first.
        // Passing this makes the fragment the receiver of every response and error.
        this.apiController = ZIApiController(getMActivity().getApplicationContext(), this)
        // The scrolling content stays hidden until an aging reply with ID 508 succeeds, at which
        // point notifySuccessResponse makes it visible. An error reply alone never shows it,
        // because notifyErrorResponse only hides the progress view.
        this.binding?.scrollView?.setVisibility(View.GONE)
        // toolbarLayout comes from the nested toolbar binding built in onCreateView. When the
        // binding or that toolbar is null, the title, the support action bar and setupToolbar are
        // all skipped together.
        val toolbar = this.binding?.toolbar?.toolbarLayout
        if (toolbar != null) {
            // After setSupportActionBar, the activity's action bar calls act on this toolbar, so
            // it replaces whatever toolbar the host had installed before.
            toolbar.setTitle(getString(R.string.business_dashboard))
            getMActivity().setSupportActionBar(toolbar)
            // The second argument is true only when the host activity is a MainNavigationActivity,
            // and false for any other host.
            this.setupToolbar(
                toolbar,
                getActivity() is MainNavigationActivity
            )
        }
        // The drawer is looked up on the activity, not in this fragment's layout. The check skips
        // the update when the activity has no nav_view or the drawer has no header at index 0. If
        // org_name is missing, the safe call skips setText. If context is null, the text is set to
        // null, which leaves the view empty.
        val navigationView = getMActivity().findViewById<NavigationView>(R.id.nav_view)
        if (!(navigationView == null || navigationView.getHeaderView(0) == null)) {
            (navigationView.getHeaderView(0).findViewById<View?>(R.id.org_name) as TextView?)?.setText(
                context?.let { PreferenceUtil.getOrgName(it) }
            )
        }
        // Shows the root of the included progress layout. It is hidden again by the first 508
        // success, by any error, or by the 265 success. The 512 count replies never change it.
        setProgressVisible(true)
        // Today's date, formatted with the pattern yyyy-MM-dd in the device's default time zone,
        // is sent as report_date. Both aging reports therefore use the current day as seen on the
        // device, not a server-side date.
        val time = Calendar.getInstance().getTime()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")
        val formattedDate = simpleDateFormat.format(time)
        // Overdue receivables and payables are read from the aging summary reports
        val map: HashMap<String?, Any?> = HashMap<String?, Any?>()
        // invoiceAgingData is a tag rather than a query parameter. notifySuccessResponse looks for
        // this key in the reply's data hash to tell the receivables result from the payables one,
        // because both use request ID 508. The value true is never read; only the key's presence
        // matters.
        map.put("invoiceAgingData", true)
        val apiRequestHelper = ApiRequestHelper
        // The query string begins with & and goes to sendGetRequest together with the
        // reports/aragingsummary path. It asks for overdue amounts aged by invoice due date as of
        // formattedDate, grouped and sorted by customer, with credit notes excluded. The trailing
        // 0 and 314 are passed unchanged in all four GET requests of this class.
        this.apiController?.let { controller ->
            apiRequestHelper.sendGetRequest(
                controller,
                508,
                null,
                "&formatneeded=true&from_dashboard=true&aging_by=invoiceduedate&show_by=overdueamount&report_date=" +
                    formattedDate +
                    "&interval_type=days&interval_range=15&number_of_columns=4&group_by=customer&sort_column=customer_name&sort_order=A&include_credit_notes=false",
                null,
                null,
                null,
                map,
                "reports/aragingsummary",
                0,
                314
            )
        }
        // Uses the same request ID, 508, as the receivables call, so the billAgingData key in map2
        // is what sends this reply to the payables label. The query mirrors the receivables one
        // but ages by bill due date, groups by vendor and excludes vendor credit notes.
        val map2: HashMap<String?, Any?> = HashMap<String?, Any?>()
        map2.put("billAgingData", true)
        this.apiController?.let { controller ->
            apiRequestHelper.sendGetRequest(
                controller,
                508,
                null,
                "&formatneeded=true&from_dashboard=true&aging_by=billduedate&show_by=overdueamount&report_date=" +
                    formattedDate +
                    "&interval_type=days&interval_range=15&number_of_columns=4&group_by=vendor&sort_column=vendor_name&sort_order=A&include_vendor_credit_notes=false",
                null,
                null,
                null,
                map2,
                "reports/apagingsummary",
                0,
                314
            )
        }
        // The entity value is read back from the reply's data hash: "invoices" sends the count to
        // totalTextView and "bills" sends it to actionTextView. Both count requests share request
        // ID 512, so this string is the only thing that separates them.
        val hashMap: HashMap<String?, Any?> = hashMapOf("entity" to "invoices")
        // This uses !! while the aging requests use let; both work because apiController was
        // assigned at the start of this method. The handler reads only pageContext.total from this
        // reply.
        apiRequestHelper.sendGetRequest(
            this.apiController!!,
            512,
            null,
            "&response_option=2&filter_by=Status.OverDue",
            null,
            null,
            null,
            hashMap,
            "invoices",
            0,
            314
        )
        val hashMap2: HashMap<String?, Any?> = hashMapOf("entity" to "bills")
        // The bills count request. Apart from the path, the entity tag and the filter string, it
        // matches the invoices request above, and its reply fills actionTextView.
        apiRequestHelper.sendGetRequest(
            this.apiController!!,
            512,
            null,
            "&response_option=2&filter_by=Status.Overdue",
            null,
            null,
            null,
            hashMap2,
            "bills",
            0,
            314
        )
        // The promotion text gets the selected organisation ID appended in bold and single quotes
        // when one exists. For an ID of 12345, the HTML becomes the resource string followed by "
        // <b>'12345'</b>". With a null or empty ID, only the resource string is parsed.
        val orgId = InvoiceUtil.getSelectedOrgId(getMActivity())
        val string = getString(R.string.bankPromotionText)
        // The one-argument fromHtml parses the whole string as HTML, so markup in the resource
        // text is rendered as formatting rather than shown literally.
        val spanned = Html.fromHtml(
            if (!TextUtils.isEmpty(orgId)) string + " <b>'" + orgId + "'</b>" else string
        )
        // After this text is set, the host is cast directly to MainNavigationActivity to set up
        // its navigation menu. So this fragment may only be hosted by that activity, even though
        // the toolbar setup above checks the type first.
        this.binding?.lightTextView?.setText(spanned)
        (getActivity() as MainNavigationActivity).setupNavigationMenu()
        // Each tappable area gets its own listener, built from this fragment and an integer; what
        // the integer selects is decided inside each listener class. setOnClickListener keeps a
        // single listener per view, so when a view is assigned twice in this method, only the
        // later assignment takes effect.
        this.binding?.sectionLayout?.setOnClickListener(MultiActionClickListener(this, 6))
        this.binding?.bodyLayout?.setOnClickListener(ExpenseMenuClickListener(this, 5))
        this.binding?.subtitleTextView?.setOnClickListener(
            PaymentClickListener(
                this,
                1
            )
        )
        // titleTextView and bodyLayout both receive 5, but from different listener classes; equal
        // integers do not mean equal behaviour across classes.
        this.binding?.titleTextView?.setOnClickListener(ListActionClickListener(this, 5))
        this.binding?.detailsLayout?.setOnClickListener(
            PaymentLinkClickListener(
                this,
                1
            )
        )
        // bottomLayout is assigned again at the end of this method, so this ModuleClickListener
        // does not stay attached.
        this.binding?.bottomLayout?.setOnClickListener(ModuleClickListener(this, 2))
        this.binding?.headerLayout?.setOnClickListener(SummaryClickListener(this, 2))
        this.binding?.bottomBarLayout?.setOnClickListener(ActionClickListener(this, 2))
        // CreateFabAndCopyLinkClickListener, the advance payment listener and
        // DismissOrTransferClickListener take the integer first and the fragment second. The
        // argument order follows each listener's own constructor and differs between classes.
        this.binding?.taxLayout?.setOnClickListener(CreateFabAndCopyLinkClickListener(3, this))
        // The advance payment package's ActionClickListener is imported under the alias
        // AdvancePaymentClickListener. This keeps it apart from the dashboard widgets'
        // ActionClickListener attached to bottomBarLayout just above.
        this.binding?.firstContainer?.setOnClickListener(
            AdvancePaymentClickListener(
                1,
                this
            )
        )
        this.binding?.listLayout?.setOnClickListener(OptionClickListener(this, 3))
        this.binding?.panelRelativeLayout?.setOnClickListener(
            OverdueInvoicesClickListener(
                this,
                3
            )
        )
        // OverdueBillsClickListener and the OverdueInvoicesClickListener above come from other
        // packages, but like the rest they take this fragment and an integer.
        this.binding?.panelLayout?.setOnClickListener(OverdueBillsClickListener(this, 2))
        this.binding?.secondImageView?.setOnClickListener(
            ExpenseActionClickListener(
                this,
                3
            )
        )
        this.binding?.imageView?.setOnClickListener(
            ExpenseHelpClickListener(
                this,
                3
            )
        )
        // UnpaidBillsClickListener is the only listener here built without an integer. It is not
        // imported, so the name resolves from this package, app.banner.
        this.binding?.amountTextView?.setOnClickListener(UnpaidBillsClickListener(this))
        this.binding?.messageTextView?.setOnClickListener(ListFragmentClickListener(this, 1))
        this.binding?.constraintLayout?.setOnClickListener(
            DismissOrTransferClickListener(
                2,
                this
            )
        )
        this.binding?.notesLayout?.setOnClickListener(DialogActionClickListener(this, 3))
        this.binding?.footerLayout?.setOnClickListener(FilterSheetAndEWayBillClickListener(this, 4))
        this.binding?.summaryLayout?.setOnClickListener(ClickDispatcher(this, 5))
        this.binding?.dividerView?.setOnClickListener(PortalClickListener(this, 3))
        // ActivityClickListener is written fully qualified instead of imported. secondAddButton is
        // also one of the two views made visible when an aging reply with ID 508 succeeds.
        this.binding?.secondAddButton?.setOnClickListener(com.stripe.cots.activity.ActivityClickListener(this, 6))
        this.binding?.addButton?.setOnClickListener(DetailsClickListener(this, 3))
        // detailsLayout was already given a PaymentLinkClickListener earlier in this method. This
        // call replaces it, so taps on that view reach only DispatchingClickListener.
        this.binding?.detailsLayout?.setOnClickListener(DispatchingClickListener(this, 5))
        // This replaces the ModuleClickListener set earlier on bottomLayout, leaving
        // CreationClickListener as its only handler. Reordering either pair of assignments changes
        // which listener remains.
        this.binding?.bottomLayout?.setOnClickListener(CreationClickListener(this, 6))
    }

    /**
     * Enables one feature through a PUT with request ID 265. Only the exact string payment_links
     * selects the payment-links flag and entity 496; any other value, including null, selects the
     * delivery-challan flag and entity 418. Nothing is sent while apiController is null. The reply
     * is handled in the 265 part of notifySuccessResponse, which reads the entity back to pick the
     * preference to store.
     */
    fun updateFeatureToggle(feature: String?) {
        val map: HashMap<String?, Any?> = HashMap<String?, Any?>()
        // The json entry is a one-key object whose value is the string "true", not a JSON boolean.
        // For payment_links it serialises to {"is_payment_links_enabled":"true"}; for anything
        // else, to {"is_deliverychallan_enabled":"true"}.
        map.put(
            "json",
            if (feature == "payment_links") JSONObject(
                mapOf<String?, String?>(
                    "is_payment_links_enabled" to "true"
                )
            ).toString() else JSONObject(
                mapOf<String?, String?>(
                    "is_deliverychallan_enabled" to "true"
                )
            ).toString()
        )
        // The entity number travels in the data hash and is read back as an Int on success. 418
        // takes the delivery-challan path, and any other value, so 496 here, takes the
        // payment-links path. Changing 418 here without changing the check in the success handler
        // would send delivery-challan replies down the payment-links path.
        map.put("entity", if (feature == "payment_links") 496 else 418)
        // Only dataHash is passed by name; the other parameters keep their defaults. No progress
        // view is shown for this request, although its success handler hides the progress view.
        this.apiController?.let { controller ->
            ApiRequestHelper.sendPutRequest(
                controller,
                265,
                dataHash = map
            )
        }
    }

    /**
     * Shows or hides the root of the included progress binding. When binding is null, both
     * branches do nothing. That happens before onCreateView has run, or when inflation threw. It
     * is called from onViewCreated and from both response callbacks, in whatever order the replies
     * come in.
     */
    fun setProgressVisible(visible: Boolean) {
        if (visible) {
            val includedBinding = this.binding?.includedBinding
            if (includedBinding != null) {
                includedBinding.root.setVisibility(View.VISIBLE)
            }
        } else {
            val includedBinding = this.binding?.includedBinding
            if (includedBinding != null) {
                includedBinding.root.setVisibility(View.GONE)
            }
        }
    }

    /**
     * Any failed request, whatever its ID, hides the progress view and passes the error code and
     * message to the host activity's handleNetworkError. data must be a ResponseHolder; the plain
     * cast throws for any other object, including null. requestTag is not used, and the scroll
     * content stays hidden if no aging reply has succeeded.
     */
    override fun notifyErrorResponse(requestId: Int?, data: Any?, requestTag: String) {
        val responseHolder = data as ResponseHolder
        this.setProgressVisible(false)
        getMActivity().handleNetworkError(responseHolder.getErrorCode(), responseHolder.getMessage())
    }

    /**
     * Routes each success by requestId. 508 fills an aging total, hides progress and reveals the
     * content; 512 fills one overdue count; 265 stores a feature flag and may open a module. A
     * null ID or any other ID returns without doing anything. Replies that share an ID are told
     * apart by the keys read from getDataHash().
     */
    override fun notifySuccessResponse(requestId: Int?, responseHolder: Any?) {
        val responseHolder = responseHolder as ResponseHolder
        // 265: preference update, 508: aging summaries, 512: overdue counts
        if (requestId == null || requestId!! != 265) {
            // Both aging replies use 508, so this branch runs twice after each onViewCreated. The
            // first arrival hides the progress view and reveals the content; the second repeats
            // those calls without further visible change.
            if (requestId != null && requestId!! == 508) {
                this.setProgressVisible(false)
                var dataHash = responseHolder.getDataHash()
                // Only the receivables reply carries invoiceAgingData. The JSON is parsed into
                // AgingData, and its entity's total_formatted becomes the label text. If
                // apiController is null, parsing yields null, or the entity is missing, setText
                // receives null and the label shows nothing.
                if (dataHash != null && dataHash.containsKey("invoiceAgingData")) {
                    val resultObjfromJson = apiController?.getResultObjfromJson(
                        responseHolder.getJsonString(),
                        AgingData::class.java
                    ) as AgingData?
                    var entity: EntityData? = null
                    // entity stays null unless parsing succeeded, so the safe call on
                    // total_formatted below covers both failure cases with one null.
                    if (resultObjfromJson != null) {
                        entity = resultObjfromJson.entity
                    }
                    this.binding?.emptyTextView?.setText(
                        entity?.total_formatted
                    )
                }
                // The data hash is read again for the payables check. A reply carrying neither key
                // still reaches the visibility calls below. A reply carrying both keys would fill
                // both labels from the same JSON.
                dataHash = responseHolder.getDataHash()
                // The payables reply, tagged billAgingData, is parsed the same way and fills
                // balanceTextView. The chained safe calls give null, and so an empty label, when
                // either the parsed object or its entity is null.
                if (dataHash != null && dataHash.containsKey("billAgingData")) {
                    val resultObjfromJson2 = apiController?.getResultObjfromJson(
                        responseHolder.getJsonString(),
                        AgingData::class.java
                    ) as AgingData?
                    this.binding?.balanceTextView?.setText(
                        resultObjfromJson2?.entity?.total_formatted
                    )
                }
                // The content and secondAddButton are revealed on every 508 success, whether or
                // not either tag matched. The return keeps the 512 and 265 code from running for
                // this reply.
                this.binding?.scrollView?.setVisibility(View.VISIBLE)
                this.binding?.secondAddButton?.setVisibility(View.VISIBLE)
                return
            }
            // Both count replies use 512. The JSON is parsed into ListCountObj and only
            // pageContext.total is used, converted with toString, so a total of 7 is shown as the
            // text 7. The tag read below decides which label receives it.
            if (requestId != null && requestId!! == 512) {
                val resultObjfromJson3 = apiController?.getResultObjfromJson(
                    responseHolder.getJsonString(),
                    ListCountObj::class.java
                ) as ListCountObj?
                val pageContext = resultObjfromJson3?.pageContext
                val dataHash2 = responseHolder.getDataHash()
                // The entity tag set in onViewCreated picks the target label. Any value other than
                // "invoices" or "bills", including a missing tag or a null data hash, returns
                // without changing anything.
                val obj = if (dataHash2 != null) dataHash2.get("entity") else null
                if ("invoices" == obj) {
                    // A count that arrives after the fragment is no longer added to its activity
                    // is dropped without touching the binding.
                    if (isAdded) {
                        val textView = this.binding?.totalTextView
                        // A null pageContext, from a failed parse or a reply without it, sets null
                        // and leaves totalTextView empty.
                        textView?.setText(if (pageContext != null) pageContext.total.toString() else null)
                        return
                    }
                    return
                }
                // Reached for every entity other than invoices. It returns unless the entity is
                // exactly "bills" and the fragment is still added, so a late bills count is
                // dropped just like a late invoices count.
                if ("bills" != obj || !isAdded) {
                    return
                }
                val textView2 = this.binding?.actionTextView
                // Same null handling as the invoices count: with no pageContext, actionTextView is
                // cleared rather than left showing an older number.
                textView2?.setText(if (pageContext != null) pageContext.total.toString() else null)
                return
            } else {
                // A null ID, or any ID other than 265, 508 or 512, ends here with no effect.
                return
            }
        }
        // Only ID 265, the feature-toggle PUT, reaches this point. The progress view is hidden
        // unconditionally, even though updateFeatureToggle does not show it.
        this.setProgressVisible(false)
        // This path requires apiController to be set (!!) and the JSON to parse into a non-null
        // GeneralPreferenceResponse, because of the non-null cast. A null result throws before any
        // preference is written or any event is logged.
        val generalPreferenceResponse = apiController!!.getResultObjfromJson(
            responseHolder.getJsonString(),
            GeneralPreferenceResponse::class.java
        ) as GeneralPreferenceResponse
        val preference = generalPreferenceResponse.preference

        // The entity number placed in the data hash by updateFeatureToggle, 418 or 496, is read
        // back here. The cast to Int requires the key to be present and to hold an Int; a null
        // data hash or a missing key makes the cast throw.
        val dataHash3 = responseHolder.getDataHash()
        val obj2 = if (dataHash3 != null) dataHash3.get("entity") else null
        val intId = obj2 as Int

        // One editor for the ServicePrefs file serves whichever flag applies. If the activity or
        // its preferences are null, edit is null and the write below is skipped.
        val edit: SharedPreferences.Editor? = getMActivity()?.getSharedPreferences(
            "ServicePrefs",
            Context.MODE_PRIVATE
        )?.edit()
        // 418 is the delivery-challan number from updateFeatureToggle. The stored flag is true
        // only when isDeliveryChallan() returns Boolean.TRUE; false and null both store false.
        if (intId == 418) {
            // commit writes synchronously, so the getBoolean read that follows sees the value just
            // stored.
            if (preference != null && edit != null) {
                edit.putBoolean(
                    "is_deliverychallan_enabled",
                    java.lang.Boolean.TRUE == preference.isDeliveryChallan()
                )?.commit()
            }
            // The analytics event is logged whether or not a preference was written, and whether
            // or not the feature ended up enabled.
            AnalyticsTracker.logAnalyticsEvent("Enable_Delivery_Challan", "Business_Dashboard")
            // The flag is read back from ServicePrefs instead of being taken from the reply, with
            // false as the default. If preference or edit was null, nothing was written, so this
            // returns whatever was stored before, possibly from an earlier toggle.
            if (getMActivity().getSharedPreferences(
                    "ServicePrefs",
                    Context.MODE_PRIVATE
                ).getBoolean("is_deliverychallan_enabled", false)
            ) {
                // Opens the delivery_challan module through ModuleNavigator, passing this fragment
                // as the third argument. The return keeps control out of the payment-links code
                // below.
                ModuleNavigator.openModuleInPane(null, "delivery_challan", this)
                return
            }
            // When the stored flag is false, the method returns without opening any module.
            return
        }
        // Every entity other than 418 takes this path, including 496 from a payment_links toggle.
        // It writes is_payment_links_enabled from isPaymentLinks(), again storing false for a null
        // value.
        if (preference != null && edit != null) {
            edit.putBoolean(
                "is_payment_links_enabled",
                java.lang.Boolean.TRUE == preference.isPaymentLinks()
            )?.commit()
        }
        // As on the delivery-challan path, the event is logged unconditionally and the flag is
        // read back with a false default.
        AnalyticsTracker.logAnalyticsEvent("Enable_Payment_links", "Business_Dashboard")
        if (getMActivity().getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE).getBoolean(
                "is_payment_links_enabled",
                false
            )
        ) {
            // payment_links opens only when the stored flag is true; otherwise the method ends
            // without navigating.
            ModuleNavigator.openModuleInPane(null, "payment_links", this)
        }
    }

    /**
     * Inflates sdk_home_activity without attaching it, then checks one child after another for
     * existence and type before building SdkHomeActivityBinding. The variable i holds the ID being
     * checked, so when a lookup returns null the nesting unwinds to the throw at the end with that
     * ID in the message. On success it stores the binding and returns the root. It never returns
     * null, despite the nullable return type.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. container is passed so the root's layout parameters are resolved against it.
        val view = inflater.inflate(R.layout.sdk_home_activity, container, false)
        // i starts at the first ID looked up, so a missing first view is reported by its own name.
        // Every later step assigns i just before its lookup, which keeps the error message matched
        // to the failing check.
        var i = R.id.banksmart_promotion_tv
        val findChildViewById = ViewBindings.findChildViewById<View>(
            view,
            R.id.banksmart_promotion_tv
        )
        // These conditions cast to nullable types. A missing view gives null and fails the check,
        // but a view of another class throws ClassCastException at once instead of reaching the
        // NullPointerException at the end.
        if (findChildViewById as RobotoLightTextView? != null) {
            // Some views, starting with bill_count, are only checked for presence and type and are
            // not kept. The binding constructor does not take them, yet a layout without them
            // still fails to bind.
            i = R.id.bill_count
            if (ViewBindings.findChildViewById<View>(
                    view,
                    R.id.bill_count
                ) as RobotoMediumTextView? != null
            ) {
                i = R.id.bills_button
                val findChildViewById2 = ViewBindings.findChildViewById<View>(
                    view,
                    R.id.bills_button
                )
                // From here the nesting only deepens. Each successful check opens the next, so the
                // order of checks decides which missing view is reported first when several are
                // absent.
                if (findChildViewById2 as LinearLayout? != null) {
                    // The inflated root must be a FrameLayout, or this cast throws
                    // ClassCastException. The same object later fills two constructor slots of the
                    // binding.
                    val frameLayout = view as FrameLayout
                    i = R.id.business_dashboard_toolbar
                    val findChildViewById3 = ViewBindings.findChildViewById<View>(
                        view,
                        R.id.business_dashboard_toolbar
                    )
                    if (findChildViewById3 != null) {
                        // The toolbar is an included layout, so it is wrapped in its own
                        // MaterialToolbarBinding with bind rather than stored as a plain view.
                        // onViewCreated reaches the toolbar through this nested binding.
                        val bind = MaterialToolbarBinding.bind(findChildViewById3)
                        i = R.id.call_icon
                        val findChildViewById4 = ViewBindings.findChildViewById<View>(
                            view,
                            R.id.call_icon
                        )
                        if (findChildViewById4 as ImageView? != null) {
                            i = R.id.close_fab
                            val findChildViewById5 = ViewBindings.findChildViewById<View>(
                                view,
                                R.id.close_fab
                            )
                            if (findChildViewById5 as FloatingActionButton? != null) {
                                i = R.id.contacts_button
                                val findChildViewById6 = ViewBindings.findChildViewById<View>(
                                    view,
                                    R.id.contacts_button
                                )
                                if (findChildViewById6 as LinearLayout? != null) {
                                    // Both create buttons must be RobotoMediumTextView instances.
                                    // A plain TextView in the layout would throw
                                    // ClassCastException here.
                                    i = R.id.create_bill_button
                                    val findChildViewById7 = ViewBindings.findChildViewById<View>(
                                        view,
                                        R.id.create_bill_button
                                    )
                                    if (findChildViewById7 as RobotoMediumTextView? != null) {
                                        i = R.id.create_invoice_button
                                        val findChildViewById8 = ViewBindings.findChildViewById<View>(
                                            view,
                                            R.id.create_invoice_button
                                        )
                                        if (findChildViewById8 as RobotoMediumTextView? != null) {
                                            i = R.id.dashboard_button
                                            val findChildViewById9 = ViewBindings.findChildViewById<View>(
                                                view,
                                                R.id.dashboard_button
                                            )
                                            if (findChildViewById9 as LinearLayout? != null) {
                                                i = R.id.delivery_challan_button
                                                val findChildViewById10 = ViewBindings.findChildViewById<View>(
                                                    view,
                                                    R.id.delivery_challan_button
                                                )
                                                if (findChildViewById10 as LinearLayout? != null) {
                                                    i = R.id.email_icon
                                                    val findChildViewById11 = ViewBindings.findChildViewById<View>(
                                                        view,
                                                        R.id.email_icon
                                                    )
                                                    if (findChildViewById11 as ImageView? != null) {
                                                        i = R.id.empty_view
                                                        // empty_view, like bill_count, is checked and then
                                                        // dropped; it must exist as a LinearLayout but is
                                                        // not kept in the binding.
                                                        if (ViewBindings.findChildViewById<View>(
                                                                view,
                                                                R.id.empty_view
                                                            ) as LinearLayout? != null
                                                        ) {
                                                            i = R.id.eway_bills
                                                            val findChildViewById12 = ViewBindings.findChildViewById<View>(
                                                                view,
                                                                R.id.eway_bills
                                                            )
                                                            if (findChildViewById12 as LinearLayout? != null) {
                                                                i = R.id.fab
                                                                val findChildViewById13 = ViewBindings.findChildViewById<View>(
                                                                    view,
                                                                    R.id.fab
                                                                )
                                                                if (findChildViewById13 as FloatingActionButton? != null) {
                                                                    i = R.id.fab_overlay
                                                                    val findChildViewById14 = ViewBindings.findChildViewById<View>(
                                                                        view,
                                                                        R.id.fab_overlay
                                                                    )
                                                                    // fab_overlay is accepted as any View, with no type
                                                                    // check, and is passed to the binding without a
                                                                    // cast.
                                                                    if (findChildViewById14 != null) {
                                                                        i = R.id.from_label
                                                                        if (ViewBindings.findChildViewById<View>(
                                                                                view,
                                                                                R.id.from_label
                                                                            ) as RobotoLightTextView? != null
                                                                        ) {
                                                                            i = R.id.guideline
                                                                            if (ViewBindings.findChildViewById<View>(
                                                                                    view,
                                                                                    R.id.guideline
                                                                                ) as Guideline? != null
                                                                            ) {
                                                                                i = R.id.icici_info_icon
                                                                                if (ViewBindings.findChildViewById<View>(
                                                                                        view,
                                                                                        R.id.icici_info_icon
                                                                                    ) as AppCompatImageView? != null
                                                                                ) {
                                                                                    i = R.id.insta_vendor_payment
                                                                                    val findChildViewById15 = ViewBindings.findChildViewById<View>(
                                                                                        view,
                                                                                        R.id.insta_vendor_payment
                                                                                    )
                                                                                    if (findChildViewById15 as ConstraintLayout? != null) {
                                                                                        i = R.id.invoice_count
                                                                                        if (ViewBindings.findChildViewById<View>(
                                                                                                view,
                                                                                                R.id.invoice_count
                                                                                            ) as RobotoMediumTextView? != null
                                                                                        ) {
                                                                                            i = R.id.invoices_button
                                                                                            val findChildViewById16 = ViewBindings.findChildViewById<View>(
                                                                                                view,
                                                                                                R.id.invoices_button
                                                                                            )
                                                                                            if (findChildViewById16 as LinearLayout? != null) {
                                                                                                i = R.id.more_options_button
                                                                                                val findChildViewById17 = ViewBindings.findChildViewById<View>(
                                                                                                    view,
                                                                                                    R.id.more_options_button
                                                                                                )
                                                                                                if (findChildViewById17 as LinearLayout? != null) {
                                                                                                    i = R.id.overdue_bills
                                                                                                    val findChildViewById18 = ViewBindings.findChildViewById<View>(
                                                                                                        view,
                                                                                                        R.id.overdue_bills
                                                                                                    )
                                                                                                    // The overdue bills and overdue invoices panels must
                                                                                                    // be RelativeLayouts, and their count labels
                                                                                                    // RobotoMediumTextViews, before the binding can be
                                                                                                    // built.
                                                                                                    if (findChildViewById18 as RelativeLayout? != null) {
                                                                                                        i = R.id.overdue_bills_count
                                                                                                        val findChildViewById19 = ViewBindings.findChildViewById<View>(
                                                                                                            view,
                                                                                                            R.id.overdue_bills_count
                                                                                                        )
                                                                                                        if (findChildViewById19 as RobotoMediumTextView? != null) {
                                                                                                            i = R.id.overdue_invoices
                                                                                                            val findChildViewById20 = ViewBindings.findChildViewById<View>(
                                                                                                                view,
                                                                                                                R.id.overdue_invoices
                                                                                                            )
                                                                                                            if (findChildViewById20 as RelativeLayout? != null) {
                                                                                                                i = R.id.overdue_invoices_count
                                                                                                                val findChildViewById21 = ViewBindings.findChildViewById<View>(
                                                                                                                    view,
                                                                                                                    R.id.overdue_invoices_count
                                                                                                                )
                                                                                                                if (findChildViewById21 as RobotoMediumTextView? != null) {
                                                                                                                    i = R.id.overedue_bills_txt
                                                                                                                    if (ViewBindings.findChildViewById<View>(
                                                                                                                            view,
                                                                                                                            R.id.overedue_bills_txt
                                                                                                                        ) as RobotoRegularTextView? != null
                                                                                                                    ) {
                                                                                                                        i = R.id.overedue_invoices_txt
                                                                                                                        if (ViewBindings.findChildViewById<View>(
                                                                                                                                view,
                                                                                                                                R.id.overedue_invoices_txt
                                                                                                                            ) as RobotoRegularTextView? != null
                                                                                                                        ) {
                                                                                                                            i = R.id.pay_bills
                                                                                                                            val findChildViewById22 = ViewBindings.findChildViewById<View>(
                                                                                                                                view,
                                                                                                                                R.id.pay_bills
                                                                                                                            )
                                                                                                                            if (findChildViewById22 as RobotoRegularTextView? != null) {
                                                                                                                                i = R.id.payable_label
                                                                                                                                if (ViewBindings.findChildViewById<View>(
                                                                                                                                        view,
                                                                                                                                        R.id.payable_label
                                                                                                                                    ) as RobotoRegularTextView? != null
                                                                                                                                ) {
                                                                                                                                    i = R.id.payable_section
                                                                                                                                    if (ViewBindings.findChildViewById<View>(
                                                                                                                                            view,
                                                                                                                                            R.id.payable_section
                                                                                                                                        ) as ConstraintLayout? != null
                                                                                                                                    ) {
                                                                                                                                        i = R.id.payable_value
                                                                                                                                        val findChildViewById23 = ViewBindings.findChildViewById<View>(
                                                                                                                                            view,
                                                                                                                                            R.id.payable_value
                                                                                                                                        )
                                                                                                                                        if (findChildViewById23 as RobotoMediumTextView? != null) {
                                                                                                                                            i = R.id.payment_made_button
                                                                                                                                            val findChildViewById24 = ViewBindings.findChildViewById<View>(
                                                                                                                                                view,
                                                                                                                                                R.id.payment_made_button
                                                                                                                                            )
                                                                                                                                            if (findChildViewById24 as LinearLayout? != null) {
                                                                                                                                                i = R.id.payments_link_button
                                                                                                                                                val findChildViewById25 = ViewBindings.findChildViewById<View>(
                                                                                                                                                    view,
                                                                                                                                                    R.id.payments_link_button
                                                                                                                                                )
                                                                                                                                                if (findChildViewById25 as LinearLayout? != null) {
                                                                                                                                                    i = R.id.payments_received_button
                                                                                                                                                    val findChildViewById26 = ViewBindings.findChildViewById<View>(
                                                                                                                                                        view,
                                                                                                                                                        R.id.payments_received_button
                                                                                                                                                    )
                                                                                                                                                    if (findChildViewById26 as LinearLayout? != null) {
                                                                                                                                                        i = R.id.progress_bar
                                                                                                                                                        val findChildViewById27 = ViewBindings.findChildViewById<View>(
                                                                                                                                                            view,
                                                                                                                                                            R.id.progress_bar
                                                                                                                                                        )
                                                                                                                                                        // progress_bar is cast with a non-null cast, so it
                                                                                                                                                        // must be a ProgressBar. It is wrapped directly in a
                                                                                                                                                        // ProgressBarBinding, which takes its own
                                                                                                                                                        // constructor slot instead of the raw view.
                                                                                                                                                        if (findChildViewById27 != null) {
                                                                                                                                                            val progressBinding = ProgressBarBinding(
                                                                                                                                                                findChildViewById27 as ProgressBar
                                                                                                                                                            )
                                                                                                                                                            i = R.id.purchase_order_button
                                                                                                                                                            val findChildViewById28 = ViewBindings.findChildViewById<View>(
                                                                                                                                                                view,
                                                                                                                                                                R.id.purchase_order_button
                                                                                                                                                            )
                                                                                                                                                            if (findChildViewById28 as LinearLayout? != null) {
                                                                                                                                                                i = R.id.receivable_from_label
                                                                                                                                                                if (ViewBindings.findChildViewById<View>(
                                                                                                                                                                        view,
                                                                                                                                                                        R.id.receivable_from_label
                                                                                                                                                                    ) as RobotoLightTextView? != null
                                                                                                                                                                ) {
                                                                                                                                                                    i = R.id.receivable_label
                                                                                                                                                                    if (ViewBindings.findChildViewById<View>(
                                                                                                                                                                            view,
                                                                                                                                                                            R.id.receivable_label
                                                                                                                                                                        ) as RobotoRegularTextView? != null
                                                                                                                                                                    ) {
                                                                                                                                                                        i = R.id.receivable_value
                                                                                                                                                                        val findChildViewById29 = ViewBindings.findChildViewById<View>(
                                                                                                                                                                            view,
                                                                                                                                                                            R.id.receivable_value
                                                                                                                                                                        )
                                                                                                                                                                        if (findChildViewById29 as RobotoMediumTextView? != null) {
                                                                                                                                                                            i = R.id.receivables_section
                                                                                                                                                                            if (ViewBindings.findChildViewById<View>(
                                                                                                                                                                                    view,
                                                                                                                                                                                    R.id.receivables_section
                                                                                                                                                                                ) as ConstraintLayout? != null
                                                                                                                                                                            ) {
                                                                                                                                                                                i = R.id.root_layout
                                                                                                                                                                                val findChildViewById30 = ViewBindings.findChildViewById<View>(
                                                                                                                                                                                    view,
                                                                                                                                                                                    R.id.root_layout
                                                                                                                                                                                )
                                                                                                                                                                                // root_layout must be a ScrollView, and it is one of
                                                                                                                                                                                // the views passed to the binding.
                                                                                                                                                                                if (findChildViewById30 as ScrollView? != null) {
                                                                                                                                                                                    i = R.id.root_linear_layout
                                                                                                                                                                                    if (ViewBindings.findChildViewById<View>(
                                                                                                                                                                                            view,
                                                                                                                                                                                            R.id.root_linear_layout
                                                                                                                                                                                        ) as LinearLayout? != null
                                                                                                                                                                                    ) {
                                                                                                                                                                                        i = R.id.screen_container
                                                                                                                                                                                        // screen_container is checked only for existence,
                                                                                                                                                                                        // with no cast, and is not kept.
                                                                                                                                                                                        if (ViewBindings.findChildViewById<View>(
                                                                                                                                                                                                view,
                                                                                                                                                                                                R.id.screen_container
                                                                                                                                                                                            ) != null
                                                                                                                                                                                        ) {
                                                                                                                                                                                            i = R.id.send_remainder
                                                                                                                                                                                            val findChildViewById31 = ViewBindings.findChildViewById<View>(
                                                                                                                                                                                                view,
                                                                                                                                                                                                R.id.send_remainder
                                                                                                                                                                                            )
                                                                                                                                                                                            if (findChildViewById31 as RobotoRegularTextView? != null) {
                                                                                                                                                                                                i = R.id.sub_fab_layout
                                                                                                                                                                                                val findChildViewById32 = ViewBindings.findChildViewById<View>(
                                                                                                                                                                                                    view,
                                                                                                                                                                                                    R.id.sub_fab_layout
                                                                                                                                                                                                )
                                                                                                                                                                                                if (findChildViewById32 as LinearLayout? != null) {
                                                                                                                                                                                                    i = R.id.support_icon
                                                                                                                                                                                                    if (ViewBindings.findChildViewById<View>(
                                                                                                                                                                                                            view,
                                                                                                                                                                                                            R.id.support_icon
                                                                                                                                                                                                        ) as AppCompatImageView? != null
                                                                                                                                                                                                    ) {
                                                                                                                                                                                                        i = R.id.support_msg
                                                                                                                                                                                                        if (ViewBindings.findChildViewById<View>(
                                                                                                                                                                                                                view,
                                                                                                                                                                                                                R.id.support_msg
                                                                                                                                                                                                            ) as LinearLayout? != null
                                                                                                                                                                                                        ) {
                                                                                                                                                                                                            i = R.id.vendors_button
                                                                                                                                                                                                            val findChildViewById33 = ViewBindings.findChildViewById<View>(
                                                                                                                                                                                                                view,
                                                                                                                                                                                                                R.id.vendors_button
                                                                                                                                                                                                            )
                                                                                                                                                                                                            // vendors_button is the last check. Passing it is
                                                                                                                                                                                                            // the only way to reach the binding construction
                                                                                                                                                                                                            // below.
                                                                                                                                                                                                            if (findChildViewById33 as LinearLayout? != null) {
                                                                                                                                                                                                                // The arguments are positional and must follow the
                                                                                                                                                                                                                // SdkHomeActivityBinding constructor order exactly.
                                                                                                                                                                                                                // frameLayout fills two slots: the root, and a
                                                                                                                                                                                                                // second one. binding is assigned only here, after
                                                                                                                                                                                                                // every required view has been found, so it stays
                                                                                                                                                                                                                // null whenever inflation throws.
                                                                                                                                                                                                                this.binding = SdkHomeActivityBinding(
                                                                                                                                                                                                                    frameLayout,
                                                                                                                                                                                                                    findChildViewById as RobotoLightTextView,
                                                                                                                                                                                                                    findChildViewById2 as LinearLayout,
                                                                                                                                                                                                                    frameLayout,
                                                                                                                                                                                                                    bind,
                                                                                                                                                                                                                    findChildViewById4 as ImageView,
                                                                                                                                                                                                                    findChildViewById5 as FloatingActionButton,
                                                                                                                                                                                                                    findChildViewById6 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById7 as RobotoMediumTextView,
                                                                                                                                                                                                                    findChildViewById8 as RobotoMediumTextView,
                                                                                                                                                                                                                    findChildViewById9 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById10 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById11 as ImageView,
                                                                                                                                                                                                                    findChildViewById12 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById13 as FloatingActionButton,
                                                                                                                                                                                                                    findChildViewById14,
                                                                                                                                                                                                                    findChildViewById15 as ConstraintLayout,
                                                                                                                                                                                                                    findChildViewById16 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById17 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById18 as RelativeLayout,
                                                                                                                                                                                                                    findChildViewById19 as RobotoMediumTextView,
                                                                                                                                                                                                                    findChildViewById20 as RelativeLayout,
                                                                                                                                                                                                                    findChildViewById21 as RobotoMediumTextView,
                                                                                                                                                                                                                    findChildViewById22 as RobotoRegularTextView,
                                                                                                                                                                                                                    findChildViewById23 as RobotoMediumTextView,
                                                                                                                                                                                                                    findChildViewById24 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById25 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById26 as LinearLayout,
                                                                                                                                                                                                                    progressBinding,
                                                                                                                                                                                                                    findChildViewById28 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById29 as RobotoMediumTextView,
                                                                                                                                                                                                                    findChildViewById30 as ScrollView,
                                                                                                                                                                                                                    findChildViewById31 as RobotoRegularTextView,
                                                                                                                                                                                                                    findChildViewById32 as LinearLayout,
                                                                                                                                                                                                                    findChildViewById33 as LinearLayout
                                                                                                                                                                                                                )
                                                                                                                                                                                                                // The FrameLayout root returned here is the view the
                                                                                                                                                                                                                // fragment manager attaches, and this return is the
                                                                                                                                                                                                                // only normal exit from the method.
                                                                                                                                                                                                                return frameLayout
                                                                                                                                                                                                            }
                                                                                                                                                                                                        }
                                                                                                                                                                                                    }
                                                                                                                                                                                                }
                                                                                                                                                                                            }
                                                                                                                                                                                        }
                                                                                                                                                                                    }
                                                                                                                                                                                }
                                                                                                                                                                            }
                                                                                                                                                                        }
                                                                                                                                                                    }
                                                                                                                                                                }
                                                                                                                                                            }
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returned null. getResourceName turns the numeric ID in i
        // into package:type/entry form, so a missing call_icon is reported with a name ending in
        // id/call_icon. binding keeps whatever value it held before, which is null on a first
        // inflation.
        throw NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(i)
        )
    }
}
