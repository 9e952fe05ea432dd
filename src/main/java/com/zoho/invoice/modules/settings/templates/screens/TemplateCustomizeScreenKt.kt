/*
 * Builds the template customization screen: a name header with an inline rename field, a row of
 * theme colors, bank-detail and signature chips, and a save button in the bottom bar.
 * TemplateCustomizeRoute collects TemplateUiState from TemplateCustomisationViewModel and passes
 * it to the public TemplateCustomizeScreen. That screen wraps a private overload in a Scaffold and
 * sends name, color and save events back to the view model as callbacks. The rename flag is a
 * MutableState created in the screen and shared with the header view, which moves focus and the
 * keyboard to match it. Chip clicks go straight to the hosting ZITemplateViewerActivity. After a
 * save, the route shows a message and navigates back, reporting whether the template was new; a
 * saved-state key written to the back stack entry triggers a reload of the PDF preview.
 */
package com.zoho.invoice.modules.settings.templates.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.compose.components.TextComponents.BodyText
import com.zoho.invoice.compose.components.EditableTextField
import com.zoho.invoice.compose.components.TextComponents.HeaderText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.ZIButton
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateCustomisationViewModel
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateUiState
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import palette.ThemePalette
import theme.ThemeColor

/**
 * Renders nothing while isLoading is true, so the bottom bar is empty and no save tap is possible
 * until the state reports that loading has ended.
 */
@Composable
fun SaveButton(
    isLoading: Boolean,
    onSaveClick: () -> Unit
) {
    if (!isLoading) {
        val text = LocalContext.current.getString(R.string.zi_save_template)
        ZIButton(text = text, onClick = onSaveClick)
    }
}

@Composable
fun ThemeColorPicker(
    selectedColor: ThemeColor,
    onColorClick: (ThemeColor) -> Unit
) {
    Column(verticalArrangement = Arrangement.SpaceAround) {
        // The palette list is read on each recomposition; each item gets the current selection and
        // the click callback, and how a selected swatch looks is left to ColorOption.
        val colorList = ThemePalette.getColorList()
        LazyRow(
            modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_10dp)),
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_20dp))
        ) {
            items(colorList) { color ->
                ColorOption(color, selectedColor, onColorClick)
            }
        }
    }
}

@Composable
fun DisplayTemplateAndColorPickerView(
    template: Template?,
    selectedColor: ThemeColor,
    isEdit: Boolean,
    onColorClick: (ThemeColor) -> Unit,
    modifier: Modifier,
    isEditingName: MutableState<Boolean>,
    onNameChange: (String) -> Unit
) {
    // A null template, as before loading finishes, gives an empty name, so the field starts blank.
    val templateName = template?.templateName ?: ""
    // The saver keeps the typed text and cursor across configuration changes; another template (the
    // one loaded after the first composition) starts the field again from its name.
    val nameFieldValue = rememberSaveable(template, stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue(templateName))
    }
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keyed on the whole TextFieldValue, so it runs on the first composition, pushing the loaded
    // name into the view model, and again on any change to text or selection; each run forwards
    // only the text.
    LaunchedEffect(nameFieldValue.value) {
        onNameChange(nameFieldValue.value.text)
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(R.dimen.dimen_20dp),
                end = dimensionResource(R.dimen.dimen_20dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        // With fill set to true and weight 0.5, this column shares the width equally with the
        // theme column when isEdit is true, and takes all the remaining width when that column is
        // absent.
        Column(modifier = Modifier.weight(0.5f, true)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                HeaderText(stringResource(R.string.zohoinvoice_android_template))
                Spacer(modifier = Modifier.width(dimensionResource(R.dimen.zb_dimen_5dp)))
                // The edit icon only toggles the shared flag; the focus effect at the end of this
                // function reacts to the new value.
                Image(
                    painter = painterResource(R.drawable.zi_edit_icon),
                    contentDescription = "",
                    modifier = Modifier.clickable { isEditingName.value = !isEditingName.value }
                )
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zf_size_30dp)))
                // Outside edit mode the current field text is shown, not the template's stored
                // name, so an unsaved rename stays visible after leaving the field.
                if (!isEditingName.value) {
                    BodyText(
                        text = nameFieldValue.value.text,
                        modifier = Modifier.verticalScroll(rememberScrollState())
                    )
                } else {
                    // NameEditField attaches focusRequester to its text field, which must be in
                    // composition before requestFocus is called.
                    NameEditField(
                        text = nameFieldValue.value,
                        onTextChange = { nameFieldValue.value = it },
                        focusRequester = focusRequester
                    )
                }
            }
        }
        // The theme picker appears only when the template can be edited; the name column works
        // either way.
        if (isEdit) {
            Column(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxHeight()
            ) {
                HeaderText(stringResource(R.string.zi_template_theme))
                ThemeColorPicker(selectedColor, onColorClick)
            }
        }
    }
    // Moves focus and the keyboard along with the name edit mode
    LaunchedEffect(isEditingName.value) {
        // On the first composition the flag is false, so this takes the else branch, clearing
        // focus and hiding the keyboard. Effects start after the composition is applied, so the
        // requester is already attached to the field when focus is requested.
        if (isEditingName.value) {
            focusRequester.requestFocus()
            keyboardController?.show()
        } else {
            focusManager.clearFocus()
            keyboardController?.hide()
        }
    }
}

