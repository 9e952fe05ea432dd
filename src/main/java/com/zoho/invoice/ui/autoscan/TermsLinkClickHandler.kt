/*
 * Handles a click at a character offset in the terms text. When an annotation tagged
 * autoscan_terms_link covers that offset, it opens the terms URL with an ACTION_VIEW intent.
 * Otherwise the click does nothing.
 */
package com.zoho.invoice.ui.autoscan

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.text.AnnotatedString

class TermsLinkClickHandler(
    private val termsAnnotated: AnnotatedString,
    private val context: Context,
    private val termsUrl: String
) : Function1<Int, Unit> {

    override fun invoke(offset: Int) {
        val safeOffset = offset

        termsAnnotated
            .getStringAnnotations(
                tag = "autoscan_terms_link",
                start = safeOffset,
                end = safeOffset
            )
            .firstOrNull()
            ?.let {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
            }
    }

}
