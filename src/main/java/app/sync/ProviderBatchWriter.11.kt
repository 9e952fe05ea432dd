package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import com.zoho.finance.model.customfields.CustomField
import com.zoho.finance.util.DataType
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.list.transaction.BillsList
import com.zoho.invoice.model.organization.metaparams.TaxRegistrationMeta
import com.zoho.invoice.model.settings.misc.Merchant
import com.zoho.invoice.model.settings.tax.TaxSpecificValues
import com.zoho.invoice.provider.ProviderContracts
import database.DatabaseAccessor

/**
 * Saves tax registration, custom field, merchant, tax specific value and bill records
 * into the content provider.
 */
object ProviderBatchWriter : EntityDataSaver {

    /**
     * The feature flags go to the ServicePrefs shared preferences, and the supported registrations
     * go to the TaxRegistrations table.
     */
    fun saveTaxRegistrationMeta(taxRegistrationMeta: TaxRegistrationMeta, resolver: ContentResolver, companyID: String?, context: Context) {
        val sharedPrefs = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val editor = sharedPrefs.edit()
        editor.putBoolean("is_multi_tax_registration_supported", taxRegistrationMeta.isMultiTaxRegistrationSupported)
        editor.putBoolean("is_tax_registration_supported", taxRegistrationMeta.isTaxRegistrationSupported)
        editor.putBoolean("is_tax_deregistration_supported", taxRegistrationMeta.isTaxDeregistrationSupported)
        editor.putString("tax_registration_number_field_name", taxRegistrationMeta.taxRegistrationNumberFieldName.orEmpty())
        editor.putString("tax_registration_settings_label", taxRegistrationMeta.taxRegistrationSettingsLabel.orEmpty())
        // When taxRegistrationDate is null, the three date keys are left as they were and are not
        // reset. Any stale values from an earlier save remain.
        taxRegistrationMeta.taxRegistrationDate?.let {
            editor.putBoolean("is_tax_registration_date_supported", it.isSupported)
            editor.putBoolean("is_tax_registration_date_mandatory", it.isMandatory)
            editor.putString("tax_registration_date_field_name", it.fieldName.orEmpty())
        }
        // A missing taxRegistrationType is stored as false with an empty field name.
        editor.putBoolean("is_tax_registration_type_supported", taxRegistrationMeta.taxRegistrationType?.isSupported == true)
        editor.putString("tax_registration_type_field_name", taxRegistrationMeta.taxRegistrationType?.fieldName.orEmpty())
        // apply() writes in the background, so the preferences may not be on disk yet when the
        // provider writes below start.
        editor.apply()

        val taxRegList = taxRegistrationMeta.supportedTaxRegistrations.orEmpty()
        // Rows for the company are deleted even when the new list is empty, so an empty response
        // clears every stored registration for that company.
        resolver.delete(ProviderContracts.TaxRegistrations.CONTENT_URI, "companyID=?", arrayOf(companyID))
        if (taxRegList.isNotEmpty()) {
            val operations = ArrayList<ContentProviderOperation>()
            operations.addAll(taxRegList.map { reg ->
                val builder = ContentProviderOperation.newInsert(ProviderContracts.TaxRegistrations.CONTENT_URI)
                    .withValue("companyID", companyID)
                    .withValue("tax_reg_type", reg.taxRegType)
                    .withValue("tax_reg_type_formatted", reg.taxRegTypeFormatted)
                    .withValue("tax_authority_name", reg.cylaRelName)
                    .withValue("jurisdiction", reg.jurisdiction)
                // Each of these optional groups adds its columns only when it is present. When a
                // group is null, its columns are left out of the insert.
                reg.taxRegistrationNumberLabel?.let { label ->
                    builder.withValue("tax_reg_num_label_is_supported", label.isSupported)
                    builder.withValue("tax_reg_num_label_field_name", label.fieldName.orEmpty())
                    // Comma separated ids of the labels, skipping empty ones
                    builder.withValue("tax_reg_num_label_ids", label.taxRegNumLabelList?.mapNotNull { item -> item.id?.takeIf { it.isNotBlank() } }?.joinToString(",").orEmpty())
                }
                reg.taxRegistrationDate?.let { date ->
                    builder.withValue("tax_reg_date_is_supported", date.isSupported)
                    builder.withValue("tax_reg_date_is_mandatory", date.isMandatory)
                    builder.withValue("tax_reg_date_field_name", date.fieldName.orEmpty())
                }
                reg.taxRegistrationNumberField?.let { numberField ->
                    builder.withValue("tax_reg_num_regex", numberField.regex.orEmpty())
                    builder.withValue("tax_reg_num_description", numberField.description.orEmpty())
                    builder.withValue("tax_reg_num_is_mandatory", numberField.isMandatory)
                    builder.withValue("tax_reg_num_field_name", numberField.fieldName.orEmpty())
                }
                builder.build()
            })
            // This is always true here, because operations holds one entry for each item in a
            // non-empty list.
            if (operations.isNotEmpty()) {
                applyBatch(resolver, operations)
            }
        }
    }

