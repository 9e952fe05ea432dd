/*
 * Shows an onboarding checklist. Tasks stored as completed go in one container under a counter
 * such as "3/7 completed", and the rest go in another as tappable rows. Once nothing is left, both
 * lists give way to a completion view with a tick animation. Task status comes from a
 * PreferenceReader over the "ServicePrefs" shared preferences, which onViewCreated creates
 * together with the Coil image loader, so every redraw method depends on that setup having run.
 * showCompletedTasks rebuilds everything and ends by calling showUncompletedTasks, while
 * onTaskChecked takes a lighter path that appends one animated completed row.
 */
package modules.gettingstarted

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.ImageRequest
import coil.request.onAnimationEnd
import coil.request.repeatCount
import com.zoho.apptics.crash.AppticsNonFatals
import com.zoho.finance.common.BaseAppDelegate
import com.zoho.invoice.base.BaseFragment
import com.zoho.invoice.modules.common.list.FragmentClickListener
import com.zoho.invoice.modules.common.list.OnboardingActionClickListener
import com.zoho.invoice.modules.common.list.ScreenActionClickListener
import com.zoho.invoice.modules.settings.common.SettingsOnClickListener
import com.zoho.invoice.util.PreferenceUtil
import com.zoho.modules.organization.creation.CreateOrganizationClickListener
import com.zoho.zsm.R
import databinding.CompletedTaskLineItemBinding
import app.databinding.GettingStartedBinding
import databinding.OnboardingLayoutBinding
import databinding.UncompletedTaskLineItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import onboarding.OnboardingItem
import app.onboarding.OnboardingItems
import imagetarget.AnimatableImageTarget

/**
 * Holds the view binding, the preference reader and the image loader as mutable fields, all null
 * or unset until onCreateView and then onViewCreated have run, in that order.
 */
class GettingStartedFragment : BaseFragment() {
    /**
     * This is resolved on first access and then cached. If it is first read while binding is still
     * null, the null is kept for good, so it must not be read before onCreateView assigns binding.
     */
    val bindingLazy: Lazy<GettingStartedBinding?> = lazy { binding?.gettingStartedLayout }
    /**
     * Set in onCreateView; getBinding and every redraw method reach views through it with safe
     * calls, so while it is null they change nothing.
     */
    var binding: OnboardingLayoutBinding? = null
    /**
     * Assigned in onViewCreated; reading it earlier, for example by calling onTaskChecked before
     * the view exists, throws UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: PreferenceReader
    /**
     * Built in onViewCreated; both tick animations check it for null and are skipped while it is
     * unset.
     */
    var imageLoader: ImageLoader? = null

