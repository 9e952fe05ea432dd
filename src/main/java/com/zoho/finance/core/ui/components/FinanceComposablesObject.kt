package com.zoho.finance.core.ui.components

import androidx.annotation.DimenRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.zoho.zsm.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The helpers of FinanceComposables.kt in the call form part of their callers use (FinanceComposables.x(...));
 * each hands on to the top-level function of the same name.
 */
object FinanceComposables {

    /** A square gap of [marginResID] (8dp by default); callers pass 0 as the second argument. */
    @Composable
    fun SquareSpacer(@DimenRes marginResID: Int = R.dimen.zf_core_8dp, @Suppress("UNUSED_PARAMETER") flags: Int = 0) {
        com.zoho.finance.core.ui.components.SquareSpacer(marginResID)
    }

    /**
     * A vertical gap of [marginResID]'s height, as HorizontalSpacer is a horizontal one; callers
     * pass 0 as the second argument.
     */
    @Composable
    fun VerticalSpacer(@DimenRes marginResID: Int, @Suppress("UNUSED_PARAMETER") flags: Int = 0) {
        Spacer(modifier = Modifier.height(dimensionResource(marginResID)))
    }

    /** SquareSpacer as the Java content lambdas call it, with both arguments given. */
    @JvmStatic
    @JvmName("SquareSpacer")
    @Composable
    fun squareSpacer(@DimenRes marginResID: Int, flags: Int) = SquareSpacer(marginResID, flags)

    /** The top bar of FinanceComposables.kt, as the Java content lambdas call it. */
    @JvmStatic
    @JvmName("AppTopBar")
    @Composable
    fun AppTopBar(
        modifier: Modifier = Modifier,
        containerColor: Color,
        title: String?,
        centered: Boolean = true,
        horizontalAlignment: Alignment.Horizontal = Alignment.Start,
        actions: (@Composable () -> Unit)? = null,
        navigationIcon: (@Composable () -> Unit)?,
        onBackClick: () -> Unit = {},
    ) = com.zoho.finance.core.ui.components.AppTopBar(
        modifier, containerColor, title, centered, horizontalAlignment, actions, navigationIcon, onBackClick,
    )

    /** [date] written as [fromPattern], rewritten as [toPattern]; an unreadable date is returned as is. */
    fun formatDate(date: String?, fromPattern: String, toPattern: String): String {
        if (date.isNullOrBlank()) return ""
        return try {
            val parsed = SimpleDateFormat(fromPattern, Locale.getDefault()).parse(date) ?: return date
            SimpleDateFormat(toPattern, Locale.getDefault()).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    /**
     * A screen's top bar on [containerColor], below the status bar: [titleContent] (the close or
     * back icon) and then the one-line [title].
     */
    @Composable
    fun FinanceTopBar(
        title: String,
        @Suppress("UNUSED_PARAMETER") isApproved: Boolean,
        containerColor: Color,
        titleContent: @Composable () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(containerColor)
                .windowInsetsPadding(WindowInsets.statusBars)
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            titleContent()
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 16.dp),
                style = MaterialTheme.typography.titleMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
