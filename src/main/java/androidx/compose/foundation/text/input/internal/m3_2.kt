package androidx.compose.foundation.text.input.internal

import androidx.compose.runtime.MutableState
import com.zoho.invoice.modules.users.ui.SuperAdminDialog

/**
 * Kind 2 shows the approve confirmation of a custom module form, once the form is valid, by
 * setting its flag. Kind 3: the super-admin confirmation's Cancel, which dismisses it (as
 * DropdownDialogFunction0's branch 3 does). Other kinds are not known and do nothing.
 */
class m3_2(private val dialogState: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 2) (dialogState as MutableState<Boolean>).value = true
        if (kind == 3) (dialogState as SuperAdminDialog).dismiss()
    }
}
