package com.zoho.finance.module.custommodule.details.ui

import android.content.Context
import android.view.View
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.detail.CustomModuleDetail
import com.finance.attachments.ui.AttachmentPreviewState
import com.zoho.finance.core.ui.components.AppTopBar
import com.zoho.finance.module.custommodule.details.viewmodel.CustomModuleDetailViewModel
import com.zoho.finance.module.custommodule.details.viewmodel.DetailMenuAction
import com.zoho.finance.module.custommodule.details.viewmodel.DetailEvent
import com.zoho.finance.module.custommodule.details.viewmodel.ModuleDetailLoadState
import com.zoho.finance.module.custommodule.details.viewmodel.PdfDownloadViewModel
import com.zoho.zsm.R
import components.LocalToastState
import components.ToastState
import download.AttachmentDownload2
import download.FilePreviewState
import api3.Result
import com.zoho.finance.module.custommodule.details.viewmodel.collectDownloadPdf
import uievents.UiEvent
import com.zoho.finance.core.util.HapticFeedbackUtil
import com.zoho.invoice.util.InvoiceUtil
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * The details screen's top bar: back, the module's name and the comments button (its action, as
 * CustomModuleDetailContent.java draws it), on the gradient's start colour.
 */
@Composable
fun CustomModuleDetailTopBar(
    viewModel: CustomModuleDetailViewModel,
    backgroundColor: Color,
    onBackPress: () -> Unit,
) {
    AppTopBar(
        containerColor = backgroundColor,
        title = viewModel.title,
        centered = false,
        actions = { CommentsIconContent(viewModel)() },
        navigationIcon = null,
        onBackClick = onBackPress,
    )
}

/**
 * The record's actions once it has loaded: the bottom bar's buttons ([CustomModuleDetailViewModel.menuProperties])
 * and, behind "more", the sheet with the custom buttons, PDF, print, edit, clone and delete.
 */
@Composable
fun CustomModuleDetailBottomBar(
    uiState: State<ModuleDetailLoadState>,
    loadingMenus: State<Set<String>>,
    viewModel: CustomModuleDetailViewModel,
) {
    if (uiState.value is ModuleDetailLoadState.InitialLoading) return
    val menuProperties by viewModel.menuProperties.collectAsStateWithLifecycle()
    val customButtons by viewModel.customButtons.collectAsStateWithLifecycle()
    var showMoreMenu by remember { mutableStateOf(false) }
    BottomActionMenu(
        menuProperties,
        loadingMenus.value,
        { option -> viewModel.onMenuOptionClick(option.key) },
        { showMoreMenu = true }
    )
    if (showMoreMenu) {
        val clickListener = remember(viewModel) { DetailMoreMenuClickListener(viewModel) { showMoreMenu = false } }
        MoreMenu(
            menuProperties,
            customButtons,
            viewModel.isAdmin,
            loadingMenus.value,
            clickListener,
            { showMoreMenu = false }
        )
    }
}

/** The "more" sheet's items: each closes the sheet and hands its menu key to the view model. */
class DetailMoreMenuClickListener(
    private val viewModel: CustomModuleDetailViewModel,
    private val closeSheet: () -> Unit,
) : MenuClickListener {
    override fun onCustomButtonClick(buttonId: String) {
        closeSheet()
        viewModel.onCustomButtonClick(buttonId)
    }

    override fun onDownloadPdfClick() = select("menu_download_pdf")

    override fun onPrintClick() = select("menu_print")

    override fun onEditClick() = select("menu_edit")

    override fun onCloneClick() = select("menu_clone")

    override fun onDeleteClick() = select("menu_delete")

    private fun select(key: String) {
        closeSheet()
        viewModel.onMenuOptionClick(key)
    }
}

/** The "view PDF" chip over the loaded record, hidden while the list is scrolled down. */
@Composable
fun CustomModuleDetailFab(
    uiState: State<ModuleDetailLoadState>,
    isScrolled: State<Boolean>,
    viewModel: CustomModuleDetailViewModel,
) {
    val content = remember(viewModel) { PdfDownloadButtonContent(viewModel) }
    AnimatedVisibility(visible = uiState.value !is ModuleDetailLoadState.InitialLoading && !isScrolled.value) {
        with(content) { Content() }
    }
}

/**
 * The record itself: a shimmer while it loads the first time, then its details (date, creator,
 * submitter and status) and its fields over the gradient. A tap on a field's file opens that file's
 * preview.
 */
