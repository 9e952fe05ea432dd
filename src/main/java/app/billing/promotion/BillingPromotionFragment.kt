/*
 * Shows a bottom sheet whose title, description and up to four points are filled from string
 * resources chosen by a "module" argument. The view binding is created in onCreateView, filled in
 * onViewCreated and cleared in onDestroyView, so it is non-null only between those calls. The
 * explore button hands clicks to a SignUpPromotionClickListener built with this fragment, and
 * openUrlInBrowser opens a link through an app chooser.
 */
package app.billing.promotion

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.launcher.SignUpPromotionClickListener
import com.zoho.zsm.R

import databinding.BillingAppPromotionBottomSheetFragmentBinding

class BillingPromotionFragment : BaseBottomSheetFragment() {

    /**
     * Set to null in onDestroyView so the fragment does not keep the destroyed view, which is why
     * every use goes through safe calls.
     */
    var binding: BillingAppPromotionBottomSheetFragmentBinding? = null
    /**
     * Overwritten in onViewCreated, so this default only matters before the view exists.
     */
    var module: String? = "projects"


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached here because the fragment framework adds the returned view to
        // the container itself.
        binding = BillingAppPromotionBottomSheetFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle the result is null, and with no "module" key it is "projects";
        // both fall through to the final else branch.
        module = arguments?.getString("module", "projects")
        if (module == "users") {
            binding?.promotionTitleTv?.setText(getString(R.string.zohoinvoice_billing_promotion_create_custom_roles))
            binding?.promotionDescriptionTv?.setText(getString(R.string.zohoinvoice_billing_promotion_users_description))
            binding?.promotionPoint1?.setText(getString(R.string.zohoinvoice_billing_promotion_invite_more_users))
            binding?.promotionPoint2?.setText(getString(R.string.zohoinvoice_billing_promotion_create_custom_roles_with_granular_permission))
            binding?.promotionPoint3?.setText(getString(R.string.zohoinvoice_billing_promotion_custom_roles_invitation))
            binding?.promotionPoint4?.setText(getString(R.string.zohoinvoice_billing_promotion_configure_approvals))
        } else if (module == "usage_stats") {
            binding?.promotionTitleTv?.setText(getString(R.string.zohoinvoice_billing_promotion_looking_for_a_solution))
            binding?.promotionDescriptionTv?.setText(getString(R.string.zohoinvoice_billing_promotion_end_to_end_solution))
            binding?.promotionPoint1?.setText(getString(R.string.zohoinvoice_billing_promotion_powerful_workflow))
            binding?.promotionPoint2?.setText(getString(R.string.zohoinvoice_billing_promotion_multiple_pricing_models))
            binding?.promotionPoint3?.setText(getString(R.string.zohoinvoice_billing_promotion_higher_usage_limit))
            // This layout shows only three points, so the fourth is hidden; a freshly inflated
            // view starts with it visible again.
            binding?.promotionPoint4?.setVisibility(View.GONE)
        } else {
            // Any other module, including null, changes only the title, joining two strings
            // through a placeholder, and leaves the description and points as the layout defines
            // them.
            binding?.promotionTitleTv?.text =
                getString(
                    R.string.space_separator_placeholder,
                    getString(R.string.zohoinvoice_billing_promotion_do_more_with),
                    getString(R.string.zohoinvoice_android_common_projects)
                )
        }
        // The number is passed to the listener unchanged.
        binding?.exploreBtn?.setOnClickListener(SignUpPromotionClickListener(this, 1))
    }

    fun openUrlInBrowser(url: String) {
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Wrapping the intent in a chooser lets the user pick the app, and throws if no app
            // can open the URI.
            startActivity(Intent.createChooser(intent, getString(R.string.choose_browser)))
        } catch (e: ActivityNotFoundException) {
            // The toast uses mActivity from the base class rather than the fragment's own context.
            Toast.makeText(mActivity, getString(R.string.no_browser), Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }
}
