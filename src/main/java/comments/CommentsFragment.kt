/*
 * Shows a list of comments in a RecyclerView, with an input row for writing new ones and @mention
 * suggestions while typing. Android calls onAttach, then onCreate, which reads the arguments and
 * loads the list. Then onCreateView builds the binding, and onActivityCreated sets the layout
 * manager, builds the editor and attaches the adapter. A new comment is shown at once under a
 * temporary numeric id and handed to the host through CommentsCallback. The host then calls
 * replaceTempComment when it succeeds, or onCommentResult when it fails. Every list change goes
 * through commentsList, followed by an adapter notification and updateEmptyView.
 */
package comments

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.autocomplete.AnalyticsEvent
import app.autocomplete.AutocompleteAdapter

import com.finance.attachments.ui.SubmissionResultConsumer
import com.google.android.material.textfield.TextInputLayout
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.util.CompanyUtil
import com.zoho.finance.util.CustomTagSpan
import com.zoho.finance.views.RichEditor
import com.zoho.finance.views.ZFAutocompleteTextview
import com.zoho.zsm.R

import autocomplete.AutocompleteBinder
import databinding.CommentsLayoutBinding
import databinding.ProfileBinding

open class CommentsFragment : Fragment() {
    /**
     * Set in onCreateView; null before that, so every access uses safe calls.
     */
    var binding: CommentsLayoutBinding? = null

    /**
     * When true, setComments reverses the incoming list and updateEmptyView scrolls to the last
     * item. A saved instance state overrides the argument value.
     */
    private var reverseComments: Boolean = true

    /**
     * Backing list shared with the adapter. indexOfComment, the copy helpers and the notify calls
     * all rely on positions in this list.
     */
    var commentsList: ArrayList<CommentDetails> = ArrayList()

    /**
     * Host callback; it must be assigned before addComment, a retry tap or a delete confirmation,
     * or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var commentsFragment: CommentsCallback
    /**
     * Opened in onActivityCreated and read by addComment for the "zuid" value used to build the
     * photo URL.
     */
    private var preferences: SharedPreferences? = null
    var adapter: AnalyticsEvent? = null
    private var swipeDisabled: Boolean = false
    private var canShowDelete: Boolean = false
    private var showMarker: Boolean = false
    /**
     * Resource id passed to the adapter as is; defaults to the light green colour when the
     * argument is absent.
     */
    private var markerColor: Int = R.color.zf_light_green_1

    var mentionedUsers: ArrayList<String>? = null

    /**
     * Starts as a colour resource id and works as a sentinel. The first non-blank input swaps it
     * for the resolved theme colorPrimary value, so the theme lookup happens once.
     */
    private var primaryColor = R.color.zf_blue_gray_1
    private var url: String? = null

    // binding of the "add new comment" row
    private val binding_ get() = binding?.addNewCommentsLayout

    var tagFeatureEnabled: Boolean = false
    var commentInput: ZFAutocompleteTextview? = null
    var mentionHelper: AutocompleteAdapter? = null
    var commentInputLayout: TextInputLayout? = null
    /**
     * Index of the '@' that starts the mention being typed; mentionQuery keeps the text from that
     * '@' to the cursor, the '@' included.
     */
    var mentionStart = 0
    var mentionQuery: String = ""
    /**
     * Written by beforeTextChanged so onTextChanged can tell a deletion (text got shorter) from an
     * insertion.
     */
    private var previousLength = 0
    /**
     * Stays at its last value when the cursor is at position 0 or 1, because beforeTextChanged
     * only reads it beyond that.
     */
    private var lastCharWasSpace = false

    private var activity: AppCompatActivity? = null
    var richEditor: RichEditor? = null

    private var showAddCommentOption = true
    private var stackFromStart = false
    /**
     * Source of temporary comment ids ("0", "1", ...). It is saved in the instance state so ids
     * keep counting up after recreation.
     */
    private var tempCommentCounter = 0

