/*
 * Hosts a child CommentsFragment that lists an entity's comments, and links it to an add-comment
 * bar that lives in the host activity and to a CommentsPresenter. onViewCreated copies the
 * arguments into the presenter and finds the bar's views through the parent fragment's activity.
 * It then adds the child under the tag "comments_fragment", or reuses it if it already exists, and
 * installs a global-layout listener. Text sent from the bar goes to the child. The callback
 * overloads build the request JSON for the presenter and forward its outcomes back to the child.
 * layoutChanged keeps the container's bottom padding equal to the bar's height, and onDestroyView
 * detaches the presenter and removes the listener.
 */
package com.zoho.invoice.modules.common.details.comments

import android.animation.Animator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.MultiAutoCompleteTextView
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import comments.CommentsFragment
import com.zoho.finance.model.comments.CommentDetails
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.clientapi.core.ZIApiController
import com.zoho.invoice.modules.common.details.DetailsActivity
import com.zoho.invoice.ui.ExpenseDetailsActivity
import com.zoho.invoice.util.APIUtil
import com.zoho.invoice.util.getAccentColorRes
import com.zoho.util.DemoDataUtil
import com.zoho.invoice.util.KeyboardUtils
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import database.DatabaseAccessor
import app.databinding.CommentsLayoutBinding
import dialog.BundleKeys
import org.json.JSONObject
import paymentviewmodel.ItemDetailsViewModel
import app.navigation.ModuleNavigator
import insets.WindowInsetsHelper

class ZBCommentsFragment : BaseFragment(), CommentsView, CommentsFragment.CommentsCallback {

    /**
     * Assigned only in onViewCreated. setAddCommentVisible checks isInitialized before using it,
     * but onDestroyView uses it without a check.
     */
    private lateinit var presenter: CommentsPresenter
    var commentsFragment: CommentsFragment? = null
    /**
     * The input, send button, bar and checkbox are looked up in the activity, not in this
     * fragment's layout, so each can be null and is only used through safe calls.
     */
    var commentInput: MultiAutoCompleteTextView? = null
    private var sendButton: ImageView? = null
    var addCommentLayout: LinearLayout? = null
    private var displayInPortalCheckBox: CheckBox? = null

    var binding: CommentsLayoutBinding? = null
    /**
     * Registered at most once per fragment instance in onViewCreated and cleared only in
     * onDestroy, so a recreated view reuses it.
     */
    private var activityLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Kept so that onDestroyView can remove this exact listener instance.
     */
    private var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private val viewModel: ItemDetailsViewModel by viewModels()

    /**
     * This overload removes the comment with the given id from the child list.
     */
    override fun onCommentAdded(commentID: String) {
        commentsFragment?.removeCommentAtIndex(commentID)
    }

    /**
     * Builds the request body. show_comment_to_clients carries the checkbox state only while the
     * checkbox is visible; otherwise the value is null, and org.json's put drops the key. Example:
     * visible and checked gives {"description":"Hi","show_comment_to_clients":true}.
     */
    override fun onCommentAdded(comment: String, tempCommentID: String) {
        var canShowInPortal: Boolean? = null
        val displayInPortalCheckBox = displayInPortalCheckBox
        if (displayInPortalCheckBox?.visibility == View.VISIBLE) {
            canShowInPortal = displayInPortalCheckBox.isChecked
        }
        val json = JSONObject()
        json.put("description", comment)
        json.put("show_comment_to_clients", canShowInPortal)
        // The temporary id is passed along with the body so the outcome can be tied back to the
        // placeholder row.
        presenter.addComment(json.toString(), tempCommentID)
    }

    override fun onCommentUpdated(details: CommentDetails?, commentID: String) {
        // A null result leaves the temporary row in place.
        if (details != null)
            commentsFragment?.replaceTempComment(details, commentID)
    }

