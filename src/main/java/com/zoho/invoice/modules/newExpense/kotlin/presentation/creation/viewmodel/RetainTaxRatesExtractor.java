/*
 * Reads the "retain_tax_rate" bundle entry as RetainedTaxRates, returning null when the key is
 * missing or holds another class.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import android.os.Bundle;

import com.zoho.invoice.modules.newTax.kotlin.domain.model.RetainedTaxRates;

import java.io.Serializable;

public final class RetainTaxRatesExtractor {
  public static Serializable getRetainedTaxRates(Bundle bundle) {
    return bundle.getSerializable("retain_tax_rate", RetainedTaxRates.class);
  }
}
