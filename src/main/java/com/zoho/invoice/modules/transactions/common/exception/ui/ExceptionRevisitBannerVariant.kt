package com.zoho.invoice.modules.transactions.common.exception.ui

/**
 * The looks of the tax-exception revisit banner: Create (the create screen's banner, blue toggle),
 * MamboOrange (orange, expands without fading) and WhiteBg3mmBorder (white with a border, orange
 * toggle).
 */
enum class ExceptionRevisitBannerVariant {
    Create,
    MamboOrange,
    WhiteBg3mmBorder,
}
