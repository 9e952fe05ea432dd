/*
 * Bottom sheet dialog fragment that lists the line items behind a bill reconciliation violation.
 * onCreateView binds the layout by hand. onViewCreated then reads the violation type and the item
 * list from the arguments, sets up LineItemAdapter, expands the sheet, and shows either the filled
 * list with a banner or the empty message. When a row reports a purchase order,
 * onViolationSelected posts the ID as a fragment result and closes the sheet. The binding exists
 * only between onCreateView and onDestroyView.
 */
package app.transactions.violation

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.common.details.subModules.SubModuleBundleHelper
import com.zoho.invoice.modules.transactions.common.details.billReconciledItems.ViolationType
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import app.databinding.AmountSummaryBinding
import app.databinding.ReconciledDetailsBinding

class ReconciledDetailsSheet : BaseBottomSheetFragment(), ViolationListener {
    /**
     * Cleared in onDestroyView so the fragment keeps no views after its view is gone; every read
     * goes through a safe call.
     */
    private var binding: ReconciledDetailsBinding? = null
    /**
     * Assigned in onViewCreated before the list is filled, because the filling step later in that
     * same call reads adapter.items.
     */
    private lateinit var adapter: LineItemAdapter
    private lateinit var violationType: ViolationType

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment attaches the returned view itself.
        val view = inflater.inflate(R.layout.bill_reconciled_details_bottom_sheet, container, false)

        // Looks up a child view by ID and fails with the resource name when it is missing
        fun <T : View> requireChild(id: Int): T = ViewBindings.findChildViewById<T>(view, id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val bannerDesc = requireChild<RobotoRegularTextView>(R.id.banner_desc)
        val closeBtn = requireChild<AppCompatImageView>(R.id.closeBtn)
        val dividerLine = requireChild<View>(R.id.divider_line)
        val emptyMessage = requireChild<RobotoRegularTextView>(R.id.emptyMessage)
        val header = requireChild<RelativeLayout>(R.id.header)
        // The included header layout gets its own generated binding.
        val lineItemHeader = AmountSummaryBinding.bind(requireChild<View>(R.id.line_item_header))
        val lineItemsRecyclerView = requireChild<InsetAwareRecyclerView>(R.id.lineItemsRecyclerView)

        // The cast throws ClassCastException if the layout root is not a LinearLayout.
        binding = ReconciledDetailsBinding(
            view as LinearLayout,
            bannerDesc,
            closeBtn,
            emptyMessage,
            lineItemHeader,
            lineItemsRecyclerView
        )

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // On API 33 and later the typed getSerializable is used, and older versions use the
        // untyped call with a safe cast. Missing arguments, a missing key or a value of another
        // type all fall back to PO_MISMATCH.
        violationType = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("violation_type", ViolationType::class.java)
            } else {
                bundle.getSerializable("violation_type") as? ViolationType
            }
        } ?: ViolationType.PO_MISMATCH

        binding?.closeBtn?.setOnClickListener {
            dismiss()
        }

        if (isAdded) {
            context?.let { context ->
                adapter = LineItemAdapter(context, violationType, this)
                binding?.lineItemsRecyclerView?.apply {
                    layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
                    // The qualified name is needed because inside apply a bare adapter refers to
                    // the RecyclerView's own property.
                    adapter = this@ReconciledDetailsSheet.adapter
                }
            }
        }
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            peekHeight = 0
            isDraggable = true
            skipCollapsed = true
        }

        if (isAdded) {
            // Uses the same version split as the violation type; a missing list becomes an empty
            // one and leads to the empty state below.
            val lineItems = arguments?.let { bundle ->
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    SubModuleBundleHelper.getReconciledLineItems(bundle) as ArrayList<LineItem>?
                } else {
                    bundle.getSerializable("bill_reconciled_line_items") as? ArrayList<LineItem>
                }
            } ?: emptyList()

            // Covers all three types: PO and PR mismatch share one format string filled with the
            // formatted entity name, and rate mismatch has its own message.
            val bannerMessage = when (violationType) {
                ViolationType.PO_MISMATCH ->
                    getString(
                        R.string.bill_reconciliation_po_pr_desc_message,
                        StringUtils.formatEntityName(getString(R.string.zb_common_po))
                    )

                ViolationType.PR_MISMATCH ->
                    getString(
                        R.string.bill_reconciliation_po_pr_desc_message,
                        StringUtils.formatEntityName(getString(R.string.zb_purchase_receive))
                    )

                ViolationType.RATE_MISMATCH ->
                    getString(R.string.bill_reconciliation_item_rate_desc_message)
            }
            binding?.let {
                val bannerDesc = it.bannerDesc
                val header = it.lineItemHeader.rootView
                val lineItemsRecyclerView = it.lineItemsRecyclerView
                val emptyMessage = it.emptyMessage

                // With no items, only the empty message stays visible, and the banner text is left
                // unset.
                if (lineItems.isEmpty()) {
                    emptyMessage.visibility = View.VISIBLE
                    lineItemsRecyclerView.visibility = View.GONE
                    header.visibility = View.GONE
                    bannerDesc.visibility = View.GONE
                } else {
                    emptyMessage.visibility = View.GONE
                    bannerDesc.visibility = View.VISIBLE
                    bannerDesc.text = bannerMessage
                    header.visibility = View.VISIBLE
                    lineItemsRecyclerView.visibility = View.VISIBLE

                    val items = adapter.items
                    // The adapter's list is replaced as a whole, so a full dataset change is
                    // signalled rather than per-row updates.
                    items.clear()
                    items.addAll(lineItems)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    /**
     * Called from a row tap with the item's poId. The result goes under the key open_po_request
     * with the ID as purchase_order_id, and any listener registered for that key on the parent
     * fragment manager receives it; the sheet then closes.
     */
    override fun onViolationSelected(poId: String) {
        setFragmentResult("open_po_request", bundleOf("purchase_order_id" to poId))
        dismiss()
    }

}
