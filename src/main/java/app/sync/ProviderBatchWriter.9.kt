package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri

import androidx.compose.foundation.n1_2
import com.stripe.teldedor.io.sentry.w
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.invoice.database.BatchValueAppender
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.common.Country
import com.zoho.invoice.model.common.Units
import com.zoho.invoice.model.contact.ContactBusinessType
import com.zoho.invoice.model.items.ItemClassificationCode
import com.zoho.invoice.model.items.ItemClassificationCodeValue
import com.zoho.invoice.model.list.transaction.CreditNoteList
import com.zoho.invoice.model.list.transaction.SalesReceiptList
import com.zoho.invoice.modules.taxes.model.Tax
import com.zoho.invoice.modules.taxes.model.TaxAuthority
import com.zoho.invoice.modules.taxes.model.TaxExemption
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.StringUtils

import database.DatabaseAccessor

import java.util.ArrayList

import app.tds.RateOption
import app.tds.TaxGroupItem

object ProviderBatchWriter : EntityDataSaver {

    /**
     * Writes one row per rate option into the TDS taxes table, and the members of each tax group
     * into the group taxes table, all tagged with the company id.
     */
    fun insertTaxGroups(
        response: ArrayList<RateOption>,
        context: Context,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()

        for (parentOption in response) {

            val parentOp = w.a(ProviderContracts.TdsTaxes.CONTENT_URI, "newInsert(...)", "companyID", companyId)

            parentOp.withValue("tax_id", parentOption.getTaxId())
            parentOp.withValue("tax_text", parentOption.getTaxText())
            parentOp.withValue("type", parentOption.getType())
            parentOp.withValue("is_deleted", parentOption.isDeleted())
            parentOp.withValue("tax_percent", parentOption.getTaxPercent())

            // A tax group also stores its member taxes, linked by the group's tax id
            if (parentOption.getType() == "tds_tax_group") {
                val taxGroupItems = parentOption.getTaxGroupItems()
                if (taxGroupItems != null) {
                    val groupId = parentOption.getTaxId()

                    val childOperations = ArrayList<ContentProviderOperation>()
                    for (childOption: TaxGroupItem in taxGroupItems) {

                        val childOp = w.a(ProviderContracts.TdsGroupTaxes.CONTENT_URI, "newInsert(...)", "companyID", companyId)

                        childOp.withValue("tax_id", childOption.getTaxId())
                        childOp.withValue("tax_text", childOption.getTaxText())
                        childOp.withValue("type", childOption.getType())
                        childOp.withValue("is_deleted", childOption.isDeleted())
                        childOp.withValue("tax_percent", childOption.getTaxPercent())


                        // The appender puts the group id on the member row and adds the built
                        // operation to childOperations; without it the member insert never reaches
                        // that batch.
                        BatchValueAppender.addWithValue(
                            childOp,
                            "tax_group_id",
                            groupId,
                            childOperations
                        )
                    }

                    // The member rows are applied in their own batch right away, before this
                    // group's own row is queued, so they reach the provider before any row in the
                    // group table for this response.
                    applyBatch(
                        context.getContentResolver(),
                        childOperations
                    )
                }
            }

            operations.add(parentOp.build())
        }

        // One batch holds every top-level row, so each member batch above has already run by the
        // time this is applied.
        applyBatch(
            context.getContentResolver(),
            operations
        )
    }

    /**
     * A null list writes no rows, but applyBatch is still called with an empty list.
     */
    fun insertComments(
        comments: ArrayList<CommentDetails>?,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        comments?.forEach { comment ->

            val insertOp = w.a(ProviderContracts.Comments.CONTENT_URI, "newInsert(...)", "companyID", companyId)

            insertOp.withValue("comment_id", comment.comment_id)
            insertOp.withValue("commented_by_id", comment.commented_by_id)
            insertOp.withValue("commented_by", comment.commented_by)
            insertOp.withValue("comment_date_formatted", comment.date_formatted)

            // The HTML form of the comment is preferred when it has text; otherwise the plain
            // description is stored in the same column.
            insertOp.withValue(
                "description",
                if (StringUtils.hasText(comment.htmlFormatComment)) comment.htmlFormatComment else comment.description
            )

            insertOp.withValue("operation_type", comment.operation_type)
            insertOp.withValue("transaction_type", comment.transaction_type)
            insertOp.withValue("entity_id", comment.entity_id)

            operations.add(insertOp.build())
        }
        applyBatch(
            resolver,
            operations
        )
    }

    /**
     * The list must not be null, since the !! throws before anything is written.
     */
    fun insertSalesReceipts2(
        salesReceipts: ArrayList<SalesReceiptList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffset: Int,
        value2: String?,
        value3: String?
    ) {
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, uri, "resolver", "uri")

