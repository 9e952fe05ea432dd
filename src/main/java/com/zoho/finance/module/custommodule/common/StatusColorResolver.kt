package com.zoho.finance.module.custommodule.common

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import entity.EntityUtils

/** The colour of a record's status tag ("draft", "pending_approval" ...), from the app's status palette. */
object StatusColorResolver {
    @Composable
    fun resolveColor(status: String): Color = colorResource(EntityUtils.getStatusColor(status))
}