@Composable
fun CustomModuleDetailContent(
    padding: PaddingValues,
    uiState: State<ModuleDetailLoadState>,
    gradientColors: ImmutableList<Color>,
    listState: LazyListState,
    detailsState: State<CustomModuleDetail>,
    toastState: ToastState,
    viewModel: CustomModuleDetailViewModel,
    attachmentState: AttachmentPreviewState,
) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .background(Brush.verticalGradient(gradientColors))
    ) {
        if (uiState.value is ModuleDetailLoadState.InitialLoading) {
            ShimmerPlaceholder()
        } else {
            val detail = detailsState.value
            val record = detail.moduleRecord
            val dateLabel = stringResource(R.string.zb_cm_date)
            val createdByLabel = stringResource(R.string.zb_cm_created_by)
            val submittedByLabel = stringResource(R.string.zb_cm_submitted_by)
            // The preview state of each field's file, by its document id, for the tap on that file.
            val fieldAttachmentStates = remember { mutableMapOf<String, AttachmentPreviewState>() }
            CompositionLocalProvider(LocalToastState provides toastState) {
                LazyColumn(
                    state = listState,
                    contentPadding = PaddingValues(dimensionResource(R.dimen.zf_core_15dp)),
                    verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_core_15dp)),
                ) {
                    item(key = "basic_info") {
                        val pairs = buildList {
                            add(dateLabel to (detail.moduleRecordHash?.createdTimeFormatted ?: "-"))
                            add(createdByLabel to (detail.moduleRecordHash?.recordCreatedByFormatted ?: "-"))
                            record?.submittedByName?.takeIf { it.isNotBlank() }?.let { add(submittedByLabel to it) }
                        }
                        DetailPairsSection(pairs, record?.status ?: "", record?.statusFormatted ?: "")
                    }
                    item(key = "fields") {
                        CustomFieldsList(
                            ArrayList(record?.moduleFields.orEmpty()),
                            true,
                            null,
                            viewModel.getModuleApiName(),
                            viewModel.getAttachmentPath() ?: "",
                            viewModel.getAttachmentPath() ?: "",
                            { state -> state.attachments.firstOrNull()?.documentId?.let { fieldAttachmentStates[it] = state } },
                            { file -> fieldAttachmentStates[file.documentID]?.let(viewModel::showFieldAttachment) }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The screen's one-off events ([EventCollector]): a record changed on the server makes the list behind
 * the screen reload; the actions' alerts show in the snackbar, their errors, toasts and haptics as such.
 */
internal suspend fun collectDetailEvents(
    viewModel: CustomModuleDetailViewModel,
    context: Context,
    onBackPress: () -> Unit,
    view: View,
    navController: NavController,
    snackbarHostState: SnackbarHostState,
): Unit = coroutineScope {
    viewModel.uiEvents.receiveAsFlow().collect(EventCollector(context, this, onBackPress, view, navController, snackbarHostState))
}

/** The menus' edit and clone requests open the record's form; a downloaded PDF's path is shown. */
internal suspend fun handleMenuEvents(
    viewModel: CustomModuleDetailViewModel,
    toastState: ToastState,
    attachmentState: AttachmentPreviewState,
    downloadHelper: FilePreviewState,
    onEditClicked: (String) -> Unit,
    onCloneClicked: (String) -> Unit,
    context: Context,
    editLauncher: ManagedActivityResultLauncher<android.content.Intent, ActivityResult>,
    cloneLauncher: ManagedActivityResultLauncher<android.content.Intent, ActivityResult>,
    isAdmin: Boolean,
) {
    viewModel.screenEvents.collect { event ->
        val recordId = viewModel.getRecordId() ?: return@collect
        when (event) {
            DetailEvent.Edit -> onEditClicked(recordId)
            DetailEvent.Clone -> onCloneClicked(recordId)
            is DetailEvent.ShowDownloadedFile -> toastState.show(event.path)
            else -> Unit
        }
    }
}

/** Fetches the record's PDF and tells where it was saved (or why it failed); the menu action is then done. */
internal suspend fun downloadPdf(
    pdfViewModel: PdfDownloadViewModel,
    toastState: ToastState,
    action: DetailMenuAction.DownloadPdf,
    viewModel: CustomModuleDetailViewModel,
) {
    val recordId = viewModel.getRecordId()
    if (recordId != null) {
        pdfViewModel.download(viewModel.getModuleApiName(), recordId, action.print).onSuccess { file ->
            val download = AttachmentDownload2.AttachmentFile(file.name, file)
            coroutineScope { viewModel.collectDownloadPdf(this, Result.SuccessResult(download), if (action.print) "menu_print" else "menu_download_pdf") }
        }
            .onFailure { error -> error.message?.let { toastState.show(it) } }
    }
    viewModel.dismissDialog()
}
