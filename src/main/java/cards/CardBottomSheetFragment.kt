package cards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.SheetResultListener
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.invoice.handler.dialog.DialogActionListener
import com.zoho.invoice.modules.contact.create.contactPerson.TaggedClickListener
import com.zoho.zsm.R

/**
 * The sheet a card payment opens when the customer's card is to be charged (arguments:
 * credit_card_object, module, entity_id, contact_id, contact_name): add a new card and charge it
 * (the card creation sheet, DialogActionListener type 3), or ask the contact by e-mail for a
 * payment method (TaggedClickListener type 4). What the card creation sheet reports goes on to the
 * parent as "is_charge_using_new_card_fragment_dismissed".
 */
class CardBottomSheetFragment : BaseBottomSheetFragment() {

    /** Opens the e-mail that asks for a payment method; a sent mail closes the sheet. */
    lateinit var launcher: ActivityResultLauncher<Intent>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) dismiss()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.card_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.charge_new_card).setOnClickListener(DialogActionListener(this, 3))
        view.findViewById<View>(R.id.request_payment_method).setOnClickListener(TaggedClickListener(this, 4))
    }

    /** The card creation sheet closed: its result goes on to the parent (SheetResultListener type 3). */
    fun onCardCreationSheetDismissed(result: Bundle) {
        SheetResultListener(this, 3).onFragmentResult("is_card_creation_bottom_sheet_dismissed", result)
    }
}
