/*
 * Shows a preview of a subscription's charges and lets the user choose a stored card, bank account
 * or PayPal account, plus optional offline payment details, before saving. onCreate builds a
 * SubscriptionDetailsPresenter and copies the serialized SubscriptionDetails and
 * SubscriptionEditpage from the intent into it. It then fills bodyLayout with the unbilled or
 * initial charge rows and footerLayout with the recurring rows, and sets up the payment method
 * pickers and spinners. onSubmitClick writes the chosen method into
 * presenter.subscriptionEditpage.subscription, savePaymentDetails fills or clears its payment, and
 * presenter.saveSubscription runs. The presenter reports back through showProgress,
 * onSubscriptionSaved or onNetworkError.
 */
package modules.subscription.create.preview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.finance.util.DialogHelper
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.payments.PaymentMode
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.getActionBarlessThemeRes
import com.zoho.zsm.R
import database.DatabaseAccessor
import java.util.ArrayList
import modules.subscription.model.CreditCards
import modules.subscription.model.SubscriptionDetails
import modules.subscription.model.SubscriptionEditpage
import app.databinding.FormSettingsBinding
import app.databinding.CreditCardRadioBinding
import app.databinding.CreditCardViewBinding
import app.subscription.preview.PaymentToggleListener
import app.subscription.preview.PaymentMethodToggleListener
import app.subscription.preview.PaymentTabListener
import app.subscription.preview.SubscriptionCardClickListener
import app.subscription.preview.SubscriptionDetailsPresenter
import app.subscription.preview.SubscriptionDetailsView
import adapters.ColoredSpinnerAdapter

/**
 * Implements SubscriptionDetailsView so the presenter, once attachView has been called, can drive
 * the progress dialog and deliver the saved result or a network error.
 */
