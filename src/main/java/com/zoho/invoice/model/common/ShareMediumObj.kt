package com.zoho.invoice.model.common

import java.io.Serializable

/** How a share option (mail, SMS, WhatsApp) of the share sheet shows: at all, and tappable. */
class ShareMediumObj @JvmOverloads constructor(
    var isVisible: Boolean,
    var isEnable: Boolean = true,
) : Serializable
