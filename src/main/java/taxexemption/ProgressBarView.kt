package taxexemption

/** A screen that shows a progress bar while its presenter's request runs. */
interface ProgressBarView {
    fun showProgressBar(show: Boolean)
}