class SubscriptionPreviewActivity : BaseActivity(), SubscriptionDetailsView {
    /**
     * All three fields are assigned in onCreate; lateinit means reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FormSettingsBinding
    lateinit var presenter: SubscriptionDetailsPresenter
    lateinit var version: Version

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so it applies to every view inflated afterwards.
        setTheme(getActionBarlessThemeRes(this))
        super.onCreate(savedInstanceState)
        // FLAG_SECURE blocks screenshots and display on non-secure screens, which matters because
        // this screen shows card digits, bank account endings and PayPal emails.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        // The view binding is inflated and set as content before any binding field is touched
        // below.
        binding = FormSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The version is read before the presenter is built because it is passed to its
        // constructor.
        version = ActivityPrefsUtil.getAppVersion(this)
        val extras = intent.extras
        // The presenter is created before the intent extras are copied into it, since the extras
        // are written straight onto its properties.
        presenter = SubscriptionDetailsPresenter(
            ZIApiController(applicationContext),
            getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            DatabaseAccessor(applicationContext),
            version
        )
        if (extras != null) {
            // The same "detailsObj" key is used again in onSubscriptionSaved to return the saved
            // details to the caller.
            presenter.subscription = extras.getSerializable("detailsObj") as SubscriptionDetails
            presenter.subscriptionEditpage =
                extras.getSerializable("resultObject") as SubscriptionEditpage
            presenter.recordId = extras.getString("entity_id", "")
            // isEditMode is true when "entity_id" is missing or empty. For example, with no
            // entity_id, recordId becomes "" and isEditMode is true, so updateChargeLabels labels
            // the button with the subscribe string rather than the update string.
            presenter.isEditMode = TextUtils.isEmpty(presenter.recordId)
            // "source" is stored on the presenter. The analytics in onSubscriptionSaved read a
            // different extra, "src", straight from the intent.
            presenter.source = extras.getString("source", "")
        }

        // The view is attached before updateChargeLabels and the listeners run, because those read
        // presenter state and may trigger presenter calls.
        presenter.attachView(this)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The toolbar title is hidden and replaced by this label, which is made visible with the
        // preview title.
        val label = findViewById<TextView>(R.id.label)
        label.visibility = View.VISIBLE
        label.text = getText(R.string.zsm_android_subscription_preview_title)
        window.statusBarColor = ContextCompat.getColor(this, R.color.white)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        // This assignment replaces the previous one and combines both light flags, so status bar
        // and navigation bar icons are drawn dark on the white bars set just above.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or  View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
        // Starts in the collapsed wording: "\n" is passed into the header strings, and
        // onMoreDetailsClick passes " " when the details are expanded.
        updateChargeLabels("\n")
        // Each listener receives this activity so it can react to the auto-collect switch, the
        // offline payment switch and tab changes.
        binding.primarySwitch.setOnCheckedChangeListener(PaymentToggleListener(this@SubscriptionPreviewActivity))
        binding.secondarySwitch.setOnCheckedChangeListener(PaymentMethodToggleListener(this@SubscriptionPreviewActivity))
        binding.tabs.addOnTabSelectedListener(PaymentTabListener(this@SubscriptionPreviewActivity))
        // The payment method pickers are built only when end_of_term is explicitly false. A null
        // subscription or a null end_of_term skips the whole block.
        if (presenter.subscriptionEditpage.subscription?.end_of_term == false) {
            val cards: ArrayList<CreditCards> = presenter.getCards()
            val bankaccounts: ArrayList<CreditCards> = presenter.getBankAccounts()
            val paypalaccounts: ArrayList<CreditCards> = presenter.getPaypalAccounts()
            // The switch and container appear when at least one stored method of any type exists.
            if (cards.size > 0 || bankaccounts.size > 0 || paypalaccounts.size > 0) {
                binding.primarySwitch.visibility = View.VISIBLE
                binding.container.visibility = View.VISIBLE
            }
            // Because && binds tighter than ||, this is true when at least two of the three lists
            // are non-empty. In that case tabs replace the single label.
            if (cards.size > 0 && bankaccounts.size > 0 || cards.size > 0 && paypalaccounts.size > 0 || paypalaccounts.size > 0 && bankaccounts.size > 0) {
                binding.tabs.visibility = View.VISIBLE
                binding.labelText.visibility = View.GONE
                // Indexes 0, 1 and 2 are treated as the card, bank and PayPal tabs. At least two
                // lists are non-empty here, so at most one tab is removed and index shifting never
                // comes into play. For example, with only cards empty, removeTab(0) runs and the
                // other two checks pass.
                if (cards.size == 0) {
                    removeTab(0)
                }
                if (bankaccounts.size == 0) {
                    removeTab(1)
                }
                if (paypalaccounts.size == 0) {
                    removeTab(2)
                }
            } else {
                // At most one kind of method exists here. Bank accounts take precedence over
                // PayPal for the label and radio list. When only cards exist, the label text is
                // left as the layout defines it.
                if (bankaccounts.size > 0) {
                    binding.labelText.text = getString(R.string.zsm_android_common_bank_account_details)
                    showBankAccounts()
                } else if (paypalaccounts.size > 0) {
                    binding.labelText.text = getString(R.string.zsm_android_common_paypal_account_details)
                    showPaypalAccounts()
                }
                binding.tabs.visibility = View.GONE
                binding.labelText.visibility = View.VISIBLE
            }
            // Runs in both branches but only renders when cards exist. In that case it hides
            // optionGroup and shows listLayout, so cards are the initial view whenever there are
            // any.
            showCreditCards()
        }
        //Display unbilled charges if it exists
        if((presenter.subscription.unbilled_charge_items?.size ?: 0) > 0){
            binding.headerText.text = getString(R.string.zsm_subscriptions_unbilled_charges)
            binding.bodyLayout.removeAllViews()
            presenter.subscription.unbilled_charge_items?.forEach {
                // Rows are added in this order: items, subtotal, optional discount, each tax, then
                // total.
                binding.bodyLayout.addView(createTotalRow(it.name, it.priceFormatted))
            }
            var rowName = getString(R.string.zohoinvoice_android_total_subtotal)
            binding.bodyLayout.addView(createTotalRow(rowName,presenter.subscription.unbilled_charge_subtotal_formatted))

            // The discount row is added only for a positive discount. Zero or negative adds
            // nothing.
            if (presenter.subscription.unbilled_discount > 0) {
                rowName = getString(R.string.zsm_android_common_discount_applied)
                binding.bodyLayout.addView(createTotalRow(rowName, presenter.subscription.unbilled_discount_formatted))
            }
            presenter.subscription.unbilled_taxes?.forEach {
                binding.bodyLayout.addView(createTotalRow(it.tax_name, it.tax_amount_formatted))
            }
            rowName = getString(R.string.zohoinvoice_android_total_total)
            binding.bodyLayout.addView(createTotalRow(rowName, presenter.subscription.unbilled_charge_total_formatted))
            // The collapsed summary shows only the total and the charge date. The row breakdown
            // lives in bodyLayout.
            binding.titleText.text = presenter.subscription.unbilled_charge_total_formatted
            binding.descriptionText.text = getString(
                R.string.subscription_charge_on,
                presenter.subscription.initial_charge_date_formatted
            )
        }else {
            //Initial charges
            binding.bodyLayout.removeAllViews()
            // The rows are cleared first so they are not duplicated if this block runs again on
            // the same binding.
            presenter.subscription.initial_charge_items?.forEach {
                binding.bodyLayout.addView(createTotalRow(it.name, it.price_formatted))
            }
            var rowName = getString(R.string.zohoinvoice_android_total_subtotal)
            binding.bodyLayout.addView(createTotalRow(rowName,presenter.subscription.initial_charge_subtotal_formatted))

            if (presenter.subscription.initial_discount > 0) {
                rowName = getString(R.string.zsm_android_common_discount_applied)
                binding.bodyLayout.addView(createTotalRow(rowName, presenter.subscription.initial_discount_formatted))
            }
            presenter.subscription.initial_taxes?.forEach {
                binding.bodyLayout.addView(createTotalRow(it.tax_name, it.tax_amount_formatted))
            }
            rowName = getString(R.string.zohoinvoice_android_total_total)
            binding.bodyLayout.addView(createTotalRow(rowName, presenter.subscription.initial_charge_total_formatted))
            // Excess payment and credits are shown after the total only when positive. The last
            // row uses the invoice-total layout for the amount actually charged.
            if (presenter.subscription.excess_amount_total > 0) {
                rowName = getString(R.string.zsm_android_subscription_excess_payment)
                binding.bodyLayout.addView(createTotalRow(rowName, presenter.subscription.excess_amount_total_formatted))
            }
            if (presenter.subscription.credits_total > 0) {
                rowName = getString(R.string.zohoinvoice_android_total_credits)
                binding.bodyLayout.addView(createTotalRow(rowName, presenter.subscription.credits_total_formatted))
            }
            rowName = getString(R.string.zsm_android_subscription_amount_charged)
            binding.bodyLayout.addView(createInvoiceTotalRow(rowName, presenter.subscription.initial_charge_amount_formatted))
            binding.titleText.text = presenter.subscription.initial_charge_amount_formatted
            binding.descriptionText.text = getString(
                R.string.subscription_charge_on,
                presenter.subscription.initial_charge_date_formatted
            )
        }
        //Recurring charges
        if (presenter.subscription.total_billing_cycles == 1 || presenter.subscription.status == "trial" || presenter.subscription.status == "future" || TextUtils.isEmpty(presenter.subscription.recurring_charge_total_formatted)) {
            binding.headerLayout.visibility = View.GONE
            onMoreDetailsClick(binding.closeButton)
        } else {
            binding.headerLayout.visibility = View.VISIBLE
            // The footer rows mirror the body rows, from items through total, and end with the
            // recurring amount charged.
            binding.footerLayout.removeAllViews()
            presenter.subscription.recurring_charge_items?.forEach {
                binding.footerLayout.addView(createTotalRow(it.name, it.price_formatted))
            }
            var rowName = getString(R.string.zohoinvoice_android_total_subtotal)
            binding.footerLayout.addView(
                createTotalRow(
                    rowName,
                    presenter.subscription.recurring_charge_subtotal_formatted
                )
            )

            if (presenter.subscription.recurring_discount > 0) {
                rowName = getString(R.string.zsm_android_common_discount_applied)
                binding.footerLayout.addView(
                    createTotalRow(
                        rowName,
                        presenter.subscription.recurring_discount_formatted
                    )
                )
            }
            presenter.subscription.recurring_taxes?.forEach {
                binding.footerLayout.addView(createTotalRow(it.tax_name, it.tax_amount_formatted))
            }
            rowName = getString(R.string.zohoinvoice_android_total_total)
            binding.footerLayout.addView(
                createTotalRow(
                    rowName,
                    presenter.subscription.recurring_charge_total_formatted
                )
            )
            rowName = getString(R.string.zsm_android_subscription_amount_charged)
            binding.footerLayout.addView(
                createInvoiceTotalRow(
                    rowName,
                    presenter.subscription.recurring_charge_amount_formatted
                )
            )
        }
        // The recurring amount and next billing date are set even when the recurring header was
        // hidden above.
        binding.hintText.text = presenter.subscription.recurring_charge_amount_formatted
        binding.valueText.text = getString(
            R.string.subscription_charge_on,
            presenter.subscription.next_billing_at_formatted
        )
        // The switch is only ever turned on here, never off. Setting isChecked when the state
        // actually changes fires PaymentToggleListener.
        if (presenter.subscriptionEditpage.subscription?.auto_collect == true) binding.primarySwitch.isChecked =
            true

        // The generated binding makes rowLayout nullable because the view exists only in some
        // layout variants. When it is present, the details section is flipped once more.
        if (binding.rowLayout != null) {
            onMoreDetailsClick(binding.closeButton)
        }
        // The offline payment section is set up only when plan change is allowed. Tax-registered
        // accounts get a payment form spinner, and all others get a payment mode spinner.
        if (presenter.isPlanChangeAllowed) {
            binding.section?.visibility = View.VISIBLE
            if (presenter.getIsTaxRegistered()) {
                // The as? cast yields null when the result is not an ArrayList, and then no
                // payment form spinner is shown.
                val taxForms = CommonDatabaseAccessor.getDataList(presenter.mDataBaseAccessor, "payment_form",
                    null,null,null,null,null,null) as? ArrayList<PaymentForm>
                taxForms?.let {
                    val spinnerTaxForms: MutableList<PaymentForm> = ArrayList()
                    for (taxForm in it) {
                        val formValue = taxForm.value
                        // Forms with a null value or a value containing "to_define" are dropped.
                        // savePaymentDetails applies the same filter so spinner positions map to
                        // the same forms.
                        if (formValue != null && !formValue.contains("to_define")) spinnerTaxForms.add(taxForm)
                    }
                    // The labels array has one slot per filtered form. Null labels become "" when
                    // the adapter is built.
                    val paymentForm = arrayOfNulls<String>(spinnerTaxForms.size)
                    var index = 0
                    var defIndex = 0
                    val curTaxForm: String? = presenter.subscription.payment_form
                    for (taxForm in spinnerTaxForms) {
                        paymentForm[index++] = taxForm.value_formatted
                        // A match on the current payment_form is selected. The default form is
                        // selected only when no form matches the current payment_form.
                        if (curTaxForm == taxForm.value || taxForm.isDefault && spinnerTaxForms.none { f -> f.value == curTaxForm }) {
                            // For forms A (default) and B with the current form "B", only B
                            // matches and defIndex becomes 1. With the current form "C", nothing
                            // matches, so default A gives defIndex 0. With no match and no
                            // default, defIndex stays 0.
                            defIndex = index - 1
                        }
                    }
                    // includedBinding is nullable, so the payment form spinner is configured only
                    // in layouts that include it.
                    binding.includedBinding?.let { taxForm ->
                        val coloredPaymentSpinnerAdapter =
                            ColoredSpinnerAdapter(this, paymentForm.map { it.orEmpty() }.toTypedArray(), false)
                        val spinner_tax: Spinner = taxForm.paymentFormSpinner
                        spinner_tax.adapter = coloredPaymentSpinnerAdapter
                        spinner_tax.setSelection(defIndex)
                        taxForm.paymentFormLayout.visibility = View.VISIBLE
                    }
                }
            } else {
                // payment_modes must be non-null when the account is not tax registered, because
                // !! throws otherwise.
                val paymentList = presenter.subscription.payment_modes!!
                val paymentmodes = ArrayList<String>()
                var paymentModeDefIndex = 0
                var pmIndex = 0
                // The selected index is that of the last mode flagged default. For example, with
                // modes [Cash, Check*, Bank*] where * marks the default, index 2 is preselected.
                // With no default, index 0 is used.
                paymentList.forEach {
                    paymentmodes.add(it.name.toString())
                    if (it.isDefault) {
                        paymentModeDefIndex = pmIndex
                    }
                    pmIndex++
                }
                val paymentModesAdapter = ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item, paymentmodes
                )
                paymentModesAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                binding.nameInput.adapter = paymentModesAdapter
                binding.nameInput.setSelection(paymentModeDefIndex)
            }
            // The deposit-to spinner is filled only when the list is non-null. Its position is
            // read back in savePaymentDetails as an index into this same list, and the last
            // default account wins, just as with payment modes.
            presenter.subscription.deposit_to_account_list?.let {
                val accountNameList = ArrayList<String>()
                var depositToDefIndex = 0
                var accountIndex = 0
                it.forEach { account ->
                    accountNameList.add(account.account_name.toString())
                    if (account.is_default) {
                        depositToDefIndex = accountIndex
                    }
                    accountIndex++
                }
                val accountAdapter: ArrayAdapter<String> = ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item, accountNameList
                )
                accountAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // currencySpinner is nullable in the binding, so both calls are skipped when the
                // view is absent.
                binding.currencySpinner?.adapter = accountAdapter
                binding.currencySpinner?.setSelection(depositToDefIndex)
            }
        }

    }

    /**
     * Expands when bodyLayout is GONE and collapses otherwise. footerLayout follows the body only
     * while headerLayout is visible, so recurring rows stay hidden when the recurring section is.
     * The labels are then refreshed with " " when expanded or "\n" when collapsed.
     */
    fun onMoreDetailsClick(view: View) {
        if (binding.bodyLayout.visibility == View.GONE) {
            binding.progressLayout.visibility = View.GONE
            binding.emptyLayout.visibility = View.GONE
            binding.bodyLayout.visibility = View.VISIBLE
            if (binding.headerLayout.visibility == View.VISIBLE) binding.footerLayout.visibility = View.VISIBLE
            binding.closeButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_zsm_rotate
                )
            )
            updateChargeLabels(" ")
        } else {
            binding.progressLayout.visibility = View.VISIBLE
            binding.emptyLayout.visibility = View.VISIBLE
            binding.bodyLayout.visibility = View.GONE
            if (binding.headerLayout.visibility == View.VISIBLE) binding.footerLayout.visibility = View.GONE
            binding.closeButton.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_expand_more
                )
            )
            updateChargeLabels("\n")
        }
    }

    /**
     * The header is chosen by precedence. end_of_term picks scheduled versus immediate charges, a
     * "trial" or "future" status overrides that with the initial-charge text, and unbilled items
     * override everything without using the append string.
     */
    fun updateChargeLabels(append: String) {
        if (presenter.isEditMode) binding.saveButton.text =
            getString(R.string.zsm_android_subscription_subscribe) else binding.saveButton.text =
            getString(R.string.zsm_android_subscription_update)
        if (presenter.subscriptionEditpage.subscription?.end_of_term == true) binding.headerText.text =
            getString(
                R.string.zsm_android_subscription_charges_scheduled_changes,
                append
            ) else binding.headerText.text = getString(
            R.string.zsm_android_subscription_immediate_charge,
            append
        )
        if (presenter.subscription.status == "trial" || presenter.subscription.status == "future") binding.headerText.text =
            getString(
                R.string.zsm_subscription_initial_charge,
                append
            )
        if ((presenter.subscription.unbilled_charge_items?.size ?: 0) > 0) binding.headerText.text =
            getString(R.string.zsm_subscriptions_unbilled_charges);
        binding.subtitleText.text = getString(R.string.zsm_android_subscription_recurring_charge, append)
        // The progress dialog, when it exists, is kept non-cancelable each time the labels are
        // refreshed.
        if (progressDialog != null) progressDialog?.setCancelable(false)
    }

    /**
     * Builds one label/amount row for bodyLayout or footerLayout. A price containing the marker
     * "(-)", such as "(-)$5.00", is drawn in the warning red color.
     */
    fun createTotalRow(rowName: String?, price: String?): LinearLayout {
        val totalRowView =
            layoutInflater.inflate(R.layout.subscription_horizontal_total_view, null) as LinearLayout
        val name: TextView = totalRowView.findViewById(R.id.label)
        val value: TextView = totalRowView.findViewById(R.id.value)
        name.text = rowName
        name.gravity = Gravity.START
        value.text = price
        if (price?.contains("(-)") == true) {
            val negativeColor: Int =
                ContextCompat.getColor(applicationContext, R.color.zohoinvoice_android_warning_red_text_color)
            value.setTextColor(negativeColor)
        }
        return totalRowView
    }

    /**
     * Same as createTotalRow but uses the invoice-total layout, and is used only for the final
     * "amount charged" rows.
     */
    fun createInvoiceTotalRow(rowName: String?, price: String?): LinearLayout {
        val totalRowView =
            layoutInflater.inflate(R.layout.subscription_invoice_total_layout, null) as LinearLayout
        val name: TextView = totalRowView.findViewById(R.id.label)
        val value: TextView = totalRowView.findViewById(R.id.value)
        name.text = rowName
        name.gravity = Gravity.START
        value.text = price
        if (price?.contains("(-)") == true) {
            val negativeColor: Int =
                ContextCompat.getColor(applicationContext, R.color.zohoinvoice_android_warning_red_text_color)
            value.setTextColor(negativeColor)
        }
        return totalRowView
    }

    /**
     * Renders one card view per stored card into listLayout. Each view is tagged with its card_id,
     * and the card matching the subscription's current card gets the gradient background, white
     * text and check indicator. An empty preselected id highlights nothing.
     */
    fun showCreditCards() {
        val preselectedCardId: String =
            presenter.subscriptionEditpage.subscription?.card?.card_id ?: ""
        if (presenter.getCards().size > 0) {
            binding.listLayout.removeAllViews()
            var i = 0
            while (i < presenter.getCards().size) {
                val card: CreditCards = presenter.getCards()[i]
                val payNowCardViewBinding =
                    CreditCardViewBinding.inflate(layoutInflater, binding.listLayout)
                payNowCardViewBinding.paymentGatewayText.text = card.payment_gateway_formatted
                payNowCardViewBinding.cardNumberText.text = getString(R.string.card_number, card.last_four_digits)
                payNowCardViewBinding.expiresOnText.text = getString(
                    R.string.credit_card_expiry_date,
                    card.expiry_month,
                    card.expiry_year
                )
                payNowCardViewBinding.root.tag = card.card_id
                if (!TextUtils.isEmpty(preselectedCardId) && preselectedCardId == card.card_id) {
                    with(payNowCardViewBinding) {
                        innerLayout.background =
                            ContextCompat.getDrawable(this@SubscriptionPreviewActivity, R.drawable.card_bg_gradient)
                        paymentGatewayLabel.setTextColor(ContextCompat.getColor(this@SubscriptionPreviewActivity, R.color.white))
                        expiresOnLabel.setTextColor(ContextCompat.getColor(this@SubscriptionPreviewActivity, R.color.white))
                        paymentGatewayText.setTextColor(ContextCompat.getColor(this@SubscriptionPreviewActivity, R.color.white))
                        expiresOnText.setTextColor(ContextCompat.getColor(this@SubscriptionPreviewActivity, R.color.white))
                        cardNumberText.setTextColor(ContextCompat.getColor(this@SubscriptionPreviewActivity, R.color.white))
                        checkedIndicator.visibility = View.VISIBLE
                    }
                }
                // The click listener receives the card itself, so choosing a card happens there
                // and not in onSubmitClick.
                payNowCardViewBinding.innerLayout.setOnClickListener(
                    SubscriptionCardClickListener(this@SubscriptionPreviewActivity, card)
                )

                binding.listLayout.addView(payNowCardViewBinding.root)
                i++
            }
            // Showing cards hides the radio group, and onSubmitClick tells card mode from account
            // mode by which of these two views is visible.
            binding.optionGroup.visibility = View.GONE
            binding.listLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Fills optionGroup with one radio per bank account, pre-checking the one whose id matches the
     * subscription's bank account. The group is made visible even when the list is empty.
     */
    fun showBankAccounts() {
        val preselectedCardId: String =
            presenter.subscriptionEditpage.subscription?.bank_account?.card_id ?: ""
        if (presenter.getBankAccounts().size > 0) {
            binding.optionGroup.removeAllViews()
            var i = 0
            for (card in presenter.getBankAccounts()) {
                val bankViewBinding =
                    CreditCardRadioBinding.inflate(layoutInflater, binding.optionGroup)
                val value =
                    (getString(
                        R.string.zsm_android_subscription_account_number_ending,
                        card.last_four_digits
                    ) + "\n"
                            + getString(
                        R.string.gateway,
                        card.payment_gateway_formatted
                    ))
                bankViewBinding.radioButton.text = value
                // Each radio's id is its position in getBankAccounts(), so onSubmitClick can use
                // checkedRadioButtonId directly as a list index. This holds only while the
                // presenter returns the list in the same order.
                bankViewBinding.root.id = i
                if (preselectedCardId == card.card_id) {
                    bankViewBinding.radioButton.isChecked = true
                }
                binding.optionGroup.addView(bankViewBinding.root, i)
                i++
            }
        }
        binding.optionGroup.visibility = View.VISIBLE
        binding.listLayout.visibility = View.GONE
    }

    /**
     * Works the same way as showBankAccounts for PayPal accounts, showing the email and gateway,
     * with ids equal to positions in getPaypalAccounts().
     */
    fun showPaypalAccounts() {
        val preselectedCardId: String =
            presenter.subscriptionEditpage.subscription?.paypal_account?.card_id ?: ""
        if (presenter.getPaypalAccounts().size > 0) {
            binding.optionGroup.removeAllViews()
            var i = 0
            for (card in presenter.getPaypalAccounts()){
                val paypalAccountBinding =
                    CreditCardRadioBinding.inflate(layoutInflater, binding.optionGroup)
                val value =
                    (getString(R.string.zsm_android_subscription_paypal_email, card.email) + "\n"
                     + getString(R.string.gateway,card.payment_gateway_formatted))
                paypalAccountBinding.radioButton.text = value
                paypalAccountBinding.root.id = i
                if (preselectedCardId == card.card_id) {
                    paypalAccountBinding.radioButton.isChecked = true
                }
                binding.optionGroup.addView(paypalAccountBinding.root, i)
                i++
            }
        }
        binding.optionGroup.visibility = View.VISIBLE
        binding.listLayout.visibility = View.GONE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The action bar's up arrow closes the screen without setting a result.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun showProgress() {
        showAndCloseProgressDialogBox(true)
    }

    /**
     * Closes the progress dialog and logs "Modify_Subscription" when a record id was passed.
     * Otherwise it logs "New_Subscription", with the "src" extra as a property when that extra is
     * non-empty. The details are then returned under "detailsObj" with RESULT_OK.
     */
    override fun onSubscriptionSaved(details: SubscriptionDetails?) {
        showAndCloseProgressDialogBox(false)
        if (!TextUtils.isEmpty(presenter.recordId)) AnalyticsTracker.logAnalyticsEvent(
            "Modify_Subscription",
            "Subcriptions"
        ) else {
            val moduleMap: HashMap<String, String?> = HashMap()
            if (!TextUtils.isEmpty(intent.getStringExtra("src"))) moduleMap["src"] =
                intent.getStringExtra("src") ?: ""
            AnalyticsTracker.trackEventWithGroupAndProperties(
                "New_Subscription",
                "Subcriptions",
                moduleMap
            )
        }
        val resultIntent = Intent()
        resultIntent.putExtra("detailsObj", details)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * Closes the progress dialog before the base class handles the error, so the dialog does not
     * stay on screen.
     */
    override fun onNetworkError(requestType: Int, errorMsg: String) {
        showAndCloseProgressDialogBox(false)
        super.handleNetworkError(requestType, errorMsg)
    }

    /**
     * Indexes outside the current tab count are ignored instead of passed to removeTabAt.
     */
    fun removeTab(index: Int) {
        if (binding.tabs.tabCount < 1 || index >= binding.tabs.tabCount) return
        binding.tabs.removeTabAt(index)
    }

    /**
     * When the method picker is visible and a radio is checked, the other method types are
     * cleared. In card mode, where listLayout is visible, the bank and PayPal accounts are nulled
     * and the card set by the click listener is kept.
     */
    fun onSubmitClick(v: View) {
        if (binding.container.visibility == View.VISIBLE) {
            if (binding.optionGroup.checkedRadioButtonId != -1) {
                if (binding.listLayout.visibility == View.VISIBLE) {
                    presenter.subscriptionEditpage.subscription?.bank_account = null
                    presenter.subscriptionEditpage.subscription?.paypal_account = null
                } else if (binding.optionGroup.visibility == View.VISIBLE) {
                    presenter.subscriptionEditpage.subscription?.card = null
                    // The account type comes from the selected tab's text or, without tabs, the
                    // single label. If neither matches the bank or PayPal strings, only the card
                    // is cleared.
                    val selectedTab =
                        if (binding.tabs.visibility == View.VISIBLE) binding.tabs.getTabAt(
                            binding.tabs.selectedTabPosition  )?.text else binding.labelText.text
                    if (selectedTab == getString(R.string.zsm_android_common_bank_account_details)) {
                        presenter.subscriptionEditpage.subscription?.bank_account =
                            presenter.getBankAccounts()[binding.optionGroup.checkedRadioButtonId]
                        presenter.subscriptionEditpage.subscription?.paypal_account =null
                    } else if (selectedTab == getString(R.string.zsm_android_common_paypal_account_details)) {
                        presenter.subscriptionEditpage.subscription?.paypal_account =
                            presenter.getPaypalAccounts()[binding.optionGroup.checkedRadioButtonId]
                        presenter.subscriptionEditpage.subscription?.bank_account = null
                    }
                }
            }
        }
        val subscription = presenter.subscriptionEditpage.subscription
        if (subscription != null) {
            // Auto-collect on a "future" or "trial" subscription with no card, PayPal or bank
            // account leads to a confirmation dialog. Saving then happens only when the user
            // presses OK.
            if (subscription.auto_collect && (presenter.subscription.status == "future" || presenter.subscription.status == "trial") && subscription.card == null && subscription.paypal_account == null && subscription.bank_account == null) {
                DialogHelper.createConfirmationDialog(
                    R.string.zohoinvoice_android_common_ok,
                    R.string.zohoinvoice_android_common_cancel,
                    this,
                    { _, _ ->
                        savePaymentDetails(this)
                        presenter.saveSubscription()
                    },
                    getString(
                        R.string.zsm_android_subscription_online_trial_warning,
                        if (presenter.subscription.status == "trial") getString(
                            R.string.zsm_android_subscription_common_trial
                        ) else getString(
                            R.string.zsm_android_subscription_common_future
                        ),
                        if (presenter.subscription.status == "trial") getString(
                            R.string.zsm_android_subscription_common_trial_expired_state
                        ) else getString(
                            R.string.zsm_android_subscription_common_canceled_state
                        )
                    )
                ).show()
            } else {
                // savePaymentDetails runs before saveSubscription so the payment fields are in
                // place when the presenter sends the edit page.
                savePaymentDetails(this)
                presenter.saveSubscription()
            }
        }

    }
    companion object {

        /**
         * Builds a PaymentMode on subscriptionEditpage only when edit mode, plan change and the
         * offline payment switch are all on. In every other case payment is set to null, so no
         * stale payment is saved.
         */
        fun savePaymentDetails(activity: SubscriptionPreviewActivity) {
            with(activity){
                if (presenter.isEditMode && presenter.isPlanChangeAllowed && binding.secondarySwitch.isChecked) {
                    with(presenter.subscriptionEditpage) {
                        payment = PaymentMode().apply {
                            // selectedItem?.toString() gives null when nameInput has no adapter or
                            // no selection, for example when the tax-registered path skipped
                            // filling it.
                            name = binding.nameInput.selectedItem?.toString()
                            description = binding.summaryText.text.toString()
                            reference_number = binding.descriptionInput.text.toString()
                        }

                        presenter.subscription.deposit_to_account_list?.let{
                            // A missing currencySpinner counts as position 0. getOrNull leaves
                            // depositToAccountID unset when the position is outside the list.
                            val position = binding.currencySpinner?.selectedItemPosition ?: 0
                            it.getOrNull(position)?.let { account -> payment?.depositToAccountID = account.account_id }
                        }
                        binding.includedBinding?.let { taxForm ->
                            if (taxForm.paymentFormLayout.visibility == View.VISIBLE) {
                                // The list is read again with the same "to_define" filter and
                                // indexed by the spinner position. getOrNull yields null for an
                                // out-of-range position, so payment_form becomes "".
                                payment_form = (CommonDatabaseAccessor.getDataList(
                                    presenter.mDataBaseAccessor,
                                    "payment_form",
                                    null,
                                    null,
                                    null,
                                    null,
                                    null,
                                    null
                                ) as? ArrayList<PaymentForm>)
                                    ?.filter { form -> form.value?.contains("to_define") == false }
                                    ?.getOrNull(taxForm.paymentFormSpinner.selectedItemPosition)
                                    ?.value ?: ""
                            }
                        }
                    }
                } else {
                    presenter.subscriptionEditpage.payment = null
                }
            }
        }
    }
}