@Composable
fun BankDetailsAndSignatureSection(
    templateUiState: TemplateUiState,
    canEdit: Boolean,
    modifier: Modifier
) {
    val showSignature = templateUiState.showSignatureOption
    // A hard cast: this section requires being hosted by ZITemplateViewerActivity, which receives
    // both chip clicks.
    val context = LocalContext.current as ZITemplateViewerActivity
    // The chips are shown only when canEdit is false, and the outer row is skipped entirely when
    // neither option is enabled, so no empty padded row is laid out.
    if (!canEdit) {
        val showBankDetails = templateUiState.showBankDetailsOption
        if (showSignature || showBankDetails) {
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.dimen.zb_dimen_15dp)),
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {
                if (showBankDetails) {
                    Row(
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.zb_dimen_10dp))
                            .border(
                                BorderStroke(
                                    dimensionResource(R.dimen.zb_size_1dp),
                                    colorResource(R.color.zb_line_separator_color)
                                ),
                                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_20dp))
                            )
                            .background(colorResource(R.color.zb_white))
                            .padding(horizontal = dimensionResource(R.dimen.dimen_20dp))
                            .clickable(enabled = true) {
                                // The click hands the activity the whole TemplateUiState this chip
                                // was composed with, not just a flag.
                                context.onAddBankDetailsClick(templateUiState)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        VerticalSpacer(dimensionResource(R.dimen.zb_size_6dp))
                        Image(
                            painter = painterResource(R.drawable.zi_plus_icon),
                            contentDescription = "",
                            modifier = Modifier.sizeIn(
                                maxWidth = dimensionResource(R.dimen.dimen_20dp),
                                maxHeight = dimensionResource(R.dimen.dimen_20dp)
                            )
                        )
                        VerticalSpacer(dimensionResource(R.dimen.zb_size_6dp))
                        BodyText(
                            text = context.getString(R.string.zi_template_add_bank_details),
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_10dp)),
                            color = colorResource(R.color.zb_dashboard_start_timer_bg),
                            fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp
                        )
                        VerticalSpacer(6.dp)
                    }
                }
                if (showSignature) {
                    // The label depends on hasSignature: an edit label when a signature exists,
                    // otherwise a create label; the click handler is the same in both cases.
                    val signatureText = context.getString(
                        if (templateUiState.hasSignature) R.string.zb_edit_signature else R.string.zb_create_signature
                    )
                    Row(
                        modifier = Modifier
                            .padding(dimensionResource(R.dimen.zb_dimen_10dp))
                            .border(
                                BorderStroke(
                                    dimensionResource(R.dimen.zb_size_1dp),
                                    colorResource(R.color.zb_line_separator_color)
                                ),
                                RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_20dp))
                            )
                            .background(colorResource(R.color.zb_white))
                            .padding(horizontal = dimensionResource(R.dimen.dimen_20dp))
                            .clickable(enabled = true) {
                                context.onSignatureClick(templateUiState)
                            },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        VerticalSpacer(dimensionResource(R.dimen.zb_size_6dp))
                        Image(
                            painter = painterResource(R.drawable.zi_plus_icon),
                            contentDescription = "",
                            modifier = Modifier.sizeIn(
                                maxWidth = dimensionResource(R.dimen.dimen_20dp),
                                maxHeight = dimensionResource(R.dimen.dimen_20dp)
                            )
                        )
                        VerticalSpacer(dimensionResource(R.dimen.zb_size_6dp))
                        BodyText(
                            text = signatureText,
                            modifier = Modifier.padding(vertical = dimensionResource(R.dimen.zb_dimen_10dp)),
                            color = colorResource(R.color.zb_dashboard_start_timer_bg),
                            fontSize = dimensionResource(R.dimen.dimen_15sp).value.sp
                        )
                        VerticalSpacer(dimensionResource(R.dimen.zb_size_6dp))
                    }
                }
            }
        }
    }
}

