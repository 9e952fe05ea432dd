/*
 * Handles the confirmation by asking the fragment's presenter to delete the note by its id. The
 * tapped button index is not checked, and a note with a null id sends nothing.
 */
package modules.subscription.details.overview

import android.content.DialogInterface
import modules.subscription.model.SubscriptionComments

class DeleteNoteConfirmListener(private val overviewFragment: SubscriptionOverviewFragment, private val note: SubscriptionComments): DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        val noteId = note.note_id
        if (noteId != null) {
            overviewFragment.mPstr.deleteNote(noteId)
        }
    }
}
