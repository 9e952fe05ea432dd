package com.zoho.invoice.address.fragment

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.zoho.zsm.R

/** The icons of the add/edit address form: the toolbar's back arrow and a picker field's down arrow. */
object CurrencySelectionHandler {
    val backIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_zb_back), contentDescription = null)
    }

    val trailingIcon: @Composable () -> Unit = {
        Icon(painter = painterResource(R.drawable.ic_new_down_arrow), contentDescription = null)
    }
}
