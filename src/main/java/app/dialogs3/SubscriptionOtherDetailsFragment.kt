/*
 * Shows the further details of one subscription, which comes as a SubscriptionDetails in the
 * fragment arguments: the billing address, custom fields, rows for the payment method and date
 * rows that depend on the subscription's status. onViewCreated builds a
 * SubscriptionDetailsPresenter that holds those details and an API controller. It attaches this
 * fragment as the presenter's ContactSettingsView, wires the action views and then fills the
 * screen through populateDetails. The presenter calls back through the view methods for progress,
 * errors, messages and the salesperson list, and showSalesPersons opens a picker dialog. The
 * binding exists only from onCreateView to onDestroyView, where it is cleared and the presenter is
 * detached.
 */
package app.dialogs3

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.settings.misc.SalesPerson
import com.zoho.invoice.modules.contact.create.contact.SaveAndOptionsToggleClickListener
import com.zoho.invoice.modules.contact.create.contact.MultiActionClickListener
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseActionClickHandler
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.ExpenseClickHandler
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.view.SwitchClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.R
import customfields.CustomFieldsHelper
import app.databinding.AddressCardBinding
import app.databinding.SubscriptionDetailRowBinding
import app.dialogs.SaveClickListener
import insets.WindowInsetsHelper
import app.listeners2.ViewClickListener
import modules.subscription.model.SubscriptionDetails
import util.showFragmentToast

@StabilityInferred(parameters = 0)
class SubscriptionOtherDetailsFragment : BaseFragment(), ContactSettingsView, CustomFieldsHelper.CustomFieldListener {
    /**
     * Set in onCreateView and set back to null in onDestroyView, so every use goes through a safe
     * call and does nothing while there is no view.
     */
    var markupElementView: AddressCardBinding? = null
    val binding: AddressCardBinding? get() = markupElementView
    /**
     * Assigned in onViewCreated, so any view callback or populateDetails call before that point
     * finds it uninitialized.
     */
    lateinit var presenter: SubscriptionDetailsPresenter
    /**
     * Built only when the subscription has at least one custom field; otherwise it stays null or
     * keeps its earlier value.
     */
    var customFieldsAdapter: CustomFieldsHelper? = null

