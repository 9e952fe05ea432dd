/*
 * Drives the subscription edit screen: it shows plan chips, converts plan and addon prices by the
 * customer's exchange rate, fills the tax and tax-exemption spinners for each app version, runs
 * the coupon autocomplete, edits addon line items in a dialog, picks payment forms, and opens the
 * revenue-recognition sheet. All data lives in mPstr (selectedPlan, editPage and its customer,
 * lineItemList, coupon and several flags), and the UI methods read it and write the user's choices
 * back into it. Views are reached only through nullable bindings that are assigned elsewhere and
 * cleared in onDestroyView. Each call is a safe call, so once the bindings are gone the view
 * updates do nothing. updateExchangeRate stores the rate on editPage, and formatAddonPrice and the
 * conversion helpers later divide by that rate. The tax spinners begin with one or two placeholder
 * rows, so the position of a tax in mPstr.getTaxes() is shifted by +1 or +2 to get its spinner
 * row.
 */
package app.subscription.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.bold
import androidx.core.text.color
import com.google.android.material.textfield.TextInputLayout
import com.zoho.finance.util.Version
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.ItemEditClickListener
import com.zoho.invoice.handler.common.DemoFooterClickListener
import com.zoho.invoice.handler.dialog.DialogClickListener
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.modules.contact.create.contactPerson.TaggedClickListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationClickListener
import com.zoho.invoice.modules.mainNavigation.MainNavigationItemClickListener
import com.zoho.invoice.modules.transactions.common.create.lineItem.ProgressInvoiceClickListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import app.address2.RevenueRecognitionFragment
import adapters.ColoredSpinnerAdapter
import app.autocomplete.AutocompleteAdapter
import app.databinding.AddonLineItemBinding
import app.databinding.AddonListBinding
import app.databinding.AutoCompleteFormBinding
import app.databinding.CouponFieldsBinding
import app.databinding.EditFormBinding
import app.databinding.SubscriptionPaymentFormBlockBinding
import app.databinding.PlanEditFormBinding
import app.databinding.PlanSelectionBinding
import app.dialogs.SaveClickListener
import java.math.BigDecimal
import java.math.RoundingMode
import modules.subscription.model.Addon

/**
 * Everything it draws comes from mPstr and the five nullable bindings; this class reads the
 * bindings but never assigns them, except to null in onDestroyView.
 */
open class SubscriptionEditFragment : BaseFragment() {

    /**
     * Must be set before onViewCreated or any other method runs, since nearly every method reads
     * it; reading it unset throws UninitializedPropertyAccessException.
     */
    lateinit var mPstr: SubscriptionEditStepsPresenter

    /**
     * Copied out of couponBinding in onViewCreated so the coupon methods can reach the field, its
     * layout and its clear button directly; if couponBinding was null at that point, all three
     * stay null.
     */
    var couponField: ZFAutocompleteTextview? = null
    var couponInputLayout: TextInputLayout? = null
    /**
     * Created by setupCouponField; refreshAddonList resets its urlPrefix each time the line items
     * are rebuilt, so coupon searches use a URL built from the current state.
     */
    var couponAdapter: AutocompleteAdapter? = null
    var couponClearButton: ImageButton? = null

    /**
     * Nullable because the view can be gone; with these null, every method that touches them
     * silently skips its view work.
     */
    var exchangeRateBinding: PlanSelectionBinding? = null
    var couponBinding: CouponFieldsBinding? = null
    var addonBinding: AddonListBinding? = null
    var contentBinding: PlanEditFormBinding? = null
    var paymentFormBinding: SubscriptionPaymentFormBlockBinding? = null

    /**
     * Tax is shown when the registered setting is on, when the version is global, or for Australia
     * with tax registration, unless the version is India with the composition scheme on. Example:
     * India with the registered setting true and composition on gives false; Australia with
     * neither the setting nor registration gives false.
     */
    fun shouldShowTax(): Boolean {
        val appVersion = mPstr.appVersion
        if ((mPstr.isTaxRegisteredSetting() || appVersion == Version.global || (appVersion == Version.australia && mPstr.isTaxRegistered())) && (appVersion != Version.india || !mPstr.isCompositionSchemeEnabled()))
            return true
        return false
    }

    /**
     * Converts a base-currency addon price into the customer's currency and scales recurring tier
     * or package prices by the plan interval. Example: amt 100.0, exchangeRate "2" and precision 2
     * give 50.00, then 50.0; as a recurring tier with interval 3 it becomes 150.0.
     */
    fun formatAddonPrice(pricingScheme: String?, type: String?, amt: Double?): String {
        var amount = amt
        // The rate is kept as text on editPage and is filled by updateExchangeRate; when it is
        // empty or missing, no conversion happens.
        var amountStr = mPstr.editPage?.exchangeRate ?: ""
        // With no customer or no price_precision the scale is 0, so 25.0 divided by "2" rounds
        // HALF_UP from 12.5 to 13.
        val precision = if (mPstr.editPage?.customer != null && mPstr.editPage?.customer?.price_precision != null) mPstr.editPage?.customer?.price_precision!! else 0
        val amountValue = amount ?: 0.0

        // A zero amount is never divided. A non-zero amount with a rate of "0" makes
        // BigDecimal.divide throw ArithmeticException, and a non-numeric rate makes the BigDecimal
        // constructor throw NumberFormatException.
        if (!TextUtils.isEmpty(amountStr) && amountValue != 0.0) {
            amount = BigDecimal(amountValue)
                .divide(BigDecimal(amountStr), precision, RoundingMode.HALF_UP).toDouble()
        }

        // Only recurring tier and package prices are multiplied by the interval. selectedPlan must
        // be non-null here, or the !! throws.
        if ((pricingScheme == "tier" || pricingScheme == "package") && type == "recurring") {
            amount = if (amount != null) amount * mPstr.selectedPlan!!.interval else null
        }
        return amount.toString()
    }

    /**
     * Turns a base-currency price into the customer's currency as text. An empty rate returns
     * price.toString() unchanged, for example "12.5". Otherwise price 10.0 with rate "4" and
     * precision 2 gives "2.50". A null price counts as 0.0.
     */
    fun formatExchangeAmount(currencyAmt: String?, price: Double?): String {
        val priceStr: String = if (TextUtils.isEmpty(currencyAmt)) {
            price.toString()
        } else {
            val newCurrencyAmt = BigDecimal(currencyAmt)
            val precision = if (mPstr.editPage?.customer != null && mPstr.editPage?.customer?.price_precision != null) mPstr.editPage?.customer?.price_precision!! else 0
            BigDecimal(price?:0.0).divide(newCurrencyAmt, precision, RoundingMode.HALF_UP).toString()
        }
        return priceStr
    }

    /**
     * Returns the position of taxId in mPstr.getTaxes(), or -1 if it is absent. A null id matches the
     * first entry whose tax_id is null. Spinner positions add an offset of 1 or 2 for the leading
     * placeholder rows, so a -1 result plus that offset still lands on a placeholder row.
     */
    fun indexOfTax(taxId: String?): Int {
        // The match is plain String equality, so it is exact and case-sensitive, and the first
        // match wins when an id appears twice.
        var tax_index = 0
        for (tax_data in mPstr.getTaxes()) {
            if (tax_data.tax_id == taxId)
                return tax_index
            tax_index++
        }
        return -1
    }

