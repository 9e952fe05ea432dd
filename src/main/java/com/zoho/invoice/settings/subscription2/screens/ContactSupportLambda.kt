@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zoho.invoice.settings.subscription2.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

// Restarts the contact support button with its original arguments on recomposition.
internal class ContactSupportLambda(@JvmField val onContactSupportClick: () -> Unit, @JvmField val changed: Int) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = { showContactSupportButton(onContactSupportClick) }

    @Suppress("UNCHECKED_CAST") // a composable lambda is compiled to a (Composer, Int) function
    override fun invoke(composer: Composer, flags: Int) = (content as (Composer?, Int) -> Unit).invoke(composer, flags)
}
