/*
 * Turns a tap on laid-out text into opening a help page, but only when the tapped character
 * carries the central bank link annotation.
 */
package com.zoho.invoice.modules.currency.kotlin.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.zoho.invoice.util.InvoiceUtil

class CentralBankLinkTapHandler(
    private val context: Context,
    private val layoutResult: MutableState<TextLayoutResult?>,
    private val centralBankText: AnnotatedString
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        // Does nothing until a text layout has been stored in the state, because a tap offset
        // cannot be mapped to a character without it.
        layoutResult.value?.let { layoutResult ->
            val position = layoutResult.getOffsetForPosition(offset)
            // The query covers a zero-width range at the tapped character, so only an annotation
            // spanning that character matches; its item is passed as the page to open.
            centralBankText
                .getStringAnnotations("central_bank_of_gcc_hyper_link", position, position)
                .firstOrNull()
                ?.let { annotation ->
                    InvoiceUtil.openHelpPage(context, annotation.item)
                }
        }
    }
}