    /**
     * Registered as field initialisers because the Activity Result API requires registration
     * before the fragment reaches STARTED; each of the six launchers hands this fragment to its
     * own callback.
     */
    val resultLauncherA: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        RefreshResultCallback(this)
    )

    val resultLauncherB: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        OrgProfileResultCallback(this)
    )

    val resultLauncherC: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        BelreRaResultCallback(this)
    )

    val resultLauncherD: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ItemResultCallback(this)
    )

    val resultLauncherE: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ProductResultCallback(this)
    )

    val resultLauncherF: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PgResultCallback(this)
    )

    /**
     * Inflates one completed-task row without attaching it, fills in icon and title only when the
     * item supplies them, and optionally plays the tick GIF. A null task still yields a row, just
     * with the layout's defaults.
     */
    fun addTaskLine(task: OnboardingItem?, checkAnim: Boolean) {
        val cBinding = CompletedTaskLineItemBinding.inflate(
            LayoutInflater.from(mActivity), getBinding()?.completedTasks, false
        )
        if (task?.iconRes != null) {
            cBinding.taskIcon.setImageDrawable(
                ContextCompat.getDrawable(
                    mActivity,
                    task.iconRes
                )
            )
        }

        if (task?.titleRes != null) {
            cBinding.taskLabel.text = getString(task.titleRes)
        }

        if (checkAnim) {
            // The GIF plays once because repeatCount is 0, and when it ends the whole row is set
            // to GONE, so an animated row stays visible only for the length of the animation.
            lifecycleScope.launch(Dispatchers.Main) {
                imageLoader?.let { imageLoader ->
                    ImageRequest.Builder(mActivity)
                        .data(R.drawable.gif_zb_tick)
                        .target(AnimatableImageTarget(cBinding.completedIcon))
                        .onAnimationEnd {
                            cBinding.root.visibility = View.GONE
                        }
                        .repeatCount(0)
                        .build().also {
                            imageLoader.execute(it)
                        }
                }
            }
        }
        // If adding the row throws, the exception is reported as a non-fatal only when an app
        // delegate exists and Apptics is enabled; otherwise it is dropped and the row is simply
        // absent.
        try {
            getBinding()?.completedTasks?.addView(cBinding.root)
        } catch (e: Exception) {
            val appDelegate = BaseAppDelegate.instance
            if (appDelegate != null && appDelegate.isAppticsEnabled) {
                AppticsNonFatals.record(e, null)
            }
        }
    }

    /**
     * Returns the nested getting-started layout, or null before onCreateView has set binding.
     */
    fun getBinding(): GettingStartedBinding? {
        return binding?.gettingStartedLayout
    }

    /**
     * Reacts to one task being marked done, and does nothing unless the reader reports the key as
     * completed. If the whole onboarding is flagged complete, the full rebuild runs; otherwise the
     * count is refreshed, the uncompleted list is rebuilt without that task, and one animated row
     * for it is appended to the completed list.
     */
    fun onTaskChecked(key: String?) {
        if (!mPresenter.isCompleted(key)) return

        val value = mPresenter.mSharedPreference.getBoolean("is_onboarding_completed", false)
        if (value) {
            showCompletedTasks()
            return
        }

        updateCompletedCount()
        getBinding()?.completedTasks?.visibility = View.VISIBLE
        showUncompletedTasks()

        // An unknown key gives null here, which addTaskLine still turns into a row with default
        // icon and label.
        val task = OnboardingItems.items.find {
            it.key == key
        }

        addTaskLine(task, true)
    }

    /**
     * start1, start3 and start4 are all read while the builder is still empty, so each is 0 and
     * the three spans cover exactly the digits of the completed count.
     */
    fun updateCompletedCount() {
        val spannableStringBuilder = SpannableStringBuilder()
        val valueTextColor = ContextCompat.getColor(mActivity, R.color.common_value_color)
        val foregroundColorSpan1 =
            ForegroundColorSpan(valueTextColor)
        val start1 = spannableStringBuilder.length
        val foregroundColorSpan3 =
            AbsoluteSizeSpan(mActivity.resources.getDimensionPixelSize(R.dimen.zf_size_17sp))
        val start3 = spannableStringBuilder.length
        val boldStyleSpan = StyleSpan(Typeface.BOLD)
        val start4 = spannableStringBuilder.length
        // Counts the tasks whose stored status is "completed".
        val sharedPreferences = mPresenter.mSharedPreference
        var size = 0
        // Items whose preference key comes back null are never counted, and a missing stored value
        // reads as the empty default, which is not "completed".
        for (task in OnboardingItems.items) {
            val prefKey = PreferenceUtil.getOnboardingTaskKey(task.key)
            if (prefKey != null) {
                if (sharedPreferences.getString(prefKey, "") == "completed") {
                    size++
                }
            }
        }
        spannableStringBuilder.append(size.toString())
        spannableStringBuilder.setSpan(
            boldStyleSpan,
            start4,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            foregroundColorSpan3,
            start3,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            foregroundColorSpan1,
            start1,
            spannableStringBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        // Example: with 3 of 7 items stored as completed, the text becomes "3/7 " followed by the
        // completed string, and only "3" is bold, 17sp and in the value colour.
        spannableStringBuilder.append("/")
        spannableStringBuilder.append(OnboardingItems.items.size.toString())

        spannableStringBuilder.append(" ")
        spannableStringBuilder.append(getString(R.string.zb_completed))

        // Freezes the text into an immutable SpannedString before handing it to the label.
        val spannableString = SpannedString(spannableStringBuilder)
        this.getBinding()?.completedCount?.text = spannableString
    }

    /**
     * Full redraw: refreshes the count, then rebuilds the completed list from scratch without
     * animation. Clearing it first keeps repeat calls from duplicating rows, and the list is
     * hidden when empty before the uncompleted list is rebuilt.
     */
    fun showCompletedTasks() {
        updateCompletedCount()

        val completedTasks = OnboardingItems.items.filter { mPresenter.isCompleted(it.key) }
        if (completedTasks.isNotEmpty()) {
            this.getBinding()?.completedTasks?.removeAllViews()
            completedTasks.forEach { task ->
                addTaskLine(task, false)
            }
            this.getBinding()?.completedTasks?.visibility = View.VISIBLE
        } else {
            this.getBinding()?.completedTasks?.visibility = View.GONE
        }

        showUncompletedTasks()
    }

    /**
     * Rebuilds the uncompleted list from scratch, one row per item the reader reports as not
     * completed, each wired to an OnboardingTaskClickListener for that item.
     */
    fun showUncompletedTasks() {
        val uncompletedTasks = OnboardingItems.items.filter { !mPresenter.isCompleted(it.key) }
        if (uncompletedTasks.isNotEmpty()) {
            this.getBinding()?.uncompletedTask?.removeAllViews()
            uncompletedTasks.forEach { task ->
                val traterBinding = UncompletedTaskLineItemBinding.inflate(
                    LayoutInflater.from(this.getBinding()?.uncompletedTask?.context),
                    this.getBinding()?.uncompletedTask, false
                )
                val taskIcon = traterBinding.taskIcon
                val taskLabel = traterBinding.taskLabel
                traterBinding.root.apply {
                    if (task.iconRes != null) {
                        taskIcon.setImageDrawable(ContextCompat.getDrawable(mActivity, task.iconRes))
                    }

                    // The tint is applied only when the item supplies a colour; otherwise the
                    // layout's own background tint stays.
                    if (task.colorRes != null) {
                        taskIcon.backgroundTintList = ContextCompat.getColorStateList(
                            mActivity, task.colorRes
                        )
                    }

                    if (task.titleRes != null) {
                        taskLabel.text = getString(task.titleRes)
                    }
                    setOnClickListener(OnboardingTaskClickListener(this@GettingStartedFragment, task))
                }
                try {
                    this.getBinding()?.uncompletedTask?.addView(traterBinding.root)
                } catch (e: Exception) {
                    val appDelegate = BaseAppDelegate.instance
                    if (appDelegate != null && appDelegate.isAppticsEnabled) {
                        AppticsNonFatals.record(e, null)
                    }
                }
            }
            this.getBinding()?.uncompletedTask?.visibility = View.VISIBLE
        } else {
            // When every task is completed, both lists are hidden and the completion view is shown
            // with the tick GIF played once. Unlike in addTaskLine, nothing hides the completion
            // view when the animation ends.
            this.getBinding()?.uncompletedTask?.visibility = View.GONE
            this.getBinding()?.completedTasks?.visibility = View.GONE
            this.getBinding()?.taskCompletedView?.visibility = View.VISIBLE
            lifecycleScope.launch(Dispatchers.Main) {
                val gettingStartedBinding = getBinding()
                gettingStartedBinding?.let {
                    val iconView = it.taskCompletedIcon
                    val loader = imageLoader
                    loader?.let {
                        ImageRequest.Builder(mActivity)
                            .data(R.drawable.gif_zb_tick)
                            .target(AnimatableImageTarget(iconView))
                            .repeatCount(0)
                            .build().also {
                                loader.execute(it)
                            }
                    }
                }
            }
        }
    }

    /**
     * Stores the inflated layout in binding before returning its root; bindingLazy and getBinding
     * give null until this has run.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val root = OnboardingLayoutBinding.inflate(inflater, container, false)
        binding = root
        return root.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The reader is created and attached here, before the closing showCompletedTasks call,
        // because every list method reads mPresenter.
        val sharedPreferences = mActivity.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
        val presenter = PreferenceReader()
        presenter.mSharedPreference = sharedPreferences
        mPresenter = presenter
        presenter.attachView(this)

        // Coil's ImageDecoderDecoder relies on the platform ImageDecoder, available from API 28
        // (P), so older devices fall back to GifDecoder for the animated tick.
        imageLoader = ImageLoader.Builder(mActivity)
            .components {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    add(ImageDecoderDecoder.Factory())
                } else {
                    add(GifDecoder.Factory())
                }
            }.build()

        // The demo entry is shown and the call entry hidden, although both still get click
        // listeners below.
        this.binding?.helpLayout?.scheduleDemo?.visibility = View.VISIBLE
        this.binding?.helpLayout?.scheduleCall?.visibility = View.GONE
        this.binding?.close?.setOnClickListener(ScreenActionClickListener(this, 5))
        this.binding?.helpLayout?.helpDocument?.setOnClickListener(
            FragmentClickListener(
                1,
                this
            )
        )
        this.binding?.helpLayout?.contactSupport?.setOnClickListener(OnboardingActionClickListener(2, this))
        this.binding?.helpLayout?.scheduleDemo?.setOnClickListener(MultiActionClickListener(this, 0))
        this.binding?.helpLayout?.scheduleCall?.setOnClickListener(
            CreateOrganizationClickListener(
                this,
                1
            )
        )
        this.getBinding()?.completedCount?.setOnClickListener(
            SettingsOnClickListener(
                this,
                2
            )
        )
        // Draws the initial checklist only after the reader, the loader and all listeners are in
        // place.
        showCompletedTasks()
    }
}
