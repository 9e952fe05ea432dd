/*
 * Serves as a one-argument callback with two behaviours chosen by mode. Each behaviour casts the
 * captured first and second values, and the argument, to the types it needs. Mode 0 handles a
 * click on a lookup field inside a table: it reads the current table values, takes any stored
 * lookup id, and emits a FieldSelectionEvent2 tagged with the TABLE source. Any other mode removes
 * a contact person's row from the section's email-to layout, unless that person already appears in
 * the captured selector list.
 */
package com.zoho.finance.module.custommodule.creation.ui

import android.view.View
import com.zoho.finance.core.custommodules.model.CustomFieldValuesState
import com.zoho.finance.core.custommodules.model.FieldValue
import com.zoho.finance.core.custommodules.viewmodel.FieldContext
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import app.contact.ContactCommunicationSection
import app.customfield.model.FieldClickParams
import app.customfield.model.FieldDetails
import app.customfield.model.FieldSelectionEvent
import lookup.LookupParamsMapper
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class ButtonContent(
    private val mode: Int,
    private val first: Any,
    private val second: Any
) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {

        when (mode) {
            0 -> {
                val tableFieldValuesProvider = first as Function0<CustomFieldValuesState>
                val onFieldSelectionEvent = second as Function1<FieldSelectionEvent, Unit>
                val clickParams = p0 as FieldClickParams
                val currentValues = tableFieldValuesProvider.invoke()
                // A field with no entry yields null here, which falls to the else branch below and
                // leaves initialValue null.
                val fieldValue = currentValues.values[clickParams.fieldId]
                // Only lookup and external lookup values carry an id to preselect. Any other value
                // type gives null.
                val internalValue = when (fieldValue) {
                    is FieldValue.LookupValue -> fieldValue.id
                    is FieldValue.ExternalLookupValue -> fieldValue.id
                    else -> null
                }
                // The module, label, value, search, sort and filter fields, and allowAdd, all come
                // from the click parameters through LookupParamsMapper, not from the stored value.
                val lookupParams = LookupParamsMapper.toLookupParams(clickParams)
                // Null row id, field id and field name become empty strings. The source is fixed
                // to TABLE, which is what sets this branch apart from LookupFieldClickHandler.
                onFieldSelectionEvent(
                    FieldSelectionEvent.FieldSelectionEvent2(
                        fieldDetails = FieldDetails(
                            rowId = clickParams.rowId.orEmpty(),
                            fieldId = clickParams.fieldId.orEmpty(),
                            fieldName = clickParams.fieldName.orEmpty(),
                            fieldMetadata = clickParams.fieldMetadata,
                            fieldContext = clickParams.fieldContext,
                            fieldSource = FieldContext.TABLE
                        ),
                        moduleName = lookupParams.moduleName,
                        isExternal = lookupParams.isExternal,
                        displayName = clickParams.displayName,
                        initialValue = internalValue,
                        labelField = lookupParams.labelField,
                        valueField = lookupParams.valueField,
                        searchField = lookupParams.searchField,
                        sortField = lookupParams.sortField,
                        filterField = lookupParams.filterField,
                        allowAdd = lookupParams.allowAdd
                    )
                )

                // Unit is returned because the class is typed Function1<Any?, Any?>, so every mode
                // must produce a value.
                return Unit

            }

            else -> {
                val arrayList = first as ArrayList<ContactPersonSelector>?
                val section = second as ContactCommunicationSection
                val contactPerson = p0 as ContactPerson
                // A null selector list removes nothing and returns false.
                if (arrayList == null) {
                    return false

                }

                // Removal is skipped as soon as any selector in the list has the same contact
                // person id. An empty list skips the loop and goes on to remove.
                if (arrayList.isNotEmpty()) {
                    for (contactPersonSelector in arrayList) {
                        if (contactPersonSelector.getContactPersonId() == contactPerson.getContact_person_id()) {
                            return false

                        }

                    }

                }

                val contactPersonId = contactPerson.getContact_person_id().orEmpty()

                // The view id of a contact person row is the last seven digits of its id
                val binding = section.binding
                // For example, an id of 1234567890123 maps to view id 7890123. If no view has that
                // id, findViewById gives null.
                val findViewById = binding?.emailToLayout?.findViewById<View>(contactPersonId.takeLast(7).toInt())
                binding?.emailToLayout?.removeView(findViewById)

                // True is returned once the list check passes, even when the binding or layout is
                // null and no view was removed.
                return true

            }

        }

    }

}
