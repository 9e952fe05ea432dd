package com.zoho.finance.module.custommodule.creation.ui

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.MutableState
import app.lookup.UploadStatus
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel
import androidx.compose.foundation.relocation.BringIntoViewRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Follows the form's upload status: a record the server accepted opens through [onRecordSavedSuccess]
 * (its id, module api name and module name, from the form's route); a failure shows the server's message.
 * The form's events (a haptic, a field in error that [requesters] scroll into view) go to [CustomFieldEventCollector].
 */
internal suspend fun observeCreationEvents(
    viewModel: CustomFieldCreationViewModel,
    context: Context,
    view: View,
    onRecordSavedSuccess: (String, String?, String?) -> Unit,
    scope: CoroutineScope,
    onBackPress: () -> Unit,
    selectedFieldId: MutableState<Any?>,
    requesters: Map<String, BringIntoViewRequester>,
) {
    scope.launch { viewModel.events.receiveAsFlow().collect(CustomFieldEventCollector(view, scope, requesters)) }
    viewModel.uploadStatus.collect { status ->
        when (status) {
            UploadStatus.Success -> viewModel.savedStateHandle.get<String>("recordId")?.let { recordId ->
                onRecordSavedSuccess(
                    recordId,
                    viewModel.savedStateHandle.get<String>("customModuleApiName"),
                    viewModel.savedStateHandle.get<String>("customModuleName"),
                )
            }
            is UploadStatus.ValidationError ->
                if (status.message.isNotEmpty()) Toast.makeText(context, status.message, Toast.LENGTH_SHORT).show()
            else -> Unit
        }
    }
}
