/*
 * Builds the Compose screen for viewing and picking document templates for one module: a large
 * preview of the selected template above a horizontal row of thumbnails. TemplateViewerRoute gets
 * its state from TemplateViewerViewModel, starts the first load, and watches a "refresh" flag in
 * the back stack entry's saved state. It turns status flags into toasts and a result Intent, and
 * passes each user action to TemplateViewerScaffold as a callback. The scaffold lays out the
 * header, the preview card, the thumbnail list and a bottom save button. The isEnabled flag splits
 * two modes: when false the screen adds the module title, the add tile, the more-menu with
 * set-as-default and delete, the default label and the save button, and default thumbnails carry a
 * tick instead of a star. Several composables hard-cast the local context to
 * ZITemplateViewerActivity, so they must run inside that activity.
 */
package com.zoho.invoice.modules.settings.templates.screens

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.compose.components.BackButton
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.compose.components.ZIButton
import com.zoho.invoice.model.templates.model.Template
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerScreenUiState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel
import com.zoho.invoice.util.InvoiceUtil
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.zsm.BuildConfig
import com.zoho.zsm.R
import dimens.DimensionResolver.sp as textUnitResource
import dialogs.ConfirmationDialog
import imageloader.NetworkImage
import templateutils.getTemplateEntity

/**
 * Shows the save button only when isEnabled is false, so with isEnabled true the scaffold's bottom
 * bar stays empty. Its click reaches onUseThis through TemplateViewerScaffold.
 */
@Composable
fun SaveTemplateButton(isEnabled: Boolean, onSaveClick: () -> Unit) {
    if (!isEnabled) {
        ZIButton(
            text = LocalContext.current.getString(R.string.zi_save_template),
            onClick = onSaveClick
        )
    }
}

/**
 * Builds the top bar title and back button. This back click passes a null Intent to onBackPress,
 * unlike the result Intent that TemplateViewerRoute sends after a template is applied to a
 * transaction.
 */
@Composable
fun TemplateModuleHeader(
    isEnabled: Boolean,
    moduleName: String?,
    onBackPress: (Intent?) -> Unit
) {
    // The header background differs between the invoice app and this app
    val headerColor = if (BuildConfig.APPLICATION_ID == "com.zoho.invoice") {
        Color(0xFFF3F3FA)
    } else {
        Color(0xFFECEDFF)
    }
    // Stays empty when isEnabled is true, so in that mode the back button is drawn with a blank
    // title.
    var header = ""
    if (!isEnabled) {
        // Hard cast: when isEnabled is false the host must be ZITemplateViewerActivity, or this
        // throws ClassCastException.
        val context = LocalContext.current as ZITemplateViewerActivity
        // A null moduleName becomes "", which falls through to the else branch below and yields
        // the invoices title.
        val name = moduleName.orEmpty()
        val moduleTitle = if (name == "estimates") {
            // Estimates take their title from a stored preference instead of a fixed string
            // resource.
            PreferenceUtil.getEstimateModuleName(context)
        } else {
            // Maps module keys to title resources; any key not listed, including "", uses the
            // invoices title.
            val titleRes = when (name) {
                "salesorders" -> R.string.zb_so_title
                "purchaseorders" -> R.string.po_title
                "sales_receipt" -> R.string.zb_sales_receipt
                "creditnotes" -> R.string.zb_creditnotes_entity_name
                "deliverychallans" -> R.string.delivery_challans
                "customerpayments" -> R.string.zb_payment_receipts_title
                else -> R.string.zb_home_invoices
            }
            context.getString(titleRes)
        }
        // Example: moduleName "creditnotes" gives the credit notes entity string, a space, then
        // the zohoinvoice_android_template string.
        header = moduleTitle + " " + context.getString(R.string.zohoinvoice_android_template)
    }
    BackButton(title = header, color = headerColor, onClick = { onBackPress(null) })
}

