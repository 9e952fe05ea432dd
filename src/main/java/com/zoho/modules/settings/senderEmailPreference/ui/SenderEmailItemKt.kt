/*
 * Renders the sender email preference settings in Jetpack Compose: a home screen with one
 * collapsible card for each domain type, and a screen listing every domain of one type. HomeScreen
 * and DomainPreferenceScreen collect flows from SenderEmailPreferenceViewModel and pass the
 * results down through HomeContent, DomainSection and DomainList to DomainRow and SenderEmailItem,
 * which draws each address and its options menu. Data arrives as lists of maps from a domain name
 * to its sender items; on the home screen these lists are keyed by
 * SenderEmailPreferenceDomainType. Clicks travel back up as callbacks. Marking an address primary
 * and resending go straight to the view model, while editing, deleting, authenticating and
 * navigation are handed to the caller. The JvmName annotation fixes the name of the class that
 * holds these top-level functions when they are called from Java.
 */
@file:JvmName("SenderEmailPreferenceComposables")

package com.zoho.modules.settings.senderEmailPreference.ui

import dimens.DimensionResolver
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.displayCutout
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.union
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.zoho.invoice.compose.components.ActionButton
import com.zoho.invoice.compose.components.AnnotatedTextComponent
import com.zoho.invoice.compose.components.dropdownMenu
import com.zoho.invoice.compose.components.dropdownMenuItemWithIcon
import com.zoho.invoice.compose.components.TextComponents.HeaderText
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.invoice.compose.components.MoreOptionsButton
import com.zoho.invoice.compose.components.SeparatorLine
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.UnderlinedText
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.modules.settings.senderEmailPreference.model.SenderEmailPreferenceDomainType
import com.zoho.modules.settings.senderEmailPreference.viewModel.SenderEmailPreferenceViewModel
import com.zoho.zsm.R
import senderemail.SenderEmailItemData
import tooltip.PopupTooltip
import java.util.EnumMap

/**
 * Draws one domain heading: an icon chosen by domain type, then the name filling the remaining
 * width through weight. Unauthenticated domains also get an Authenticate link that passes the same
 * name to onAuthenticateClick. Spacers of 20dp above and below, plus a closing divider, separate
 * the heading from the sender rows that DomainList places after it.
 */
@Composable
fun DomainRow(
    domainRecord: SenderEmailPreferenceDomainType,
    domainName: String,
    onAuthenticateClick: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        VerticalSpacer(R.dimen.dimen_20dp, 0)

        Row(
            modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The when has no else branch, so adding a domain type to the enum forces a new icon
            // choice here at compile time.
            IconImage(
                icon = when (domainRecord) {
                    SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN -> R.drawable.ic_zb_unauthenticated_domain
                    SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN -> R.drawable.ic_zb_authenticated_domain
                    SenderEmailPreferenceDomainType.PUBLIC_DOMAIN -> R.drawable.ic_zb_public_domain
                }
            )

            HeaderText(
                text = domainName,
                modifier = Modifier
                    .padding(start = dimensionResource(id = R.dimen.zf_size_8dp))
                    .weight(1f),
                textAlign = TextAlign.Start,
                textColor = colorResource(id = R.color.zb_primary_title),
                fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp)
            )

            // Only unauthenticated domains get the link; for the other two types the name runs to
            // the end of the row.
            if (domainRecord == SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN) {
                TextComponents(
                    text = stringResource(id = R.string.zb_authenticate),
                    modifier = Modifier
                        .clickable { onAuthenticateClick(domainName) }
                        .padding(horizontal = dimensionResource(id = R.dimen.zf_size_8dp)),
                    textAlign = TextAlign.Start,
                    textColor = colorResource(id = R.color.action_text_color),
                    fontSize = DimensionResolver.sp(R.dimen.zf_size_16sp),
                    fontWeight = FontWeight.Bold
                )
            }
        }
        VerticalSpacer(R.dimen.dimen_20dp, 0)
        DividerLine()
    }
}

/**
 * Footer for a home card whose pair flag asks for it; tapping anywhere in it reports the section's
 * type to onViewAllClick. Only the bottom corners are clipped, with the card's 10dp radius, so the
 * click ripple follows the card's rounded base while the top edge stays square against the
 * divider.
 */