    // tints the send button and drives the @mention suggestions while typing
    val mentionTextWatcher: TextWatcher = object : TextWatcher {
        // Tints the send button with the primary colour when the input holds non-blank text,
        // otherwise with blue-gray. A whitespace-only input counts as empty because of the trim.
        override fun afterTextChanged(charSequence: Editable) {
            if (charSequence.length > 0 && !TextUtils.isEmpty(commentInput?.text.toString().trim())) {
                if (primaryColor == R.color.zf_blue_gray_1) {
                    val value = TypedValue()
                    activity?.theme?.resolveAttribute(R.attr.colorPrimary, value, true)
                    primaryColor = value.data
                }
                binding_?.sendComment?.background?.setColorFilter(primaryColor, PorterDuff.Mode.SRC)
                return
            }
            // context!! throws if this runs while the fragment is detached.
            binding_?.sendComment?.background?.setColorFilter(
                ContextCompat.getColor(context!!, R.color.zf_blue_gray_1),
                PorterDuff.Mode.SRC
            )
        }

        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // Records the state before an edit, but only when tagging is on; the span handling in
            // onTextChanged needs both values.
            if (tagFeatureEnabled) {
                previousLength = charSequence.length
                val selectionStart = commentInput?.selectionStart
                if ((selectionStart ?: 0) > 1) {
                    lastCharWasSpace = charSequence[selectionStart!! - 1] == ' '
                }
            }
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            if (!tagFeatureEnabled) return
            var tagRemoved = false
            // A shrink that did not follow a space is a backspace or a cut, and may have hit a
            // tagged name.
            if (previousLength > charSequence.length && !lastCharWasSpace) {
                val input = commentInput
                input?.isMentionEnabled = false
                mentionHelper?.searchQuery = null
                val selectionStart = input?.selectionStart
                if ((selectionStart ?: 0) > 0) {
                    val spans = commentInput?.text?.getSpans(
                        selectionStart!! - 1, selectionStart, CustomTagSpan::class.java
                    )
                    // A CustomTagSpan right before the cursor means the deleted character belonged
                    // to a tag. The text from the nearest '@' before the cursor up to the cursor
                    // is removed in one go, so no partial name is left.
                    if ((spans?.size ?: 0) > 0) {
                        // a tagged name was hit by backspace: remove the whole tag
                        val textBeforeCursor = commentInput?.text?.subSequence(0, selectionStart!!)
                        val atIndex = textBeforeCursor.toString().lastIndexOf("@")
                        if (atIndex > -1 && (spans?.size ?: 0) > 0) {
                            val tagSpans = commentInput?.text?.getSpans(
                                atIndex, selectionStart!!, CustomTagSpan::class.java
                            )
                            if ((tagSpans?.size ?: 0) > 0) {
                                for (span in tagSpans!!) {
                                    commentInput?.text?.removeSpan(span)
                                    commentInput?.text?.replace(atIndex, selectionStart!!, "")
                                }
                            }
                        }
                        tagRemoved = true
                    }
                }
            }
            // After removing a tag, the suggestion state stays cleared; skip the mention search
            // below.
            if (tagRemoved) return

            // Looks only at the text up to the end of the changed region. Example: typing "o" into
            // "hi @j" gives start 5 and count 1, so textBeforeCursor is "hi @jo" and atIndex is 3.
            val textBeforeCursor = charSequence.subSequence(0, start + count).toString()
            val atIndex = textBeforeCursor.lastIndexOf("@")
            if (atIndex >= 0) {
                val mentionText = textBeforeCursor.substring(atIndex, textBeforeCursor.length)
                // A mention ends at the first space. For "@jo" the split has one part and the
                // query is "jo". For "@jo smith" it has two parts, the query is null and the
                // suggestions are hidden. A lone "@" gives the empty query "".
                val query = if (mentionText.split(" ").toTypedArray().size <= 1) {
                    mentionText.substring(1)
                } else {
                    null
                }
                if (query != null) {
                    mentionStart = atIndex
                    mentionQuery = mentionText
                    mentionHelper?.searchQuery = query
                    commentInput?.isMentionEnabled = true
                    return
                }
            }
            // no mention is being typed: hide the suggestions
            val input = commentInput
            input?.isMentionEnabled = false
            mentionHelper?.searchQuery = null
            if (input != null) {
                // Exceptions from dismissDropDown are caught and, if the app delegate enables it,
                // recorded as non-fatals, so typing never crashes here.
                try {
                    input.dismissDropDown()
                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isNonFatalLoggingEnabled) {
                        SubmissionResultConsumer.recordNonFatal(AppticsNonFatals, e, "throwable", e, null)
                    }
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The toolbar is hidden by default and only shown and set as the action bar when the
        // arguments ask for it.
        if (arguments?.getBoolean("is_toolbar_needed") == true) {
            binding?.toolbar?.visibility = View.VISIBLE
            activity?.setSupportActionBar(binding?.toolbar)
            val actionBar = activity?.supportActionBar
            actionBar?.setDisplayHomeAsUpEnabled(true)
            actionBar?.title = resources.getString(R.string.comments)
        }
        getActivity()?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        preferences = context?.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)

        // Restored values override those read from the arguments in onCreate. The counter keeps
        // going so a new temporary id does not repeat one already in the list.
        if (savedInstanceState != null) {
            reverseComments =
                savedInstanceState.getBoolean("isReverseComments")
            stackFromStart =
                savedInstanceState.getBoolean("should_stack_recycler_view_from_start")
            tempCommentCounter = savedInstanceState.getInt("tempCommentID")
        }
        val linearLayoutManager = LinearLayoutManager(context)

        // By default the list fills from the bottom, keeping the newest rows near the input;
        // stackFromStart turns that off.
        linearLayoutManager.stackFromEnd = !stackFromStart
        binding?.recyclerView?.layoutManager = linearLayoutManager
        if (showAddCommentOption) {
            // Posted so the editor is built once the view is laid out; binding_ reads the current
            // view's binding.
            binding?.root?.post {
                initRichEditor(requireContext(), binding_?.root, url ?: "", 0)
            }
        }
        // Runs before setupAdapter, so an empty list shows the empty view and gets no adapter.
        updateEmptyView()
        setupAdapter()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an AppCompatActivity host is kept; any other host leaves activity null, which turns
        // off the toolbar setup and the empty-view updates.
        if (context is AppCompatActivity) {
            this.activity = context
        }
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // The cast throws ClassCastException if the child's activity is not an AppCompatActivity.
        this.activity = childFragment.activity as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        if (arguments != null) {
            // reverseComments must be read before setComments, because setComments uses it to
            // decide the order.
            reverseComments = arguments?.getBoolean("should_reverse_comments", true) as Boolean
            setComments(arguments?.getSerializable("comments") as? ArrayList<CommentDetails>)
            swipeDisabled = arguments?.getBoolean("disableSwipe", false) as Boolean
            canShowDelete = arguments?.getBoolean("canShowDeleteOption", false) as Boolean
            showMarker = arguments?.getBoolean("setMarker", false) as Boolean
            showAddCommentOption =
                arguments?.getBoolean("con_show_add_comment_option", true) ?: true
            markerColor =
                arguments?.getInt("marker_color", R.color.zf_light_green_1) ?: R.color.zf_light_green_1
            stackFromStart = arguments?.getBoolean("should_stack_recycler_view_from_start", false) ?: false
            url = arguments?.getString("url")
            tagFeatureEnabled = arguments?.getBoolean("tagFeature", false) ?: false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedState: Bundle?
    ): View? {
        // Fails fast with the missing view's resource name instead of building a half-filled
        // binding.
        fun missingView(view: View, id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val rootView = inflater.inflate(R.layout.zf_comments_list, parent, false)
        val addNewCommentsLayout = ViewBindings.findChildViewById<View>(rootView, R.id.add_new_comments_layout)
            ?: missingView(rootView, R.id.add_new_comments_layout)
        val sendComment =
            ViewBindings.findChildViewById<AppCompatImageButton>(addNewCommentsLayout, R.id.send_comment)
                ?: missingView(addNewCommentsLayout, R.id.send_comment)
        val typeCommentView = ViewBindings.findChildViewById<View>(addNewCommentsLayout, R.id.type_comment_view)
            ?: missingView(addNewCommentsLayout, R.id.type_comment_view)
        AutocompleteBinder.bind(typeCommentView)
        val userPhoto = ViewBindings.findChildViewById<ImageView>(addNewCommentsLayout, R.id.user_photo)
            ?: missingView(addNewCommentsLayout, R.id.user_photo)
        val profileBinding = ProfileBinding(addNewCommentsLayout as LinearLayout, sendComment, userPhoto)

        val emptyListView = ViewBindings.findChildViewById<View>(rootView, R.id.empty_list_view)
            ?: missingView(rootView, R.id.empty_list_view)
        // These views are checked for presence only; updateEmptyView later finds them through the
        // activity.
        ViewBindings.findChildViewById<TextView>(emptyListView, R.id.emptytext)
            ?: missingView(emptyListView, R.id.emptytext)
        ViewBindings.findChildViewById<TextView>(emptyListView, R.id.taptext)
            ?: missingView(emptyListView, R.id.taptext)

        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
            ?: missingView(rootView, R.id.recyclerView)
        ViewBindings.findChildViewById<CardView>(rootView, R.id.recyclerView_layout)
            ?: missingView(rootView, R.id.recyclerView_layout)
        val toolbar = ViewBindings.findChildViewById<Toolbar>(rootView, R.id.toolbar)
            ?: missingView(rootView, R.id.toolbar)

        val root = rootView as LinearLayout
        binding = CommentsLayoutBinding(root, profileBinding, recyclerView, toolbar)
        return root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("isReverseComments", reverseComments)
        outState.putBoolean("should_stack_recycler_view_from_start", stackFromStart)
        outState.putInt("tempCommentID", tempCommentCounter)
    }

    fun initRichEditor(
        mContext: Context,
        layout: LinearLayout?,
        mUrl: String,
        editorMode: Int
    ) {
        if (layout != null) {
            richEditor = RichEditor(mContext, layout, mUrl, editorMode)
        }
    }

    /**
     * Returns null when no editor has been built, such as when the add-comment option is off or
     * before the posted init has run.
     */
    fun getEditorText(): String? {
        return richEditor?.let { currentEditor ->
            val editor = currentEditor.editor
            val ssb = editor.text
            // Converts the spanned text to HTML, one paragraph per line, and trims it.
            val html = HtmlCompat.toHtml(ssb, HtmlCompat.TO_HTML_PARAGRAPH_LINES_INDIVIDUAL)
            html.replace("<p dir=\"ltr\">".toRegex(), "")
            html.replace("</p>".toRegex(), "")
            html.replace("\\n", "<br>")
            var editorContent = html.trim()

            // collect the names of the coloured @mentions
            val spans = ssb.getSpans(0, ssb.length, ForegroundColorSpan::class.java)
            val allNamesWithAt = mutableListOf<String>()

            for (i in spans) {
                val packageString = ssb.subSequence(ssb.getSpanStart(i), ssb.getSpanEnd(i)).toString()
                if (packageString.startsWith("@")) {
                    val userName = packageString.substring(1).trim()
                    allNamesWithAt.add(userName)
                }
            }

            // The editor's mentionMap is keyed by "@name". Each known key is replaced everywhere
            // in the HTML by its mapped value; names without an entry stay as plain text.
            for (name in allNamesWithAt) {
                currentEditor.mentionMap["@$name"]?.let {
                    editorContent = editorContent.replace("@$name", it)
                }
            }

            editorContent
        }
    }

    /**
     * Builds a fresh comment holding what a resend needs: the id, the text (comments, or
     * description if comments is empty), the transaction type and the entity id. If the id is
     * unknown, the result is an empty CommentDetails.
     */
    private fun createRetryCopy(commentID: String): CommentDetails {
        val commentDetails = CommentDetails()
        for (comment in this.commentsList) {
            if (comment.comment_id == commentID) {
                commentDetails.comment_id = comment.comment_id
                when {
                    !TextUtils.isEmpty(comment.comments) -> commentDetails.comments = comment.comments
                    !TextUtils.isEmpty(comment.description) -> commentDetails.comments = comment.description
                }
                commentDetails.transaction_type = comment.transaction_type
                commentDetails.entity_id = comment.entity_id
                break
            }
        }
        return commentDetails
    }

    /**
     * tempCommentID must still be in the list; an index of -1 would make set throw
     * IndexOutOfBoundsException. The retry and loading flags are cleared so the row shows as a
     * normal, posted comment.
     */
    fun replaceTempComment(newComment: CommentDetails, tempCommentID: String) {
        val index = indexOfComment(tempCommentID)
        newComment.showRetryOption = false
        newComment.loadingWhileDeleteingComments = false
        commentsList.set(index, newComment)
        adapter?.notifyItemChanged(index)
        updateEmptyView()
    }

    /**
     * Linear search by id; returns the first match, or -1 when there is none.
     */
    internal fun indexOfComment(comment_id: String): Int {
        for (i in commentsList.indices) {
            if (commentsList[i].comment_id == comment_id) {
                return i
            }
        }
        return -1
    }

    /**
     * Empty text is ignored. The host receives displayText when it is non-empty, otherwise text,
     * while the row shown locally always holds text.
     */
    fun addComment(text: String?, displayText: String?) {
        if (!TextUtils.isEmpty(text)) {
            if (!TextUtils.isEmpty(displayText)) {
                commentsFragment.onCommentAdded(displayText.toString(), tempCommentCounter.toString())

            } else {
                commentsFragment.onCommentAdded(
                    text.toString(),
                    tempCommentCounter.toString()
                )
            }

            val newComment = CommentDetails().apply {
                comments = (text)
                // The id is the counter value before the increment below, so the first comment is
                // "0" and the next is "1".
                comment_id = tempCommentCounter.toString()
                photo_url = CompanyUtil.getUserPhotoUrl(context, preferences?.getString("zuid", ""))
            }

            commentsList.add(newComment)
            adapter?.notifyDataSetChanged()
            updateEmptyView()
            tempCommentCounter++
            setupAdapter()
            binding?.recyclerView?.layoutManager?.scrollToPosition(commentsList.size - 1)

            commentInput?.setText("")
            // The keyboard is hidden only when something in the activity has focus, since the hide
            // call needs that view's window token.
            if (activity?.currentFocus != null) {
                val inputMethodManager =
                    (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)!!
                inputMethodManager.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
            }
        }
    }

    /**
     * Handles a failed operation on a comment already in the list; the id must be present, or set
     * throws.
     */
    fun onCommentResult(tempCommentID: String, isDeleteFailed: Boolean) {
        val newComment: CommentDetails

        // A failed delete rebuilds the row from its display fields with the loading flag off. A
        // failed add rebuilds it from the resend fields with the retry flag on, and the adapter's
        // retry tap then reaches onRetryComment.
        if (isDeleteFailed) {
            // the comment stays: stop its loading state
            newComment = createLoadingCopy(tempCommentID)
            newComment.loadingWhileDeleteingComments = false
            Toast.makeText(
                context, getString(R.string.zohofinance_android_common_comment_failed),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // adding failed: let the user retry
            newComment = createRetryCopy(tempCommentID)
            newComment.showRetryOption = true
        }
        commentsList.set(indexOfComment(tempCommentID), newComment)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Scrolls to the last comment with its start edge placed the given number of pixels from the
     * list's start; does nothing if the layout manager is not linear.
     */
    fun scrollToCommentOffset(what: Int) {
        val layoutManager =
            binding?.recyclerView?.getLayoutManager() as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(
            commentsList.size - 1,
            what
        )
    }

    /**
     * Each call creates a new adapter. When swiping is enabled and deletion allowed, it also
     * attaches a new ItemTouchHelper with CommentSwipeCallback. It does nothing for an empty list.
     */
    fun setupAdapter() {
        if (commentsList.size > 0) {
            adapter = AnalyticsEvent(
                commentsList, swipeDisabled, canShowDelete,
                showMarker, markerColor, mentionedUsers, object : AnalyticsEvent.CommentActionListener {
                    override fun onRetryClicked(commentID: String) {
                        commentsFragment.onRetryComment(commentID)
                    }
                })

            binding?.recyclerView?.adapter = adapter
            if (!swipeDisabled) {
                if (canShowDelete) {
                    val callback = CommentSwipeCallback(this)
                    val itemTouchHelper = ItemTouchHelper(callback)
                    itemTouchHelper.attachToRecyclerView(binding?.recyclerView)
                }

            }
        }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Confirm passes the id to the host,
     * which is expected to call removeCommentAtIndex once the delete succeeds. Cancel rebinds that
     * comment's row.
     */
    fun showDeleteDialog(comment: String) {
        val alertDialog: AlertDialog = AlertDialog.Builder(requireContext()).create()
        alertDialog.setCancelable(false)
        alertDialog.setMessage(getString(R.string.finance_android_delete_comment_warning))
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            getString(R.string.zohofinance_android_common_confirm)
        ) { _, _ ->
            commentsFragment.onCommentDeleted(comment)
        }
        alertDialog.setButton(
            DialogInterface.BUTTON_NEGATIVE,
            getString(R.string.zohoinvoice_android_common_cancel)
        ) { _, _ ->
            adapter?.notifyItemChanged(indexOfComment(comment))
        }
        alertDialog.show()
    }

    /**
     * Copies the display fields (id, text, author, formatted date, photo and operation type) so
     * the row looks the same; unknown ids give an empty CommentDetails.
     */
    internal fun createLoadingCopy(commentID: String): CommentDetails {
        val newComment = CommentDetails()
        for (comment in commentsList) {
            if (comment.comment_id == commentID) {
                newComment.comment_id = comment.comment_id
                if (!TextUtils.isEmpty(comment.comments)) {
                    newComment.comments = comment.comments
                } else if (!TextUtils.isEmpty(comment.description)) {
                    newComment.comments = comment.description
                }
                newComment.commented_by = comment.commented_by
                newComment.date_formatted = comment.date_formatted
                newComment.photo_url = comment.photo_url
                newComment.operation_type = comment.operation_type
                break
            }
        }
        return newComment
    }

    /**
     * Copies the input into a new list instead of keeping the caller's, so later edits leave the
     * caller's list untouched. A null input gives an empty list.
     */
    fun setComments(comments: ArrayList<CommentDetails>?) {
        commentsList = ArrayList()
        comments?.let { commentsList.addAll(it) }
        if (reverseComments) {
            commentsList.reverse()
        }
    }

    interface CommentsCallback {
        fun onCommentAdded(comment: String, tempCommentID: String)
        fun onCommentUpdated(comment: String, commentID: String)
        fun onCommentDeleted(commentID: String)
        fun onRetryComment(commentID: String)
    }

    /** Drops the comment [commentID] (deleted on the server) from the list. */
    fun removeCommentAtIndex(commentID: String) {
        // The parameter is a comment id, not an index; ids not in the list are ignored.
        val index = indexOfComment(commentID)
        if (index == -1) return
        commentsList.removeAt(index)
        adapter?.notifyItemRemoved(index)
        updateEmptyView()
    }

    fun scrollRecyclerToEnd() {
        binding?.recyclerView?.layoutManager?.scrollToPosition(commentsList.size - 1)
    }

    /**
     * The empty view is looked up through the activity, not the binding, so the first matching
     * view in the activity's hierarchy is used. With a non-empty, reversed list it also jumps to
     * the last comment.
     */
    private fun updateEmptyView() {
        if (commentsList.size > 0) {
            binding?.recyclerView?.visibility = View.VISIBLE
            activity?.findViewById<LinearLayout>(R.id.empty_list_view)?.visibility = View.GONE
            if (reverseComments) scrollToCommentOffset(0)
        } else {
            binding?.recyclerView?.visibility = View.GONE
            activity?.findViewById<LinearLayout>(R.id.empty_list_view)?.visibility = View.VISIBLE
            // getString needs the fragment to be attached, so this branch must not run after
            // detach.
            activity?.findViewById<TextView>(R.id.emptytext)?.text = getString(
                R.string.finance_android_common_list_empty_msg
            )
        }
    }

}