/**
 * Overlay menu drawn over the preview card. The full-size box is a dimmed scrim: a tap on it calls
 * onDismiss with no ripple, and the menu column sits at its bottom end. The two action rows do not
 * dismiss the menu themselves; the caller resets its own flag.
 */
@Composable
fun TemplateActionsCard(
    onSetAsDefault: () -> Unit,
    onDelete: () -> Unit,
    onDismiss: () -> Unit
) {
    // clip comes before background so the translucent scrim follows the card's rounded corners.
    // The interaction source is remembered so it survives recomposition.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp)))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) { onDismiss() }
            .background(colorResource(R.color.zi_template_bg).copy(alpha = 0.4f))
    ) {
        // sizeIn caps the menu at the 220dp and 400dp dimens. Padding is applied before shadow and
        // background, so it spaces the menu away from the corner instead of padding its content.
        Column(
            modifier = Modifier
                .padding(
                    end = dimensionResource(R.dimen.dimen_20dp),
                    bottom = dimensionResource(R.dimen.zb_dimen_65dp)
                )
                .sizeIn(
                    maxWidth = dimensionResource(R.dimen.zb_dimen_220dp),
                    maxHeight = dimensionResource(R.dimen.zf_size_400dp)
                )
                .shadow(
                    elevation = dimensionResource(R.dimen.zb_dimen_5dp),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                )
                .background(colorResource(R.color.zb_white))
                .align(Alignment.BottomEnd),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_dimen_10dp)),
            horizontalAlignment = Alignment.Start
        ) {
            // These 2dp spacers at the top and bottom, together with spacedBy, add space between
            // the rows and the menu's edges.
            Spacer(Modifier.height(dimensionResource(R.dimen.dimen_2dp)))
            // clickable comes before padding, so the whole row width, including the start inset,
            // responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onSetAsDefault() }
                    .padding(start = dimensionResource(R.dimen.zb_dimen_16dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.zi_set_as_default),
                    contentDescription = "null",
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_dimen_20dp))
                )
                // Text size comes from a dimen resource through textUnitResource, so it follows
                // the dimension files instead of a literal sp value.
                TextComponents(
                    text = LocalContext.current.getString(R.string.zi_template_set_as_default),
                    letterSpacing = 0.5.sp,
                    fontSize = textUnitResource(R.dimen.dimen_15sp),
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(R.dimen.zb_dimen_5dp),
                            horizontal = dimensionResource(R.dimen.zb_dimen_10dp)
                        )
                        .align(Alignment.CenterVertically)
                )
            }
            // Only calls onDelete. In this screen that opens the confirmation dialog in
            // TemplateViewerRoute and does not delete right away.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onDelete() }
                    .padding(start = dimensionResource(R.dimen.zb_dimen_16dp)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(R.drawable.zi_delete),
                    contentDescription = "null",
                    modifier = Modifier.size(dimensionResource(R.dimen.dimen_20dp))
                )
                // The delete label uses the red colour resource, and its vertical padding is 8dp
                // against 5dp for the set-as-default label.
                TextComponents(
                    text = LocalContext.current.getString(R.string.zohoinvoice_android_common_delete),
                    color = colorResource(R.color.zb_new_red),
                    letterSpacing = 0.5.sp,
                    fontSize = textUnitResource(R.dimen.dimen_15sp),
                    modifier = Modifier
                        .padding(
                            vertical = dimensionResource(R.dimen.zf_size_8dp),
                            horizontal = dimensionResource(R.dimen.zb_dimen_10dp)
                        )
                        .align(Alignment.CenterVertically)
                )
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dimen_2dp)))
        }
    }
}

/**
 * Shows the choose-template heading and a horizontally scrolling row of thumbnails. Selection is
 * also held locally, so a tapped thumbnail is highlighted as soon as it is tapped, whenever the ui
 * state updates.
 */
