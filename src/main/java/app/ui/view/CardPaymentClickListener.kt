/*
 * Routes one click handler to several screens: the kind chosen at construction decides which cast
 * target and action onClick runs. For kind 0 it validates card input on a card creation sheet. It
 * then either encrypts the typed fields and hands off to the sheet's form validation, or, for a
 * stripe gateway, builds a payment method through the Stripe SDK. On success it fills the
 * presenter's ChargeCustomer and asks createPresenter to create the card. Kinds 1 and 2 open a
 * settings action or the states spinner, and the function constructor sends its clicks to the
 * given lambda.
 */
package app.ui.view

import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.stripe.android.ApiResultCallback
import com.stripe.android.Stripe
import com.stripe.android.core.exception.AuthenticationException
import com.stripe.android.model.CardParams
import com.stripe.android.model.PaymentMethod
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.payments.ChargeCustomer
import com.zoho.invoice.compose.components.ComponentAction
import com.zoho.invoice.modules.settings.common.SettingsFragment
import com.zoho.invoice.util.DialogUtils
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.zsm.R
import java.util.Calendar

class CardPaymentClickListener : View.OnClickListener {

    /**
     * Held as Any because it is either a Fragment or a three-argument function; onClick casts it
     * according to kind, so the two must match.
     */
    @JvmField
    val target: Any
    @JvmField
    val kind: Int

    constructor(kind: Int, target: Fragment) {
        this.target = target
        this.kind = kind
    }

