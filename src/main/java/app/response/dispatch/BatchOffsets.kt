package app.response.dispatch

import android.content.ContentProviderOperation
import com.zoho.invoice.model.transaction.PageContext

/**
 * The offset_value of list rows: every row of a page gets the next offset, so rows of later pages
 * follow those already stored.
 */
object BatchOffsets {
    /** Sets [key] to [value] on [builder] and returns the offset of the next row ([current] + [step]). */
    fun putOffset(current: Int, builder: ContentProviderOperation.Builder, key: String, value: Int, step: Int): Int {
        builder.withValue(key, value)
        return current + step
    }
}

/**
 * The offset of the first row of the page at [pageIndex] (zero-based), when each row advances the
 * offset by [step]: page 2 (index 1) of 25 a page starts at 25.
 */
fun pageStartIndex(pageContext: PageContext, pageIndex: Int, step: Int): Int =
    pageIndex * pageContext.per_page * step
