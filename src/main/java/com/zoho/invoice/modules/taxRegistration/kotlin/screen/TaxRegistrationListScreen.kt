/*
 * Collects the list view model's registrations, loading flag and error message as lifecycle-aware
 * state and draws them in a Scaffold. The top bar shows the organization name. An error is shown
 * once as a toast and then cleared in the model. The list is fetched again whenever the back
 * stack's current entry is the list route. Each row gets a TaxIdCallback built from onRowClick and
 * the row, plus the model's mark active and mark inactive functions. MenuItemTexts holds the
 * overflow labels.
 */
package com.zoho.invoice.modules.taxRegistration.kotlin.screen

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.contextmenu.internal.OpenTaxRegistrationAction
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import app.navigation2.ActionLambda
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.modules.taxRegistration.kotlin.model.TaxRegistration
import com.zoho.invoice.modules.taxRegistration.kotlin.viewmodel.TaxRegistrationListViewModel
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.R

/**
 * The organization's tax registrations: a row per registration (TaxRegistrationItem) that opens it,
 * and a button that adds a new one (AddNewButtonContent).
 */
@Composable
fun TaxRegistrationListScreen(
    navController: NavHostController,
    onAddClick: ActionLambda,
    onRowClick: OpenTaxRegistrationAction,
    onBack: () -> Unit,
    model: TaxRegistrationListViewModel = hiltViewModel(),
) {
    val registrations by model.registrations.collectAsStateWithLifecycle()
    val isLoading by model.isLoading.collectAsStateWithLifecycle()
    val errorMessage by model.errorMessage.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Runs again whenever the message changes; null or blank messages are skipped, so only a
    // non-blank message produces a toast.
    LaunchedEffect(errorMessage) {
        if (!errorMessage.isNullOrBlank()) {
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
            model.clearError()
        }
    }
    // Read when the list shows, and again when the form is popped, so a saved registration appears.
    LaunchedEffect(navController) {
        // Collects for as long as the screen stays composed. The route check is a substring match,
        // so any route whose name contains TaxRegistrationListRoute triggers a fetch.
        navController.currentBackStackEntryFlow.collect { entry ->
            if (entry.destination.route?.contains("TaxRegistrationListRoute") == true) model.fetchRegistrations()
        }
    }

    // The add button is in the bottom bar regardless of loading or errors.
    Scaffold(
        topBar = { TaxRegistrationToolbar(PreferenceUtil.getOrganizationName(context), onBack) },
        bottomBar = { AddNewButtonContent(onAddClick).invoke(currentComposer, 0) },
        containerColor = colorResource(R.color.white),
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            // The spinner replaces the list only while nothing is loaded yet; once rows exist, a
            // refetch keeps them on screen.
            if (isLoading && registrations.isEmpty()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = colorResource(R.color.zb_black_icon),
                )
            } else {
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Keying by id lets each row keep its own remembered state, such as an open
                    // menu, when the list is fetched again. A null id becomes an empty key.
                    items(registrations, key = { it.taxRegistrationId.orEmpty() }) { row ->
                        TaxRegistrationItem(row, TaxIdCallback(onRowClick, row), model::markRegistrationActive, model::markRegistrationInactive)
                        // A divider follows every row, the last one included.
                        HorizontalDivider()
                    }
                }
            }
        }
    }
}

/**
 * One registration: its number, type and registered date, which open it, and an overflow menu
 * (DropdownMenuContent) that marks it inactive, or active again when it is inactive.
 */
@Composable
fun TaxRegistrationItem(
    row: TaxRegistration,
    onClick: TaxIdCallback,
    onMarkActive: (String) -> Unit,
    onMarkInactive: (String) -> Unit,
) {
    // Remembered per row; because the list is keyed, it stays with its registration across
    // refetches.
    val menuExpanded = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClick() }.padding(dimensionResource(R.dimen.zf_size_10dp)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            // A missing number shows as an empty title.
            Text(row.taxRegNo.orEmpty(), style = MaterialTheme.typography.titleMedium)
            // Prefers the formatted type and date and falls back to the raw values. Missing parts
            // drop out of the join: type "GST" with no date gives just "GST".
            Text(
                listOfNotNull(row.typeFormatted ?: row.type, row.taxRegisteredDateFormatted ?: row.taxRegisteredDate)
                    .joinToString(" · "),
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        Box {
            IconButton(onClick = { menuExpanded.value = true }) {
                Icon(painterResource(R.drawable.ic_zf_core_vertical_more_icon), contentDescription = null)
            }
            // Anchored in the Box around the icon; dismissing the menu clears the flag.
            DropdownMenu(expanded = menuExpanded.value, onDismissRequest = { menuExpanded.value = false }) {
                // Any status other than exactly "inactive", including null, counts as active.
                DropdownMenuContent(row.taxRegStatus != "inactive", onMarkInactive, row, menuExpanded, onMarkActive)
            }
        }
    }
}

/** The overflow menu's entries (DropdownMenuContent): start-aligned labels. */
object MenuItemTexts {
    /**
     * Both labels use the same start-aligned StyledText call and differ only in their string
     * resource.
     */
    val markInactiveText: @Composable () -> Unit = {
        TextComponents.StyledText(stringResource(R.string.tax_registration_overflow_mark_inactive), textAlign = TextAlign.Start)
    }
    val markActiveText: @Composable () -> Unit = {
        TextComponents.StyledText(stringResource(R.string.tax_registration_overflow_mark_active), textAlign = TextAlign.Start)
    }
}
