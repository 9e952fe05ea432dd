/*
 * Shows an in-app subscription plan screen built from a serialized list of PlanDetails passed in
 * the fragment arguments. The list goes through onViewCreated: when both a monthly and a yearly
 * plan are found, the monthly one is bound first and a switch toggles between them. Otherwise only
 * the first plan is shown, with a free-plan variant. bindPlanDetails fills the name, price,
 * validity and feature rows, and addFeatureLine inflates each row. handlePurchaseUpdate starts a
 * Play Billing purchase flow through the presenter, which every use casts to PlanPurchaseHandler,
 * or shows a contact-us dialog when it cannot.
 */
package util

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.accounts.zohoaccounts.DialogClickListener
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.DialogHelper
import com.zoho.finance.util.SystemUtil
import com.zoho.invoice.modules.common.details.email.EmailActionClickListener
import com.zoho.invoice.modules.transactions.common.details.MultiActionDialogClickListener
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.zsm.R

import app.databinding.InAppPlanDetailsBinding

import app.payvia.listeners.MultiActionClickListener
import app.payvia.listeners.SwitchClickListener

import model.PlanDetails

class PlanDetailsFragment : Fragment() {

    /**
     * Set in onCreate, so bindPlanDetails, addFeatureLine and the error dialog need onCreate to
     * have run first.
     */
    lateinit var mActivity: FragmentActivity

    /**
     * Assigned from outside this class and may stay null, in which case typefaces, colors and
     * purchases are skipped; when set, it must be a PlanPurchaseHandler or every cast below throws
     * ClassCastException.
     */
    var presenter: PlanPresenter? = null

    /**
     * Null when the arguments lack the list, and then onViewCreated binds no plan and sets no plan
     * listeners.
     */
    var planDetails: ArrayList<PlanDetails>? = null