    /**
     * Writes one provider row per field into uri, then applies all rows as a single batch at the
     * end. Dropdown values and table sub-fields are cleared and written while the loop is still
     * running, so they reach the provider before the parent rows do. An empty list still calls
     * applyBatch, with no operations.
     */
    fun saveCustomFields(response: ArrayList<CustomField>, context: Context, orgID: String, entity: String, uri: Uri, lineItemIndex: Int?) {
        val operations = ArrayList<ContentProviderOperation>()
        val resolver = context.contentResolver
        for (customField in response) {
            val insertOperation = ContentProviderOperation.newInsert(uri)
                .withValue("companyID", orgID)
                .withValue("label", customField.label)
                .withValue("value", customField.value)
                .withValue("index_value", customField.index)
                .withValue("is_active", customField.is_active)
                .withValue("status", customField.status)
                .withValue("is_mandatory", customField.is_mandatory)
                .withValue("data_type", customField.data_type)
                .withValue("data_type_formatted", customField.data_type_formatted)
                .withValue("is_base_currency_amount", customField.is_basecurrency_amount)
                .withValue("customfield_id", customField.customfield_id)
                .withValue("entity", entity)
                .withValue("show_in_all_pdf", customField.show_in_all_pdf)
                .withValue("value_formatted", customField.value_formatted)
                .withValue("pii_type", customField.pii_type)
                .withValue("api_name", customField.api_name)
                .withValue("is_custom_field", customField.isCustomField)
                .withValue("can_show_in_pdf", customField.can_show_in_pdf)
                .withValue("can_disable", customField.can_disable)
                .withValue("can_mark_mandatory", customField.can_mark_mandatory)
                .withValue("is_inherited_value", customField.isInheritedValue)
                .withValue("default_value", customField.default_value)

            // line_item_index is set only when a value is passed. Top-level fields have no value
            // here, while table rows carry -1 or their row position.
            lineItemIndex?.let {
                insertOperation.withValue("line_item_index", it)
            }

            when (customField.data_type) {
                DataType.dropdown.toString(), DataType.multiselect.toString() -> {
                    // Old dropdown values for this field are cleared before the new ones are
                    // inserted, so a re-sync replaces the options and does not add to them. A null
                    // customfield_id is matched as "".
                    DatabaseAccessor(context).clearTable(ProviderContracts.DropDownValues.CONTENT_URI, "companyID=? AND customfield_id=?", arrayOf(orgID, customField.customfield_id ?: ""))
                    val dropDownValueOperations = ArrayList<ContentProviderOperation>()
                    customField.values?.forEach {
                        val contentValues = ContentProviderOperation.newInsert(ProviderContracts.DropDownValues.CONTENT_URI)
                            .withValue("companyID", orgID)
                            .withValue("name", it.name)
                            .withValue("order_number", it.order)
                            .withValue("customfield_id", customField.customfield_id)
                        dropDownValueOperations.add(contentValues.build())
                    }
                    // Nothing is applied when the field has no values. The clear above still runs,
                    // so a dropdown that arrives with no options ends up with none stored.
                    if (dropDownValueOperations.isNotEmpty()) {
                        applyBatch(resolver, dropDownValueOperations)
                    }
                    // A multiselect field also keeps its selected values, as JSON in ms_value. A
                    // plain dropdown does not.
                    if (customField.data_type.equals(DataType.multiselect.toString())) {
                        insertOperation.withValue("ms_value", customField.convertMultiSelectValueToJson())
                    }
                }
                DataType.lookup.toString(), DataType.multiselect_lookup.toString() -> {
                    insertOperation.withValue("autocomplete_url", customField.autocomplete_url)
                        .withValue("related_entity", customField.related_entity)
                        .withValue("related_entity_formatted", customField.related_entity_formatted)
                        .withValue("rendering_type", customField.rendering_type)
                        .withValue("display_param", customField.display_param)
                        .withValue("entity_param_id", customField.entityIDParam)
                        .withValue("is_supported_lookup_field",customField.isSupportedLookupField)
                        .withValue("lookup_autocomplete_entity_constant",customField.lookupFieldAutocompleteConstant)
                        // Only multiselect_lookup gets msl_value. Plain lookup stores only the
                        // lookup metadata above.
                        if (customField.data_type.equals(DataType.multiselect_lookup.toString())) {
                            insertOperation.withValue("msl_value", customField.convertMultiSelectLookupValueToJson())

                        }
                }
                DataType.attachment.toString() -> {
                    insertOperation.withValue("attachment_file_type", customField.file_type)
                }
                DataType.image.toString() -> {
                    insertOperation.withValue("image_file_type", customField.file_type)
                }
                // The table clear is keyed by entity = api_name, so it wipes every column row and
                // every value row stored under that table. The recursive calls below then refill
                // them. Because the clear runs first, rows left over from an earlier sync are
                // removed and not duplicated.
                DataType.table.toString() -> {
                    // Columns and rows of a table field are stored as custom fields under the table's api name
                    DatabaseAccessor(context).clearTable(ProviderContracts.CustomFieldTable.CONTENT_URI,"companyID=? AND entity=?", arrayOf(orgID, customField.api_name ?: ""))
                    // Column definitions are stored with line_item_index -1. Value rows use their
                    // position in table_values: 0 for the first row, 1 for the second, and so on.
                    // The -1 keeps a definition apart from row 0.
                    customField.table_fields?.let { tableFields ->
                        saveCustomFields(tableFields, context, orgID, customField.api_name ?: "",ProviderContracts.CustomFieldTable.CONTENT_URI, -1)
                    }
                    customField.table_values?.forEachIndexed { index, tableValues ->
                        (tableValues as ArrayList<CustomField>?)?.let {
                            // Each recursive call applies its own batch, so each table row is
                            // written as a separate transaction, apart from the parent batch.
                            saveCustomFields(it, context, orgID, customField.api_name ?: "", ProviderContracts.CustomFieldTable.CONTENT_URI, index)
                        }
                    }
                }
                DataType.external_lookup.toString() -> {
                    insertOperation.withValue("autocomplete_url", customField.autocomplete_url)
                    insertOperation.withValue("lookup_field", customField.lookup_field)
                }
                DataType.autonumber.toString() -> {
                    insertOperation.withValue("autonumber_prefix", customField.autonumber_prefix)
                    insertOperation.withValue("autonumber_starting", customField.autonumber_start)
                    insertOperation.withValue("autonumber_suffix", customField.autonumber_suffix)
                }
            }
            operations.add(insertOperation.build())
        }
        applyBatch(resolver, operations)
    }

