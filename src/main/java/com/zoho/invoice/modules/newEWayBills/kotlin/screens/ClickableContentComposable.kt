/*
 * Returns a recompose lambda that re-renders renderClickableContent with its captured arguments.
 * The captured changed flags, with the lowest bit set, take the place of the lambda's own Int
 * argument.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.screens

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.stripe.android.paymentsheet.addresselement.y

fun ClickableContentComposable(
    context: Context,
    kind: Int,
    text: String,
    onClick: y,
    changed: Int,
): Function2<Composer, Int, Unit> = { composer, _ ->
    renderClickableContent(context, kind, text, onClick, composer, updateChangedFlags(changed or 1))
}
