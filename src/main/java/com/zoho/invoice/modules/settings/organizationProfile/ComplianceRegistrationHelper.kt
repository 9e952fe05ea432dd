/*
 * Helpers for a compliance registration form. They parse a JSON array of registration details with
 * Gson, pick which details to show, and bind a field's label and info icon. They also resolve a
 * supported type's label from a code, read JSON field values as strings, and validate an entered
 * value. The object keeps no state beyond the Gson list type, so its methods can be called in any
 * order. parseRegistrationDetails returns the list type that filterVisibleDetails accepts, and the
 * other methods work on single fields or values.
 */
package com.zoho.invoice.modules.settings.organizationProfile

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.MessageDialogAction
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.views.MandatoryRegularTextView
import com.zoho.finance.views.RobotoRegularTextView
import com.zoho.invoice.model.organization.metaparams.ComplianceRegistrationDetail
import com.zoho.invoice.model.organization.metaparams.ComplianceSupportedType
import java.lang.reflect.Type
import java.util.regex.Pattern

object ComplianceRegistrationHelper {

    /**
     * Gson cannot see a generic list's element type at runtime, so this anonymous TypeToken
     * subclass captures ArrayList<ComplianceRegistrationDetail> for fromJson in
     * parseRegistrationDetails.
     */
    val registrationListType: Type =
        object : TypeToken<ArrayList<ComplianceRegistrationDetail>>() {}.type

    fun bindFieldDescription(
        fieldContainer: LinearLayout,
        mandatoryLabel: MandatoryRegularTextView,
        regularLabel: RobotoRegularTextView,
        infoIcon: ImageView,
        label: String?,
        isRequired: Boolean,
        description: String?,
        onInfoClick: MessageDialogAction
    ) {
        // A null or blank label hides the whole field row and leaves the labels, icon and click
        // listener as they were.
        if (label.isNullOrBlank()) {
            fieldContainer.visibility = View.GONE
            return
        }

        fieldContainer.visibility = View.VISIBLE
        // Only one of the two labels is visible: the mandatory variant for required fields, the
        // regular one otherwise; both still receive the same text.
        mandatoryLabel.visibility = if (isRequired) View.VISIBLE else View.GONE
        regularLabel.visibility = if (isRequired) View.GONE else View.VISIBLE
        mandatoryLabel.text = label
        regularLabel.text = label

        // Whitespace-only descriptions trim to empty, so "  " hides the icon; otherwise a click on
        // the icon hands the trimmed text to onInfoClick through OnClickAction with switching id
        // 0.
        val descriptionText = description?.trim()?.toString().orEmpty()
        if (descriptionText.isNotEmpty()) {
            infoIcon.visibility = View.VISIBLE
            infoIcon.setOnClickListener(OnClickAction(onInfoClick, 0, descriptionText))
        } else {
            infoIcon.visibility = View.GONE
            // Clearing the listener stops a reused icon from still delivering an earlier
            // description.
            infoIcon.setOnClickListener(null)
        }
    }

    fun filterVisibleDetails(
        complianceRegistrationDetails: ArrayList<ComplianceRegistrationDetail>?,
        showFields: Boolean
    ): List<ComplianceRegistrationDetail> {
        // Null or empty input yields an empty list, never null.
        if (complianceRegistrationDetails.isNullOrEmpty()) {
            return emptyList()
        }

        val baseDetails = complianceRegistrationDetails.filter {
            !showFields
        }

        // A detail is kept when its value node name is non-blank or its type lists at least one
        // supported type; a detail with null fields has neither and is dropped.
        return baseDetails.filter { detail ->
            val fields = detail.fields
            val nodeName = fields?.value?.nodeName
            !nodeName.isNullOrBlank() || !fields?.type?.supportedTypes.isNullOrEmpty()
        }
    }

    fun findSupportedTypeName(
        typeCode: String,
        supportedTypes: List<ComplianceSupportedType>
    ): String {
        // Matches typeCode against each type's code as a string, its name or its display name, and
        // takes the first hit. It returns that type's display name if not blank, else its name,
        // else an empty string. Example: a type with code 2, a blank display name and name "X"
        // gives "X" for typeCode "2".
        return supportedTypes.firstOrNull { supportedType ->
            supportedType.code.toString() == typeCode ||
                supportedType.name == typeCode ||
                supportedType.displayName == typeCode
        }?.displayName?.takeIf { it.isNotBlank() } ?: supportedTypes.firstOrNull { supportedType ->
            supportedType.code.toString() == typeCode ||
                supportedType.name == typeCode ||
                supportedType.displayName == typeCode
        }?.name.orEmpty()
    }

    fun getJsonFieldAsString(
        jsonObject: JsonObject?,
        fieldNodeName: String
    ): String? {
        // A null object, a missing key and a JSON null value all yield null, so callers can tell
        // an absent value from an empty string.
        if (jsonObject == null || !jsonObject.has(fieldNodeName)) {
            return null
        }
        val jsonElement = jsonObject.get(fieldNodeName)
        if (jsonElement == null || jsonElement.isJsonNull) {
            return null
        }
        // Primitives come back unquoted through asString, so the number 12 becomes "12"; arrays
        // and objects come back as their JSON text.
        if (jsonElement.isJsonPrimitive) {
            return jsonElement.asString
        }
        return jsonElement.toString()
    }

    fun parseRegistrationDetails(json: String): ArrayList<ComplianceRegistrationDetail>? {
        // Blank input and any parse exception both yield null instead of throwing.
        if (json.isBlank()) {
            return null
        }
        return try {
            Gson().fromJson<ArrayList<ComplianceRegistrationDetail>>(
                json,
                registrationListType
            )
        } catch (exception: Exception) {
            BaseAppDelegate.getInstanceOrNull()
            null
        }
    }

    fun validateField(
        fieldValue: String,
        fieldLabel: String?,
        fieldPattern: String?,
        isRequired: Boolean
    ): ValidationError? {
        // The required check runs first, so an empty required value reports isRequiredError true
        // and never reaches the pattern check.
        if (isRequired && fieldValue.isBlank()) {
            return ValidationError(displayName = fieldLabel, isRequiredError = true)
        }

        // Empty optional values pass without a pattern check. find() accepts a match anywhere in
        // the value unless the pattern anchors itself, so "[0-9]" accepts "ab1". An invalid regex
        // throws inside runCatching and counts as a mismatch.
        if (!fieldPattern.isNullOrBlank() && fieldValue.isNotBlank()) {
            val isValidPattern = runCatching {
                Pattern.compile(fieldPattern).matcher(fieldValue).find()
            }.getOrDefault(false)
            if (!isValidPattern) {
                return ValidationError(displayName = fieldLabel, isRequiredError = false)
            }
        }

        return null
    }

    /**
     * Holds the field label and whether the failure was a missing required value (true) or a
     * pattern mismatch (false).
     */
    data class ValidationError(
        val displayName: String?,
        val isRequiredError: Boolean
    )
}
