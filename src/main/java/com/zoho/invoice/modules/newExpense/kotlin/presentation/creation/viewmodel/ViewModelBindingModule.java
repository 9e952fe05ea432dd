/*
 * Empty abstract Dagger module installed in the view-model component; it binds nothing.
 */
package com.zoho.invoice.modules.newExpense.kotlin.presentation.creation.viewmodel;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;

@Module
@InstallIn(ViewModelComponent.class)
public abstract class ViewModelBindingModule {
}
