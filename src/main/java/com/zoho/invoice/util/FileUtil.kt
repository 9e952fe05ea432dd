package com.zoho.invoice.util

/** The attachment folder names under the name some screens use: AttachmentHelper. */
typealias FileUtil = AttachmentHelper
