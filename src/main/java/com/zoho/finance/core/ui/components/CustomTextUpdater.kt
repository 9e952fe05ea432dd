/*
 * Holds the arguments for one CustomText call as public properties and draws that text when invoke
 * runs inside composition.
 */
package com.zoho.finance.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CustomTextUpdater(public val text: String, public val color: Long, public val modifier: Modifier, public val backgroundColor: Long, public val maxLines: Int, ) {
         @Composable
         fun invoke() =  CustomText(text, color, modifier, backgroundColor, maxLines)
}
