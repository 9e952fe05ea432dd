package com.zoho.invoice.modules.transactions.common.create.lineItem

import com.zoho.invoice.modules.transactions.common.create.handlers.LineItemAmountCalculator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import app.databinding.TooltipBinding
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.model.items.WarehouseLocation
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.items.inventoryTracking.StorageDetails
import com.zoho.invoice.modules.common.create.LineItemActivity
import app.dialogs2.TrackingBundleFactory
import app.databinding.LineItemEditorBinding
import com.zoho.core.database.CommonRoomDatabase
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.model.items.FIFOPriceDetails
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.LineItem
import com.zoho.invoice.modules.transactions.common.create.handlers.ItcEligibilityHandler
import com.zoho.modules.listFilters.kotlin.tax.category.network.ProductCategory
import com.zoho.zsm.R
import database.DatabaseAccessor
import dialog.BundleKeys
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Adds or edits one line item of a transaction (opened by LineItemActivity under
 * "add_edit_transaction_line_item"). The arguments are LineItemPresenter's: the row to edit under
 * "line_item" (none for a new row) and the transaction's context. Save hands the row back to the
 * create screen as the activity result, under "line_item", with "add_new_line_item" telling
 * whether it is a new row.
 */
class AddLineItemFragment : BaseFragment(), AddLineItemCallbacks, ItcEligibilityHandler.ItcEligibilityListener {

    lateinit var mPresenter: LineItemPresenter

    var binding: LineItemEditorBinding? = null

    /** Scans an item's barcode into the item field (FragmentOptionClickListener kind 0). */
    var barcodeScanHandler: BarcodeScanHandler? = null