@Composable
fun TemplateListView(
    templateViewerUiState: TemplateViewerScreenUiState,
    modifier: Modifier,
    moduleName: String?,
    onTemplateClick:  (Template) -> Unit,
    onAddNewTemplate: () -> Unit,
    isEnabled: Boolean
) {
    // The remembered selection is reseeded whenever templateViewerUiState.selectedTemplate
    // changes, and clicks in this row update it as well.
    val selectedTemplate = remember(templateViewerUiState.selectedTemplate) { mutableStateOf(templateViewerUiState.selectedTemplate) }
    val context = LocalContext.current
    // verticalScroll lets the heading and the row scroll vertically on a short screen, while the
    // LazyRow inside scrolls horizontally on its own.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color.White)
            .verticalScroll(rememberScrollState())
            .padding(
                start = dimensionResource(R.dimen.zb_dimen_20dp),
                end = dimensionResource(R.dimen.dimen_20dp)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {

        val templateHeader = context.getString(R.string.zohoinvoice_android_choose_template)
        TextComponents(
            text = templateHeader, color = colorResource(R.color.zi_template_bg_color),
            fontSize = textUnitResource(R.dimen.zf_size_16sp)
        )

        Spacer(Modifier.height(dimensionResource(R.dimen.zb_dimen_10dp)))

        // Remembered so the row keeps its scroll position across recompositions and can be driven
        // by the effect below.
        val listState = rememberLazyListState()
        // When selectedIndex changes, the row scrolls so the selected thumbnail is in view. A null
        // index leaves the scroll position as it is. The add tile, when shown, is the row's first item.
        LaunchedEffect(templateViewerUiState.position) {
            // Worked example: position 2 with isEnabled false scrolls to row item 3, because item
            // 0 is the add tile; with isEnabled true it scrolls to item 2.
            templateViewerUiState.position?.let { listState.animateScrollToItem(it + if (isEnabled) 0 else 1) }
        }
        // spacedBy puts 20dp between the add tile and each thumbnail.
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_20dp))
        ) {
            // The add tile comes first, offered only when isEnabled is false (as the first commit's row builder emits it).
            if (!isEnabled) item { AddTemplateItem(onAddNewTemplate, context)(this) }
            // isSelected compares each template by equality with the locally held selection. A tap
            // sets that selection first, then forwards the template to onTemplateClick, which the
            // scaffold wires to the view model's onTemplateSelected.
            items(templateViewerUiState.templates) { template ->
                TemplateItemContent(
                    template = template,
                    moduleName = moduleName,
                    onTemplateClick = {
                        selectedTemplate.value = it
                        onTemplateClick(it)
                    },
                    isDefault = template.isDefault(),
                    isSelected = selectedTemplate.value == template,
                    isEnabled = isEnabled
                )
            }
        }
        Spacer(Modifier.height(15.dp))
    }
}

/**
 * Large preview of the selected template with swipe-to-next and tap-to-customize. When isEnabled
 * is false it also offers a more-menu and a default label. showActions is local UI state and is
 * cleared whenever the selected template's id changes, so a menu opened on one template closes
 * after moving to another.
 */
