/*
 * Builds the OAuth and account URLs that sign-in opens, from IAMConfig settings, stored
 * preferences and device data. buildRegisterUrl calls buildAuthUrl for its serviceurl. Both pass
 * their parameter maps through appendQueryParams, which drops null values. buildAuthUrl also
 * embeds the encrypted device info from buildEncodedDeviceInfo. buildRegisterUrl can change global
 * config by setting the accounts URL and the selected login model.
 */
package com.zoho.accounts.zohoaccounts

import android.content.Context
import android.net.Uri
import android.os.Build
import com.zoho.zsm.R
import org.json.JSONException
import org.json.JSONObject

internal class URLUtils {
    companion object {
        /**
         * Keys with a null value are skipped, so optional parameters can be put into the map
         * unconditionally. For example, {scope=a, token=null} adds only scope=a. Parameter order
         * follows HashMap iteration rather than insertion, and Uri.Builder percent-encodes each
         * value.
         */
        fun appendQueryParams(uri: Uri, queryParams: HashMap<String, String?>): Uri{
            val uriBuilder = uri.buildUpon()
            for(key in queryParams.keys){
                key?.let {
                    queryParams[key]?.let {value->
                        uriBuilder.appendQueryParameter(key, value)
                    }
                }
            }
            return uriBuilder.build()
        }

        /**
         * Returns userData's accountsUrl when it is set. Otherwise it returns the signed-in
         * current user's accounts URL resolved against the configured base URL, or null when no
         * user is signed in.
         */
        fun resolveUserToken(context: Context, userData: UserData?): String?{
            if(userData?.accountsUrl != null){
                return userData.accountsUrl
            }
            val iamOAuth2SDK = IAMOAuth2SDK.getSdk(context) as IAMOAuth2SDKImpl
            val userIdentifier = IAMConfig.instance.baseUrl
            return if(iamOAuth2SDK.isUserSignedIn()) iamOAuth2SDK.resolveAccountsUrl(IAMOAuth2SDKImpl.currentUser!!, userIdentifier) else null
        }

        fun buildEncodedDeviceInfo(context: Context): String?{
            try {
                val deviceModel = Build.MODEL
                val manufacturer = Build.BRAND
                val pkgName = context.packageName
                // Model and brand are joined with no separator.
                val deviceName = deviceModel + manufacturer
                val json = JSONObject()
                try {
                    json.put("deviceModel", deviceModel)
                    json.put("packageName", pkgName)
                    json.put("deviceName", deviceName)
                    json.put("timestamp", System.currentTimeMillis())
                    if (DeviceIDHelper.getDeviceId(context) != null) {
                        json.put("deviceId", DeviceIDHelper.getDeviceId(context))
                    }
                } catch (e: JSONException) {
                    LogUtil.logException(e)
                }
                val jsonString = json.toString()
                // Any other failure, including one during encryption, is logged and yields null.
                // buildAuthUrl then leaves verify_app out of the URL, because appendQueryParams
                // drops null values.
                val encodedJsonInfo = CryptoUtil.encrypt(jsonString.toByteArray())
                return encodedJsonInfo
            }
            catch (e: Exception){
                LogUtil.logError(e)
            }
            return null
        }

        fun buildTokenUrl(baseUrl: String): String{
            // For a base URL B the result is B/oauth/v2/token.
            val tokenUrl = "$baseUrl/oauth/v2/token"
            return Uri.parse(tokenUrl).toString()
        }

        fun buildAuthUrl(context: Context, scope: String, queryIAMParams: MutableMap<String, String?>?): String{
            val queryParams = HashMap<String, String?>()
            val iamConfig = IAMConfig.instance
            queryParams["scope"] = scope
            queryParams["client_id"] = iamConfig.clientId
            queryParams["redirect_uri"] = iamConfig.redirectUri
            queryParams["response_type"] = "code"
            queryParams["ss_id"] = PreferenceHelper.getString(context,"publickey")
            queryParams["access_type"] = "offline"
            if (iamConfig.tokenProvider != null) {
                queryParams["token"] = Util.getToken()
            }
            queryParams["verify_app"] = buildEncodedDeviceInfo(context)
            // Caller entries are added last, so they override same-named defaults such as scope or
            // response_type.
            if (queryIAMParams != null && !queryIAMParams.isEmpty()) {
                queryParams.putAll(queryIAMParams)
            }
            return appendQueryParams(Uri.parse("${iamConfig.baseUrl}/oauth/v2/mobile/auth"), queryParams).toString()
        }


        fun getProfileUrl(context: Context, connectedUser: UserData): String{
            // The array must hold at least three entries: the default at 0, the localzoho one at 1
            // and the cn one at 2. The checks run in order, so an accountsUrl containing both
            // localzoho and cn picks index 1. A plain substring test also matches cn anywhere in
            // the URL.
            val profileArray = context.resources.getStringArray(R.array.profile_url_list)
            return when {
                connectedUser.accountsUrl!!.contains("localzoho") -> {
                    profileArray[1]
                }
                connectedUser.accountsUrl!!.contains("cn") -> {
                    profileArray[2]
                }
                else -> {
                    profileArray[0]
                }
            }
        }

        fun buildRegisterUrl(context: Context, isSAMLLogin: Boolean): String {
            val queryParams = HashMap<String, String?>()
            val iamConfig = IAMConfig.instance
            queryParams["IAM_CID"] = iamConfig.clientId
            var newAppQueryParams: MutableMap<String, String?>? = null
            if(Util.isNewApp(context)){
                newAppQueryParams = mutableMapOf()
                newAppQueryParams["is_new_app"] = "true"
            }
            // forcelogout=true is appended to the built auth URL, and the whole string is then
            // encoded as the single serviceurl value.
            val serviceUrl = buildAuthUrl(context, iamConfig.scope, newAppQueryParams) + "&forcelogout=true"
            queryParams["serviceurl"] = serviceUrl
            // With no stored idp_login_url, the register URL is built as for a non-SAML login.
            val idpLoginUrl = if (isSAMLLogin) {
                context.getSharedPreferences("iamlib.properties", Context.MODE_PRIVATE).getString("idp_login_url", null)
            } else null
            if(idpLoginUrl != null){
                return appendQueryParams(Uri.parse(idpLoginUrl), queryParams).toString()
            }
            else if(!iamConfig.selectedLoginModel.url.isNullOrEmpty()){
                return appendQueryParams(Uri.parse(iamConfig.selectedLoginModel.url), queryParams).toString()
            } else {
                queryParams["servicename"] = "aaaserver"
                val iamRegisterBaseUrl = "${iamConfig.selectedLoginModel.dc.accountsUrl}/register"
                val register = appendQueryParams(Uri.parse(iamRegisterBaseUrl), queryParams).toString()
                // Looks for a configured login model in the current data center. If one is found,
                // its url is overwritten with the register URL; if not, a new model is created
                // below.
                var accountChooserSelectedModelForRegister = iamConfig.loginModels.firstOrNull {
                    ZIAMDC.current.location == it.dc.location
                }
                accountChooserSelectedModelForRegister?.url = register
                if(accountChooserSelectedModelForRegister == null){
                    accountChooserSelectedModelForRegister = ZIAMLoginModel(ZIAMDC.current, register, null)
                }
                val refinedRegisterURL = accountChooserSelectedModelForRegister.url
                // Switches the global accounts URL and the selected login model to this model, so
                // later URL building uses it.
                IAMConfig.Builder.setAccountsUrl(accountChooserSelectedModelForRegister.dc.accountsUrl)
                IAMConfig.instance.selectedLoginModel = accountChooserSelectedModelForRegister
                return refinedRegisterURL
            }
        }
    }
}
