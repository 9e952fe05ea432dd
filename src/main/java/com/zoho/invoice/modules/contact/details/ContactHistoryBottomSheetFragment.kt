/*
 * Bottom sheet that lists a contact's comment history. onCreateView inflates the layout and binds
 * its header and recycler by hand. onViewCreated reads the comment list from the
 * "contact_comments" argument, copies it, reverses the copy into comments and attaches a
 * CommentsAdapter. The comments field is shared state: copyCommentDetails searches it by id when
 * CommentAdapterCallback handles a row click. Screens opened from a row go through resultLauncher,
 * whose handler refreshes the parent fragment.
 */
package com.zoho.invoice.modules.contact.details

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.views.insets.InsetAwareRecyclerView
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.zsm.R
import dialog.BundleKeys
import app.databinding.ContactHistoryBottomSheetBinding
import app.databinding.SheetHeaderBinding
import java.io.Serializable

class ContactHistoryBottomSheetFragment : BaseBottomSheetFragment() {

    var binding: ContactHistoryBottomSheetBinding? = null
    var comments: ArrayList<CommentDetails>? = null

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * fragment is started. Type 0 makes the handler treat the receiver as this fragment.
     */
    val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this, 0))

    override val shouldApplyBottomSheetInsetsInRoot: Boolean
        get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.contact_history_bottomsheet_layout, container, false)
        // Starts at the header id and moves to the recycler id only once the header is found, so
        // the exception names the first required view that is absent.
        var missingId = R.id.history_header
        val headerView = ViewBindings.findChildViewById<View>(view, R.id.history_header)
        if (headerView != null) {
            val header = SheetHeaderBinding.bind(headerView)
            val recyclerView = ViewBindings.findChildViewById<InsetAwareRecyclerView>(view, R.id.history_recycler_view)
            if (recyclerView != null) {
                // Assumes the layout's root view is a LinearLayout.
                val layout = view as LinearLayout
                binding = ContactHistoryBottomSheetBinding(layout, header, recyclerView)
                return layout
            }
            missingId = R.id.history_recycler_view
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone. Every later use of binding is
        // null-safe.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.header?.titleText?.text = getString(R.string.history)
        binding?.header?.closeButton?.setOnClickListener {
            dismiss()
        }

        // From API 33 the serializable is read through the typed getter
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val commentList = arguments?.let { bundle ->
            val serializable: Serializable? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContactCommentsCompat.getSerializableComments(bundle)
            } else {
                // Before API 33 the deprecated untyped getter is used. The as? cast gives null
                // when the value is not an ArrayList.
                bundle.getSerializable("contact_comments") as? ArrayList<*>
            }
            // Unchecked cast: the element types are not verified here.
            serializable as ArrayList<CommentDetails>?
        }
        // Copying means the reverse below does not change the list held in the arguments.
        comments = commentList?.let { ArrayList(it) }
        // Together with the reversal, stackFromEnd fills the list from the bottom. With arguments
        // [a, b, c], the adapter gets [c, b, a], and a ends up at the bottom of the view.
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context).apply {
            stackFromEnd = true
        }

        comments?.reverse()

        // A missing or empty list leaves the recycler without an adapter.
        if (comments != null && comments!!.size > 0) {
            // These type strings match the cases CommentAdapterCallback maps to details screens.
            val commentsAdapter = CommentsAdapter(requireActivity(), comments,
                    arrayListOf("recurring_invoice",
                            "purchaseorder",
                            "expense",
                            "bill",
                            "invoice",
                            "bill_of_supply",
                            BundleKeys.DELIVERY_CHALLAN,
                            "estimate",
                            "retainer_invoice",
                            "creditnote",
                            "salesorder",
                            "sales_receipt_permission"),
                    ContactHistoryListener(this))
            binding?.recyclerView?.adapter = commentsAdapter
        }
    }

    companion object {
        @JvmStatic
        fun copyCommentDetails(fragment: ContactHistoryBottomSheetFragment, commentId: String): CommentDetails {
            val commentDetails = CommentDetails()
            // Uses the first comment whose id matches. It returns a fresh object holding only
            // these fields, or an empty object when comments is null or no id matches.
            fragment.comments?.firstOrNull { it.comment_id == commentId }?.let {
                commentDetails.comment_id = it.comment_id
                // Comment text is preferred and description is the fallback. If both are empty,
                // comments keeps its default.
                when {
                    !TextUtils.isEmpty(it.comments) -> commentDetails.comments = it.comments
                    !TextUtils.isEmpty(it.description) -> commentDetails.comments = it.description
                }
                commentDetails.transaction_type = it.transaction_type
                commentDetails.entity_id = it.entity_id
            }
            return commentDetails
        }
    }
}
