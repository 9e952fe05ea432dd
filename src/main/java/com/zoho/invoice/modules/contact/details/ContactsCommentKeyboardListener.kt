/*
 * Global layout listener that infers whether the soft keyboard is open over the comments fragment
 * and shows or hides the font toolbar to match. Each layout pass measures how much of the root
 * view the visible window frame leaves out. The check is skipped when the binding or root view is
 * missing.
 */
package com.zoho.invoice.modules.contact.details

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import com.zoho.zsm.R

class ContactsCommentKeyboardListener (
    val fragment: ContactsCommentFragment
    ) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            with(fragment) {
                // Compare the visible window frame with the root view height
                val rect = Rect()
                binding?.rootLayout?.getWindowVisibleDisplayFrame(rect)
                // Example: root view 2000 px high and visible frame top 0, bottom 1200, giving
                // heightDiff 800; the threshold is 2000 / 4 = 500, and 800 > 500, so the toolbar
                // is shown.
                val heightDiff =
                    binding?.rootLayout?.rootView?.height?.minus((rect.bottom - rect.top))
                val keypadHeight = binding?.rootLayout?.rootView?.height?.div(4)

                // Show the font toolbar only while the keyboard covers more than a quarter of the root view
                if (heightDiff != null && keypadHeight != null) {
                    // Equal values count as keyboard closed, because the test is strictly greater.
                    if (heightDiff > keypadHeight) {
                        val linearLayout =
                            commentsView?.findViewById<LinearLayout?>(R.id.font_toolbar)
                        linearLayout?.visibility = View.VISIBLE
                    } else {
                        val linearLayout =
                            commentsView?.findViewById<LinearLayout?>(R.id.font_toolbar)
                        linearLayout?.visibility = View.GONE
                    }
                }
            }
        }
    }
