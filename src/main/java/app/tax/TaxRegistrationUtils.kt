/*
 * Maps transaction module keys to display labels, permission names and API module names, and
 * decides tax registration and payment eligibility from stored preferences and transaction
 * details. Registration checks flow from the organisation version through getTaxRegisteredDate,
 * which reads preferences first and then the database, into date comparisons on yyyy-MM-dd
 * strings. computeAmountDifference converts an amount into the base currency when needed and
 * rounds with the organisation's decimal precision. The string lookups return an empty string for
 * unknown or null keys, so callers get no exception for unmapped modules.
 */
package app.tax

import android.content.Context
import android.content.SharedPreferences
import com.finance.attachments.ui.SubmissionResultConsumer
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.util.Version
import com.zoho.invoice.base.BaseActivity
import com.zoho.invoice.database.CommonDatabaseAccessor
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.util.ActivityPrefsUtil
import com.zoho.invoice.util.InvoiceDateUtil
import com.zoho.invoice.util.StringUtils
import com.zoho.zsm.R
import database.DatabaseAccessor
import java.math.BigDecimal
import java.math.RoundingMode
import util.FeatureAccess

/**
 * Helpers for tax registration checks and transaction type lookups.
 */
object TaxRegistrationUtils {

    /**
     * Returns null when oldExchangeRate has no value or when any step throws, for example when
     * oldExchangeRate is not a numeric string and the BigDecimal constructor fails. Example with
     * precision 2: amount 100.0, a foreign currency, exchangeRate 1.5 and oldExchangeRate "20"
     * give 150.00, then 150.00 minus 20 is 130.00, returned as 130.0.
     */
    fun computeAmountDifference(
        context: BaseActivity,
        amount: Double?,
        oldExchangeRate: String?,
        currCode: String?,
        exchangeRate: Double?,
    ): Double? {
        return try {
            if (StringUtils.hasValue(oldExchangeRate, true)) {
                var bccAmount = amount
                // Conversion happens only for a non-base currency with an exchange rate; otherwise
                // the raw amount is used unchanged.
                if (currCode != ActivityPrefsUtil.getBaseCurrencyCode(context) &&
                    StringUtils.hasValue(exchangeRate, true)
                ) {
                    bccAmount =
                        StringUtils.toNullableDouble(
                            amount?.let {
                                // Building from toString() instead of the double itself keeps the
                                // decimal digits as written rather than the binary expansion of
                                // the double.
                                BigDecimal(it.toString())
                                    .multiply(StringUtils.toBigDecimal(exchangeRate))
                                    .setScale(
                                        ActivityPrefsUtil.getDecimalPrecision(context),
                                        RoundingMode.HALF_UP,
                                    )
                            }
                        )
                }
                // A null amount stays null here, so the method returns null without throwing.
                val bccDecimal =
                    bccAmount?.let {
                        val diff =
                            BigDecimal(it.toString())
                                .subtract(
                                    if (oldExchangeRate != null) BigDecimal(oldExchangeRate)
                                    else BigDecimal.ZERO
                                )
                        // The rounding mode and precision match the conversion step, so both
                        // stages round the same way.
                        diff.setScale(ActivityPrefsUtil.getDecimalPrecision(context), RoundingMode.HALF_UP)
                    }
                StringUtils.toNullableDouble(bccDecimal)
            } else {
                null
            }
        } catch (throwable: Exception) {
            // Failures are reported as non-fatals only when the app delegate exists and
            // diagnostics are allowed; the caller sees null either way.
            if (BaseAppDelegate.instance?.isDiagnosticsPermitted == true) {
                SubmissionResultConsumer.recordNonFatal(
                    AppticsNonFatals,
                    throwable,
                    "throwable",
                    throwable,
                    null,
                )
            }
            throwable.stackTrace
            null
        }
    }

    /**
     * Returns an empty string, never null, when neither source holds a date, which
     * isRegisteredForDate relies on through its hasText check.
     */
    fun getTaxRegisteredDate(
        sharedPreferences: SharedPreferences,
        dataBaseAccessor: DatabaseAccessor,
    ): String {
        // The empty default means a missing preference key also triggers the database fallback.
        var taxRegDate =
            sharedPreferences.getString("tax_registered_date", "") as String
        if (taxRegDate.isEmpty()) {
            // Falls back to the registration date stored in the database
            taxRegDate =
                (CommonDatabaseAccessor.getValueForKey(
                    dataBaseAccessor,
                    "gcc_registered_date",
                    null,
                    null,
                    null,
                    null,
                    62,
                    null,
                )
                    as? String) ?: ""
        }
        return taxRegDate
    }

