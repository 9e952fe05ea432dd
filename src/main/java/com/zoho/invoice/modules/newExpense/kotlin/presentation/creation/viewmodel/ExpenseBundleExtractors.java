/*
 * Two static readers pull typed Serializable arguments from a bundle, a BankTransaction and
 * ProgressInvoiceDetails, each under its own key.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import android.os.Bundle;

import com.zoho.books.clientapi.Banking.BankTransaction;
import com.zoho.invoice.model.items.ProgressInvoiceDetails;

import java.io.Serializable;

public final class ExpenseBundleExtractors {
  /**
   * Like the other reader, returns null when the key is missing or the stored value is of a
   * different class.
   */
  public static Serializable getBankTransaction(Bundle bundle) {
    return bundle.getSerializable("bank_transaction", BankTransaction.class);
  }

  public static Serializable getProgressInvoiceDetails(Bundle bundle) {
    return bundle.getSerializable("progress_invoice_details", ProgressInvoiceDetails.class);
  }
}