@Composable
fun ViewAllRow(
    type: SenderEmailPreferenceDomainType,
    onViewAllClick: (SenderEmailPreferenceDomainType) -> Unit
) {
    Column(
        modifier = Modifier
            .clip(
                RoundedCornerShape(
                    topStart = 0.dp,
                    topEnd = 0.dp,
                    bottomStart = dimensionResource(id = R.dimen.zb_dimen_10dp),
                    bottomEnd = dimensionResource(id = R.dimen.zb_dimen_10dp)
                )
            ).clickable { onViewAllClick(type) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        DividerLine()
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextComponents(
                text = stringResource(R.string.zb_dashboard_view_all),
                modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.dimen_20dp)),
                textColor = colorResource(id = R.color.zb_tertiary_text)
            )

            IconImage(
                icon = R.drawable.ic_zb_right_single_line_arrow_no_padding,
                modifier = Modifier.padding(dimensionResource(id = R.dimen.zb_dimen_5dp)),
                colorFilter = ColorFilter.tint(colorResource(id = R.color.zb_tertiary_text))
            )
        }
    }
}

/**
 * Emits three siblings into the caller's layout rather than one container: the title row, a 16dp
 * spacer and a description. It therefore relies on DomainSection's Column to stack them. The title
 * row holds a small colored bar, the type's title and a down arrow.
 */
@Composable
fun DomainTypeHeader(
    domainType: SenderEmailPreferenceDomainType,
    isExpanded: Boolean
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 5 by 18dp bar marks the type by color: red for unauthenticated, green for
        // authenticated and yellow for public. The percent corner shape rounds the ends of the
        // thin bar.
        Box(
            modifier = Modifier
                .size(
                    width = dimensionResource(R.dimen.zb_dimen_5dp),
                    height = dimensionResource(R.dimen.zf_size_18dp)
                )
                .background(
                    color = colorResource(
                        id = when (domainType) {
                            SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN -> R.color.red
                            SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN -> R.color.green
                            SenderEmailPreferenceDomainType.PUBLIC_DOMAIN -> R.color.fab_bg_yellow_color
                        }
                    ),
                    shape = RoundedCornerShape(75)
                )
        )
        // Weight 1f lets the title take all the width that the bar and the arrow leave.
        HeaderText(
            text = DomainTypeTitle(domainType),
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = R.dimen.zf_size_8dp)),
            textColor = colorResource(id = R.color.zb_primary_title)
        )
        // The arrow turns to show whether the section is expanded
        IconImage(
            icon = R.drawable.ic_down_arrow,
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.dimens_7dp))
                .graphicsLayer { rotationZ = if (isExpanded) 180f else 0f },
            colorFilter = ColorFilter.tint(colorResource(id = R.color.zb_black_icon))
        )
    }
    VerticalSpacer(R.dimen.zb_dimen_16dp, 0)
    // Unauthenticated and public domains share one description, and only authenticated domains get
    // their own. The resource is parsed as HTML, so markup inside it becomes styled spans.
    AnnotatedTextComponent(
        text = AnnotatedString.fromHtml(
            stringResource(
                when (domainType) {
                    SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN,
                    SenderEmailPreferenceDomainType.PUBLIC_DOMAIN ->
                        R.string.zb_unauthenticated_public_domains_desc

                    SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN ->
                        R.string.zb_authenticated_domains_desc
                }
            )
        ),
        modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp)),
        lineHeight = DimensionResolver.sp(R.dimen.zf_size_20sp)
    )
}

/**
 * Walks every map in domainList and every entry of each map, so one map may carry several domains.
 * Each entry becomes a DomainRow followed by its sender rows. Nothing is wrapped in a container,
 * so the caller's Column lays these out, and an empty list draws nothing at all.
 */