    /**
     * Only invoices and recurring_invoices look at subType; every other type ignores it, and an
     * unknown or null type yields an empty string.
     */
    fun getTransactionTypeName(
        context: Context,
        transactionType: String?,
        subType: String?,
    ): String =
        when (transactionType) {
            "invoices" -> {
                // A null or unrecognised subType falls through to the plain invoice label.
                when (subType) {
                    "debit_note" -> {
                        context.getString(R.string.zb_debit_note)
                    }
                    "late_fee" -> context.getString(R.string.zb_late_fee_inv)
                    "bill_of_supply" ->
                        context.getString(R.string.bos)
                    else -> context.getString(R.string.zb_common_Invoice)
                }
            }
            "salesorder" -> context.getString(R.string.zb_common_so)
            "purchase_order" -> context.getString(R.string.zb_common_po)
            "bills" -> context.getString(R.string.zb_common_bill)
            "vendor_credits" -> context.getString(R.string.zb_common_vendor_credits)
            "retainer_invoices" ->
                context.getString(R.string.zb_common_retainer_invoice)
            "estimates" -> ActivityPrefsUtil.getEstimateLabel(context)
            "delivery_challan" ->
                context.getString(R.string.zb_common_delivery_challan)
            "sales_receipt" -> context.getString(R.string.zb_sales_receipt)
            "credit_notes" -> context.getString(R.string.zb_common_cn)
            "recurring_invoices" -> {
                if (subType == "bill_of_supply") {
                    context.getString(R.string.zb_recurring_bill_of_supply)
                } else {
                    context.getString(R.string.zb_common_recurring_invoice)
                }
            }
            else -> ""
        }

    /**
     * Covers only three modules; any other key, including null, returns an empty string.
     */
    fun getLowerCaseModuleName(context: BaseActivity, moduleName: String?): String =
        when (moduleName) {
            "invoices" -> context.getString(R.string.zb_common_Invoice_lower_case)
            "credit_notes" -> context.getString(R.string.zb_common_cn_lower_case)
            "payments_made" -> context.getString(R.string.zb_payment)
            else -> ""
        }

    /**
     * Maps module keys to permission names; several values differ from their keys in spelling or
     * suffix, so each mapping must be kept exactly as written.
     */
    fun getPermissionName(moduleKey: String?): String =
        when (moduleKey) {
            "invoices" -> "invoice"
            "bills" -> "bill"
            "credit_notes" -> "creditnote"
            "delivery_challan" -> "delivery_challans"
            "estimates" -> "estimate"
            "recurring_invoices" -> "recurring_invoice"
            "retainer_invoices" -> "retainer_invoice"
            "transfer_orders" -> "transfer_order_permission"
            "sales_receipt" -> "sales_receipt_permission"
            "inventory_adjustments" ->
                "inventory_adjustment_permission"
            "salesorder" -> "salesorder"
            "purchase_order" -> "purchaseorder"
            "vendor_credits" -> "vendor_credits_permission"
            "purchase_receives" -> "purchase_receive_permission"
            else -> ""
        }

    /**
     * GCC versions are not VAT versions here, so they receive the generic tax label.
     */
    fun getTaxLabel(version: Version, context: Context): String {
        return context.getString(if (isVatVersion(version)) R.string.vat else R.string.tax)
    }

    /**
     * True for exactly five versions.
     */
    fun isVatVersion(version: Version): Boolean {
        return version == Version.uk ||
            version == Version.eu ||
            version == Version.kenya ||
            version == Version.germany ||
            version == Version.southafrica
    }

    /**
     * True for exactly six versions; isRegisteredForDate returns false for every other version.
     */
    fun isGccVersion(version: Version): Boolean {
        return version == Version.uae ||
            version == Version.saudiarabia ||
            version == Version.bahrain ||
            version == Version.oman ||
            version == Version.qatar ||
            version == Version.kuwait
    }

