package com.zoho.invoice.genai

/** Whether the on-device language model that voice input uses can be used on this device. */
enum class ModelStatus {
    /** Downloaded and ready. */
    Available,

    /** Supported here, not downloaded yet. */
    Downloadable,

    /** Being downloaded. */
    Downloading,

    /** Not supported here (or no model service is present). */
    Unavailable,
}
