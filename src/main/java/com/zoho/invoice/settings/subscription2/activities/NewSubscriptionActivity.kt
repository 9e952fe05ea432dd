package com.zoho.invoice.settings.subscription2.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.currentComposer
import com.zoho.invoice.settings.subscription2.viewmodel.InAppSubscribeViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The in-app subscription screen (settings entity 198): the app theme around the subscription
 * navigation host, whose pages share this activity's view model.
 */
@AndroidEntryPoint
class NewSubscriptionActivity : Hilt_NewSubscriptionActivity() {

    val viewModel: InAppSubscribeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            NewSubscriptionContentLambda(this@NewSubscriptionActivity).invoke(currentComposer, 0)
        }
    }
}