    /**
     * Puts the coupon field back into searchable, editable state and drops the selected coupon. It
     * does not reset mPstr.isCouponSelected; showCoupon sets that flag.
     */
    fun clearCoupon() {
        couponInputLayout?.error = null
        couponInputLayout?.isErrorEnabled = false
        couponField?.isEnabled = true
        couponField?.setText("")
        couponField?.isAutocompleteEnabled = true
        couponClearButton?.visibility = View.GONE
        // Clearing mPstr.coupon is what removes the coupon from the data being edited; the view
        // changes around it only restore the input and hide the code and discount lines.
        mPstr.coupon = null
        val couponCodeView = couponBinding?.couponCodeText
        couponCodeView?.text = ""
        couponCodeView?.visibility = View.GONE
        val discountView = couponBinding?.couponDiscountText
        discountView?.text = ""
        discountView?.visibility = View.GONE
    }

    /**
     * Locks the coupon field into a read-only display of mPstr.coupon and shows the clear button;
     * clearCoupon undoes each of these view changes. If mPstr.coupon is null, the field and the
     * two lines keep their old text, but the lines are still made visible.
     */
    fun showCoupon() {
        mPstr.isCouponSelected = true
        couponInputLayout?.error = null
        couponInputLayout?.isErrorEnabled = false
        couponClearButton?.visibility = View.VISIBLE
        couponField?.isAutocompleteEnabled = false
        couponField?.isEnabled = false
        couponField?.error = null
        val coupon = mPstr.coupon
        if (coupon != null) {
            couponField?.setText(coupon.name)
            // Only the value after the label is styled; bold wraps color, so both spans cover
            // exactly the appended coupon code.
            couponBinding?.couponCodeText?.text = SpannableStringBuilder()
                .append(getString(R.string.zsm_coupon_couponCode)).append(": ")
                .bold {
                    color(ContextCompat.getColor(mActivity, R.color.notification_blue)) {
                        append(coupon.coupon_code)
                    }
                }
            couponBinding?.couponDiscountText?.text = SpannableStringBuilder()
                .append(getString(R.string.zsm_coupon_discount)).append(": ")
                .bold {
                    color(ContextCompat.getColor(mActivity, R.color.notification_blue)) {
                        append(coupon.discount_amount_formatted)
                    }
                }
        }
        couponBinding?.couponCodeText?.visibility = View.VISIBLE
        couponBinding?.couponDiscountText?.visibility = View.VISIBLE
    }

    /**
     * Shows the exchange-rate line only when the customer's currency differs from
     * mPstr.currencyCode. Otherwise it hides the line and leaves editPage.exchangeRate as it was.
     */
    fun updateExchangeRate() {
        val customer = mPstr.editPage?.customer

        if (mPstr.currencyCode != customer?.currency_code) {
            exchangeRateBinding?.exchangeRateValue?.visibility = View.VISIBLE
            // Precedence: a rate already on editPage wins, then "1" when the customer has no
            // exchange_rate, then the customer's rate. Example: an empty editPage rate and
            // customer rate 0.75 give "0.75". A null customer also lands on "1" whenever
            // mPstr.currencyCode is non-null.
            val exchangeRate: String?
            if (!TextUtils.isEmpty(mPstr.editPage?.exchangeRate)) exchangeRate = mPstr.editPage?.exchangeRate
            else if (customer?.exchange_rate == null) exchangeRate = "1"
            else exchangeRate = customer?.exchange_rate?.rate?.toString()
            exchangeRateBinding?.exchangeRateValue?.text =
                getString(R.string.exchange_rate_value, customer?.currency_code, exchangeRate, mPstr.currencyCode)
            // Writing the rate back makes later calls keep it, and formatAddonPrice and
            // formatExchangeAmount divide by this value.
            mPstr.editPage?.exchangeRate = exchangeRate
        } else {
            exchangeRateBinding?.exchangeRateValue?.visibility = View.GONE
        }
    }

    /**
     * Fills the payment-form spinner from mPstr.getPaymentForms() and selects a form according to
     * the saved subscription value, the offline method flag and the default form.
     */
    fun setupPaymentForms() {
        var payment_forms = mPstr.getPaymentForms()
        // With no forms, the spinner and its layout are left exactly as they were.
        if (payment_forms == null)
            return

        var isOfflinePaymentMethodSelected = mPstr.paymentMethodSelected
        // Unless the offline method is selected, forms with a null value or a value starting with
        // "to_define" are dropped. For example, [card, to_define_x, bank] becomes [card, bank].
        if (!isOfflinePaymentMethodSelected) {
            val tmpForms = ArrayList<PaymentForm>()
            for (form in payment_forms) {
                val value = form.value
                if (value != null && !value.startsWith("to_define")) {
                    tmpForms.add(form)
                }
            }
            payment_forms = tmpForms
        }
        // Built from the filtered list, so spinner row n shows payment_forms[n].value_formatted; a
        // null formatted name becomes an empty row label.
        val formNames = arrayOfNulls<String>(payment_forms.size)

        val paymentForm = mPstr.editPage?.subscription?.payment_form

        var payment_index = 0
        var selectedIndex = 0
        // Decides whether the default form may take the selection: isDefault counts only when the
        // saved value is missing from the filtered list.
        val savedFormListed = payment_forms.any { it.value == paymentForm }
        for (form in payment_forms) {
            formNames[payment_index] = form.value_formatted
            // Later matches overwrite earlier ones, so the last form matching the saved value,
            // "to_define", or isDefault when no form equals the saved value, wins. With no match at
            // all, the first form is selected.
            if (paymentForm == form.value || (isOfflinePaymentMethodSelected && form.value == "to_define") || (form.isDefault && !savedFormListed)) {
                selectedIndex = payment_index
            }
            payment_index++
        }
        // The spinner is disabled when the offline method is on, which keeps the "to_define" form
        // chosen above fixed.
        paymentFormBinding?.paymentFormSpinner?.apply {
            adapter = ColoredSpinnerAdapter(mActivity, formNames.map { it.orEmpty() }.toTypedArray(), false)
            setSelection(selectedIndex)
            isEnabled = !isOfflinePaymentMethodSelected
        }
        paymentFormBinding?.paymentFormLayout?.visibility = View.VISIBLE
    }

    /**
     * Handles the plan tax spinner. Row 1 is the exempt or non-taxable row when setupTaxSpinner
     * built the list with two leading rows. Selecting it shows the exemption layout for US, Canada
     * or Australia taxable customers, and for India customers whose gst_treatment is not
     * "overseas". Any other row hides the layout.
     */
    val taxExemptionListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(arg0: AdapterView<*>?) {}

