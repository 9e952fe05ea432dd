package modules.timer.presentation

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ProjectTaskAssociationBinding
import app.item.create.DispatchingClickListener
import com.zoho.finance.model.autocomplete.AutocompleteObject
import com.zoho.finance.module.task.taskcomponents.formcomponents.FormEventHandler
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.handler.common.AutocompleteField
import com.zoho.invoice.handler.common.CancelActionClickListener
import com.zoho.invoice.handler.common.MoreInfoClickListener
import com.zoho.invoice.modules.contact.create.contact.ContactResultCallback
import com.zoho.invoice.ui.TaskOrScanClickListener
import com.zoho.modules.settings.preference.general.presentation.ObservedStateHandler
import com.zoho.zsm.R
import modules.timer.viewmodel.TimerViewModel

/**
 * Associates the running timer with a project and a task (an existing one, picked from the
 * project's task list, or a new one named here), with notes and billable, and stops the timer
 * logging that time entry. The "notes" argument fills the notes.
 */
class ProjectAndTaskAssociationFragment : BaseFragment(), AutocompleteField.AutocompleteListener {

    var binding: ProjectTaskAssociationBinding? = null

    lateinit var mProjectsAutoComplete: AutocompleteField

    private val viewModel: TimerViewModel by lazy {
        // The hosting screen's factory builds the view model with its injected services.
        ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[TimerViewModel::class.java]
    }

    /** The project's task list; its result picks the task. */
    val taskListLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ContactResultCallback(this, 1))

    fun timerViewModel(): TimerViewModel = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProjectTaskAssociationBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return
        mProjectsAutoComplete = AutocompleteField(
            this, binding.projectAutocomplete, hashMapOf(
                "autocomplete_hint" to getString(R.string.zohoinvoice_android_project_autocompletehint),
                "autocomplete_url" to "autocomplete/projects",
                "autocomplete_param" to "&status=active",
                "autocomplete_entity" to 2
            ), showAddAction = false
        )
        mProjectsAutoComplete.listener = this
        if (savedInstanceState == null) {
            binding.input1.setText(arguments?.getString("notes"))
        }
        // A project chosen before the view was recreated is shown again.
        viewModel.projectDetails.project_name?.let { mProjectsAutoComplete.showSelection(it) }
        binding.label.text = viewModel.projectDetails.getTaskName()

        binding.backIcon.setOnClickListener(TaskOrScanClickListener(this, 2))
        binding.label.setOnClickListener(CancelActionClickListener(this, 4))
        binding.titleLabel.setOnClickListener(MoreInfoClickListener(2, this))
        binding.button.setOnClickListener(DispatchingClickListener(this, DispatchingClickListener.TYPE_LOG_TIMESHEET))

        viewModel.tasksState.observe(viewLifecycleOwner, Observer(ObservedStateHandler(this, 1)))
        viewModel.saveState.observe(viewLifecycleOwner, Observer(FormEventHandler(this, 2)))
    }

    override fun onItemSelected(item: AutocompleteObject) {
        viewModel.selectProject(item.id, item.text)
        clearTask()
    }

    override fun onCleared() {
        viewModel.selectProject(null, null)
        clearTask()
    }

    override fun onReset() {
        onCleared()
    }

    /** A task of the project before is dropped, and the task list waits for the new project. */
    private fun clearTask() {
        binding?.label?.text = null
        binding?.label?.error = null
        binding?.input2?.setText("")
        binding?.titleLabel?.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
