package database

import com.zoho.invoice.database.CommonDatabaseAccessor

import android.database.Cursor
import com.zoho.invoice.provider.ProviderContracts

/** The local-cache accessor of the billing apps: [CommonDatabaseAccessor] with the list paging state. */
interface ZBZIDatabaseAccessor : CommonDatabaseAccessor {

    /** The stored paging state (page, has_more_page ...) of a list entity of the organization. */
    fun getPageContextCursor(entity: String?): Cursor? =
        getRows(ProviderContracts.PageContexts.CONTENT_URI, null, "companyID=? AND module=?", arrayOf(mOrgID, entity ?: ""), null)
}
