package app.response.dispatch

import android.content.ContentProviderOperation
import android.content.Context
import android.net.Uri
import app.sync.ProviderBatchWriter
import com.zoho.invoice.model.transaction.PageContext
import com.zoho.invoice.provider.ProviderContracts
import database.DatabaseAccessor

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

/**
 * Stores one list page: the first page replaces the cached rows that [selection] picks (the organization's by default),
 * later pages follow them. Only a list page (not a single record's answer to the same request) touches the rows. The
 * page context is kept for [entity] (and the record [id] whose list it is, if any). A search's page goes to the table
 * [search] names and its page context, so the list keeps its rows.
 */
fun <T> storeListPage(
    context: Context, db: DatabaseAccessor, companyID: String, rows: T?, pageContext: PageContext?, uri: Uri, entity: String,
    selection: String = "companyID=?", selectionArgs: Array<String> = arrayOf(companyID), id: String? = "", search: String? = null,
    write: (T, Uri, Int) -> Unit
) {
    val table = search?.let(ProviderContracts::uriFor) ?: uri
    rows?.let {
        if (pageContext == null || pageContext.page == 1) db.clearTable(table, selection, selectionArgs)
        write(it, table, if (pageContext == null) 0 else pageStartIndex(pageContext, pageContext.page - 1, 1))
    }
    pageContext?.let { ProviderBatchWriter.saveEntityFields(it, companyID, search ?: entity, context.contentResolver, id) }
}
