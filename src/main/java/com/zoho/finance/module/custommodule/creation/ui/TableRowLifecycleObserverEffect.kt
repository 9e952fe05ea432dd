/*
 * DisposableEffect body that adds a CustomFieldLifecycleObserver for the view model to the owner's
 * lifecycle.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner
import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class TableRowLifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val viewModel: CustomFieldCreationViewModel,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = CustomFieldLifecycleObserver(viewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        // The result holds the owner and the observer; Compose calls its dispose when the effect
        // leaves composition or its keys change.
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
