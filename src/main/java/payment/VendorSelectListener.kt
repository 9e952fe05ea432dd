/*
 * Dialog listener that opens the vendors module with defaults, passing the current contact id as
 * entity_id and the number 23; the id is null when no contact is set.
 */
package payment

import android.content.DialogInterface
import android.os.Bundle
import app.navigation.ModuleNavigator

class VendorSelectListener(
    private val fragment: CreatePaymentFragment,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        ModuleNavigator.openModuleWithDefaults(
            fragment,
            "vendors",
            Bundle().apply { putString("entity_id", fragment.mPresenter.contact?.contact_id) },
            23
        )
    }
}
