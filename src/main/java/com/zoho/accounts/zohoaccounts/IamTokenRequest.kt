/*
 * Declares a suspend function that takes a token handler, a user and two flags, and reads the
 * configured client secret and parent-app flag, but returns no token.
 */
package com.zoho.accounts.zohoaccounts

@Throws(IAMException::class)
internal suspend fun fetchIamToken(
    tokenHandler: TokenHandler,
    zUser: ZohoUser,
    clearScopeInToken: Boolean,
    shouldPairWithWmsService: Boolean
): IAMToken {
    // Every path ends in a NullPointerException
    val parentClientSecret = IAMConfig.instance.clientSecret
    if (IAMConfig.instance.hasParentApp && parentClientSecret != null) {
        throw NullPointerException()
    }
    throw NullPointerException()
}