@Composable
fun DomainList(
    domainType: SenderEmailPreferenceDomainType,
    domainList: List<HashMap<String?, List<SenderEmailItemData>?>>,
    onAuthenticateClick: (String) -> Unit,
    onResendEmailClick: (String) -> Unit,
    onMarkAsPrimaryClick: (String) -> Unit,
    onEditEmailClick: (SenderEmailEditData) -> Unit,
    onDeleteEmailClick: (SenderEmailDeleteData) -> Unit,
) {
    domainList.forEach { dMap ->
        dMap.entries.forEach { (domainName, itemList) ->
            VerticalSpacer(R.dimen.dimens_7dp, 0)
            // A null domain name is shown as an empty heading, and that empty string is what
            // onAuthenticateClick then receives.
            val dName = domainName ?: ""
            DomainRow(domainType, dName, onAuthenticateClick)
            // A null item list yields the domain row alone. Otherwise 24dp opens the block and
            // 24dp follows every item, so two items lay out as 24, item, 24, item, 24, with no
            // doubled gap between them.
            itemList?.forEachIndexed { index, item ->
                if (index == 0) VerticalSpacer(R.dimen.zb_dimen_24dp, 0)
                SenderEmailItem(
                    senderEmail = item,
                    onResendEmailClick = onResendEmailClick,
                    onMarkAsPrimaryClick = onMarkAsPrimaryClick,
                    onDeleteEmailClick = onDeleteEmailClick,
                    onEditEmailClick = onEditEmailClick
                )
                VerticalSpacer(R.dimen.zb_dimen_24dp, 0)
            }
        }
    }
}

/**
 * Clickable header of a home card; tapping anywhere in it, title or description, calls
 * onHeaderClick. The clip matches the card's 10dp corners so the ripple stays inside them.
 */
@Composable
fun DomainSection(
    domainType: SenderEmailPreferenceDomainType,
    isExpanded: Boolean,
    onHeaderClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp)))
            .clickable { onHeaderClick() },
        horizontalAlignment = Alignment.Start
    ) {
        VerticalSpacer(R.dimen.zb_dimen_16dp, 0)
        DomainTypeHeader(
            domainType = domainType,
            isExpanded = isExpanded
        )
        // A collapsed card needs its own bottom margin; when the card is expanded, the list below
        // supplies the spacing instead.
        if (!isExpanded)
            VerticalSpacer(R.dimen.zb_dimen_16dp, 0)
    }
}

/**
 * Full list for one domain type, reached from a View all row. It collects
 * getDataByDomainType(domainType) and shows those domains in a scrolling column under a top bar
 * titled by DomainTypeTitle.
 */
@Composable
fun DomainPreferenceScreen(
    domainPreferenceViewModel: SenderEmailPreferenceViewModel,
    domainType: SenderEmailPreferenceDomainType,
    onEditSenderEmailPreferenceClick: (SenderEmailEditData) -> Unit,
    onDeleteEmailPreferenceClick: (SenderEmailDeleteData) -> Unit,
    onAuthenticateDomainClick: (String) -> Unit,
    onBackPressed: () -> Unit
) {
    val uiState = domainPreferenceViewModel.uiState.collectAsStateWithLifecycle().value
    // The flow starts as null until its first value arrives, and DomainList then receives an empty
    // list, so nothing shows below the bar and any warning while loading.
    val domainList = domainPreferenceViewModel.getDataByDomainType(domainType)
        .collectAsStateWithLifecycle(initialValue = null).value
    Scaffold(
        topBar = {
            SenderEmailPreferenceTopBar(
                title = DomainTypeTitle(domainType),
                onBackPressed = onBackPressed
            )
        },
        containerColor = colorResource(R.color.settings_root_bg_color)
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxWidth()
                .verticalScroll(state = rememberScrollState())
        ) {
            // The authentication warning banner appears only at the top of the unauthenticated
            // list.
            if (domainType == SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN) {
                AuthenticateWarning()
            }
            // Resend and mark-as-primary are bound to the view model directly; edit, delete and
            // authenticate go out to the caller.
            DomainList(
                domainType = domainType,
                domainList = domainList ?: emptyList(),
                onAuthenticateClick = onAuthenticateDomainClick,
                onResendEmailClick = domainPreferenceViewModel::resendVerificationEmail,
                onMarkAsPrimaryClick = domainPreferenceViewModel::markAsPrimary,
                onEditEmailClick = onEditSenderEmailPreferenceClick,
                onDeleteEmailClick = onDeleteEmailPreferenceClick
            )
        }
    }
}

/**
 * Tappable row, drawn at the bottom of the public domain card, that reports a click on choosing
 * the delivery method through its callback. The 10dp clip keeps the ripple inside the card's
 * rounded corners.
 */
