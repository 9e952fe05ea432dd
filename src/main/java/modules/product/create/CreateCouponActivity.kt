/*
 * Runs the screen for creating a coupon for a product, or editing an existing one, on top of a
 * SubscriptionLineItemPresenter that holds the coupon, the intent arguments, the shared
 * preferences and the request controller. onCreate builds the presenter, restoring it from the
 * saved "presenter" bundle if there is one. It then either sends request 175 for the product or,
 * when a coupon is already held, fills the form at once. onPresenterResponse maps integer commands
 * to UI changes: filling the form, toggling progress views, showing toasts and returning the saved
 * coupon. The Save item appears only once a coupon exists; saving validates the form, copies it
 * into mPstr.coupon.coupon and sends it as JSON with POST or PUT 176.
 */
package modules.product.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.transactions.common.details.DialogActionClickListener
import com.zoho.invoice.ui.CouponDialogListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import database.DatabaseAccessor
import adapters.ColoredSpinnerAdapter
import modules.subscription.model.Addon
import modules.subscription.model.Coupon
import modules.subscription.model.Plan
import app.databinding.CreateCouponBinding
import util.showToast
import app.presenter.AddonView
import app.presenter.CouponLimitRadioListener
import app.presenter.SubscriptionLineItemPresenter

class CreateCouponActivity : BaseActivity(), AddonView {
    /**
     * Assigned in onCreate before any listener is attached or the menu is built; reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    lateinit var mPstr: SubscriptionLineItemPresenter

    lateinit var binding: CreateCouponBinding

    /**
     * Only spinner position 2 builds a checkbox per plan from mPstr.getPlans(); every other
     * position hides that list.
     */
    val plansSpinnerListener: AdapterView.OnItemSelectedListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, pos: Int, arg3: Long) {
            when (pos) {
                2 -> {
                    // Clearing first keeps a repeated choice of position 2 from adding a second
                    // set of checkboxes.
                    binding.selectedPlansLayout.removeAllViews()
                    mPstr.getPlans().forEach {
                        val checkBox = layoutInflater.inflate(R.layout.subscription_email_contact_checkbox, null) as CheckBox
                        checkBox.text = getString(R.string.plan_name_code_holder, it.name, it.code)
                        // The tag carries the plan code, and saving builds each Plan from this tag
                        // alone, not from the shown text.
                        checkBox.tag = it.code
                        binding.selectedPlansLayout.addView(checkBox)
                    }
                    binding.selectedPlansLayout.visibility = View.VISIBLE
                }
                else -> {
                    // Hiding the list also matters when saving: coupon.plans is rebuilt only while
                    // this layout is visible.
                    binding.selectedPlansLayout.visibility = View.GONE
                }
            }
        }

        override fun onNothingSelected(arg0: AdapterView<*>?) {
        }
    }

    val addonsSpinnerListener: AdapterView.OnItemSelectedListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, pos: Int, arg3: Long) {
            when (pos) {
                // Position 4 lists the addons held on mPstr.coupon; if the coupon or its addons
                // list is null, the layout is shown with no checkboxes.
                4 -> {
                    binding.selectedAddonsLayout.removeAllViews()
                    mPstr.coupon?.addons?.forEach {
                        val checkBox = layoutInflater.inflate(R.layout.subscription_email_contact_checkbox, null) as CheckBox
                        checkBox.text = getString(R.string.plan_name_code_holder, it.name, it.code)
                        // As with plans, only this tag is read back when saving, to fill
                        // Addon.code.
                        checkBox.tag = it.code
                        binding.selectedAddonsLayout.addView(checkBox)
                    }
                    binding.selectedAddonsLayout.visibility = View.VISIBLE
                }
                else -> {
                    binding.selectedAddonsLayout.visibility = View.GONE
                }
            }
        }

        override fun onNothingSelected(arg0: AdapterView<*>?) {
        }
    }

    /**
     * Position 0 puts the currency code from shared preferences into the discount label, with ""
     * as the default; other positions use the plain discount label.
     */
    val discountTypeListener: AdapterView.OnItemSelectedListener = object: AdapterView.OnItemSelectedListener {
        override fun onItemSelected(arg0: AdapterView<*>?, arg1: View?, pos: Int, arg3: Long) {
            when (pos) {
                0 -> {
                    binding.discountLabel.text = CompanyUtil.formatLabel(applicationContext, getString(R.string.subscription_discount, mPstr.mSharedPreference.getString("currency_code", "") as String))
                }
                else -> {
                    binding.discountLabel.text = CompanyUtil.formatLabel(applicationContext, getString(R.string.zsm_coupon_discount))
                }
            }
        }

        override fun onNothingSelected(arg0: AdapterView<*>?) {
        }
    }

    val dialogListener = CouponDialogListener(this, 1)

    /**
     * Commands: 1 fills the form, 6 returns the saved coupon, 2 and 3 show and hide the blocking
     * progress dialog, 4 and 5 swap between the loading bar and the form, 8 shows obj as a toast.
     * Any other value, including null, does nothing.
     */
    override fun onPresenterResponse(command: Int?, obj: Any?) {
        when (command) {
            // Populate the form once the edit page is available
            1 -> {
                // This currency-based label is the default for new coupons; edit mode replaces it
                // a few lines below.
                binding.discountLabel.text = CompanyUtil.formatLabel(this, getString(R.string.subscription_discount, mPstr.mSharedPreference.getString("currency_code", "") as String))
                // The hint shows the user's date format, the same format used to convert the typed
                // validity when saving.
                binding.validity.hint = PreferenceUtil.getDateFormat(this)

                // Each spinner gets its labels from a string array, and saving reads a parallel
                // values array at the same position. Both arrays must keep the same order and
                // length.
                val discountTypeAdapter = ColoredSpinnerAdapter(this, resources.getStringArray(R.array.coupon_discount_types), false)
                binding.discounTypeSpinner.adapter = discountTypeAdapter

                val plansAdapter = ColoredSpinnerAdapter(this, resources.getStringArray(R.array.associate_plans_labels), false)
                binding.associatePlansSpinner.adapter = plansAdapter

                val addonsAdapter = ColoredSpinnerAdapter(this, resources.getStringArray(R.array.associate_addons_labels), false)
                binding.associateAddonsSpinner.adapter = addonsAdapter

                // A non-empty entity id means edit mode: the code, discount and redemption type
                // become read-only text, and the plan and addon pickers are hidden. Saving also
                // skips their validation in this mode.
                if(!mPstr.isEntityIdEmpty) {
                    binding.couponCode.visibility = View.GONE
                    binding.couponCodeTv.visibility = View.VISIBLE
                    binding.discountTv.visibility = View.VISIBLE
                    binding.discountSpinnerLayout.visibility = View.GONE
                    binding.associatePlansAddonsLayout.visibility = View.GONE
                    binding.redemptionTypeRg.visibility = View.GONE
                    binding.redemptionTypeTv.visibility = View.VISIBLE
                    binding.discountLabel.text = CompanyUtil.formatLabel(this, getString(R.string.zsm_coupon_discount))
                }

                if(!mPstr.isEntityIdEmpty) {
                    mPstr.coupon?.coupon?.let {
                        binding.couponName.setText(it.name)
                        binding.couponCodeTv.text = it.coupon_code
                        binding.discountTv.text = it.discount_value_formatted
                        if(!it.type_formatted.isNullOrBlank()) {
                            // Shown only when type_formatted is non-blank. A "duration" coupon
                            // shows its duration through a format string; other types show the
                            // formatted text as it comes.
                            if(it.type == "duration") {
                                binding.redemptionTypeTv.text = getString(R.string.zsm_coupon_redemption_limited_times, it.duration)
                            } else {
                                binding.redemptionTypeTv.text = it.type_formatted
                            }
                        }
                        // "none" leaves the summary hidden, "select" lists each plan, and any
                        // other value shows the all-plans text. For example, plans A (code a1) and
                        // B (code b2) give "A (a1), B (b2)".
                        if(it.apply_to_plans != "none") {
                            binding.associatedPlansTv.text = if(it.apply_to_plans == "select") {
                                val plans = it.plans!!
                                val sb = StringBuffer("")
                                for((index, plan) in plans.withIndex()) {
                                    sb.apply {
                                        append(plan.name).append(" (").append(plan.code).append(")")
                                        // The separator goes only between entries, so the last one
                                        // has no trailing comma.
                                        if (index < plans.size - 1) {
                                            append(", ")
                                        }
                                    }
                                }
                                sb.toString()
                            } else {
                                getString(R.string.zsm_coupon_allPlans)
                            }
                            binding.associatedPlansLayout.visibility = View.VISIBLE
                        }

                        if(it.apply_to_addons != "none") {
                            // Besides "select", two values pick the one-time or recurring text,
                            // and any other non-"none" value shows the all-addons text.
                            binding.associatedAddonsTv.text = when {
                                it.apply_to_addons == "select" -> {
                                    val addons = it.addons!!
                                    val sb = StringBuffer("")
                                    for((index, addon) in addons.withIndex()) {
                                        sb.apply {
                                            append(addon.name).append(" (").append(addon.code).append(")")
                                            if (index < addons.size - 1) {
                                                append(", ")
                                            }
                                        }
                                    }
                                    sb.toString()
                                }
                                it.apply_to_addons == "all_onetime" -> {
                                    getString(R.string.zsm_coupon_all_onetime_Addons)
                                }
                                it.apply_to_addons == "all_recurring" -> {
                                    getString(R.string.zsm_coupon_all_recurring_Addons)
                                }
                                else -> {
                                    getString(R.string.zsm_coupon_allAddons)
                                }
                            }
                            binding.associatedAddonsLayout.visibility = View.VISIBLE
                        }

                        // The stored limit is shown only when it parses to a value above zero, so
                        // "0" leaves the field empty while "5" is filled in.
                        if(!it.max_redemption.isNullOrEmpty() && it.max_redemption!!.toDouble() > 0) {
                            findViewById<EditText>(R.id.max_redemption).setText(it.max_redemption)
                        }

                        // The formatted expiry goes into the validity field; saving converts that
                        // text back using the user's date format.
                        if (!it.expiry_at_formatted.isNullOrBlank()) {
                            binding.validity.setText(it.expiry_at_formatted)
                        }
                    }
                }
                // Rebuilds the menu so the Save item, which needs a coupon, can appear.
                invalidateOptionsMenu()
            }
            // Coupon saved: hand it back to the caller
            6 -> {
                // The caller receives the saved coupon under the "detailsObj" extra with
                // RESULT_OK.
                val coupon = (obj as Coupon)
                val resultIntent = Intent()
                resultIntent.putExtra("detailsObj", coupon)
                setResult(Activity.RESULT_OK, resultIntent)
                finish()
            }
            2 -> {
                showAndCloseProgressDialogBox(true)
            }
            3 -> showAndCloseProgressDialogBox(false)
            4 -> {
                // Command 4 hides the whole form while loading, and command 5 reverses it.
                binding.progressBar.root.visibility = View.VISIBLE
                binding.scrollviewDetail.visibility = View.GONE
            }
            5 -> {
                binding.progressBar.root.visibility = View.GONE
                binding.scrollviewDetail.visibility = View.VISIBLE
            }
            8 -> {
                showToast(obj as String)
            }
        }
    }

    override fun onRequestFailed(errorCode: Int, errorMessage: String) {
        // The progress dialog opened when saving is closed before the error is handled, so a
        // failed request does not leave the screen blocked.
        showAndCloseProgressDialogBox(false)
        handleNetworkError(errorCode, errorMessage)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so the inflated views use it.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        binding = CreateCouponBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val mSharedPreferences: SharedPreferences = getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        // The intent must carry extras, or the !! throws. When restoring, the presenter gets back
        // the bundle that onSaveInstanceState stored under "presenter".
        mPstr = if(savedInstanceState != null) {
            SubscriptionLineItemPresenter(mSharedPreferences, intent.extras!!, savedInstanceState.getBundle("presenter"),
                    PreferenceUtil.getAppVersion(this), ZIApiController(applicationContext), DatabaseAccessor(this))
        } else {
            SubscriptionLineItemPresenter(mSharedPreferences, intent.extras!!, null,
                    PreferenceUtil.getAppVersion(this), ZIApiController(applicationContext), DatabaseAccessor(this))
        }
        mPstr.attachView(this)

        setSupportActionBar(binding.toolbar.toolbar)
        if(supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowTitleEnabled(false)
        }
        // The title follows the same entity-id check that switches the form between add and edit
        // modes.
        val screenTitle = if(mPstr.isEntityIdEmpty) {
            getString(R.string.subscription_add_coupon)
        } else {
            getString(R.string.zsm_plans_editcoupon)
        }
        binding.toolbar.toolbar.title = screenTitle

        binding.redemptionTypeRg.setOnCheckedChangeListener(CouponLimitRadioListener(this))
        // Tapping the validity field goes to DialogActionClickListener with 2.
        binding.validity.setOnClickListener(DialogActionClickListener(this, 2))

        binding.associatePlansSpinner.onItemSelectedListener = plansSpinnerListener
        binding.associateAddonsSpinner.onItemSelectedListener = addonsSpinnerListener
        binding.discounTypeSpinner.onItemSelectedListener = discountTypeListener

        // With no coupon yet, the screen shows the loading state and requests 175 for the
        // product_id in the arguments. A presenter restored with a coupon fills the form and shows
        // it without a network call.
        if (mPstr.coupon == null) {
            mPstr.mView?.onPresenterResponse(4, null)
            mPstr.mAPIRequestController.sendGETRequest(175,
                    additionalParams = "&formatneeded=true&product_id=" + mPstr.arguments.getString("product_id"))
        } else {
            mPstr.mView?.onPresenterResponse(1, null)
            mPstr.mView?.onPresenterResponse(5, null)
        }

        // Back closes the screen without setting a result, so the caller gets
        // Activity.RESULT_CANCELED.
        registerBackPressCallback { finish() }
    }

    /**
     * The menu is cleared and rebuilt on each call. Save gets item id 0 and is added only while a
     * coupon is held.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menu?.let {
            it.clear()
            if (mPstr.coupon != null) {
                it.add(Menu.NONE, 0, Menu.NONE , getString(R.string.zohoinvoice_android_common_save))?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
            }
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == 0) {
            // The name is required in both modes. Each failed check focuses its field, shows an
            // error and returns before anything is sent.
            if (binding.couponName.text.toString().isBlank()) {
                binding.couponName.requestFocus()
                binding.couponName.error = getString(R.string.zsm_coupon_name_hint)
            } else {
                // These checks run only for new coupons, because edit mode hides the code,
                // discount and redemption fields.
                if(mPstr.isEntityIdEmpty) {
                    if (binding.couponCode.text.toString().isBlank()) {
                        binding.couponCode.requestFocus()
                        binding.couponCode.error = getString(R.string.zsm_coupon_unique_code)
                        return super.onOptionsItemSelected(item)
                    }
                    if (binding.discountValue.text.toString().isBlank()) {
                        binding.discountValue.requestFocus()
                        binding.discountValue.error = getString(R.string.zsm_android_empty_warning, getString(R.string.zsm_coupon_discount))
                        return super.onOptionsItemSelected(item)
                    }
                    try {
                        // The parse only checks the input here; the value is parsed again when
                        // copied into the coupon. "12.5" passes, while "12,5" or "abc" is
                        // rejected.
                        binding.discountValue.text.toString().toDouble()
                    } catch (e: NumberFormatException) {
                        binding.discountValue.requestFocus()
                        binding.discountValue.error = getString(R.string.zsm_android_invalid_discount_warning)
                        // The parse failure is reported as a non-fatal only when the app instance
                        // exists and diagnostics are permitted.
                        BaseAppDelegate.instance?.let {
                            if(it.isDiagnosticsPermitted) {
                                AppticsNonFatals.a(e, null)
                            }
                        }
                        return super.onOptionsItemSelected(item)
                    }
                    // A visible limited-times layout means a redemption count is required.
                    if (binding.limitedTimesLayout.visibility == View.VISIBLE && binding.redemptionTypeValue.text.toString().isBlank()) {
                        binding.redemptionTypeValue.requestFocus()
                        binding.redemptionTypeValue.error = getString(R.string.zsm_empty_redemption_type_value)
                        return super.onOptionsItemSelected(item)
                    }
                }

                // Nothing here runs if no coupon is held. New coupons copy every field, while
                // edits update only the name, the max redemption and the expiry.
                mPstr.coupon?.coupon?.let { it ->
                    if (mPstr.isEntityIdEmpty) {
                        it.product_id = mPstr.arguments.getString("product_id")
                        it.coupon_code = binding.couponCode.text?.toString()?.trim()
                        // The spinner position indexes the parallel discount_by_values array, so
                        // position 0 takes that array's first entry.
                        it.discount_by = resources.getStringArray(R.array.discount_by_values)[binding.discounTypeSpinner.selectedItemPosition]
                        it.discount_value = binding.discountValue.text.toString().toDouble()

                        // Any checked id other than the two named buttons, including none, becomes
                        // "duration".
                        it.type = when(binding.redemptionTypeRg.checkedRadioButtonId) {
                            R.id.one_time -> "one_time"
                            R.id.forever -> "forever"
                            else -> "duration"
                        }

                        if(binding.limitedTimesLayout.visibility == View.VISIBLE) {
                            // The count was checked as non-blank above, but toInt still needs
                            // whole-number text.
                            it.duration = binding.redemptionTypeValue.text.toString().toInt()
                        }

                        it.apply_to_addons = resources.getStringArray(R.array.associate_addons_values)[binding.associateAddonsSpinner.selectedItemPosition]
                        // Only checked boxes are kept, so a visible list with nothing ticked saves
                        // an empty list.
                        if (binding.selectedAddonsLayout.visibility == View.VISIBLE) {
                            it.addons = ArrayList<Addon>()
                            for (i in 0 until binding.selectedAddonsLayout.childCount) {
                                val cb = binding.selectedAddonsLayout.getChildAt(i) as CheckBox
                                if(cb.isChecked) {
                                    val addon = Addon()
                                    addon.code = cb.tag.toString()
                                    it.addons?.add(addon)
                                }
                            }
                        }

                        if (binding.selectedPlansLayout.visibility == View.VISIBLE) {
                            it.plans = ArrayList<Plan>()
                            for (i in 0 until binding.selectedPlansLayout.childCount) {
                                val cb = binding.selectedPlansLayout.getChildAt(i) as CheckBox
                                if(cb.isChecked) {
                                    val plan = Plan()
                                    plan.code = cb.tag.toString()
                                    it.plans?.add(plan)
                                }
                            }
                        }

                        it.apply_to_plans = resources.getStringArray(R.array.associate_plans_values)[binding.associatePlansSpinner.selectedItemPosition]
                    }

                    it.name = binding.couponName.text.toString()
                    // A blank field leaves the coupon's current max_redemption as it was instead
                    // of clearing it.
                    if(binding.maxRedemption.text.toString().isNotBlank()) {
                        it.max_redemption = binding.maxRedemption.text.toString()
                    }

                    if(!TextUtils.isEmpty(binding.validity.text.toString())) {
                        // The typed date is converted from the user's display format given by
                        // PreferenceUtil.getDateFormat.
                        it.expiry_at = CompanyUtil.convertDateFormat(binding.validity.text.toString(), PreferenceUtil.getDateFormat(this))
                    }
                }

                // The dialog opens before the request is sent; onRequestFailed closes it when the
                // request fails.
                showAndCloseProgressDialogBox(true)
                val reqJson = HashMap<String, @JvmSuppressWildcards String?>()
                // The whole coupon is sent as one form field named "json" that holds
                // getResultJson().
                reqJson["json"] = mPstr.coupon!!.getResultJson()

                // New coupons are POSTed to 176. Edits are PUT to 176 using the coupon code as the
                // path value, so the code must be present.
                if(mPstr.isEntityIdEmpty) {
                    mPstr.mAPIRequestController.sendPOSTRequest(176, "", "&formatneeded=true",
                            dataHash = reqJson)
                } else {
                    mPstr.mAPIRequestController.sendPUTRequest(176, mPstr.coupon?.coupon?.coupon_code!!,
                            "&formatneeded=true", dataHash = reqJson)
                }
            }
        }
        // Every item, including Save, also goes to the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The presenter state is saved under "presenter", the key onCreate reads to rebuild the
        // presenter without fetching again.
        outState.putBundle("presenter", mPstr.toBundle())
        super.onSaveInstanceState(outState)
    }
}
