package com.zoho.finance.module.task.list.ui.list

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.zoho.finance.core.ui.components.CustomText
import com.zoho.zsm.R

// Content for an AnimatedVisibility block that shows the given text in white.
fun animatedTextContent(text: String): @Composable AnimatedVisibilityScope.() -> Unit = {
    CustomText(
        text = text,
        color = colorResource(R.color.zf_core_white)
    )
}
