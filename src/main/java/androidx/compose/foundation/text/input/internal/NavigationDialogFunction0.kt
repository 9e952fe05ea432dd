/*
 * Runs one of three actions chosen by branch. It can pop a navigation back stack, build and show a
 * two-button dialog on a mileage activity, or finish a task activity with a result. Branch 3 and
 * the else branch return Unit explicitly. Branch 4 returns whatever show() returns.
 */
package androidx.compose.foundation.text.input.internal

import android.app.Activity

import androidx.appcompat.app.AlertDialog
import androidx.navigation.NavHostController

import com.zoho.finance.module.task.base.TaskNavigationActivity
import com.zoho.invoice.ui.DialogDismissListener
import com.zoho.invoice.ui.MileageOptionsActivity
import com.zoho.invoice.ui.MileageOptionsClickListener

// Several small callbacks share this class; [branch] selects the one that runs.
class NavigationDialogFunction0(
    @JvmField val captured: Any?,
    @JvmField val branch: Int
) : Function0<Any?> {

    /**
     * Any branch other than 3 or 4, including 0, reaches else and must capture a
     * TaskNavigationActivity.
     */
    public final override fun invoke(): Any? = when (branch) {
        3 -> {
            (captured as NavHostController).popBackStack()
            Unit
        }

        4 -> {
            with(captured as MileageOptionsActivity) {
                // The dialog is created before its buttons are set, because the negative button's
                // listener takes the dialog object itself.
                val dialogInterface = AlertDialog.Builder(this).create()
                dialogInterface.setMessage(getString(com.zoho.zsm.R.string.zf_common_install_gps))
                // -1 is AlertDialog's positive button slot, handled by the activity's
                // MileageOptionsClickListener.
                dialogInterface.setButton(
                    /* which = */ -1,
                    /* text = */ getString(com.zoho.zsm.R.string.proceed),
                    /* listener = */ MileageOptionsClickListener(this, 0)
                )
                // -2 is AlertDialog's negative button slot. Its DialogDismissListener is handed
                // the same dialog that was created above.
                dialogInterface.setButton(
                    /* which = */ -2,
                    /* text = */ getString(com.zoho.zsm.R.string.zohoinvoice_android_common_cancel),
                    /* listener = */ DialogDismissListener(dialogInterface)
                )
                dialogInterface.show()
            }
        }

        else -> {
            (captured as TaskNavigationActivity).apply {
                // The activity's resultOk picks RESULT_OK or RESULT_CANCELED. setResult comes
                // before finish so the result is in place when the activity closes.
                setResult(if (resultOk) Activity.RESULT_OK else Activity.RESULT_CANCELED)
                finish()
            }
            Unit
        }
    }
}
