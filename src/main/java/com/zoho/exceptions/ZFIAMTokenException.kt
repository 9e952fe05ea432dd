package com.zoho.exceptions

import com.zoho.accounts.zohoaccounts.IAMErrorCodes

/**
 * Thrown when the sign-in SDK gives no usable OAuth token for the current user: [errorCode] is the SDK's status,
 * or null when the token came back without a header.
 */
class ZFIAMTokenException(val errorCode: IAMErrorCodes?, message: String) : Exception(message)
