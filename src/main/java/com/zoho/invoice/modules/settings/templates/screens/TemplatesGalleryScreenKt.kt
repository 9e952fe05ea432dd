/*
 * Builds a template gallery screen in Compose: a large preview card of the current template sits
 * above a horizontal row of template tiles, with a top bar and a bottom save bar around them.
 * TemplatesGalleryRoute reads TemplateGalleryUiState from the view model and hands plain values
 * and callbacks down, so the lower composables keep no screen state of their own. Taps travel back
 * up: a tile tap sends its index to onTemplateSelected, and a tap on the large card sends the
 * card's id to moveToTemplate. TemplateCard and TemplatePreview both cast the local context to
 * ZITemplateViewerActivity, so the screen can only be shown inside that activity.
 */
@file:JvmName("TemplatesGalleryScreenKt")

package com.zoho.invoice.modules.settings.templates.screens

import dimens.DimensionResolver
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.work.impl.a
import com.zoho.finance.util.AnalyticsTracker
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.TextComponents.AppText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.modules.settings.templates.ZITemplateViewerActivity
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateGalleryUiState
import com.zoho.invoice.modules.settings.templates.viewmodel.TemplateViewerViewModel2
import com.zoho.zsm.R
import androidx.compose.foundation.layout.fillMaxHeight
import imageloader.NetworkImage
import templateutils.getTemplateEntity

@Composable
fun TemplatesGalleryRoute(
    onBackPress: () -> Unit,
    useThisClick: (TemplateGalleryUiState) -> Unit,
    viewModel: TemplateViewerViewModel2 = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, and each new state recomposes the
    // route and everything below it.
    val templatesGalleryUiState by viewModel.uiState.collectAsStateWithLifecycle()
    // This call sits in an effect keyed on Unit, so it fires once per screen visit, not on every
    // recomposition of the route.
    LaunchedEffect(Unit) {
        AnalyticsTracker.trackEvent("settings_gallery_screen", "template_customisation")
    }
    // The "use this" lambda reads the delegated state when it is clicked, not when it is built, so
    // the caller gets the selection current at that moment.
    TemplatesGalleryScaffold(
        title = templatesGalleryUiState.moduleName,
        templatesGalleryUiState = templatesGalleryUiState,
        onBackPress = {
            onBackPress()
        },
        onTemplateClick = { position ->
            viewModel.onTemplateSelected(position)
        },
        useThisClick = {
            useThisClick(templatesGalleryUiState)
        },
        onMoveNext = {
            viewModel.moveToTemplate(it)
        },
    )
}

/**
 * Stateless: every value arrives as an argument and every event leaves through a callback, so it
 * can be driven by any state holder.
 */
@Composable
fun TemplatesGalleryScaffold(
    title: String?,
    templatesGalleryUiState: TemplateGalleryUiState,
    modifier: Modifier = Modifier,
    onBackPress: () -> Unit,
    onTemplateClick: (Int) -> Unit,
    useThisClick: () -> Unit,
    onMoveNext: (Long) -> Unit
) {
    Scaffold(
        modifier = modifier.fillMaxSize(),
        // The bars are called from composable lambdas: a class implementing a composable
        // function type is not compiled to the form Scaffold calls.
        topBar = { GalleryButtonContent(
            onClick = onBackPress
        )() },
        bottomBar = { SaveButtonRecomposer(
            onSaveClick = useThisClick
        )() },
        content = { paddingValues ->
            // The selected template's preview over the row of all templates; a tap on the preview
            // moves on to the next template.
            Column(modifier = modifier.padding(paddingValues).fillMaxSize()) {
                // The card's id is the selected position widened to Long, and a tap hands it to
                // onMoveNext; position 3 becomes 3L and reaches moveToTemplate(3). The description
                // falls back to the title when templateName is null, and it can still be null if
                // both are. The card takes 0.75 of the column's height, and the list gets what
                // remains.
                TemplateCard(
                    templateId = templatesGalleryUiState.position.toLong(),
                    templateImageUrl = templatesGalleryUiState.moduleName.orEmpty(),
                    templateName = templatesGalleryUiState.templateType.orEmpty(),
                    templateDescription = templatesGalleryUiState.templateName ?: title,
                    modifier = Modifier.fillMaxHeight(0.75f),
                    onMoveNext = onMoveNext
                )
                // Placed after the card, the list takes the height left below it, and its own
                // Column scrolls vertically when that space is too short.
                TemplateGalleryListView(
                    templatesGalleryUiState = templatesGalleryUiState,
                    onTemplateClick = onTemplateClick
                )
            }
        }
    )
}

@Composable
fun TemplateGalleryListView(
    templatesGalleryUiState: TemplateGalleryUiState,
    modifier: Modifier = Modifier,
    onTemplateClick: (Int) -> Unit
) {
    // The row's scroll state is remembered across recompositions, so the effect below can drive
    // the same row each time.
    val lazyRowState = rememberLazyListState()
    // Keyed on position, each new selection cancels any running scroll and starts an animated
    // scroll to the new index.
    LaunchedEffect(templatesGalleryUiState.position) {
        // A negative position such as -1 skips the scroll and leaves the row where it is.
        if (templatesGalleryUiState.position >= 0) {
            lazyRowState.animateScrollToItem(templatesGalleryUiState.position)
        }
    }
    Column(
        modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .background(colorResource(id = R.color.zb_white))
            .padding(
                start = dimensionResource(id = R.dimen.dimen_20dp),
                end = dimensionResource(id = R.dimen.dimen_20dp)
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        AppText(
            text = LocalContext.current.getString(R.string.zohoinvoice_android_choose_template),
            color = colorResource(id = R.color.zi_template_bg_color),
            fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
        )
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zb_dimen_10dp)))
        LazyRow(
            state = lazyRowState,
            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.dimen_20dp))
        ) {
            // The items are declared by TemplateListScopeLambda, which is invoked with this
            // LazyListScope as its receiver.
            TemplateListScopeLambda(
                templatesGalleryUiState = templatesGalleryUiState,
                onTemplateClick = onTemplateClick
            )(this)
        }
        Spacer(modifier = Modifier.height(dimensionResource(R.dimen.zb_dimen_10dp)))
    }
}

