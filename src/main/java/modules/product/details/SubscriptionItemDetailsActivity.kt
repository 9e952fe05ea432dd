/*
 * Builds the detail screen from a CouponPresenter, which is made from the intent extras and
 * attached as the view before the first refreshView. Presenter callbacks arrive through
 * onValueChanged, which opens or closes the progress dialog, flips the status locally, shows a
 * message, redraws or finishes. Each delete or status flip sets changesMade. That flag survives
 * recreation through the saved state, and only finishWithResult turns it into a result. The
 * options menu is rebuilt from the current status after every refresh, and edits open the create
 * screens through editLauncher.
 */
package modules.product.details

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.stripe.cots.activity.ActivityClickListener
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.list.ListClickListener
import com.zoho.invoice.modules.transactions.common.details.ActionTypeClickListener
import com.zoho.invoice.modules.transactions.common.details.DetailsDialogClickListener
import com.zoho.invoice.modules.transactions.common.details.FulfilmentDialogClickListener
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import modules.product.create.CreateAddonActivity
import modules.product.create.CreatePlanActivity

/**
 * Shows one plan or addon of a product (the "entity" extra is "plans" or "addons"; the item comes in
 * "detailsObj"): its price, billing and status, and for a plan its hosted-page link to share or copy.
 * It can be edited, marked active or inactive, and deleted. Changes are reported back through the
 * "is_changes_made" result extra.
 */
@AndroidEntryPoint
class SubscriptionItemDetailsActivity : Hilt_SubscriptionItemDetailsActivity(), ValueChangeListener {

    /**
     * Created in onCreate from the intent extras, with the module set to "plans" when there is no
     * "entity" extra. It holds the plan or addon and the request controller that the menu actions
     * use.
     */
    lateinit var mPstr: CouponPresenter

    /** Set while the share chooser is open, so coming back from it is not taken for a change. */
    var isShareLink = false

    /**
     * Set by a delete (type 7) or a status flip (type 9), and restored from the saved state.
     * finishWithResult turns it into RESULT_OK with the "is_changes_made" extra.
     */
    var changesMade = false

    lateinit var taskIndicatorHelper: tasks.TaskMenuHelper

    private lateinit var detailsContainer: LinearLayout