@Composable
fun EmailDeliveryMethodRow(
    onEmailDeliveryMethodClick: () -> Unit
) {
    Column(
        Modifier
            .clip(RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp)))
            .clickable(
                onClick = { onEmailDeliveryMethodClick() }
            )
    ) {
        // The top separator parts this row from the public domain content above it in the same
        // card.
        SeparatorLine(null, 0.dp, colorResource(id = R.color.zb_grey_60))

        VerticalSpacer(R.dimen.dimen_20dp, 0)
        Row(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the title and description wrap within the width that the trailing
            // arrow leaves.
            Column(modifier = Modifier.weight(1f)) {
                HeaderText(
                    text = stringResource(id = R.string.zb_choose_how_to_send_emails),
                    modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.dimens_7dp)),
                    textColor = colorResource(id = R.color.zb_primary_title)
                )
                TextComponents(
                    text = stringResource(id = R.string.zb_email_delivery_method_desc),
                    textAlign = TextAlign.Start
                )
            }
            IconImage(
                modifier = Modifier.padding(horizontal = dimensionResource(id = R.dimen.dimens_7dp)),
                icon = R.drawable.ic_zb_right_single_line_arrow_no_padding
            )
        }
        VerticalSpacer(R.dimen.dimen_20dp, 0)
    }
}

/**
 * One sender row: the name above the address, a star after the address of the primary sender, and
 * a more-options button that opens a menu of actions for that address. A null senderEmail still
 * renders, with empty texts.
 */
