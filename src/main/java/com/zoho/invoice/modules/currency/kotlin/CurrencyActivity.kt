package com.zoho.invoice.modules.currency.kotlin

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import com.zoho.invoice.modules.currency.kotlin.ui.AddCurrencyScreen
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyNavHostKt
import com.zoho.invoice.modules.currency.kotlin.ui.CurrencyRoute
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import theme.ComposeTheme

/**
 * The currencies screen. With "open_add_currency_screen" it opens straight on the add currency
 * form; "is_from_organization_fragment" marks a start from the organisation profile, where the
 * screen closes once the currency is added.
 */
@AndroidEntryPoint
class CurrencyActivity : Hilt_CurrencyActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Grey_Material_Component_Theme_Without_Action_Bar)
        super.onCreate(savedInstanceState)
        val openAddCurrency = intent.getBooleanExtra("open_add_currency_screen", false)
        val isFromOrganization = intent.getBooleanExtra("is_from_organization_fragment", false)
        val startDestination: Any = if (openAddCurrency) AddCurrencyScreen() else CurrencyRoute.INSTANCE
        setContent {
            ComposeTheme.SurfaceComponent(false) {
                CurrencyNavHostKt.CurrencyNavHost(::finish, startDestination, isFromOrganization, currentComposer, 0)
            }
        }
    }
}