    /**
     * Registered as a field initializer so that registration happens before the activity starts,
     * as the Activity Result API requires. Results go to PlanAddonResultCallback, which holds this
     * activity.
     */
    val editLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PlanAddonResultCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscription_item_details)
        val bundle = intent.extras
        // The entity extra decides whether the presenter treats the item as a plan or an addon. A
        // missing bundle still builds a presenter, with "plans" as the module.
        mPstr = CouponPresenter(bundle, bundle?.getString("entity") ?: "plans", ZIApiController(applicationContext))
        // Attaching makes this activity the presenter's mView, through which menu item 2 reports
        // its progress.
        mPstr.attachView(this)
        // Only the change flag is restored here, so a recreated screen still reports an earlier
        // delete or status change to its caller.
        savedInstanceState?.let { changesMade = it.getBoolean("is_changes_made", false) }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Any module other than "plans" gets the addon title.
        findViewById<TextView>(R.id.toolbar_title)?.text =
            getString(if (mPstr.module == "plans") R.string.zsm_plan_details else R.string.zsm_addon_details)
        // The non-null assertion makes the layout's container required, because refreshView and
        // addRow write into it.
        detailsContainer = findViewById(R.id.details_container)!!
        // The URL text, share button and copy button each get a listener that holds this activity
        // and a code. The code decides which action that listener runs.
        findViewById<View>(R.id.url_text)?.setOnClickListener(ListClickListener(this, 1))
        findViewById<View>(R.id.share_link)?.setOnClickListener(DetailsClickListener(this, 0))
        findViewById<View>(R.id.copy_link)?.setOnClickListener(ActivityClickListener(this, 2))

        // Back presses go through finishWithResult, so system back reports changes the same way as
        // the toolbar's up button.
        registerBackPressCallback { finishWithResult() }
        refreshView()
    }

    override fun onResume() {
        super.onResume()
        isShareLink = false
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the same key that onCreate reads back.
        outState.putBoolean("is_changes_made", changesMade)
    }

    /** 3 / 4 open and close the progress dialog, 7 closes after a delete, 9 flips the status, 10 shows a message. */
    override fun onValueChanged(type: Int?, data: Any?) {
        when (type) {
            3 -> showAndCloseProgressDialogBox(true)
            4 -> showAndCloseProgressDialogBox(false)
            7 -> {
                changesMade = true
                finishWithResult()
            }
            9 -> {
                // Flips locally instead of reloading. Only exactly "active" becomes "inactive";
                // anything else, null included, becomes "active". Both lines run, but only the
                // non-null one of plan and addon changes.
                mPstr.plan?.apply { status = if (status == "active") "inactive" else "active" }
                mPstr.addon?.apply { status = if (status == "active") "inactive" else "active" }
                changesMade = true
                refreshView()
            }
            // data must be a String here; any other type throws ClassCastException.
            10 -> Toast.makeText(this, data as String, Toast.LENGTH_SHORT).show()
            // Type 2 only redraws from the presenter's current plan or addon.
            2 -> refreshView()
        }
    }

    /** Rebuilds the rows from the plan or addon held; safe to call again after an edit. */
    fun refreshView() {
        // Clearing first keeps repeated refreshes from stacking duplicate rows.
        detailsContainer.removeAllViews()
        val plan = mPstr.plan
        val addon = mPstr.addon
        // The plan wins when both are set. When both are null, the name and status texts are
        // cleared.
        findViewById<TextView>(R.id.name_text)?.text = plan?.name ?: addon?.name
        findViewById<TextView>(R.id.status_text)?.text = plan?.status ?: addon?.status
        if (plan != null) {
            addRow(R.string.zsm_item_code, plan.code)
            // Uses the recurring price and falls back to the plain price only when it is null. An
            // empty recurring price is kept, and addRow then skips the price row.
            addRow(R.string.zsm_item_price, plan.recurring_price_formatted ?: plan.price_formatted)
            // Joins the interval and unit with a space, e.g. 3 and "months" give "3 months". A
            // null unit leaves a trailing space. This text is never empty, so the row always
            // shows.
            addRow(R.string.zsm_item_billing_frequency, "${plan.interval} ${plan.interval_unit ?: ""}")
            addRow(R.string.zsm_item_billing_cycles,
                if (plan.billing_cycles < 0) getString(R.string.subscription_renews_forever) else plan.billing_cycles.toString())
            addRow(R.string.subscription_setup_fee, plan.setup_fee_formatted)
            // The trial row appears only for a positive trial period; 0 hides it.
            if (plan.trial_period > 0) addRow(R.string.zsm_item_trial_days, plan.trial_period.toString())
            addRow(R.string.zsm_item_description, plan.description)
        } else if (addon != null) {
            addRow(R.string.zsm_item_code, addon.code)
            addRow(R.string.zsm_item_price, addon.price_formatted)
            addRow(R.string.zsm_item_type, addon.type)
            // The billing frequency row appears only for recurring addons.
            if (addon.type == "recurring") addRow(R.string.zsm_item_billing_frequency, addon.getAddonIntervalName(this))
            addRow(R.string.zsm_item_description, addon.description)
        }
        // Only plans carry a link. For an addon, url is null and the link section is hidden.
        val url = plan?.url
        findViewById<View>(R.id.url_layout)?.visibility = if (TextUtils.isEmpty(url)) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.url_text)?.text = url
        // Rebuilds the menu so that the mark active or inactive item follows the status just
        // drawn.
        invalidateOptionsMenu()
    }

    private fun addRow(label: Int, value: String?) {
        // Null or empty values add no row, so missing fields leave no blank labels.
        if (TextUtils.isEmpty(value)) return
        // Inflated with the container as parent but not attached, so the row gets its layout
        // params before addView.
        val row = layoutInflater.inflate(R.layout.subscription_item_detail_row, detailsContainer, false)
        row.findViewById<TextView>(R.id.label_text)?.text = getString(label)
        row.findViewById<TextView>(R.id.value_text)?.text = value
        detailsContainer.addView(row)
    }

    /** Share or copy the plan's link. */
    fun showShareLinkDialog() {
        // The dialog's message is the plan's URL. The share and copy buttons are handled by
        // listener objects that carry code 1.
        AlertDialog.Builder(this)
            .setMessage(mPstr.plan?.url)
            .setPositiveButton(R.string.invoice_share_link, DetailsDialogClickListener(this, 1))
            .setNeutralButton(R.string.zsm_copy_link, FulfilmentDialogClickListener(this, 1))
            .setNegativeButton(R.string.zohoinvoice_android_common_cancel, SubscriptionDialogClickListener())
            .show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Without a plan or addon status, no items are added, so edit, status change and delete
        // are unavailable.
        val status = mPstr.plan?.status ?: mPstr.addon?.status ?: return super.onCreateOptionsMenu(menu)
        menu.add(0, 1, 0, getString(R.string.edit_action)).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
        // The label of item 2 follows the status. A status that is neither "active" nor "inactive"
        // gets no item 2.
        if (status == "active") menu.add(0, 2, 0, getString(R.string.zb_common_markasinactive))
        else if (status == "inactive") menu.add(0, 2, 0, getString(R.string.zb_common_markasactive))
        menu.add(0, 3, 0, getString(R.string.zohoinvoice_android_common_delete))
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            1 -> {
                val isPlan = mPstr.module == "plans"
                // Opens the plan or addon creation screen according to the module. It goes through
                // editLauncher so that the result comes back here.
                val intent = Intent(this, if (isPlan) CreatePlanActivity::class.java else CreateAddonActivity::class.java)
                intent.putExtras(Bundle().apply {
                    putString("entity", mPstr.module)
                    putString("entity_id", if (isPlan) mPstr.plan?.code else mPstr.addon?.code)
                    // Takes the product id from the item first, then from the presenter.
                    putString("product_id", mPstr.plan?.product_id ?: mPstr.addon?.product_id ?: mPstr.productId)
                })
                editLauncher.launch(intent)
            }
            2 -> {
                val status = mPstr.plan?.status ?: mPstr.addon?.status
                val code = mPstr.plan?.code ?: mPstr.addon?.code ?: ""
                // Type 3 shows the progress dialog before the request is sent.
                mPstr.mView?.onValueChanged(3, null)
                // Request 212 is used for plans and 213 for addons, with the item code as the id;
                // a missing code is sent as an empty string. The action is the opposite of the
                // current status.
                ApiRequestHelper.sendRequest(mPstr.mAPIRequestController, if (mPstr.module == "plans") 212 else 213, code,
                    action = if (status == "active") "markasinactive" else "markasactive")
            }
            // Deletes only after confirmation; the positive button's listener carries code 1.
            3 -> AlertDialog.Builder(this)
                .setMessage(R.string.zohoinvoice_android_common_delete_message)
                .setPositiveButton(R.string.zohoinvoice_android_common_delete, ActionTypeClickListener(this, 1))
                .setNegativeButton(R.string.zohoinvoice_android_common_cancel, SubscriptionDialogClickListener())
                .show()
            android.R.id.home -> finishWithResult()
        }
        // super is called even for handled items, and its result is returned.
        return super.onOptionsItemSelected(item)
    }

    private fun finishWithResult() {
        // Without changes no result is set, so the caller gets the default RESULT_CANCELED.
        if (changesMade) setResult(RESULT_OK, Intent().putExtra("is_changes_made", true))
        finish()
    }

    companion object {
        const val defaultRequestCode: Int = 0
    }
}
