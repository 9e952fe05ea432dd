package com.zoho.invoice.modules.contact.senderCommunication

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zoho.invoice.modules.contact.senderCommunication.model.ContactPersonSelector
import com.zoho.zsm.R

/**
 * Picks the contact persons a transaction is sent to. The "contact_persons" argument lists every
 * person of the contact with its channels (those already associated come selected). Done hands the
 * chosen persons back as the "selected_items" Parcelable array under the request key
 * "contact_persons_selector_bottomsheet"; a person picked here with no channel chosen yet gets every
 * channel that can reach it. Persons no channel can reach are shown but cannot be picked.
 */
class ContactPersonsSelectorBottomSheet : BottomSheetDialogFragment() {

    private var persons: ArrayList<ContactPersonSelector> = arrayListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        @Suppress("UNCHECKED_CAST")
        persons = ((if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable("contact_persons", ArrayList::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getSerializable("contact_persons") as? ArrayList<*>
        })?.filterIsInstance<ContactPersonSelector>() ?: emptyList()).toCollection(ArrayList())

        val padding = resources.getDimensionPixelSize(R.dimen.zb_dimen_15dp)
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
        }
        root.addView(TextView(context).apply { text = getString(R.string.contact_persons) })
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        persons.forEach { person ->
            list.addView(CheckBox(context).apply {
                text = listOfNotNull(person.displayName, person.secondaryText).joinToString("\n")
                isChecked = person.isSelected
                isEnabled = person.isClickable
                setOnCheckedChangeListener { _, checked -> person.isSelected = checked }
            })
        }
        root.addView(ScrollView(context).apply { addView(list) })
        root.addView(Button(context).apply {
            text = getString(R.string.zb_done)
            setOnClickListener { deliverSelection() }
        })
        return root
    }

    private fun deliverSelection() {
        val selected = persons.filter { it.isSelected }
        selected.forEach { person ->
            val selectors = person.communicationMethodSelector
            if (selectors != null && selectors.none { it.isSelected }) {
                selectors.filter { it.isClickable }.forEach { it.isSelected = true }
            }
        }
        parentFragmentManager.setFragmentResult(
            "contact_persons_selector_bottomsheet",
            bundleOf("selected_items" to selected.toTypedArray())
        )
        dismiss()
    }
}
