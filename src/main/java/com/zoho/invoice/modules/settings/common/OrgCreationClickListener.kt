package com.zoho.invoice.modules.settings.common

import android.view.View
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.dialog.DatePickerHelper
import com.zoho.modules.organization.creation.CreateOrganizationFragment
import com.zoho.modules.organization.creation.DateSelectionListener

/**
 * The private constructor keeps type and target paired: a fragment with 0 or 1, or a callback with
 * type 2.
 */
class OrgCreationClickListener private constructor(private val target: Any, private val type: Int) : View.OnClickListener {

   constructor(fragment: BaseFragment, type: Int) : this(fragment as Any, type)

   constructor(function: (String, Boolean, Any?) -> Unit) : this (function as Any, 2) {}


   override fun onClick(view: View?) {
      when (type) {
         0 -> BaseFragment.runOnFragment(target as SettingsFragment) {
            it.launchZFComponent(4, true, null)
         }
         1 -> {
            val organizationFragment = target as CreateOrganizationFragment
            val binding = organizationFragment.binding
            DatePickerHelper.showDatePicker(
               binding?.inventoryDate,
               organizationFragment.mActivity,
               null,
               false,
               null
            )
            // The listener is set as a shared static field, so a later picker replaces it.
            DatePickerHelper.callback = DateSelectionListener(organizationFragment)
         }
         else -> (target as ((String, Boolean, Any?) -> Unit)).invoke("batches", false, null)
      }
   }

}
