/*
 * Binds a subscription Plan to a list row: code, setup fee, recurring price, interval, name and a
 * thumbnail image. setVariable sets bit 0x1 and invalidateAll sets 0x2 in dirtyFlags, and
 * executeBindings snapshots and clears them under lock. When either bit is set, it rebinds every
 * text and colour, the setup fee row's visibility and the image. Colours depend on whether the
 * plan's status is exactly "active". The label texts and image visibility depend only on resources
 * and the show-images preference, so they run only when bit 0x2 is set.
 */
package app.databinding

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.PicassoUtil
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.RoundedCornerTransformation
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import modules.subscription.model.Plan

/**
 * The private constructor takes the component before the view; slots 0 to 2 go to the superclass
 * and slots 3 to 9 become the fields below.
 */
public class PlanItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : PlanItemBindingBase(
    bindingComponent,
    view,
    bindings[0] as LinearLayout,
    bindings[1] as ImageView,
    bindings[2] as RobotoMediumTextView
) {

    var dirtyFlags: Long = -1L

    /**
     * These fields are assigned in declaration order before the init block below uses them, so
     * they must stay above it.
     */
    val codeLabel: RobotoRegularTextView = bindings[3] as RobotoRegularTextView

    val codeValue: RobotoRegularTextView = bindings[4] as RobotoRegularTextView

    val setupFeeContainer: LinearLayout = bindings[5] as LinearLayout

    val feeLabel: RobotoRegularTextView = bindings[6] as RobotoRegularTextView

    val setupFeeValue: RobotoRegularTextView = bindings[7] as RobotoRegularTextView

    val recurringPriceValue: RobotoMediumTextView = bindings[8] as RobotoMediumTextView

    val planIntervalText: RobotoRegularTextView = bindings[9] as RobotoRegularTextView

    /**
     * mapBindings collects the ten bound views, indices 0 to 9, from the inflated layout.
     */
    constructor(view: View, bindingComponent: DataBindingComponent?) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, null, null)
    )

    init {
        this.planContainer.setTag(null)
        this.codeLabel.setTag(null)
        this.codeValue.setTag(null)
        this.setupFeeContainer.setTag(null)
        this.feeLabel.setTag(null)
        this.setupFeeValue.setTag(null)
        this.recurringPriceValue.setTag(null)
        this.planIntervalText.setTag(null)
        this.planImage.setTag(null)
        this.planNameText.setTag(null)

        this.setRootTag(view)
        this.invalidateAll()
    }

    /**
     * Only id 14 is accepted; a null plan rebinds the row with empty texts, inactive colours, a
     * hidden setup fee row and the placeholder image.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (14 == variableId) {
            this.plan = variable as Plan?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(14)
            super.requestRebind()
            return true
        }
        return false
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Resets to 0x2 so the next executeBindings also reapplies the label texts and image
     * visibility.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int, observable: Any?, fieldId: Int
    ): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlagsTemp: Long
        var planImageUrl: String? = null
        var planIntervalName: String? = null
        var planName: String? = null
        var planCode: String? = null
        var setupFeeFormatted: String? = null
        var recurringPriceFormatted: String? = null
        var hasSetupFee = false
        var codeLabelColor = 0
        var codeValueColor = 0
        var feeLabelColor = 0
        var planNameColor = 0
        var planIntervalColor = 0
        var setupFeeColor = 0
        var recurringPriceColor = 0

        // Snapshot and clear under the same lock setVariable uses, so a change after this point
        // requests a new rebind instead of being dropped.
        synchronized(this) {
            dirtyFlagsTemp = dirtyFlags
            dirtyFlags = 0L
        }

        val currentPlan = plan

        // On a full invalidation the show-images preference is read and recorded as one of two
        // bits, in the local copy only.
        if ((dirtyFlagsTemp and 0x2L) != 0L) {
            val hasImage = PreferenceUtil.shouldShowImages(root.context)
            if ((dirtyFlagsTemp and 0x2L) != 0L) {
                dirtyFlagsTemp = dirtyFlagsTemp or if (hasImage) 0x800L else 0x400L
            }
        }

        if ((dirtyFlagsTemp and 0x3L) != 0L) {
            val setupFee: Double
            val status: String?
            if (currentPlan != null) {
                planImageUrl = currentPlan.planImageUrl
                planCode = currentPlan.code
                recurringPriceFormatted = currentPlan.recurring_price_formatted
                // The interval name needs a Context, taken from the root view.
                planIntervalName = currentPlan.getPlanIntervalName(root.context)
                setupFeeFormatted = currentPlan.setup_fee_formatted
                status = currentPlan.status
                setupFee = currentPlan.setup_fee
                planName = currentPlan.name
            } else {
                setupFee = 0.0
                planIntervalName = null
                setupFeeFormatted = null
                status = null
                planName = null
                planImageUrl = null
                planCode = null
                recurringPriceFormatted = null
            }

            // An exact, case-sensitive match: a null status, "Active" or any other value picks the
            // inactive colours.
            val isActive = status == "active"

            if ((dirtyFlagsTemp and 0x3L) != 0L) {
                // Marks the chosen colour branch in the local copy; only bits 0x1 and 0x2 are
                // tested after this.
                dirtyFlagsTemp = dirtyFlagsTemp or if (isActive) 0xA22A8L else 0x51154L
            }

            // A null plan yields 0.0, so the row is hidden; setup_fee 25.0 shows the setup fee
            // row, while 0.0 or a negative fee sets it to GONE.
            hasSetupFee = setupFee > 0.0
            if ((dirtyFlagsTemp and 0x3L) != 0L) {
                dirtyFlagsTemp = dirtyFlagsTemp or if (hasSetupFee) 0x8000L else 0x4000L
            }

            // Each colour is resolved against its own view. Active plans use list_item_color for
            // the code, labels and interval, common_value_color for name and price, and
            // zf_dark_gray for the setup fee. Inactive plans use zf_inactive_item_color
            // everywhere.
            codeValueColor =
                if (isActive) ViewDataBinding.getColorFromResource(this.codeValue, R.color.list_item_color) else ViewDataBinding.getColorFromResource(this.codeValue, R.color.zf_inactive_item_color)
            codeLabelColor =
                if (isActive) ViewDataBinding.getColorFromResource(this.codeLabel, R.color.list_item_color) else ViewDataBinding.getColorFromResource(this.codeLabel, R.color.zf_inactive_item_color)
            feeLabelColor =
                if (isActive) ViewDataBinding.getColorFromResource(this.feeLabel, R.color.list_item_color) else ViewDataBinding.getColorFromResource(this.feeLabel, R.color.zf_inactive_item_color)
            planNameColor =
                if (isActive) ViewDataBinding.getColorFromResource(this.planNameText, R.color.common_value_color) else ViewDataBinding.getColorFromResource(this.planNameText, R.color.zf_inactive_item_color)
            planIntervalColor =
                if (isActive) ViewDataBinding.getColorFromResource(this.planIntervalText, R.color.list_item_color) else ViewDataBinding.getColorFromResource(this.planIntervalText, R.color.zf_inactive_item_color)
            setupFeeColor =
                if (isActive) ViewDataBinding.getColorFromResource(this.setupFeeValue, R.color.zf_dark_gray) else ViewDataBinding.getColorFromResource(this.setupFeeValue, R.color.zf_inactive_item_color)
            recurringPriceColor =
                if (isActive) ViewDataBinding.getColorFromResource(this.recurringPriceValue, R.color.common_value_color) else ViewDataBinding.getColorFromResource(this.recurringPriceValue, R.color.zf_inactive_item_color)
        }

        if ((dirtyFlagsTemp and 0x3L) != 0L) {
            // The container's tag holds the whole Plan, or null, replacing the tag cleared in
            // init.
            this.planContainer.setTag(currentPlan)
            this.codeLabel.setTextColor(codeLabelColor)
            TextViewBindingAdapter.setText(this.codeValue, planCode)
            this.codeValue.setTextColor(codeValueColor)
            this.setupFeeContainer.setVisibility(if (hasSetupFee) View.VISIBLE else View.GONE)
            this.feeLabel.setTextColor(feeLabelColor)
            TextViewBindingAdapter.setText(this.setupFeeValue, setupFeeFormatted)
            this.setupFeeValue.setTextColor(setupFeeColor)
            TextViewBindingAdapter.setText(this.recurringPriceValue, recurringPriceFormatted)
            this.recurringPriceValue.setTextColor(recurringPriceColor)
            TextViewBindingAdapter.setText(this.planIntervalText, planIntervalName)
            this.planIntervalText.setTextColor(planIntervalColor)

            val planImage: ImageView? = this.planImage
            val placeholder: Int = R.drawable.zb_empty_image
            // An empty or null URL skips loading and shows the placeholder instead, so a recycled
            // row does not keep the image it showed before.
            if (!TextUtils.isEmpty(planImageUrl) && planImage != null) {
                try {
                    // The image is requested at 40 dp with 10 dp rounded corners, both converted
                    // to pixels first.
                    val size = CompanyUtil.convertDpToPx(40.0f)
                    val radius = CompanyUtil.convertDpToPx(10.0f).toFloat()
                    val transformation = RoundedCornerTransformation(radius)
                    // The !! holds because the isEmpty check above already ruled out a null URL.
                    PicassoUtil.loadImageWithDefaults(planImage, 1, planImageUrl!!, placeholder, transformation, size)
                } catch (e: Exception) {
                    // Falls back to the placeholder image and reports the failure as a non-fatal
                    PicassoUtil.loadImageWithDefaults(planImage, 4, R.drawable.zb_empty_image.toString(), placeholder)
                    // The report is sent only when an app delegate exists and its isAppticsEnabled
                    // flag is set; otherwise the exception ends here with the placeholder shown.
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                    }
                }
            } else if (planImage != null) {
                planImage.setImageResource(placeholder)
            }

            TextViewBindingAdapter.setText(this.planNameText, planName)
            this.planNameText.setTextColor(planNameColor)
        }

        // Label texts depend only on resources, so they are set on full rebinds only
        if ((dirtyFlagsTemp and 0x2L) != 0L) {
            LabelTextHelper.setLabeledText(this.codeLabel, R.string.zsm_code, StringBuilder(), ": ", this.codeLabel)
            LabelTextHelper.setLabeledText(this.feeLabel, R.string.zsm_android_product_initial_fee, StringBuilder(), ": ", this.feeLabel)
            // Rereads the preference instead of using the earlier result. Since this runs only on
            // bit 0x2, a changed preference takes effect after the next invalidateAll, not on a
            // new plan.
            this.planImage.setVisibility(if (PreferenceUtil.shouldShowImages(root.context)) View.VISIBLE else View.GONE)
        }
    }
}
