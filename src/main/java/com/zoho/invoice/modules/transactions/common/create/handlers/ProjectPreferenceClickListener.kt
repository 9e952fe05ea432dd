/*
 * Handles confirmation in a project selection sheet. Spinner position 0 only shows the error view
 * and keeps the dialog open. Any other position opens a ProjectPreferenceFragment for the matching
 * project and then dismisses the dialog.
 */
package com.zoho.invoice.modules.transactions.common.create.handlers

import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.ProjectSelectionBinding
import kotlin.collections.getOrNull

class ProjectPreferenceClickListener(
    private val binding: ProjectSelectionBinding,
    private val handler: ProjectListHandler,
    private val projectDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val spinner = binding.spinner

        when (spinner.selectedItemPosition) {
            0 -> {
                binding.errorView.visibility = View.VISIBLE
            }
            else -> {
                // Position 0 is the placeholder entry, so positions shift down by one. Example:
                // position 3 maps to list index 2. An out-of-range index gives a null project, and
                // a null project_id is then put in the bundle.
                val projectIndex = spinner.selectedItemPosition - 1
                val project = handler.projectList.getOrNull(projectIndex)
                val projectPreferenceListener = handler.fragmentCallback

                // If fragmentCallback is null, no fragment is opened, but the dialog is still
                // dismissed below.
                projectPreferenceListener?.let { callback ->
                    val projectId = project?.project_id
                    val fragment = callback.presenter

                    ProjectPreferenceFragment().apply {
                        arguments = Bundle().apply {
                            putString("project_id", projectId)
                        }
                        // The fragment is shown in the presenter fragment's child fragment
                        // manager, tied to that fragment's lifecycle.
                        show(fragment.childFragmentManager, "projects_preference_fragment")
                    }
                }
                projectDialog.dismiss()
            }
        }
    }
}