@Composable
fun TemplatePreviewCard(
    color: Color,
    templateViewerUiState: TemplateViewerScreenUiState,
    modifier: Modifier,
    onSetAsDefault: () -> Unit,
    onDelete: () -> Unit,
    isDefault: Boolean,
    isEnabled: Boolean,
    onCustomize: () -> Unit,
    onMoveNext: () -> Unit
) {
    // Hard cast: this composable always needs ZITemplateViewerActivity as its context.
    val activity = LocalContext.current as ZITemplateViewerActivity
    var showActions by remember { mutableStateOf(false) }
    // Screen width in dp. The preview image below is sized to this full width.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp

    // Keyed on the id rather than the Template object, so a new instance with the same id leaves
    // the menu open. A change to or from a null selection also clears it.
    LaunchedEffect(templateViewerUiState.selectedTemplate?.getTemplateId()) {
        showActions = false
    }
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(
                bottom = dimensionResource(R.dimen.dimen_20dp),
                start = dimensionResource(R.dimen.dimen_20dp),
                end = dimensionResource(R.dimen.dimen_20dp)
            )
            .pointerInput(Unit) {
                // Every horizontal drag is consumed, and a swipe that ends leftward calls
                // onMoveNext once.
                var totalDrag = 0f
                // Worked example: drags of -30 then +10 leave totalDrag at -20, so the gesture
                // ends in onMoveNext. A net rightward or zero total does nothing. The reset in
                // onDragStart keeps one gesture's total from carrying into the next.
                detectHorizontalDragGestures(
                    onDragStart = { totalDrag = 0f },
                    onDragEnd = {
                        if (totalDrag < 0) {
                            onMoveNext()
                        }
                    }
                ) { change, dragAmount ->
                    change.consume()
                    totalDrag += dragAmount
                }
            }
    ) {
        Card(
            modifier = modifier
                .background(colorResource(R.color.zb_white))
        ) {
            Box {
                // With no selected template the preview image is skipped, but the more icon and
                // the actions card can still appear.
                templateViewerUiState.selectedTemplate?.let { template ->
                    val previewUrl = activity.getString(
                        R.string.template_static_url,
                        getTemplateEntity(templateViewerUiState.moduleName) ?: "",
                        template.getTemplateType()
                    )
                    // Tapping the preview calls onCustomize, which the route turns into a
                    // customize request for the selected template.
                    NetworkImage(
                        previewUrl,
                        template.getTemplateName(),
                        Modifier
                            .width(screenWidth)
                            .clickable { onCustomize() }
                    )
                }
                // The icon is offered only when isEnabled is false, so set-as-default and delete
                // cannot be reached in the other mode.
                if (!isEnabled) {
                    MoreMenuIcon { showActions = true }
                }
                // Drawn after the image and icon in the same Box, so the card lies on top of both
                // and its scrim receives taps over them.
                if (showActions) {
                    TemplateActionsCard(
                        onSetAsDefault = onSetAsDefault,
                        onDelete = onDelete,
                        onDismiss = { showActions = false }
                    )
                }
            }
        }
        // The label sits on the outer Box, outside the Card, offset from its top end. It appears
        // only for a default template in the isEnabled false mode.
        if (!isEnabled && isDefault) {
            TextComponents(
                text = stringResource(R.string.zi_template_default),
                color = colorResource(R.color.zb_white),
                fontSize = textUnitResource(R.dimen.zf_size_12sp),
                letterSpacing = 1.sp,
                modifier = Modifier
                    .offset(
                        x = dimensionResource(R.dimen.zf_size_8dp),
                        y = dimensionResource(R.dimen.zb_size_75dp)
                    )
                    .align(Alignment.TopEnd)
                    .composed { Modifier.background(colorResource(R.color.zi_dark_blue_color)) }
                    .padding(
                        vertical = dimensionResource(R.dimen.zf_size_8dp),
                        horizontal = dimensionResource(R.dimen.zf_size_14dp)
                    )
            )
        }
    }
}

/**
 * One thumbnail cell: the image card, then the template name capped at 60dp wide, with small
 * spacers above and below. A null name shows as "".
 */
