/*
 * Builds a Compose bottom sheet made of three stacked sections: a close row, a scrollable header
 * with a gradient that holds a summary card, and a bar of action icons. Data comes in as a
 * nullable Details and a nullable list of IconActionAndVisibility entries. User input goes out
 * only through SelectionCallback: the close row calls onConfirm, and an icon tap calls onSelect
 * with that entry's position in the list. The only state kept here is the header's remembered
 * scroll state, and the entry filter is re-checked on every recomposition.
 */
package app.transactions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.invoice.compose.components.VerticalSpacer
import com.zoho.invoice.model.transaction.Details
import com.zoho.invoice.ui.details.IconActionAndVisibility
import com.zoho.zsm.R

/**
 * Shows a white rounded card with a fixed title and description, followed by the invoice number
 * and formatted total from details, each falling back to a string resource when missing.
 */
@Composable
fun ScanDetectedCard(details: Details?) {
    // Modifier order sets the layout: the first padding is an outer margin around the shadow and
    // white background. The last padding comes after the background, so it spaces the text inside
    // the card. zIndex only reorders drawing among siblings.
    Column(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.zb_dimen_15dp))
            .shadow(elevation = dimensionResource(id = R.dimen.zb_dimen_15dp))
            .fillMaxWidth()
            .background(
                color = colorResource(id = R.color.white),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_15dp))
            )
            .zIndex(2f)
            .padding(
                horizontal = dimensionResource(id = R.dimen.dp_30),
                vertical = dimensionResource(id = R.dimen.zb_dimen_20dp)
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TextComponents.Title(
            text = stringResource(id = R.string.zb_details_ss_detected_title),
            color = colorResource(id = R.color.black_text_color),
            fontSize = 18.sp,
        )
        VerticalSpacer(id = R.dimen.zb_dimen_5dp, 0)
        TextComponents.Body(
            text = stringResource(id = R.string.zb_details_ss_detected_desc),
            color = colorResource(id = R.color.black_text_color),
            lineHeight = 16.sp,
        )
        VerticalSpacer(id = R.dimen.zb_dimen_20dp, 0)
        // Shows the fallback label when details is null or invoice_number is null. The font size
        // turns a dimension resource into sp through Dp.toSp, which divides by the font scale, so
        // the text keeps its dp size in pixels whatever the user's font scale. For example, a 14dp
        // dimen at scale 1.25 becomes 11.2sp and still draws at 14dp.
        TextComponents.Body(
            text = details?.invoice_number ?: stringResource(R.string.zb_common_Invoice),
            color = colorResource(id = R.color.black_text_color),
            fontSize = with(LocalDensity.current) { dimensionResource(id = R.dimen.zf_size_14sp).toSp() }
        )
        // Uses the same null fallback as the invoice number, but with a fixed 20.sp size that does
        // follow the user's font scale.
        TextComponents.Title(
            text = details?.total_formatted ?: stringResource(id = R.string.zb_total_amount),
            color = colorResource(id = R.color.black_text_color),
            fontSize = 20.sp
        )
    }
}

/**
 * A null list renders the action bar with no icons. callback is the only way this sheet reports
 * user actions.
 */
