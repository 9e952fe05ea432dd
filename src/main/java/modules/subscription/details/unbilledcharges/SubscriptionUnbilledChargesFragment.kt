/*
 * Shows a subscription's unbilled charge and reacts to callbacks from its presenter. When the view
 * is created, it reads the serialized SubscriptionDetails argument and builds a presenter with
 * that argument's unbilled charge and subscription ids and an API controller. It then attaches
 * itself to the presenter and starts loading. The callbacks switch between the loading, empty and
 * content views, rebuild the total rows and report errors. After an action, the fragment either
 * reloads the charge or asks the parent-scoped view model to refresh its details.
 */
package modules.subscription.details.unbilledcharges

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.list.RefreshAndFeedbackClickListener
import com.zoho.invoice.util.ViewAttachListener
import com.zoho.zsm.R
import app.databinding.SubscriptionUnbilledChargesFragmentBinding
import insets.WindowInsetsHelper
import modules.subscription.model.SubscriptionDetails
import paymentviewmodel.ItemDetailsViewModel
import util.showToast

class SubscriptionUnbilledChargesFragment : BaseFragment(), UnbilledChargesCallbacks {

    lateinit var presenter: SubscriptionUnbilledChargesPresenter
    private var binding: SubscriptionUnbilledChargesFragmentBinding? = null
    /**
     * Scoped to the parent fragment, so each dispatch reaches the parent's view model instance.
     */
    private val viewModel: ItemDetailsViewModel by viewModels({ requireParentFragment() })
    companion object {
        // Lives in the companion, so it is shared by all instances and holds a listener for the
        // most recently created view; it is reassigned in onViewCreated.
        lateinit var reasonClickListener: DeleteReasonClickListener
    }

    override fun showLoading() {
        binding?.emptyStateView?.visibility = View.GONE
        binding?.contentView?.visibility = View.VISIBLE
        binding?.loadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        (mActivity).showAndCloseProgressDialogBox(false)

        // A null charge or a null item list counts as zero items. A size of 2 or more reloads the
        // charge here, while a size of 0 or 1 asks the parent to refresh its details instead.
        val size = presenter.unBilledCharge?.unbilledChargeItems?.size ?: 0
        if (size > 1) {
            presenter.loadUnbilledCharge()
        }
        else viewModel.dispatch("refresh_details", "")
    }

    override fun showError(message: String) {
        showToast(message)
    }

    override fun onRetry() {
        binding?.apply {
            // Clearing the container first stops repeated calls from stacking duplicate rows. The
            // subtotal row is added first, then a separator line, then one row per tax.
            setUnBilledCharge(presenter.unBilledCharge)
            loadingView.visibility = View.VISIBLE
            chargesContainer.removeAllViews()
            chargesContainer.addView(createTotalRow(getString(R.string.zohoinvoice_android_total_subtotal),presenter.unBilledCharge?.subTotalFormatted ))
            chargesContainer.addView(activity?.layoutInflater?.inflate(R.layout.horizontal_sub_total_line, null))
            presenter.unBilledCharge?.taxes?.forEach { t->
                chargesContainer.addView(createTotalRow(t.tax_name,t.tax_amount_formatted ))
            }
        }
    }

    private fun createTotalRow(label: String?, value: String?): LinearLayout {
        // Inflated with no parent. If activity is null, the non-null cast throws, so this needs an
        // attached fragment.
        val labelValueView = activity?.layoutInflater?.inflate(R.layout.subscription_horizontal_total_view, null) as LinearLayout

        val label1 = labelValueView.findViewById(R.id.label) as TextView
        val value1 = labelValueView.findViewById(R.id.value) as TextView
        label1.text = label
        value1.text = value
        return labelValueView
    }

    override fun onActionError(code: Int, errorMessage: String) {
        (mActivity).showAndCloseProgressDialogBox(false)
        (mActivity).handleNetworkError(code, errorMessage)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, R.layout.subscription_unbilled_charges_fragment, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After the binding is nulled, later callbacks skip every null-safe binding access.
        binding = null
        presenter.detachView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.root?.let {
            (it as? ViewGroup)?.clipToPadding = false
            WindowInsetsHelper.applyInsets(it, intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()))
            if (it.isAttachedToWindow) it.requestApplyInsets()
            else it.addOnAttachStateChangeListener(ViewAttachListener())
        }
        reasonClickListener = DeleteReasonClickListener(this)

        binding?.loadingView?.setOnClickListener(RefreshAndFeedbackClickListener(this, 3))

        presenter = SubscriptionUnbilledChargesPresenter().apply {
            lineItemId = ""
            mAPIRequestController = ZIApiController(mActivity.applicationContext)
            // Inside apply, this is the presenter, so network results are routed to the presenter
            // and not the fragment.
            mAPIRequestController.setNetworkCallback(this)
        }
        // The blank lineItemId set above is overwritten here, and missing ids become empty
        // strings. The argument must be a SubscriptionDetails stored under detailsObj, or the cast
        // throws.
        presenter.lineItemId = (requireArguments().getSerializable("detailsObj") as SubscriptionDetails).unbilled_charge_id ?: ""
        presenter.subscriptionId = (requireArguments().getSerializable("detailsObj") as SubscriptionDetails).subscription_id ?: ""
        // The view is attached before the first load starts.
        presenter.attachView(this)
        presenter.loadUnbilledCharge()
    }

    override fun showMessage(invoiceID: String) {
        mActivity.showAndCloseProgressDialogBox(false)
        // The invoice id is ignored; only a details refresh is sent to the parent.
        viewModel.dispatch("refresh_details", "")
    }

    override fun showEmptyState() {
        binding?.loadingView?.visibility = View.GONE
        binding?.emptyStateView?.visibility = View.VISIBLE
        binding?.contentView?.visibility = View.GONE
    }
}
