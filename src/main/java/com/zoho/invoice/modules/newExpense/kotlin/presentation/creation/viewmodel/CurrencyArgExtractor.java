/*
 * Reads the "currency" bundle entry as CurrencyData; the class-checked getSerializable returns
 * null when the key is missing or holds another type.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import android.os.Bundle;

import com.zoho.invoice.modules.currency.kotlin.data.network.model.CurrencyData;

import java.io.Serializable;

public final class CurrencyArgExtractor {
  public static Serializable getCurrency(Bundle bundle) {
    return bundle.getSerializable("currency", CurrencyData.class);
  }
}
