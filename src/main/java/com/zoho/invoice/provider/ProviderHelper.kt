package com.zoho.invoice.provider

import android.content.ContentResolver
import app.sync.ProviderBatchWriter
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.customfields.CustomField

/** The provider writes of single rows that the service makes after a save. */
object ProviderHelper {

    /** Replaces the cached row of [customField] (the same field id) for the company. */
    @JvmStatic
    fun saveCustomField(customField: CustomField, resolver: ContentResolver, companyId: String?) {
        resolver.delete(
            ProviderContracts.CustomFieldContract.CONTENT_URI,
            "companyID=? AND customfield_id=?",
            arrayOf(companyId.orEmpty(), customField.customfield_id.orEmpty())
        )
        ProviderBatchWriter.saveCustomFields(
            arrayListOf(customField),
            BaseAppDelegate.getInstance(),
            companyId.orEmpty(),
            customField.entity.orEmpty(),
            ProviderContracts.CustomFieldContract.CONTENT_URI,
            null
        )
    }
}