@Composable
fun TemplateItemContent(
    template: Template, moduleName: String?,
    onTemplateClick: (Template) -> Unit, isDefault: Boolean, isSelected: Boolean,
    isEnabled: Boolean
) {
    // Hard cast, so each thumbnail also requires ZITemplateViewerActivity as its context.
    val context = LocalContext.current as ZITemplateViewerActivity
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        VerticalSpacer(dimensionResource(R.dimen.dimen_2dp))

        val templateEntity = getTemplateEntity(moduleName)
        // Uses the same URL format as the preview card, so a thumbnail and the preview show the
        // same image for a given module and template type.
        val queryString = context.getString(R.string.template_static_url, templateEntity ?: "", template.getTemplateType())
        TemplateSelectionCard(
            template = template,
            imageUrl = queryString,
            onTemplateClick = onTemplateClick,
            isSelected = isSelected,
            isDefault = isDefault,
            isEnabled = isEnabled
        )
        VerticalSpacer(dimensionResource(R.dimen.zf_size_4dp))
        TextComponents(
            text = template.getTemplateName().orEmpty(),
            fontSize = textUnitResource(R.dimen.zf_size_14sp), modifier = Modifier
                .sizeIn(
                    maxWidth = dimensionResource(
                        R.dimen.zf_size_60dp
                    )
                )
        )
        VerticalSpacer(dimensionResource(R.dimen.dimen_2dp))
    }
}

/**
 * Entry composable. It connects the view model to the scaffold and turns status flags into toasts
 * and a result for the caller. The Hilt view model comes from the nearest ViewModelStoreOwner, and
 * uiState is collected only while the lifecycle is at least started.
 */
@Composable
fun TemplateViewerRoute(
    onCustomize: (moduleName: String, templateType: String, templateId: String) -> Unit,
    onAddNewTemplate: (moduleName: String, galleryList: String, templatesName: String) -> Unit,
    onBackPress: (Intent?) -> Unit,
    isEnabled: Boolean,
    name: String?,
    transactionId: String,
    navController: NavController
) {
    val viewModel = hiltViewModel<TemplateViewerViewModel>()
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()

    // This entry's saved state handle carries the "refresh" flag, which code holding the same
    // entry can set before this screen shows again.
    val currentEntry = navController.currentBackStackEntry
    val savedStateHandle = currentEntry?.savedStateHandle

    // Keyed on Unit, so the first load runs once each time the route enters composition, with the
    // mode, module name and transaction id. Recompositions do not reload.
    LaunchedEffect(Unit) {
        viewModel.getTemplateScreenInitialData(isEnabled, name, transactionId)
    }
    // The event is tracked once per entry into composition, not on every recomposition.
    LaunchedEffect(Unit) {
        AnalyticsTracker.trackEvent("settings_list_screen", "template_customisation")
    }

    // Null when there is no current back stack entry. No observer is then registered, and refresh
    // never fires.
    val refreshLiveData = savedStateHandle?.getLiveData<Boolean>(key = "refresh")
    // One observer is registered while this route is composed and removed when it leaves;
    // removing the "refresh" key after handling keeps it from refreshing again for the same
    // signal.
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the LiveData and the lifecycle owner, so a change to either removes the old
    // observer and registers a new one.
    DisposableEffect(refreshLiveData, lifecycleOwner) {
        val observer = Observer<Boolean> { isRefreshNeeded ->
            if (isRefreshNeeded == true) {
                viewModel.refreshTemplates()
                savedStateHandle?.remove<Boolean>("refresh")
            }
        }
        refreshLiveData?.observe(lifecycleOwner, observer)
        onDispose { refreshLiveData?.removeObserver(observer) }
    }

    // Safe cast: unlike the other composables here, the route tolerates a different context. It
    // then skips the toasts and gives the dialog an empty message.
    val activity = LocalContext.current as? ZITemplateViewerActivity
    val successState = uiState.value.status

    // Evaluated in the composition body, so the check runs on each recomposition in which status
    // has setAsDefault set.
    if (successState != null && successState.setAsDefault && activity != null) {
        InvoiceUtil.showToast(
            activity,
            activity.getString(R.string.zi_template_success_toast)
        )
    }

    val deletedState = uiState.value.status
    // The same check for the deleted flag, shown with the deleted toast.
    if (deletedState != null && deletedState.deleted && activity != null) {
        InvoiceUtil.showToast(
            activity,
            activity.getString(R.string.zi_template_deleted_toast)
        )
    }

    val updatedState = uiState.value.status
    // A template applied to a transaction ends the screen. After an optional toast, an Intent with
    // is_changes_made true and a source extra goes to onBackPress, so the caller learns that a
    // change was made.
    if (updatedState != null && updatedState.templateUpdatedForTransaction) {
        if (activity != null) {
            InvoiceUtil.showToast(
                activity,
                activity.getString(R.string.zi_template_details_update_for_transaction)
            )
        }
        val data = Intent()
        data.putExtra("is_changes_made", true)
        data.putExtra("source", 38)
        onBackPress(data)
    }
    // Remembered flag for the delete confirmation. The menu's delete action only sets it to true,
    // and the dialog receives this same state object.
    val showConfirmDialog = remember { mutableStateOf(false) }
    if (showConfirmDialog.value) {
        // The message falls back to "" when the context is not the viewer activity. The third
        // argument calls deleteTemplate on the view model.
        ConfirmationDialog(
            activity?.getString(R.string.zi_alert_confirmation_message) ?: "",
            showConfirmDialog,
            { viewModel.deleteTemplate() }
        )
    }

    // Set-default, use, next and selection go straight to the view model. Customize and back leave
    // through the route's own parameters, and delete only opens the dialog.
    TemplateViewerScaffold(
        templateViewerUiState = uiState.value,
        onTemplateSelected = viewModel::onTemplateSelected,
        // The gallery offers the module's standard templates (the view model's galleryList and templatesName).
        onAddNewTemplate = AddTemplateClickAction(viewModel, uiState, onAddNewTemplate),
        onSetDefaultTemplate = { viewModel.setDefaultTemplate() },
        onCustomize = {
            uiState.value.selectedTemplate?.let {
                // Reads uiState.value at click time, so it acts on the selection current when
                // tapped. With no selection nothing happens, and a null module name, type or id
                // becomes "".
                onCustomize(uiState.value.moduleName.orEmpty(), it.getTemplateType().orEmpty(), it.getTemplateId().orEmpty())
            }
        },
        onDeleteTemplate = {
            showConfirmDialog.value = true
        },
        onBackPress = onBackPress,
        onUseThis = { viewModel.useTemplate() },
        isEnabled = isEnabled,
        onMoveNext = { viewModel.moveToNextTemplate() }
    )
}

