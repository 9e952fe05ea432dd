/*
 * Lays out the progressive invoice conversion screen as a column stacking the fragment's header,
 * main content and bottom bar. Reading state.value inside this composable lambda subscribes it to
 * the state, so each new ProgressiveInvoiceState recomposes the form, and the content gets an
 * UpdateDisplayAction over the fragment's view model as its event sink.
 */
package com.zoho.invoice.modules.transactions.progressiveInvoice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.dimensionResource
import com.zoho.zsm.R

/**
 * Builds the main form layout, including header, content area, and bottom bar.
 */
internal class ConversionFormContent(
    val fragment: ConvertToProgressInvFragment,
    val state: State<ProgressiveInvoiceState>,
    val keyboardController: SoftwareKeyboardController?,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // imePadding keeps the form clear of the soft keyboard, and the interop nested-scroll
        // connection lets inner scrolling cooperate with a View-based scrolling parent.
        Column(
            modifier = Modifier
                .imePadding()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            fragment.Header()
            val currentState = state.value
            val onEvent: (ProgressiveInvoiceAction) -> Unit = UpdateDisplayAction(
                fragment.viewModel.value
            )
            // weight(1f, false) gives the content the space left between header and bottom bar
            // without forcing it to fill that space.
            fragment.MainContent(
                state = currentState,
                onEvent = onEvent,
                keyboardController = keyboardController,
                modifier = Modifier
                    .weight(1f, false)
                    .padding(
                        horizontal = dimensionResource(R.dimen.zf_core_10dp)
                    )
            )
            fragment.BottomBar(state.value)
        }
    }
}