@Composable
fun TemplateInfoCard(
    text: String,
    modifier: Modifier,
    highlight: Boolean
) {
    // Used only when highlight is true; otherwise Color.Unspecified is passed, which Compose
    // treats as no override of the text style's color.
    val highlightColor = colorResource(R.color.zi_template_add_color)
    Card(
        modifier = modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(
                bottom = dimensionResource(R.dimen.dimen_20dp),
                start = dimensionResource(R.dimen.dimen_20dp),
                end = dimensionResource(R.dimen.dimen_20dp)
            )
    ) {
        BodyText(text = text, color = if (highlight) highlightColor else Color.Unspecified)
    }
}

@Composable
fun TemplateCustomizeScreen(
    templateUiState: TemplateUiState,
    canEdit: Boolean,
    modifier: Modifier,
    onBackPress: () -> Unit,
    onSaveClick: () -> Unit,
    onColorClick: (ThemeColor) -> Unit,
    onNameChange: (String) -> Unit
) {
    val context = LocalContext.current as ZITemplateViewerActivity
    // Plain remember rather than rememberSaveable, so edit mode resets to off whenever this
    // composition is recreated, such as after a configuration change.
    val isEditingName = remember { mutableStateOf(false) }
    // The top bar background is chosen by comparing the build's application id against one fixed
    // id; any other id gets the second color.
    val primaryColor = if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
        Color(0xFFF3F3FA)
    } else {
        Color(0xFFECEDFF)
    }
    // The Scaffold's inner padding, passed to the content below, keeps it clear of the top bar and
    // the save button.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        topBar = { CustomizeTopBarView(primaryColor, onBackPress) },
        bottomBar = {
            SaveButton(
                isLoading = templateUiState.isLoading,
                onSaveClick
            )
        }
    ) { innerPadding ->
        TemplateCustomizeScreen(
            modifier = modifier.padding(innerPadding),
            isEditingName = isEditingName,
            templateUiState = templateUiState,
            onColorClick = onColorClick,
            onNameChange = onNameChange,
            canEdit = canEdit,
            context = context
        )
    }
}

@Composable
private fun TemplateCustomizeScreen(
    modifier: Modifier,
    isEditingName: MutableState<Boolean>,
    templateUiState: TemplateUiState,
    onColorClick: (ThemeColor) -> Unit,
    onNameChange: (String) -> Unit,
    canEdit: Boolean,
    context: ZITemplateViewerActivity
) {
    // One scroll state covers the whole content, so the header and the chips scroll together. The
    // children get a fresh Modifier rather than this function's modifier, which already carries
    // the Scaffold padding.
    Column(modifier = modifier.verticalScroll(rememberScrollState())) {
        DisplayTemplateAndColorPickerView(
            template = templateUiState.template,
            selectedColor = templateUiState.themeColor,
            isEdit = canEdit,
            onColorClick = onColorClick,
            modifier = Modifier,
            isEditingName = isEditingName,
            onNameChange = onNameChange
        )
        BankDetailsAndSignatureSection(
            templateUiState = templateUiState,
            canEdit = canEdit,
            modifier = Modifier
        )
    }
}