@Composable
fun SenderEmailItem(
    senderEmail: SenderEmailItemData?,
    onResendEmailClick: (String) -> Unit,
    onMarkAsPrimaryClick: (String) -> Unit,
    onDeleteEmailClick: (SenderEmailDeleteData) -> Unit,
    onEditEmailClick: (SenderEmailEditData) -> Unit,
) {
    Row(
        modifier = Modifier
            .padding(horizontal = dimensionResource(R.dimen.zb_dimen_16dp))
            .fillMaxWidth(),
        verticalAlignment = Alignment.Top
    ) {
        Column(modifier = Modifier.weight(1f)) {
            TextComponents(
                text = senderEmail?.name ?: "",
                textColor = colorResource(R.color.zb_tertiary_text),
                modifier = Modifier
                    .padding(bottom = dimensionResource(id = R.dimen.zb_dimen_5dp))
            )

            if (senderEmail?.isPrimary == true) {
                // For the primary sender the address is capped at 90 percent of the available
                // width so a long address leaves room for the star. With 300dp available, the
                // address may take at most 270dp, which leaves 30dp for the star and its 5dp start
                // padding.
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SenderEmailText(
                            modifier = Modifier.widthIn(
                                max = this@BoxWithConstraints.maxWidth * 0.9f
                            ),
                            senderEmail = senderEmail
                        )
                        IconImage(
                            icon = R.drawable.ic_zb_star_filled,
                            modifier = Modifier
                                .padding(start = dimensionResource(id = R.dimen.zb_dimen_5dp))
                        )
                    }
                }
            } else {
                SenderEmailText(senderEmail = senderEmail)
            }
        }

        Column(modifier = Modifier.align(Alignment.CenterVertically)) {
            // Menu visibility is local state remembered for each row, so opening one row's menu
            // does not affect another row's.
            val showDropdown = remember { mutableStateOf(false) }
            MoreOptionsButton(
                Modifier.padding(horizontal = dimensionResource(R.dimen.zf_size_8dp)),
                false,
                CircleShape
            ) { showDropdown.value = true }

            // The menu is composed only while open, so its lists and strings are built only then.
            if (showDropdown.value) {
                // Options in order: mark as primary, resend email, edit, delete
                val icons = listOf(
                    R.drawable.ic_dropdown_circle_tick,
                    R.drawable.ic_zb_dropdown_email,
                    R.drawable.ic_zb_transporter_edit,
                    R.drawable.ic_zb_delete_icon
                )
                val titles = listOf(
                    stringResource(id = R.string.mark_as_primary),
                    stringResource(id = R.string.zb_resend_email),
                    stringResource(id = R.string.edit_action),
                    stringResource(id = R.string.zohoinvoice_android_common_delete)
                )
                // Only the delete option is drawn in the red delete color.
                val colors = listOf(
                    colorResource(R.color.zb_primary_title),
                    colorResource(R.color.zb_primary_title),
                    colorResource(R.color.zb_primary_title),
                    colorResource(R.color.delete_red)
                )
                // Mark as primary shows only for a verified address that is not already primary,
                // and resend only for an unverified one; edit and delete always show. So a
                // verified primary address offers just edit and delete, while an unverified one
                // offers resend, edit and delete. A null senderEmail counts as unverified.
                val isOptionVisible = listOf(
                    senderEmail?.isVerified == true && senderEmail.isPrimary != true,
                    senderEmail?.isVerified != true,
                    true,
                    true
                )
                // A missing address is passed on as an empty string, while edit and delete wrap
                // the possibly null item in their data classes.
                val actions = listOf<() -> Unit>(
                    { onMarkAsPrimaryClick(senderEmail?.email ?: "") },
                    { onResendEmailClick(senderEmail?.email ?: "") },
                    { onEditEmailClick(SenderEmailEditData(senderEmail)) },
                    { onDeleteEmailClick(SenderEmailDeleteData(senderEmail)) }
                )
                dropdownMenu(
                    modifier = Modifier.background(colorResource(R.color.zb_dashboard_card_bg)),
                    expanded = showDropdown.value,
                    onDismissRequest = { showDropdown.value = false }
                ) {
                    // Icons, titles, colors, isOptionVisible and actions are parallel lists read
                    // by the same index. The range 0..3 matches the four entries each list holds,
                    // so a new option must go into all five lists at the same position and the
                    // range must widen with them. Each item closes the menu before running its
                    // action.
                    for (index in 0..3) {
                        if (isOptionVisible[index]) {
                            dropdownMenuItemWithIcon(
                                icModifier = Modifier.sizeIn(
                                    maxWidth = dimensionResource(R.dimen.zb_dimen_19dp),
                                    maxHeight = dimensionResource(R.dimen.zb_dimen_19dp)
                                ),
                                textColor = colors[index],
                                text = titles[index],
                                imageId = icons[index],
                                onClick = {
                                    showDropdown.value = false
                                    actions[index]()
                                }
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Entry screen of these settings. It collects getSenderEmailPreferenceHomePageData() and passes
 * the map, the view model's expandedStates list and toggleSectionExpansion to HomeContent, which
 * draws the cards and the add button. Until the flow emits, domainMap is null and HomeContent
 * shows no cards.
 */
@Composable
fun HomeScreen(
    homeScreenViewModel: SenderEmailPreferenceViewModel,
    onViewAllOptionClick: (SenderEmailPreferenceDomainType) -> Unit,
    onAddNewSenderClick: () -> Unit,
    onEditEmailPreferenceClick: (SenderEmailEditData) -> Unit,
    onDeleteEmailPreferenceClick: (SenderEmailDeleteData) -> Unit,
    onAuthenticateDomainClick: (String) -> Unit,
    onEmailDeliveryMethodClick: () -> Unit,
    onBackPressed: () -> Unit
) {
    val uiState = homeScreenViewModel.uiState.collectAsStateWithLifecycle().value
    val domainMap = homeScreenViewModel.getSenderEmailPreferenceHomePageData()
        .collectAsStateWithLifecycle(initialValue = null).value
    Scaffold(
        topBar = { SenderEmailPreferenceTopBar(onBackPressed = onBackPressed) },
        containerColor = colorResource(R.color.settings_root_bg_color)
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            HomeContent(
                domainMap = domainMap,
                expandedStates = homeScreenViewModel.expandedStates,
                onSectionClick = homeScreenViewModel::toggleSectionExpansion,
                onAddNewSenderClick = onAddNewSenderClick,
                onViewAllOptionClick = onViewAllOptionClick,
                onEditEmailPreferenceClick = onEditEmailPreferenceClick,
                onDeleteEmailPreferenceClick = onDeleteEmailPreferenceClick,
                onResendEmailClick = homeScreenViewModel::resendVerificationEmail,
                onMarkAsPrimaryClick = homeScreenViewModel::markAsPrimary,
                onEmailDeliveryMethodClick = onEmailDeliveryMethodClick,
                onAuthenticateDomainClick = onAuthenticateDomainClick,
            )
        }
    }
}

/**
 * Stacks a scrolling column of rounded cards, one for each domain type, and a floating New sender
 * button in one Box. For each type, the map holds a pair: the domains to show, and whether a View
 * all footer should follow them.
 */
@Composable
fun HomeContent(
    domainMap: EnumMap<SenderEmailPreferenceDomainType, Pair<List<HashMap<String?, List<SenderEmailItemData>?>>, Boolean>>?,
    expandedStates: ArrayList<Boolean>,
    onSectionClick: (SenderEmailPreferenceDomainType) -> Unit,
    onAddNewSenderClick: () -> Unit,
    onViewAllOptionClick: (SenderEmailPreferenceDomainType) -> Unit,
    onEditEmailPreferenceClick: (SenderEmailEditData) -> Unit,
    onDeleteEmailPreferenceClick: (SenderEmailDeleteData) -> Unit,
    onResendEmailClick: (String) -> Unit,
    onMarkAsPrimaryClick: (String) -> Unit,
    onEmailDeliveryMethodClick: () -> Unit,
    onAuthenticateDomainClick: (String) -> Unit,
) {
    val scrollState = rememberScrollState()
    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .padding(horizontal = dimensionResource(id = R.dimen.zb_dimen_16dp))
                .verticalScroll(state = scrollState)
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Horizontal)),
        ) {
            // EnumMap iterates in the enum's declaration order, so the cards appear in that order
            // whatever order the entries were added in. A type whose domain list is empty gets no
            // card at all, not even a header.
            domainMap?.forEach { (domainType, domainListPair) ->
                val isDomainList = domainListPair.first.isNotEmpty()
                if (isDomainList) {
                    VerticalSpacer(R.dimen.zb_dimen_16dp, 0)
                    // Unauthenticated domains sit on a light red card; the other two types share
                    // the default card color.
                    val backgroundColor =
                        if (domainType == SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN) {
                            colorResource(R.color.zb_light_red)
                        } else {
                            colorResource(R.color.zb_sender_email_preference_content_bg)
                        }
                    Column(
                        modifier = Modifier.background(
                            backgroundColor,
                            RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp))
                        )
                    ) {
                        // expandedStates is indexed by the enum ordinal, so it must hold an entry
                        // for each of the three domain types, or this lookup throws
                        // IndexOutOfBoundsException.
                        val isExpanded = expandedStates[domainType.ordinal]
                        DomainSection(
                            domainType = domainType,
                            isExpanded = isExpanded,
                            onHeaderClick = { onSectionClick(domainType) }
                        )
                        // Only the list and its footer animate in and out as the flag changes; the
                        // header above stays in place.
                        AnimatedVisibility(visible = expandedStates[domainType.ordinal]) {
                            Column {
                                DomainList(
                                    domainType = domainType,
                                    domainList = domainListPair.first,
                                    onAuthenticateClick = onAuthenticateDomainClick,
                                    onResendEmailClick = onResendEmailClick,
                                    onMarkAsPrimaryClick = onMarkAsPrimaryClick,
                                    onEditEmailClick = onEditEmailPreferenceClick,
                                    onDeleteEmailClick = onDeleteEmailPreferenceClick
                                )
                                // The pair's Boolean decides whether the View all footer appears.
                                if (domainListPair.second) {
                                    ViewAllRow(domainType, onViewAllOptionClick)
                                }
                            }
                        }
                        // The delivery method row sits outside AnimatedVisibility, so it shows
                        // even when the public card is collapsed. It still disappears with the
                        // card when there are no public domains.
                        if (domainType == SenderEmailPreferenceDomainType.PUBLIC_DOMAIN) {
                            EmailDeliveryMethodRow(
                                onEmailDeliveryMethodClick = onEmailDeliveryMethodClick
                            )
                        }
                    }
                }
            }
            // The 85dp tail lets the last card scroll clear of the floating button, which sits
            // 25dp in from the bottom end corner.
            VerticalSpacer(R.dimen.zb_dimen_85dp, 0)
        }
        // derivedStateOf turns the scroll position into a Boolean that is true only at the very
        // top. Recomposition then happens only when that Boolean flips, not on every scrolled
        // pixel.
        val isFabExtended by remember { derivedStateOf { scrollState.value == 0 } }
        // The bottom navigation bar inset is padded first, and the -25dp offset then moves the
        // button up and inward from the Box's bottom end corner.
        ActionButton(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .offset((-25).dp, (-25).dp)
                .align(Alignment.BottomEnd),
            text = stringResource(id = R.string.zb_new_sender),
            isExtendedFab = isFabExtended,
            onClick = { onAddNewSenderClick() }
        )
    }
}

