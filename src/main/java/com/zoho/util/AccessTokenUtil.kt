/*
 * Builds request headers by merging the map from coreNetworkInterface.getRequestHeaders with the
 * current user's OAuth header tokens. The Picasso and Volley builders call the suspend
 * getHeaderTokens through runBlocking, so they block the caller until it returns. On a token
 * failure both report it through trackIamException. The Picasso path then returns the request
 * headers alone, while the Volley path rethrows.
 */
package com.zoho.util

import android.content.Context
import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK
import com.zoho.exceptions.ZFIAMTokenException
import com.zoho.finance.common.BaseAppDelegate
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.runBlocking
import network.NetworkInterface

object AccessTokenUtil {

    /**
     * Must be assigned before any header method runs; an unset read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coreNetworkInterface: NetworkInterface



    interface AccessTokenCallback {
        fun onSuccess()
        fun onFailure(errorCode: IAMErrorCodes)
    }

    fun getPicassoHeader(@ApplicationContext context: BaseAppDelegate): HashMap<String, String> {
        val tokenHeader = coreNetworkInterface.getRequestHeaders(context)
        val pHeader = try {
            runBlocking {
                getHeaderTokens(context)
            }
        }
        catch (e: ZFIAMTokenException) {
            val metaMap = HashMap<String,String>()
            // errorCode is null for the empty-header failure, so both entries then hold the string
            // "null".
            metaMap["error_message"] = e.errorCode?.description.toString()
            metaMap["error_trace"] = e.errorCode?.trace.toString()
            try {
                // The inner catch turns a failed user lookup into false, so the failure is still
                // reported; the flag entry is added only when true.
                val isOneAuthUser = try {
                    IAMOAuth2SDK.getInstance(context).currentUser?.b ?: false
                } catch (userException: Exception) {
                    false
                }
                if (isOneAuthUser) {
                    metaMap["is_one_auth_user"] = "true"
                }
            } catch (flagException: Exception) {
            }
            coreNetworkInterface.trackIamException("picasso_header_construction",metaMap)
            // An empty map is merged below, so the result is just the request headers.
            HashMap<String, String>()
        }
        // Token entries go in last and override any request header with the same key.
        tokenHeader.putAll(pHeader)
        tokenHeader.toString()
        return tokenHeader
    }

    /**
     * Tokens are fetched first, so on failure getRequestHeaders is never called and the exception
     * reaches the caller.
     */
    fun getVolleyHeader(@ApplicationContext context: Context): HashMap<String, String> {
        val vHeader = try {
            runBlocking {
                getHeaderTokens(context)
            }
        }
        catch (e: ZFIAMTokenException) {
            val metaMap = HashMap<String,String>()
            metaMap["error_message"] = e.errorCode?.description.toString()
            metaMap["error_trace"] = e.errorCode?.trace.toString()
            coreNetworkInterface.trackIamException("volley_header_construction",metaMap)
            throw e
        }
        val tokenHeader = coreNetworkInterface.getRequestHeaders(context)
        tokenHeader.putAll(vHeader)
        tokenHeader.toString()
        return tokenHeader
    }


    /**
     * Suspend function to get the OAuth header tokens of the current user.
     * @param context The context passed
     */
    suspend fun getHeaderTokens(context: Context): HashMap<String, String> {
        val headerTokenMap = HashMap<String, String>()
        val currentUser = IAMOAuth2SDK.getInstance(context).currentUser
        // With no current user, or a null result below, the map comes back empty and nothing is
        // thrown.
        if (currentUser != null) {
            val result = IAMOAuth2SDK.getInstance(context).e(currentUser)
            result?.let {
                val errorUserCode = it.status
                // Any status other than OK is thrown with its description, or an empty message
                // when that is null.
                if (errorUserCode != IAMErrorCodes.OK) {
                    throw ZFIAMTokenException(
                        errorUserCode,
                        errorUserCode.description ?: ""
                    )
                } else  {
                    headerTokenMap.putAll(it.a())
                    // An OK status that yields no header entries still fails, thrown with a null
                    // error code.
                    if (headerTokenMap.isEmpty()) {
                        throw ZFIAMTokenException(
                            null,
                            "IAM Header construction failed. OAuth Token is not found in the header tokens"
                        )
                    }
                }
            }
        }
        return headerTokenMap
    }
}