    /**
     * Nothing is cleared first, so calling this twice for the same company inserts duplicate
     * merchant rows unless the provider guards against it.
     */
    fun saveMerchants(response: ArrayList<Merchant>, resolver: ContentResolver, companyID: String?) {
        val operations = response.mapTo(ArrayList<ContentProviderOperation>()) {
            ContentProviderOperation.newInsert(ProviderContracts.Merchants.CONTENT_URI)
                .withValue("companyID", companyID)
                .withValue("merchant_id", it.merchant_id)
                .withValue("merchant_name", it.merchant_name)
                .withValue("gst_no", it.gst_no)
                .build()
        }
        applyBatch(resolver, operations)
    }

    /**
     * Like saveMerchants, this only appends rows and deletes nothing beforehand.
     */
    fun saveTaxSpecificValues(response: ArrayList<TaxSpecificValues>, resolver: ContentResolver, companyID: String?) {
        val operations = response.mapTo(ArrayList<ContentProviderOperation>()) {
            ContentProviderOperation.newInsert(ProviderContracts.TaxSpecificValues.CONTENT_URI)
                .withValue("companyID", companyID)
                .withValue("value_formatted", it.valueFormatted)
                .withValue("value", it.value)
                .build()
        }
        applyBatch(resolver, operations)
    }

    fun saveBills(context: Context, customerID: String?, companyID: String?, response: ArrayList<BillsList>) {
        // The whole Bills table is cleared, not just the rows for this company or customer. Only
        // the bills in this response remain afterwards.
        DatabaseAccessor(context).clearTable(ProviderContracts.Bills.CONTENT_URI, null, null)
        val resolver = context.contentResolver
        val operations = ArrayList<ContentProviderOperation>()
        // Every row is tagged with the customerID passed in, not with a value taken from the bill
        // itself.
        operations.addAll(response.map {
            ContentProviderOperation.newInsert(ProviderContracts.Bills.CONTENT_URI)
                .withValue("companyID", companyID)
                .withValue("bill_id", it.bill_id)
                .withValue("bill_number", it.bill_number)
                .withValue("customer_id", customerID)
                .withValue("vendor_name", it.contact_name)
                .withValue("total_formatted", it.total_formatted)
                .withValue("date_formatted", it.date_formatted)
                .withValue("billable_amount_formatted", it.billable_amount_formatted)
                .build()
        })
        applyBatch(resolver, operations)
    }

}
