/*
 * On click, removes a contact person from the owner's associated list, takes its row out of the
 * container and asks the owner to redraw.
 */
package app.contact

import android.view.View
import androidx.compose.foundation.layout.ContactPersonIdMatch
import app.databinding.CommPrefItemBinding
import com.google.android.flexbox.FlexboxLayout

class ContactPersonRemoveListener(
    val owner: ContactCommunicationSection,
    val container: FlexboxLayout,
    val binding: CommPrefItemBinding,
    val contactPersonId: String?
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.associatedPersons?.contactPersonsAssociated?.removeIf(FunctionPredicateTwo(ContactPersonIdMatch(contactPersonId, 3)))
        container.removeView(binding.root)
        // Runs after both removals, so the redraw sees the list and the layout already changed.
        owner.refreshView()
    }
}