@Composable
fun DetailsBottomSheet(
    details: Details?,
    pagerState: androidx.compose.foundation.pager.e,
    list: ArrayList<IconActionAndVisibility>?,
    callback: SelectionCallback
) {
    Column(
        modifier = Modifier.background(color = Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole full-width row is the click target for onConfirm, not only the close icon,
        // which gives a wide tap area above the rounded header.
        Row(
            modifier = Modifier
                .background(color = Color.Transparent)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(vertical = dimensionResource(id = R.dimen.zb_dimen_15dp))
                .zIndex(2f)
                .clickable(onClick = { callback.onConfirm() }),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Center
        ) {
            IconComponents.Icon(
                id = R.drawable.ic_zb_white_close_grey_filled,
                modifier = Modifier.size(dimensionResource(id = R.dimen.zf_size_40dp)),
            )
        }
        // The rounded top corners are clipped before verticalScroll, so scrolled content is cut at
        // the corners. The nested-scroll interop connection passes scroll deltas to a View-based
        // nested-scrolling parent that hosts this Compose content.
        Column(
            modifier = Modifier
                .clip(
                    RoundedCornerShape(
                        topStart = dimensionResource(id = R.dimen.zb_dimen_20dp),
                        topEnd = dimensionResource(id = R.dimen.zb_dimen_20dp)
                    )
                )
                .nestedScroll(rememberNestedScrollInteropConnection())
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A Float.POSITIVE_INFINITY end offset is resolved by Compose to the Box's width and
            // height, so the three-stop gradient runs diagonally from the top-left to the
            // bottom-right corner at any size. The background shape repeats the clip's corner
            // radii.
            Box(
                modifier = Modifier.background(
                    Brush.linearGradient(
                    listOf(
                        Color(0xFFDEE7F7),
                        Color(0xFFFFFFFF),
                        Color(0xFFE8E3FF)
                    ),
                    start = Offset(0f, 0f),
                    end = Offset(Float.POSITIVE_INFINITY,
                        Float.POSITIVE_INFINITY)
                ), RoundedCornerShape(
                    topStart = dimensionResource(id = R.dimen.zb_dimen_20dp),
                    topEnd = dimensionResource(id = R.dimen.zb_dimen_20dp)
                )),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_20dp)),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ScanDetectedCard(details)
                }
            }
        }
        // This section sits outside the scrolling Column, so the action bar stays below the header
        // rather than scrolling with it. The bottom navigation-bar inset keeps the icons clear of
        // the system navigation bar.
        Column(
            modifier = Modifier
                .shadow(elevation = dimensionResource(id = R.dimen.zb_dimen_15dp))
                .background(colorResource(id = R.color.white))
                .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
                .padding(vertical = dimensionResource(id = R.dimen.zb_dimen_20dp)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // SpaceEvenly spreads only the entries that pass the permission check, and each one
            // takes a fixed dp75 width.
            Row(
                modifier = Modifier
                    .background(color = Color.Transparent)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Inside this loop, details is the IconActionAndVisibility entry and shadows the
                // function's Details parameter. Entries whose isFeaturePermissionAvailable returns
                // false emit nothing and leave no gap.
                list?.forEach { details ->
                    if (details.isFeaturePermissionAvailable()) {
                        Column(
                            modifier = Modifier.width(dimensionResource(R.dimen.dp75)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // Draws a rounded, tinted tile with inner padding behind each icon.
                            Column(
                                modifier = Modifier.background(
                                color = Color(0xFFF0F1F7),  // Background color
                                shape = RoundedCornerShape(dimensionResource(id = R.dimen.zb_dimen_10dp))
                            ).padding(dimensionResource(R.dimen.zb_dimen_15dp)),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start
                            ) {
                                // Only the icon is clickable, not its label. The index comes from
                                // list.indexOf over the full list, hidden entries included. For
                                // example, with [A hidden, B shown], tapping B sends 1. If two
                                // entries are equal, indexOf returns the first one's position.
                                IconComponents.Icon(
                                    id = details.getIconObject().getIconID(),
                                    modifier = Modifier
                                        .clickable(onClick = {
                                            callback.onSelect(list.indexOf(details))
                                        })
                                        .size(dimensionResource(id = R.dimen.zf_size_25dp))
                                        .fillMaxHeight(),
                                    colorFilter = ColorFilter.tint(
                                        color = colorResource(id = R.color.black)
                                    )
                                )
                            }
                            // Places the entry's name centered under its tile, in the same
                            // dp75-wide column.
                            VerticalSpacer(id = R.dimen.dp_3, 0)
                            TextComponents.Body(
                                text = details.getIconObject().getIconName(),
                                color = colorResource(id = R.color.black),
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }
            }
        }
    }
}
