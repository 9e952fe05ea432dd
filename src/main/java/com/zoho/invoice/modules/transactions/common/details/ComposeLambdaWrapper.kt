/*
 * Adapts a two-argument Compose lambda to one of two composables, picked by kind. Kind 0 renders
 * TaxSummaryContent from a tax summary list and two strings, and any other kind renders
 * TemplateScreens.ColorPicker. Both invoke arguments are ignored, and only the stored fields are
 * used.
 */
package com.zoho.invoice.modules.transactions.common.details

import com.zoho.invoice.model.transaction.TaxSummaryDetails
import modules.templates.screens.TemplateScreens
import templatestate.TemplateUiState
import androidx.compose.ui.Modifier

class ComposeLambdaWrapper(val first:Any?, val second:Any?, val third:Any?, val callback:()->Any?, val changeFlags:Int, val kind:Int):(Any?,Any?)-> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when(kind){
            0 -> TaxSummaryContent(first as List<TaxSummaryDetails>,second as String,third as String, callback as androidx.window.embedding.i0_2)
            else ->{
                TemplateScreens.ColorPicker(second as Modifier,first as TemplateUiState, callback, third as (Any?)-> Any?)
            }
        }
    }
}
