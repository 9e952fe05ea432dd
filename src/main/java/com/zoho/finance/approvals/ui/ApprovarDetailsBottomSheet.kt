/*
 * Renders an approval history bottom sheet: a title, a card with the submitter's name, subtitle
 * and submission date, and a stack of approver rows. ApprovalBottomSheet works out once, in an
 * effect, whether any approver carries is_final_approver. It passes that flag to ApproverRow for
 * each entry of approvalDetails.approvers_list, in list order, along with a sticky flag that turns
 * on after the first rejected approver. ApproverRow picks an outline from its position so that
 * consecutive rows form one rounded block, then picks a status label by testing approver fields in
 * a fixed priority. Colors, sizes and strings come from resources and the Material theme.
 */
package com.zoho.finance.approvals.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.sp
import approvals.ApprovalDetails
import coil.e
import com.zoho.finance.approvals.model.ApproverDetails
import com.zoho.finance.util.CompanyUtil
import com.zoho.zsm.R
import components.AlignedText
import components.CustomText
import components.LabelText
import app.ui.divider.DashedDivider
import extensions.capitalize

@Deprecated(
    message = "Refactored to use ApprovalBottomSheetRefactored with better separation of concerns and testability"
)
/**
 * All inputs are nullable: a null approvalDetails or approvers_list shows only the headings, and
 * null submitter fields fall back to empty text.
 */
