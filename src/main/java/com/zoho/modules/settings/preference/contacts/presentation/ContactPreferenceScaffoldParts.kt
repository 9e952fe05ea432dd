/*
 * Compose pieces of the contact preference screen: a top bar, a tab row, a save button, an
 * add-field button and the custom field list. None of them keeps state. Each one draws from
 * DataState<ContactsPreferenceData> or from plain values and reports what the user does through
 * callbacks that carry indices into uiState.data.customFields. The caller owns the data, so a tap
 * changes nothing on screen until the caller updates the state and the piece is composed again.
 */
package com.zoho.modules.settings.preference.contacts.presentation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.zoho.modules.settings.preference.contacts.viewmodel.ContactsPreferenceData
import com.zoho.zsm.R
import uistate.DataState

/** The screen's top bar; it is raised while [isScrolled] answers true. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ToolbarComponent(
    title: String,
    isScrolled: () -> Boolean,
    tabTitles: List<String>,
    selectedTabIndex: Int,
    onTabSelected: (Int) -> Unit,
    onBackPressed: () -> Unit
) {
    // isScrolled is called during composition, so the colours are chosen again at each
    // recomposition: surfaceVariant container when it answers true, the default bar colours
    // otherwise.
    TopAppBar(
        title = { Text(title) },
        navigationIcon = {
            IconButton(onClick = onBackPressed) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = if (isScrolled()) {
            TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
        } else {
            TopAppBarDefaults.topAppBarColors()
        }
    )
}

/** The tabs of the screen; the position of a title is its tab index. */
@Composable
fun PreferenceTabRow(tabTitles: List<String>, selectedTabIndex: Int, onTabSelected: (Int) -> Unit) {
    // The selection is not held here; a tap only calls onTabSelected, and the indicator moves once
    // the caller passes the new selectedTabIndex back in.
    TabRow(selectedTabIndex = selectedTabIndex) {
        tabTitles.forEachIndexed { index, title ->
            Tab(selected = index == selectedTabIndex, onClick = { onTabSelected(index) }, text = { Text(title) })
        }
    }
}

/** Save button, shown once the data of the screen is loaded. */
@Composable
fun SavePreferenceBar(selectedTab: Int, uiState: DataState<ContactsPreferenceData>, onSave: () -> Unit) {
    // Nothing is drawn while data is null, whether it is still loading or failed to load, so a
    // save can't be sent before there are preferences to save.
    if (uiState.data == null) return
    Button(
        onClick = onSave,
        modifier = Modifier.fillMaxWidth().padding(dimensionResource(R.dimen.zb_dimen_15dp))
    ) {
        Text(stringResource(R.string.save))
    }
}

/** Add button for custom fields, on the field customization tab only and when it is editable. */
@Composable
fun AddCustomFieldButton(selectedTab: Int, uiState: DataState<ContactsPreferenceData>, onClick: () -> Unit) {
    // Tab index 1 is the field customization tab. A null data or isEditable also hides the button,
    // because null is not true.
    if (selectedTab != 1 || uiState.data?.isEditable != true) return
    FloatingActionButton(onClick = onClick) {
        Icon(Icons.Filled.Add, contentDescription = null)
    }
}

/** The custom fields, each with its visibility checkbox; editable fields can be moved up or deleted. */
@Composable
fun FieldCustomizationContent(
    modifier: Modifier,
    uiState: DataState<ContactsPreferenceData>,
    isEditable: Boolean,
    onFieldClick: (Int) -> Unit,
    onFieldReorder: (Int, Int) -> Unit,
    onFieldVisibilityChange: (Int, Boolean) -> Unit,
    onFieldDelete: (Int) -> Unit
) {
    // With no loaded data or no customFields list the whole section draws nothing; an empty list
    // draws an empty Column.
    val fields = uiState.data?.customFields ?: return
    Column(modifier = modifier) {
        fields.forEachIndexed { index, field ->
            Row(verticalAlignment = Alignment.CenterVertically, modifier = Modifier.fillMaxWidth()) {
                // checked follows field.isVisible, so the box flips only after the caller has
                // updated the field; it is disabled when the screen is not editable.
                Checkbox(
                    checked = field.isVisible,
                    enabled = isEditable,
                    onCheckedChange = { onFieldVisibilityChange(index, it) }
                )
                // The label stays clickable even when the screen is not editable, and a tap
                // reports the field's index.
                Text(
                    text = field.label,
                    modifier = Modifier.weight(1f).clickable { onFieldClick(index) }.padding(dimensionResource(R.dimen.zb_dimen_10dp))
                )
                if (isEditable) {
                    // The first field has no move-up button, since index - 1 would be -1; for
                    // example, the field at 2 reports (2, 1), moving it one place up.
                    if (index > 0) {
                        Button(onClick = { onFieldReorder(index, index - 1) }) { Text("\u2191") }
                    }
                    // Delete only reports the index; removing the field, and with it shifting the
                    // indices of later fields, is the caller's work.
                    IconButton(onClick = { onFieldDelete(index) }) {
                        Icon(Icons.Filled.Delete, contentDescription = null)
                    }
                }
            }
        }
    }
}
