package app.sync

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import androidx.core.content.edit
import com.zoho.finance.util.CompanyUtil
import com.zoho.invoice.database.EntityDataSaver
import com.zoho.invoice.model.common.Account
import com.zoho.invoice.model.email.User
import com.zoho.invoice.model.expense.UnbilledExpenses
import com.zoho.invoice.model.items.PackageUnitCode
import com.zoho.invoice.model.list.ManualJournalList
import com.zoho.invoice.model.list.transaction.ExpenseList
import com.zoho.invoice.model.list.transaction.InvoiceList
import com.zoho.invoice.model.list.transaction.PaymentLinksList
import com.zoho.invoice.model.organization.OrgDetails
import com.zoho.invoice.model.payments.PaymentForm
import com.zoho.invoice.model.settings.misc.PaymentGateway
import com.zoho.invoice.modules.users.model.Role
import com.zoho.invoice.provider.ProviderContracts
import com.zoho.invoice.util.PreferenceUtil

/** Turns lists of records into content provider insert operations and applies them. */
object ProviderBatchWriter : EntityDataSaver {

    /** Inserts the given roles for the company and applies the batch. */
    fun insertRoles(roles: ArrayList<Role>, resolver: ContentResolver, companyId: String?) {
        val batch = ArrayList<ContentProviderOperation>()
        for (record in roles) {
            batch.add(
                ContentProviderOperation.newInsert(ProviderContracts.RoleT.CONTENT_URI).apply {
                    // companyId is the same for every row, and a null companyId is written as
                    // null.
                    withValue("companyID", companyId)
                    withValue("role_id", record.roleID)
                    withValue("role_description", record.roleDescription)
                    withValue("role_name", record.roleName)
                    withValue("is_default", record.isDefault)
                }.build()
            )
        }
        // Nothing is deleted first, so calling this again with the same roles adds a second copy
        // of each row, unless the provider rejects them.
        applyBatch(resolver, batch)
    }

    /** Inserts the given organizations and applies the batch. */
    fun insertOrganizations(
        context: Context,
        response: ArrayList<OrgDetails>
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        val contentResolver = context.contentResolver

        // Read once before the loop, so every record is compared against the same current company.
        val currentCompanyId = CompanyUtil.getCurrentCompanyID()

        for (record in response) {
            // Check if this is the current company and update preferences if it is
            if (record.companyID == currentCompanyId) {
                // This is the selected organization - update its preferences
                PreferenceUtil.saveOrgDetails(context, record, false)
                // Application id check; both ids are fixed at build time
                if ("com.example.app" == "com.example.app") {
                    // When the joined apps list is null, the is_org_joined_in_books preference
                    // keeps its earlier value instead of being reset.
                    record.orgJoinedAppsList?.let { joinedAppsList ->
                        PreferenceUtil.getPreferences(context).edit {
                            putBoolean(
                                "is_org_joined_in_books",
                                joinedAppsList.contains("books")
                            )
                        }
                    }
                }
            }

            batch.add(
                ContentProviderOperation
                    .newInsert(ProviderContracts.OrganizationT.CONTENT_URI).apply {
                        withValue("companyID", record.companyID)
                        withValue("name", record.name)
                        withValue("role", record.role)
                        withValue("country_code", record.countryCode)
                        withValue("isDefault", record.isDefaultOrg)
                        withValue("push_notifications_count", record.pushNotificationsCount)
                        // The list is stored as the text from its toString(), not as separate
                        // values; a null list stores null.
                        withValue("joined_apps_list", record.orgJoinedAppsList?.toString())
                        withValue("is_scan_preference_enabled", record.isScanPreferenceEnabled)
                        withValue("is_zbclient", record.isZBClient)
                        withValue("org_action", record.orgAction)
                        withValue("source", record.signupSource)
                        withValue("version", record.version)
                    }.build()
            )
        }
        // Preferences for the current company have already been written by this point, even if
        // applying the batch fails.
        applyBatch(contentResolver, batch)
        // Observers of the organization URI are notified after the whole batch is applied, not
        // once per row.
        contentResolver.notifyChange(ProviderContracts.OrganizationT.CONTENT_URI, null)
    }

    /** Inserts the given users for the company and applies the batch. */
    fun insertUsers(
        users: ArrayList<User>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (user in users) {
            batch.add(
                ContentProviderOperation.newInsert(ProviderContracts.UserT.CONTENT_URI).apply {
                    // companyId is the same for every row, and a null companyId is written as
                    // null.
                    withValue("companyID", companyId)
                    withValue("name", user.name)
                    withValue("email", user.email)
                    withValue("mobile", user.mobile)
                    withValue("role_id", user.roleID)
                    withValue("status", user.status)
                    withValue("status_formatted", user.statusFormatted)
                    withValue("user_id", user.userID)
                    withValue("user_role", user.userRole)
                    withValue("user_role_formatted", user.userRoleFormatted)
                    withValue("zuid", user.zuID)
                    withValue("is_super_admin", user.isSuperAdmin)
                }.build()
            )
        }
        applyBatch(resolver, batch)
    }