@Composable
fun ApprovalBottomSheet(
    approvalDetails: ApprovalDetails?,
    submitterName: String?,
    submitterSubtitle: String?,
    submittedDate: String?
) {
    // Both flags start false and change only inside the LaunchedEffect below, so the first
    // composition draws every row with isFinalApprover false; setting the state then causes a
    // recomposition.
    var isFinalApproved by remember { mutableStateOf(false) }
    var finalApprover by remember { mutableStateOf<ApproverDetails?>(null) }

    // Keyed on Unit, the effect runs once each time this composable enters composition; a later
    // change to approvalDetails does not rerun it.
    LaunchedEffect(Unit) {
        // clone() returns an untyped object, so the cast to ArrayList<ApproverDetails>? is
        // unchecked; a null list stays null through the safe calls and skips the block.
        @Suppress("UNCHECKED_CAST")
        val approversList = approvalDetails?.approvers_list?.clone() as ArrayList<ApproverDetails>?
        if (!approversList.isNullOrEmpty()) {
            // Moves the final approver, if any, to the end of the copied list.
            isFinalApproved = approversList.removeIf { approver ->
                if (approver.is_final_approver) {
                    // If several approvers are marked final, each match overwrites finalApprover
                    // and all of them are removed, so [A, F1, B, F2] becomes [A, B] with
                    // finalApprover F2.
                    finalApprover = approver
                }
                // The predicate's result decides removal, and removeIf returns true when at least
                // one element was removed; that return value is what sets isFinalApproved.
                approver.is_final_approver
            }
            val approver = finalApprover
            // Only the last final approver seen is appended, so [A, F1, B, F2] ends as [A, B, F2].
            if (approver != null && isFinalApproved) {
                approversList.add(approver)
            }
            approvalDetails!!
        }
    }

    val scrollState = rememberScrollState()
    // The bottom navigation-bar inset is applied outside the scroll, so content stays above the
    // system bar, while the 20dp padding scrolls with the content.
    Column(
        Modifier
            .fillMaxWidth()
            .windowInsetsPadding(WindowInsets.navigationBars.only(WindowInsetsSides.Bottom))
            .verticalScroll(scrollState)
            .padding(dimensionResource(R.dimen.zf_size_20dp)),
        verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_25dp))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {
            CustomText(
                text = stringResource(R.string.zb_approval_history)
            )
        }
        // Clipping before the background keeps the card color inside the rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(dimensionResource(R.dimen.zb_dimen_10dp)))
                .background(
                    color = colorResource(R.color.zb_approval_submitter_bg)
                )
                .padding(
                    horizontal = dimensionResource(R.dimen.zf_size_14dp),
                    vertical = dimensionResource(R.dimen.zf_size_18dp)
                ),
            verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zf_size_12dp))
        ) {
            CustomText(
                stringResource(R.string.zb_submitter_details),
                color = colorResource(R.color.zb_approval_secondary_text),
                fontSize = MaterialTheme.typography.bodyLarge.fontSize, modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_12dp))
            )
            // Uses the dimension resource's numeric value as sp, so the name follows the user's
            // font scale; the size is kept in remembered state across recompositions.
            val initialNameSize = dimensionResource(R.dimen.zf_size_14sp).value.sp
            var nameSize by remember { mutableStateOf(initialNameSize) }
            val initialSubtitleSize = MaterialTheme.typography.bodySmall.fontSize
            // Held in remembered state so each overflow shrink persists; for example a 12sp
            // subtitle becomes 10.8sp, then 9.72sp, on successive overflowing layouts.
            var subtitleSize by remember { mutableStateOf(initialSubtitleSize) }
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Without a photo, the capitalized submitter name is drawn over a light gray
                // circle; drawCircle's default radius is half the smaller side of the padded box,
                // so the 22dp padding sets the circle's size.
                CustomText(
                    text = submitterName?.capitalize() ?: "",
                    modifier = Modifier.padding(dimensionResource(R.dimen.zf_size_22dp))
                        .drawBehind {
                            drawCircle(color = Color.LightGray)
                        }
                )
                Spacer(Modifier.width(dimensionResource(R.dimen.zb_size_6dp)))
                Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.Start) {
                    CustomText(text = submitterName ?: "", fontSize = nameSize)
                    // The null-or-empty check smart-casts submitterSubtitle to non-null for
                    // AlignedText.
                    if (!submitterSubtitle.isNullOrEmpty()) {
                        AlignedText(
                            text = submitterSubtitle,
                            modifier = Modifier.padding(top = dimensionResource(R.dimen.zf_size_8dp)),
                            textAlign = TextAlign.Start,
                            color = colorResource(R.color.zb_approval_tertiary_text),
                            fontSize = subtitleSize,
                            onTextLayout = { textLayoutResult ->
                                if (textLayoutResult.hasVisualOverflow) {
                                    // Each layout pass that reports subtitle overflow shrinks the
                                    // subtitle by 10% until it fits.
                                    subtitleSize *= 0.9f
                                }
                            }
                        )
                    }
                }
            }
            DashedDivider(colorResource(R.color.zb_approval_dashed_divider))
            // Builds two spans: a light secondary-colored label, then the date in bold black; the
            // date carries a leading space, so a null date leaves the label followed by a single
            // space.
            val submittedOn = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(
                        color = colorResource(R.color.zb_approval_secondary_text),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize,
                        fontWeight = FontWeight.Light
                    )
                ) {
                    append(stringResource(R.string.zb_approval_submitted_on_label))
                }
                withStyle(
                    style = SpanStyle(
                        color = Color.Black,
                        fontSize = MaterialTheme.typography.bodyMedium.fontSize,
                        fontWeight = FontWeight.Bold
                    )
                ) {
                    append(" ${submittedDate.orEmpty()}")
                }
            }
            // Both spans set their own font size, which overrides the fontSize given here.
            Text(
                text = submittedOn,
                modifier = Modifier.padding(start = dimensionResource(R.dimen.zf_size_12dp)),
                fontSize = MaterialTheme.typography.bodyMedium.fontSize
            )
        }
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            CustomText(
                stringResource(R.string.zb_approval_approvers_title),
                fontSize = MaterialTheme.typography.bodyLarge.fontSize
            )
            Spacer(Modifier.height(dimensionResource(R.dimen.zf_size_14dp)))
            // A null approvers_list renders no rows, only the title and spacers.
            approvalDetails?.approvers_list?.let { approvers ->
                var previousWasRejected = false
                // Each row receives previousWasRejected before its own status is counted, so a
                // rejected row is drawn at full opacity and only later rows fade; for statuses
                // approved, rejected, pending the flags are false, false, true.
                approvers.forEachIndexed { index, approver ->
                    ApproverRow(
                        approverDetails = approver,
                        isFirst = index == 0,
                        isLast = index == approvers.size - 1,
                        isFinalApprover = isFinalApproved,
                        previousWasRejected = previousWasRejected
                    )
                    // Once true the flag is never reset, so every row after the first rejection is
                    // faded, whatever its own status.
                    if (!previousWasRejected) {
                        previousWasRejected = approver.approval_status == "rejected"
                    }
                }
            }
            Spacer(Modifier.height(dimensionResource(R.dimen.dp4)))
        }
    }
}

/**
 * Draws one approver as a full-width bordered block: isFirst and isLast choose the outline,
 * isFinalApprover enables the skipped label, and previousWasRejected halves the background alpha.
 */
