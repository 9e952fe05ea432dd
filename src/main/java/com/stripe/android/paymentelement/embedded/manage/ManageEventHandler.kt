/*
 * Packs a target and an integer selector into a one-argument function whose argument is cast
 * according to the selector. Kind 0 maps an interactor state for the All screen, kind 1 stores a
 * tax field as the date target, and any other kind handles a contact-picker activity result.
 */
package com.stripe.android.paymentelement.embedded.manage

import android.app.Activity
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableState
import com.stripe.android.paymentsheet.verticalmode.ManageScreenInteractor
import com.zoho.invoice.model.contact.ContactPerson
import com.zoho.invoice.modules.common.details.email.SerializableExtras
import com.zoho.invoice.modules.taxRegistration.kotlin.constants.TaxRegistrationField
import com.zoho.invoice.modules.taxRegistration.kotlin.screen.DateTarget
import constants.IntentKeys
import app.contact.ContactCommunicationSection
import java.io.Serializable

/**
 * Single-argument callback; [kind] selects which action runs on [target].
 */
class ManageEventHandler(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // This branch returns the mapped result, while kinds 1 and up return Unit.
            0 -> return ManageNavigator.Screen.All.mapInteractorState(
                target as ManageNavigator.Screen.All,
                value as ManageScreenInteractor.State,
            )
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val dateTarget = target as MutableState<DateTarget?>
                val field = value as TaxRegistrationField
                // Wrapping the field in DateTarget.Field replaces any earlier target, and Compose
                // readers of this state see the new value.
                dateTarget.value = DateTarget.Field(field)
                return Unit
            }
            else -> {
                val section = target as ContactCommunicationSection
                val result = value as ActivityResult
                // Canceled results, missing intent data and absent extras all fall through to Unit
                // without touching the section.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val key = IntentKeys.CONTACT_PERSON
                        // The typed serializable lookup is only available from API 33 on
                        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            SerializableExtras.getSerializable(data, key)
                        } else {
                            // The safe cast turns an extra of any other type into null.
                            data.getSerializableExtra(key) as? ContactPerson
                        }
                        val person = serializable as ContactPerson?
                        if (person != null) {
                            // A null list skips the add, but the callback and the email recipient
                            // step still run.
                            section.contactPersons?.add(person)
                            section.onContactPersonAdded(person)
                            section.addEmailRecipient(person.email, person)
                        }
                    }
                }
                return Unit
            }
        }
    }
}