    /**
     * Opens the entity a comment belongs to, after logging a "view_details" event tagged with the
     * module.
     */
    override fun onCommentUpdated(entityID: String, transactionType: String) {
        val params = HashMap<String, String>(1)
        params["module"] = transactionType
        AnalyticsTracker.trackEvent("view_details", "comment", params)

        // When the application id equals this value, invoices, credit notes and estimates go
        // through ModuleNavigator. Only "creditnote" is renamed, to "creditnotes", and the empty
        // else branch is never reached under this condition.
        if (BuildConfig.APPLICATION_ID == "com.zoho.invoice" && (transactionType == "invoice" || transactionType == "creditnote" || transactionType == "estimate")) {
            val extras = Bundle()
            val module = when (transactionType) {
                "invoice" -> "invoice"
                "creditnote" -> "creditnotes"
                "estimate" -> "estimate"
                else -> ""
            }
            // The entity id is passed along in the extras bundle on this path.
            extras.putString("entity_id", entityID)
            ModuleNavigator.openDetailsModuleWithDefaults(mActivity, module, extras, null, activityLauncher, 20)
        } else {
            val i: Intent
            val bundle = Bundle()
            // Expenses open ExpenseDetailsActivity with the id under "id". Every other type opens
            // DetailsActivity with the id under "entity_id".
            if (transactionType == "expense") {
                i = Intent(mActivity, ExpenseDetailsActivity::class.java)
                bundle.putString("id", entityID)
            } else {
                i = Intent(mActivity, DetailsActivity::class.java)
                bundle.putString("entity_id", entityID)
            }
            // Maps the transaction type to the "entity" value. Types not listed here, such as
            // "expense", add no "entity" key.
            when (transactionType) {
                "invoice", "bill_of_supply" -> bundle.putString("entity", "invoices")
                "estimate" -> bundle.putString("entity", "estimates")
                "retainer_invoice" -> bundle.putString("entity", "retainer_invoices")
                "creditnote" -> bundle.putString("entity", "credit_notes")
                "salesorder" -> bundle.putString("entity", "salesorder")
                BundleKeys.DELIVERY_CHALLAN -> bundle.putString("entity", "delivery_challan")
                "bill" -> bundle.putString("entity", "bills")
                "purchaseorder" -> bundle.putString("entity", "purchase_order")
                "recurring_invoice" -> bundle.putString("entity", "recurring_invoices")
                "sales_receipt_permission" -> bundle.putString("entity", "sales_receipt")
            }
            i.putExtras(bundle)
            // The result goes to the callback registered in onViewCreated, where RESULT_OK
            // finishes the host activity. Once onDestroy has cleared the launcher, nothing is
            // launched.
            activityLauncher?.launch(i)
        }
    }

    override fun onCommentDeleted(entityID: String) {
        // Hands the entity id to the view model under the action name
        // "open_whatsapp_business_comments".
        viewModel.dispatch("open_whatsapp_business_comments", entityID)
    }

    override fun onCommentDeleted2(commentID: String) {
        // This reports the comment result with true, while onCommentsLoaded reports it with false.
        commentsFragment?.onCommentResult(commentID, true)
    }

    override fun onRetryComment(commentID: String) {
        // A retry is delegated to the presenter with the same id.
        presenter.retryComment(commentID)
    }

    override fun onCommentsLoaded(commentID: String) {
        commentsFragment?.onCommentResult(commentID, false)
    }

