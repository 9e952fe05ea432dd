package com.zoho.modules.settings.preference.general.presentation

import androidx.compose.ui.text.input.TextFieldValue

/** A change the general preferences screen makes to the settings it edits. */
sealed class GeneralPreferenceEvent {
    data class OrgAddressChanged(val value: String?) : GeneralPreferenceEvent()
    data class DiscountTypeChanged(val value: Boolean?) : GeneralPreferenceEvent()
    data class TaxInclusiveChanged(val value: Boolean?) : GeneralPreferenceEvent()
    data class TaxModeChanged(val value: String?) : GeneralPreferenceEvent()
    data class RoundingModeChanged(val value: Boolean?) : GeneralPreferenceEvent()
    data class RoundingIncrementChanged(val value: String?) : GeneralPreferenceEvent()
    data class DiscountLevelChanged(val value: String?) : GeneralPreferenceEvent()
    data class ItemizedChanged(val value: Boolean?) : GeneralPreferenceEvent()
    data class EntityTaxChanged(val value: Boolean?) : GeneralPreferenceEvent()
    /** An e-invoice format (key) switched on or off. */
    data class SettingToggled(val key: String, val value: Boolean) : GeneralPreferenceEvent()
    data class TaxRatesChanged(val value: Boolean?) : GeneralPreferenceEvent()
    /** The organisation address format typed so far, and the field's text with its selection. */
    data class RoundingChanged(val roundingKey: String, val roundingIncrement: TextFieldValue) : GeneralPreferenceEvent()
    data class VatModeChanged(val value: Boolean?) : GeneralPreferenceEvent()
}
