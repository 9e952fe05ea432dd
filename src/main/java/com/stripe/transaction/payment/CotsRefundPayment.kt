/*
 * Builds a contactless card-present refund payment: the init block replaces the inherited
 * restSource with an interac_present source that carries the track 2 data, its key id and the EMV
 * data.
 */
package com.stripe.transaction.payment

import com.stripe.proto.api.rest.RequestedPaymentMethod

data class CotsRefundPayment(
    val encryptedTrack2: String,
    val track2KeyId: String,
    val emvData: String,
    val encrypted: Boolean = true,
) : Payment() {
    init {
        restSource = restSource.copy(
            type = "interac_present",
            interacPresent = RequestedPaymentMethod.RequestedCardPresent(
                type = if (encrypted) "encrypted_emv" else "emv",
                captureMethod = "contactless_emv",
                encryptedTrack2 = encryptedTrack2,
                emvData = emvData,
                encryptionType = "rsa_aes",
                track2KeyId = track2KeyId
            )
        )
    }

    override fun toString(): String =
        "CotsRefundPayment(encryptedTrack2=██, track2KeyId=██, emvData=██, encrypted=$encrypted)"
}
