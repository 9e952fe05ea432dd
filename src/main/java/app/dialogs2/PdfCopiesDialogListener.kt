package app.dialogs2

import android.content.DialogInterface
import app.databinding.NumberOfCopiesBinding

/**
 * Print button of the number-of-copies dialog: hands the checked number of copies ("1" to "5";
 * with printResources only one to three are offered) to onDoneClick.
 */
class PdfCopiesDialogListener(
    private val binding: NumberOfCopiesBinding,
    private val printResources: Boolean,
    private val onDoneClick: (String) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val copies = when {
            binding.two.isChecked -> "2"
            binding.three.isChecked -> "3"
            !printResources && binding.four.isChecked -> "4"
            !printResources && binding.five.isChecked -> "5"
            else -> "1"
        }
        onDoneClick(copies)
    }
}
