package com.zoho.finance.module.task.creation.ui

/** Receives a choice made in one of the task form's sheets: the chosen option's id and its name. */
interface TaskCreateSaveHandler : (String, String) -> Unit