        override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, arg3: Long) {
            val appVersion = mPstr.appVersion
            val customer = mPstr.editPage?.customer
            if (position == 1) {
                if (((appVersion == Version.australia || appVersion == Version.us || appVersion == Version.canada) && customer?.is_taxable == true) ||
                        (appVersion == Version.india && customer?.gst_treatment != "overseas")) {
                    contentBinding?.taxExemptLayout?.visibility = View.VISIBLE
                    // Only a non-empty plan tax_exemption_code is copied in; otherwise the layout
                    // keeps whatever text it already showed.
                    if (!TextUtils.isEmpty(mPstr.selectedPlan?.tax_exemption_code)) {
                        contentBinding?.taxExemptionText?.text = mPstr.selectedPlan?.tax_exemption_code
                        contentBinding?.taxExemptionText?.setTextColor(
                            ContextCompat.getColor(
                                mActivity.applicationContext,
                                R.color.customfield_label
                            )
                        )
                    }
                }
            } else {
                contentBinding?.taxExemptLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Applies the same rule as taxExemptionListener, but to the setup-fee spinner and its own
     * exemption layout; both read the plan's single tax_exemption_code.
     */
    val taxSpinnerListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {

        override fun onNothingSelected(arg0: AdapterView<*>?) {}

        override fun onItemSelected(adapterView: AdapterView<*>?, arg1: View?, position: Int, arg3: Long) {
            val appVersion = mPstr.appVersion
            val customer = mPstr.editPage?.customer
            if (position == 1) {
                if (((appVersion == Version.australia || appVersion == Version.us || appVersion == Version.canada) && customer?.is_taxable == true) ||
                    (appVersion == Version.india && customer?.gst_treatment != "overseas")
                ) {
                    contentBinding?.setupFeeTaxExemptLayout?.visibility = View.VISIBLE

                    if (!TextUtils.isEmpty(mPstr.selectedPlan?.tax_exemption_code)) {
                        contentBinding?.setupFeeTaxExemptionText?.text = mPstr.selectedPlan?.tax_exemption_code
                        contentBinding?.setupFeeTaxExemptionText?.setTextColor(
                            ContextCompat.getColor(
                                mActivity.applicationContext,
                                R.color.customfield_label
                            )
                        )
                    }
                }
            } else {
                contentBinding?.setupFeeTaxExemptLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Clears all five bindings after the view is destroyed. Later calls then skip their view work
     * instead of touching detached views; the cached coupon views are not cleared here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        exchangeRateBinding = null
        couponBinding = null
        addonBinding = null
        contentBinding = null
        paymentFormBinding = null
    }

    /**
     * Sets version-specific tax labels and wires the click, touch and selection listeners. It
     * relies on the bindings having been assigned before this runs; any binding still null just
     * skips its part.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val appVersion = mPstr.appVersion
        // The UK relabels the tax as VAT. US or Canada with isAvalaraEnabled swaps the tax spinner
        // for avalaraTaxesField. Other versions keep the layout defaults.
        if (appVersion == Version.uk)
            contentBinding?.taxLabelText?.text = getString(R.string.vat)
        else if ((appVersion == Version.us || appVersion == Version.canada) && mPstr.isAvalaraEnabled()) {
            contentBinding?.taxLabelText?.text = getString(R.string.zb_st_taxcode)
            contentBinding?.taxSpinner?.visibility = View.GONE
            contentBinding?.avalaraTaxesField?.visibility = View.VISIBLE
        }
        couponField = couponBinding?.couponAutocomplete?.couponAutocomplete
        couponInputLayout = couponBinding?.couponAutocomplete?.couponInputLayout
        couponClearButton = couponBinding?.couponAutocomplete?.couponClearButton
        // The coupon row starts hidden here, and the field styling below is applied before
        // setupCouponField attaches its adapter.
        couponBinding?.couponAutocomplete?.rootView?.visibility = View.GONE
        couponField?.textSize = 16F
        couponField?.setHintTextColor(ContextCompat.getColor(mActivity, R.color.zf_hint_color))
        couponInputLayout?.setPadding(0, 0, 0, 0)

        addonBinding?.addButton?.setOnClickListener(MainNavigationClickListener(this, 4))
        contentBinding?.taxExemptLayout?.setOnClickListener(TaggedClickListener(this, 5))
        contentBinding?.setupFeeTaxExemptLayout?.setOnClickListener(DialogClickListener(this, 4))
        // These two are the property listener objects, so the plan and setup-fee spinners each use
        // one listener instance for the whole life of the fragment.
        contentBinding?.taxSpinner?.onItemSelectedListener = taxExemptionListener
        contentBinding?.setupFeeTaxSpinner?.onItemSelectedListener = taxSpinnerListener
        contentBinding?.avalaraTaxesField?.setOnTouchListener(DropdownTouchListener(this))
        couponClearButton?.setOnClickListener(ItemEditClickListener(5, this))
        contentBinding?.removePlanButton?.setOnClickListener(DemoFooterClickListener(this, 5))

        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Builds the tax list for the plan spinner (isTxExe true) or the setup-fee spinner (false),
     * then preselects a row for the app version, the customer and the plan.
     */
    fun setupTaxSpinner(isTxExe: Boolean) {
        val appVersion = mPstr.appVersion
        val taxesObj = mPstr.getTaxes()
        val newTaxList: ArrayList<String> = ArrayList()
        // The same isTxExe choice is made again for currentTax below, so the adapter and the
        // selection always go to the same spinner.
        val mTax: Spinner?
        if (isTxExe) mTax = contentBinding?.taxSpinner else mTax = contentBinding?.setupFeeTaxSpinner

        // There are three layouts. UK with the registered setting gives [select VAT, taxes...].
        // The unregistered case gives [select tax, taxes...]. Every other case gives [select tax,
        // exempt or non-taxable, taxes...], so the tax at index i sits on row i+1 in the first two
        // and row i+2 in the third.
        if (appVersion == Version.uk && mPstr.isTaxRegisteredSetting()) {
            newTaxList.add(getString(R.string.zb_select_a_vat))
            for (obj in taxesObj)
                newTaxList.add(obj.tax_name + " (" + obj.tax_percentage_formatted + "%)")
        } else if (!mPstr.isTaxRegisteredSetting() && (appVersion != Version.australia || !mPstr.isTaxRegistered())) {
            newTaxList.add(getString(R.string.select_a_tax))
            for (obj in taxesObj)
                newTaxList.add(obj.tax_name + " (" + obj.tax_percentage_formatted + "%)")
        } else {
            newTaxList.add(getString(R.string.select_a_tax))
            if (appVersion == Version.uae || appVersion == Version.saudiarabia || appVersion == Version.bahrain)
                newTaxList.add(getString(R.string.exempt))
            else
                newTaxList.add(getString(R.string.zsm_android_common_tax_non_taxable))
            for (obj in taxesObj)
                newTaxList.add(obj.tax_name + " (" + obj.tax_percentage_formatted + "%)")
        }

        // The row offsets used below assume the list that was just built.
        mTax?.adapter = ColoredSpinnerAdapter(mActivity, newTaxList, true)
        val appVer = mPstr.appVersion
        val isTxble = mPstr.editPage?.customer?.is_taxable
        val isItmTxable = mPstr.selectedPlan?.is_taxable
        val taxIndex = indexOfTax(mPstr.selectedPlan?.tax_id)
        val custTaxIndex = indexOfTax(mPstr.editPage?.customer?.tax_id)
        val currentTax: Spinner? = if (isTxExe) contentBinding?.taxSpinner else contentBinding?.setupFeeTaxSpinner

        // For US, Canada and Australia, isTxble == false means a non-taxable customer: the spinner
        // is locked on row 1. A null customer does not match false, so the spinner stays enabled
        // and the else path runs.
        if ((appVer == Version.us || appVer == Version.canada || appVer == Version.australia)) {
            if (isTxble == false) {
                currentTax?.setSelection(1)
                currentTax?.isEnabled = false
            } else {
                currentTax?.isEnabled = true
                // Example: a taxable plan and a customer tax at list index 0 select row 2, the
                // first tax after the two leading rows.
                if (isItmTxable == true && custTaxIndex != -1) {
                    currentTax?.setSelection(custTaxIndex + 2)
                } else {
                    // Without a usable customer tax, Australia falls back to row 1. US and Canada
                    // pick the first tax (row 2) when any tax exists, and row 1 otherwise.
                    if (appVer == Version.australia) {
                        currentTax?.setSelection(1)
                    } else if (mPstr.getTaxes().size > 0) {
                        currentTax?.setSelection(2)
                    } else {
                        currentTax?.setSelection(1)
                    }
                }
            }
        } else if (appVer == Version.saudiarabia || appVer == Version.uae || appVer == Version.bahrain) {
            if (taxIndex != -1) {
                currentTax?.setSelection(taxIndex + 2)
            } else {
                currentTax?.setSelection(1)
            }
        } else if (appVer == Version.india) {
            if (isTxble == false) {
                currentTax?.setSelection(1)
                currentTax?.isEnabled = false
            } else {
                currentTax?.isEnabled = true
                if (isItmTxable == true) {
                    var tax_id: String? = ""
                    // When stateCode equals the customer's place_of_contact, the intra id is used,
                    // otherwise the inter id. An id missing from the list gives -1, and -1 + 2
                    // lands on row 1.
                    if (mPstr.stateCode == mPstr.editPage?.customer?.place_of_contact) {
                        tax_id = SubscriptionEditStepsPresenter.getPlanTaxId(mPstr, "intra")
                        currentTax?.setSelection(indexOfTax(tax_id) + 2)
                    } else {
                        tax_id = SubscriptionEditStepsPresenter.getPlanTaxId(mPstr, "inter")
                        currentTax?.setSelection(indexOfTax(tax_id) + 2)
                    }
                } else {
                    currentTax?.setSelection(1)
                }
            }
        } else if (appVer == Version.uk) {
            // Every UK list built above has one leading row, so the UK offsets are +1.
            when (mPstr.editPage?.customer?.vat_treatment) {
                "uk", "eu_vat_not_registered" -> {
                    if (taxIndex != -1) currentTax?.setSelection(taxIndex + 1)
                }
                "eu_vat_registered" -> {
                    // The counter goes up before the name check, so a "Zero Rate" tax at list
                    // index k selects row k+1. Example: [Standard, Zero Rate] selects row 2.
                    // Without a zero-rate tax, the selection is left unchanged.
                    var uk_zero_index = 0
                    for (tax_data in mPstr.getTaxes()) {
                        uk_zero_index = uk_zero_index + 1
                        if (tax_data.tax_name == "Zero Rate") {
                            currentTax?.setSelection(uk_zero_index)
                            break
                        }
                    }
                }
                else -> {
                    // isDefaultTaxDisabled overrides the plan's tax and leaves the placeholder row
                    // selected.
                    if (mPstr.isDefaultTaxDisabled) {
                        currentTax?.setSelection(0)
                    } else if (taxIndex != -1) {
                        currentTax?.setSelection(taxIndex + 1)
                    } else {
                        currentTax?.setSelection(0)
                    }
                }
            }
        } else {
            // Any other version adds 1 to the plan tax index; when the tax is not found, the
            // spinner keeps its current row.
            if (taxIndex != -1) currentTax?.setSelection(taxIndex + 1)
        }
    }

    /**
     * Restores a saved choice on the plan spinner (isTxExe true) or the setup-fee spinner. A
     * non-empty taxId wins over an exemption code; with neither, a version default is applied.
     */
    fun setTaxSelection(taxId: String?, taxExemptionCode: String?, isTxExe: Boolean) {
        var taxSpinner: Spinner? = null
        var exemptionLayout: View? = null
        var exemptionText: TextView? = null


        if (isTxExe) {
            taxSpinner = contentBinding?.taxSpinner
            exemptionLayout = contentBinding?.taxExemptLayout
            exemptionText = contentBinding?.taxExemptionText
        } else {
            taxSpinner = contentBinding?.setupFeeTaxSpinner
            exemptionLayout = contentBinding?.setupFeeTaxExemptLayout
            exemptionText = contentBinding?.setupFeeTaxExemptionText
        }

        val appVource = mPstr.appVersion
        // A taxId that is not in getTaxes() leaves the spinner untouched.
        if (!TextUtils.isEmpty(taxId)) {
            val taxIndex = indexOfTax(taxId)
            if (taxIndex != -1) {
                // Global and UK use +1 and the rest use +2. Example: a tax at index 3 lands on row
                // 4 for UK and on row 5 for India.
                if (appVource == Version.global || appVource == Version.uk)
                    taxSpinner?.setSelection(taxIndex + 1)
                else
                    taxSpinner?.setSelection(taxIndex + 2)
            }
        } else if (!TextUtils.isEmpty(taxExemptionCode)) {
            // An Australian customer who exists and is not taxable gets row 1 locked, and the
            // exemption text is hidden. Everyone else gets row 1 with the exemption code shown.
            if (appVource == Version.australia && mPstr.editPage?.customer != null && mPstr.editPage?.customer?.is_taxable != true) {
                taxSpinner?.setSelection(1)
                taxSpinner?.isEnabled = false
                exemptionLayout?.visibility = View.GONE
            } else {
                taxSpinner?.setSelection(1)
                exemptionLayout?.visibility = View.VISIBLE
                exemptionText?.text = taxExemptionCode
                exemptionText?.setTextColor(
                    ContextCompat.getColor(
                        mActivity.applicationContext,
                        R.color.customfield_label
                    )
                )
            }
        } else {
            // With neither an id nor a code, Australia changes nothing unless the customer exists
            // and is not taxable. Global and UK go to the placeholder row 0, and the rest go to
            // row 1.
            if (appVource == Version.australia) {
                if (mPstr.editPage?.customer != null && mPstr.editPage?.customer?.is_taxable != true) {
                    taxSpinner?.setSelection(1)
                    taxSpinner?.isEnabled = false
                    exemptionLayout?.visibility = View.GONE
                }
            } else if (appVource == Version.global || appVource == Version.uk) {
                taxSpinner?.setSelection(0)
            } else
                taxSpinner?.setSelection(1)
        }
    }

    /**
     * Fills avalaraTaxesField with every code from mPstr.getAvalaraTaxCodes(), in order, and
     * pre-fills the plan's avatax_tax_code when the plan has one.
     */
    fun setupAvalaraTaxCodes() {
        val avalaraTaxes = mPstr.getAvalaraTaxCodes()
        val avalaraAdapter: ArrayList<String> = ArrayList()
        for (obj in avalaraTaxes) {
            avalaraAdapter.add(obj.tax_code.toString())
        }
        contentBinding?.avalaraTaxesField?.setAdapter(
            ArrayAdapter<CharSequence>(mActivity, R.layout.zf_spinner_dropdown_item, avalaraAdapter as List<CharSequence>?)
        )
        if (!TextUtils.isEmpty(mPstr.selectedPlan?.avatax_tax_code)) {
            contentBinding?.avalaraTaxesField?.setText(mPstr.selectedPlan?.avatax_tax_code)
        }
    }

    /**
     * Registered in a property initializer, so the registration happens while the fragment is
     * constructed; the Activity Result API requires registration before the fragment reaches
     * STARTED.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AddonTagsResultCallback(this))

    /**
     * Opens the add or edit dialog for an addon line item. isNewItem decides whether an addon is
     * picked from the plan's addons or currentAddon is loaded, and position is passed to the save
     * listener.
     */
    fun showAddAddonDialog(isNewItem: Boolean, currentAddon: Addon?, position: Int) {
        // The dialog is shown before its views are wired. setCancelable(false) stops the back key
        // and outside taps from dismissing it.
        val dialog = Dialog(mActivity)
        val binding: EditFormBinding = EditFormBinding.inflate(LayoutInflater.from(mActivity))

        dialog.setContentView(binding.root)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()

        // Row 0 is the hint row added further down, so picking it clears the inputs. Any other row
        // n maps to selectedPlan.addons[n - 1]; picking row 2, for example, binds the second
        // addon.
        val onAddonSelected = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, addonPosition: Int, p3: Long) {
                if (addonPosition == 0) {
                    binding.qtyInput.setText("")
                    binding.descriptionInput.setText("")
                    binding.priceInput.setText("")
                    if (shouldShowTax()) binding.taxSpinner.setSelection(0)
                } else {
                    val addon = mPstr.selectedPlan?.addons!![addonPosition - 1]
                    bindAddonView(isNewItem, binding, currentAddon, addon)
                    binding.selectAddonErrorTv.visibility = View.GONE
                    if (shouldShowTax()) {
                        val appVersion = mPstr.appVersion
                        val isTaxable = mPstr.editPage?.customer?.is_taxable
                        val addonTaxable = addon.is_taxable
                        val taxIndex = indexOfTax(addon.tax_id)
                        val custTaxIndex = indexOfTax(mPstr.editPage?.customer?.tax_id)
                        // This mirrors the row choice in setupTaxSpinner but reads the addon's
                        // is_taxable and tax_id; for India, the intra or inter id comes from the
                        // addon's item_tax_preferences.
                        if (mPstr.isAvalaraEnabled() &&
                            (appVersion == Version.us || appVersion == Version.canada)
                        ) {
                            if (!TextUtils.isEmpty(addon.avatax_tax_code)) {
                                binding.addonAvalaraTaxesAtv.setText(addon.avatax_tax_code)
                            }
                        } else {
                            if (appVersion == Version.us || appVersion == Version.canada || appVersion == Version.australia) {
                                if (isTaxable == false) {
                                    binding.taxSpinner.setSelection(1)
                                    binding.taxSpinner.isEnabled = false
                                } else {
                                    binding.taxSpinner.isEnabled = true
                                    // Example: a taxable addon for a taxable customer whose tax
                                    // sits at index 1 selects row 3.
                                    if (addonTaxable && custTaxIndex != -1) {
                                        binding.taxSpinner.setSelection(custTaxIndex + 2)
                                    } else if (appVersion == Version.australia) {
                                        binding.taxSpinner.setSelection(1)
                                    } else {
                                        if (mPstr.getTaxes().size > 0) {
                                            binding.taxSpinner.setSelection(2)
                                        } else {
                                            binding.taxSpinner.setSelection(1)
                                        }
                                    }
                                }
                            } else if (appVersion == Version.saudiarabia || appVersion == Version.uae || appVersion == Version.bahrain) {
                                if (taxIndex != -1) {
                                    binding.taxSpinner.setSelection(taxIndex + 2)
                                } else {
                                    binding.taxSpinner.setSelection(1)
                                }
                            } else if (appVersion == Version.india) {
                                if (isTaxable == false) {
                                    binding.taxSpinner.setSelection(1)
                                    binding.taxSpinner.isEnabled = false
                                } else {
                                    binding.taxSpinner.isEnabled = true

                                    if (addonTaxable) {
                                        val placeOfContact = mPstr.editPage?.customer?.place_of_contact
                                        // An empty place_of_contact always takes the inter id. An
                                        // id not in the list gives -1 + 2, which is row 1.
                                        if (!TextUtils.isEmpty(placeOfContact) && mPstr.stateCode == mPstr.editPage?.customer?.place_of_contact) {
                                            binding.taxSpinner.setSelection(
                                                indexOfTax(SubscriptionEditStepsPresenter.getTaxIdBySpecification("intra", addon.item_tax_preferences)) +
                                                    2
                                            )
                                        } else {
                                            binding.taxSpinner.setSelection(
                                                indexOfTax(SubscriptionEditStepsPresenter.getTaxIdBySpecification("inter", addon.item_tax_preferences)) +
                                                    2
                                            )
                                        }
                                    } else {
                                        binding.taxSpinner.setSelection(1)
                                    }
                                }
                            } else if (appVersion == Version.uk) {
                                val vatTreatment = mPstr.editPage?.customer?.vat_treatment
                                when (vatTreatment) {
                                    "uk", "eu_vat_not_registered" -> {
                                        if (taxIndex != -1) binding.taxSpinner.setSelection(taxIndex + 1)
                                    }
                                    "eu_vat_registered" -> {
                                        // The spinner row is the list index + 1, and return leaves
                                        // onItemSelected at once, so the zero-rate row is the
                                        // final choice. Example: [Standard, Zero Rate] selects row
                                        // 2.
                                        for ((zeroRateIndex, taxData) in mPstr.getTaxes().withIndex()) {
                                            if (taxData.tax_name == "Zero Rate") {
                                                binding.taxSpinner.setSelection(zeroRateIndex + 1)
                                                return
                                            }
                                        }
                                    }
                                    else -> {
                                        if (mPstr.isDefaultTaxDisabled) binding.taxSpinner.setSelection(0)
                                        else if (taxIndex != -1) binding.taxSpinner.setSelection(taxIndex + 1)
                                        else binding.taxSpinner.setSelection(0)
                                    }
                                }
                            } else {
                                if (taxIndex != -1) binding.taxSpinner.setSelection(taxIndex + 1)
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
            }
        }
        // Tax changes, package-quantity changes and typed quantity changes each get their own
        // listener bound to this dialog's binding and fragment.
        val onTaxSelected = TaxSpinnerListener(binding, this)
        val onAddonQtySelected = AddonSpinnerListener(binding, this)
        val qtyChangeListener = AddonQuantityWatcher(binding, this)

        // The addon listener is handed to a task posted to the spinner, so that task runs only
        // after this method has finished its synchronous setup and selections.
        binding.addonSpinner.post(
            SetItemSelectedListenerTask(binding, onAddonSelected)
        )
        binding.taxSpinner.onItemSelectedListener = onTaxSelected
        binding.addonQtySpinner.onItemSelectedListener = onAddonQtySelected
        binding.transactionRevenueRecognitionLayout.setOnClickListener(AddonSelectClickListener(binding, this))
        binding.qtyInput.addTextChangedListener(qtyChangeListener)
        binding.addonTaxExemptAtv.setOnTouchListener(DialogSpinnerTouchListener(binding))
        binding.addonAvalaraTaxesAtv.setOnTouchListener(DialogTextTouchListener(binding))
        binding.cancel.setOnClickListener(ProgressInvoiceClickListener(dialog, 2))
        // The save listener receives isNewItem and position, so one dialog both adds new line
        // items and replaces existing ones.
        binding.save.setOnClickListener(AddonSaveClickListener(isNewItem, this, position, dialog, binding))

        // With isAvalaraEnabled in US or Canada, the addon uses a tax-code text field instead of
        // the tax spinner, and the taxes block is shown.
        if ((mPstr.appVersion == Version.canada || mPstr.appVersion == Version.us) && mPstr.isAvalaraEnabled()) {
            binding.taxLabel.text = getString(R.string.zb_st_taxcode)
            binding.taxSpinner.visibility = View.GONE
            binding.addonAvalaraTaxesAtv.visibility = View.VISIBLE
            binding.taxesLayout.visibility = View.VISIBLE
        }
        // When tax is shown, either the tax-code field gets its dropdown or the spinner gets a
        // list with the same three layouts as setupTaxSpinner; otherwise the whole taxes block is
        // hidden.
        if (shouldShowTax()) {
            val appVersion = mPstr.appVersion
            if ((appVersion == Version.us || appVersion == Version.canada) && mPstr.isAvalaraEnabled()) {
                val adapter: ArrayList<String> = ArrayList()
                for (taxcode in mPstr.getAvalaraTaxCodes()) {
                    adapter.add(taxcode.tax_code.toString())
                }
                binding.addonAvalaraTaxesAtv.setAdapter(
                    ArrayAdapter<CharSequence>(mActivity, R.layout.zf_spinner_dropdown_item, adapter as List<CharSequence>)
                )
            } else {
                val taxesObj = mPstr.getTaxes()
                val newTaxList: ArrayList<String> = ArrayList()
                if ((appVersion == Version.us || appVersion == Version.canada) && mPstr.isAvalaraEnabled()) {
                    newTaxList.add(getString(R.string.zsm_android_common_autocomplete_select))
                    for (obj in mPstr.getAvalaraTaxCodes())
                        newTaxList.add(obj.tax_code.toString())
                } else {
                    if (appVersion == Version.uk && mPstr.isTaxRegisteredSetting()) {
                        newTaxList.add(getString(R.string.zb_select_a_vat))
                        for (obj in taxesObj)
                            newTaxList.add(obj.tax_name + " (" + obj.tax_percentage_formatted + "%)")
                    } else if (!mPstr.isTaxRegisteredSetting() && (appVersion != Version.australia || !mPstr.isTaxRegistered())) {
                        newTaxList.add(getString(R.string.select_a_tax))
                        for (obj in taxesObj)
                            newTaxList.add(obj.tax_name + " (" + obj.tax_percentage_formatted + "%)")
                    } else {
                        newTaxList.add(getString(R.string.select_a_tax))
                        if (appVersion == Version.uae || appVersion == Version.saudiarabia || appVersion == Version.bahrain)
                            newTaxList.add(getString(R.string.exempt))
                        else
                            newTaxList.add(getString(R.string.zsm_android_common_tax_non_taxable))
                        for (obj in taxesObj)
                            newTaxList.add(obj.tax_name + " (" + obj.tax_percentage_formatted + "%)")
                    }
                }
                // This uses the platform spinner layouts rather than ColoredSpinnerAdapter, but
                // the row layout, and so the offsets, match setupTaxSpinner.
                val adapter = ArrayAdapter<CharSequence>(mActivity, android.R.layout.simple_spinner_item, newTaxList as List<CharSequence>)
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.taxSpinner.adapter = adapter
                binding.taxesLayout.visibility = View.VISIBLE
            }
        } else
            binding.taxesLayout.visibility = View.GONE

        // addonsList!! requires a selected plan with an addons list. An empty list leaves the
        // addon spinner without an adapter.
        val addonsList = mPstr.selectedPlan?.addons
        val adapter: ArrayList<String> = ArrayList()
        if (addonsList!!.size > 0) {
            adapter.add(getString(R.string.addon_hint_text))
            for (addon in addonsList)
                adapter.add(addon.name.toString())
            val newadapter = ArrayAdapter<CharSequence>(mActivity, android.R.layout.simple_spinner_item, adapter as List<CharSequence>?)
            newadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.addonSpinner.adapter = newadapter
        }
        // In edit mode the addon cannot be changed. The counter goes up before the code check,
        // which matches the hint row: the second addon in the list is selected as row 2.
        if (!isNewItem) {
            binding.addonSpinner.isEnabled = false
            val addons = mPstr.selectedPlan?.addons
            var count = 0
            for (addonItem in addons!!) {
                count = count + 1
                if (addonItem.code == currentAddon?.code) {
                    binding.addonSpinner.setSelection(count)
                    break
                }
            }
        } else
            return

        // Editing binds currentAddon as both the saved line item and the addon, so price and
        // quantity come from what was saved. currentAddon must be non-null here.
        bindAddonView(isNewItem, binding, currentAddon, currentAddon!!)
        if (!shouldShowTax()) {
            return
        }
        // In tax-code mode only the saved code is restored, and the spinner logic below is
        // skipped.
        if (mPstr.isAvalaraEnabled() && (mPstr.appVersion == Version.us || mPstr.appVersion == Version.canada)) {
            if (!TextUtils.isEmpty(currentAddon.avatax_tax_code)) {
                binding.addonAvalaraTaxesAtv.setText(currentAddon.avatax_tax_code)
            }
            return
        }
        val appVersion = mPstr.appVersion
        // A saved tax uses +2 for the versions whose list has an exempt or non-taxable row and +1
        // for the others. Example: a tax at index 0 selects row 2 in India and row 1 in the UK.
        if (!TextUtils.isEmpty(currentAddon.tax_id)) {
            val tax_index = indexOfTax(currentAddon.tax_id)
            if (appVersion == Version.india || appVersion == Version.australia || appVersion == Version.saudiarabia ||
                appVersion == Version.bahrain || appVersion == Version.uae ||
                ((appVersion == Version.us || appVersion == Version.canada) && !mPstr.isAvalaraEnabled())
            )
                binding.taxSpinner.setSelection(tax_index + 2)
            else
                binding.taxSpinner.setSelection(tax_index + 1)
        } else {
            // A saved exemption code sets row 1. India, US and Canada also put the code into the
            // exemption field. Australia either locks the spinner for a non-taxable customer or
            // selects the code in the exemption spinner.
            if (!TextUtils.isEmpty(currentAddon.tax_exemption_code)) {
                if (appVersion == Version.india || appVersion == Version.canada || appVersion == Version.us) {
                    binding.addonTaxExemptAtv.setText(currentAddon.tax_exemption_code)
                    binding.taxSpinner.setSelection(1)
                } else if (appVersion == Version.australia) {
                    binding.taxSpinner.setSelection(1)
                    if (mPstr.editPage?.customer != null && mPstr.editPage?.customer?.is_taxable != true) {
                        binding.taxSpinner.isEnabled = false
                        binding.taxExemptionsSpinner.visibility = View.GONE
                    } else {
                        // The exemption spinner has no placeholder row, so the matching index is
                        // used as is; when nothing matches, the selection is left unchanged.
                        var count = 0
                        for (`object` in mPstr.getTaxExemptionCodes()) {
                            if (`object` == currentAddon.tax_exemption_code) {
                                binding.taxExemptionsSpinner.setSelection(count)
                                break
                            }
                            count = count + 1
                        }
                    }
                }
            } else {
                // With neither a tax nor a code, the defaults match setTaxSelection: Australia
                // acts only for an existing non-taxable customer, global and UK use row 0, and the
                // rest use row 1.
                if (appVersion == Version.australia) {
                    if (mPstr.editPage?.customer != null && mPstr.editPage?.customer?.is_taxable != true) {
                        binding.taxSpinner.setSelection(1)
                        binding.taxSpinner.isEnabled = false
                        binding.taxExemptionsLayout.visibility = View.GONE
                    }
                } else if (appVersion == Version.global || appVersion == Version.uk)
                    binding.taxSpinner.setSelection(0)
                else
                    binding.taxSpinner.setSelection(1)
            }
        }
    }

    /**
     * Asks for a tax exemption code. Australia picks from a spinner of
     * mPstr.getTaxExemptionCodes(); other versions type into an autocomplete field backed by the
     * same codes. The save listener receives isTxExe so it can fill the right exemption view.
     */
    fun showTaxExemptionDialog(exemptionCode: String?, isTxExe: Boolean) {
        val binding = AutoCompleteFormBinding.inflate(LayoutInflater.from(mActivity))
        val builder = AlertDialog.Builder(mActivity)
        builder.setView(binding.root)
        builder.setCancelable(false)
            .setPositiveButton(getString(R.string.zohoinvoice_android_common_save), SaveClickListener())
            .setNegativeButton(getString(R.string.zohoinvoice_android_common_cancel), SaveClickListener())

        // A code that is not in the adapter makes getPosition return -1, and that is what gets
        // passed to setSelection.
        if (mPstr.appVersion == Version.australia) {
            val adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, mPstr.getTaxExemptionCodes())
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinner.adapter = adapter
            if (!TextUtils.isEmpty(exemptionCode)) {
                binding.spinner.setSelection(adapter.getPosition(exemptionCode))
            }
            binding.spinner.visibility = View.VISIBLE
        } else {
            binding.nameInput.setAdapter(
                ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, mPstr.getTaxExemptionCodes())
            )
            if (!TextUtils.isEmpty(exemptionCode)) {
                binding.nameInput.setText(exemptionCode)
            }
            binding.nameInput.setOnTouchListener(BindingDropDownTouchListener(binding))
            binding.nameInput.visibility = View.VISIBLE
        }
        val alertDialog = builder.create()
        alertDialog.setTitle(getString(R.string.exemption_reason))
        alertDialog.show()

        // getButton returns the button only after show(), so this must follow alertDialog.show().
        // The button starts disabled.
        val positiveButton = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
        positiveButton.isEnabled = false
        // A spinner always holds a value, so Australia can save at once; the text path leaves
        // enabling to the watcher attached below.
        if (binding.spinner.visibility == View.VISIBLE) {
            positiveButton.isEnabled = true
        } else {
            binding.nameInput.addTextChangedListener(ButtonEnableWatcher(positiveButton))
        }
        // Setting the listener after show() replaces AlertDialog's default handler, which would
        // dismiss the dialog. The dialog now stays open until TaxExemptionSaveListener, which
        // holds alertDialog, acts.
        positiveButton.setOnClickListener(TaxExemptionSaveListener(binding, isTxExe, this, alertDialog))
    }

    /**
     * Fills the dialog's quantity, price, unit, description and package-quantity views from addon;
     * this_addon is the saved line item, used only to find the saved package quantity.
     */
    private fun bindAddonView(isNewItem: Boolean, binding: EditFormBinding, this_addon: Addon?, addon: Addon) {
        if (isNewItem) {
            binding.qtyInput.setText("1")
            // A new item starts with quantity 1 and the first price bracket's bcy_price converted
            // by formatAddonPrice. An edited item shows its stored price and quantity as they are.
            binding.priceInput.setText(
                formatAddonPrice(addon.pricing_scheme, addon.type, addon.price_brackets?.get(0)?.bcy_price)
            )
        } else {
            binding.priceInput.setText(addon.price.toString())
            binding.qtyInput.setText(addon.quantity.toString())
        }

        if (!TextUtils.isEmpty(addon.unit_name)) {
            binding.dueText.text = addon.unit_name
            binding.dueText.visibility = View.VISIBLE
        } else
            binding.dueText.visibility = View.GONE

        val edNme = binding.descriptionInput
        val qtySpinner = binding.addonQtySpinner

        edNme.setText(addon.description)
        // Package pricing swaps the quantity input for a spinner of each bracket's end_quantity;
        // price_brackets must be non-null here. Other schemes show the typed quantity input.
        if (addon.pricing_scheme == "package") {
            val qty: ArrayList<String> = ArrayList()
            for (pb_data in addon.price_brackets!!) {
                qty.add(pb_data.end_quantity.toString())
            }
            val qtyAdapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, qty)
            qtyAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            qtySpinner.adapter = qtyAdapter
            if (this_addon == null) qtySpinner.setSelection(0)
            else {
                // getPosition matches the saved quantity text. Quantity 10 against brackets ending
                // at 5, 10 and 20 selects row 1.
                val currentPosition = qtyAdapter.getPosition(this_addon.quantity.toString())
                qtySpinner.setSelection(currentPosition)
            }
            binding.qtyInput.visibility = View.GONE
            binding.addonQtySpinner.visibility = View.VISIBLE
        } else {
            binding.qtyInput.visibility = View.VISIBLE
            binding.addonQtySpinner.visibility = View.GONE
        }
        // Tier and package prices stand for a total rather than a per-unit price, so the label is
        // changed; other schemes keep the layout's label.
        if (addon.pricing_scheme == "tier" || addon.pricing_scheme == "package") {
            binding.totalPriceLabel.text = getString(R.string.zsm_android_lineitem_total_price)
        }

    }

    /**
     * Opens RevenueRecognitionFragment with the current rule and, when allocation is enabled, the
     * allocation method, then stores whatever the sheet returns.
     */
    fun showRevenueRecognitionSheet(isNewItem: Boolean, binding: EditFormBinding?, addon: Addon?) {
        val args = bundleOf()
        var selectedRuleName: String? = null

        // When isNewItem is false, the rule comes from the selected plan, and the result is
        // written back to the plan rather than to an addon.
        if (!isNewItem) {
            val selectedPlan = mPstr.selectedPlan
            args.putString("recognitionRuleName", selectedPlan?.revenue_recognition_rule_name)
            if (mPstr.isRevenueAllocationEnabled()) {
                args.putString("allocationMethod", mPstr.selectedPlan?.allocation_mode)
            }
        } else {
            args.putString("recognitionRuleName", addon?.revenue_recognition_rule_name)
            if (mPstr.isRevenueAllocationEnabled()) {
                args.putString("allocationMethod", addon?.allocation_mode)
            }
        }
        args.putString("entity", "subscription")
        val bottomSheetFragment = RevenueRecognitionFragment().apply {
            arguments = args
        }
        bottomSheetFragment.show(childFragmentManager, null)
        // The listener is registered on childFragmentManager under this exact key, with this
        // fragment as the lifecycle owner; registering again for the same key replaces the earlier
        // listener.
        childFragmentManager.setFragmentResultListener("revenueRecogntionBottomSheet", this) { _, result ->
            selectedRuleName = result.getString("recognitionRuleName")
            val allocationMethod = result.getString("allocationMethod")
            if (isNewItem) {
                addon?.revenue_recognition_rule_name = selectedRuleName
                addon?.allocation_mode = allocationMethod
                // For a new item, the rule is stored on the addon even when it is empty, but the
                // details row is shown and filled only for a non-empty rule name.
                if (!TextUtils.isEmpty(selectedRuleName)) {
                    binding?.revenueRecognitionDetailsLayout?.root?.visibility = View.VISIBLE
                    binding?.revenueRecognitionDetailsLayout?.recognitionRulesText?.text = selectedRuleName
                }
            } else {
                mPstr.selectedPlan?.revenue_recognition_rule_name = selectedRuleName
                mPstr.selectedPlan?.allocation_mode = allocationMethod
            }
        }
    }

    /**
     * Rebuilds every addon row from mPstr.lineItemList, so it must be called after any change to
     * that list or to addon prices.
     */
    @SuppressLint("SetTextI18n")
    fun refreshAddonList() {
        addonBinding?.addonsContainer?.removeAllViews()
        var index = 0
        for (addon in mPstr.lineItemList) {
            index = index + 1
            // The row is inflated without attaching it, then added at an explicit position, which
            // keeps the rows in lineItemList order.
            val binding = AddonLineItemBinding.inflate(mActivity.layoutInflater, addonBinding?.addonsContainer, false)
            // Schemes other than unit and volume show the stored price as the total. Unit and
            // volume multiply quantity by price and round to the customer's precision.
            if (addon.pricing_scheme != "unit" && addon.pricing_scheme != "volume") {
                binding.addonNameTv.text = getString(R.string.addon_line_item, addon.name, addon.quantity, addon.unit_name)
                binding.priceTv.text = mPstr.editPage?.customer?.currency_symbol + addon.price
            } else {
                binding.addonNameTv.text = getString(R.string.addon_line_item_unit, addon.name, addon.quantity, addon.price)

                // Example: quantity 3, price 2.5 and precision 2 give 7.50. A recurring addon with
                // plan interval 2 then shows 15.00; selectedPlan must be non-null for recurring
                // addons.
                val addonPrice = BigDecimal(addon.quantity).multiply(BigDecimal(addon.price))
                val scalePrecision = mPstr.editPage?.customer?.price_precision ?: 0
                val newAmt = addonPrice.setScale(scalePrecision, RoundingMode.HALF_UP)
                val amountText = mPstr.editPage?.customer?.currency_symbol + newAmt

                if (addon.type == "recurring") {
                    val addonPriceInt = newAmt.multiply(BigDecimal(mPstr.selectedPlan!!.interval))
                    binding.priceTv.text = mPstr.editPage?.customer?.currency_symbol + addonPriceInt
                } else {
                    binding.priceTv.text = amountText
                }
            }
            if (PreferenceUtil.isTagsEnabled(mPstr.mSharedPreference))
                binding.addonAssociateTagsTv.visibility = View.VISIBLE
            else
                binding.addonAssociateTagsTv.visibility = View.GONE
            // currentIndex - 1 is the zero-based position in lineItemList. The tag, remove and
            // edit listeners all use it, so it has to stay in step with the list order.
            val currentIndex = index
            binding.addonAssociateTagsTv.setOnClickListener(AddonTagsClickListener(this, addon, currentIndex - 1))
            binding.removeItem.setOnClickListener(AddonRemoveListener(this, currentIndex - 1))
            binding.rootView.setOnClickListener(AddonEditClickListener(this, addon, currentIndex - 1))
            addonBinding?.addonsContainer?.addView(binding.root, currentIndex - 1)
        }
        // The container is hidden whenever the rebuild produced no rows.
        if ((addonBinding?.addonsContainer?.childCount ?: 0) > 0) addonBinding?.addonsContainer?.visibility = View.VISIBLE
        else addonBinding?.addonsContainer?.visibility = View.GONE

        // The label follows the plan's available addons, not the chosen line items, so it can be
        // visible while the container is hidden.
        val addons: ArrayList<Addon>? = mPstr.selectedPlan?.addons
        if ((addons?.size ?: 0) > 0) addonBinding?.addonsLabel?.visibility = View.VISIBLE
        else addonBinding?.addonsLabel?.visibility = View.GONE
        // The coupon search URL is rebuilt because it is taken from mPstr.buildCouponSearchUrl(),
        // whose result can change with the plan and line items.
        couponAdapter?.urlPrefix = mPstr.buildCouponSearchUrl()
    }

    /**
     * Turns the chosen payment method into mPstr.paymentMethodSelected, mirrors that flag into
     * allow_partial_payments, and rebuilds the payment forms for it.
     */
    val paymentMethodSelectListener: AdapterView.OnItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parentView: AdapterView<*>, selectedItemView: View?, position: Int, id: Long) {
            // String?.toBoolean() is true only for "true" in any letter case; a null code or any
            // other text gives false.
            mPstr.paymentMethodSelected = mPstr.getPaymentMethods()?.get(position)?.code.toBoolean()
            mPstr.editPage?.subscription?.allow_partial_payments = mPstr.paymentMethodSelected
            setupPaymentForms()
        }

        override fun onNothingSelected(parentView: AdapterView<*>) {
        }
    }

    /**
     * Replaces the plan chips with one chip per plan from mPstr.getPlans() and hides the add-plan
     * button.
     */
    fun showPlans(planClickListener: View.OnClickListener) {
        val newPlanList = mPstr.getPlans()
        exchangeRateBinding?.planFlexLayout?.removeAllViews()

        for (plan in newPlanList) {
            // The chip is inflated with no parent, so layout params from the XML root are not
            // applied before addView.
            val cvLayout = layoutInflater.inflate(R.layout.plan_layout, null) as LinearLayout
            val nameTxt = cvLayout.findViewById<TextView>(R.id.txt)
            val nameLayout = cvLayout.findViewById<LinearLayout>(R.id.chip_layout)
            nameTxt.text = plan.name
            // The plan code is stored as the tag, so a single shared click listener can tell which
            // plan's chip was clicked.
            cvLayout.tag = plan.code
            // A chip is highlighted only when a plan has been chosen and that plan is flagged
            // isSelected; all other chips get the plain background and black text.
            if (mPstr.isPlanSelected && plan.isSelected) {
                nameLayout.setBackgroundResource(R.drawable.plan_selected_bg_drawable)
                nameTxt.setTextColor(ContextCompat.getColor(mActivity.applicationContext, R.color.white))
            } else {
                nameLayout.setBackgroundResource(R.drawable.plan_bg_drawable)
                nameTxt.setTextColor(
                    ContextCompat.getColor(
                        mActivity.applicationContext,
                        android.R.color.black
                    )
                )
            }
            cvLayout.setOnClickListener(planClickListener)
            exchangeRateBinding?.planFlexLayout?.addView(cvLayout)
        }
        exchangeRateBinding?.planFlexLayout?.visibility = View.VISIBLE
        exchangeRateBinding?.plansHeaderLayout?.visibility = View.VISIBLE
        exchangeRateBinding?.addPlanButton?.visibility = View.GONE
    }

    /**
     * Re-prices the plan and every line item when the rate changes. The plan prices are recomputed
     * from their base-currency values, and the line items are converted from their current prices.
     */
    fun updateCurrencyPrices(currencyCode: String?, exRate: String) {
        if (mPstr.selectedPlan == null)
            return
        contentBinding?.unitPriceField?.setText(
            formatExchangeAmount(exRate, mPstr.selectedPlan?.bcy_price))
        // The setup fee is recomputed only when the plan's setup_fee is above zero; a null fee
        // counts as 0.0.
        if (mPstr.selectedPlan?.setup_fee ?: 0.0 > 0)
            contentBinding?.setupFeeField?.setText(formatExchangeAmount(exRate, mPstr.selectedPlan?.bcy_setup_fee))
        if (mPstr.lineItemList.size > 0) {
            for (addon in mPstr.lineItemList) {
                var addonPriceInt: String = ""
                if (TextUtils.isEmpty(exRate)) { //if exchangerate is empty,no calculation
                    addonPriceInt = addon.price.toString()
                } else {
                    // convert the price from the previous rate to the new exchange rate
                    val n_exChangeRate = BigDecimal(exRate)
                    val n_currencyCode = BigDecimal(currencyCode)
                    val p_precision = mPstr.editPage?.customer?.price_precision ?: 0
                    // Example: price 10.0, currencyCode "2", exRate "4" and precision 2 give 5.00,
                    // stored as 5.0. A non-numeric currencyCode or exRate throws
                    // NumberFormatException.
                    addonPriceInt = BigDecimal(addon.price).multiply(n_currencyCode).divide(n_exChangeRate, p_precision, RoundingMode.HALF_UP).toString().toDouble().toString()
                }
                // The stored price is overwritten, so each call converts from the value the
                // previous call left.
                addon.price = addonPriceInt.toDouble()
            }
            // The rows are redrawn only when there are line items, since the prices changed.
            refreshAddonList()
        }
    }

    /**
     * Turns couponField into a remote autocomplete whose suggestions start after one typed
     * character. couponBinding and its couponInputLayout must be non-null here, or the !! throws.
     */
    fun setupCouponField() {
        couponField?.threshold = 1
        val adapter = AutocompleteAdapter(
            mActivity.applicationContext,
            mPstr.buildCouponSearchUrl(),
            10,
            couponBinding?.couponAutocomplete?.couponInputLayout!!
        )
        // Kept in couponAdapter so refreshAddonList can later point it at a new search URL.
        couponAdapter = adapter
        couponField?.setAdapter(adapter)
        couponField?.setLoadingIndicator(couponBinding?.couponAutocomplete?.includedProgress as ProgressBar)
        couponField?.setTextInputLayout(couponInputLayout)
        couponField?.setTextColor(ContextCompat.getColor(mActivity, R.color.common_value_color))
        couponField?.setHintTextColor(ContextCompat.getColor(mActivity, R.color.zf_hint_color))
        couponField?.setEmptyTextFiltering(true)
        couponField?.setOnItemClickListener(couponItemClickListener)
        couponField?.setOnFocusChangeListener(couponFocusListener)
        couponField?.hint = getString(R.string.zsm_android_autocomplete_coupon_hint)
    }

    /**
     * These are created with the fragment, so they already exist when setupCouponField attaches
     * them.
     */
    val couponItemClickListener = MainNavigationItemClickListener(this, 1)
    val couponFocusListener = AutocompleteFocusListener(this)

    /** The edit page's current choices (the plan picked), as the exemption dialogs read them. */
    fun getEditState(): EditState = EditState(mPstr.selectedPlan)

    /**
     * Holds a reference to the same plan object as mPstr.selectedPlan, so a later change to that
     * plan's fields is visible through this state.
     */
    class EditState(val plan: modules.subscription.model.Plan?)
}
