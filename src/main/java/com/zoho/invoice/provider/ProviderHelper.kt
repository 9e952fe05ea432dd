package com.zoho.invoice.provider

import android.content.ContentResolver
import android.content.ContentValues
import com.zoho.invoice.model.settings.misc.CustomField
import com.zoho.invoice.model.settings.misc.ExpenseCategory

/** The provider writes of single rows that the service makes after a fetch or save. */
object ProviderHelper {

    /** Replaces the cached row of the custom field [customField] (the same field id) for the company. */
    @JvmStatic
    fun saveCustomField(customField: CustomField, resolver: ContentResolver, companyId: String?) {
        resolver.delete(
            ProviderContracts.CustomFieldContract.CONTENT_URI,
            "companyID=? AND customfield_id=?",
            arrayOf(companyId.orEmpty(), customField.customfield_id.orEmpty())
        )
        val values = ContentValues().apply {
            put("companyID", companyId)
            put("customfield_id", customField.customfield_id)
            put("label", customField.label)
            put("value", customField.value)
            put("data_type", customField.data_type)
            put("entity", customField.entity)
            put("pii_type", customField.pii_type)
            put("show_in_all_pdf", customField.show_on_pdf)
            put("is_mandatory", customField.is_mandatory())
            put("is_active", customField.isActive)
            put("is_base_currency_amount", customField.is_basecurrency_amount())
        }
        resolver.insert(ProviderContracts.CustomFieldContract.CONTENT_URI, values)
    }

    /** Caches [categories] in the categories table (replacing rows of the same id) for the company. */
    @JvmStatic
    fun saveExpenseCategories(categories: ArrayList<ExpenseCategory>, resolver: ContentResolver, companyId: String?) {
        for (category in categories) {
            resolver.delete(
                ProviderContracts.CategoriesTable.CONTENT_URI,
                "companyID=? AND category_id=?",
                arrayOf(companyId.orEmpty(), category.account_id.orEmpty())
            )
            resolver.insert(ProviderContracts.CategoriesTable.CONTENT_URI, ContentValues().apply {
                put("companyID", companyId)
                put("category_id", category.account_id)
                put("name", category.account_name)
            })
        }
    }
}
