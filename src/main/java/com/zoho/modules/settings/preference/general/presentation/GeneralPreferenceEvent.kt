package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.ui.text.input.TextFieldValue

/** A change the general preferences screen makes to the settings it edits. */
sealed class GeneralPreferenceEvent {
    data class OrgAddressChanged(val value: String?) : GeneralPreferenceEvent()
    /** The tax mode key (inclusive, exclusive, per transaction). */
    data class DiscountTypeChanged(val value: String?) : GeneralPreferenceEvent()
    data class TaxInclusiveChanged(val value: Boolean?) : GeneralPreferenceEvent()
    /** The discount key (no discount, item level, entity level). */
    data class CustomerTypeChanged(val value: String?) : GeneralPreferenceEvent()
    /** Entity-level discount: true for before tax. */
    data class OptionSelected(val value: Boolean?) : GeneralPreferenceEvent()
    data class RoundingIncrementChanged(val value: String?) : GeneralPreferenceEvent()
    data class DiscountLevelChanged(val value: String?) : GeneralPreferenceEvent()
    data class ItemizedChanged(val value: Boolean?) : GeneralPreferenceEvent()
    data class EntityTaxChanged(val value: Boolean?) : GeneralPreferenceEvent()
    /** An e-invoice format (key) switched on or off. */
    data class SettingToggled(val key: String, val value: Boolean) : GeneralPreferenceEvent()
    data class TaxRatesChanged(val value: Boolean?) : GeneralPreferenceEvent()
    /** The organisation address format with a placeholder put in, and the field's text with its selection. */
    data class OrgAddressPlaceholder(val value: String, val resultTextAfter: TextFieldValue) : GeneralPreferenceEvent()
    /** Item-level discount: true for inclusive of tax. */
    data class DiscountInclusiveChanged(val value: Boolean?) : GeneralPreferenceEvent()
    /** Adjustments offered on transactions. */
    data class AdjustmentToggled(val value: Boolean) : GeneralPreferenceEvent()
    /** Shipping charges offered on transactions. */
    data class ShippingChargesToggled(val value: Boolean) : GeneralPreferenceEvent()
    /** The PDF sent with the link in mails ("link_and_pdf") or the link alone ("link_only"). */
    data class AttachmentPreferenceChanged(val value: String) : GeneralPreferenceEvent()
    /** The PDF attached to payment-initiated notifications. */
    data class AttachPdfOnPaymentInitiatedChanged(val value: Boolean) : GeneralPreferenceEvent()
    /** The attached PDF encrypted. */
    data class EncryptPdfChanged(val value: Boolean) : GeneralPreferenceEvent()
}
