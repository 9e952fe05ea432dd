package com.zoho.invoice.modules.item.create.common

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.dialogs2.TrackingBundleFactory
import com.zoho.invoice.common.barcodeScan.BarcodeScanHandler
import app.item.create.BatchOrSubscriptionResultCallback
import com.zoho.invoice.model.items.inventoryTracking.BatchDetails
import com.zoho.invoice.model.items.inventoryTracking.StorageDetails
import com.zoho.invoice.modules.common.create.LineItemActivity
import com.zoho.invoice.util.StringUtils
import app.databinding.DetailsScreenBinding
import app.databinding.SimpleFormBinding
import app.item.create.ItemCreateView
import app.item.create.ItemPresenter
import app.item.create.SerialNumbersResultCallback
import app.item.create.StorageResultCallback
import app.item.create.VendorResultCallback
import com.zoho.invoice.handler.common.AutocompleteField
import app.item.create.ItemSaveClickListener
import app.item.create.LineItemSetupRunnable
import app.item.create.OpeningStockClickListener
import app.item.create.WarehouseRowClickListener
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.core.widget.doAfterTextChanged
import com.zoho.zsm.R
import app.item.create.trackInventoryCheckbox
import app.item.create.salesAccountSpinner
import app.item.create.salesCheckbox
import app.item.create.sellingPrice
import app.item.create.labelRate
import app.item.create.taxOnLabelPriceCheckbox
import app.item.create.salesDescription
import app.item.create.avataxLayout
import app.item.create.taxabilityLayout
import app.item.create.taxCode
import com.zoho.finance.util.CustomFieldRenderer
import com.zoho.finance.util.Version
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.util.ActivityPrefsUtil
import database.DatabaseAccessor
import com.zoho.finance.model.AttachmentDetails
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.model.items.ItemDetails
import com.zoho.invoice.model.items.ItemPackageDetails
import com.zoho.invoice.model.items.LineItem
import java.util.ArrayList

// The item create/edit screen: the form sections live in DetailsScreenBinding; ItemPresenter loads and saves.
class ItemCreateFragment : BaseItemFragment(), ItemCreateView {
    var binding: DetailsScreenBinding? = null
    val mPresenter: ItemPresenter get() = presenter
    private var attachments: ArrayList<AttachmentDetails>? = null
    var currentPosition: Int = 0
    lateinit var storagesLauncher: ActivityResultLauncher<Intent>
    // The vendor create screen (VendorAutocompleteListener.onReset) answers here; VendorResultCallback shows the
    // new vendor in the vendor field, handler.
    lateinit var itemImageLauncher: ActivityResultLauncher<Intent>
    var handler: AutocompleteField? = null

    @JvmName("presenterOfItem")
    fun getPresenter(): ItemPresenter = presenter