    /** Keeps the comments clear of the add-comment bar: the container's bottom padding is the bar's height while it shows. */
    fun layoutChanged() {
        val bar = addCommentLayout
        // Example: a visible bar 56px tall gives a bottom padding of 56, while a gone bar gives 0.
        // Before the first layout the height is still 0, so the global-layout listener runs this
        // again later.
        val bottom = if (bar != null && bar.visibility == View.VISIBLE) bar.height else 0
        binding?.container?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, bottom) }
    }

    fun setAddCommentVisible(visible: Boolean) {
        // Acts only when the presenter exists, isLoading is true (it holds "can_add_comment") and
        // demo mode is off; otherwise the bar is left as it is.
        if (::presenter.isInitialized && presenter.isLoading && !DemoDataUtil.isDemoMode(mActivity)) {
            if (!visible) {
                KeyboardUtils.hideKeyboard(mActivity, commentInput)
            }
            // Hiding slides the bar down by its own height, for example translationY 120 for a
            // 120px bar, over 100 ms. Showing slides it back to 0.
            val fl = if (visible) 0F else addCommentLayout?.height?.toFloat() ?: 0F
            addCommentLayout?.animate()?.translationY(fl)?.apply {
                interpolator = LinearInterpolator()
                duration = 100
                setListener(
                    object : Animator.AnimatorListener {
                        override fun onAnimationRepeat(animation: Animator) {
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            // The bar becomes GONE only after the slide, so it stays visible while
                            // it moves. The padding is then recomputed on the next pass through
                            // post.
                            if (!visible) {
                                addCommentLayout?.visibility = View.GONE
                            }
                            binding?.container?.post { layoutChanged() }
                        }

                        override fun onAnimationCancel(animation: Animator) {
                        }

                        override fun onAnimationStart(animation: Animator) {
                            // The bar is made visible at the start so the upward slide can be
                            // seen.
                            if (visible) {
                                addCommentLayout?.visibility = View.VISIBLE
                            }
                        }
                    }
                )
            }?.start()
        }
    }

    override fun handleNetworkError(error: Int?, errorMsg: String?) {
        // A null error code throws here because of the !! operator.
        mActivity.handleNetworkError(error!!, errorMsg);
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates without a parent and builds the binding by hand. It throws if the
        // comments_fragment container is missing.
        val view = layoutInflater.inflate(R.layout.zb_comments_layout, null, false)
        val commentsContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.comments_fragment)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.comments_fragment))
        val root = view as RelativeLayout
        this.binding = CommentsLayoutBinding(root, commentsContainer)
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        activityLauncher = null
    }

    override fun onDestroyView() {
        // Detached before super so the presenter stops reporting to views that are being torn
        // down.
        presenter.detachView()
        // The root has already left its container here, so its own observer is a new, empty one: the listener is taken
        // off the window's observer, into which the root's was merged when it was attached.
        globalLayoutListener?.let { listener ->
            mActivity.window?.decorView?.viewTreeObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(listener)
        }
        globalLayoutListener = null
        super.onDestroyView()
        // Cleared after super. Any layoutChanged calls posted later then find no container and do
        // nothing.
        binding = null
    }

    override fun onPause() {
        // Pausing hides the bar and the keyboard, and onResume slides the bar back in, under the
        // same conditions as in setAddCommentVisible.
        setAddCommentVisible(false)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        setAddCommentVisible(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.root?.let {
            WindowInsetsHelper.applyInsets(it, intArrayOf(WindowInsetsCompat.Type.navigationBars() or WindowInsetsCompat.Type.displayCutout()))
        }

        val arguments = arguments
        val apiRequestController = ZIApiController(mActivity.applicationContext)
        val dataBaseAccessor = DatabaseAccessor(mActivity.applicationContext)
        presenter = CommentsPresenter(apiRequestController, dataBaseAccessor)
        presenter.apply {
            // The first two assignments are defaults that the argument reads below overwrite.
            // isLoading takes "can_add_comment" (default true), hasMore takes
            // "can_display_in_portal" (default false) and isDirty takes "can_show_delete_option"
            // (default true). The trailing elvis covers a null arguments bundle.
            isLoading = true
            isDirty = true
            comments = arguments?.getSerializable("comments") as? ArrayList<CommentDetails>
            entityId = arguments?.getString("entity_id")
            module = arguments?.getString("prefix_string")
            parentId = arguments?.getString("source")
            isLoading = arguments?.getBoolean("can_add_comment", true) ?: true
            hasMore = arguments?.getBoolean("can_display_in_portal") ?: false
            isDirty = arguments?.getBoolean("can_show_delete_option", true) ?: true
            attachView(this@ZBCommentsFragment)
        }
        // If there is no parent fragment, all four views stay null, and the bar, the checkbox and
        // sending have no effect.
        commentInput = parentFragment?.activity?.findViewById(R.id.comments)
        sendButton = parentFragment?.activity?.findViewById(R.id.send_comment_button)
        addCommentLayout = parentFragment?.activity?.findViewById(R.id.add_comment_layout)
        displayInPortalCheckBox = parentFragment?.activity?.findViewById(R.id.display_comment_in_portal)
        displayInPortalCheckBox?.visibility = if (presenter.hasMore) View.VISIBLE else View.GONE
        // The send listener is installed only when isLoading is true. Trimmed, non-empty text goes
        // to the child list, the list scrolls to its end and the field is cleared; blank input is
        // ignored.
        if (presenter.isLoading) {
            sendButton?.setOnClickListener {
                val comment = commentInput?.text.toString().trim()
                if (comment.isNotEmpty()) {
                    commentsFragment?.addComment(comment, null)
                    commentsFragment?.scrollRecyclerToEnd()
                    commentInput?.setText("")
                }
            }
        }
        if (activityLauncher == null) {
            activityLauncher =
                registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                    if (result?.resultCode == Activity.RESULT_OK) mActivity.finish()
                }
        }
        // When the source is "contacts" and no comments were passed in, the list is read from the
        // local "comments_and_history" records.
        if (presenter.parentId == "contacts" && presenter.comments == null) {
            presenter.comments = presenter.mDataBaseAccessor.getRecords("comments_and_history") as ArrayList<CommentDetails>
        }
        // On first creation the child is added. After recreation the fragment manager already
        // holds it, so the back-reference and the comments are set again on the existing child.
        if (childFragmentManager.findFragmentByTag("comments_fragment") == null) {
            val args = Bundle()
            args.putSerializable("comments", presenter.comments)
            args.putBoolean("disableSwipe", true)
            args.putBoolean("canShowDeleteOption", presenter.isDirty)
            args.putBoolean("should_reverse_comments", true)
            args.putBoolean("con_show_add_comment_option", false)
            args.putBoolean("setMarker", true)
            // This passes a color resource id, not a resolved color value.
            args.putInt("marker_color", R.color.primary_theme_color)
            args.putBoolean("should_stack_recycler_view_from_start", true)
            commentsFragment = CommentsFragment().apply {
                this.arguments = args
            }
            commentsFragment?.commentsFragment = this
            childFragmentManager.beginTransaction()
                .add(R.id.comments_fragment, commentsFragment!!, "comments_fragment")
                .commit()
        } else {
            commentsFragment = childFragmentManager.findFragmentByTag("comments_fragment") as? CommentsFragment
            commentsFragment?.commentsFragment = this
            commentsFragment?.setComments(presenter.comments)
        }
        // The same transaction types that onCommentUpdated routes to detail screens, including
        // "expense".
        commentsFragment?.mentionedUsers = arrayListOf(
            "recurring_invoice",
            "purchaseorder",
            "expense", "bill",
            "invoice",
            "bill_of_supply",
            BundleKeys.DELIVERY_CHALLAN,
            "estimate",
            "retainer_invoice",
            "creditnote",
            "salesorder",
            "sales_receipt_permission"
        )
        // The rich editor gets the add-comment bar, the users autocomplete URL and the resolved
        // accent color.
        commentsFragment?.initRichEditor(
            requireContext(), addCommentLayout,
            APIUtil.buildApiUrl(126, "autocomplete/users", null, null),
            ContextCompat.getColor(mActivity, getAccentColorRes(mActivity))
        )

        // Posted so the first padding update runs after layout, when the bar's height is known.
        binding?.container?.post {
            layoutChanged()
        }
        // The listener is removed in onDestroyView; until then layoutChanged runs on every global
        // layout pass of the root.
        val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                layoutChanged()
            }
        }
        globalLayoutListener = listener
        binding?.root?.viewTreeObserver?.addOnGlobalLayoutListener(listener)
    }
}
