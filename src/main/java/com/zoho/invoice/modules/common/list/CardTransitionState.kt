package com.zoho.invoice.modules.common.list

/**
 * Marks that the receipt inbox onboarding applies to the list being shown (expenses, with receipt
 * inbox usable); the onboarding's dismiss action receives it.
 */
class CardTransitionState
