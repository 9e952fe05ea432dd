package communication.ui

import android.view.View
import android.view.ViewStub
import androidx.appcompat.content.res.AppCompatResources
import app.databinding.ListHeaderBinding
import com.zoho.zsm.R

/**
 * Listener for inflating the empty state view of the contact person selector.
 * This class is called when the empty state view is inflated.
 */
class EmptyStateInflateListener(val fragment: ContactPersonSelectorFragment) : ViewStub.OnInflateListener {

    override fun onInflate(stub: ViewStub, inflated: View) {
        val emptyViewBinding = ListHeaderBinding.bind(inflated)
        // The fragment keeps this view so updateEmptyState can toggle it later instead of
        // inflating the stub a second time.
        fragment.emptyView = inflated
        emptyViewBinding.run {
            emptyText.text = fragment.getString(R.string.zb_no_contact_persons_found)
            emptyImage.setImageDrawable(
                AppCompatResources.getDrawable(
                    fragment.mActivity,
                    R.drawable.ic_zb_common_empty_state
                )
            )
        }
    }
}
