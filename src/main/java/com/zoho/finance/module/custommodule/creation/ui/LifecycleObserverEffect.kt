/*
 * Supplies the body of a DisposableEffect. Each time the effect starts, it attaches a
 * CustomFieldLifecycleObserver, built around the view model, to the owner's lifecycle. The
 * returned LifecycleObserverDisposable is given the same owner and observer for when the effect is
 * disposed.
 */
package com.zoho.finance.module.custommodule.creation.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.LifecycleOwner

import com.zoho.finance.module.custommodule.creation.viewmodel.CustomFieldCreationViewModel

class LifecycleObserverEffect(
    val lifecycleOwner: LifecycleOwner,
    val creationViewModel: CustomFieldCreationViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {

    override fun invoke(disposable: DisposableEffectScope): DisposableEffectResult {
        // A new observer is created on every run, so each one pairs with its own disposable.
        val observer = CustomFieldLifecycleObserver(creationViewModel)
        lifecycleOwner.lifecycle.addObserver(observer)
        return LifecycleObserverDisposable(lifecycleOwner, observer)
    }
}
