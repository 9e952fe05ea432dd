package modules.timer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ProjectTimerApi
import api2.ApiResult
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.model.projects.ProjectDetails
import com.zoho.invoice.model.timeTracking.TimerStatus
import com.zoho.invoice.util.requestFlow
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import okhttp3.MultipartBody
import org.json.JSONObject
import retrofit2.Retrofit

/**
 * The project and task a running timer is stopped against: the chosen project with its tasks, and
 * the stop that logs the time entry (with a new task when none was picked).
 */
@HiltViewModel
class TimerViewModel @Inject constructor(retrofit: Retrofit) : ViewModel() {

    private val api: ProjectTimerApi = retrofit.create(ProjectTimerApi::class.java)

    /** The chosen project; the picked task's id and name are kept on it too. */
    var projectDetails = ProjectDetails()

    /** The chosen project's tasks as they load. */
    val tasksState = MutableLiveData<ApiResult<ProjectDetails?>>()

    /** The load of the chosen project's tasks still running, if any. */
    private var tasksJob: Job? = null

    /** The stop of the timer as it is sent. */
    val saveState = MutableLiveData<ApiResult<TimerStatus?>>()

    /** A new project clears the task of the one before and loads the project's tasks. */
    fun selectProject(projectId: String?, projectName: String?) {
        projectDetails = ProjectDetails().apply {
            project_id = projectId
            project_name = projectName
        }
        tasksJob?.cancel()
        if (projectId.isNullOrEmpty()) return
        tasksJob = viewModelScope.launch {
            requestFlow {
                val json = api.getTasksAndUsers(projectId)?.string() ?: ""
                JSONObject(json).optJSONObject("project")?.let {
                    BaseAppDelegate.gson.fromJson(it.toString(), ProjectDetails::class.java)
                }
            }.collect { tasksState.value = it }
        }
    }

    /** Stops the running timer, logging it as the given entry; taskJson adds a new task. */
    fun saveTimesheet(timesheetJson: String, taskJson: String?) {
        val form = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("JSONString", timesheetJson)
        if (!taskJson.isNullOrEmpty()) form.addFormDataPart("task", taskJson)
        val body = form.build()
        viewModelScope.launch {
            requestFlow {
                BaseAppDelegate.gson.fromJson(api.stopTimer(body)?.string() ?: "", TimerStatus::class.java)
            }.collect { saveState.value = it }
        }
    }
}
