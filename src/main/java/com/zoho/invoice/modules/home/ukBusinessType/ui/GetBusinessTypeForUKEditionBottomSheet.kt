/*
 * Renders a bottom sheet where the user picks a business type from a dropdown and saves it. The
 * top-level composable collects three flows from the view model: the UI state, the sheet's data
 * and the list of type names. It then either raises an error dialog or passes the data and
 * callbacks to BusinessTypeContent. BusinessTypeContent keeps no selection state of its own; each
 * user action goes back to the view model through a lambda, and the result returns as new
 * collected values that trigger recomposition. Closing the sheet is driven by the data's
 * shouldDismiss flag through an effect, not by a direct call from the content.
 */
package com.zoho.invoice.modules.home.ukBusinessType.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.handler.common.ErrorDialogHandler
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeData
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeUiState
import com.zoho.invoice.modules.home.ukBusinessType.viewmodel.BusinessTypeViewModel
import com.zoho.zsm.R

/**
 * Composable function to display the UK Edition business type selection bottom sheet.
 *
 * It provides an interface for users to:
 * - View the business type banner with promotional content
 * - Select their business type from available options
 * - Save and proceed with the selected business type
 *
 * Error handling:
 * - Displays an error dialog when the view model reports an error state
 *
 * @param model BusinessTypeViewModel backing the sheet, provided by Hilt by default.
 * @param onDismiss Callback invoked when the bottom sheet should be dismissed.
 */
@Composable
fun GetBusinessTypeForUKEditionBottomSheet(
    model: BusinessTypeViewModel = hiltViewModel(),
    onDismiss: () -> Unit
) {
    // Collected with lifecycle awareness, so collection pauses while the host lifecycle is below
    // STARTED. This value only chooses between the error branch and the content branch below.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    // The sheet's data (selection, dropdown visibility, error and enabled flags, dismiss request)
    // is read by both the dismiss effect and the content, so both see the same value.
    val businessTypeData by model.businessTypeData.collectAsStateWithLifecycle()
    // The list of type names shown as dropdown items; it is passed through to the content
    // unchanged.
    val businessTypes by model.businessTypes.collectAsStateWithLifecycle()
    // Read here in composable scope because the LaunchedEffect block below is not composable and
    // cannot read LocalContext itself.
    val context = LocalContext.current

    // Dismiss the sheet once the data asks for it.
    LaunchedEffect(businessTypeData.shouldDismiss) {
        // The effect restarts only when shouldDismiss changes, and it also runs once on first
        // composition, so the check is needed to skip the false case. If the flag stays true
        // across recompositions, onDismiss is not called again.
        if (businessTypeData.shouldDismiss) {
            // If the flag goes false and then true again, the effect restarts and onDismiss runs a
            // second time.
            onDismiss()
        }
    }

    // UI Content
    when (val state = uiState) {
        is BusinessTypeUiState.ErrorState -> {
            // Shown from an effect keyed on the state, so it runs once per error state rather than
            // on every recomposition. Nothing from the sheet content is drawn in this state.
            LaunchedEffect(state) {
                // Passes the error code and message carried by the error state to the shared
                // error-dialog helper, using the context captured above.
                ErrorDialogHandler.showErrorWithDefaults(
                    context,
                    state.errorCode,
                    state.errorMessage
                )
            }
        }

        is BusinessTypeUiState.ContentState -> {
            // Both dropdown lambdas call the same view-model method. The difference lies in the
            // argument BusinessTypeContent supplies: the field tap sends true, the icon sends the
            // inverse of the current flag, and a menu dismissal sends false. Save is a method
            // reference that receives the data snapshot held by the content.
            BusinessTypeContent(
                data = businessTypeData,
                businessTypes = businessTypes,
                onSave = model::showButtonProgress,
                onBusinessTypeClick = { model.selectBusinessType(it) },
                onDropdownClick = { model.showDropdown(it) },
                onDropdownIconClick = { model.showDropdown(it) }
            )
        }
    }
}

/**
 * Stateless layout for the sheet, apart from the remembered scroll position. A weighted,
 * scrollable body sits above a save button that is not scrolled. Every displayed flag comes from
 * data, and every interaction is reported through the four callbacks, so the caller must feed
 * updated data back in for anything to change on screen.
 */