@Composable
fun ApproverRow(
    approverDetails: ApproverDetails,
    isFirst: Boolean,
    isLast: Boolean,
    isFinalApprover: Boolean,
    previousWasRejected: Boolean
) {
    // The next approver gets its own background and border colors, so the pending step stands out
    // in the stack.
    val backgroundColor =
        if (approverDetails.is_next_approver) colorResource(R.color.zb_approval_next_approver_bg)
        else
            colorResource(R.color.zb_approval_default_bg)
    val borderColor =
        if (approverDetails.is_next_approver) colorResource(R.color.zb_approval_next_approver_border)
        else colorResource(R.color.zb_approval_default_border)
    val zuid = approverDetails.zuid
    // The photo URL is derived from the approver's zuid; the avatar branch below uses it only when
    // it is neither null nor blank.
    val photoUrl = CompanyUtil.getPhotoUrl(LocalContext.current, zuid)

    // A single row uses a fully rounded shape sized by a dimension resource; the first, last and
    // middle shapes use a fixed 14-pixel corner radius in raw pixels, not dp.
    val shape = when {
        isFirst && isLast -> RoundedCornerShape(dimensionResource(R.dimen.zf_size_14dp))
        // Starting at the bottom left, the arc in Rect(0, 0, 28, 28) sweeps from 180° at (0, 14)
        // to 270° at (14, 0), and the right arc sweeps from 270° to 360°, ending at (width, 14);
        // the bottom edge stays square so the next row joins flush.
        isFirst -> GenericShape { size, _ ->
            moveTo(0f, size.height)
            lineTo(0f, 14f)
            arcTo(Rect(0f, 0f, 28f, 28f), 180f, 90f, false)
            lineTo(size.width - 14f, 0f)
            arcTo(
                Rect(size.width - 28f, 0f, size.width, 28f),
                270f,
                90f,
                false
            )
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
        }
        // Starting at the top left, the bottom-right arc sweeps 0° to 90°, from (width, height -
        // 14) to (width - 14, height), and the bottom-left arc sweeps 90° to 180°, ending at (0,
        // height - 14); the top edge stays square to meet the row above.
        isLast -> GenericShape { size, _ ->
            moveTo(0f, 0f)
            lineTo(size.width, 0f)
            lineTo(size.width, size.height - 14f)
            arcTo(
                Rect(
                    size.width - 28f, size.height - 28f,
                    size.width, size.height
                ), 0f, 90f, false
            )
            lineTo(14f, size.height)
            arcTo(Rect(0f, size.height - 28f, 28f, size.height), 90f, 90f, false)
            lineTo(0f, 0f)
        }
        else -> GenericShape { size, _ ->
            moveTo(0f, 0f)
            // Middle rows are plain rectangles, so they meet the rows above and below with
            // straight edges.
            lineTo(size.width, 0f)
            lineTo(size.width, size.height)
            lineTo(0f, size.height)
        }
    }

    // The border is drawn with the same shape, then the content is clipped and filled, so the fill
    // and the outline follow the same corners; after a rejection the fill drops to 50% alpha while
    // the border color stays unchanged.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .border(dimensionResource(R.dimen.zb_approval_border_width), borderColor, shape)
            .clip(shape)
            .background(
                backgroundColor.copy(alpha = if (previousWasRejected) 0.5f else 1f),
                shape
            )
            .padding(horizontal = dimensionResource(R.dimen.zf_size_14dp), vertical = dimensionResource(R.dimen.zf_size_20dp)),
        contentAlignment = Alignment.CenterStart
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a photo URL the avatar is cropped to a bordered circle; otherwise the
            // capitalized approver name is drawn over a gray circle, sized by 24dp padding.
            if (!photoUrl.isNullOrBlank()) {
                e.a(
                    photoUrl,
                    modifier = Modifier.size(dimensionResource(R.dimen.zb_approval_avatar_size)).clip(
                        CircleShape
                    )
                        .border(dimensionResource(R.dimen.zb_approval_avatar_border_width), colorResource(R.color.zb_approval_avatar_border), CircleShape),
                    contentScale = ContentScale.Crop
                )
            } else {
                CustomText(
                    text = approverDetails.approver_name?.capitalize() ?: "",
                    modifier = Modifier.padding(dimensionResource(R.dimen.zb_dimen_24dp))
                        .drawBehind {
                            drawCircle(color = Color.LightGray)
                        }
                )
            }
            Spacer(Modifier.width(dimensionResource(R.dimen.zf_size_12dp)))
            Column(
                verticalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_size_6dp), Alignment.CenterVertically),
                horizontalAlignment = Alignment.Start
            ) {
                // The first matching branch wins, so the order of these conditions sets which
                // label appears; if none match, no status label is shown.
                when {
                    // A final approver always gets the final-approved label and the tick, even
                    // when approval_status says otherwise; other approved rows show
                    // approval_status_formatted in upper case.
                    approverDetails.approval_status == "approved" || approverDetails.hasApproved || approverDetails.is_final_approver -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_size_6dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            LabelText(
                                text = if (approverDetails.is_final_approver) stringResource(R.string.zb_approval_final_approved_label).uppercase() else approverDetails.approval_status_formatted?.uppercase()
                                    ?: "",
                                color = colorResource(R.color.closed_status),
                                fontSize = MaterialTheme.typography.labelSmall.fontSize
                            )
                            // The date label appears only for a non-blank date; the ?: "" is still
                            // needed because the property is not smart-cast after the check.
                            if (!approverDetails.approved_date_formatted.isNullOrBlank()) {
                                LabelText(
                                    text = approverDetails.approved_date_formatted ?: "",
                                    modifier = Modifier,
                                    color = colorResource(R.color.zb_approval_tertiary_text),
                                    fontSize = MaterialTheme.typography.bodySmall.fontSize
                                )
                            }
                            // A weighted spacer takes the row's remaining width, pushing the tick
                            // icon to the trailing edge.
                            Spacer(Modifier.weight(1f))
                            Image(
                                painter = painterResource(R.drawable.details_tick_icon),
                                contentDescription = null,
                                modifier = Modifier.size(dimensionResource(R.dimen.zf_size_20dp))
                            )
                        }
                    }
                    // Rejected rows show a red status and the date, but no icon.
                    approverDetails.approval_status == "rejected" -> {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(dimensionResource(R.dimen.zb_size_6dp)),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            LabelText(
                                text = approverDetails.approval_status_formatted?.uppercase() ?: "",
                                color = colorResource(R.color.failure_red),
                                fontSize = MaterialTheme.typography.labelSmall.fontSize
                            )
                            if (!approverDetails.approved_date_formatted.isNullOrBlank()) {
                                LabelText(
                                    text = approverDetails.approved_date_formatted
                                        ?: "",
                                    modifier = Modifier,
                                    color = colorResource(R.color.zb_approval_tertiary_text),
                                    fontSize = MaterialTheme.typography.bodySmall.fontSize
                                )
                            }
                        }
                    }

                    // The inactive label is reached only for users who have neither approved nor
                    // rejected.
                    approverDetails.user_status == "inactive" -> {
                        LabelText(
                            text = approverDetails.user_status_formatted?.uppercase() ?: "",
                            color = colorResource(R.color.draft_status),
                            fontSize = MaterialTheme.typography.labelSmall.fontSize
                        )
                    }

                    // The pending next approver gets a status-colored label, which matches the
                    // highlighted background chosen above.
                    approverDetails.is_next_approver -> {
                        LabelText(
                            text = stringResource(R.string.zb_next_approver).uppercase(),
                            color = colorResource(R.color.confirmed_status),
                            fontSize = MaterialTheme.typography.labelSmall.fontSize
                        )
                    }

                    // isFinalApprover is the sheet-wide flag, so once any final approver exists
                    // every row not matched above is labeled skipped.
                    isFinalApprover -> {
                        LabelText(
                            text = stringResource(R.string.zf_skipped_label).uppercase(),
                            color = colorResource(R.color.purple_color),
                            fontSize = MaterialTheme.typography.labelSmall.fontSize
                        )
                    }
                }
                // The name is always shown, as empty text when null; the email line appears only
                // when the email is non-empty.
                CustomText(
                    text = approverDetails.approver_name ?: "",
                    fontSize = MaterialTheme.typography.bodyMedium.fontSize
                )
                if (!approverDetails.email.isNullOrEmpty()) {
                    LabelText(
                        text = approverDetails.email ?: "",
                        modifier = Modifier,
                        color = colorResource(R.color.zb_approval_tertiary_text),
                        fontSize = MaterialTheme.typography.bodySmall.fontSize
                    )
                }
            }
        }
    }
}
