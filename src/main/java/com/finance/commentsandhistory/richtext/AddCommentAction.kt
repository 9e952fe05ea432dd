/*
 * Turns the comment field's styled text into an HTML comment string and hands it to the screen
 * state. It is a (Boolean) -> Unit, so it can be passed straight in as a send handler, and the
 * Boolean is the display-in-portal choice. Compose span styles are first copied as Android spans,
 * and mention annotations are swapped for user-id tokens. The result goes through HtmlCompat, then
 * paragraph tags are stripped. The string is given to onAddComment, and only then is the
 * autocomplete view model reset and an analytics event logged.
 */
package com.finance.commentsandhistory.richtext

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import androidx.core.text.HtmlCompat
import com.finance.commentsandhistory.richtext.viewmodel.AutoCompleteViewModel
import com.zoho.finance.util.AnalyticsTracker
import comments2.CommentsAndHistoryState

internal class AddCommentAction(
    private val commentsAndHistoryState: CommentsAndHistoryState,
    private val autoCompleteViewModel: AutoCompleteViewModel,
    private val searchText: State<TextFieldValue>
) : (Boolean) -> Unit {
    override fun invoke(displayInPortal: Boolean) {
        val plainText = searchText.value.annotatedString
        // Formatting is rebuilt as android.text spans, because HtmlCompat.toHtml reads only those
        // and not Compose span styles.
        val htmlSpanBuilder = SpannableStringBuilder(plainText.text)
        for (span in plainText.spanStyles) {
            val style = span.item
            val start = span.start
            val end = span.end
            // Bold starts at weight 700, so a SemiBold (600) range gets no bold span.
            if (style.fontWeight != null && style.fontWeight!!.weight >= FontWeight.Bold.weight)
                htmlSpanBuilder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (style.fontStyle == FontStyle.Italic)
                htmlSpanBuilder.setSpan(StyleSpan(Typeface.ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (style.fontWeight != null && style.fontWeight!!.weight >= FontWeight.Bold.weight
                && style.fontStyle == FontStyle.Italic
            )
                htmlSpanBuilder.setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // contains is used so that an underline combined with another decoration, such as
            // line-through, still counts.
            if (style.textDecoration?.contains(TextDecoration.Underline) == true)
                htmlSpanBuilder.setSpan(UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // toArgb packs the Compose color into the Int that ForegroundColorSpan takes.
            if (style.color.isSpecified && style.color != Color.Unspecified)
                htmlSpanBuilder.setSpan(
                    ForegroundColorSpan(style.color.toArgb()),
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
        }
        // Replace each mentioned user's display text with its user id token at the mention's own
        // offsets (they index the raw field text), last first so the earlier offsets still hold.
        // Only mentions are replaced, and before the HTML escapes any of their characters.
        plainText.getStringAnnotations(start = 0, end = plainText.length).sortedByDescending { it.start }.forEach { range ->
            if (range.tag == "USER_ID")
                htmlSpanBuilder.replace(range.start, range.end, "@[user#${range.item}]")
        }
        // With paragraph lines kept individual, each line comes back wrapped in its own paragraph
        // tag, which the regexes below remove.
        val builtString = HtmlCompat.toHtml(htmlSpanBuilder, HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
        // The last replace turns each newline left between lines into a line break.
        val builtStringConverted = builtString
            .replace(Regex("<p dir=\"ltr\"[^>]*>"), "")
            .replace(Regex("</p>"), "").trim()
            .replace("\n", "<br>")
        val comment = builtStringConverted.trim()
        // If onAddComment is null nothing is sent, yet the reset and the analytics event below
        // still run.
        commentsAndHistoryState.onAddComment?.invoke(
            comment,
            displayInPortal
        )
        autoCompleteViewModel.resetText()
        autoCompleteViewModel.resetSuggestions()
        AnalyticsTracker.trackEvent(ADD_COMMENT_EVENT, INVOICE_DETAILS_FROM)
    }

    companion object {
        private const val ADD_COMMENT_EVENT = "add_comment"
        private const val INVOICE_DETAILS_FROM = "invoice_details"
    }
}
