/*
 * Maps one expense line item to a row of Room's expense_line_item table: its account, amount kept
 * as text, tax and reverse-charge tax, exemption, notes and reporting tags, with getters for the
 * two private tax category fields.
 */
package app.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.zoho.invoice.modules.reportingTags.kotlin.data.network.model.SelectedReportingTag

/**
 * lineItemId is nullable with autoGenerate, so a row built with a null id gets its id from Room on
 * insert.
 */
@Entity(tableName = "expense_line_item", indices = arrayOf(Index(value = arrayOf("organizationID", "line_item_id"), unique = true)))
data class ExpenseLineItemEntity(
    @ColumnInfo(name = "organizationID") val organizationId: String,
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "line_item_id") val lineItemId: Long?,
    @ColumnInfo(name = "account_id") val expenseAccountId: String,
    @ColumnInfo(name = "account_name") val expenseAccountName: String,
    @ColumnInfo(name = "amount") val amount: String,
    @ColumnInfo(name = "tax_id") val taxId: String,
    @ColumnInfo(name = "tax_name_formatted") val taxNameFormatted: String,
    @ColumnInfo(name = "reverse_charge_tax_id") val reverseChargeTaxId: String,
    @ColumnInfo(name = "reverse_charge_tax_name_formatted") val reverseChargeTaxNameFormatted: String,
    @SerializedName("tax_category_code") private val taxCategoryCode: String,
    @SerializedName("tax_category_name") private val taxCategoryName: String,
    @ColumnInfo(name = "description") val notes: String,
    @ColumnInfo(name = "reporting_tags") val reportingTags: List<SelectedReportingTag>,
    @ColumnInfo(name = "itc_eligibility") val itcEligibility: String?,
    @ColumnInfo(name = "product_type") val productType: String?,
    @ColumnInfo(name = "tax_exemption_code") val taxExemptionCode: String,
    @ColumnInfo(name = "tax_exemption_id") val taxExemptionId: String,
) {
    // The two tax category fields are private and carry only Gson names, with no @ColumnInfo, so
    // Room names their columns after the fields and reads them through these getters.
    fun getTaxCategoryCode(): String {
        return taxCategoryCode
    }

    fun getTaxCategoryName() : String {
        return taxCategoryName
    }
}
