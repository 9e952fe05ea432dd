package com.zoho.finance.module.task.creation.viewmodel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Which checks the task form failed on its last submit or edit: a blank title, no status chosen
 * (dateError), a description over 10,000 characters, and a general validation error.
 */
@Parcelize
data class TaskCreateValidationState(
    val titleError: Boolean = false,
    val dateError: Boolean = false,
    val descriptionError: Boolean = false,
    val validationError: Boolean = false,
    val isAssignToEmpty: Boolean = false,
) : Parcelable
