/*
 * Drives the plan step of a three-step subscription editor: the user picks a product, then one of
 * its active plans, and adjusts quantity, price, description, taxes, setup fee, add-ons and
 * coupon. A SubscriptionEditStepsPresenter (mPstr) is built in onViewCreated from the saved bundle
 * or the fragment arguments. It holds the shared state: products, selected plan, line items,
 * coupon and editPage. It reports back through updateView with numeric codes. Choosing a product
 * requests that product's plans, and a plan chip calls fetchPlanDetails; showPlanDetails, reached
 * from code 9 or called directly, writes a plan into the form and rebuilds the summary.
 * buildSubscriptionEditpage reads the form back into editPage, and onSaveInstanceState calls it
 * before bundling the presenter, so typed values survive recreation.
 */
package app.subscription.ui

import android.app.Activity
import modules.product.create.CreatePlanActivity
import dialog.BundleKeys
import com.zoho.invoice.ui.AssociateTagActivity
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag
import com.zoho.invoice.launcher.ExchangeRateAndReportSwitchClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.zsm.R

import adapters.ColoredSpinnerAdapter
import app.databinding.InsetScrollBinding
import app.databinding.SubscriptionPlanShortBinding
import database.DatabaseAccessor
import modules.subscription.model.Plan
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionEditpage

/**
 * Second step of the flow, as the step indicators set in onViewCreated show. mPstr is only
 * assigned in onViewCreated, so the listeners and methods here depend on that having run.
 */
class SelectPlanFragment : SubscriptionEditFragment(), SubscriptionEditView {
    /**
     * Set in onCreateView; the card visibility calls go through it with safe calls, so they do
     * nothing while it is null.
     */
    var binding: InsetScrollBinding? = null

    /**
     * Swaps the create-plan layout for the plan chips and passes retryClickListener to showPlans
     * as the handler for each chip.
     */
    fun showPlansList() {
        exchangeRateBinding?.planFlexLayout?.visibility = View.VISIBLE
        exchangeRateBinding?.createPlanLayout?.visibility = View.GONE
        showPlans(retryClickListener)
        binding?.taxCard?.visibility = View.VISIBLE
    }

    /**
     * Builds the spinner from mPstr.products, and the selection logic elsewhere relies on that
     * order. A product with a null name is shown as the text "null", because toString is applied
     * to the nullable value.
     */
    fun populateProductSpinner() {
        val items = mPstr.products
        val localItems = ArrayList<String>()
        // the first entry is a hint, so product positions in the spinner are shifted by one
        localItems.add(getString(R.string.zsm_android_common_select_product_hint))

        for (item in items) {
            localItems.add(item.name.toString())
        }

        val spinAdapter = ColoredSpinnerAdapter(mActivity, localItems, true)
        exchangeRateBinding?.productSpinner?.adapter = spinAdapter

        exchangeRateBinding?.productsLayout?.visibility = View.VISIBLE
        binding?.taxCard?.visibility = View.VISIBLE
    }

    /**
     * Dispatches presenter callbacks by code: 3 opens and 4 closes the progress dialog, 9 shows a
     * Plan, 8 decides between the plan list and the empty state, and 11 shows a toast. Any other
     * code is ignored. The casts for 9 and 11 throw if the payload has another type.
     */
    override fun updateView(i: Int?, o: Any?) {
        when(i) {
            3 -> {
                mActivity.showAndCloseProgressDialogBox(true)
            }
            4 -> {
                mActivity.showAndCloseProgressDialogBox(false)
            }
            9 -> {
                showPlanDetails(o as Plan)
            }
            8 -> {
                // Skips the update once the fragment is no longer added to its activity, so a late
                // response does not touch its views.
                if (isAdded) {
                    // Only an ArrayList that is present and empty leads to the empty state. A
                    // non-empty list, or a payload that is not a list, shows the plan chips.
                    val addons = if (o is ArrayList<*>) {
                        o
                    }
                    else {
                        null
                    }
                    if (addons != null) {
                        if (addons.size == 0) {
                            showEmptyState()
                        }
                        else {
                            showPlansList()
                        }
                    } else {
                        showPlansList()
                    }
                }
            }
            11 -> {
                Toast.makeText(mActivity, o as String, Toast.LENGTH_SHORT).show()
            }
        }
    }

