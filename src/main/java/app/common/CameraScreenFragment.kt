/*
 * Hosts a scanner camera view in a fragment and turns each captured frame into a JPEG attachment
 * on the hosting camera activity. onViewCreated builds and configures the ZCameraViewManager,
 * registers this fragment for its events and wires the flash and close controls. The lifecycle
 * callbacks start, resume, pause and stop that view, while capture callbacks save the bitmap,
 * append an AttachmentDetails to cameraActivity.attachments and toggle its progress. Capture
 * callbacks do nothing while cameraActivity is null.
 */
package app.common

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.zoho.finance.clientapi.core.ApiRequestHelper
import com.zoho.finance.model.AttachmentDetails
import com.zoho.finance.multipleattachment.ZFCameraViewManagerActivity
import com.zoho.finance.util.FileUtils
import com.zoho.invoice.ui.retainersCredits.FlashToggleMenuListener
import com.zoho.scanner.ZCameraViewManager
import com.zoho.zsm.R
import app.graphics.ScannedImage
import camera.CameraEventListener
import camera.ImageCaptureListener
import camera.ImageProcessListener
import databinding.CameraControlsBinding
import databinding.CameraLayoutBinding

/**
 * This is the fragment which captures photos with the camera and saves them as attachments.
 */
class CameraScreenFragment : Fragment(), View.OnClickListener,
    ImageCaptureListener, CameraEventListener, ImageProcessListener {

    /**
     * Null until onCreateView runs; controlsLazy and onViewCreated reach the inflated views
     * through it.
     */
    var layoutBinding: CameraLayoutBinding? = null
    /**
     * Created in onViewCreated; every use goes through ?. so calls before then are no-ops.
     */
    var cameraView: ZCameraViewManager? = null
    var cameraActivity: ZFCameraViewManagerActivity? = null
    private lateinit var mActivity: FragmentActivity
    private var flashOn = false
    val isFlashOn: Boolean
        get() = flashOn

    private val controlsLazy: CameraControlsBinding?
        get() = layoutBinding?.cameraControlsLayout

    /**
     * Recycles the raw bitmap on the UI thread through BitmapRecycleTask, and only when a camera
     * activity is attached.
     */
    override fun onRawImageCaptured(imageBitmapModel: ScannedImage) {
        if (cameraActivity != null) {
            mActivity.runOnUiThread(BitmapRecycleTask(imageBitmapModel, this))
        }
    }

    override fun onImageCaptured(imageBitmapModel: ScannedImage) {
        cameraActivity?.let {
            imageBitmapModel.unCroppedBitmap?.let { bitmap ->
                try {
                    // Creates a file named generateFileName("Attachments") plus ".jpg" in the
                    // activity's attachment folder and yields its uri and path.
                    val (uri, path) = FileUtils.createFile(
                        it.attachmentFolder, FileUtils.generateFileName("Attachments") + ".jpg",
                        it, null
                    )
                    // The last argument comes from the image_resolution preference in UserPrefs,
                    // 30 when unset.
                    FileUtils.saveBitmap(
                        it, bitmap, uri,
                        it.getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).getInt("image_resolution", 30)
                    )
                    uri to path
                } catch (e: Exception) {
                    // Any failure turns progress off and yields a null pair, so no attachment is
                    // added below.
                    Log.e("CameraScreenFragment", "Saving captured image failed", e)
                    it.updateProgress(false)
                    null to null
                }.let { (uri, path) ->
                    if (uri != null) {
                        // The attachment records path, uri string, a type derived from the path
                        // and a name read from the uri, and is appended before the activity is
                        // notified.
                        AttachmentDetails().apply {
                            fileLocalPath = path
                            this.uri = uri.toString()
                            fileType =
                                FileUtils.getFileType(fileLocalPath)
                            documentName =
                                FileUtils.getFileName(it, uri)
                        }.also { attachment -> it.attachments.add(attachment) }
                        it.updateProgress(false)
                        it.onAttachmentAdded()
                    }
                }
                // Runs after both success and failure, once saving has been tried.
                imageBitmapModel.unCroppedBitmap.recycle()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // mActivity is lateinit, so any callback reading it before this line throws.
        mActivity = requireActivity()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.flashlight_button -> {
                // Each click flips the state, pushes it to the camera and swaps the icon: off,
                // click, on, click, off.
                flashOn = !flashOn
                cameraView?.setFlashEnable(flashOn)
                if (flashOn) {
                    controlsLazy?.flashlightButton?.setImageResource(R.drawable.zf_ic_flashlight_on)
                } else {
                    controlsLazy?.flashlightButton?.setImageResource(R.drawable.zf_ic_flashlight_off)
                }
            }

            R.id.close_camera_screen -> {
                cameraActivity?.finish()
            }
        }
    }

    /**
     * Switches to the UI thread before hiding the progress indicator.
     */
    override fun onCameraStarted() {
        mActivity.runOnUiThread { cameraActivity?.updateProgress(false) }
    }

    override fun onCaptureFailed() {
        cameraActivity?.updateProgress(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val binding = CameraLayoutBinding.inflate(inflater, container, false)
        layoutBinding = binding
        return binding.root
    }

    /**
     * Pause, resume, start and stop of the camera follow the fragment's own lifecycle callbacks.
     */
    override fun onPause() {
        super.onPause()
        cameraView?.pauseCamera()
    }

    override fun onResume() {
        super.onResume()
        cameraView?.resumeCamera()
    }

    override fun onStart() {
        super.onStart()
        cameraView?.startCamera()
    }

    override fun onStop() {
        super.onStop()
        cameraView?.stopCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        val parms = RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT,
            RelativeLayout.LayoutParams.MATCH_PARENT
        )
        // OCR is off and up to ten captures are allowed; initCamera runs inside apply, before the
        // setters below.
        cameraView = ZCameraViewManager(requireContext()).apply {
            isOCREnabled = false
            maxImageCaptureCount = 10
            initCamera()
        }
        cameraView?.layoutParams = parms
        cameraView?.setBackgroundColor(Color.BLACK)
        cameraView?.setCameraFacing(0)
        // This fragment is the raw-image, capture and auto-frame listener, so frames arrive in the
        // callbacks above.
        cameraView?.setCameraRawImageCallBack(this)
        cameraView?.setImageCaptureCallback(this)
        cameraView?.setAutoFrameListener(this)
        cameraView?.setCameraMode(1)
        cameraView?.setAutoCapture(false)
        cameraView?.setCaptionLayoutVisible(false)
        cameraView?.setFlashListener(FlashToggleMenuListener(this))
        // The view joins the container only after it is configured, then routes touches through
        // CameraTouchListener to handleTouch.
        layoutBinding?.cameraViewContainer?.addView(cameraView)
        cameraView?.setOnTouchListener(CameraTouchListener(this))
        cameraView?.addCallback(ApiRequestHelper())

        // The controls binding is read here, after the layout is inflated; read earlier it would
        // be null.
        controlsLazy?.closeButton?.setOnClickListener(this)
        controlsLazy?.flashlightButton?.setOnClickListener(this)
        // The flash toggle is hidden on devices without a camera flash
        controlsLazy?.flashlightButton?.visibility = if (context != null &&
            context?.packageManager != null &&
            context?.packageManager?.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)!!
        ) View.VISIBLE else View.GONE
    }
}