@Composable
fun UseThisButton(onClick: () -> Unit) {
    // The label is read from the string resource on each composition, so it follows the current
    // locale.
    ActionButton(
        text = LocalContext.current.getString(R.string.settings_gallery_templates_usethis),
        onClick = onClick,
    )
}

@Composable
fun TemplateCard(
    templateId: Long,
    templateImageUrl: String,
    templateName: String,
    templateDescription: String?,
    modifier: Modifier = Modifier,
    onMoveNext: (Long) -> Unit
) {
    // This is a precondition: in any other context the cast throws ClassCastException.
    val activity = LocalContext.current as ZITemplateViewerActivity
    // The width is read from the current configuration, so it changes on rotation. Its raw float
    // goes to the preview as borderWidth; a 360dp screen gives 360f.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // pointerInput comes before the padding below, so taps on the padded margin also count as taps
    // on the card.
    val modifierComp = modifier
        .pointerInput(templateId, onMoveNext) {
            // Keyed on templateId and onMoveNext, the gesture detector restarts when either
            // changes, so the tap uses the current values.
            detectTapGestures(onTap = { onMoveNext(templateId) })
        }
        .background(colorResource(R.color.zb_white))
        .a(R.dimen.zb_dimen_10dp)
    // The padding runs start, top, end, bottom, with a zero top so the card sits flush under the
    // app bar area.
    Card(
        modifier = modifierComp
            .padding(
                dimensionResource(R.dimen.zb_dimen_20dp),
                0.dp,
                dimensionResource(R.dimen.dimen_20dp),
                dimensionResource(R.dimen.zb_dimen_15dp)
            ),
        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
    ) {
        // The preview gets the description as its id, the image argument as its URL and the name
        // argument as its key. It is invoked with the Card's ColumnScope as receiver.
        TemplatePreviewCard(
            templateId = templateDescription,
            borderWidth = screenWidth.value,
            activity = activity,
            previewUrl = templateImageUrl,
            previewKey = templateName
        )(this)
    }
}

/**
 * Draws one tile of the row: a capped thumbnail above a one-line name, separated by small gaps.
 * index passes through unchanged, so the tile can report its own position when clicked.
 */
@Composable
fun TemplatePreview(
    index: Int,
    templateImageUrl: String?,
    templateName: String?,
    templateId: String,
    isSelected: Boolean,
    onTemplateClick: (Int) -> Unit
) {
    val activity = LocalContext.current as ZITemplateViewerActivity

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        VerticalSpacer(dimensionResource(R.dimen.zf_size_2dp))
        // getTemplateEntity can return null, and an empty string is substituted so that formatting
        // never inserts the text null into the URL.
        val staticFileUrl = getTemplateEntity(templateImageUrl)
        // The file part fills the first placeholder of template_static_url and templateId fills
        // the second, so this argument order must match the resource.
        val staticUrl = activity.getString(
            R.string.template_static_url,
            staticFileUrl ?: "",
            templateId
        )
        AddTemplateTile(
            index = index,
            isSelected = isSelected,
            onTemplateClick = onTemplateClick,
            contentHtml = staticUrl
        )
        VerticalSpacer(dimensionResource(R.dimen.zf_size_2dp))
        // The one-line limit and the width cap clip long names instead of widening the row.
        AppText(
            text = templateName ?: "",
            modifier = Modifier.sizeIn(maxWidth = dimensionResource(R.dimen.zb_dimen_60dp)),
            maxLines = 1,
            fontSize = DimensionResolver.sp(R.dimen.zf_size_14sp)
        )
        VerticalSpacer(dimensionResource(R.dimen.zf_size_2dp))
    }
}

/**
 * Selection is shown only by the border colour: the theme's primary colour when selected, and the
 * resource colour otherwise.
 */
@Composable
fun AddTemplateTile(
    index: Int,
    isSelected: Boolean,
    onTemplateClick: (Int) -> Unit,
    contentHtml: String
) {
    val borderTempColor = if (isSelected) MaterialTheme.colorScheme.primary else colorResource(id = R.color.zi_template_add_color)
    // The border comes after the background and clickable, so it is drawn over both, and the click
    // area covers the whole capped tile.
    val tileModifier = Modifier
        .sizeIn(
            maxWidth = dimensionResource(R.dimen.zf_size_70dp),
            maxHeight = dimensionResource(R.dimen.zb_dimen_100dp)
        )
        .a(R.dimen.zb_dimen_10dp)
        .background(colorResource(id = R.color.zb_white))
        .clickable(onClick = { onTemplateClick(index) })
        .border(
            width = dimensionResource(R.dimen.zb_size_1dp),
            color = borderTempColor,
            shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp))
        )

    // The image is pinned top-start, so a thumbnail smaller than the cap leaves its spare space at
    // the bottom and end.
    Box(modifier = tileModifier, contentAlignment = Alignment.TopStart) {
        // The tile shows the template's static preview at the formatted URL.
        NetworkImage(
            contentHtml,
            null,
            Modifier.padding(dimensionResource(R.dimen.zf_size_3dp))
        )
    }
}
