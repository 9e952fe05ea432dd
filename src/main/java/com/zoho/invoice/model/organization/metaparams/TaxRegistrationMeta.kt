/*
 * Gson models of the edition's tax registration settings. One TaxRegistrationMeta holds a date
 * rule, a type rule and a list of supported registrations, and each of those has its own number
 * label, date and number field rules. The classes only hold data. A missing key leaves a Boolean
 * false and any other field null, because each class can be built with no arguments and keeps its
 * defaults. Every nested type is Serializable as well, which Java serialization of the outer
 * object needs.
 */
package com.zoho.invoice.model.organization.metaparams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How the organization's edition registers taxes: whether one or several registrations are
 * supported, the labels of the number and date fields, and the registrations it supports.
 */
class TaxRegistrationMeta : Serializable {
    /**
     * A missing key reads as not supported.
     */
    @SerializedName("is_multi_tax_registration_supported")
    var isMultiTaxRegistrationSupported: Boolean = false

    @SerializedName("is_tax_registration_supported")
    var isTaxRegistrationSupported: Boolean = false

    @SerializedName("is_tax_deregistration_supported")
    var isTaxDeregistrationSupported: Boolean = false

    @SerializedName("tax_registration_number_field_name")
    var taxRegistrationNumberFieldName: String? = null

    @SerializedName("tax_registration_settings_label")
    var taxRegistrationSettingsLabel: String? = null

    /**
     * The same date model also sits on each supported registration.
     */
    @SerializedName("tax_registration_date")
    var taxRegistrationDate: TaxRegistrationDateMeta? = null

    @SerializedName("tax_registration_type")
    var taxRegistrationType: TaxRegistrationTypeMeta? = null

    /**
     * Null, not empty, when the key is absent.
     */
    @SerializedName("supported_tax_registrations")
    var supportedTaxRegistrations: ArrayList<SupportedTaxRegistrationMeta>? = null
}

/**
 * The same is_supported and field_name pair as the label and date rules.
 */
class TaxRegistrationTypeMeta : Serializable {
    @SerializedName("is_supported")
    var isSupported: Boolean = false

    @SerializedName("field_name")
    var fieldName: String? = null
}

/** One kind of tax registration the edition supports, with the authority it is filed with. */
class SupportedTaxRegistrationMeta(
    @SerializedName("tax_authority_name")
    var cylaRelName: String? = null,
    @SerializedName("jurisdiction")
    var jurisdiction: String? = null,
    @SerializedName("tax_registration_number_label")
    var taxRegistrationNumberLabel: TaxRegistrationNumberLabelMeta? = null,
    @SerializedName("tax_registration_date")
    var taxRegistrationDate: TaxRegistrationDateMeta? = null,
    @SerializedName("tax_registration_number_field")
    var taxRegistrationNumberField: TaxRegistrationNumberFieldMeta? = null,
    @SerializedName("tax_reg_type")
    var taxRegType: String? = null,
    @SerializedName("tax_reg_type_formatted")
    var taxRegTypeFormatted: String? = null,
) : Serializable

/**
 * Its items carry nothing but an id.
 */
class TaxRegistrationNumberLabelMeta(
    @SerializedName("is_supported")
    var isSupported: Boolean = false,
    @SerializedName("field_name")
    var fieldName: String? = null,
    @SerializedName("tax_reg_num_label_list")
    var taxRegNumLabelList: List<TaxRegNumLabelItem>? = null,
) : Serializable

class TaxRegNumLabelItem(
    @SerializedName("id")
    var id: String? = null,
) : Serializable

/**
 * isMandatory is kept apart from isSupported; no code here ties the two.
 */
class TaxRegistrationDateMeta(
    @SerializedName("is_supported")
    var isSupported: Boolean = false,
    @SerializedName("is_mandatory")
    var isMandatory: Boolean = false,
    @SerializedName("field_name")
    var fieldName: String? = null,
) : Serializable

/**
 * The pattern is only held as text; nothing here compiles or applies it.
 */
class TaxRegistrationNumberFieldMeta(
    @SerializedName("regex")
    var regex: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("is_mandatory")
    var isMandatory: Boolean = false,
    @SerializedName("field_name")
    var fieldName: String? = null,
) : Serializable