    /**
     * Returns false for null details, a null status, or any transaction type other than invoices,
     * retainer_invoices and bills, since those leave the permission false.
     */
    fun canReceivePayment(
        context: BaseActivity,
        transactionType: String?,
        details: Details?,
    ): Boolean {
        // Invoices and retainer invoices need access to payments_received, bills need
        // payments_made.
        val isPermittedToReceivePayment =
            when (transactionType) {
                "invoices",
                "retainer_invoices" ->
                    FeatureAccess.canAccessModule(context, "payments_received")
                "bills" ->
                    FeatureAccess.canAccessModule(context, "payments_made")
                else -> false
            }

        details?.let {
            val transactionStatus = it.transactionStatus
            // A transaction whose status is unknown cannot receive payment even when permission is
            // granted.
            if (transactionStatus == null) {
                return false
            } else {
                // Retainer invoices are judged by status only; their balance is never read.
                if (transactionType == "retainer_invoices") {
                    if (
                        !isPermittedToReceivePayment ||
                            (transactionStatus == "void")
                    ) {
                        return false
                    }
                    // Only these four statuses pass, so any status outside the list, such as paid,
                    // is rejected.
                    if (
                        transactionStatus != "draft" &&
                            transactionStatus != "pending_approval" &&
                            transactionStatus != "approved" &&
                            transactionStatus != "sent"
                    ) {
                        return false
                    }
                } else {
                    // A missing balance counts as zero, which makes the transaction ineligible.
                    var balance = it.balance?.toDouble() ?: 0.0
                    if (transactionType == "bills") {
                        val unProcessedPaymentAmount = it.unprocessedPaymentAmount
                        val unprocessedPaymentAmount =
                            unProcessedPaymentAmount?.toDouble() ?: 0.0
                        // For bills, payments still being processed reduce the payable balance.
                        // Example: balance 100 with 100 unprocessed gives 0, so no further payment
                        // is offered.
                        balance =
                            (it.balance?.toDouble() ?: 0.0) - unprocessedPaymentAmount
                    }
                    // The negated comparison also rejects a NaN balance, which a plain balance <=
                    // 0.0 test would let through.
                    if (
                        transactionStatus == "paid" ||
                            transactionStatus == "void" ||
                            !(balance > 0.0)
                    ) {
                        return false
                    }
                }
                // Reached only after every status and balance check passed, so the permission
                // alone decides the result.
                return isPermittedToReceivePayment
            }
        }
        return false
    }

    /**
     * Several keys share one API name, such as retainer_payment with retainer_invoices and
     * bill_payment with bills, and the returned strings differ in letter case, so they must be
     * kept exactly as written.
     */
    fun getApiModuleName(moduleKey: String?): String =
        when (moduleKey) {
            "invoices" -> "invoices"
            "bills" -> "Bills"
            "sales_receipt" -> "salesreceipts"
            "credit_notes" -> "creditnotes"
            "recurring_invoices" -> "recurringinvoices"
            "retainer_invoices" -> "retainerinvoices"
            "estimates" -> "estimates"
            "salesorder" -> "salesorders"
            "purchase_order" -> "purchaseorders"
            "vendor_credits" -> "vendorcredits"
            "delivery_challan" -> "deliverychallans"
            "payments_received" -> "paymentsreceived"
            "retainer_payment" -> "retainerinvoices"
            "customer_advance" -> "paymentsreceived"
            "expenses" -> "expenses"
            "vendor_advance" -> "paymentsmade"
            "payments_made" -> "paymentsmade"
            "bill_payment" -> "Bills"
            "invoice_payment" -> "invoices"
            "payment_links" -> "Payment_Links"
            else -> ""
        }

    /**
     * Both dates use the yyyy-MM-dd pattern. For GCC versions, when either the date or the
     * registration date is blank, only the stored registration flag decides the result.
     */
    fun isRegisteredForDate(
        sharedPreferences: SharedPreferences,
        dataBaseAccessor: DatabaseAccessor,
        date: String,
    ): Boolean {
        val version = ActivityPrefsUtil.getVersion(sharedPreferences)
        if (isGccVersion(version)) {
            val taxRegDate = getTaxRegisteredDate(sharedPreferences, dataBaseAccessor)
            if (StringUtils.hasText(date) && StringUtils.hasText(taxRegDate)) {
                val taxDeRegDate =
                    sharedPreferences.getString("tax_deregistered_date", "") as String
                // The deregistration window applies only to UAE; other GCC versions ignore any
                // stored deregistration date.
                if (version == Version.uae) {
                    val isTaxDeregistered =
                        sharedPreferences.getBoolean("is_tax_deregistered", false)
                    // A deregistered UAE organisation is registered only between the two dates
                    if (
                        isTaxDeregistered &&
                            StringUtils.hasText(taxDeRegDate)
                    ) {
                        // The range includes the registration date and excludes the deregistration
                        // date. With registration 2020-01-01 and deregistration 2023-06-30, the
                        // date 2021-05-05 gives true, while 2023-06-30 gives false. This branch
                        // does not consult the isTaxRegistered flag.
                        return InvoiceDateUtil.isFirstDateOnOrAfter(
                            "yyyy-MM-dd",
                            date,
                            taxRegDate,
                        ) &&
                            InvoiceDateUtil.isFirstDateBefore(
                                "yyyy-MM-dd",
                                date,
                                taxDeRegDate,
                            )
                    }
                }
                // Otherwise the organisation must be flagged as registered and the date must fall
                // on or after the registration date, with no end bound.
                return ActivityPrefsUtil.isTaxRegistered(sharedPreferences) &&
                    InvoiceDateUtil.isFirstDateOnOrAfter(
                        "yyyy-MM-dd",
                        date,
                        taxRegDate,
                    )
            }
            return ActivityPrefsUtil.isTaxRegistered(sharedPreferences)
        }
        return false
    }
}
