/*
 * Holds up to three untyped arguments and casts them to the parameters of one of two composables
 * when it is invoked.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import com.zoho.finance.module.custommodule.list.ui.ListActionLambda
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel2
import com.zoho.invoice.modules.transactions.common.details.TaxFooterView
import app.templates.navigation.PopBackStackAction

// Recompose callback shared by two screens; screenKind selects which one is redrawn.
class ComposeContentLambda(
    private val updateFlags: Int,
    private val screenKind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
): (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        // Only 0 selects the gallery route; any other value, for example 1, draws the tax footer
        // with firstArg as the BoxScope receiver. An argument that is null or of the wrong type
        // makes its cast throw at this point.
        when(screenKind){
            0 -> TemplatesGalleryRoute(
                onBackPress = firstArg as PopBackStackAction,
                useThisClick = secondArg as ListActionLambda,
                viewModel = thirdArg as TemplateViewerViewModel2
            )

            else ->  (firstArg as BoxScope).TaxFooterView(
                    taxableTotal = secondArg as String,
                    taxTotal = thirdArg as String
            )
        }
    }
}