/**
 * Warning that the domain needs authenticating, shown as an icon beside a text. By default it is a
 * full-width band; with isErrorLayout set to true it becomes an inset rounded card on the error
 * background.
 */
@Composable
fun AuthenticateWarning(isErrorLayout: Boolean = false) {
    // Modifier order matters here. In the error layout the padding comes before the background, so
    // the 13dp margin stays outside the painted card. The default band paints the full width and
    // then pads its content horizontally clear of navigation bars and display cutouts.
    val backgroundModifier =
        if (isErrorLayout) Modifier.padding(dimensionResource(R.dimen.zf_size_13dp)).background(
            colorResource(R.color.zb_error_bg_color),
            RoundedCornerShape(dimensionResource(R.dimen.zf_size_10dp))
        )
        else Modifier
            .background(
                colorResource(id = R.color.zb_warning_layout_bg),
            )
            .windowInsetsPadding(
                WindowInsets.navigationBars
                    .union(WindowInsets.displayCutout)
                    .only(WindowInsetsSides.Horizontal)
            )
    // The chosen background chain is merged in through then, and the trailing 13dp padding falls
    // inside it. In the error layout the card therefore has 13dp both outside and inside its edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(backgroundModifier)
            .padding(dimensionResource(R.dimen.zf_size_13dp)),
        verticalAlignment = Alignment.Top
    ) {
        IconImage(icon = R.drawable.ic_zb_warning_circle)
        TextComponents(
            text = stringResource(R.string.zb_authenticate_domain_warning),
            lineHeight = DimensionResolver.sp(R.dimen.zf_size_20sp),
            modifier = Modifier
                .padding(start = dimensionResource(R.dimen.zf_size_8dp)),
            textAlign = TextAlign.Start,
            textColor = colorResource(R.color.zb_warning_layout_text_color)
        )
    }
}

