/*
 * Declares an abstract Dagger module installed in Hilt's ViewModel component; with no members it
 * adds no bindings.
 */
package com.zoho.invoice.settings.subscription2.viewmodel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@dagger.Module
@InstallIn({ViewModelComponent.class})
public abstract class SubscriptionViewModelModule {
}
