/*
 * Reads the account returned in a result intent as ChartOfAccountData under
 * "create_account_selection_result"; null if the extra is missing or of another type.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.spinner.view;

import android.content.Intent;

import com.zoho.invoice.modules.newChartOfAccounts.kotlin.clientapi.ChartOfAccountData;

import java.io.Serializable;

public final class ChartOfAccountSelectionExtractor {
  public static Serializable getCreateAccountSelectionResult(Intent intent) {
    return intent.getSerializableExtra("create_account_selection_result", ChartOfAccountData.class);
  }
}
