/*
 * Shows a contact's comments above an input row and keeps a child CommentsFragment in step with a
 * ContactCommentsViewModel. The child's callbacks for adding, deleting and retrying go to the view
 * model, and each CommentsState the view model emits is applied back to the child in onState. The
 * child is created in onViewCreated but attached only once comments are available, because it
 * reads them from its arguments. The view model's comments list is the state both sides share, and
 * it outlives this fragment's view.
 */
package com.zoho.invoice.modules.contact.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.databinding.ContactsCommentLayoutBinding
import app.databinding.LoadingOverlayBinding
import com.zoho.invoice.modules.common.details.email.EmailCommentClickListener
import com.zoho.invoice.modules.contact.details.presenter.CommentsState
import com.zoho.invoice.modules.contact.details.presenter.ContactCommentsViewModel
import com.zoho.zsm.R
import comments.CommentsFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The comments of the contact "entity_id": the list (a CommentsFragment) and a row to add one.
 * Comments are loaded, added, deleted and retried through ContactCommentsViewModel.
 */
@AndroidEntryPoint
class ContactsCommentFragment : ContactsCommentFragmentBase(), CommentsFragment.CommentsCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use outside those callbacks goes
     * through a null check.
     */
    var binding: ContactsCommentLayoutBinding? = null

    /** The list's container and the message shown in its place. */
    var loadingBinding: LoadingOverlayBinding? = null

    /** The new comment's row. */
    var inputView: View? = null

    /**
     * Reassigned on each onViewCreated, either to the child found by its tag or to a new one;
     * onDestroyView does not clear it.
     */
    var commentsFragment: CommentsFragment? = null

    /**
     * Scoped to this fragment, so the loaded comments survive view recreation and configuration
     * changes.
     */
    private val viewModel: ContactCommentsViewModel by viewModels()

    /** The list's view, which holds the editor's font toolbar. */
    val commentsView: View?
        get() = commentsFragment?.view

    /** The new comment's editor. */
    val commentInput: EditText?
        get() = commentsFragment?.richEditor?.editor

    /**
     * loadingBinding and inputView point into the same binding, so they live and die with it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ContactsCommentLayoutBinding.inflate(inflater, container, false)
        loadingBinding = binding?.loadingLayout
        inputView = binding?.commentInputLayout
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        // The list is added once the comments have loaded (showComments), as it takes them in its arguments.
        val fragment = childFragmentManager.findFragmentByTag("comments_fragment") as? CommentsFragment
            ?: CommentsFragment().apply {
                // These flags must be in the arguments before the child is added; addList later
                // puts "comments" into this same bundle.
                arguments = Bundle().apply {
                    putBoolean("con_show_add_comment_option", false)
                    putBoolean("canShowDeleteOption", true)
                    putBoolean("should_reverse_comments", true)
                }
            }
        // Links the child back to this fragment, which implements
        // CommentsFragment.CommentsCallback.
        fragment.commentsFragment = this
        commentsFragment = fragment
        // This must run before the reorder below, which moves whatever view is last in
        // commentInputLayout to index 0.
        fragment.initRichEditor(mActivity, binding.commentInputLayout, "", 0)
        // The editor goes before the send button.
        binding.commentInputLayout.getChildAt(binding.commentInputLayout.childCount - 1)?.let {
            binding.commentInputLayout.removeView(it)
            binding.commentInputLayout.addView(it, 0)
        }
        binding.sendButton.setOnClickListener(EmailCommentClickListener(this, 1))
        // A new listener is added for each new view tree, since rootLayout is inflated again with
        // each view.
        binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(ContactsCommentKeyboardListener(this))

        // Collection starts before loadComments, because states emitted to the shared flow with no
        // collector are dropped; it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collect { onState(it) }
        }
        // A non-empty list means the view model already holds loaded comments, so they are shown
        // without a reload; an empty list is always fetched again.
        if (viewModel.comments.isEmpty()) {
            viewModel.loadComments()
        } else {
            showComments()
        }
    }

    private fun onState(state: CommentsState) {
        when (state) {
            is CommentsState.Loaded -> showComments()
            is CommentsState.LoadFailed -> {
                // The list is still attached, holding whatever comments the view model has, and
                // the error is passed to the activity.
                loadingBinding?.progressBar?.visibility = View.GONE
                addList()
                mActivity.handleNetworkError(state.errorCode, state.message)
            }
            is CommentsState.Added -> commentsFragment?.replaceTempComment(state.comment, state.tempId)
            is CommentsState.AddFailed -> commentsFragment?.onCommentResult(state.tempId, false)
            is CommentsState.Deleted -> commentsFragment?.removeCommentAtIndex(state.commentId)
            is CommentsState.DeleteFailed -> commentsFragment?.onCommentResult(state.commentId, true)
        }
    }

    /**
     * Returns at once if the view is gone; otherwise it refreshes the attached child or attaches
     * it for the first time.
     */
    private fun showComments() {
        val loading = loadingBinding ?: return
        loading.progressBar.visibility = View.GONE
        if (commentsFragment?.isAdded == true) {
            commentsFragment?.setComments(viewModel.comments)
            commentsFragment?.setupAdapter()
        } else {
            addList()
        }
        // With no comments, the "no_comments" message takes the list container's place.
        if (viewModel.comments.isEmpty()) {
            loading.messageView.text = getString(R.string.no_comments)
            loading.messageView.visibility = View.VISIBLE
            loading.container.visibility = View.GONE
        } else {
            loading.messageView.visibility = View.GONE
            loading.container.visibility = View.VISIBLE
        }
        binding?.rootLayout?.post(CommentsInsetsRunnable(this))
    }

    /** Adds the list with the loaded comments ("comments"), which it reads as it is created. */
    private fun addList() {
        // Does nothing when the child is null or already added, so repeated Loaded states do not
        // add it twice.
        val list = commentsFragment?.takeUnless { it.isAdded } ?: return
        list.requireArguments().putSerializable("comments", viewModel.comments)
        // The comments may load while the screen is stopped.
        childFragmentManager.beginTransaction().add(R.id.container, list, "comments_fragment").commitNowAllowingStateLoss()
    }

    override fun onCommentAdded(comment: String, tempCommentID: String) {
        viewModel.addComment(comment, tempCommentID)
    }

    /** A contact's comments are not edited; the list keeps what was shown. */
    override fun onCommentUpdated(comment: String, commentID: String) {
    }

    override fun onCommentDeleted(commentID: String) {
        viewModel.deleteComment(commentID)
    }

    /**
     * Finds the failed comment in the child's list and sends its text again, reusing its id as the
     * temporary id so that Added or AddFailed reaches the same row. It returns without a request
     * if the id is not in the list or the comment has no text.
     */
    override fun onRetryComment(commentID: String) {
        val comment = commentsFragment?.commentsList?.firstOrNull { it.comment_id == commentID } ?: return
        viewModel.addComment(comment.comments ?: comment.description ?: return, commentID)
    }

    /**
     * commentsFragment is left set; onViewCreated reassigns it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        loadingBinding = null
        inputView = null
    }
}
