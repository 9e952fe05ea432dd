// Stand-in for the sign-in SDK's image loader error codes (com.zoho.accounts, not to be had): why
// a profile photo could not be loaded.
package com.zoho.accounts.zohoutil.coillib

enum class ImageErrorCodes {
    NETWORK_ERROR,
    DECODE_ERROR,
}
