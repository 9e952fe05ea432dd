package com.zoho.modules.invoice.viewmodel

import android.content.Context
import app.network.api.EntityApi
import bulk.approval.model.BulkApprovalResponse
import com.zoho.finance.util.Version
import com.zoho.invoice.util.PreferenceUtil
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import retrofit2.Response
import retrofit2.Retrofit

/** The organisation settings the bulk actions depend on, and the bulk approval requests. */
class MultiSelectRepository @Inject constructor(@ApplicationContext private val context: Context, retrofit: Retrofit) {
    private val entityApi: EntityApi = retrofit.create(EntityApi::class.java)

    fun getVersion(): Version = PreferenceUtil.getVersion(context)

    /** POST {entity}/{action} (such as invoices/approve) for the records named in [params]. */
    suspend fun performBulkAction(entity: String, action: String, params: Map<String, String>): Response<BulkApprovalResponse> =
        entityApi.performAction(entity, action, params)
}
