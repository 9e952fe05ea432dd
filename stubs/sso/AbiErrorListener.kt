// Stand-in for the sign-in SDK's native-part failure listener (see stubs/com/zoho/accounts): runs the app's action
// when the SDK reports that its native part failed to load; the local stand-in has none, so it is never called.
package sso

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDKImpl

class AbiErrorListener(private val onFailed: () -> Unit) : IAMOAuth2SDKImpl.AbiErrorCallback {
    override fun onAbiError() = onFailed()
}