    val productSpinnerListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
            // Selecting the hint row does nothing, so it neither clears the current plan nor sends
            // a request.
            if (pos != 0) {
                // Position 0 is the hint row, so spinner position p maps to mPstr.products[p -
                // 1]. For example, position 1 is the first product.
                val productId = mPstr.products[(exchangeRateBinding?.productSpinner?.selectedItemPosition ?: 0) - 1].productID.toString()
                mPstr.productId = productId
                // Code 3 opens the progress dialog before request 93 asks for the active plans of
                // the chosen product.
                mPstr.mView?.updateView(3, null)
                mPstr.mAPIRequestController.sendGETRequest(93, "", "&formatneeded=true&filter_by=PlanStatus.ACTIVE&product_id=$productId")
                // The previous plan, its add-on lines and its coupon belong to the old product, so
                // they are dropped. The coupon search prefix is rebuilt from the reset state. The
                // plan-dependent cards stay hidden until a new plan is shown.
                mPstr.isPlanSelected = false
                mPstr.selectedPlan = null
                mPstr.lineItemList.clear()
                clearCoupon()
                couponAdapter?.urlPrefix = mPstr.buildCouponSearchUrl()
                binding?.notesCard?.visibility = View.GONE
                binding?.detailsCard?.visibility = View.GONE
                binding?.itemsCard?.visibility = View.GONE
            }
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
        }
    }

    /**
     * Network errors are handed to the host activity to report.
     */
    override fun showError(i: Int, errorMessage: String) {
        mActivity.handleNetworkError(i, errorMessage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val root = inflater.inflate(R.layout.select_plan_fragment, container, false)
        binding = InsetScrollBinding.bind(root)
        return binding?.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // When a plan is selected, the form is copied into editPage first, so that edits not yet
        // stored elsewhere are part of the bundle. The bundle is saved under "presenter", the key
        // onViewCreated reads back.
        if (mPstr.isPlanSelected) {
            mPstr.editPage = buildSubscriptionEditpage()
        }
        outState.putBundle("presenter", mPstr.toBundle())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val sharedPrefs = mActivity.applicationContext.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val appVersion = PreferenceUtil.getVersion(mActivity)
        // The saved presenter bundle is passed only on recreation. Otherwise null is passed and
        // the presenter starts from the arguments alone.
        mPstr = if (savedInstanceState != null) {
            val bundle = savedInstanceState.getBundle("presenter")
            SubscriptionEditStepsPresenter(sharedPrefs, arguments, bundle, appVersion, ZIApiController(mActivity.applicationContext), DatabaseAccessor(mActivity.applicationContext))
        } else {
            SubscriptionEditStepsPresenter(sharedPrefs, arguments, null, appVersion, ZIApiController(mActivity.applicationContext), DatabaseAccessor(mActivity.applicationContext))
        }
        mPstr.attachView(this)
        // The included layouts are assigned to the inherited binding fields before
        // super.onViewCreated runs, so they are already set when it does.
        contentBinding = binding?.notesBinding
        couponBinding = binding?.itemsBinding
        addonBinding = binding?.summaryBinding
        exchangeRateBinding = binding?.taxBinding
        super.onViewCreated(view, savedInstanceState)
        val color = getAccentColorRes(mActivity)
        // Marks the first step done with a check mark, highlights the second in the accent colour
        // and greys the third.
        mActivity.findViewById<TextView>(R.id.first_step).text = "\u2713"
        mActivity.findViewById<TextView>(R.id.second_step).text = getString(R.string.step_2)
        mActivity.findViewById<TextView>(R.id.third_step).text = getString(R.string.step_3)
        mActivity.findViewById<Button>(R.id.next).text = getString(R.string.zsm_android_common_next)
        mActivity.findViewById<Button>(R.id.back)?.visibility = View.VISIBLE
        mActivity.findViewById<TextView>(R.id.first_step)?.background = ContextCompat.getDrawable(mActivity, R.drawable.completed_action_drawable)
        mActivity.findViewById<TextView>(R.id.second_step)?.background = ContextCompat.getDrawable(mActivity, R.drawable.current_action_drawable)
        mActivity.findViewById<TextView>(R.id.third_step)?.background = ContextCompat.getDrawable(mActivity, R.drawable.unselected_action_drawable)
        mActivity.findViewById<TextView>(R.id.first_step_line)?.setTextColor(ContextCompat.getColor(mActivity, color))
        mActivity.findViewById<TextView>(R.id.first_step)?.setTextColor(ContextCompat.getColor(mActivity, R.color.white))
        mActivity.findViewById<TextView>(R.id.third_step_line)?.setTextColor(ContextCompat.getColor(mActivity, R.color.inactive_state_color))
        mActivity.findViewById<TextView>(R.id.second_step)?.setTextColor(ContextCompat.getColor(mActivity, color))
        mActivity.findViewById<TextView>(R.id.third_step)?.setTextColor(ContextCompat.getColor(mActivity, R.color.customfield_label))
        mActivity.findViewById<TextView>(R.id.second_step_label)?.setTextColor(ContextCompat.getColor(mActivity, color))
        mActivity.findViewById<TextView>(R.id.third_step_label)?.setTextColor(ContextCompat.getColor(mActivity, R.color.customfield_label))
        // With SOFT_INPUT_ADJUST_RESIZE the window resizes when the keyboard opens, so the form
        // fields stay reachable.
        mActivity.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        // The listener is attached in a posted runnable, after the setSelection calls below have
        // run. Selection events from restoring the spinner therefore do not reach
        // productSpinnerListener, which would clear the plan, add-ons and coupon.
        exchangeRateBinding?.productSpinner?.post {
            exchangeRateBinding?.productSpinner?.onItemSelectedListener = productSpinnerListener
        }
        contentBinding?.associateTagsText?.setOnClickListener {
            launchCustomAssign()
        }
        contentBinding?.editPlanText?.setOnClickListener { v: View ->
            showPlanDetails(mPstr.selectedPlan!!)
        }
        exchangeRateBinding?.exchangeRateValue?.setOnClickListener {
            showRemoveExchangeRateDialog()
        }
        exchangeRateBinding?.addPlanButton?.setOnClickListener { v ->
            createSubscription()
        }
        setupCouponField()
        // Recreation path: the presenter already holds the selection, so the screen is only
        // redrawn from it, and the method returns early.
        if (savedInstanceState != null) {
            if (mPstr.isPlanSelected) {
                // The elvis operator binds tighter than the comparison, so a missing product list
                // counts as 0 and the spinner is skipped.
                if (mPstr.editPage?.products?.size ?: 0 > 0) {
                    populateProductSpinner()
                    // position is incremented before the comparison, so a match at list index i
                    // selects spinner position i + 1, past the hint row. For example, a match on
                    // the second product selects position 2. No match leaves the hint selected.
                    var position = 0
                    var found = false
                    for (item in mPstr.editPage!!.products!!) {
                        position++
                        if (item.productID == mPstr.productId) {
                            found = true
                            break
                        }
                    }
                    if (found) {
                        exchangeRateBinding?.productSpinner?.setSelection(position)
                    }
                }
                // Re-marks the saved plan's chip before the chips are shown. The summary is
                // redrawn only when a plan object was actually restored.
                mPstr.selectPlan(mPstr.selectedPlan?.code)
                showPlansList()
                mPstr.selectedPlan?.let {
                    showPlanDetails(it)
                    refreshAddonList()
                    updatePlanSummary()
                }
            }
            else {
                showPlanStep()
            }
            return
        }
        else {
            // First entry: when editPage already carries a plan, the step opens with that plan,
            // its add-ons, product, coupon and taxes filled in. Otherwise the step starts from
            // product or plan selection.
            val plan = mPstr.editPage?.subscription?.plan
            if (plan != null) {
                mPstr.isPlanSelected = true
                mPstr.selectedPlan = mPstr.editPage?.subscription?.plan
                mPstr.selectPlan(mPstr.selectedPlan?.code)
                mPstr.editPage?.subscription?.addons?.let {
                    mPstr.lineItemList = it
                }
                if (mPstr.editPage?.products?.size ?: 0 > 0) {
                    // productId is set before the spinner is filled and selected, so the presenter
                    // already knows the product.
                    mPstr.productId = mPstr.editPage?.subscription?.product_id
                    populateProductSpinner()
                    var position = 0
                    var found = false
                    for (item in mPstr.editPage!!.products!!) {
                        position++
                        if (item.productID == mPstr.editPage?.subscription?.product_id) {
                            found = true
                            break
                        }
                    }
                    if (found) {
                        exchangeRateBinding?.productSpinner?.setSelection(position)
                    }
                }
                showPlansList()
                showPlanDetails(mPstr.selectedPlan!!)
                refreshAddonList()
                val coupon = mPstr.editPage?.subscription?.coupon
                if (coupon != null) {
                    mPstr.coupon = coupon
                    showCoupon()
                }
                // Applies the plan's stored tax choices to both spinners; true targets the plan
                // tax and false the setup fee tax. This happens before updatePlanSummary, which
                // reads the spinners' selected items for the tax rows.
                if (shouldShowTax()) {
                    setTaxSelection(mPstr.selectedPlan?.tax_id, mPstr.selectedPlan?.tax_exemption_code, true)
                    setTaxSelection(mPstr.selectedPlan?.setup_fee_tax_id, mPstr.selectedPlan?.setup_fee_tax_exemption_code, false)
                }
                updatePlanSummary()
            } else {
                showPlanStep()
            }
        }
    }

    /**
     * Copies the current form fields into mPstr.editPage and returns it. Nothing is written
     * unless a plan is selected. The cast throws if editPage is null.
     */
    fun buildSubscriptionEditpage(): SubscriptionEditpage {
        if (mPstr.isPlanSelected) {
            if (mPstr.editPage?.subscription == null) {
                mPstr.editPage?.subscription = SubscriptionDetails()
            }
            val appVersion = mPstr.appVersion
            val subscription = mPstr.editPage?.subscription
            if (subscription != null) {
                // The subscription_id is blanked on every build.
                subscription.subscription_id = ""
                if (exchangeRateBinding?.productsLayout != null &&
                        exchangeRateBinding!!.productsLayout!!.visibility == View.VISIBLE &&
                        (exchangeRateBinding!!.productSpinner?.selectedItemPosition ?: 0) > 0) {
                    // This is read only while the products layout is visible, because only then
                    // has populateProductSpinner filled the spinner. Position 0 is the hint, so
                    // selectedItemPosition - 1 gives the index into products. While the hint is
                    // still selected, the product fields are left as they are.
                    subscription.product_id = mPstr.products[(exchangeRateBinding!!.productSpinner?.selectedItemPosition ?: 0) - 1].productID
                    subscription.product_num_enabled = mPstr.products[(exchangeRateBinding!!.productSpinner?.selectedItemPosition ?: 0) - 1].product_num_enabled
                    subscription.prefix_string = mPstr.products[(exchangeRateBinding!!.productSpinner?.selectedItemPosition ?: 0) - 1].prefix_string
                    subscription.next_number = mPstr.products[(exchangeRateBinding!!.productSpinner?.selectedItemPosition ?: 0) - 1].next_number
                }
                // When a plan is selected, that same object is updated in place, so
                // mPstr.selectedPlan also gets the form values. A new Plan is used only when none
                // is selected.
                val plan = mPstr.selectedPlan ?: Plan()
                val quantity = contentBinding?.quantityField?.text?.toString()
                plan.quantity = if (TextUtils.isEmpty(quantity)) {
                    1
                } else {
                    contentBinding?.quantityField?.text.toString().toInt()
                }
                val price = contentBinding?.unitPriceField?.text?.toString()
                plan.price = if (TextUtils.isEmpty(price)) {
                    0.0
                } else {
                    contentBinding?.unitPriceField?.text.toString().toDouble()
                }
                plan.description = contentBinding?.descriptionField?.text?.toString()
                // The tax spinner is read only while both it and its layout are visible. Otherwise
                // the Avalara tax code field is used when it is visible, and when neither is
                // visible the plan's tax fields are left as they are.
                if (contentBinding?.taxesLayout != null &&
                        contentBinding!!.taxesLayout!!.visibility == View.VISIBLE &&
                        contentBinding?.taxSpinner != null &&
                        contentBinding!!.taxSpinner!!.visibility == View.VISIBLE) {
                    val position = contentBinding?.taxSpinner?.selectedItemPosition ?: 0
                    // In the first two branches position 0 means no tax and position p takes
                    // getTaxes()[p - 1]. In the last branch positions 0 and 1 both give an empty
                    // tax_id and p takes getTaxes()[p - 2]; for example, position 3 gives
                    // getTaxes()[1].
                    if (appVersion == Version.uk && mPstr.isTaxRegisteredSetting()) {
                        if (position == 0) {
                            plan.tax_id = ""
                        }
                        else {
                            plan.tax_id = mPstr.getTaxes()[position - 1].tax_id
                        }
                    }
                    else if (!mPstr.isTaxRegisteredSetting() && (appVersion != Version.australia || !mPstr.isTaxRegistered())) {
                        if (position == 0) {
                            plan.tax_id = ""
                        }
                        else {
                            plan.tax_id = mPstr.getTaxes()[position - 1].tax_id
                        }
                    }
                    else {
                        plan.tax_id = if (position <= 1) {
                            ""
                        }
                        else {
                            mPstr.getTaxes()[position - 2].tax_id
                        }
                    }
                }
                else if (contentBinding?.avalaraTaxesField != null &&
                        contentBinding?.avalaraTaxesField?.visibility == View.VISIBLE) {
                    plan.avatax_tax_code = contentBinding?.avalaraTaxesField?.text.toString()
                }
                // The setup fee field is read only for a plan whose setup_fee is already above
                // zero. An empty field then sets it to 0.0. Its tax spinner follows the same
                // position mapping as the plan tax.
                if (plan.setup_fee > 0) {
                    val setupFee = contentBinding?.setupFeeField?.text
                    plan.setup_fee = if (TextUtils.isEmpty(setupFee.toString())) {
                        0.0
                    }
                    else {
                        contentBinding?.setupFeeField?.text.toString().toDouble()
                    }
                    if (contentBinding?.setupFeeTaxesLayout != null &&
                            contentBinding?.setupFeeTaxesLayout?.visibility == View.VISIBLE) {
                        val position = contentBinding?.setupFeeTaxSpinner?.selectedItemPosition ?: 0
                        if (appVersion == Version.uk && mPstr.isTaxRegisteredSetting()) {
                            if (position == 0) {
                                plan.setup_fee_tax_id = ""
                            }
                            else {
                                plan.setup_fee_tax_id = mPstr.getTaxes()[position - 1].tax_id
                            }
                        }
                        else if (!mPstr.isTaxRegisteredSetting() && (appVersion != Version.australia || !mPstr.isTaxRegistered())) {
                            if (position == 0) {
                                plan.setup_fee_tax_id = ""
                            }
                            else {
                                plan.setup_fee_tax_id = mPstr.getTaxes()[position - 1].tax_id
                            }
                        }
                        else {
                            plan.setup_fee_tax_id = if (position <= 1) {
                                ""
                            }
                            else {
                                mPstr.getTaxes()[position - 2].tax_id
                            }
                        }
                    }
                }
                // The exemption codes are kept from the selected plan only while their layouts are
                // visible; otherwise they are written as empty strings.
                plan.tax_exemption_code = if (contentBinding?.taxExemptLayout != null &&
                        contentBinding!!.taxExemptLayout!!.visibility == View.VISIBLE) {
                    mPstr.selectedPlan?.tax_exemption_code
                }
                else {
                    ""
                }
                plan.setup_fee_tax_exemption_code = if (contentBinding?.setupFeeTaxExemptLayout != null &&
                        contentBinding!!.setupFeeTaxExemptLayout!!.visibility == View.VISIBLE) {
                    mPstr.selectedPlan?.setup_fee_tax_exemption_code
                }
                else {
                    ""
                }
                // The add-ons are taken from lineItemList, and the coupon mirrors
                // mPstr.coupon, including null when none is applied.
                subscription.plan = plan
                subscription.addons = mPstr.lineItemList
                if (mPstr.coupon != null) {
                    subscription.coupon = mPstr.coupon
                }
                else {
                    subscription.coupon = null
                }
            }
        }
        return mPstr.editPage as SubscriptionEditpage
    }

    /**
     * Products, when present, come first, because plans are then fetched per product. Without
     * products, the presenter's own plan list decides between the empty state and the chips.
     */
    fun showPlanStep() {
        if ((mPstr.editPage?.products?.size ?: 0) > 0) {
            populateProductSpinner()
        } else if (mPstr.getPlans().size == 0) {
            showEmptyState()
        } else {
            showPlansList()
        }
    }

    /**
     * Shows the create-plan layout in place of the chips and their header.
     */
    fun showEmptyState() {
        exchangeRateBinding?.planFlexLayout?.visibility = View.GONE
        exchangeRateBinding?.createPlanLayout?.visibility = View.VISIBLE
        exchangeRateBinding?.plansHeaderLayout?.visibility = View.GONE
        binding?.taxCard?.visibility = View.VISIBLE
    }

    /**
     * The cast throws if no plan is selected. The summary is rebuilt from the form fields rather
     * than from the plan object, so it shows what the user has typed.
     */
    fun updatePlanSummary() {
        val plan = mPstr.selectedPlan as Plan
        contentBinding?.selectedPlanNameText?.text = plan.name
        // Clearing the layout first keeps repeated calls from stacking summary rows.
        contentBinding?.planLineItemsLayout?.removeAllViews()
        // The two-argument generated inflate does not attach the row, so it is added with addView
        // after it is filled.
        val lineItemBinding = SubscriptionPlanShortBinding.inflate(mActivity.layoutInflater, contentBinding?.planLineItemsLayout)
        val tax = lineItemBinding.tax
        val frequency = lineItemBinding.frequency
        val description = lineItemBinding.description
        val name = lineItemBinding.name
        name.visibility = View.GONE
        val quantity = lineItemBinding.quantity
        val qty = contentBinding?.quantityField?.text?.toString()
        val price = contentBinding?.unitPriceField?.text?.toString()
        quantity.text = getString(R.string.item_quantity, qty, price)
        val desc = contentBinding?.descriptionField?.text?.toString()
        if (!TextUtils.isEmpty(desc)) {
            description.text = contentBinding?.descriptionField?.text?.toString()
        }
        else {
            description.visibility = View.GONE
        }
        // For an interval of 1, the unit loses its last character, so "months" becomes "month". An
        // empty unit leaves the frequency text unset. Other intervals show the count with the full
        // unit.
        if (plan.interval == 1) {
            var unit = plan.interval_unit ?: ""
            if (!TextUtils.isEmpty(unit)) {
                unit = unit.substring(0, unit.length - 1)
                frequency.text = getString(R.string.zsm_android_plan_frequency_unit, unit)
            }
        }
        else {
            frequency.text = getString(R.string.zsm_android_plan_frequency, plan.interval, plan.interval_unit)
        }
        val quantityText = contentBinding?.quantityField?.text?.toString()
        val priceText = contentBinding?.unitPriceField?.text?.toString()
        if (!TextUtils.isEmpty(quantityText) && !TextUtils.isEmpty(priceText)) {
            val quantityValue = quantityText?.toInt() ?: 0
            val priceValue = priceText?.toDouble() ?: 0.0
            if (quantityValue > 0 && priceValue > 0.0) {
                val priceString = quantityValue * priceValue
                lineItemBinding.total.text = getString(R.string.price_value, mPstr.editPage?.customer?.currency_symbol, priceString.toString())
            }
        }
        // Position 0 carries no tax to show, so the tax row is hidden. Otherwise the row shows the
        // spinner item's text.
        if ((contentBinding?.taxSpinner?.selectedItemPosition ?: 0) > 0) {
            val taxes = contentBinding?.taxSpinner?.selectedItem?.toString()
            tax.text = taxes
        } else {
            tax.visibility = View.GONE
        }
        // The separator is shown only when a setup fee row will follow.
        if (plan.setup_fee <= 0.0) {
            lineItemBinding.lineItemSeparator.visibility = View.GONE
        }
        contentBinding?.planLineItemsLayout?.addView(lineItemBinding.root)
        if (plan.setup_fee > 0.0) {
            val setupFeeBinding = SubscriptionPlanShortBinding.inflate(mActivity.layoutInflater, contentBinding?.planLineItemsLayout)
            val tax1 = setupFeeBinding.tax
            setupFeeBinding.name.text = resources.getString(R.string.subscription_setup_fee)
            setupFeeBinding.description.visibility = View.GONE
            setupFeeBinding.quantity.visibility = View.GONE
            setupFeeBinding.frequency.visibility = View.GONE
            // The setup fee total shows the raw field text, not a recomputed number.
            setupFeeBinding.total.text = getString(R.string.price_value, mPstr.editPage?.customer?.currency_symbol, contentBinding?.setupFeeField?.text.toString())
            if ((contentBinding?.setupFeeTaxSpinner?.selectedItemPosition ?: 0) > 0) {
                val taxes = contentBinding?.setupFeeTaxSpinner?.selectedItem?.toString()
                tax1.text = taxes
            }
            else {
                tax1.visibility = View.GONE
            }
            setupFeeBinding.lineItemSeparator.visibility = View.GONE
            contentBinding?.planLineItemsLayout?.addView(setupFeeBinding.root)
        }
        contentBinding?.planSummaryLayout?.visibility = View.VISIBLE
    }

    /**
     * Closes any progress dialog first, since plan details can arrive as the answer to a request
     * that opened one.
     */
    fun showPlanDetails(plan: Plan) {
        mActivity.showAndCloseProgressDialogBox(false)
        val appVersion = mPstr.appVersion
        contentBinding?.unitPriceField?.setText(plan.price.toString())
        contentBinding?.descriptionField?.setText(plan.description)
        contentBinding?.quantityField?.setText(plan.quantity.toString())
        if (shouldShowTax()) {
            // US and Canada editions with Avalara enabled use the tax code field instead of a plan
            // tax spinner, and the setup fee tax layout is hidden in that case.
            if ((appVersion == Version.us || appVersion == Version.canada) && mPstr.isAvalaraEnabled()) {
                setupAvalaraTaxCodes()
            } else {
                setupTaxSpinner(true)
            }
            contentBinding?.taxesLayout?.visibility = View.VISIBLE
        }
        if (plan.setup_fee > 0.0) {
            contentBinding?.setupFeeField?.setText(plan.setup_fee.toString())
            if (shouldShowTax()) {
                if ((appVersion == Version.us || appVersion == Version.canada) && mPstr.isAvalaraEnabled()) {
                    contentBinding?.setupFeeTaxesLayout?.visibility = View.GONE
                }
                else {
                    setupTaxSpinner(false)
                    contentBinding?.setupFeeTaxesLayout?.visibility = View.VISIBLE
                }
            }
        }
        // The details card is shown only for a plan that has add-ons.
        if ((plan.addons?.size?:0) > 0) {
            binding?.dividerView?.visibility = View.VISIBLE
            binding?.detailsCard?.visibility = View.VISIBLE
        } else binding?.detailsCard?.visibility = View.GONE
        // Rebuilt for the newly shown plan. updatePlanSummary runs after the form fields are set,
        // so the summary reflects them.
        couponAdapter?.urlPrefix = mPstr.buildCouponSearchUrl()
        binding?.footerView?.visibility = View.VISIBLE
        binding?.itemsCard?.visibility = View.VISIBLE
        updatePlanSummary()
        updateExchangeRate()
        binding?.notesCard?.visibility = View.VISIBLE
    }

    val retryClickListener = View.OnClickListener {
        // A plan chip carries its plan code: that plan is chosen and its details (100) fill the form.
        val code = it.tag?.toString() ?: mPstr.selectedPlan?.code
        // selectPlan is called even with a null code, but details are fetched only for a non-null
        // code.
        mPstr.selectPlan(code)
        code?.let { planCode -> mPstr.fetchPlanDetails(planCode) }
    }

    /**
     * On RESULT_OK the result data is passed on as the host activity's own result and the activity
     * finishes. Any other result is ignored.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                mActivity.setResult(Activity.RESULT_OK, activityResult.data)
                mActivity.finish()
            }
        }

    /** Tags of the selected plan come back from the tag screen and replace the plan's own. */
    val planTagsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                // The as? cast yields null when the extra is missing or is not an ArrayList, and
                // that null then replaces the plan's tags.
                @Suppress("UNCHECKED_CAST", "DEPRECATION")
                mPstr.selectedPlan?.tags =
                    activityResult.data?.getSerializableExtra(BundleKeys.TAGS) as? ArrayList<SelectedReportingTag>
            }
        }

    /** A plan created from this step is offered at once: the product's plans are fetched again. */
    val planCreateLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK && !TextUtils.isEmpty(mPstr.productId)) {
                // Sends the same active-plans request as productSpinnerListener. It is skipped
                // when no product is chosen, because the request is filtered by product.
                mPstr.mAPIRequestController.sendGETRequest(93, "", "&formatneeded=true&filter_by=PlanStatus.ACTIVE&product_id=${mPstr.productId}")
            }
        }

    /** Opens tag association for the selected plan with the tags it already has. */
    fun launchCustomAssign() {
        val intent = Intent(mActivity, AssociateTagActivity::class.java)
        // The current tags are passed only when the plan has some, so the tag screen opens empty
        // otherwise.
        mPstr.selectedPlan?.tags?.let { intent.putExtra("tags", it) }
        planTagsLauncher.launch(intent)
    }

    /**
     * Asks for the customer's exchange rate (the dialog of ExchangeRateAndReportSwitchClickListener): the save listener applies it
     * and, when the default box is offered and ticked, stores it as the customer's rate.
     */
    fun showRemoveExchangeRateDialog() {
        ExchangeRateAndReportSwitchClickListener(this, 4).onClick(requireView())
    }

    /** Creates a new plan for the chosen product, to be offered among the plans when it is saved. */
    fun createSubscription() {
        // The extras name the entity as "plans" and carry the chosen product id, which may be null
        // if no product was picked. planCreateLauncher handles the result.
        val intent = Intent(mActivity, CreatePlanActivity::class.java).apply {
            putExtras(Bundle().apply {
                putString("entity", "plans")
                putString("product_id", mPstr.productId)
            })
        }
        planCreateLauncher.launch(intent)
    }
}
