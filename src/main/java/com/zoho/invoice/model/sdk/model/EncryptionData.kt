package com.zoho.invoice.model.sdk.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The server's RSA public key (exponent and modulus) that sensitive fields are encrypted with before they are sent. */
class EncryptionData : Serializable {
    @SerializedName("data")
    lateinit var data: EncryptionKey

    class EncryptionKey : Serializable {
        @SerializedName("exponent")
        var exponent: String? = null

        @SerializedName("modulus")
        var modulus: String? = null
    }
}
