/*
 * Builds a quick-create screen with up to six module shortcut cards, laid out as three rows of
 * two. onCreateView binds the inflated layout by hand into a ThreeItemBinding, held in binding.
 * onViewCreated then walks the list from loadQuickCreationModules and fills, colours, wires or
 * hides the card at each position, and onDestroyView clears binding again. Every card update goes
 * through binding?., so it does nothing while binding is null. Analytics and logging calls in
 * onViewCreated and onDestroyView run only when the app delegate exists and reports
 * diagnosticsPermitted as true.
 */
package quickcreate

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.viewbinding.ViewBindings
import com.zoho.apptics.DebugLogger
import com.zoho.apptics.analytics.internal.di.ZAnalyticsGraph
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.RobotoMediumTextView
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.settings.organizationProfile.OnClickAction
import com.zoho.zsm.R
import app.databinding.ActionCardsBinding
import app.databinding.ThreeItemBinding
import app.navigation.ModuleNavigator

@StabilityInferred(parameters = 0)
class QuickCreateFragment : BaseFragment() {
    /**
     * Set only in onCreateView and nulled in onDestroyView, so it holds views only while the
     * fragment's view exists; readers must treat null as "no view".
     */
    var binding: ThreeItemBinding? = null

    /**
     * Opens the named module through ModuleNavigator, adding a "source" extra of
     * "from_quick_create" to the arguments it passes.
     */
    fun trackSelection(module: String) {
        ModuleNavigator.openModuleWithDefaults(this, module, bundleOf("source" to "from_quick_create"))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so the view is returned to the framework rather than added to
        // container here.
        val quickCreationLayout = inflater.inflate(R.layout.quick_creation_fragment_layout, container, false)
        // i always holds the ID of the view being looked up at that moment, so a failed lookup at
        // any depth reaches the throw below with the right ID. For example, if
        // second_quick_creation_layout is absent, i equals that ID when the exception is built.
        var i = R.id.create_title
        // create_title and quick_create_options_layout are only checked for presence; neither is
        // kept in the binding.
        if (ViewBindings.findChildViewById<RobotoMediumTextView>(quickCreationLayout, R.id.create_title) != null) {
            i = R.id.first_quick_creation_layout
            val findChildViewById = ViewBindings.findChildViewById<View>(quickCreationLayout, R.id.first_quick_creation_layout)
            if (findChildViewById != null) {
                val firstQuickCreations = ActionCardsBinding.bind(findChildViewById)
                i = R.id.quick_create_options_layout
                if (ViewBindings.findChildViewById<LinearLayout>(quickCreationLayout, R.id.quick_create_options_layout) != null) {
                    i = R.id.second_quick_creation_layout
                    val secondCreation = ViewBindings.findChildViewById<View>(quickCreationLayout, R.id.second_quick_creation_layout)
                    if (secondCreation != null) {
                        val secondQuickCreations = ActionCardsBinding.bind(secondCreation)
                        i = R.id.third_quick_creation_layout
                        val thirdCreation = ViewBindings.findChildViewById<View>(quickCreationLayout, R.id.third_quick_creation_layout)
                        if (thirdCreation != null) {
                            val thirdQuickCreations = ActionCardsBinding.bind(thirdCreation)
                            // Assumes the layout's root is a LinearLayout; any other root type
                            // fails this cast with a ClassCastException instead of the
                            // missing-view error.
                            val quickCreationLayout = quickCreationLayout as LinearLayout
                            binding = ThreeItemBinding(quickCreationLayout, firstQuickCreations,secondQuickCreations,thirdQuickCreations)
                            return quickCreationLayout
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups returned null; turns the recorded ID into
        // its resource name for the error message.
        val resourceName: String = quickCreationLayout.getResources().getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped before the view hierarchy is released so the fragment keeps no references to
        // destroyed views.
        binding = null
        val mAppDelegate = BaseAppDelegate.instance
        // A null BaseAppDelegate.instance makes this comparison false, so nothing is logged.
        if (mAppDelegate?.diagnosticsPermitted == true) {
            ZAnalyticsGraph.a().e("quick_creation")
            DebugLogger.a(DebugLogger.a)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and is
        // not registered twice if the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, BackPressHandler(this))

        // Position decides the slot: 0 and 1 fill row one, 2 and 3 row two, 4 and 5 row three. Any
        // later entries get a colour but match no slot below, so they are ignored. An unknown key
        // maps to a blank name and resId -1, which the branches below treat as "hide".
        loadQuickCreationModules(mActivity).forEachIndexed { index, it ->
            val(moduleName, resId) = when (it) {
                "invoices" -> mActivity.getString(R.string.zb_common_Invoice) to R.drawable.ic_nav_invoice
                "estimates" -> mActivity.getString(R.string.zb_common_Estimate) to R.drawable.ic_nav_estimate
                "customers" -> mActivity.getString(R.string.customer) to R.drawable.ic_nav_customer
                "payments_received" -> mActivity.getString(R.string.zohoinvoice_android_invoice_menu_payment_amount) to R.drawable.ic_nav_payments_received
                "expenses" -> mActivity.getString(R.string.zb_exp_title) to R.drawable.ic_nav_expenses
                "items" -> mActivity.getString(R.string.zohoinvoice_android_invoice_item) to R.drawable.ic_nav_items
                "subscription" -> mActivity.getString(R.string.subscription) to R.drawable.ic_nav_subscriptions
                else -> "" to -1
            }

            // Colour follows position, not module. For example, "items" at index 3 gets a yellow
            // icon background in the second card of row two.
            val color = when(index) {
                0 -> R.color.fab_bg_red_color
                1 -> R.color.fab_bg_green_color
                2 -> R.color.fab_bg_blue_color
                3 -> R.color.fab_bg_yellow_color
                4 -> R.color.fab_bg_teal_color
                5 -> R.color.fab_bg_purple_color
                else -> R.color.fab_bg_red_color
            }

            // Each row holds two cards: even indices fill the first card of a row, odd indices the second.
            when(index) {
                // A first card that is empty hides its whole row, while an empty second card (odd
                // index) hides only itself. So if index 0 is unknown but index 1 is "customers",
                // row one is hidden, then shown again at index 1 with only the second card
                // visible.
                0 -> {
                    // Both checks are needed: it catches null or blank entries, and moduleName
                    // catches keys missing from the mapping above.
                    if (it.isNullOrBlank() || moduleName.isBlank()) {
                        binding?.firstItem?.root?.visibility = View.GONE
                        binding?.firstItem?.firstActionCard?.visibility= View.GONE
                    } else  {
                        binding?.firstItem?.firstActionName?.text = moduleName
                        binding?.firstItem?.firstActionIcon?.setImageResource(resId)
                        (binding?.firstItem?.firstActionIconLayout?.getBackground() as? GradientDrawable)?.setColor(ContextCompat.getColor(mActivity, color))
                        binding?.firstItem?.firstActionCard?.setOnClickListener(ModuleClickListener(this, it))
                        // The row and card are made visible explicitly, undoing any GONE state set
                        // on this binding earlier.
                        binding?.firstItem?.root?.visibility = View.VISIBLE
                        binding?.firstItem?.firstActionCard?.visibility = View.VISIBLE
                    }
                }
                1 -> {
                    if (it.isNullOrBlank() || moduleName.isBlank()) {
                        binding?.firstItem?.secondActionCard?.visibility= View.GONE
                    } else  {
                        binding?.firstItem?.secondActionName?.text = moduleName
                        binding?.firstItem?.secondActionIcon?.setImageResource(resId)
                        (binding?.firstItem?.secondActionIconLayout?.getBackground() as? GradientDrawable)?.setColor(ContextCompat.getColor(mActivity, color))
                        binding?.firstItem?.secondActionCard?.setOnClickListener(ModuleTapListener(this, it))
                        // Re-shows the row even if index 0 hid it, so a valid second card is never
                        // left inside a hidden row.
                        binding?.firstItem?.root?.visibility  = View.VISIBLE
                        binding?.firstItem?.secondActionCard?.visibility = View.VISIBLE
                    }
                }
                2 -> {
                    if (it.isNullOrBlank() || moduleName.isBlank()) {
                        binding?.secondItem?.root?.visibility = View.GONE
                        binding?.secondItem?.firstActionCard?.visibility= View.GONE
                    } else  {
                        binding?.secondItem?.firstActionName?.text = moduleName
                        binding?.secondItem?.firstActionIcon?.setImageResource(resId)
                        (binding?.secondItem?.firstActionIconLayout?.getBackground() as? GradientDrawable)?.setColor(ContextCompat.getColor(mActivity, color))
                        binding?.secondItem?.firstActionCard?.setOnClickListener(ModuleSelectListener(this, it))
                        binding?.secondItem?.root?.visibility = View.VISIBLE
                        binding?.secondItem?.firstActionCard?.visibility = View.VISIBLE
                    }
                }
                3 -> {
                    if (it.isNullOrBlank() || moduleName.isBlank()) {
                        binding?.secondItem?.secondActionCard?.visibility= View.GONE
                    } else  {
                        binding?.secondItem?.secondActionName?.text = moduleName
                        binding?.secondItem?.secondActionIcon?.setImageResource(resId)
                        (binding?.secondItem?.secondActionIconLayout?.getBackground() as? GradientDrawable)?.setColor(ContextCompat.getColor(mActivity, color))
                        // Unlike the other slots, this card's listener also receives the constant
                        // 1 along with the fragment and the module key.
                        binding?.secondItem?.secondActionCard?.setOnClickListener(OnClickAction(this, 1, it))
                        binding?.secondItem?.root?.visibility = View.VISIBLE
                        binding?.secondItem?.secondActionCard?.visibility = View.VISIBLE
                    }
                }
                4 -> {
                    if (it.isNullOrBlank() || moduleName.isBlank()) {
                        binding?.thirdItem?.root?.visibility = View.GONE
                        binding?.thirdItem?.firstActionCard?.visibility= View.GONE
                    } else  {
                        binding?.thirdItem?.firstActionName?.text = moduleName
                        binding?.thirdItem?.firstActionIcon?.setImageResource(resId)
                        (binding?.thirdItem?.firstActionIconLayout?.getBackground() as? GradientDrawable)?.setColor(ContextCompat.getColor(mActivity, color))
                        binding?.thirdItem?.firstActionCard?.setOnClickListener(ModulePressListener(this, it))
                        binding?.thirdItem?.root?.visibility = View.VISIBLE
                        binding?.thirdItem?.firstActionCard?.visibility = View.VISIBLE
                    }
                }
                5 -> {
                    if (it.isNullOrBlank() || moduleName.isBlank()) {
                        binding?.thirdItem?.secondActionCard?.visibility= View.GONE
                    } else  {
                        binding?.thirdItem?.secondActionName?.text = moduleName
                        binding?.thirdItem?.secondActionIcon?.setImageResource(resId)
                        (binding?.thirdItem?.secondActionIconLayout?.getBackground() as? GradientDrawable)?.setColor(ContextCompat.getColor(mActivity, color))
                        binding?.thirdItem?.secondActionCard?.setOnClickListener(ModuleClickListener(this, it))
                        binding?.thirdItem?.root?.visibility = View.VISIBLE
                        binding?.thirdItem?.secondActionCard?.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Runs after every slot has been filled, under the same diagnostics guard as
        // onDestroyView.
        if(BaseAppDelegate.instance?.diagnosticsPermitted == true) {
            DebugLogger.a(DebugLogger.a)
            ZAnalyticsGraph.a.a("quick_creation")
        }
    }
}
