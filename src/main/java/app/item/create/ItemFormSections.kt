package app.item.create

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import app.databinding.DetailsScreenBinding
import app.databinding.FilterFormBinding
import app.databinding.ItemSalesSectionBinding
import app.databinding.ItemRevenueRecognitionBinding
import app.databinding.TaxCodeBinding
import com.zoho.zsm.R

// The sections of the item form (item_create_details_screen and its includes) under the names the
// save (ItemSaveClickListener) reads them by.

/** A product-type option (excise or digital, capital, raw material): its row, shown only where it applies, and its checkbox. */
class ProductTypeOption(val container: View) {
    val checkBox: CheckBox = container.findViewById(R.id.option_checkbox)
}

val DetailsScreenBinding.progressLayout get() = toolbarBinding
val DetailsScreenBinding.exciseDigitalLayout get() = ProductTypeOption(root.findViewById(R.id.excise_digital_layout))
val DetailsScreenBinding.capitalLayout get() = ProductTypeOption(root.findViewById(R.id.capital_layout))
val DetailsScreenBinding.rawMaterialLayout get() = ProductTypeOption(root.findViewById(R.id.raw_material_layout))
// The tax preference: taxable or exempt, the exemption code, and the taxability type (India).
val DetailsScreenBinding.taxabilityLayout get() = paymentTermsBinding
// The intra- and inter-state tax (India).
val DetailsScreenBinding.belreRaLayout get() = taxBinding
val DetailsScreenBinding.revenueRecognitionLayout get() = totalsBinding
val ItemRevenueRecognitionBinding.ruleName: TextView get() = root.findViewById(R.id.rule_name)

// The sales side of the item.
val ItemSalesSectionBinding.salesCheckbox: CheckBox get() = root.findViewById(R.id.sales_checkbox)
val ItemSalesSectionBinding.sellingPrice: EditText get() = root.findViewById(R.id.selling_price)
val ItemSalesSectionBinding.labelRate: EditText get() = root.findViewById(R.id.label_rate)
val ItemSalesSectionBinding.taxOnLabelPriceCheckbox: CheckBox get() = root.findViewById(R.id.tax_on_label_price_checkbox)
val ItemSalesSectionBinding.salesAccountSpinner: Spinner get() = root.findViewById(R.id.sales_account_spinner)
val ItemSalesSectionBinding.salesDescription: EditText get() = root.findViewById(R.id.sales_description)
val ItemSalesSectionBinding.avataxLayout get() = taxBlock
val TaxCodeBinding.taxCode get() = taxCodeField

val FilterFormBinding.trackInventoryCheckbox: CheckBox get() = root.findViewById(R.id.track_inventory_checkbox)
