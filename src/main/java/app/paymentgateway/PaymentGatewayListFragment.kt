/*
 * Shows a list of payment gateway cards and routes their set-up, connect and delete actions.
 * onViewCreated builds a PaymentGatewayListPresenter with an API controller, the "ServicePrefs"
 * preferences and the known gateway keys. It then attaches this fragment as the presenter's view
 * and registers the connect and delete launchers. addGatewayCards reads each gateway's enabled
 * flag through the presenter to order and style the cards. The presenter answers through onResult
 * and showDialog, which forward progress and load events to mBasePaymentGatewayListInterface; that
 * listener must be assigned before any callback arrives.
 */
package app.paymentgateway

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zoho.finance.gps.activity.ActivityClickListener
import com.zoho.finance.gps.activity.BackOrSquareClickListener
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.list.customization.ListCustomizationClickListener
import com.zoho.invoice.ui.WebviewActivity
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

open class PaymentGatewayListFragment : BaseFragment(), ActionCallback {

    var presenter: PaymentGatewayListPresenter? = null
    /**
     * Receives progress and data-loaded events; being lateinit, it must be set before onResult or
     * showDialog runs, or the access throws UninitializedPropertyAccessException.
     */
    lateinit var mBasePaymentGatewayListInterface: ProgressListener
    /**
     * Launched by showDialog to open the web connect flow; its result is handled by
     * GatewayConfiguredCallback.
     */
    var connectLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Its activity results are handled by GatewayUpdateCallback.
     */
    var deleteLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Maps presenter result codes to listener calls: 1 shows progress, 2 hides it, 3 reports a
     * load with an empty Bundle, and 5 reports one with "isQuickSetUpCompleted" set to true. Any
     * other code, including the 4 the presenter sends on errors, does nothing here.
     */
    final override fun onResult(resultCode: Int?, data: Any?) {
        if (resultCode == 1) {
            mBasePaymentGatewayListInterface.showProgressBar(true)
        } else if (resultCode == 2) {
            mBasePaymentGatewayListInterface.showProgressBar(false)
        } else if (resultCode == 3) {
            mBasePaymentGatewayListInterface.onDataLoaded(Bundle())
        } else if (resultCode == 5) {
            val bundle = Bundle()
            bundle.putBoolean("isQuickSetUpCompleted", true)
            mBasePaymentGatewayListInterface.onDataLoaded(bundle)
        }
    }

