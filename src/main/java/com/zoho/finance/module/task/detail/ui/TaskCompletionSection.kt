package com.zoho.finance.module.task.detail.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.zoho.finance.core.ui.components.IconImage
import com.zoho.finance.core.ui.components.VoiceCloseWarningDialog
import com.zoho.zsm.R
import task.TaskDetail

/** The task's completion slider: a moved value is sent through [onCompletionPercentageChange] once confirmed, else the slider goes back. */
@Composable
fun TaskCompletionSection(task: TaskDetail?, onCompletionPercentageChange: CompletionPercentageChangeHandler, enabled: Boolean) {
    val percentage = task?.completionPercentage?.toFloat() ?: 0f
    val sliderValue = remember(percentage) { mutableFloatStateOf(percentage) }
    val lastSliderValue = remember(percentage) { mutableFloatStateOf(percentage) }
    val showSliderChangeWarningDialog = remember { mutableStateOf(false) }
    TaskCompletionSlider(sliderValue.floatValue, { sliderValue.floatValue = it }, {
        showSliderChangeWarningDialog.value = sliderValue.floatValue.toInt() != lastSliderValue.floatValue.toInt()
    }, percentage < 100f, enabled)
    if (showSliderChangeWarningDialog.value) {
        val reset = SliderResetAction(lastSliderValue, sliderValue, showSliderChangeWarningDialog)
        VoiceCloseWarningDialog(
            title = stringResource(R.string.zb_task_update_complete_percentage_title),
            message = stringResource(R.string.zb_task_update_complete_percentage_message),
            closeWarningIcon = { IconImage(imageResId = R.drawable.ic_zb_change_status_icon, contentDescription = null) },
            onDismiss = reset,
            confirmText = stringResource(R.string.zb_task_proceed),
            cancelText = stringResource(R.string.zb_task_cancel),
            onConfirmCommands = SliderCompletionAction(onCompletionPercentageChange, sliderValue, lastSliderValue, showSliderChangeWarningDialog)
        )
    }
}