    /** Inserts the customer's unbilled expenses and applies the batch. */
    fun insertUnbilledExpenses(resolver: ContentResolver, customerId: String?, companyId: String?, response: ArrayList<UnbilledExpenses>) {
        val batch = ArrayList<ContentProviderOperation>()
        for (record in response) {
            // The customer id and company id are the same for every row in the batch.
            val valueAppender =
                ContentProviderOperation.newInsert(ProviderContracts.UnbilledExpenseT.CONTENT_URI).withValue("companyID", companyId)
                    .withValue("customer_id", customerId)
                    .withValue("account_name", record.account_name)
                    .withValue("date_formatted", record.date_formatted)
                    .withValue("expense_id", record.expense_id)
                    .withValue("total_formatted", record.total_formatted)
            batch.add(valueAppender.build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts expense list rows into [uri], numbering them after [offset], and applies the batch. */
    fun insertExpenseLists(
        expenseLists: ArrayList<ExpenseList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        entity: String?,
        customerId: String?
    ) {
        var currentOffset = offset
        val batch = ArrayList<ContentProviderOperation>()

        // A null expenseLists throws NullPointerException here, before anything is applied. An
        // empty list still reaches applyBatch with an empty batch.
        for (expense in expenseLists!!) {
            val values = ValuesMapper.toExpenseSummaryValues(
                expense, companyId, entity, customerId)

            // The pre-increment numbers rows from offset + 1. For example, offset 20 with three
            // expenses stores 21, 22 and 23, so a later page passed offset 23 continues at 24.
            // This value is set after withValues and overrides any offset_value that the mapped
            // values may carry.
            batch.add(ContentProviderOperation.newInsert(uri).withValues(values)
                .withValue("offset_value", ++currentOffset).build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts invoice list rows into [uri], numbering them after [offset], and applies the batch. */
    fun insertInvoiceLists(
        invoiceLists: ArrayList<InvoiceList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        entity: String?,
        customerId: String?
    ) {
        var currentOffset = offset
        val batch = ArrayList<ContentProviderOperation>()

        // A null invoiceLists is treated as empty, so applyBatch still runs with no operations.
        invoiceLists?.let { invoices ->
            for (invoice in invoices) {
                val values = ValuesMapper.toInvoiceListValues(
                    invoice, companyId, entity, customerId)

                // The pre-increment numbers rows from offset + 1, in list order. For example,
                // offset 0 with two invoices stores 1 and 2.
                batch.add(ContentProviderOperation.newInsert(uri).withValues(values)
                    .withValue("offset_value", ++currentOffset).build())

            }
        }
        applyBatch(resolver, batch)
    }

    /** Inserts payment link rows into [uri], numbering them after [offset], and applies the batch. */
    fun insertPaymentLinks(
        paymentLinkLists: ArrayList<PaymentLinksList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        entity: String?,
        customerId: String?
    ) {
        var currentOffset = offset
        val batch = ArrayList<ContentProviderOperation>()

        // A null paymentLinkLists throws NullPointerException here, unlike insertInvoiceLists,
        // which treats null as an empty list.
        for (paymentLink in paymentLinkLists!!) {
            val values = ValuesMapper.toPaymentLinkListValues(
                paymentLink, companyId, entity, customerId)

            // The pre-increment numbers rows from offset + 1, in list order. For example, offset
            // 10 with two links stores 11 and 12.
            batch.add(ContentProviderOperation.newInsert(uri).withValues(values)
                .withValue("offset_value", ++currentOffset).build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts manual journal rows into [uri], numbering them after [offset], and applies the batch. */
    fun insertManualJournals(
        journalLists: ArrayList<ManualJournalList>?,
        resolver: ContentResolver,
        companyId: String?,
        uri: Uri,
        offset: Int,
        entity: String?,
        customerId: String?
    ) {
        var currentOffset = offset
        val batch = ArrayList<ContentProviderOperation>()
        // A null journalLists throws NullPointerException here, before any rows are written.
        for (journal in journalLists!!) {
            val values = ContentValues().apply {
                put("companyID", companyId)
                put("entity", entity)
                put("total_formatted", journal.total_formatted)
                put("date_formatted", journal.journal_date_formatted)
                put("entry_number", journal.entry_number)
                put("transaction_id", journal.journal_id)
                put("reference_number", journal.reference_number)
                // cust_id is written only when a customer id is given; otherwise the column is
                // left out of the insert entirely.
                if(!customerId.isNullOrEmpty()) {
                    put("cust_id", customerId)
                }
            }
            // The pre-increment numbers rows from offset + 1, in list order. For example, offset 5
            // with one journal stores 6.
            batch.add(ContentProviderOperation.newInsert(uri).withValues(values).withValue("offset_value", ++currentOffset).build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts account codes for the company and applies the batch. */
    fun insertAccountCodes(response: ArrayList<Account>, resolver: ContentResolver, companyId: String?) {
        val batch = ArrayList<ContentProviderOperation>()
        for (account in response) {
            // Account codes, accounts and account names go to separate tables, each filled from
            // the same Account records by its own method.
            batch.add(ContentProviderOperation.newInsert(ProviderContracts.AccountCodeT.CONTENT_URI).apply {
                withValue("companyID", companyId)
                withValue("account_id", account.account_id)
                withValue("account_code", account.accountCode)
                withValue("account_name", account.account_name)
                withValue("is_default", account.is_default)
            }.build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts accounts for the company and applies the batch. */
    fun insertAccounts(response: ArrayList<Account>, resolver: ContentResolver, companyId: String?) {
        val batch = ArrayList<ContentProviderOperation>()
        for (account in response) {
            // The columns match those of insertAccountCodes, but these rows go to the AccountT
            // table.
            batch.add(ContentProviderOperation.newInsert(ProviderContracts.AccountT.CONTENT_URI).apply {
                withValue("companyID", companyId)
                withValue("account_id", account.account_id)
                withValue("is_default", account.is_default)
                withValue("account_code", account.accountCode)
                withValue("account_name", account.account_name)
            }.build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts account ids and names for the company and applies the batch. */
    fun insertAccountNames(response: ArrayList<Account>, resolver: ContentResolver, companyId: String?) {
        val batch = ArrayList<ContentProviderOperation>()
        for (account in response) {
            batch.add(ContentProviderOperation.newInsert(ProviderContracts.AccountNameT.CONTENT_URI).apply {
                withValue("companyID", companyId)
                withValue("account_id", account.account_id)
                withValue("account_name", account.account_name)
            }.build())
        }
        applyBatch(resolver, batch)
    }

    /** Inserts payment forms for the company and applies the batch. */
    fun insertPaymentForms(
        paymentFormArrayList: ArrayList<PaymentForm>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        val batch = ArrayList<ContentProviderOperation>()
        for (record in paymentFormArrayList) {
            // The rows carry no payment form id; each one is stored only as its default flag,
            // value and formatted value.
            batch.add(ContentProviderOperation.newInsert(ProviderContracts.PaymentFormT.CONTENT_URI).apply {
                withValue("companyID", companyId)
                withValue("is_default", record.isDefault)
                withValue("value", record.value)
                withValue("value_formatted", record.value_formatted)
            }.build())

        }
        applyBatch(resolver, batch)
    }

    /**
     * Inserts payment gateways for the company. Gateways that also appear in [list] are marked
     * as default; for paypal the additional field is taken from the matching entry in [list].
     */
    fun insertPaymentGateways(
        resolver: ContentResolver,
        companyId: String?,
        response: ArrayList<PaymentGateway>,
        list : ArrayList<PaymentGateway>?
    ) {
        val batch = ArrayList<ContentProviderOperation>()

        for (gateway in response){
            // additional_field1 is first set from the response gateway; a paypal match in list
            // below may replace it.
            val valueAppender = ContentProviderOperation.newInsert(ProviderContracts.PaymentGatewayT.CONTENT_URI)
                .withValue("companyID", companyId)
                .withValue("gateway_name", gateway.gateway_name)
                .withValue("gateway_name_formatted", gateway.gateway_name_formatted)
                .withValue("additional_field1", gateway.additional_field1)
                .withValue("currency_id", gateway.currency_id)
            // A null list leaves every gateway without an is_default value.
            if(list != null){
                for (merchantGateway in list){
                    // Only the first entry in list with the same gateway_name counts, because of
                    // the break below. A gateway with no match in list gets no is_default value at
                    // all rather than false.
                    if (gateway.gateway_name == merchantGateway.gateway_name){
                        valueAppender.withValue("is_default", true)
                        if (gateway.gateway_name == "paypal") {
                            // This is a second withValue call for additional_field1 on the same
                            // builder, and it replaces the value taken from the response gateway.
                            // So for paypal the stored field comes from the matching entry in
                            // list.
                            valueAppender.withValue("additional_field1", merchantGateway.additional_field1)
                        }
                        break
                    }
                }
            }
            batch.add(valueAppender.build())
        }
        applyBatch(resolver, batch)
    }

    /** Replaces all package unit codes with the given ones and applies the batch. */
    fun replacePackageUnitCodes(
        response: ArrayList<PackageUnitCode>,
        resolver: ContentResolver,
        companyId: String?
    ) {
        // Deletes every package unit code row with no selection, not just this company's, so rows
        // stored under another companyID are removed too. The delete runs before the batch and
        // outside it, so if applyBatch fails the table is left empty.
        resolver.delete(ProviderContracts.PackageUnitCodeT.CONTENT_URI, null, null)
        val batch = ArrayList<ContentProviderOperation>()
        // Every row gets the passed companyId, even though the delete above is not limited to this
        // company.
        for (unitCode in response) {
            batch.add(
                ContentProviderOperation.newInsert(ProviderContracts.PackageUnitCodeT.CONTENT_URI).apply {
                    withValue("companyID", companyId)
                    withValue("can_use_code", unitCode.can_use_code)
                    withValue("code_name", unitCode.code_name)
                    withValue("code_description", unitCode.code_description)
                    withValue("code", unitCode.code)
                    withValue("sort_order", unitCode.sort_order)
                }.build()
            )
        }
        applyBatch(resolver, batch)
    }
}
