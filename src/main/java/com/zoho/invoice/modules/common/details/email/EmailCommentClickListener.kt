/*
 * Handles a click, with the action chosen by the type code. Code 0 passes the view to
 * EmailTransactionActivity's subject handler. Code 1 posts the comment typed in a
 * ContactsCommentFragment. Any other code logs an analytics event and opens the time entries
 * module from a dashboard project summary holder.
 */
package com.zoho.invoice.modules.common.details.email

import android.text.TextUtils
import android.view.View
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.modules.contact.details.ContactsCommentFragment
import modules.dashboard.presentation.DashboardProjectSummaryHolder
import app.navigation.ModuleNavigator

class EmailCommentClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                val he = target as EmailTransactionActivity
                EmailTransactionActivity.onSubjectClick(he, v)
            }
            1 -> {
                val cCF = target as ContactsCommentFragment
                val viewModel = cCF.commentsFragment
                val commentText = viewModel?.getEditorText()
                // Posting happens only when the editor text is non-empty; otherwise the click
                // changes nothing on screen.
                if (!TextUtils.isEmpty(commentText)) {
                    cCF.loadingBinding?.messageView?.setVisibility(View.GONE)
                    cCF.loadingBinding?.container?.setVisibility(View.VISIBLE)
                    // The message view is hidden and the loading container shown before addComment
                    // runs. The comment input is cleared only after its text has been passed in.
                    cCF.commentsFragment?.addComment(cCF.commentInput?.text.toString(), commentText as String)
                    cCF.commentInput?.setText("")
                    cCF.hideKeyboard()
                }
            }
            else -> {
                val holder = target as DashboardProjectSummaryHolder
                AnalyticsTracker.trackEvent("new_time_entry", "new_dashboard")
                ModuleNavigator.openModuleWithDefaults(holder.fragment, "time_entries")
            }
        }
    }
}