    /**
     * Reads everything from presenter.subscriptionDetails and writes into the bound layout, so it
     * needs both the presenter and the binding in place first.
     */
    override fun populateDetails() {
        markupElementView?.subscriptionDetails = presenter.subscriptionDetails

        // When the customer or its billing address is null, nothing is done here and the address
        // view keeps whatever the layout sets.
        if (presenter.subscriptionDetails.customer != null) {
            if (presenter.subscriptionDetails.customer!!.billing_address != null) {
                // Joins the non-empty address parts, one per line, with no newline after the
                // country: a first street line, a city and a country give "street\ncity\ncountry",
                // and empty parts are skipped.
                val addressString = StringBuilder("")
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.customer!!.billing_address!!.streetOne)) {
                    addressString.append(presenter.subscriptionDetails.customer!!.billing_address!!.streetOne).append("\n")
                }
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.customer!!.billing_address!!.streetTwo)) {
                    addressString.append(presenter.subscriptionDetails.customer!!.billing_address!!.streetTwo).append("\n")
                }
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.customer!!.billing_address!!.city)) {
                    addressString.append(presenter.subscriptionDetails.customer!!.billing_address!!.city).append("\n")
                }
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.customer!!.billing_address!!.state)) {
                    addressString.append(presenter.subscriptionDetails.customer!!.billing_address!!.state).append("\n")
                }
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.customer!!.billing_address!!.country)) {
                    addressString.append(presenter.subscriptionDetails.customer!!.billing_address!!.country)
                }
                // With every part empty the whole address block is hidden instead of showing an
                // empty text.
                if (!TextUtils.isEmpty(addressString.toString())) {
                    markupElementView?.addressText?.text = addressString.toString()
                } else {
                    markupElementView?.addressView?.visibility = View.GONE
                }
            }
        }

        // A null list counts as size 0, so the custom fields layout is hidden both for null and
        // for an empty list.
        if ((presenter.subscriptionDetails.custom_fields?.size ?: 0) > 0) {
            customFieldsAdapter = CustomFieldsHelper(presenter.subscriptionDetails.custom_fields!!, markupElementView?.customFieldsLayout, this)
            // The helper receives this fragment both in its constructor and as its listener, and
            // the fields are populated only after the listener is set.
            customFieldsAdapter!!.setCustomFieldListener(this)
            customFieldsAdapter?.populateFields()
            markupElementView?.customFieldsLayout?.visibility = View.VISIBLE
        } else {
            markupElementView?.customFieldsLayout?.visibility = View.GONE
        }

        // Clears the old rows first, so a second populateDetails call does not add duplicate
        // payment rows.
        markupElementView?.paymentDetailsContainer?.removeAllViews()
        // Only one payment source is shown, in this order of priority: a card, then a bank
        // account, then a PayPal account, and otherwise the list of accepted gateways.
        if (presenter.subscriptionDetails.card != null) {
            // A card without its last four digits adds no rows at all, not even the gateway row.
            if (!TextUtils.isEmpty(presenter.subscriptionDetails.card!!.last_four_digits)) {
                addDetailRow(markupElementView?.paymentDetailsContainer, getString(R.string.zsm_android_common_subscription_card_number_label), presenter.subscriptionDetails.card!!.last_four_digits)
                // The expiry month and year are joined with a slash, month first.
                addDetailRow(markupElementView?.paymentDetailsContainer, getString(R.string.zsm_common_cc_expiry_date), presenter.subscriptionDetails.card!!.expiry_month.toString() + "/" + presenter.subscriptionDetails.card!!.expiry_year)
                addDetailRow(markupElementView?.paymentDetailsContainer, getString(R.string.zb_payment_gateway), presenter.subscriptionDetails.card!!.payment_gateway_formatted)

                if (!TextUtils.isEmpty(presenter.subscriptionDetails.card!!.funding_formatted)) {
                    addDetailRow(markupElementView?.paymentDetailsContainer, getString(R.string.zsm_customer_pmt_funding), presenter.subscriptionDetails.card!!.funding_formatted)
                }
            }
        } else if (presenter.subscriptionDetails.bank_account != null) {
            // Only the "gocardless" gateway gets the direct debit mandate label; any other gateway
            // gets the account-number label followed by the last-four-digits label.
            if (presenter.subscriptionDetails.bank_account!!.payment_gateway == "gocardless") {
                addDetailRow(markupElementView?.paymentDetailsContainer, getString(R.string.zsm_android_common_subscription_direct_debit_mandate), presenter.subscriptionDetails.bank_account!!.last_four_digits)
            } else {
                addDetailRow(markupElementView?.paymentDetailsContainer, getString(R.string.zsm_android_common_subscription_bank_account_number_label) + " " + getString(R.string.zsm_android_common_last_four_digits), presenter.subscriptionDetails.bank_account!!.last_four_digits)
            }
            addDetailRow(markupElementView?.paymentDetailsContainer, getString(R.string.zb_payment_gateway), presenter.subscriptionDetails.bank_account!!.payment_gateway_formatted)
        } else if (presenter.subscriptionDetails.paypal_account != null) {
            addDetailRow(markupElementView?.paymentDetailsContainer, getString(R.string.zsm_android_common_subscription_paypal_account_associated), presenter.subscriptionDetails.paypal_account!!.email)
        } else {
            // The payment gateways view is hidden only when there is no card, bank account or
            // PayPal account and the gateway list is null or empty.
            if ((presenter.subscriptionDetails.payment_gateways?.size ?: 0) > 0) {
                val paymentGatewayList = presenter.subscriptionDetails.payment_gateways
                if (paymentGatewayList != null) {
                    val paymentGateways = StringBuilder("")
                    var sbOffset = 0
                    // sbOffset follows the index so that the separator goes between names only:
                    // three gateways A, B and C become "A, B, C" with no trailing comma.
                    for (paymentGatewayDetails in paymentGatewayList) {
                        paymentGateways.append(paymentGatewayDetails.payment_gateway_formatted)
                        if (sbOffset != paymentGatewayList.size - 1) {
                            paymentGateways.append(", ")
                        }
                        sbOffset++
                    }
                    addDetailRow(markupElementView?.paymentDetailsContainer, getString(R.string.payment_gateways), paymentGateways.toString())
                }
            } else {
                markupElementView?.paymentGatewaysView?.visibility = View.GONE
            }
        }


        // Cleared for the same reason as the payment rows; the repeat, activation and optional
        // last-billing rows come first for every status.
        markupElementView?.subscriptionDetailsContainer?.removeAllViews()
        // The interval's string goes through InvoiceUtil.trimTrailingZeros and is followed
        // directly by the formatted unit, with no separator added here.
        addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_repeat), InvoiceUtil.trimTrailingZeros(presenter.subscriptionDetails.interval.toString()) + presenter.subscriptionDetails.interval_unit_formatted)

        addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_activation_date), presenter.subscriptionDetails.activated_at_formatted)

        if (!TextUtils.isEmpty(presenter.subscriptionDetails.last_billing_at_formatted)) {
            addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.last_billing_date), presenter.subscriptionDetails.last_billing_at_formatted)
        }

        // A status not listed here adds no rows beyond the ones above.
        when (presenter.subscriptionDetails.status) {
            "future" -> {
                // For "future", the next billing date is shown under the trial-start label.
                addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.zsm_subscription_initial_charge), presenter.subscriptionDetails.amount_formatted)
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.next_billing_at_formatted)) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.zsm_subscription_trial_start_at), presenter.subscriptionDetails.next_billing_at_formatted)
                }
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.expires_at_formatted)) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_expiry_date), presenter.subscriptionDetails.expires_at_formatted)
                }
            }
            "trial_expired" -> {
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.expires_at_formatted)) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_expiry_date), presenter.subscriptionDetails.expires_at_formatted)
                }
            }
            "live" -> {
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.next_billing_at_formatted)) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.next_billing_date), presenter.subscriptionDetails.next_billing_at_formatted)
                }
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.expires_at_formatted)) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_expiry_date), presenter.subscriptionDetails.expires_at_formatted)
                } else {
                    // With no expiry date, "live", "trial" and "suspended" show the renews-forever
                    // text in the expiry row instead of leaving it out.
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_expiry_date), getString(R.string.subscription_renews_forever))
                }
                // The pause row appears only when the subscription's own check says the pause date
                // is still ahead.
                if (presenter.subscriptionDetails.isPauseDateInFuture()) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.zsm_subscription_pause_on_label), presenter.subscriptionDetails.pause_date_formatted)
                }
            }
            "paused" -> {
                if (presenter.subscriptionDetails.isResumeDateInFuture()) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.zsm_subscription_resume_on_label), presenter.subscriptionDetails.resume_date_formatted)
                }
            }
            "trial" -> {
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.trial_starts_at_formatted)) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.zsm_subscription_trial_start_at), presenter.subscriptionDetails.trial_starts_at_formatted)
                }
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.trial_ends_at_formatted)) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.trial_expiry_date), presenter.subscriptionDetails.trial_ends_at_formatted)
                    // The remaining-days row needs both a trial end date and a count above zero.
                    if (presenter.subscriptionDetails.trial_remaining_days > 0) {
                        addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.trial_remaining_days), presenter.subscriptionDetails.trial_remaining_days.toString())
                    }
                }

                if (!TextUtils.isEmpty(presenter.subscriptionDetails.expires_at_formatted)) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_expiry_date), presenter.subscriptionDetails.expires_at_formatted)
                } else {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_expiry_date), getString(R.string.subscription_renews_forever))
                }
            }
            "non_renewing" -> {
                // "non_renewing" shows the end of the current term under the cancellation-date
                // label, while "cancelled" below uses the cancellation time itself.
                addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.zsm_android_common_subscription_canecellation_date), presenter.subscriptionDetails.current_term_ends_at_formatted)
            }
            "suspended" -> {
                addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.zsm_subscription_next_retry_date), presenter.subscriptionDetails.next_retry_at_formatted)
                if (!TextUtils.isEmpty(presenter.subscriptionDetails.expires_at_formatted)) {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_expiry_date), presenter.subscriptionDetails.expires_at_formatted)
                } else {
                    addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.subscription_expiry_date), getString(R.string.subscription_renews_forever))
                }
            }
            "cancelled" -> {
                addDetailRow(markupElementView?.subscriptionDetailsContainer, getString(R.string.zsm_android_common_subscription_canecellation_date), presenter.subscriptionDetails.cancelled_at_formatted)
            }
        }
    }


    /**
     * Inflates one label/value row into the given container; with a null layout the row is
     * inflated but never added.
     */
    fun addDetailRow(layout: LinearLayout?, label: String?, value: String?) {
        // attachToRoot is false so that the row gets the container's layout params, and it is then
        // added explicitly below.
        val binding = SubscriptionDetailRowBinding.inflate(mActivity.layoutInflater, layout, false)
        binding.label.text = label
        binding.value.text = value
        layout?.addView(binding.root)
    }

    /**
     * Both error paths hand the code and message to the activity's network error handling.
     */
    override fun showError(errorCode: Int, errorMessage: String) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun handleNetworkError(errorCode: Int, errorMessage: String?) {
        mActivity.handleNetworkError(errorCode, errorMessage)
    }

    override fun showMessage(message: String) {
        showFragmentToast(this, message)
    }

    /**
     * showProgress and hideProgress drive the same activity dialog with true and false.
     */
    override fun showProgress() {
        mActivity.showAndCloseProgressDialogBox(true)
    }

    /**
     * With no salespersons, only a message dialog is shown, and the early return keeps that
     * message from appearing after a picker.
     */
    override fun showSalesPersons(salesPersons: ArrayList<SalesPerson>) {
        if (salesPersons.size > 0) {
            val li = LayoutInflater.from(mActivity)
            // The dialog reuses the coupon dialog layout; its label is hidden below and only its
            // spinner is used.
            val promptsView = li.inflate(R.layout.add_coupon_dialog, null)
            val alertDialogBuilder = AlertDialog.Builder(mActivity)
            alertDialogBuilder.setView(promptsView)
            // The dialog cannot be cancelled by tapping outside or going back, so it closes only
            // through its buttons.
            alertDialogBuilder.setCancelable(false).setPositiveButton(getString(R.string.zohoinvoice_android_common_save), SaveClickListener()).setNegativeButton(getString(R.string.zohoinvoice_android_common_cancel), CancelClickListener())

            val items = ArrayList<String>()
            // The hint sits at spinner position 0, so the salesperson at list index i is at
            // spinner position i + 1: with two salespersons, the second is at position 2.
            items.add(getString(R.string.salesperson_hint_text))
            items.addAll(salesPersons.map { it.salesperson_name.toString() })
            val spinner = promptsView.findViewById<Spinner>(R.id.spinner)
            val labelText = promptsView.findViewById<TextView>(R.id.label_text)
            val aadpter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_item, items)
            aadpter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinner.adapter = aadpter
            if (!TextUtils.isEmpty(presenter.subscriptionDetails.salesperson_name)) {
                // Preselects the current salesperson by matching its name against the spinner
                // entries.
                spinner.setSelection(aadpter.getPosition(presenter.subscriptionDetails.salesperson_name))
            }
            labelText.visibility = View.GONE
            val dialog = alertDialogBuilder.create()
            dialog.setTitle(getString(R.string.subscription_add_salesperson))
            // The dialog must be shown before getButton returns the positive button.
            dialog.show()
            // Setting the button's own click listener replaces the handler from the builder, so a
            // tap on Save no longer closes the dialog by itself; the new listener gets the
            // spinner, the list without the hint, this fragment and the dialog.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(SalesPersonClickListener(spinner, salesPersons, this, dialog))
            return
        }
        DialogUtils.showMessageDialog(mActivity, getString(R.string.zsm_subscription_no_salesperson_message))
    }

    override fun hideProgress() {
        mActivity.showAndCloseProgressDialogBox(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // A data binding layout, so populateDetails can also hand the whole SubscriptionDetails
        // object to the binding.
        markupElementView = DataBindingUtil.inflate(inflater, R.layout.subscription_more_details_fragment, container, false)
        return markupElementView?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is dropped so the fragment holds no views after they are destroyed, and the
        // presenter is detached so it stops calling this view.
        markupElementView = null
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // clipToPadding is turned off so that content can scroll under the inset padding that
        // applyInsets adds.
        markupElementView?.root?.let { root ->
            (root as? ViewGroup)?.clipToPadding = false
            // Keeps the content clear of the navigation bar and display cutout
            WindowInsetsHelper.applyInsets(root, intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()))
        }

        // The arguments must carry a SubscriptionDetails under "detailsObj"; the non-null cast
        // throws without one.
        val subscriptionDetails = arguments?.getSerializable("detailsObj") as SubscriptionDetails
        val mAPIRequestController = ZIApiController(mActivity.applicationContext)
        presenter = SubscriptionDetailsPresenter()
        presenter.subscriptionDetails = subscriptionDetails
        presenter.mAPIRequestController = mAPIRequestController
        // The presenter is registered as the controller's network callback, so API responses go to
        // the presenter and not to this fragment.
        presenter.mAPIRequestController.setNetworkCallback(presenter)
        // Attached before the listeners are set and before populateDetails, so any callback the
        // presenter makes already has a view.
        presenter.attachView(this as ContactSettingsView)
        // Each action view gets a listener that holds this fragment and an action number.
        markupElementView?.firstActionView?.setOnClickListener(ViewClickListener(this, 1))
        markupElementView?.secondActionView?.setOnClickListener(ExpenseClickHandler(this, 3))
        markupElementView?.thirdActionView?.setOnClickListener(SaveAndOptionsToggleClickListener(2, this))
        markupElementView?.fourthActionView?.setOnClickListener(ExpenseActionClickHandler(this, 4))
        markupElementView?.attachmentPreview?.iconView?.setOnClickListener(SwitchClickListener(this, 4))
        markupElementView?.BottomSheets?.iconView?.setOnClickListener(MultiActionClickListener(4, this))
        // Runs last, once the presenter holds the details.
        populateDetails()
    }
}