@Composable
fun TemplateCustomizeRoute(
    canEdit: Boolean = false,
    navController: NavController,
    onBackPress: (isSave: Boolean, isCreated: Boolean) -> Unit,
    viewModel: TemplateCustomisationViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below started, and each new state recomposes this
    // route.
    val templateState by viewModel.uiState.collectAsStateWithLifecycle()
    // This runs once when the route enters composition, so the event is tracked once per visit.
    LaunchedEffect(Unit) {
        AnalyticsTracker.trackEvent("settings_customize_screen", "template_customisation")
    }
    val context = LocalContext.current as? ZITemplateViewerActivity
    // The saved-state handle of the current back stack entry; any code holding this entry's handle
    // can write the updatePdfView key read below.
    val stateHandle = navController.currentBackStackEntry?.savedStateHandle
    // For example, a save whose template has a templateId shows the updated message and calls
    // onBackPress(true, false); with a null templateId it shows the added message and calls
    // onBackPress(true, true).
    if (templateState.isSaved) {
        val isUpdateSuccess = templateState.template?.templateId != null
        if (isUpdateSuccess) {
            // Because of the safe cast, a host that is not ZITemplateViewerActivity skips the
            // message, but the back call still happens.
            context?.run {
                InvoiceUtil.showMessage(this, getString(R.string.zi_template_update_successfully))
            }
            onBackPress(true, false)
        } else {
            context?.run {
                InvoiceUtil.showMessage(this, getString(R.string.zi_template_added_successfully))
            }
            onBackPress(true, true)
        }
        // The flag is cleared on the state object itself rather than through the view model. A
        // later recomposition with this same object then neither shows the message nor navigates
        // back again.
        templateState.isSaved = false
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Restarts when the handle or the lifecycle owner changes; onDispose removes the old observer
    // first, so only one observer is registered at a time.
    DisposableEffect(stateHandle, lifecycleOwner) {
        // Any value acts as a signal: the observer ignores it and reloads the key-value pairs and
        // then the PDF. A value already stored under the key is delivered once the owner reaches
        // the started state.
        val liveData = stateHandle?.getLiveData<Any?>("updatePdfView")
        val observer = Observer<Any?> {
            viewModel.getKeyValuePair()
            viewModel.getPdfDocument()
        }
        liveData?.observe(lifecycleOwner, observer)
        onDispose { liveData?.removeObserver(observer) }
    }
    // The back button reports (false, false), meaning nothing was saved and nothing was created.
    TemplateCustomizeScreen(
        templateUiState = templateState,
        canEdit = canEdit,
        modifier = Modifier,
        onBackPress = {
            onBackPress.invoke(false, false)
        },
        onSaveClick = viewModel::saveTemplate,
        onColorClick = {
            viewModel.changeThemeColor(it)
        },
        onNameChange = {
            viewModel.changeTemplateName(it)
        }
    )
}

@Composable
fun NameEditField(
    modifier: Modifier = Modifier,
    text: TextFieldValue,
    onTextChange: (TextFieldValue) -> Unit,
    focusRequester: FocusRequester
) {
    // CenterStart keeps the field vertically centered beside the spacer in the parent row, and the
    // focus requester lets DisplayTemplateAndColorPickerView focus the field when edit mode turns
    // on.
    Box(modifier = modifier, contentAlignment = Alignment.CenterStart) {
        EditableTextField(
            value = text,
            modifier = Modifier.focusRequester(focusRequester),
            onValueChange = { onTextChange(it) }
        )
    }
}
