package com.zoho.finance.module.task.detail.ui

/** Deletes the task of the given id, then runs the given step once the server has deleted it. */
typealias DismissHandler = (String, () -> Unit) -> Unit