/**
 * Lays out the header as top bar, the preview card above the thumbnail list, and the save button
 * as bottom bar.
 */
@Composable
fun TemplateViewerScaffold(
    templateViewerUiState: TemplateViewerScreenUiState,
    onTemplateSelected: (Template) -> Unit,
    onAddNewTemplate: () -> Unit,
    onSetDefaultTemplate: () -> Unit,
    onCustomize: () -> Unit,
    onDeleteTemplate:  () -> Unit,
    onBackPress: (Intent?) -> Unit,
    onUseThis: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onMoveNext: () -> Unit
) {
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .background(colorResource(R.color.zb_white)),
        topBar = {
            TemplateModuleHeader(
                isEnabled = isEnabled,
                moduleName = templateViewerUiState.moduleName,
                onBackPress = onBackPress
            )
        },
        bottomBar = {
            SaveTemplateButton(isEnabled = isEnabled) {
                onUseThis()
            }
        }
    ) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
        ) {
            // isDefault is false when there is no selected template, because the null-safe call
            // yields null and the comparison with true fails.
            TemplatePreviewCard(
                color = colorResource(R.color.zi_template_bg),
                templateViewerUiState = templateViewerUiState,
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_14dp)),
                onSetAsDefault = onSetDefaultTemplate,
                onDelete = onDeleteTemplate,
                isDefault = templateViewerUiState.selectedTemplate?.isDefault() == true,
                isEnabled = isEnabled,
                onCustomize = onCustomize,
                onMoveNext = onMoveNext
            )

            // moduleName comes from the ui state here, so the thumbnails and the preview build
            // their URLs from the same module.
            TemplateListView(
                templateViewerUiState = templateViewerUiState,
                modifier = Modifier.padding(top = dimensionResource(R.dimen.dimen_20dp)),
                onAddNewTemplate = onAddNewTemplate,
                onTemplateClick = onTemplateSelected,
                moduleName = templateViewerUiState.moduleName,
                isEnabled = isEnabled
            )
        }
    }
}

