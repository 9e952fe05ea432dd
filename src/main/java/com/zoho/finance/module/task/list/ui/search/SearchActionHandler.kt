/*
 * Zero-argument action whose effect depends on actionType, with target cast to whatever that
 * branch expects. Type 0 opens the view model's bottom sheet in sort mode; type 1 sets a Boolean
 * state to true.
 */
package com.zoho.finance.module.task.list.ui.search

import androidx.compose.runtime.MutableState
import app.util.value.ValueHolder

class SearchActionHandler(

    val target: Any,

    val actionType: Int

) : Function0<Unit> {



    override fun invoke() {

        when (actionType) {

            0 -> {

                // A target of any other type throws ClassCastException here.
                val vm = target as TaskSearchViewModel

                vm.bottomSheetState.value = SearchBottomSheetState(

                    isVisible = true,

                    type = SearchBottomSheetType.SORT

                )

            }

            1 -> {

                // The cast is unchecked: the Boolean element type can't be verified at runtime
                // because of type erasure.
                val state = target as MutableState<Boolean>

                state.value = true

            }

            else -> {

                if ((target as ValueHolder<*>).value != null) {

                    Unit

                }

            }
        }
    }
}
