/*
 * Shows notesValue in a popup anchored below the clicked view; each click inflates a fresh note
 * layout, gives it a rounded background and wraps it in a content-sized PopupWindow.
 */
package com.zoho.invoice.modules.common.list

import android.content.Context
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.zoho.zsm.R
import databinding.NoteSingleTextviewBinding

internal class NotesPopupClickListener(private val context: Context, private val notesValue: SpannedString) : View.OnClickListener {
    override fun onClick(v: View) {
        val itemView = LayoutInflater.from(context).inflate(com.zoho.zsm.R.layout.note_single_textview, null)
        val binding = NoteSingleTextviewBinding.bind(itemView).also {
            it.rootView.background = ContextCompat.getDrawable(context, R.drawable.rounded_corner_bg)
            it.value.text = notesValue
        }
        // Passing true makes the popup focusable, so it takes input focus while open.
        val popup = PopupWindow(binding.root, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true)
        popup.showAsDropDown(v)
    }
}
