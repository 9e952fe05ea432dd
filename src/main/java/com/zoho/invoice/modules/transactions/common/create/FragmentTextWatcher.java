/*
 * Watches a text field on the transactions form. After each edit it clears the form errors. Then,
 * if the presenter allows extra fields to be toggled, it shows or hides the extra layout and extra
 * view of the automated-settings binding, depending on whether the text has content. When the text
 * is empty it also resets the presenter's details to their defaults. Only afterTextChanged does
 * any work; the other two watcher callbacks are empty.
 */
package com.zoho.invoice.modules.transactions.common.create;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.zoho.invoice.util.StringUtils;

import app.databinding.AutomatedSettingsBinding;

public final class FragmentTextWatcher implements TextWatcher {
    public final BaseTransactionsFragment fragment;

    public FragmentTextWatcher(BaseTransactionsFragment baseTransactionsFragment) {
        this.fragment = baseTransactionsFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // String.valueOf does not throw on a null Editable; it yields the text null instead.
        String text = String.valueOf(editable);
        BaseTransactionsFragment baseTransactionsFragment = this.fragment;
        // Errors are cleared on every edit, even when extra fields cannot be toggled.
        baseTransactionsFragment.clearErrors();
        if (baseTransactionsFragment.getPresenter().canToggleExtraFields()) {
            if (StringUtils.isNotEmpty(text, true)) {
                // The binding is fetched again and null-checked before each view change; when it
                // is missing, that change is skipped.
                AutomatedSettingsBinding automatedSettingsBinding = baseTransactionsFragment.getAutomatedSettingsBinding();
                if (automatedSettingsBinding != null) {
                    automatedSettingsBinding.extraLayout.setVisibility(View.VISIBLE);
                }
                AutomatedSettingsBinding automatedSettingsBinding2 = baseTransactionsFragment.getAutomatedSettingsBinding();
                if (automatedSettingsBinding2 != null) {
                    automatedSettingsBinding2.extraView.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Empty text hides both views first, and only then resets the presenter's details.
            AutomatedSettingsBinding automatedSettingsBinding3 = baseTransactionsFragment.getAutomatedSettingsBinding();
            if (automatedSettingsBinding3 != null) {
                automatedSettingsBinding3.extraLayout.setVisibility(View.GONE);
            }
            AutomatedSettingsBinding automatedSettingsBinding4 = baseTransactionsFragment.getAutomatedSettingsBinding();
            if (automatedSettingsBinding4 != null) {
                automatedSettingsBinding4.extraView.setVisibility(View.GONE);
            }
            // Mask 15 leaves every optional argument at its default.
            TransactionDetailsHelper.resetDetails(baseTransactionsFragment.getPresenter(), null, null, null, 15);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