    /**
     * Fixes kind at 3, which no when branch names, so clicks reach the else branch and call this
     * function with "batches", false and null.
     */
    constructor(target: (String, Boolean, Nothing?) -> Unit) {
        this.target = target
        this.kind = 3
    }

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                (target as CardCreationBottomSheet).apply {
                    // A fresh ChargeCustomer on every click keeps values from an earlier attempt
                    // out of this one; the stripe success callback fills it later.
                    presenter?.chargeCustomer = ChargeCustomer()
                    val avs = presenter?.cardDetails?.avs
                    // Without avs on the presenter's card details the click does nothing at all.
                    if (avs != null) {
                        // Spinner position 0 holds no gateway, so a missing or zero selection
                        // shows the gateway error instead of continuing.
                        if (binding?.gatewaySpinner?.selectedItemPosition ?: 0 < 1) {
                            binding?.gatewayError?.visibility = View.VISIBLE
                        } else {
                            // Spinner positions map to paymentGateways one lower, so position 2
                            // reads paymentGateways[1]; this name match ignores case.
                            val isSelectedStripe =  presenter?.cardDetails?.paymentGateways?.get((binding?.gatewaySpinner?.selectedItemPosition ?: 1) - 1)?.name?.equals("stripe", true) ?: false
                            val paymentGateways = presenter?.cardDetails?.paymentGateways
                            // Unlike the stripe check, this comparison is case-sensitive, and a
                            // null name yields false.
                            val isSelectedZohoGateway = binding?.gatewaySpinner?.selectedItemPosition?.let { paymentGateways?.get(it - 1)?.name.equals("zoho_payments") } ?: false

                            if (isSelectedZohoGateway) {
                                // This gateway is not set up here: the dialog names the edit or
                                // add action depending on presenter.isEdit, and processing stops.
                                DialogUtils.showMessageDialog(mActivity, getString(R.string.zb_zpay_card_creation, if (presenter?.isEdit == true) getString(R.string.edit_action) else getString(R.string.zb_add_action)))
                            } else if (!isSelectedStripe) {
                                val cardNumber = binding?.cardNumberEdit?.text.toString().trim()
                                // Removes spaces and other separators, so "4242 4242" becomes
                                // "42424242"; dots survive the pattern.
                                val rawCardNumber = cardNumber.replace("[^\\d.]".toRegex(), "")
                                val tempExpiry = binding?.expiryEdit?.text?.toString()?.trim()
                                // Expiry is read as month/year; text without a slash leaves
                                // expiryYear null, which becomes 0 in CardParams.
                                val expiryInfo = tempExpiry?.split("/")
                                val expiryMonth = expiryInfo?.getOrNull(0)
                                val expiryYear = expiryInfo?.getOrNull(1)
                                val cvvCode = binding?.cvvEdit?.text?.toString()?.trim()
                                val card = CardParams(rawCardNumber, if (!expiryMonth.isNullOrEmpty()) expiryMonth.toInt() else 0,
                                    expiryYear?.toInt() ?: 0,
                                    cvvCode
                                )
                                // Length is judged against the brand that CardParams derives from
                                // the number, not a fixed length.
                                val isCardNumberValid = card.brand.isValidCardNumberLength(rawCardNumber)
                                var isExpDateValid = false
                                // Out-of-range months, including the 0 used for a blank month,
                                // leave the date invalid.
                                if (card.expMonth in 1..12) {
                                    val cal = Calendar.getInstance()
                                    val yearNow = cal[Calendar.YEAR]
                                    val monthNow = cal[Calendar.MONTH] + 1 // Calendar months are indexed from 0
                                    // Any later year passes; in the current year only the current
                                    // month onward passes, so with monthNow 6, month 5 fails and
                                    // month 6 passes.
                                    isExpDateValid = (card.expYear > yearNow || card.expYear == yearNow && card.expMonth >= monthNow)
                                }

                                val isCvcCodeValid = card.brand.isValidCvc(cvvCode ?: "")
                                // Checks run in the order number, expiry, cvc, and encryptField
                                // runs for each field as soon as it passes, before the next check.
                                if (isCardNumberValid) {
                                    encryptField(rawCardNumber, "cardNumber")
                                    // Besides the month/year check, the raw text must be at least
                                    // 6 characters and contain a slash, so a short MM/YY entry is
                                    // rejected.
                                    if (!TextUtils.isEmpty(tempExpiry) && (tempExpiry?.length
                                            ?: 0) >= 6 && (tempExpiry == null || tempExpiry.contains(
                                            '/'
                                        )) && isExpDateValid
                                    ) {
                                        encryptField(expiryYear.toString(), "expireYear")
                                        encryptField(expiryMonth.toString(), "expireMonth")
                                        if (!isCvcCodeValid) {
                                            binding?.cvvEdit?.requestFocus()
                                            binding?.cvvEdit?.error =
                                                getString(R.string.cvv_error_info)
                                        } else {
                                            // Only once number, expiry and cvc all pass does the
                                            // form go on, with avs and the gateway list passed
                                            // along.
                                            validateCardForm(avs, paymentGateways)
                                        }
                                    } else {
                                        DialogUtils.showMessageDialog(
                                            mActivity,
                                            getString(R.string.zb_error_date_format)
                                        )
                                    }
                                } else {
                                    binding?.cardNumberEdit?.requestFocus()
                                    binding?.cardNumberEdit?.error =
                                        getString(R.string.card_number_error_info)
                                }
                            } else {
                                // For stripe the SDK's card widget supplies the card; a null value
                                // means the widget holds no usable card.
                                val cardParams = stripeWidgetBinding?.cardInputWidget?.cardParams
                                if (cardParams == null) {
                                    DialogUtils.showMessageDialog(
                                        mActivity,
                                        getString(R.string.zb_enter_valid_card_details)
                                    )
                                } else {
                                    try {
                                        // The presenter's stripeEncryptionKey is used as the SDK
                                        // key, or an empty string when it is missing.
                                        val stripe = Stripe(
                                            mActivity,
                                            presenter?.cardDetails?.stripeEncryptionKey ?: ""
                                        )
                                        // createPaymentMethod is asynchronous, so the card is
                                        // created only from the callback, not after this call
                                        // returns.
                                        stripeWidgetBinding?.cardInputWidget?.paymentMethodCreateParams?.let { paymentMethodCreateParams ->
                                            stripe.createPaymentMethod(
                                                paymentMethodCreateParams,
                                                callback = object : ApiResultCallback<PaymentMethod> {
                                                    override fun onSuccess(result: PaymentMethod) {
                                                        //Payment method is created successfully now need to do charge payment
                                                        if (result.id?.isNotEmpty() == true) {
                                                            presenter?.chargeCustomer?.pmToken =
                                                                result.id
                                                            // The gateway comes from avs, not from the spinner
                                                            // selection.
                                                            presenter?.chargeCustomer?.gateway =
                                                                avs.gateway
                                                            presenter?.chargeCustomer?.paymentGateways =
                                                                paymentGateways
                                                            createPresenter?.createCard(
                                                                presenter?.chargeCustomer,
                                                                presenter?.itemList
                                                            )
                                                        }
                                                    }

                                                    override fun onError(e: Exception) {
                                                        // SDK failures go to the sheet's handleError.
                                                        handleError(e)
                                                    }
                                                })
                                        }
                                    } catch (e: AuthenticationException) {
                                        // authentication failures are not surfaced to the user
                                        BaseAppDelegate.gson
                                        BaseAppDelegate.Companion.isLoggingEnabled()
                                    }
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                (target as SettingsFragment).apply {
                    // Kind 1 shows a ComponentAction built from the settings fragment and 2.
                    BaseFragment.showComponentAction(this, ComponentAction(this, 2))
                }
            }
            // Kind 2 opens the organization form's states spinner.
            2 -> {
                (target as CreateOrganizationFragment).openSpinner("states")
            }
            else -> {
                (target as (String, Boolean, Nothing?) -> Unit).invoke("batches", false, null)
            }
        }
    }
}
