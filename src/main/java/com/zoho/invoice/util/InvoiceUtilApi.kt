package com.zoho.invoice.util

/** The API url of [url] with its path parameter and the extra query parameters (see [APIUtil.buildApiUrl]).
 * Kept beside InvoiceUtil, which is built before APIUtil. */
fun InvoiceUtil.buildApiUrl(url: String, param: String?, extraParam: String?): String =
    APIUtil.buildApiUrl(0, url, param, extraParam.orEmpty())

/** One user's sign-up data: the organizations the user belongs to. */
class SignUpUserData(val userOrgDetails: UserOrgDetails)

class UserOrgDetails(val orgList: ArrayList<com.zoho.invoice.model.organization.OrgDetails>)

/**
 * The user's sign-up data, read from the stored organization list ("org_list"). Online, the list is
 * fetched first (request 51, which stores it); offline, the stored one serves. The second value
 * tells whether the fetch succeeded. An empty list when no organization is stored.
 */
suspend fun InvoiceUtil.getUserData(isConnected: Boolean): Pair<List<SignUpUserData>, Boolean> {
    val context = getAppContext()
    val fetched = isConnected && kotlinx.coroutines.suspendCancellableCoroutine { cont ->
        val listener = object : com.zoho.finance.clientapi.core.ApiResponseListener {
            override fun notifySuccessResponse(requestCode: Int?, response: Any?) {
                if (cont.isActive) cont.resumeWith(Result.success(true))
            }

            override fun notifyErrorResponse(requestCode: Int?, response: Any?, requestTag: String) {
                if (cont.isActive) cont.resumeWith(Result.success(false))
            }
        }
        com.zoho.invoice.clientapi.core.ZIApiController(context, listener)
            .sendRequest(51, "", "&detailedlist=true&formatneeded=true")
    }
    val orgList = ArrayList<com.zoho.invoice.model.organization.OrgDetails>()
    database.DatabaseAccessor(context).getCursor("org_list")?.use {
        while (it.moveToNext()) orgList.add(com.zoho.invoice.model.organization.OrgDetails(it))
    }
    val userData = if (orgList.isEmpty()) emptyList() else listOf(SignUpUserData(UserOrgDetails(orgList)))
    return userData to fetched
}