/**
 * More-menu trigger pinned to the bottom end of the enclosing Box, which is why it extends
 * BoxScope. Padding after size shrinks the tappable image inside the 60dp by 55dp box, and taps
 * show no ripple.
 */
@Composable
fun BoxScope.MoreMenuIcon(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .size(
                dimensionResource(R.dimen.zb_dimen_60dp),
                dimensionResource(R.dimen.dp_55)
            )
            .align(alignment = Alignment.BottomEnd)
            .padding(
                bottom =  dimensionResource(R.dimen.zf_size_25dp),
                end = dimensionResource(R.dimen.zb_dimen_20dp)
            ),
        contentAlignment = Alignment.Center
    ) {
        Image(
            painter = painterResource(R.drawable.zi_more),
            contentDescription = "null",
            modifier = Modifier
                .fillMaxSize()
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { onClick() }
        )
    }
}

/**
 * Thumbnail card with a border and an optional default badge. With isEnabled true the border is
 * the primary colour when selected and the add colour otherwise. With isEnabled false a default
 * template is outlined in black whether selected or not, and other templates follow the selected
 * rule.
 */
@Composable
fun TemplateSelectionCard(
    template: Template,
    imageUrl: String,
    onTemplateClick: (Template) -> Unit,
    isSelected: Boolean,
    isDefault: Boolean,
    isEnabled: Boolean
) {
    val borderColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        colorResource(R.color.zi_template_add_color)
    }
    var borderBg = borderColor
    if (!isEnabled) {
        borderBg = if (isDefault) {
            Color.Black
        } else {
            borderColor
        }
    }
    // clip comes before background and clickable, so the fill and touch feedback keep the rounded
    // corners. The border is drawn after them on the same shape.
    Box(
        modifier = Modifier
            .sizeIn(
                maxWidth = dimensionResource(R.dimen.zf_size_70dp),
                maxHeight = dimensionResource(R.dimen.zb_dimen_100dp)
            )
            .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
            .background(colorResource(R.color.zb_white))
            .clickable(onClick = { onTemplateClick(template) })
            .border(1.5.dp, borderBg, RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
    ) {
        NetworkImage(
            imageUrl,
            template.getTemplateName(),
            Modifier.padding(dimensionResource(R.dimen.zf_size_3dp))
        )
        // The badge sits at the bottom end, with only its bottom-end and top-start corners rounded
        // to match the card corner. isEnabled true shows a star on the selected background colour;
        // false shows a tick on dark blue.
        if (isDefault) {
            if (isEnabled) {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dimen_20dp))
                        .align(Alignment.BottomEnd)
                        .clip(
                            RoundedCornerShape(
                                bottomEnd = dimensionResource(R.dimen.zb_dimen_10dp),
                                topStart = dimensionResource(R.dimen.zb_dimen_10dp)
                            )
                        )
                        .background(colorResource(R.color.zb_unit_selected_bg_color))
                        .padding(dimensionResource(R.dimen.zb_dimen_5dp)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.zi_star),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_size_15dp))
                    )
                }
            } else {
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dimen_20dp))
                        .align(Alignment.BottomEnd)
                        .clip(
                            RoundedCornerShape(
                                bottomEnd = dimensionResource(R.dimen.zb_dimen_10dp),
                                topStart = dimensionResource(R.dimen.zb_dimen_10dp)
                            )
                        )
                        .background(colorResource(R.color.zi_dark_blue_color)),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_zb_tick_mark),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.zf_size_15dp))
                    )
                }
            }
        }
    }
}
