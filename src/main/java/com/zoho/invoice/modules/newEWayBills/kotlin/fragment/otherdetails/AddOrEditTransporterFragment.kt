/*
 * Shows the transporter form in a ComposeView and drives it from the activity-scoped
 * TransporterViewModel. On first creation in edit mode the arguments seed the view model, each
 * edit replaces its transporter with a changed copy, and Save calls saveTransporter. The screen
 * reads transporterState for the field values, validation flags, toasts and loading flag. When the
 * state reports saved or deleted, it returns the transporter's id and name to the caller and
 * finishes the activity. The view model belongs to the activity, so edits survive this fragment's
 * view being rebuilt.
 */
package com.zoho.invoice.modules.newEWayBills.kotlin.fragment.otherdetails

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.newEWayBills.kotlin.database.entity.TransportersDetails
import com.zoho.invoice.modules.newEWayBills.kotlin.viewmodel.TransporterViewModel
import com.zoho.zsm.R
import theme.ComposeTheme

/**
 * Adds a transporter ("is_add_transporter") or edits the one the extras name ("transporter_id",
 * "transporter_name", "transporter_registration_id"); the saved one goes back to the caller as
 * "selected_transporter_id" and "selected_transporter_name".
 */
class AddOrEditTransporterFragment : BaseFragment() {
    // The host activity is the Hilt entry point, so its factory builds the view model.
    val viewModel: TransporterViewModel by activityViewModels<TransporterViewModel>()

    /**
     * JvmName gives this a distinct JVM name, because the property's own getter already compiles
     * to getViewModel.
     */
    @JvmName("viewModelOf")
    fun getViewModel(): TransporterViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Seeds only on first creation, since after recreation the view model still holds the
        // edits. getBoolean defaults to true, so a missing flag means adding, and null arguments
        // make the comparison false as well.
        if (savedInstanceState == null && arguments?.getBoolean("is_add_transporter", true) == false) {
            viewModel.updateTransporter(
                TransportersDetails(
                    transporterID = arguments?.getString("transporter_id"),
                    transporterName = arguments?.getString("transporter_name"),
                    transporterRegistrationID = arguments?.getString("transporter_registration_id"),
                )
            )
        }
        // The view is rebuilt on each onCreateView, while state lives in the view model.
        return ComposeView(requireContext()).apply {
            setContent { ComposeTheme(false) { TransporterScreen() } }
        }
    }

    @Composable
    fun TransporterScreen() {
        val uiState by viewModel.transporterState.collectAsState()
        // Until the state holds a transporter, an empty TransportersDetails is used, so both
        // fields show empty text.
        val details = uiState.transporterDetails?.transporters ?: TransportersDetails()
        // Keyed on the message text, so the same message twice in a row shows only one toast.
        LaunchedEffect(uiState.commonState.toastMessage) {
            uiState.commonState.toastMessage?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        }
        // Runs when the flag changes. The id and name come from this composition's details, which
        // are the values the state holds at that point.
        LaunchedEffect(uiState.commonState.isDetailsSavedOrDeleted) {
            if (uiState.commonState.isDetailsSavedOrDeleted) {
                val intent = Intent()
                    .putExtra("selected_transporter_id", details.transporterID)
                    .putExtra("selected_transporter_name", details.transporterName)
                // The result is set before finishing so the caller receives it.
                mActivity.setResult(Activity.RESULT_OK, intent)
                mActivity.finish()
            }
        }
        Column(
            modifier = Modifier.fillMaxSize().safeDrawingPadding().padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Name edits go through a separate handler object built with this fragment and kind 0.
            OutlinedTextField(
                value = details.transporterName.orEmpty(),
                onValueChange = FieldChangeHandler(this@AddOrEditTransporterFragment, 0),
                label = { Text(stringResource(R.string.name)) },
                isError = uiState.validation.isNameInvalid,
                supportingText = if (uiState.validation.isNameInvalid) { { Text(stringResource(R.string.zb_transporter_name_error_msg)) } } else null,
                modifier = Modifier.fillMaxWidth(),
            )
            // Each keystroke sends a copy with only the registration id changed, so the other
            // fields keep their current values.
            OutlinedTextField(
                value = details.transporterRegistrationID.orEmpty(),
                onValueChange = { viewModel.updateTransporter(details.copy(transporterRegistrationID = it)) },
                label = { Text(stringResource(R.string.zb_transporter_id)) },
                isError = uiState.validation.isIdInvalid,
                supportingText = if (uiState.validation.isIdInvalid) { { Text(stringResource(R.string.zb_transporter_id_error_msg)) } } else null,
                modifier = Modifier.fillMaxWidth(),
            )
            // Disabled while loading, so a save in flight can't be started again from this button.
            Button(onClick = { viewModel.saveTransporter() }, enabled = !uiState.commonState.isLoading) {
                Text(stringResource(R.string.save))
            }
        }
    }
}