    private val barcodeResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BarcodeScanResultCallback(this))

    /** The tracking pickers of the row (serial numbers, batches, bins), each returning to its own callback. */
    private val serialNumbersLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SerialNumbersResultCallback(this))
    private val batchesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BatchesResultCallback(this))
    private val storagesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StoragesResultCallback(this))

    /** Rounds the progress-invoice share to the organisation's decimal places. */
    var amountCalculator: LineItemAmountCalculator? = null

    /** Files picked for the row; shown as a count. */
    val attachments = ArrayList<String>()

    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            showAmount()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireContext().applicationContext
        mPresenter = LineItemPresenter(
            arguments,
            ZIApiController(context),
            DatabaseAccessor(context),
            context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE),
            CommonRoomDatabase.getInstance(context)
        )
        mPresenter.attachView(this)
        barcodeScanHandler = BarcodeScanHandler(this, barcodeResultLauncher, null)
        barcodeScanHandler?.resultListener = object : BarcodeScanHandler.BarcodeResultListener {
            override fun onBarcodeResult(barcodeValue: String?, entity: String) {
                if (!barcodeValue.isNullOrBlank()) binding?.itemName?.setText(barcodeValue)
            }
        }
    }

    fun getLineItemBinding(): LineItemEditorBinding? = binding

    /** The progress-invoice share input takes entry only while enabled (it is off while its text is rewritten). */
    fun setAmountInputEnabled(enabled: Boolean) {
        binding?.faxInput?.isEnabled = enabled
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = LineItemEditorBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        amountCalculator = LineItemAmountCalculator(mActivity)
        setupToolbar(binding?.toolbarLabelBinding?.toolbar, false)
        binding?.toolbarLabelBinding?.label?.text = getString(R.string.zb_line_item_editor_title)
        mPresenter.lineItem?.let { populate(it) }
        // The item field offers the organisation's items as the name is typed (their sales or purchase rate shown); a picked one
        // loads its details (AutocompleteCallback), a typed name of no item stays the row's own.
        AutocompleteField(this, binding?.itemAutocomplete, hashMapOf(
            "autocomplete_hint" to getString(R.string.zb_line_item_editor_name),
            "autocomplete_url" to "autocomplete/product",
            "autocomplete_entity" to if (mPresenter.isSales) 7 else 8
        ), false, readOnly = false, emptyTextFiltering = false).listener = AutocompleteCallback(this)
        binding?.quantityInput?.addTextChangedListener(amountWatcher)
        binding?.rateInput?.addTextChangedListener(amountWatcher)
        binding?.discountInput?.addTextChangedListener(amountWatcher)
        binding?.saveButton?.setOnClickListener { onConfirmClicked() }
        binding?.attachmentsText?.setOnClickListener { onFileAddClick(it) }
        binding?.itemName?.addTextChangedListener(ItemNameWatcher(this))
        binding?.assetPriceText?.setOnClickListener(LineItemClickHandler(0, this))
        childFragmentManager.setFragmentResultListener("asset_price_fragment", viewLifecycleOwner, AssetPriceResultListener(this))
        showAmount()
        showAttachments()
        updateAssetPriceView()
    }

    /** The row's cost price, while it has one; tapping it opens AssetPriceEditFragment (LineItemClickHandler kind 0). */
    fun updateAssetPriceView() {
        val item = mPresenter.lineItem
        // Shown on any transaction type whenever asset_price is set: this rule is the session's; the first commit shows only the
        // org flags for credit notes and transfer orders (can_show_asset_price_in_*, ProviderBatchWriter.kt ~5020).
        binding?.assetPriceText?.visibility = if (item?.asset_price == null) View.GONE else View.VISIBLE
        binding?.assetPriceText?.text = getString(R.string.colon_placeholder, getString(R.string.zb_cost_price)) + " " + (item?.asset_price_formatted ?: item?.asset_price)
    }

    override fun onDestroyView() {
        tooltipBalloon?.dismiss()
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        mPresenter.detachView()
        super.onDestroy()
    }

    private fun populate(item: LineItem) {
        binding?.itemName?.setText(item.name)
        binding?.descriptionInput?.setText(item.description)
        binding?.quantityInput?.setText(item.quantity?.let { BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() } ?: "1")
        binding?.rateInput?.setText(item.rate?.let { BigDecimal.valueOf(it).toPlainString() })
        binding?.discountInput?.setText(item.discount)
    }

    /**
     * quantity x rate, less the discount: "10%" takes a percentage off, a plain number that amount.
     * Null when quantity or rate is not a number.
     */
    fun calculateAmount(): BigDecimal? {
        val quantity = binding?.quantityInput?.text?.toString()?.trim()?.toBigDecimalOrNull() ?: return null
        val rate = binding?.rateInput?.text?.toString()?.trim()?.toBigDecimalOrNull() ?: return null
        val gross = quantity.multiply(rate)
        val discountText = binding?.discountInput?.text?.toString()?.trim().orEmpty()
        val discount = when {
            discountText.endsWith("%") -> discountText.removeSuffix("%").trim().toBigDecimalOrNull()
                ?.let { gross.multiply(it).divide(BigDecimal(100)) }
            else -> discountText.toBigDecimalOrNull()
        } ?: BigDecimal.ZERO
        return gross.subtract(discount).setScale(2, RoundingMode.HALF_UP)
    }

    private fun showAmount() {
        binding?.amountText?.text = calculateAmount()?.toPlainString() ?: ""
    }

    private fun showAttachments() {
        binding?.attachmentsText?.text = getString(R.string.zb_line_item_editor_attachments, attachments.size)
    }

    /** The name typed in the item field is the row's name from then on (the tracking pickers opened from the row carry it). */
    fun onItemNameChanged(name: String) {
        (mPresenter.lineItem ?: LineItem().also { mPresenter.lineItem = it }).name = name
    }

    /** An item picked for the row: its name and id are the row's, and its details (rate, description) load (request 1). */
    fun setItemSelection(name: String?, itemId: String?) {
        val item = mPresenter.lineItem ?: LineItem().also { mPresenter.lineItem = it }
        item.item_id = itemId
        binding?.itemName?.setText(name)
        showProgressBar(true)
        mPresenter.mAPIRequestController.sendGETRequest(1, itemId)
    }

    /** The form shows the row again after it changed underneath, with its amount worked out again when asked. */
    fun refreshView(refreshAmount: Boolean) {
        mPresenter.lineItem?.let { populate(it) }
        if (refreshAmount) showAmount()
    }

    private var tooltipBalloon: Balloon? = null

    /** [message] in a tooltip above [anchor]; an open one closes first. */
    fun showTooltip(anchor: View?, message: String) {
        anchor ?: return
        val tooltip = TooltipBinding.inflate(LayoutInflater.from(mActivity))
        tooltip.tooltipText.text = message
        tooltipBalloon?.dismiss()
        tooltipBalloon = Balloon.Builder(mActivity).setWidthRatio(0.7f).setHeight(BalloonSizeSpec.WRAP).setLayout(tooltip.root)
            .setBackgroundColorResource(R.color.black).setArrowColorResource(R.color.black).setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setCornerRadius(8f).setDismissWhenClicked(true).setDismissWhenTouchOutside(true).build()
        tooltipBalloon?.showAlignTop(anchor)
    }

    /** The row's tax category in full, over its (shortened) label. */
    fun showTaxCategoryPopup(anchor: View, category: String) {
        showTooltip(anchor, category)
    }

    /** A tap on a field of the row puts the cursor there with the keyboard up. */
    fun handleFieldClick(view: View?) {
        val field = view as? EditText ?: return
        field.requestFocus()
        (requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(field, InputMethodManager.SHOW_IMPLICIT)
    }

    fun onLineItemViewClicked(view: View) {
        handleFieldClick(view)
    }

    /** The description row is an option of the row: a tap shows or hides it. */
    fun handleOptionClick(view: View?) {
        val description = binding?.descriptionInput ?: return
        description.visibility = if (description.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    /** Lists the file names picked for the row. */
    fun onFileAddClick(view: View) {
        if (attachments.isNotEmpty()) {
            Toast.makeText(requireContext(), attachments.joinToString("\n"), Toast.LENGTH_LONG).show()
        }
    }

    /** Save: the row needs a name and numbers for quantity and rate. */
    fun onConfirmClicked() {
        val name = binding?.itemName?.text?.toString()?.trim().orEmpty()
        if (name.isEmpty()) {
            binding?.itemName?.error = getString(R.string.zb_line_item_editor_name_empty)
            binding?.itemName?.requestFocus()
            return
        }
        val amount = calculateAmount()
        if (amount == null) {
            val empty = if (binding?.quantityInput?.text?.toString()?.toBigDecimalOrNull() == null) binding?.quantityInput else binding?.rateInput
            empty?.error = getString(R.string.zb_line_item_editor_number)
            empty?.requestFocus()
            return
        }
        val item = mPresenter.lineItem ?: LineItem()
        item.name = name
        item.description = binding?.descriptionInput?.text?.toString()
        item.quantity = binding?.quantityInput?.text?.toString()?.toDoubleOrNull()
        item.rate = binding?.rateInput?.text?.toString()?.toDoubleOrNull()
        item.discount = binding?.discountInput?.text?.toString()
        item.amount = amount
        item.item_total_formatted = amount.toPlainString()
        mPresenter.lineItem = item
        closeLineItemLayout(true)
    }

    /** The ITC eligibility picked in its sheet is kept on the line item. */
    override fun onItcEligibilitySelected(value: String?) {
        val item = mPresenter.lineItem ?: LineItem().also { mPresenter.lineItem = it }
        item.itc_eligibility = value
    }

    /** Leaves the editor; with isSaved the row goes back to the create screen. */
    fun closeLineItemLayout(isSaved: Boolean) {
        val activity = activity ?: return
        if (isSaved) {
            val data = Intent()
            data.putExtra(BundleKeys.LINE_ITEM, mPresenter.lineItem)
            data.putExtra("add_new_line_item", mPresenter.addNewLineItem)
            activity.setResult(Activity.RESULT_OK, data)
        } else {
            activity.setResult(Activity.RESULT_CANCELED)
        }
        activity.finish()
    }

    // -- AddLineItemCallbacks --

    override fun onFifoPriceLoaded(p1: FIFOPriceDetails?) {}

    override fun onItemCleared() {
        binding?.itemName?.setText("")
        binding?.rateInput?.setText("")
        binding?.descriptionInput?.setText("")
    }

    override fun onItemDetailsLoaded(p1: ItemDetails) {
        binding?.itemName?.setText(p1.name)
        binding?.descriptionInput?.setText(p1.description)
        p1.rate?.let { binding?.rateInput?.setText(BigDecimal.valueOf(it).toPlainString()) }
    }

    override fun onItemDetailsUpdated(p1: ItemDetails, p2: Boolean) {
        onItemDetailsLoaded(p1)
    }

    override fun onItemTypeChanged(p1: Int) {}

    override fun onProductCategorySelected(p1: ProductCategory?, p2: Boolean) {}

    override fun onSaveComplete() {
        closeLineItemLayout(true)
    }

    override fun onTextUpdated(p1: String?, p2: Boolean) {
        binding?.descriptionInput?.setText(p1)
    }

    override fun setDiscountVisible(p1: Boolean) {
        binding?.discountInput?.visibility = if (p1) View.VISIBLE else View.GONE
    }

    override fun setSearchEnabled(p1: Boolean) {
        binding?.itemName?.isEnabled = p1
    }

    override fun setTaxEnabled(p1: Boolean) {}

    override fun showProgressBar(p1: Boolean) {
        binding?.saveButton?.isEnabled = !p1
    }

    override fun handleNetworkError(p1: Int, p2: String?) {
        showProgressBar(false)
        mActivity?.handleNetworkError(p1, p2)
    }

    override fun updatePriceListRates(item: LineItem, isQuantityChange: Boolean) {
        item.rate?.let { binding?.rateInput?.setText(BigDecimal.valueOf(it).toPlainString()) }
    }

    /** Lets the user pick the row's location among the item's warehouse locations. */
    fun showWarehouseSelector(locations: ArrayList<WarehouseLocation>) {
        val names = locations.map { it.locationName.orEmpty() }.toTypedArray()
        AlertDialog.Builder(requireContext())
            .setItems(names) { _, which -> mPresenter.lineItem?.warehouseLocationID = locations[which].locationId }
            .show()
    }

    /** A pick on a warehouse spinner: the row takes that location (WarehouseSpinnerListenerSetter attaches it). */
    val itemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = updateWarehouseLocationSelection(position)
        override fun onNothingSelected(parent: AdapterView<*>?) {}
    }

    /** The project picked for the row (ProjectAutocompleteCallback). */
    fun setProjectSelection(name: String?, projectId: String?) {
        mPresenter.lineItem?.setProject_id(projectId)
        mPresenter.lineItem?.setProject_name(name)
    }

    /** A scanned serial number or batch that none of the item's locations holds. */
    override fun showInvalidTrackingDetailsError(isSerialNumber: Boolean) {
        Toast.makeText(requireContext(), if (isSerialNumber) R.string.zb_line_item_scanned_serial_invalid else R.string.zb_line_item_scanned_batch_invalid, Toast.LENGTH_SHORT).show()
    }

    /** The row takes the location (index in the item's locations) that holds the scanned entry. */
    override fun updateWarehouseLocationSelection(locationIndex: Int) {
        val location = mPresenter.getItemWarehouseLocations()?.getOrNull(locationIndex) ?: return
        mPresenter.lineItem?.warehouseLocationID = location.locationId
    }

    /**
     * Opens the tracking picker of [type] ("serial_numbers", "batches" or "storages") on the row, with what it
     * holds so far (LineItemActivity with the tracking bundle, as the item form opens it).
     */
    fun onTrackingDetailsClick(type: String, fromBarcode: Boolean) {
        val item = mPresenter.lineItem
        val intent = Intent(mActivity, LineItemActivity::class.java)
        intent.putExtras(TrackingBundleFactory.createTrackingBundle(type, item, item?.quantity, mPresenter.transactionType, fromBarcode = fromBarcode, args = null))
        when (type) {
            "serial_numbers" -> serialNumbersLauncher.launch(intent)
            "batches" -> batchesLauncher.launch(intent)
            else -> storagesLauncher.launch(intent)
        }
    }

    /** The picker's answer replaces the row's serial numbers, batches or bins ([type] names which). */
    fun handleResultExtras(extras: Bundle?, type: String) {
        val item = mPresenter.lineItem ?: return
        when (type) {
            "serial_numbers" -> item.serial_numbers = extras?.getSerializable("serial_numbers") as? ArrayList<String>
            "batches" -> item.batches = extras?.getSerializable("batches") as? ArrayList<BatchDetails>
            "storages" -> item.storages = extras?.getSerializable("storages") as? ArrayList<StorageDetails>
        }
    }
}
