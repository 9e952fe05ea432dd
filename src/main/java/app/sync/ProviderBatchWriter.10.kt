package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.zoho.booksCore.currency.CurrencyNew
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.common.CommonDetails
import com.zoho.invoice.model.common.Manufacturer
import com.zoho.invoice.model.list.ItemsList
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.organization.meta.CustomButton
import com.zoho.invoice.model.organization.meta.FunctionParamItem
import com.zoho.invoice.model.settings.misc.Currency
import com.zoho.invoice.model.settings.tax.TaxRegimeTaxFactor
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxGroupDetails
import com.zoho.invoice.provider.ProviderContracts
import database.DatabaseAccessor
import java.util.ArrayList
import java.util.Random

// Turns lists of tax, currency, item, tax group, manual journal, manufacturer and custom field
// data into content provider operations and applies them.
object ProviderBatchWriter : EntityDataSaver {

    /**
     * Inserts one currency row per entry tagged with the organisation. Nothing here removes
     * earlier rows first.
     */
    fun saveCurrencies(
        response: ArrayList<Currency>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (currency in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.CurrencyContract.CONTENT_URI)
            cpo.withValue("cur_id", currency.currency_id)
            cpo.withValue(
                "cur_code",
                currency.currency_code
            )
            cpo.withValue(
                "cur_name",
                currency.currency_name_formatted
            )
            cpo.withValue(
                "cur_decimal_place",
                currency.price_precision
            )
            cpo.withValue(
                "cur_format",
                currency.currency_format
            )
            cpo.withValue(
                "cur_symbol",
                currency.currency_symbol
            )
            cpo.withValue(
                "is_base_currency",
                currency.`is_base_currency`
            )
            cpo.withValue(
                "companyID",
                orgID
            )
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * Stores plain id and text pairs for the organisation.
     */
    fun saveCommonDetails(
        response: ArrayList<CommonDetails>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (commonDetails in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.CommonDetailsContract.CONTENT_URI)
            cpo.withValue("id", commonDetails.id)
            cpo.withValue("value", commonDetails.text)
            cpo.withValue("companyID", orgID)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * Unlike the other savers, this one takes a context so it can clear the table before
     * inserting.
     */
    fun saveTaxes(
        taxes: ArrayList<Tax>,
        mContext: Context,
        companyID: String,
    ) {
        val commonDBHelper: CommonDatabaseAccessor?
        val batchOps = ArrayList<ContentProviderOperation>()
        // The whole taxes table is cleared with no selection, not only this company's rows, before
        // the new taxes are inserted.
        commonDBHelper = DatabaseAccessor(mContext)
        commonDBHelper.clearTable(
            ProviderContracts.TaxesContract.CONTENT_URI,
            null,
            null,
        )
        for (tax in taxes) {
            batchOps.add(
                ContentProviderOperation.newInsert(
                    ProviderContracts.TaxesContract.CONTENT_URI,
                ).withValue("tax_id", tax.tax_id)
                    .withValue("tax_name", tax.tax_name)
                    .withValue(
                        "tax_amount",
                        tax.tax_amount.toString(),
                    )
                    .withValue("status", tax.status)
                    .withValue("companyID", companyID).build(),
            )
        }

        val contentResolver: ContentResolver = mContext.contentResolver
        applyBatch(contentResolver, batchOps)
    }

    /**
     * Builds the insert for one button but does not build it into an operation, so the caller can
     * still add values. The menu item id comes from the caller and is not taken from the button
     * data.
     */
    private fun getCustomButtonValues(
        customButtonData: CustomButton,
        entity: String?,
        customButtonID: Int,
        companyID: String?,
    ): ContentProviderOperation.Builder {
        val cpo = ContentProviderOperation.newInsert(ProviderContracts.CustomButtonContract.CONTENT_URI)
        return cpo.withValue("companyID", companyID)
            .withValue(
                "action_id",
                customButtonData.actionId,
            )
            .withValue(
                "custom_button_id",
                customButtonData.custombuttonId,
            )
            .withValue(
                "is_redirect",
                customButtonData.isRedirect,
            )
            .withValue(
                "entity_type",
                customButtonData.entityType,
            )
            .withValue(
                "entity_type_formatted",
                customButtonData.entityTypeFormatted,
            )
            .withValue(
                "cb_name",
                customButtonData.name,
            )
            .withValue(
                "action_type",
                customButtonData.actionType,
            )
            .withValue(
                "page_view",
                customButtonData.pageView,
            )
            .withValue(
                "entity",
                entity,
            )
            .withValue(
                "menu_item_id",
                customButtonID,
            )
            .withValue(
                "page_view",
                customButtonData.pageView,
            )
    }

    /**
     * The selected flag is stored with each manufacturer as given.
     */
    fun saveManufacturers(
        manufacturerList: ArrayList<Manufacturer>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (manufacturer in manufacturerList) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.ManufacturerContract.CONTENT_URI)
            cpo.withValue(
                "manufacturer_name",
                manufacturer.manufacturer
            )
            cpo.withValue(
                "manufacturer_id",
                manufacturer.manufacturer_id
            )
            cpo.withValue(
                "is_selected",
                manufacturer.isSelected
            )
            cpo.withValue(
                "companyID",
                orgID
            )
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    fun buildCustomButtonOperations(
        customButtons: ArrayList<CustomButton>?,
        entity: String?,
        resolver: ContentResolver,
        companyId: String?,
        context: Context,
    ): ArrayList<ContentProviderOperation> {
        val batchOps = arrayListOf<ContentProviderOperation>()
        // menu item ids start at a random base between 1 and 100 and grow by the button's position
        val customButtonId = Random().nextInt(100) + 1
        // A null list throws here. An empty list returns no operations and applies no parameter
        // batches.
        val nodeCount = customButtons!!.size
        for (nodeCounter in 0 until nodeCount) {
            val customButtonItem = customButtons[nodeCounter]
            val cpo =
                getCustomButtonValues(customButtonItem, entity, customButtonId + nodeCounter, companyId)
            batchOps.add(cpo.build())
            // batching custom button param data
            val params: ArrayList<FunctionParamItem> =
                customButtonItem.functionDetails?.functionParam ?: continue
            val customBtnParamOps = arrayListOf<ContentProviderOperation>()
            for (paramDetail in params) {
                val paramValues =
                    ContentProviderOperation.newInsert(ProviderContracts.CustomButtonParamContract.CONTENT_URI)
                paramValues.withValue("companyID", companyId)
                paramValues.withValue(
                    "custom_button_id",
                    customButtonItem.custombuttonId,
                )
                paramValues.withValue(
                    "sample_value",
                    paramDetail.sampleValue,
                )
                paramValues.withValue(
                    "param_name",
                    paramDetail.paramName,
                )
                paramValues.withValue(
                    "param_value",
                    paramDetail.paramValue,
                )
                paramValues.withValue(
                    "param_order",
                    paramDetail.paramOrder,
                )
                paramValues.withValue(
                    "param_type",
                    paramDetail.paramType,
                )
                paramValues.withValue(
                    "is_additional_param",
                    paramDetail.isAdditionalParam,
                )
                customBtnParamOps.add(paramValues.build())
            }
            // Parameter rows are applied right away, one batch per button. Button rows are only
            // collected and returned, so the caller must apply them. Until it does, parameter rows
            // exist without their button rows.
            applyBatch(resolver, customBtnParamOps)
            // Observers of the parameter table are told once per button that had parameters,
            // straight after its batch.
            resolver.notifyChange(ProviderContracts.CustomButtonParamContract.CONTENT_URI, null)
        }
        // These operations are not applied here. Dropping the return value loses every button row.
        return batchOps
    }

    /**
     * The target uri is chosen by the caller, so one method can fill more than one journal list
     * table.
     */
    fun saveManualJournals(
        response: ArrayList<ManualJournalList>,
        resolver: ContentResolver,
        orgID: String?,
        contentUri: Uri,
        offset: Int,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        // The parameter is shadowed so it can be incremented per row.
        var offset = offset
        for (manualJournal in response) {
            val cv = ContentValues()
            cv.put("companyID", orgID)
            cv.put("journal_id", manualJournal.journal_id)
            cv.put("entry_number", manualJournal.entry_number)
            cv.put("reference_number", manualJournal.reference_number)
            cv.put("status", manualJournal.status)
            cv.put("status_formatted", manualJournal.status_formatted)
            cv.put("total_formatted", manualJournal.total_formatted)
            cv.put("journal_date_formatted", manualJournal.journal_date_formatted)
            cv.put("notes", manualJournal.notes)

            val cpo =
                ContentProviderOperation.newInsert(contentUri)
                    .withValues(cv)
            // Each row gets the next position after the caller's offset. For example, an offset of
            // 20 with three journals stores 20, 21 and 22. The caller should pass the count
            // already stored so pages keep a single sequence.
            cpo.withValue("offset_value", offset++)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    fun replaceCustomFields(
        context: Context,
        orgID: String,
        entity: String,
        response: ArrayList<CustomField>,
    ) {
        val commonDBHelper: CommonDatabaseAccessor?
        commonDBHelper = DatabaseAccessor(context)
        // Only rows for this company and entity are removed, so custom fields of other entities
        // and companies stay in place.
        commonDBHelper.clearTable(
            ProviderContracts.CustomFieldContract.CONTENT_URI,
            "companyID=? AND entity=?",
            arrayOf(orgID, entity),
        )
        // No selection is passed on to the save step, which follows the clear just above.
        saveCustomFields(
            response,
            context,
            orgID,
            entity,
            ProviderContracts.CustomFieldContract.CONTENT_URI,
            null,
        )
    }

    fun saveItems(
        response: ArrayList<ItemsList>,
        resolver: ContentResolver,
        orgID: String?,
        contentUri: Uri,
        offset: Int,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        var offset = offset

        for (item in response) {
            // The column mapping for items is kept in ValuesMapper, so new item columns belong
            // there.
            val cv = ValuesMapper.toItemValues(item, orgID)
            val cpo =
                ContentProviderOperation.newInsert(contentUri)
                    .withValues(cv)
            // Positions run on from the caller's offset. For example, offset 40 and two items give
            // 40 and 41.
            cpo.withValue("offset_value", offset++)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * Writes to the same currency table as saveCurrencies, from the newer model, and also stores
     * whether automatic exchange rates are enabled.
     */
    fun saveCurrenciesNew(
        response: ArrayList<CurrencyNew>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (currency in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.CurrencyContract.CONTENT_URI)
            cpo.withValue("cur_id", currency.currencyId)
            cpo.withValue(
                "cur_code",
                currency.currencyCode
            )
            cpo.withValue(
                "cur_name",
                currency.currencyName
            )
            cpo.withValue(
                "cur_decimal_place",
                currency.pricePrecision
            )
            cpo.withValue(
                "cur_format",
                currency.currencyFormat
            )
            cpo.withValue(
                "cur_symbol",
                currency.currencySymbol
            )
            cpo.withValue(
                "is_base_currency",
                currency.isBaseCurrency
            )
            cpo.withValue(
                "is_auto_exchange_rate_enabled",
                currency.isAutoExchangeRateEnabled
            )
            cpo.withValue(
                "companyID",
                orgID
            )
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * One row per tax group and member tax pair, so a group with several taxes needs several
     * entries.
     */
    fun saveTaxGroups(
        response: ArrayList<TaxGroupDetails>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (commonDetails in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.TaxGroupContract.CONTENT_URI)
            cpo.withValue("tax_group_id", commonDetails.taxGroupId)
            cpo.withValue("tax_id", commonDetails.taxId)
            cpo.withValue("companyID", orgID)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

    /**
     * Takes the same model type as saveTaxRegimes but writes to the regime factor table without
     * supported entities.
     */
    fun saveTaxRegimeFactors(
        response: ArrayList<TaxRegimeTaxFactor>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (factor in response) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.TaxRegimeFactorContract.CONTENT_URI)
            cpo.withValue(
                "value_formatted",
                factor.valueFormatted
            )
            cpo.withValue("value", factor.value)
            cpo.withValue("companyID", orgID)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)

    }

    /**
     * Stores the entities each regime supports along with its value, in a separate table from the
     * factors.
     */
    fun saveTaxRegimes(
        taxRegimes: ArrayList<TaxRegimeTaxFactor>,
        resolver: ContentResolver,
        orgID: String?,
    ) {
        val batchOps = arrayListOf<ContentProviderOperation>()
        for (taxRegimeTax in taxRegimes) {
            val cpo =
                ContentProviderOperation.newInsert(ProviderContracts.TaxRegimeContract.CONTENT_URI)
            cpo.withValue(
                "supported_entities",
                taxRegimeTax.supportedEntities
            )
            cpo.withValue(
                "value_formatted",
                taxRegimeTax.valueFormatted
            )
            cpo.withValue("value", taxRegimeTax.value)
            cpo.withValue("companyID", orgID)
            batchOps.add(cpo.build())
        }
        applyBatch(resolver, batchOps)
    }

}
