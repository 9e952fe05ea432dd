/*
 * Gives the crop launcher a SavedStateHandle to persist its state.
 */
package com.finance.attachments.ui.photopicker

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class CropViewModel(
	val savedStateHandle: SavedStateHandle
) : ViewModel()