        // Each row gets a running offset starting at startOffset, so a page of three rows with
        // startOffset 20 stores 20, 21 and 22 in the order of the list.
        var offset = startOffset
        salesReceipts!!.forEach { item ->

            val values = ContentValues().apply {
                put("transaction_id", item.getSales_receipt_id())
                put("transaction_number", item.getReceipt_number())

                putAll(
                    ValuesMapper.toBaseListValues(
                        item,
                        companyId,
                        value2,
                        value3
                    )
                )
            }

            // The offset is set after withValues, so it is the value stored for "offset_value" on
            // each row.
            val builder = ContentProviderOperation.newInsert(uri)
                .withValues(values)
                .withValue("offset_value", offset++)

            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    fun insertTaxes(
        response: ArrayList<Tax>,
        resolver: ContentResolver,
        companyId: String?
    ){
        val operations = n1_2.b(
            resolver,
            "response",
            "resolver",
            response
        )

        for (setter in response){
            val build = w.a(ProviderContracts.Taxes.CONTENT_URI, "newInsert(...)", "companyID", companyId)

            build.withValue("tax_id", setter.getTax_id())
            build.withValue("tax_name", setter.getTax_name())
            build.withValue("tax_percent", setter.getTax_percentage_formatted())
            build.withValue("tax_percent_value", setter.getTax_percentage())
            build.withValue("tax_type", setter.getTax_type_formatted())
            build.withValue("tax_type_value", setter.getTax_type())
            build.withValue("tax_authority_name", setter.getTax_authority_name())
            build.withValue("is_value_added", setter.is_value_added())
            build.withValue("tax_specification", setter.getTax_specification())
            build.withValue("tax_specific_type", setter.getTax_specific_type())
            build.withValue("country", setter.getCountry())
            build.withValue("is_deleted", setter.getDeleted())
            build.withValue("is_default_tax", setter.is_default_tax())
            build.withValue("is_editable", setter.is_editable())

            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    /**
     * The organisation id is non-null here, unlike the other writers, and every row is tagged with
     * it.
     */
    fun insertBusinessTypes(
        response: ArrayList<ContactBusinessType>,
        resolver: ContentResolver,
        orgID: String
    ) {
        val operations = ArrayList<ContentProviderOperation>()
        for (data in response) {
            val build = w.a(ProviderContracts.ContactBusinessTypes.CONTENT_URI, "newInsert(...)", "companyID", orgID)

            build.withValue("value", data.value)
            build.withValue("label", data.label)

            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    /**
     * The delete is applied at once, apart from the insert batch, so a failing insert can leave
     * the table empty.
     */
    fun insertClassificationCodeValues(
        response: ArrayList<ItemClassificationCodeValue>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // Every existing code value row is deleted, with no company filter, before the new ones
        // are inserted; an empty response leaves the table empty.
        resolver.delete(
            ProviderContracts.ItemClassificationCodeValues.CONTENT_URI,
            null,
            null
        )
        val operations = ArrayList<ContentProviderOperation>()
        for (data in response) {

            val build = w.a(ProviderContracts.ItemClassificationCodeValues.CONTENT_URI, "newInsert(...)", "companyID", companyId)

            build.withValue("classification_code", data.getClassificationCode())
            build.withValue("description", data.getDescription())

            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    fun insertTaxAuthorities(
        response: ArrayList<TaxAuthority>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = n1_2.b(
            resolver,
            "response",
            "resolver",
            response
        )

        for (setter in response) {
            val build = w.a(ProviderContracts.TaxAuthorities.CONTENT_URI, "newInsert(...)", "companyID", companyId)
            
            build.withValue("authority_id", setter.getTax_authority_id())
            build.withValue("authority_name", setter.getTax_authority_name())
            build.withValue("description", setter.getDescription())
            
            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    fun insertCountries(
        response: ArrayList<Country>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = n1_2.b(
            resolver,
            "response",
            "resolver",
            response
        )

        for (setter in response) {
            val build = w.a(ProviderContracts.Countries.CONTENT_URI, "newInsert(...)", "companyID", companyId)

            build.withValue("country", setter.getCountry())
            build.withValue("country_code", setter.getCountry_code())
            build.withValue("search_text", setter.getSearch_text())
            build.withValue("country_id", setter.getId())
            build.withValue("mobile_code", setter.getMobile_code())

            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    fun insertClassificationCodes(
        response: ArrayList<ItemClassificationCode>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // All existing classification codes are removed first, so the table holds only this
        // response afterwards.
        resolver.delete(
            ProviderContracts.ItemClassificationCodes.CONTENT_URI,
            null,
            null
        )
        val operations = ArrayList<ContentProviderOperation>()
        for (data in response) {

            val build = w.a(ProviderContracts.ItemClassificationCodes.CONTENT_URI, "newInsert(...)", "companyID", companyId)

            build.withValue("can_use_code", data.getCan_use_code())
            build.withValue("item_class_name", data.getItem_class_name())
            build.withValue("item_class_level", data.getItem_class_level())
            // The appender sets the code and adds the built operation to the batch; this is the
            // only place each code row is queued.
            BatchValueAppender.addWithValue(
                build,
                "item_classification_code",
                data.getItem_classification_code(),
                operations
            )
        }

        applyBatch(
            resolver,
            operations
        )
    }

    fun insertTaxExemptions(
        response: ArrayList<TaxExemption>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val operations = n1_2.b(
            resolver,
            "response",
            "resolver",
            response
        )

        for (setter in response) {
            val build = w.a(ProviderContracts.TaxExemptions.CONTENT_URI, "newInsert(...)", "companyID", companyId)
            
            build.withValue("exemption_id", setter.getTax_exemption_id())
            build.withValue("exemption_code", setter.getTax_exemption_code())
            build.withValue("type", setter.getType())
            build.withValue("description", setter.getDescription())
            build.withValue("type_formatted", setter.getType_formatted())
            
            operations.add(build.build())
        }

        applyBatch(
            resolver,
            operations
        )
    }

    /**
     * Like the sales receipt list, rows take consecutive offsets from startOffset in list order.
     */
    fun insertCreditNotes(
        response: ArrayList<CreditNoteList>,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        startOffset: Int
    ) {
        val operations = com.google.android.gms.internal.play_billing.a_2.c(resolver, uri, "resolver", "uri")

        var offset = startOffset
        // The values for each row come from the credit note mapper, with the offset added on top.
        response.forEach { data ->

            val values = ValuesMapper.toCreditNoteValues(data, companyId)

            val builder = com.google.android.gms.internal.mlkit_vision_common.b_2.a(uri, values, "withValues(...)")
                .withValue("offset_value", offset++)

            operations.add(builder.build())
        }

        applyBatch(resolver, operations)
    }

    /**
     * Replaces the units table with this list, and writes each unit's conversions into the
     * conversions table.
     */
    fun insertUnits(
        resolver: ContentResolver,
        context: Context,
        companyId: String?,
        unitsList: ArrayList<Units>
    ) {
        val databaseAccessor: CommonDatabaseAccessor = DatabaseAccessor(context)
        val operations = ArrayList<ContentProviderOperation>()
        // The units table is cleared before the loop, so units not in this list are gone after the
        // call.
        databaseAccessor.clearTable(ProviderContracts.UnitsTable.CONTENT_URI, null, null)
        for (item in unitsList) {
            val data = item

            val unitBuild = w.a(ProviderContracts.UnitsTable.CONTENT_URI, "newInsert(...)", "companyID", companyId)

            unitBuild.withValue("unit_name", data.getUnit())
            unitBuild.withValue("unit_id", data.getUnit_id())
            unitBuild.withValue("uqc", data.getUqc())
            unitBuild.withValue("name", data.getName())


            // Units with no conversions write only their own row.
            if (StringUtils.hasItems(data.getUnit_conversions())) {
                val insertList = ArrayList<ContentProviderOperation>()
                val unitConversions = data.getUnit_conversions()
                if (unitConversions != null) {
                    for (conversion in unitConversions) {

                        val insert = ContentProviderOperation.newInsert(ProviderContracts.UnitConversionsTable.CONTENT_URI)

                        // The target unit's details come from the full list of units
                        var targetUnit: com.zoho.invoice.model.common.Units? = null

                        // The target unit is looked up by id in the same list; when no unit
                        // matches, target_unit and target_unit_name are stored as null.
                        for (u in unitsList) {
                            if (u.getUnit_id() == conversion.getTarget_unit_id()) {
                                targetUnit = u
                                break
                            }
                        }

                        // This insert is built without the helper used for other rows, so the
                        // company id is set by hand here.
                        insert.withValue("companyID", companyId)
                        insert.withValue(
                            "unit_conversion_id",
                            conversion.getUnit_conversion_id()
                        )
                        insert.withValue(
                            "target_unit",
                            targetUnit?.getUnit()
                        )
                        insert.withValue(
                            "target_unit_name",
                            targetUnit?.getName()
                        )
                        insert.withValue(
                            "conversion_rate",
                            conversion.getConversion_rate()
                        )
                        // The base unit is the unit being written, so each conversion row records
                        // the unit it converts from.
                        insert.withValue("base_unit", data.getUnit())
                        insert.withValue("base_unit_id", data.getUnit_id())

                        // The appender sets the unit group id and queues the conversion in
                        // insertList.
                        BatchValueAppender.addWithValue(
                            insert,
                            "unit_group_id",
                            conversion.getUnit_group_id(),
                            insertList
                        )
                    }
                }

                // The conversions of each unit are applied in their own batch before that unit's
                // row is queued, so conversion rows are written before the units batch runs.
                applyBatch(
                    resolver,
                    insertList
                )
            }

            operations.add(unitBuild.build())
        }

        // The unit rows are written only here, after all conversion batches have been applied.
        applyBatch(
            resolver,
            operations
        )
    }


}
