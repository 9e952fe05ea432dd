/*
 * Holds two reusable lazy-list item bodies: a 16dp spacer, and a verified banner with 16dp of
 * space above and 10dp below. Each lambda is created once and reused.
 */
package com.zoho.invoice.modules.transactions.common.create.taxAutomation.contactAddressBS.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.zsm.R

object ContactAddressComposables {
    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(R.dimen.zb_dimen_16dp, 0)
    }

    val itemSpacingLambda: @Composable LazyItemScope.() -> Unit = {
        VerticalSpacer(R.dimen.zb_dimen_16dp, 0)
        renderVerifiedBanner()
        VerticalSpacer(R.dimen.zb_dimen_10dp, 0)
    }
}