    /**
     * Remains null until onCreateView runs, so every access goes through a safe call.
     */
    var binding: InAppPlanDetailsBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivity = requireActivity()
        if (arguments != null) {
            // The safe cast gives null instead of throwing when the "plan_details" entry is
            // missing or is not an ArrayList; the element type is not checked at this point.
            planDetails =
                arguments?.getSerializable("plan_details") as? ArrayList<PlanDetails>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val inflatedView = inflater.inflate(R.layout.inapp_plan_details_layout, container, false)

        // Inflating with attachToRoot false and then binding lets the framework attach the
        // returned view to the container.
        binding = InAppPlanDetailsBinding.bind(inflatedView)
        return inflatedView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An attached root can request insets at once; a detached one is handed to
        // ViewAttachListener.
        binding?.root?.let { root ->
            if (root.isAttachedToWindow) {
                root.requestApplyInsets()
            } else {
                root.addOnAttachStateChangeListener(ViewAttachListener())
            }
        }

        // Each styling block runs only when the presenter exists and returns a non-null value;
        // otherwise the layout's own styles stay in place.
        presenter?.let { (it as PlanPurchaseHandler).view.getRegularTypeface() }?.let { typeface ->
            binding?.validity?.typeface = typeface
            binding?.preferredPlan?.typeface = typeface
            binding?.yearlyDiscount?.typeface = typeface
            binding?.unsupportedPlanMessage?.typeface = typeface
            binding?.webAppPurchasePromotion?.typeface = typeface
            binding?.monthlyValidity?.typeface = typeface
            binding?.yearlyValidity?.typeface = typeface
        }

        presenter?.let { (it as PlanPurchaseHandler).view.getMediumTypeface() }?.let { typeface ->
            binding?.planName?.typeface = typeface
            binding?.upgradeNow?.typeface = typeface
            binding?.knowMore?.typeface = typeface
            binding?.planAmount?.typeface = typeface
        }

        presenter?.let { (it as PlanPurchaseHandler).view.getPrimaryColor() }?.let { color ->

            // Tints the switch track, its thumb and the plan name with the primary color.
            binding?.validitySwitch?.apply {

                // A cornerRadius of 100f rounds the track's ends into a pill for any normal switch
                // height, with only a 1dp outline in the primary color.
                setTrackDrawable(
                    GradientDrawable().apply {
                        shape = GradientDrawable.RECTANGLE
                        cornerRadius = 100f
                        setStroke(SystemUtil.dpToPx(1f), color)
                    }
                )
            }
            // The thumb is tinted only when it is a LayerDrawable whose R.id.thumb_drawable layer
            // is a GradientDrawable; any other drawable keeps its color.
            binding?.validitySwitch?.thumbDrawable.let { drawable ->
                (drawable as? LayerDrawable)?.findDrawableByLayerId(R.id.thumb_drawable)
                    .let { thumbDrawable ->
                        (thumbDrawable as? GradientDrawable)?.setColor(color)
                    }
            }
            binding?.planName?.setTextColor(color)
        }

        binding?.knowMore?.setOnClickListener(DialogClickListener(this, 2))

        val knowMoreSpan = PricingKnowMoreSpan(this)
        // Builds "<promotion> <more details>" and puts the span, underline and link color on the
        // second part only.
        val tncText = SpannableStringBuilder()
        tncText.append(getString(R.string.zf_web_app_promotion))
        tncText.append(" ")

        val clickableSpan = ForegroundColorSpan(
            ContextCompat.getColor(mActivity, R.color.zf_link_blue)
        )

        val startPos = tncText.length
        val updatedStartPos = startPos
        val line = UnderlineSpan()
        // For a 20-character promotion text, the space sits at index 20, so startTc is 21 and the
        // spans run from 21 to the end; startPos and updatedStartPos hold the same value.
        val startTc = tncText.length
        tncText.append(getString(R.string.zf_more_details))
        tncText.setSpan(knowMoreSpan, startTc, tncText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tncText.setSpan(line, startTc, tncText.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        tncText.setSpan(
            clickableSpan,
            updatedStartPos,
            tncText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding?.webAppPurchasePromotion?.text = tncText
        // Without LinkMovementMethod, taps on the spanned text would not reach the span.
        binding?.webAppPurchasePromotion?.movementMethod = LinkMovementMethod.getInstance()

        planDetails?.let { plans ->
            var monthlyPlanDetails: PlanDetails? = null
            var yearlyPlanDetails: PlanDetails? = null

            // The last plan whose code contains "monthly" or "yearly" wins, and a code containing
            // both words fills both slots.
            for (planDetail in plans) {
                if (planDetail.planCode?.contains("monthly") == true) {
                    monthlyPlanDetails = planDetail
                }
                if (planDetail.planCode?.contains("yearly") == true) {
                    yearlyPlanDetails = planDetail
                }
            }

            binding?.monthlyValidity?.setOnClickListener(SwitchClickListener(1, this))
            binding?.yearlyValidity?.setOnClickListener(MultiActionClickListener(2, this))
            // The unchecked switch matches the monthly plan that is bound first below.
            binding?.validitySwitch?.isChecked = false

            if (monthlyPlanDetails != null && yearlyPlanDetails != null) {
                bindPlanDetails(monthlyPlanDetails, true)
                binding?.validitySwitch?.setOnCheckedChangeListener(
                    YearlyMonthlyToggleListener(
                        this,
                        yearlyPlanDetails,
                        monthlyPlanDetails
                    )
                )
                // Both plans are handed to the listeners, which are given both so they can pick by
                // the switch state.
                binding?.upgradeNow?.setOnClickListener(
                    PlanSubmitClickListener(
                        this,
                        yearlyPlanDetails,
                        monthlyPlanDetails,
                    )
                )
            } else {
                // Falls back to the first entry only; the discount badge and arrow are hidden
                // because there is no second period to compare.
                planDetails?.get(0)?.let { planDetail ->

                    binding?.yearlyDiscount?.visibility = View.GONE
                    binding?.arrowIcon?.visibility = View.GONE

                    // Exact match on "free_plan", bound with the monthly styling; a code such as
                    // "free_plan_monthly" would take the else branch.
                    if (planDetail.planCode == "free_plan") {
                        binding?.upgradeNow?.text = getString(R.string.zf_move_to_free_plan)
                        bindPlanDetails(planDetail, true)

                        binding?.validitySwitch?.setOnCheckedChangeListener(
                            PlanCheckedListener(
                                this,
                                planDetail
                            )
                        )
                        binding?.upgradeNow?.setOnClickListener(EmailActionClickListener(this@PlanDetailsFragment, 1))
                    } else {
                        // With one paid plan the switch is hidden and the label for the other
                        // period is removed, so "x_yearly" shows only the yearly label.
                        binding?.validitySwitch?.visibility = View.GONE
                        if (planDetail.planCode?.contains("monthly") == true) {
                            binding?.yearlyValidity?.visibility = View.GONE
                            bindPlanDetails(planDetail, true)
                        } else {
                            binding?.monthlyValidity?.visibility = View.GONE
                            bindPlanDetails(planDetail, false)
                        }
                        binding?.upgradeNow?.setOnClickListener(PlanClickListener(this,planDetail))
                    }
                }
            }
        }
    }

    /**
     * Called for the first bind and again on each toggle, so every view it sets is also reset in
     * the opposite branch.
     */
    fun bindPlanDetails(planDetails: PlanDetails, isMonthlyPlan: Boolean) {
        // Keeps the text after the last '-', so "App - Standard" becomes "Standard"; a title
        // without '-' is shown whole and trimmed.
        binding?.planName?.text = planDetails.title?.substringAfterLast('-')?.trim()
        binding?.preferredPlan?.isVisible = planDetails.isPreferredPlan
        // A null or blank price swaps the price block for the unsupported-plan block and greys the
        // summary background; a price clears that background again.
        if (planDetails.price.isNullOrBlank()) {
            binding?.planDetailsLayout?.isVisible = false
            binding?.unsupportedPlanLayout?.isVisible = true
            binding?.basicPlanDetails?.setBackgroundColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.zf_bluish_grey
                )
            )
        } else {
            binding?.planDetailsLayout?.isVisible = true
            binding?.unsupportedPlanLayout?.isVisible = false
            binding?.planAmount?.text = planDetails.price
            binding?.basicPlanDetails?.background = null
        }

        // The selected period takes the primary color and the other goes grey, and the validity
        // line is formatted with the word for month or year.
        if (isMonthlyPlan) {
            presenter?.let { (it as PlanPurchaseHandler).view.getPrimaryColor() }?.let {
                binding?.monthlyValidity?.setTextColor(it)
            }
            binding?.yearlyValidity?.setTextColor(ContextCompat.getColor(mActivity, R.color.zf_grey_color))
            binding?.validity?.text  =
                getString(R.string.zf_subscription_validity, getString(R.string.zf_month))
        } else {
            presenter?.let { (it as PlanPurchaseHandler).view.getPrimaryColor() }?.let {
                binding?.yearlyValidity?.setTextColor(it)
            }
            binding?.monthlyValidity?.setTextColor(ContextCompat.getColor(mActivity, R.color.zf_grey_color))
            binding?.validity?.text  =
                getString(R.string.zf_subscription_validity, getString(R.string.zf_year))
        }

        val transactions = planDetails.transactionLimitList
        val supportedFeatures = planDetails.supportedFeatureList

        if (!transactions.isNullOrEmpty()) {
            binding?.transactionLimitLayout?.isVisible = true
            // The rows are cleared before adding, so toggling plans repeatedly does not stack old
            // rows; a null or empty list hides the whole section.
            binding?.transactionLimit?.removeAllViews()
            for (transaction in transactions) {
                addFeatureLine(transaction, true)
            }
        } else {
            binding?.transactionLimitLayout?.isVisible = false
        }

        if (!supportedFeatures.isNullOrEmpty()) {
            binding?.suportedFeaturesLayout?.isVisible = true
            binding?.suportedFeatures?.removeAllViews()
            for (supportedFeature in supportedFeatures) {
                addFeatureLine(supportedFeature, false)
            }
        } else {
            binding?.suportedFeaturesLayout?.isVisible = false
        }
    }

    /**
     * Adds one row to the transaction-limit list when isTransactionLimit is true, and to the
     * supported-features list otherwise.
     */
    fun addFeatureLine(textValue: String, isTransactionLimit: Boolean) {
        val baseView: ViewGroup? = if (isTransactionLimit) {
            binding?.transactionLimit
        } else {
            binding?.suportedFeatures
        }

        // Passing the parent with attachToRoot false gives the row the parent's layout params; the
        // cast requires the item layout's root to be a LinearLayout.
        val featureView = mActivity.layoutInflater.inflate(
            R.layout.inapp_plan_feature_line_item,
            baseView,
            false
        ) as LinearLayout
        val txtValue = featureView.findViewById<TextView>(R.id.value)
        txtValue.setText(textValue)
        txtValue.typeface = presenter?.let { (it as PlanPurchaseHandler).view.getRegularTypeface() }
        // A failed addView is swallowed, and it is reported as a non-fatal only when the app
        // delegate exists and its diagnostics flag is true.
        try {
            baseView?.addView(featureView)
        } catch (e: Exception) {
            BaseAppDelegate.getInstance()?.isDiagnosticsPermitted?.let { crashesPermitted ->
                if (crashesPermitted) {
                    SubmissionResultConsumer.reportNonFatal(AppticsNonFatals.INSTANCE, e, "throwable", e, null)
                }
            }
        }
    }

    /**
     * Null details or a null presenter fall through to the contact-us dialog; with a presenter,
     * nothing more is shown when billing is not ready.
     */
    fun handlePurchaseUpdate(iSkuDetails: ProductDetails?) {
        if (iSkuDetails != null) {
            val presenter = presenter
            if (presenter != null) {
                if ((presenter as PlanPurchaseHandler).billingReady) {
                    // The purchases are reloaded before being read, and a null list counts as
                    // empty, so only a user with no purchase gets the billing flow.
                    presenter.loadPurchases()
                    val purchasesList = presenter.purchases
                    if ((purchasesList?.size ?: 0) == 0) {
                        val activity = presenter.activity

                        // Uses the first subscription offer's token; a missing or empty offer list
                        // gives "", and the method then returns without launching or recording
                        // anything.
                        val optionSize = iSkuDetails.subscriptionOfferDetails
                        val offerToken =
                            if (optionSize != null && optionSize.isNotEmpty() && optionSize[0] != null) {
                                optionSize[0].offerToken
                            } else {
                                ""
                            }
                        if (TextUtils.isEmpty(offerToken)) {
                            return
                        }
                        val pref = activity.getSharedPreferences("ServicePrefs", 0)
                        // The flag is written before the flow is launched, so it is true even if
                        // the user then cancels the purchase.
                        pref.edit { putBoolean("inapp_initiated", true) }
                        // Bills exactly one product with its offer token and attaches the stored
                        // zuid and org_id preferences, defaulting to "", as the account and
                        // profile identifiers.
                        val billingParams: BillingFlowParams =
                            BillingFlowParams.newBuilder().setProductDetailsParamsList(
                                listOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(iSkuDetails)
                                        .setOfferToken(offerToken)
                                        .build(),
                                ),
                            ).setObfuscatedAccountId(
                                activity.getSharedPreferences(
                                    "ServicePrefs",
                                    0,
                                ).getString("zuid", ""),
                            ).setObfuscatedProfileId(
                                activity.getSharedPreferences(
                                    "ServicePrefs",
                                    0,
                                ).getString("org_id", ""),
                            ).build()
                        presenter.billingClient.launchBillingFlow(activity, billingParams)
                    } else {
                        // An existing purchase blocks a new flow and shows the existing-purchase
                        // dialog instead.
                        presenter.showExistingPurchaseDialog(true)
                    }
                }
                return
            }
        }

        // Any exception from building or showing the dialog is ignored, for example when it cannot
        // be displayed at that moment.
        try {
            DialogHelper.buildAlertDialog(
                R.string.zohoinvoice_android_contact_us,
                R.string.zohoinvoice_android_common_cancel,
                mActivity,
                MultiActionDialogClickListener(this, 2),
                mActivity.getString(R.string.purchase_problem)
            ).show()
        } catch (e: Exception) {
            // The dialog could not be shown; nothing else to do.
        }
    }

    /**
     * It declares no members, so all presenter calls in this class go through a cast to
     * PlanPurchaseHandler.
     */
    interface PlanPresenter

}
