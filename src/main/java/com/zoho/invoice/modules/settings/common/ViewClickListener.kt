/*
 * Routes a click to one of five handlers chosen by kind. The untyped target is cast to the class
 * that kind expects, so a mismatched pair throws ClassCastException. Kind 2 asks a bottom sheet's
 * web view for page content through script, kind 3 delegates to the switch's static handleClick,
 * and any other unlisted kind calls onHelpClick on an IFSC field state.
 */
package com.zoho.invoice.modules.settings.common

import android.view.View
import androidx.compose.foundation.text.selection.OpenCisSettingsAction
import app.landelin.state.IfscFieldState
import com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.ui.CustomMaterial3SwitchWithLabel
import com.zoho.invoice.modules.transactions.common.create.BaseTransactionsFragment
import com.zoho.invoice.settings.template.AddTemplateBankDetailsBottomSheetFragment

class ViewClickListener(val target: Any, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> (target as SettingsFragment).performAction(OpenCisSettingsAction(target, 2))
            1 -> (target as BaseTransactionsFragment).showShippingChargeTaxDialog()
            2 -> {
                val addTemplateBankDetailsBottomSheet =
                    target as AddTemplateBankDetailsBottomSheetFragment
                // Loading is switched on before the script is injected. The web view runs the
                // javascript: URL in the page, passing the first div's innerHTML to getMailContent
                // on SCRIPT_INTERFACE.
                addTemplateBankDetailsBottomSheet.setLoading(true)
                addTemplateBankDetailsBottomSheet.binding?.webView?.loadUrl(
                    "javascript:window.SCRIPT_INTERFACE." + "getMailContent(document.getElementsByTagName('div')[0].innerHTML);"
                )
            }

            3 -> {
                val switchField = target as CustomMaterial3SwitchWithLabel
                CustomMaterial3SwitchWithLabel.handleClick(switchField)
            }

            else -> (target as IfscFieldState).onHelpClick()
        }
    }
}
