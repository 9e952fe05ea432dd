/*
 * Shows a Material 3 modal bottom sheet with an optional title header and a round close button.
 * ModalSheet wraps ModalBottomSheet with no drag handle and puts the caller's content in a Column
 * styled by its modifier argument. When a title is given, SheetHeader draws it above that content,
 * and its close button calls the same dismiss callback as dismissing the sheet. CloseButton is a
 * BoxScope extension so it can align itself to the header's end edge.
 */
package com.zoho.invoice.modules.settings.common

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign

import com.zoho.invoice.compose.components.IconComponents
import com.zoho.invoice.compose.components.TextComponents
import com.zoho.zsm.R

@Composable
fun SheetHeader(title: String,onDismiss: () -> Unit){
    Box (
        modifier= Modifier
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.zb_dimen_60dp)),
        contentAlignment = Alignment.TopStart,
        ){
        // The title uses titleMedium's style but titleLarge's font size, and fills the
        // fixed-height Box with vertical centring.
        TextComponents.ComponentText(
            text= title,
            modifier= Modifier
                .fillMaxWidth()
                .align(Alignment.Center),
            style= MaterialTheme.typography.titleMedium.copy(fontSize= MaterialTheme.typography.titleLarge.fontSize),
            textAlign = TextAlign.Start
        )
        // The button is placed after the text, so it is drawn above the title and takes the clicks
        // in the overlapping area.
        CloseButton(onClick = onDismiss)
    }
}

/**
 * Declared on BoxScope because align(Alignment.CenterEnd) is only available inside a Box.
 */
@Composable
fun BoxScope.CloseButton(onClick: () -> Unit){
    // Clip comes before clickable so the ripple stays circular, and padding comes after border so
    // the icon sits 8dp inside the white ring over 40%-alpha white.
    IconComponents.Icon(
        resId = R.drawable.ic_close_22dp,
        modifier = Modifier
            .clip(CircleShape)
            .background(colorResource(R.color.zb_white).copy(0.4f), CircleShape)
            .clickable ( onClick = onClick )
            .border(
                dimensionResource(R.dimen.dp1),
                colorResource(R.color.white),CircleShape)
            .padding(dimensionResource(R.dimen.dp8))
            .align(Alignment.CenterEnd),
        colorFilter = ColorFilter.tint((MaterialTheme.colorScheme.onSecondary))
    )
}

/**
 * The default modifier can read containerColor and brush because Kotlin default arguments may use
 * earlier parameters; passing any modifier replaces the background and padding together.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ModalSheet( title: String?= null,
                expanded:Boolean= true,
                onDismiss: (() -> Unit)? =null,
                containerColor: Color? =null,
                brush: Brush?= Brush.verticalGradient(
                    colors = listOf(
                        colorResource(R.color.zb_bg_color),
                        colorResource(R.color.zb_white),
                        colorResource(R.color.zb_white)
                    )
                ),
                modifier: Modifier?=Modifier
                    .then(
                    if(containerColor!=null){
                        Modifier.background(containerColor)
                    }else{
                        // With no containerColor, this default needs a non-null brush, because the
                        // !! throws if the brush is null.
                        Modifier.background(brush!!)
                    }
                    ).padding(
                        horizontal = dimensionResource(R.dimen.dp16),
                        vertical = dimensionResource(R.dimen.dp8)
                    ),
                bottomSheetContent: @Composable ColumnScope.() -> Unit){
    ModalBottomSheet(
        onDismissRequest = onDismiss ?: {},
        modifier=Modifier.systemBarsPadding(),
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = expanded),
        shape = RoundedCornerShape(
            topStart = dimensionResource(R.dimen.zb_dimen_15dp),
            topEnd = dimensionResource(R.dimen.zb_dimen_15dp)
        ),
        dragHandle = {}
        ){
        // A null modifier gives a plain Column with no background or padding.
        Column(modifier = modifier ?: Modifier){
            // The header appears only for a non-null title.
            title?.let { SheetHeader(title, onDismiss ?: {}) }
            bottomSheetContent()
        }

    }
    }