@Composable
fun BusinessTypeContent(
    data: BusinessTypeData,
    businessTypes: ArrayList<String>,
    onSave: (BusinessTypeData) -> Unit,
    onBusinessTypeClick: (String) -> Unit,
    onDropdownClick: (Boolean) -> Unit,
    onDropdownIconClick: (Boolean) -> Unit
) {
    // Alias for the MaterialTheme object; the typography reads below resolve against the theme
    // active at this point in composition.
    val theme = MaterialTheme

    // Background Gradient
    val bannerBrush = Brush.linearGradient(
        colors = listOf(
            colorResource(R.color.zb_business_type_banner_bg_start_color),
            colorResource(R.color.zb_business_type_banner_bg_end_color)
        )
    )

    // Main Container
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(0.9f)
            .clip(
                RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.zb_dimen_20dp),
                    topEnd = dimensionResource(R.dimen.zb_dimen_20dp)
                )
            )
            .background(brush = bannerBrush),
    ) {
        // weight(1f) gives this column whatever height remains after the save button is measured,
        // which keeps the button pinned at the bottom while this part scrolls. For example, a
        // 900px sheet with an 80px button leaves 820px here. Because verticalScroll comes before
        // padding, the padding scrolls with the content rather than staying fixed.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(
                    horizontal = dimensionResource(R.dimen.zb_dimen_15dp),
                    vertical = dimensionResource(R.dimen.zf_size_35dp)
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //Title
            TextComponents.title(
                text = stringResource(R.string.zb_get_bussiness_title),
                color = colorResource(R.color.zb_business_type_banner_title_text_color),
                fontSize = theme.typography.headlineSmall.fontSize,
                textAlign = TextAlign.Center,
            )

            // Small gap that keeps the title and subtitle visually grouped.
            VerticalSpacer(R.dimen.dp4)

            //Sub Title
            TextComponents.subtitle(
                text = stringResource(
                    id = R.string.zb_get_bussiness_sub_title,
                    stringResource(R.string.app_name)
                ),
                color = colorResource(R.color.zb_business_type_banner_sub_title_text_color),
                fontSize = theme.typography.titleLarge.fontSize,
            )

            //Content
            TextComponents.body(
                text = stringResource(id = R.string.zb_get_bussiness_type_banner_content),
                modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_10dp)),
                textAlign = TextAlign.Center,
                color = colorResource(R.color.zb_business_type_banner_content_text_color),
                lineHeight = dimensionResource(R.dimen.zf_size_18sp).value.sp
            )

            // Separates the introductory text from the features card below.
            VerticalSpacer(R.dimen.zf_size_25dp)

            // Exclusive features banner
            Box(
                modifier = Modifier.fillMaxWidth()
            ) {
                // 1. The card background with its own gradient
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = dimensionResource(R.dimen.zb_dimen_20dp))
                        .align(Alignment.TopCenter)
                        .border(
                            width = dimensionResource(R.dimen.zb_size_1dp),
                            color = colorResource(R.color.zb_white),
                            shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                        )
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)))
                        .background(
                            brush = Brush.linearGradient(
                                colors = listOf(
                                    colorResource(R.color.zb_business_type_banner_exclusive_bg_start_color),
                                    colorResource(R.color.zb_business_type_banner_exclusive_bg_end_color)
                                ),
                                start = Offset(0f, 0f),
                                end = Offset.Infinite
                            )
                        )
                ) {
                    // The card's own 20dp top padding is applied before its border, so the
                    // bordered area starts 20dp below the outer Box. The image drawn later in the
                    // same Box is aligned to the top and lies over that edge. This extra top
                    // padding pushes the heading further down inside the card, beneath the image.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = dimensionResource(R.dimen.zb_dimen_20dp)),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Heading of the features card, with extra top padding on top of the
                        // column's own.
                        TextComponents.label(
                            text = stringResource(R.string.zb_get_bussiness_type_sole_traders_features),
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.zb_dimen_10dp)),
                            color = colorResource(R.color.zb_business_type_banner_content_text_color)
                        )

                        // Tight gap so the heading and its description read as one unit.
                        VerticalSpacer(R.dimen.dp_3)

                        // The app name is formatted into the description string. maxLines = 2 caps
                        // its height inside the card.
                        TextComponents.body(
                            text = stringResource(
                                id = R.string.zb_get_bussiness_type_sole_traders_features_content,
                                stringResource(R.string.app_name)
                            ),
                            color = colorResource(R.color.zb_business_type_banner_sole_traders_content_text_color),
                            maxLines = 2
                        )

                        // Space between the card description and the row of two feature tiles.
                        VerticalSpacer(R.dimen.zf_size_10dp)

                        // height(IntrinsicSize.Min), together with fillMaxHeight on both children,
                        // sizes the row to its tallest tile and stretches the other one to match.
                        // This keeps the tiles equal in height even though only the second has the
                        // early-access tag. Each tile has weight(1f), so they split the width
                        // equally after the 15dp gap.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(IntrinsicSize.Min)
                                .padding(dimensionResource(R.dimen.zf_size_15dp)),
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_15dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // First tile: the background comes before the padding in the chain, so
                            // the rounded color fills the padded area and the text is inset inside
                            // it. Its content is centred vertically within the shared row height.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(
                                        color = colorResource(R.color.zb_business_type_banner_self_assessment_report_bg),
                                        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                                    )
                                    .padding(
                                        horizontal = dimensionResource(R.dimen.zf_size_20dp),
                                        vertical = dimensionResource(R.dimen.zf_size_8dp)
                                    ),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Limited to two lines so a long translation cannot grow this tile
                                // beyond the row's intrinsic height calculation.
                                TextComponents.body(
                                    text = stringResource(R.string.zb_self_assessment_features),
                                    textAlign = TextAlign.Center,
                                    color = colorResource(R.color.zb_business_type_banner_content_text_color),
                                    fontSize = theme.typography.labelMedium.fontSize,
                                    maxLines = 2
                                )
                            }

                            // Second tile: it has no vertical centring and no padding of its own.
                            // Its text block and the early-access tag stack from the top, and the
                            // padding is applied only to the inner text column so the tag can
                            // reach the tile's sides.
                            Column(
                                modifier = Modifier
                                    .weight(1f)
                                    .fillMaxHeight()
                                    .background(
                                        color = colorResource(R.color.zb_business_type_banner_self_assessment_report_bg),
                                        shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp))
                                    ),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Padded wrapper for the tile's text; it keeps the text off the
                                // tile edges without insetting the tag row below it.
                                Column(
                                    modifier = Modifier
                                        .padding(
                                            horizontal = dimensionResource(R.dimen.zf_size_20dp),
                                            vertical = dimensionResource(R.dimen.zb_dimen_10dp)
                                        )
                                        .fillMaxWidth(),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    // Tile text without a maxLines limit, so its length feeds the
                                    // intrinsic height that both tiles share.
                                    TextComponents.body(
                                        text = stringResource(R.string.zb_mtd_income_tax),
                                        textAlign = TextAlign.Center,
                                        color = colorResource(R.color.zb_business_type_banner_content_text_color),
                                        fontSize = theme.typography.labelMedium.fontSize
                                    )
                                }

                                // Early access tag at the bottom of the card
                                Row(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(dimensionResource(R.dimen.dp_3))
                                        .background(
                                            color = colorResource(R.color.zb_business_type_banner_early_access_bg),
                                            shape = RoundedCornerShape(
                                                bottomStart = dimensionResource(R.dimen.zb_dimen_10dp),
                                                bottomEnd = dimensionResource(R.dimen.zb_dimen_10dp)
                                            )
                                        )
                                        .padding(vertical = dimensionResource(R.dimen.dimens_7dp)),
                                    horizontalArrangement = Arrangement.Center
                                ) {
                                    // The tag row is padded by 3dp before its background, so the
                                    // tag sits inset from the tile's edge. Only its bottom corners
                                    // are rounded, so it follows the tile's bottom.
                                    TextComponents.body(
                                        text = stringResource(R.string.zb_get_bussiness_type_early_access),
                                        color = colorResource(R.color.zb_business_type_banner_early_access_textColor)
                                    )
                                }
                            }
                        }
                    }
                }

                // 2. The Floating Image (on top)
                IconComponents.image(
                    resId = R.drawable.ic_zb_business_type_banner_exclusive_image,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .offset(y = dimensionResource(R.dimen.dimen_2dp))
                )
            }

            // Space between the features banner and the business-type field.
            VerticalSpacer(R.dimen.zf_size_30dp)

            // Read-only field, so the user cannot type a value. A null selection shows as empty
            // text with the placeholder visible. Tapping the field always requests the menu open,
            // while the trailing icon toggles it. The error text appears only while data.showError
            // is true. When data.isReadOnly is set, the field is disabled.
            TextComponents.dropdown(
                label = stringResource(R.string.zohoinvoice_android_organization_business_type),
                readOnly = true,
                value = data.selectedBusinessType ?: "",
                placeholder = stringResource(R.string.zb_select_business_type),
                shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)),
                onClick = { onDropdownClick(true) },
                errorMessage = if (data.showError) stringResource(R.string.select_business_type) else null,
                contentPadding = PaddingValues(
                    start = dimensionResource(R.dimen.dp_3),
                    top = dimensionResource(R.dimen.zf_size_12dp),
                    end = dimensionResource(R.dimen.zf_size_12dp),
                    bottom = dimensionResource(R.dimen.zf_size_12dp)
                ),
                backgroundColor = colorResource(R.color.zb_white),
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Filled.ArrowDropDown,
                        contentDescription = null,
                        modifier = Modifier.clickable { onDropdownIconClick(!data.shouldShowDropdown) }
                    )
                },
                enabled = !data.isReadOnly,
            )

            // Business type options
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(dimensionResource(R.dimen.zb_dimen_10dp))
                    .align(AbsoluteAlignment.Left)
            ) {
                // Anchored to the enclosing Box, so the menu opens just below the field.
                // Visibility comes entirely from data.shouldShowDropdown. A tap outside the menu
                // or a back press calls onDismissRequest, which asks for false; the menu only
                // closes once that flag comes back updated.
                DropdownMenu(
                    expanded = data.shouldShowDropdown,
                    onDismissRequest = { onDropdownClick(false) },
                    modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_15dp)),
                    shape = RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_15dp)),
                    containerColor = colorResource(R.color.zb_white),
                    shadowElevation = dimensionResource(R.dimen.zf_size_8dp)
                ) {
                    // One item per entry in businessTypes, in list order; an empty list opens an
                    // empty menu. A selection reports the item's string only. Nothing here closes
                    // the menu after a pick, so closing depends on the data that comes back.
                    businessTypes.forEach { businessType ->
                        DropdownMenuItem(
                            text = { Text(text = businessType) },
                            onClick = { onBusinessTypeClick(businessType) }
                        )
                    }
                }
            }

            // Gap between the dropdown area and the disclaimer box.
            VerticalSpacer(R.dimen.zf_size_10dp)

            //Disclaimer
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(dimensionResource(R.dimen.zf_size_18dp)))
                    .background(colorResource(R.color.zb_business_type_banner_note_bg))
                    .padding(dimensionResource(R.dimen.zf_size_10dp))
            ) {
                // Note box. clip comes before background so the fill takes the rounded shape, and
                // the padding insets the text within it.
                TextComponents.annotatedText(
                    text = buildAnnotatedString {
                        // The prefix uses the titleSmall style so it stands out from the body text
                        // that follows.
                        withStyle(theme.typography.titleSmall.toSpanStyle()) {
                            // The prefix text is reused from the super-admin warning string
                            // resource.
                            append(stringResource(id = R.string.zb_assign_super_admin_warning_note_text))
                        }
                        // Unstyled separator between the two styled runs, so the prefix and the
                        // note do not run together.
                        append(" ")
                        // The note body uses the bodyMedium span style; the colour and size passed
                        // to the text component below apply across the whole string.
                        withStyle(theme.typography.bodyMedium.toSpanStyle()) {
                            // The note changes with isOtherSelected, so choosing the "other"
                            // option swaps the disclaimer wording during recomposition.
                            if (!data.isOtherSelected) {
                                append(stringResource(id = R.string.zb_get_bussiness_type_banner_note))
                            } else {
                                // Alternative note shown while the "other" option is selected.
                                append(stringResource(id = R.string.zb_get_bussiness_type_other_banner_note))
                            }
                        }
                    },
                    modifier = Modifier.padding(dimensionResource(R.dimen.widget_margin)),
                    color = colorResource(R.color.zb_super_admin_warning_note_text_color),
                    fontSize = dimensionResource(R.dimen.text_medium2).value.sp,
                    textAlign = TextAlign.Start
                )
            }
        }

        // Placed outside the scrolling column, so it stays visible at every scroll position.
        // topShadow wraps the full-width white background. The bottom navigation-bar inset padding
        // then lifts the button clear of the system navigation bar. The button is enabled only
        // when data.isSaveEnabled is true. A click passes the data from the most recent
        // recomposition.
        ActionButton.primary(
            modifier = ActionButton.topShadow(
                Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.white))
            )
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(vertical = dimensionResource(R.dimen.zf_core_7dp)),
            text = stringResource(R.string.save_and_proceed),
            enabled = data.isSaveEnabled,
            color = colorResource(R.color.zb_black),
            isSecondary = false,
            onClick = { onSave(data) }
        )
    }
}
