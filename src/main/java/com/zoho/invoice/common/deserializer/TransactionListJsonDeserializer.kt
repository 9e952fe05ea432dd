/*
 * A Gson deserializer for list responses that rewrites the raw JSON according to entityType before
 * binding it. Only when the response code is 0 does it walk that entity's array. Invoice and
 * credit note entries go to EInvoiceUtils' reconstructEInvoiceDetails. Time entries, recurring
 * invoices and subscriptions get display-formatted copies of their date fields under a key with a
 * _formatted suffix. The same tree, edited in place, is then bound to targetClass with
 * BaseAppDelegate.gson, so the bound object receives both the raw and the formatted values.
 */
package com.zoho.invoice.common.deserializer

import app.dialogs2.EInvoiceUtils
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.util.InvoiceDateUtil
import java.lang.reflect.Type

class TransactionListJsonDeserializer<T>(
    classOfT: Class<T>,
    val entityType: String?
) : JsonDeserializer<T> {

    val targetClass: Class<T> = classOfT

    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type?,
        context: JsonDeserializationContext?
    ): T {

        // json must be a JsonObject holding an integer code; a null or non-object element makes
        // this cast throw, and a missing code throws at asInt.
        val jsonObject: JsonObject = json as JsonObject

        // Non-zero codes skip every rewrite, yet the response is still bound below.
        if (jsonObject.get("code").asInt == 0) {

            when (entityType) {
                "invoices" -> {
                    jsonObject.getAsJsonArray("invoices")?.forEach {
                        it?.asJsonObject?.let { invoiceObject ->
                            with(EInvoiceUtils) { invoiceObject.reconstructEInvoiceDetails() }
                        }
                    }
                }

                "credit_notes" -> {
                    // The entity key is credit_notes, but the array is read from creditnotes.
                    jsonObject.getAsJsonArray("creditnotes")?.forEach {
                        it?.asJsonObject?.let { creditNoteObject ->
                            with(EInvoiceUtils) { creditNoteObject.reconstructEInvoiceDetails() }
                        }
                    }
                }

                "time_entries" -> {
                    // Each element must be an object here, since asJsonObject throws for anything
                    // else; a missing array skips the loop.
                    jsonObject.getAsJsonArray("time_entries")?.forEach { timeEntry ->
                        val timeEntryObject = timeEntry.asJsonObject
                        if (timeEntryObject.has("log_date")) {
                            val logDate = InvoiceDateUtil.formatDisplayDate(timeEntryObject["log_date"].asString)
                            // Any existing log_date_formatted is replaced by formatDisplayDate
                            // applied to log_date, so a value sent by the server never survives.
                            timeEntryObject.remove("log_date_formatted")
                            timeEntryObject.addProperty("log_date_formatted", logDate)
                        }
                    }
                }

                "recurring_invoices" -> {
                     // The two dates are handled independently, so an entry with only
                     // last_sent_date gets just last_sent_date_formatted.
                     jsonObject.getAsJsonArray("recurring_invoices")?.forEach { invoice ->
                        if(invoice.asJsonObject.has("next_invoice_date")) {
                            val nextInvoiceDate = InvoiceDateUtil.formatDisplayDate(invoice.asJsonObject["next_invoice_date"].asString)
                            invoice.asJsonObject.remove("next_invoice_date_formatted")
                            invoice.asJsonObject.addProperty("next_invoice_date_formatted", nextInvoiceDate)
                        }
                        if(invoice.asJsonObject.has("last_sent_date")) {
                            val lastSent = InvoiceDateUtil.formatDisplayDate(invoice.asJsonObject["last_sent_date"].asString)
                            invoice.asJsonObject.remove("last_sent_date_formatted")
                            invoice.asJsonObject.addProperty("last_sent_date_formatted", lastSent)
                        }
                    }
                }

                "subscription" -> {
                    // The entity key is subscription, while the array is read from subscriptions.
                    jsonObject.getAsJsonArray("subscriptions")?.forEach { subscription ->
                        if (subscription.asJsonObject.has("next_billing_at")) {
                            val nextBillingAt = InvoiceDateUtil.formatDisplayDate(subscription.asJsonObject["next_billing_at"].asString)
                            subscription.asJsonObject.remove("next_billing_at_formatted")
                            subscription.asJsonObject.addProperty("next_billing_at_formatted", nextBillingAt)
                        }
                    }
                }

                else -> {}
            }
        }

        // json is the object edited above, so the added _formatted fields reach targetClass;
        // binding uses the shared gson instance rather than context.
        return BaseAppDelegate.gson.fromJson(json, targetClass)
    }


}
