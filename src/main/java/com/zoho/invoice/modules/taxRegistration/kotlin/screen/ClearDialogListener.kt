/*
 * Handles a dialog button press by clearing errorState in the view model's base UI state, so the
 * error dialog is dismissed whichever button was chosen.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import android.content.DialogInterface
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationViewModel
import kotlinx.coroutines.flow.update

class ClearDialogListener(private val viewModel: TaxRegistrationViewModel) : DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface?, which: Int) {
                                  // update retries the copy against the latest value, so other
                                  // fields changed at the same time are kept.
                                  viewModel.uiStateFlow.update {
                                    it.copy(
                                      baseUiState = it.baseUiState.copy(errorState = null),
                                    )
                                  }
  }
}
