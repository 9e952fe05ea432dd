/*
 * Shows invoice bulk-update failures in a bottom sheet dialog. The BulkUpdateErrorRow list comes
 * from the fragment arguments and is drawn by a Compose screen whose close callback dismisses the
 * sheet. onCreateView builds the Compose host, and onViewCreated makes the dialog cancelable by
 * outside taps and clears the parent's background. onStart fetches the BottomSheetDialog's sheet
 * container and attaches a touch listener to it.
 */
package com.zoho.modules.invoice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zoho.invoice.base.BaseBottomSheetFragment
import com.zoho.zsm.R
import theme.AppTheme

class BulkUpdateErrorBottomSheet : BaseBottomSheetFragment(false) {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val errorRows = arguments?.let {
            BundleCompat.getParcelableArrayList(it, "bulk_update_error_rows", BulkUpdateErrorRow::class.java)
        } ?: emptyList()
        val context = requireContext()
        return ComposeView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Ties disposal of the composition to the fragment's view lifecycle, not the
            // fragment's, so a recreated view composes afresh.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setBackgroundResource(R.drawable.bg_info_bottom_sheet)
            // A clickable view consumes taps, so touches on the sheet content do not reach views
            // behind it.
            isClickable = true
            isFocusable = true
            setContent {
                AppTheme(false) {
                    BulkUpdateErrorScreen(errorRows) { dismiss() }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The safe cast leaves this step as a no-op if the dialog is missing or of another type.
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.apply {
            this.setCanceledOnTouchOutside(true)
            findViewById<View>(R.id.design_bottom_sheet)?.apply {
                isClickable = true
                setOnTouchListener(ConsumeTouchListener())
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = true
        dialog?.setCanceledOnTouchOutside(true)
        val parentLayout = view.parent as? View
        // Clears the container's own background so that only the drawable set on the ComposeView
        // shows.
        parentLayout?.setBackgroundResource(android.R.color.transparent)
    }
}
