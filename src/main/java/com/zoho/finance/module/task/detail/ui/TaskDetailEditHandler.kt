/*
 * Runs the edit action for a task: each call launches a coroutine in coroutineScope that passes
 * navController and the possibly null entityId to onEditClicked.
 */
package com.zoho.finance.module.task.detail.ui

import androidx.compose.material.EditTaskFromDetailsAction
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TaskDetailEditHandler(
	val coroutineScope: CoroutineScope,
	val navController: NavController,
	val onEditClicked: EditTaskFromDetailsAction
) : (String?) -> Unit {
	override fun invoke(entityId: String?) {
		coroutineScope.launch {
			onEditClicked(
				navController,
				entityId
			)
		}
	}

}
