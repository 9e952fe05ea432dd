/*
 * Hosts the general preferences screen: inflates a layout holding a toolbar and a Compose view,
 * hides the toolbar, and renders the screen through SwitchComposableLambda. It loads data through
 * the view model, shows each posted message in a dialog, and sets the toolbar title from the view
 * model's isLoading flag. The same flag changes what back does: while it is true, back only clears
 * it; otherwise the fragment posts a result and leaves.
 */
package com.zoho.modules.settings.preference.general.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.compose.runtime.currentComposer
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.zoho.invoice.modules.settings.templates.screens.SwitchComposableLambda
import com.zoho.modules.settings.preference.general.viewmodel.GeneralPreferenceViewModel
import com.zoho.zsm.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ComposeViewWithToolbarBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
class GeneralPreferenceFragment : Hilt_GeneralPreferenceFragment() {

    val viewModel: GeneralPreferenceViewModel by viewModels()
    private var binding: ComposeViewWithToolbarBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.compose_view_with_toolbar, container, false)

        // Binding is nullable because onDestroyView clears it, so every later access goes through
        // safe calls.
        binding = ComposeViewWithToolbarBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hide the default toolbar
        binding?.toolbar?.root?.visibility = View.GONE

        viewModel.messageLiveData.observe(viewLifecycleOwner) { message ->
            val dialog = AlertMessageDialog.getInstance(message, null, R.string.btn_ok, 0, false)
            dialog.show(parentFragmentManager, "android_dialog")
        }

        // Runs in the view's lifecycle scope, so the collection ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            collectRoundingTitle()
        }

        viewModel.initializeData(resources.getStringArray(R.array.zb_modules_prefs))
        viewModel.getGeneralPreference()

        //handle back click event
        val backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressed()
            }
        }
        // Registered with the view lifecycle owner, so the callback is removed along with the
        // view; it is enabled from the start.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        binding?.composeView?.setContent {
            // The preference screen in the app theme (SwitchComposableLambda's kind 1).
            SwitchComposableLambda(this@GeneralPreferenceFragment, 1).invoke(currentComposer, 0)
        }
    }

    private suspend fun collectRoundingTitle() {
        viewModel.isLoading.collect {
            binding?.toolbar?.title?.text = if (it) {
                getString(R.string.zb_android_configure_rounding_increment)
            } else {
                getString(R.string.zb_preferences_general)
            }
        }
    }

    fun onBackPressed() {
        if (viewModel.isLoading.value) {
            viewModel._isLoading.value = false
            return
        }
        // Posts an empty bundle under the "tax_name" key before popping the activity's back stack.
        parentFragmentManager.setFragmentResult("tax_name", bundleOf())
        requireActivity().supportFragmentManager.popBackStack()
    }
}