/**
 * Shows the address in one of two styles. Verified addresses appear as plain text in the title
 * color. Anything else, including a null item, appears as underlined text in the unverified color
 * that opens a tooltip when tapped.
 */
@Composable
fun SenderEmailText(
    modifier: Modifier = Modifier,
    senderEmail: SenderEmailItemData?
) {
    if (senderEmail?.isVerified == true) {
        TextComponents(
            text = senderEmail.email ?: "",
            textAlign = TextAlign.Start,
            textColor = colorResource(R.color.zb_primary_title),
            modifier = modifier,
            fontSize = DimensionResolver.sp(R.dimen.dimen_15sp)
        )
    } else {
        // Unverified emails are underlined and show a tooltip when tapped
        Column {
            // The flag is remembered for each address text, and the MutableState itself, not its
            // value, goes to PopupTooltip, so the click handler and the tooltip share one flag.
            val showTooltip = remember { mutableStateOf(false) }
            PopupTooltip(
                anchor = { modifier ->
                    UnderlinedText(
                        text = senderEmail?.email ?: "",
                        modifier = modifier.clickable { showTooltip.value = true },
                        textAlign = TextAlign.Start,
                        textColor = colorResource(R.color.zb_sender_email_unverified),
                        fontSize = DimensionResolver.sp(R.dimen.dimen_15sp),
                        fontStyle = androidx.compose.ui.text.font.FontStyle.Normal,
                        underlineColor = colorResource(R.color.zb_sender_email_unverified),
                        underlineOffset = 0f,
                        showUnderline = true
                    )
                },
                content = {
                    TextComponents(text = stringResource(R.string.zb_sender_email_not_verified))
                },
                isVisible = showTooltip,
                offset = -30,
                backgroundColor = MaterialTheme.colorScheme.onPrimary.copy(alpha = 0.9f)
            )
        }
    }
}

/**
 * Maps a domain type to its section title string. Both the home card header and the top bar of the
 * single-type screen use it, so the two show the same wording.
 */
@Composable
fun DomainTypeTitle(domainType: SenderEmailPreferenceDomainType) =
    when (domainType) {
        SenderEmailPreferenceDomainType.AUTHENTICATED_DOMAIN -> stringResource(R.string.zb_authenticated_domains)
        SenderEmailPreferenceDomainType.PUBLIC_DOMAIN -> stringResource(R.string.zb_public_domains)
        SenderEmailPreferenceDomainType.UNAUTHENTICATED_DOMAIN -> stringResource(R.string.zb_unauthenticated_domains)
    }