    /**
     * Appends one card per gateway to root: enabled gateways first, then the rest, each group in
     * input order, with "stripe" then moved to the front. Example: input [forte, paytm, stripe,
     * square] with only square enabled gives [square, forte, paytm, stripe], then [stripe, square,
     * forte, paytm]. A null list adds nothing, and names outside presenter.gatewayNames are
     * skipped.
     */
    fun addGatewayCards(root: LinearLayout, gatewayNames: ArrayList<String>?) {
        val configuredGateways = ArrayList<String>()
        val unconfiguredGateways = ArrayList<String>()

        // With no presenter every name counts as unconfigured, but the card loop below then adds
        // no cards at all.
        gatewayNames?.forEach { gateway ->
            if (presenter?.isGatewayEnabled(gateway) == true) configuredGateways.add(gateway) else unconfiguredGateways.add(gateway)
        }

        // Enabled gateways are listed first
        val resultList = ArrayList<String>(configuredGateways)
        resultList.addAll(resultList.size, unconfiguredGateways)

        // Stripe is always moved to the top of the list
        if(resultList.size >= 1 && resultList.contains("stripe")){
            val index = resultList.indexOfFirst { it == "stripe" }
            if(index != 0){

                // This is a move rather than a swap. For example, [forte, paytm, stripe] becomes
                // [stripe, forte, paytm], so the other entries shift down and keep their order.
                resultList.removeAt(index)
                resultList.add(0, "stripe")
            }
        }

        // Everything below runs only while presenter is non-null, and a card is built only for
        // names the presenter lists.
        resultList.forEach { gateway ->
            presenter?.let {

                if (it.gatewayNames.contains(gateway)) {
                    val card =
                        layoutInflater.inflate(R.layout.payment_gateway_card_layout, root, false)

                    // Picks the logo and description for each key; any key not listed here falls
                    // back to the same pair as "gocardless".
                    val (logoRes, infoText) = when (gateway) {
                        "authorize_net" -> Pair(R.drawable.zb_authorize_net, R.string.zb_authorize_info)
                        "braintree" -> Pair(R.drawable.zb_braintree, R.string.zb_braintree_info)
                        "square" -> Pair(R.drawable.zb_square, R.string.zb_square_info)
                        "stripe" -> Pair(R.drawable.zb_stripe, R.string.zb_stripe_info)
                        "paytabs" -> Pair(R.drawable.zb_paytabs, R.string.zb_paytabs_info)
                        "payments_pro" -> Pair(R.drawable.zb_payments_pro, R.string.zb_payments_info)
                        "safaricom_mpesa" -> Pair(R.drawable.zb_safaricon_mpesa, R.string.zb_mpesa_info)
                        "forte" -> Pair(R.drawable.zb_forte, R.string.zb_csg_forte_info)
                        "paytm" -> Pair(R.drawable.zb_paytm, R.string.zb_paytm_info)
                        "2checkout" -> Pair(R.drawable.zb_two_checkout, R.string.zb_checkout_info)
                        "razorpay" -> Pair(R.drawable.zb_razorpay, R.string.zb_razorpay_info)
                        "payflow_pro" -> Pair(R.drawable.zb_payflow_pro, R.string.zb_payflow_info)
                        "gocardless" -> Pair(R.drawable.zb_go_cardless, R.string.zb_go_cardless_info)
                        else -> Pair(R.drawable.zb_go_cardless, R.string.zb_go_cardless_info)
                    }

                    // These two lookups have no null check, so the card layout must contain
                    // pg_logo and info_textview; the optional views below are looked up with ?.
                    // instead.
                    card.findViewById<ImageView>(R.id.pg_logo).setImageResource(logoRes)
                    card.findViewById<RobotoRegularTextView>(R.id.info_textview).text = getString(infoText)

                    // Read once from the "<name>_status" preference and reused for the active
                    // badge, the button and the extra controls below.
                    val isEnabled = it.isGatewayEnabled(gateway)

                    card.findViewById<LinearLayout>(R.id.active_status)?.visibility =
                        if (isEnabled) View.VISIBLE else View.GONE

                    val actionButton = card.findViewById<RobotoMediumTextView>(R.id.setUpBtn)

                    // Enabled cards show the edit label and unconfigured ones the set-up label,
                    // except that enabled square, razorpay and gocardless cards hide the button
                    // entirely.
                    actionButton?.let { button ->
                        if (isEnabled) {
                            when (gateway) {
                                "stripe" -> button.text = getString(R.string.edit_action)
                                "square", "razorpay", "gocardless" -> {
                                    button.visibility = View.GONE
                                }

                                else -> button.text = getString(R.string.edit_action)
                            }

                        } else {
                            button.text = getString(R.string.setup)
                        }

                        // These four keys get GatewayClickListener, which also receives the
                        // enabled flag; every other key gets GatewayDetailsClickListener.
                        if (gateway == "square" || gateway == "razorpay" || gateway == "gocardless" || gateway == "stripe") {
                            button.setOnClickListener(GatewayClickListener(isEnabled, this, gateway))
                        } else {
                            button.setOnClickListener(GatewayDetailsClickListener(this, gateway))
                        }

                    }

                    // Extra controls: enabled square shows the transaction-fees link and a delete
                    // button, enabled gocardless and razorpay show a learn-more link and a delete
                    // button, and stripe sets its two info layouts whether enabled or not.
                    when (gateway) {
                        "square" -> {
                            if (isEnabled) {
                                card.findViewById<RobotoMediumTextView>(R.id.sqaure_transaction_fees)?.apply {
                                    visibility = View.VISIBLE
                                    setOnClickListener(
                                        ActivityClickListener(
                                            this@PaymentGatewayListFragment,
                                            3
                                        )
                                    )
                                }
                                // Square's delete uses BackOrSquareClickListener with code 1,
                                // while gocardless and razorpay use GatewayRemoveClickListener
                                // with their key.
                                card.findViewById<ImageView>(R.id.delete_btn)?.apply {
                                    visibility = View.VISIBLE
                                    setOnClickListener(BackOrSquareClickListener(this@PaymentGatewayListFragment, 1))
                                }
                            }
                        }
                    "gocardless" -> {
                        if (isEnabled) {
                            card.findViewById<RobotoMediumTextView>(R.id.learnMoreBtn)?.apply {
                                visibility = View.VISIBLE
                                setOnClickListener(
                                    ListCustomizationClickListener(
                                        this@PaymentGatewayListFragment,
                                        gateway,
                                        1
                                    )
                                )
                            }
                            card.findViewById<ImageView>(R.id.delete_btn)?.apply {
                                visibility = View.VISIBLE
                                setOnClickListener(GatewayRemoveClickListener(this@PaymentGatewayListFragment, gateway))
                            }
                        }
                    }
                            "razorpay" -> {
                                if (isEnabled) {
                                    card.findViewById<RobotoMediumTextView>(R.id.learnMoreBtn)?.apply {
                                        visibility = View.VISIBLE
                                        setOnClickListener(
                                            ListCustomizationClickListener(
                                                this@PaymentGatewayListFragment, gateway, 1
                                            )
                                        )
                                    }
                                    card.findViewById<ImageView>(R.id.delete_btn)?.apply {
                                        visibility = View.VISIBLE
                                        setOnClickListener(GatewayRemoveClickListener(this@PaymentGatewayListFragment, gateway))
                                    }
                                }
                            }
                            "stripe" -> {
                                val stripePreferredLayout = card.findViewById<LinearLayout>(R.id.stripe_preferred_layout)
                                val stripeModifyLayout = card.findViewById<LinearLayout>(R.id.stripe_tap_to_info_layout)
                                // The preferred-gateway layout shows only while stripe is not
                                // enabled; the tap-to-pay info depends only on the organization
                                // info, not on isEnabled.
                                stripePreferredLayout?.visibility = if (isEnabled) View.GONE else View.VISIBLE
                                stripeModifyLayout?.visibility = if (PreferenceUtil.isStripeTapToPayAvailable(PreferenceUtil.getOrganizationInfo(mActivity))) View.VISIBLE else View.GONE
                            }
                        }

                        // Added inside the presenter-name check, so root receives the cards in
                        // resultList order.
                        root.addView(card)
                    }
                }
        }
    }

