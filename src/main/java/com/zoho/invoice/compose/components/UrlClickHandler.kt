/*
 * Runs onUrlClick only when the tapped character offset falls inside an annotation tagged "URL".
 */
package com.zoho.invoice.compose.components

import androidx.compose.ui.text.AnnotatedString

class UrlClickHandler(val annotated: AnnotatedString, val onUrlClick: () -> Unit) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        annotated.getStringAnnotations("URL", p1, p1).firstOrNull()?.let {
            onUrlClick()
        }
    }
}
