/*
 * Shows one item's details as label and value rows that are built in code. onViewCreated reads the
 * item from the arguments into a new ItemDetailsPresenter, then updateDetails fills the binding's
 * containers and hands off to updateReportingTags and updateWarehouseLocations. The binding exists
 * only between onCreateView and onDestroyView, and every update method stops early when it is
 * null. Taps are passed to listener objects built with this fragment and an integer code.
 */
package com.zoho.invoice.modules.item.details

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.BottomSheetClickListener
import com.zoho.invoice.handler.common.SwitchClickListener
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.modules.contact.create.contact.ContactOptionsClickListener
import com.zoho.invoice.modules.contact.create.contact.ContactSwitchClickListener
import com.zoho.invoice.util.DialogUtils
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R
import databinding.ItemDetailsSectionBinding
import databinding.ItemOtherDetailsLayoutBinding
import paymentviewmodel.ItemDetailsViewModel

/**
 * The "Details" tab of the item details screen: the item's type, SKU, unit, HSN/SAC and tax, the
 * sales and purchase information (collapsed under "Other details") and the stock of each warehouse.
 * Its arguments are those ItemDetailsFragment gives the tab: "item_details", "source", "module".
 */
class ItemOtherDetailsFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime.
     * Callers read it through ?. or return early when it is null.
     */
    var binding: ItemOtherDetailsLayoutBinding? = null

    /** Holds the item shown and the preferences; the tab sends no request itself. */
    lateinit var mPresenter: ItemDetailsPresenter

    /** Shared with the details screen, which owns the tab. */
    val viewModel = viewModels<ItemDetailsViewModel>({ requireParentFragment() })

    /**
     * The root is not attached here (false), because the fragment manager adds it to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ItemOtherDetailsLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is rebuilt on every view creation. entityId falls back to an empty string
        // when the item or its id is null, and module falls back to "items" when the argument is
        // absent.
        mPresenter = ItemDetailsPresenter().apply {
            mSharedPreference = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
            // The as? cast gives null when the argument is missing or is not an ItemDetails;
            // updateDetails then draws nothing.
            @Suppress("DEPRECATION")
            itemDetails = arguments?.getSerializable("item_details") as? ItemDetails
            entityId = itemDetails?.item_id.orEmpty()
            module = arguments?.getString("module") ?: "items"
            source = arguments?.getString("source")
        }
        // The "Other details" header and the stock guide icon both send their taps back to this
        // fragment with code 1.
        binding?.otherDetailsHeader?.setOnClickListener(ContactOptionsClickListener(1, this))
        binding?.stockGuideIcon?.setOnClickListener(ContactSwitchClickListener(this, 1))
        // This call must come after the presenter is built, because updateDetails reads
        // mPresenter.itemDetails.
        updateDetails()
    }

    override fun onDestroyView() {
        // Drops the view references once the view is gone; the fragment instance can outlive its
        // view.
        binding = null
        super.onDestroyView()
    }

    /** Tells physical stock from accounting stock. */
    fun showStockGuide() {
        DialogUtils.showTitledMessageDialog(mActivity, getString(R.string.zf_stock_on_hand), getString(R.string.zb_stock_guide_message))
    }

    private fun updateDetails() {
        // With no item or no view, nothing is redrawn and the containers keep whatever rows they
        // already had.
        val item = mPresenter.itemDetails ?: return
        val binding = binding ?: return
        // Each container is cleared before it is refilled, so calling this again does not add
        // duplicate rows.
        binding.detailsContainer.removeAllViews()
        addRow(binding.detailsContainer, getString(R.string.unit), item.unit)
        addRow(binding.detailsContainer, getString(R.string.zf_sku), item.sku)
        addRow(binding.detailsContainer, getString(R.string.hsn_code), item.hsn_or_sac)
        addRow(binding.detailsContainer, getString(R.string.default_tax), item.tax_name)

        binding.otherDetailsLayout.removeAllViews()
        addRow(binding.otherDetailsLayout, getString(R.string.zb_selling_price), item.rate_formatted)
        addRow(binding.otherDetailsLayout, getString(R.string.zb_cost_price), item.purchase_rate_formatted)
        // The header follows whether addRow added anything. For example, if both prices are null
        // or empty, childCount is 0 and the header is GONE.
        binding.otherDetailsHeader.visibility = if (binding.otherDetailsLayout.childCount > 0) View.VISIBLE else View.GONE
        // The descriptions show their first lines; a tap opens the whole text.
        showDescription(binding.salesDescriptionView, getString(R.string.sales_description), item.description)
        showDescription(binding.purchaseDescriptionView, getString(R.string.purchase_description), item.purchase_description)

        // Runs after the main rows, and each of these methods does its own null checks on the
        // binding and the item.
        updateReportingTags()
        updateWarehouseLocations()
    }

    /** The item's reporting tags (tag: option) under a collapsible header; no tags, no section. */
    private fun updateReportingTags() {
        // The reporting tags section is the included section binding held in
        // reportingMethodHelpIcon.
        val section: ItemDetailsSectionBinding = binding?.reportingMethodHelpIcon ?: return
        val tags = mPresenter.itemDetails?.tags
        // A null or empty tag list hides the whole section, but its rows are still cleared below.
        section.root.visibility = if (tags.isNullOrEmpty()) View.GONE else View.VISIBLE
        section.sectionTitle.text = getString(R.string.zb_reporting_tags)
        section.sectionHeader.setOnClickListener(SwitchClickListener(this, 2))
        section.detailsLayout.removeAllViews()
        // A null tag name becomes an empty label, and addRow skips any tag whose option name is
        // null or empty.
        tags?.forEach { addRow(section.detailsLayout, it.tagName.orEmpty(), it.tagOptionName) }
    }

    /** A row per warehouse with its stock (accounting or physical, as the preference says); StockLocationRefresher binds the bins. */
    private fun updateWarehouseLocations() {
        val binding = binding ?: return
        val container = binding.warehouseLocationsLayout
        container.removeAllViews()
        val locations = mPresenter.itemDetails?.locationList
        binding.stockHeader.visibility = if (locations.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The container was already cleared above, so an item with no locations leaves no stale
        // rows.
        if (locations.isNullOrEmpty()) return
        // The preference is read once and applied to every row, so all rows show the same kind of
        // stock.
        val showAccountingStock = PreferenceUtil.shouldShowAccountingStock(mPresenter.mSharedPreference)
        val inflater = LayoutInflater.from(container.context)
        locations.forEach { location ->
            val row = inflater.inflate(R.layout.item_warehouse_location_row, container, false)
            row.findViewById<TextView>(R.id.location_name_text).text = location.locationName
            val stock = row.findViewById<TextView>(R.id.stock_on_hand_text)
            val accountingStock = row.findViewById<TextView>(R.id.acc_stock_on_hand_text)
            if (showAccountingStock) {
                accountingStock.text = location.locationAvailableStockFormatted
                stock.visibility = View.GONE
            } else {
                stock.text = location.locationActualAvailableStockFormatted
                accountingStock.visibility = View.GONE
            }
            container.addView(row)
        }
        // post runs the refresher later on the main thread, after this method has added every row.
        container.post(StockLocationRefresher(this))
    }

    private fun showDescription(view: TextView, label: String, value: String?) {
        // The text is set even when the view is hidden. For example, a label "Sales description"
        // with value "Blue" gives "Sales description\nBlue".
        view.visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
        view.text = "$label\n${value.orEmpty()}"
        view.setOnClickListener(BottomSheetClickListener(2, this))
    }

    private fun addRow(container: LinearLayout, label: String, value: String?) {
        // A null or empty value adds no row at all, so absent fields leave no blank label.
        if (value.isNullOrEmpty()) return
        val context = container.context
        container.addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // These padding values are raw pixels, not dp.
            setPadding(0, 8, 0, 8)
            addView(TextView(context).apply {
                text = label
                // The label uses the secondary text color, and the value below keeps the default
                // text style.
                setTextColor(context.getColor(R.color.zb_secondary_text))
            })
            addView(TextView(context).apply { text = value })
        })
    }
}