    /**
     * Clears the launchers with the fragment; onViewCreated registers them again only when they
     * are null.
     */
    final override fun onDestroy() {
        super.onDestroy()
        connectLauncher = null
        deleteLauncher = null
    }

    /**
     * Detaches the presenter when the view goes; onViewCreated builds a new presenter if a view is
     * created again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new presenter for each created view; the API controller sends its network callbacks to
        // this presenter, because this inside apply is the presenter, not the fragment.
        presenter = PaymentGatewayListPresenter().apply {
            val apiRequestController = ZIApiController(mActivity).also { it.setNetworkCallback(this) }
            // The same preferences file whose "<name>_status" flags the presenter reads and
            // writes.
            val sharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

            setMAPIRequestController(apiRequestController)
            setMSharedPreference(sharedPreference)

            // Only these eleven keys get cards or have their status reset and set by the
            // presenter; their order here does not affect card order, which comes from the
            // addGatewayCards argument.
            gatewayNames = ArrayList<String>().apply {
                addAll(arrayOf(
                    "stripe",
                    "forte",
                    "2checkout",
                    "authorize_net",
                    "braintree",
                    "paytabs",
                    "paytm",
                    "razorpay"
                ))

                add("square")
                add("gocardless")
                add("safaricom_mpesa")
            }
        }

        presenter?.attachView(this)

        // The null checks keep a single registration per fragment instance when the view is
        // recreated.
        if (connectLauncher == null) {
            connectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GatewayConfiguredCallback(this))
        }
        if (deleteLauncher == null) {
            deleteLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), GatewayUpdateCallback(this))
        }
    }

    /**
     * Asks for confirmation with an empty title; OK goes to GatewayDeleteConfirmListener with the
     * gateway name, and cancel is given no listener.
     */
    fun showDeleteConfirmation(gatewayName : String) {
        DialogUtils.showAlertDialogWithResIds(
            requireActivity(), "", getString(R.string.online_paymentgateway_delete_paymentgateway),
            R.string.button_ok, R.string.zohoinvoice_android_common_cancel,
            GatewayDeleteConfirmListener(this, gatewayName), null, false
        )
    }

    /**
     * Opens the presenter's connect URL in WebviewActivity; the isAdded check skips this when the
     * fragment is not attached, where getString would fail. Example: "razorpay" gives "Connect "
     * plus the razorpay name string, while an unknown key leaves just "Connect ". Progress is
     * hidden after launching, and also when connectLauncher is null and nothing opens.
     */
    final override fun showDialog(stripeURL: String, gatewayName : String) {
        if (isAdded) {
            val intent = Intent(mActivity, WebviewActivity::class.java).apply {
                putExtra("url", stripeURL)
                val name = when (gatewayName) {
                    "square" -> getString(R.string.online_paymentgateway_square_formatted)
                    "stripe" -> getString(R.string.online_paymentgateway_stripe_formatted)
                    "gocardless" -> getString(R.string.zb_go_cardless)
                    "razorpay" -> getString(R.string.zb_payment_gateway_razorpay)
                    else -> ""
                }
                putExtra("title", "Connect $name")
                putExtra("paymentGatewayName", gatewayName)
            }

            connectLauncher?.launch(intent)
            mBasePaymentGatewayListInterface.showProgressBar(false)
        }
    }
}