    fun getBinding() = binding?.addressBinding
    fun getFilterFormBinding() = binding?.footerBinding
    fun getItemFormBinding() = binding?.bottomBinding
    fun getAmountInputBinding() = binding?.contentBinding
    fun getItemTypeBinding() = binding?.discountBinding
    fun itemTypeBinding() = binding?.discountBinding
    fun amountInputBinding() = binding?.contentBinding
    fun getDialogHelper() = binding?.itemsBinding
    fun advancedInventoryBinding() = binding?.shippingBinding
    val warehouseBinding get() = binding?.footnoteBinding
    @get:JvmName("filterFormBindingValue")
    val filterFormBinding get() = binding?.footerBinding
    val detailsBinding get() = binding?.headerBinding
    val barcodeBinding get() = binding?.addressBinding
    fun filterFormBinding() = binding?.footerBinding
    // The tax preference: taxable (the selling radio) or exempt with an exemption code.
    val sellingRadioButton get() = binding?.paymentTermsBinding?.typeRadio
    val autocompleteView get() = binding?.paymentTermsBinding?.customerInput
    // Renders the item's custom fields and collects their values; none while the form shows none.
    var customFieldsHelper: CustomFieldRenderer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SerialNumbersResultCallback(this))
        taxLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), BatchOrSubscriptionResultCallback(this, 0))
        storagesLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), StorageResultCallback(this))
        itemImageLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VendorResultCallback(this))
        presenter.mAPIRequestController = ZIApiController(mActivity.applicationContext, presenter)
        presenter.mDataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        presenter.mSharedPreference = ActivityPrefsUtil.getPreferences(mActivity)
        presenter.attachView(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DetailsScreenBinding.inflate(inflater, container, false)
        binding2 = binding?.footerBinding
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        locationsBinding = warehouseBinding?.rowContainer?.let { LocationsHolder(it) }
        binding?.signatureBinding?.toolbar?.apply {
            menu.add(0, 0, 0, com.zoho.zsm.R.string.save).setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_ALWAYS)
            setOnMenuItemClickListener(ItemSaveClickListener(this@ItemCreateFragment))
        }
        // The sales price, account and description are saved only with the organisation's item_sales_info feature
        // (ItemSaveClickListener): they show only with it; the label rate and its tax option also only with their setting.
        // The purchase rate, account and description likewise only with item_purchase_info.
        getDialogHelper()?.apply {
            val purchaseInfo = if (util.FeatureAccess.hasItemPurchaseInfo()) View.VISIBLE else View.GONE
            listOf(purchaseRate, purchaseAccountSpinner, purchaseDescription).forEach { it.visibility = purchaseInfo }
        }
        getItemFormBinding()?.apply {
            val salesInfo = if (util.FeatureAccess.hasItemSalesInfo()) View.VISIBLE else View.GONE
            listOf(sellingPrice, salesAccountSpinner, salesDescription).forEach { it.visibility = salesInfo }
            val labelRateInfo = if (ActivityPrefsUtil.isLabelRateEnabled(presenter.mSharedPreference)) salesInfo else View.GONE
            labelRate.visibility = labelRateInfo
            taxOnLabelPriceCheckbox.visibility = if (ActivityPrefsUtil.isTaxOnLabelPriceEnabled(presenter.mSharedPreference)) labelRateInfo else View.GONE
        }
        // Likewise the SKU, alias name, HSN/SAC and SAT codes, the advanced inventory fields (UPC ...), and in a tax registered
        // US, Canadian or Australian organisation the Avalara tax code or else the taxable / exempt choice: each shows only
        // under the setting the save reads it under.
        val prefs = presenter.mSharedPreference
        fun shown(isRead: Boolean) = if (isRead) View.VISIBLE else View.GONE
        amountInputBinding()?.apply {
            // The SKU's scan button (MultiActionClickListener's SCAN_BARCODE) scans a code into it.
            val skuScan = root.findViewById<View>(R.id.sku_scan).apply { setOnClickListener(com.zoho.finance.util.MultiActionClickListener(this@ItemCreateFragment, 2)) }
            listOf(sku, skuScan).forEach { it.visibility = shown(ActivityPrefsUtil.isSkuEnabled(prefs)) }
            aliasName.visibility = shown(presenter.isAliasNameActive())
            hsnOrSac.visibility = shown(ActivityPrefsUtil.isHsnOrSacEnabled(prefs))
            val isMx = ActivityPrefsUtil.isAdvancedItemEnabled(prefs) && ActivityPrefsUtil.getVersion(prefs) == Version.mx
            listOf(satItemKeyCode, unitKeyCode).forEach { it.visibility = shown(isMx) }
        }
        advancedInventoryBinding()?.root?.visibility = shown(util.FeatureAccess.hasAdvancedInventory())
        val isTaxPreferenceRead = ActivityPrefsUtil.isTaxRegistered(prefs) && ActivityPrefsUtil.getVersion(prefs) in listOf(Version.australia, Version.canada, Version.us)
        getItemFormBinding()?.avataxLayout?.root?.visibility = shown(isTaxPreferenceRead && presenter.isAvalaraEnabled())
        binding?.taxabilityLayout?.root?.visibility = shown(isTaxPreferenceRead && !presenter.isAvalaraEnabled())
        // The exemption reason shows only while Tax exempt is ticked, the only choice the save reads it with.
        binding?.taxabilityLayout?.typeGroup?.setOnCheckedChangeListener { _, id -> autocompleteView?.visibility = shown(id == R.id.other_radio) }
        if (savedInstanceState == null) presenter.loadEditPage(arguments)
        binding?.signatureBinding?.label?.text = getString(if (presenter.isEditMode) R.string.zohoinvoice_android_invoice_edititem_title else R.string.zohoinvoice_android_invoice_additem_title)
    }

    /** The item needs a name; the field shows the error otherwise. */
    fun validateItemForm(): Boolean {
        val name = amountInputBinding()?.itemName ?: return false
        if (name.text.isNullOrBlank()) {
            name.error = getString(com.zoho.zsm.R.string.zb_line_item_editor_name_empty)
            name.requestFocus()
            return false
        }
        return true
    }

    /** The opening stock of each location row goes to the item. */
    fun saveInventoryDetails() {
        presenter.item?.locationList = presenter.warehouseLocations
    }

    /** Inventory is tracked while its checkbox is ticked. */
    fun updateItemState() {
        presenter.item?.track_inventory = filterFormBinding()?.trackInventoryCheckbox?.isChecked == true
    }

    /** The tax chosen for sales (first spinner, position 0 is "no tax") and for purchases (second one). */
    fun saveSelectedTaxIds() {
        val taxes = presenter.getTaxes()
        val sales = binding?.taxBinding?.intraTaxSpinner?.selectedItemPosition ?: 0
        val purchase = binding?.taxBinding?.interTaxSpinner?.selectedItemPosition ?: 0
        presenter.item?.tax_id = if (sales < 1) "" else taxes?.getOrNull(sales - 1)?.tax_id
        presenter.item?.purchase_tax_id = if (purchase < 1) "" else taxes?.getOrNull(purchase - 1)?.tax_id
    }

    /** The tax rule picked in the sales ([isSales]) or purchase tax rule field. */
    fun applyAutocompleteSelection(name: String?, id: String?, isSales: Boolean) {
        presenter.item?.apply {
            if (isSales) { sales_tax_rule_id = id; sales_tax_rule_name = name } else { purchase_tax_rule_id = id; purchase_tax_rule_name = name }
        }
    }

    /** A cleared tax rule field sends an empty rule, which drops the item's rule. */
    fun clearTaxRuleIds(isSales: Boolean) = applyAutocompleteSelection("", "", isSales)

    /** With warehouses, a changed tracking type drops the serial numbers and batches picked for each location. */
    fun resetInventoryFields() {
        presenter.warehouseLocations?.forEach { it.serialNumbers = arrayListOf(); it.batches = arrayListOf() }
    }

    /** The item's attributes are rebuilt from its attribute fields. */
    fun saveAttributeOptions() {
        presenter.item?.constructAttributesData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    var barcodeScanHandler: BarcodeScanHandler? = null

    private val barcodeResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { barcodeScanHandler?.handleScanResult(it.data) }

    /**
     * Scans a barcode into the item's field that [entity] names: "sku_scan" the SKU, "upc_scan" the UPC,
     * "isbn_scan" the ISBN and "mpn_scan" the manufacturer part number.
     */
    fun launchScanner(entity: String) {
        val handler = barcodeScanHandler ?: BarcodeScanHandler(this, barcodeResultLauncher, null).also { barcodeScanHandler = it }
        handler.resultListener = object : BarcodeScanHandler.BarcodeResultListener {
            override fun onBarcodeResult(barcodeValue: String?, entity: String) {
                if (barcodeValue.isNullOrBlank()) return
                val item = presenter.itemDetails ?: return
                when (entity) {
                    // The SKU field shows the code; the save reads the SKU from it.
                    "sku_scan" -> amountInputBinding()?.sku?.setText(barcodeValue)
                    "upc_scan" -> item.upc = barcodeValue
                    "isbn_scan" -> item.isbn = barcodeValue
                    "mpn_scan" -> item.part_number = barcodeValue
                }
            }
        }
        handler.entityName = entity
        handler.startBarcodeScan()
    }

    fun startScan(entity: String) = launchScanner(entity)

    fun openScanner(entity: String) = launchScanner(entity)

    override fun applyToViews(view: View?) {
        view?.findViewById<View>(com.zoho.zsm.R.id.opening_stock)?.isEnabled = true
    }

    override fun onLocationCleared(index: Int, view: View?) {
        presenter.warehouseLocations?.getOrNull(index)?.initialStock = null
    }

    override fun getLineItem(): LineItem? = presenter.itemDetails?.let { item -> LineItem().also { it.item_id = item.item_id; it.name = item.name } }

    // Takes the serial numbers, batches or storages picked for the current location row.
    @Suppress("UNCHECKED_CAST")
    fun handleResultExtras(extras: Bundle?, type: String) {
        val location = presenter.warehouseLocations?.getOrNull(currentPosition) ?: return
        when (type) {
            "serial_numbers" -> location.serialNumbers = extras?.getSerializable("serial_numbers") as? ArrayList<String>
            "batches" -> location.batches = extras?.getSerializable("batches") as? ArrayList<BatchDetails>
            "storages" -> location.storages = extras?.getSerializable("storages") as? ArrayList<StorageDetails>
        }
    }

    // Opens the tracking screen (serial numbers, batches or storages) for one location row.
    fun openLineItemOption(index: Int, name: String?, type: String) {
        currentPosition = index
        val location = presenter.warehouseLocations?.getOrNull(index)
        val list: Any = when (type) {
            "serial_numbers" -> location?.serialNumbers
            "batches" -> location?.batches
            else -> location?.storages
        } ?: arrayListOf<Any>()
        val intent = Intent(mActivity, LineItemActivity::class.java)
        intent.putExtras(TrackingBundleFactory.createTrackingBundle(type, getLineItem(),
            StringUtils.parseDoubleOrZero(location?.initialStock), "items", name ?: location?.locationName,
            location?.locationId, args = hashMapOf(type to list, "is_storage_location_enabled" to (location?.isStorageLocationEnabled == true))))
        when (type) {
            "serial_numbers" -> storageLauncher.launch(intent)
            "batches" -> taxLauncher.launch(intent)
            else -> storagesLauncher.launch(intent)
        }
    }

    fun setProgressVisible(visible: Boolean) {
        binding?.toolbarBinding?.root?.visibility = if (visible) View.VISIBLE else View.GONE
        binding?.scrollView?.visibility = if (visible) View.GONE else View.VISIBLE
    }

    override fun clearFields() {}

    override fun handleNetworkError(errorCode: Int, message: String?) {
        setProgressVisible(false)
        if (message != null) showMessage(message)
    }

    override fun setAttachments(attachments: ArrayList<AttachmentDetails>?) {
        this.attachments = attachments
    }

    override fun setCustomFields(customFields: ArrayList<*>?) {}

    override fun setCustomFieldsVisible(visible: Boolean) {}

    override fun setInventoryEnabled(enabled: Boolean) {}

    override fun setItemDetails(itemDetails: ItemDetails?) {
        mActivity?.setResult(android.app.Activity.RESULT_OK, android.content.Intent().putExtra("item", itemDetails).putExtra("entity_id", itemDetails?.item_id))
        mActivity?.finish()
    }

    override fun setItemDetailsPreview(itemDetails: ItemDetails?) = setItemDetails(itemDetails)

    // Called once the edit page has loaded the item: the form shows the item being edited.
    override fun setPackageDetails(itemPackageDetails: ItemPackageDetails?) {
        // The exemption reason and the Avalara tax code offer the stored exemptions and codes.
        autocompleteView?.setAdapter(ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, mPresenter.getTaxExemptions().orEmpty().map { it.tax_exemption_code }))
        getItemFormBinding()?.avataxLayout?.taxCode?.setAdapter(ArrayAdapter(mActivity, R.layout.zf_spinner_dropdown_item, mPresenter.getAvalaraTaxCodes().orEmpty().map { it.tax_code }))
        val item = presenter.item ?: return
        // One opening stock row per warehouse location (none while warehouses are off).
        warehouseBinding?.rowContainer?.removeAllViews()
        presenter.warehouseLocations?.indices?.forEach { addWarehouseLine(it) }
        updateWarehouseVisibility()
        // An edited item's tax preference too, which the save reads back: its Avalara tax code, or taxable / exempt with its reason.
        if (presenter.isEditMode) {
            getItemFormBinding()?.avataxLayout?.taxCode?.setText(item.avatax_tax_code, false)
            (if (item.is_taxable) sellingRadioButton else binding?.paymentTermsBinding?.otherRadio)?.isChecked = true
            if (!item.is_taxable) autocompleteView?.setText(item.tax_exemption_code, false)
        }
        amountInputBinding()?.apply {
            itemName.setText(item.name)
            sku.setText(item.sku)
            unit.setText(item.unit)
        }
        getItemFormBinding()?.apply {
            salesCheckbox.isChecked = item.can_be_sold || item.item_type == "sales" || item.item_type == "sales_and_purchases" || item.item_type == "inventory"
            sellingPrice.setText(item.rate?.let { StringUtils.formatNumber(it) })
            salesDescription.setText(item.description)
            labelRate.setText(item.label_rate)
            taxOnLabelPriceCheckbox.isChecked = item.isTaxCalculationOnLabelPrice
            showAccounts(salesAccountSpinner, mPresenter.getSalesAccounts(), item.account_id)
        }
        // The purchase side too, which the save reads back (an edit would otherwise make the item sales-only).
        getDialogHelper()?.apply {
            purchaseCheckbox.isChecked = item.can_be_purchased || item.item_type == "purchases" || item.item_type == "sales_and_purchases" || item.item_type == "inventory"
            purchaseRate.setText(item.purchase_rate?.let { StringUtils.formatNumber(it) })
            purchaseDescription.setText(item.purchase_description)
            showAccounts(purchaseAccountSpinner, mPresenter.getPurchaseAccounts(), item.purchase_account_id)
        }
    }

    /** The accounts to book to (the save reads the chosen one by its position), the item's own chosen. */
    private fun showAccounts(spinner: android.widget.Spinner, accounts: ArrayList<com.zoho.invoice.model.common.Account>?, accountId: String?) {
        accounts ?: return
        spinner.adapter = adapters.ColoredSpinnerAdapter(mActivity, accounts.map { it.account_name }.toTypedArray(), false)
        spinner.setSelection(maxOf(accounts.indexOfFirst { it.account_id == accountId }, 0))
    }

    /** Adds the opening stock row of the warehouse location at [index]: its location, stock and rate. */
    fun addWarehouseLine(index: Int) {
        val rows = warehouseBinding?.rowContainer ?: return
        val root = layoutInflater.inflate(R.layout.item_warehouse_row, rows, false) as LinearLayout
        val row = SimpleFormBinding(root, root.findViewById(R.id.title_text1), root.findViewById(R.id.title_text2),
            root.findViewById(R.id.opening_stock_value), root.findViewById(R.id.opening_stock_rate), root.findViewById(R.id.icon),
            root.findViewById(R.id.label), root.findViewById(R.id.spinner), root.findViewById(R.id.label2))
        rows.addView(root, index)
        row.input1.doAfterTextChanged { presenter.warehouseLocations?.getOrNull(rows.indexOfChild(root))?.initialStock = it?.toString() }
        row.input2.doAfterTextChanged { presenter.warehouseLocations?.getOrNull(rows.indexOfChild(root))?.initialStockRate = it?.toString() }
        row.label.setOnClickListener(OpeningStockClickListener(root, this))
        row.icon.setOnClickListener(WarehouseRowClickListener(this, row))
        root.post(LineItemSetupRunnable(this, index, row))
    }

    /** Shows the location, opening stock and rate of the warehouse location at [index] in its row ([view], else the row at [index]). */
    fun setupWarehouseRow(index: Int, view: View?) {
        val row = view ?: warehouseBinding?.rowContainer?.getChildAt(index) ?: return
        val location = presenter.warehouseLocations?.getOrNull(index)
        // Position 0 is "Select", the others the item's locations (as LocationSelectedListener reads them).
        val locations = presenter.itemDetails?.locationList.orEmpty()
        row.findViewById<Spinner>(R.id.spinner).apply {
            adapter = ArrayAdapter(mActivity, android.R.layout.simple_spinner_dropdown_item, listOf(getString(R.string.select)) + locations.map { it.locationName })
            setSelection(locations.indexOfFirst { it.locationId != null && it.locationId == location?.locationId } + 1)
        }
        row.findViewById<EditText>(R.id.opening_stock_value).setText(location?.initialStock)
        row.findViewById<EditText>(R.id.opening_stock_rate).setText(location?.initialStockRate)
        setStockCopyVisibility(row, index == 0)
    }

    /** The first row offers to copy its opening stock to the other rows (OpeningStockClickListener). */
    fun setStockCopyVisibility(view: View?, visible: Boolean) {
        view?.findViewById<View>(R.id.label)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The warehouse section shows while it has opening stock rows. */
    fun updateWarehouseVisibility() {
        binding?.cardFootnote?.visibility = if ((warehouseBinding?.rowContainer?.childCount ?: 0) > 0) View.VISIBLE else View.GONE
    }

    override fun setSaveEnabled(enabled: Boolean) {}

    override fun setSelectedIndex(index: Int?) {
        currentPosition = index ?: 0
    }

    override fun showError(message: String?) {
        attachments?.removeAll { it.documentID == message }
    }

    override fun showMessage(message: String) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun showProgressBar(show: Boolean) = setProgressVisible(show)

    override fun updateField(tag: String, errorMessage: String) {}

    class SpinnerItemSelectedListener(fragment: ItemCreateFragment, binding: SimpleFormBinding) :
        AdapterView.OnItemSelectedListener by fragment.LocationSelectedListener(binding)

    companion object {
        fun updateTrackingDetailsVisibility(fragment: ItemCreateFragment, mode: Int) {
            TrackingDetailsOpener(fragment)(
                if (mode == 1) "serial_numbers" else "batches", mode != 3, null)
        }

        fun setTextOnBatchRows(fragment: ItemCreateFragment, viewId: Int, text: String) {
            val rows = fragment.locationsBinding?.locationsLayout ?: return
            for (i in 0 until rows.childCount) {
                (rows.getChildAt(i).findViewById<View>(viewId) as? android.widget.TextView)?.text = text
            }
        }

        fun getClassificationLabel(value: ItemClassificationCodeValue): String =
            if (value.description.isNullOrEmpty()) value.classificationCode ?: "" else "${value.classificationCode} - ${value.description}"
    }
}
