package com.zoho.finance.module.task.transactiontasks.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.zoho.finance.module.task.transactiontasks.viewmodel.TransactionTasksViewModel

/**
 * The transaction tasks sheet over a document's screen: the document's tasks (TransactionTasksDialogContent). The
 * view model comes from the host activity's (Hilt) factory; [onDismiss] runs when the user closes the sheet.
 */
class TransactionTasksBottomSheetFragment : DialogFragment() {
    var onDismiss: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val viewModel = ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[TransactionTasksViewModel::class.java]
        val args = requireArguments()
        // The sheet draws its own window; this dialog only hosts it.
        dialog?.window?.apply { setBackgroundDrawableResource(android.R.color.transparent); setDimAmount(0f) }
        return ComposeView(requireContext()).apply {
            setContent {
                TransactionTasksDialogContent(
                    viewModel, args.getString("entity_type").orEmpty(), args.getString("entity_id").orEmpty(),
                    args.getString("transaction_number").orEmpty(), args.getString("related_to"), args.getString("related_to_name")
                ) { dismiss(); onDismiss?.invoke() }.Content()
            }
        }
    }

    companion object {
        fun newInstance(entityType: String, entityId: String, transactionNumber: String?, relatedTo: String?, relatedToName: String?) =
            TransactionTasksBottomSheetFragment().apply {
                arguments = bundleOf("entity_type" to entityType, "entity_id" to entityId, "transaction_number" to transactionNumber,
                    "related_to" to relatedTo, "related_to_name" to relatedToName)
            }
    }
}
