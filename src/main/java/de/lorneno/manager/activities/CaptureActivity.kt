/*
 * Runs a live back-camera preview and reads licence numbers from it with ML Kit text recognition.
 * onResume asks for the camera permission if needed. startPreview then waits for the TextureView's
 * surface, openCamera opens the first back-facing camera, and startSession starts a repeating
 * preview request, after which the scanning flag turns on and scan runs. Each scan copies the
 * preview's picture, crops it to the frame view and passes it to the recognizer, and posts the
 * next scan on the main-thread handler only once that result is in. A match goes to found, which
 * hands the number and the cropped picture to FoundActivity; onPause clears the flag, the posted
 * scans, the session and the camera.
 */
package de.lorneno.manager.activities

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.Surface
import android.view.TextureView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import de.lorneno.manager.R
import de.lorneno.manager.camera.getPreviewOutputSize
import de.lorneno.manager.databinding.ActivityCaptureBinding
import de.lorneno.manager.enums.CaptureType
import de.lorneno.manager.utils.Constants
import de.lorneno.manager.utils.Tools
import de.lorneno.manager.utils.getConstant
import java.io.ByteArrayOutputStream

/**
 * Scans a licence with the back camera. The picture inside the frame is read again and again until
 * it holds a valid licence number, which then goes to FoundActivity.
 */
class CaptureActivity : BaseActivity() {

    private lateinit var binding: ActivityCaptureBinding
    /**
     * Set once in onCreate from the "captureType" extra and passed on to FoundActivity by found.
     */
    private lateinit var captureType: CaptureType
    /**
     * Closed only in onDestroy, not in onPause, because each onResume starts scanning again with
     * the same client.
     */
    private val recognizer = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    /**
     * Camera callbacks and the delayed scans are all given this main-looper handler, so camera,
     * session and scanning are read and written on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set in onOpened and cleared in onPause; while it is set, openCamera returns without opening
     * a second device.
     */
    private var camera: CameraDevice? = null
    private var session: CameraCaptureSession? = null
    /**
     * True from the moment the capture session is configured until onPause or a found number. scan
     * and the recognizer's success listener both check it, so a result that comes back late starts
     * nothing.
     */
    private var scanning = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Any extra other than "driverQualificationRecord" is a license check, as in ManualActivity.
        if (intent.getStringExtra("captureType") == "driverQualificationRecord") {
            captureType = CaptureType.DriverQualificationRecord
            binding.captureMenuText.setText(R.string.driver_qualification_record)
        } else {
            captureType = CaptureType.LicenseCheck
            binding.captureMenuText.setText(R.string.main_license_check)
        }

        binding.captureMenuBack.setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        // Without the permission, the answer arrives in onRequestPermissionsResult, which starts
        // the preview only when it was granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startPreview()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, as when the request is cancelled, gives null here and counts as
        // refused.
        if (requestCode == REQUEST_CAMERA && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            startPreview()
        }
    }

    override fun onPause() {
        super.onPause()
        // The flag goes off first so that a recognition still running ignores its result. Removing
        // the handler's messages drops a scan already posted. Nulling both fields lets the next
        // onResume open the camera again.
        scanning = false
        handler.removeCallbacksAndMessages(null)
        session?.close()
        session = null
        camera?.close()
        camera = null
    }

    override fun onDestroy() {
        super.onDestroy()
        recognizer.close()
    }

    private fun startPreview() {
        // isAvailable is true when the TextureView already holds its SurfaceTexture, for example
        // when coming back after a pause; otherwise the camera opens from the listener once the
        // surface exists.
        if (binding.captureCameraPreview.isAvailable) {
            openCamera()
            return
        }
        binding.captureCameraPreview.surfaceTextureListener = object : TextureView.SurfaceTextureListener {
            override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) = openCamera()
            override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}
            // Returning true lets the TextureView release the SurfaceTexture itself.
            override fun onSurfaceTextureDestroyed(surface: SurfaceTexture) = true
            override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
        }
    }

    @SuppressLint("MissingPermission")
    private fun openCamera() {
        if (camera != null) return
        val manager = getSystemService(CAMERA_SERVICE) as CameraManager
        // Pairs each camera id with its characteristics and keeps the first one facing back; a
        // device without one returns here and shows no preview.
        val (cameraId, characteristics) = manager.cameraIdList.map { it to manager.getCameraCharacteristics(it) }
            .firstOrNull { it.second.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK }
            ?: return
        // The same size sets the view's aspect ratio here and the texture's buffer size in
        // onOpened, so the picture and the view have one shape.
        val size = getPreviewOutputSize(characteristics, SurfaceTexture::class.java)
        binding.captureCameraPreview.setAspectRatio(size.width, size.height)

        manager.openCamera(cameraId, object : CameraDevice.StateCallback() {
            override fun onOpened(device: CameraDevice) {
                camera = device
                // Without a surface texture no session is started.
                val texture = binding.captureCameraPreview.surfaceTexture ?: return
                texture.setDefaultBufferSize(size.width, size.height)
                startSession(device, Surface(texture))
            }

            // Both disconnect and error only close the device; nothing opens it again until the
            // next onResume.
            override fun onDisconnected(device: CameraDevice) = device.close()

            override fun onError(device: CameraDevice, error: Int) = device.close()
        }, handler)
    }

    /**
     * createCaptureSession with a list of surfaces is deprecated on newer API levels.
     */
    @Suppress("DEPRECATION")
    private fun startSession(device: CameraDevice, surface: Surface) {
        val request = device.createCaptureRequest(CameraDevice.TEMPLATE_PREVIEW).apply { addTarget(surface) }
        device.createCaptureSession(listOf(surface), object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(captureSession: CameraCaptureSession) {
                session = captureSession
                // No capture callback is needed, because scan reads frames from the TextureView's
                // bitmap, not from the capture results.
                captureSession.setRepeatingRequest(request.build(), null, handler)
                scanning = true
                scanLater()
            }

            override fun onConfigureFailed(captureSession: CameraCaptureSession) {}
        }, handler)
    }

    /**
     * Reads the picture inside the frame once; without a valid number the next try follows.
     */
    private fun scan() {
        if (!scanning) return
        // getBitmap gives null while the view has no surface; the scan is then tried again after
        // the interval.
        val picture = binding.captureCameraPreview.bitmap
        if (picture == null) {
            scanLater()
            return
        }
        val crop = cropToFrame(picture)
        // Rotation 0, as the bitmap is taken from the view as it is shown on screen.
        recognizer.process(InputImage.fromBitmap(crop, 0))
            .addOnSuccessListener { text ->
                val licenseNumber = Tools.searchForValidLicenseNumber(text.text)
                // scanning is checked again because onPause or an earlier found may have come
                // while recognition ran.
                if (licenseNumber != null && scanning) {
                    found(licenseNumber, crop)
                } else {
                    // Both a miss and a failure post the next try, so at most one recognition runs
                    // at a time, and a try starts SCAN_INTERVAL after the previous one ended.
                    scanLater()
                }
            }
            .addOnFailureListener { scanLater() }
    }

    private fun scanLater() {
        handler.postDelayed(::scan, SCAN_INTERVAL)
    }

    /**
     * The preview's picture has the preview's size, so the frame's place on screen is its place in
     * the picture.
     */
    private fun cropToFrame(picture: Bitmap): Bitmap {
        val frame = IntArray(2).also { binding.captureFrame.getLocationInWindow(it) }
        val preview = IntArray(2).also { binding.captureCameraPreview.getLocationInWindow(it) }
        // Example: the frame at (100, 400) in the window and the preview at (0, 200) give left 100
        // and top 200. An 800 by 300 frame on a 1080 by 1920 picture keeps width 800, clamped to
        // at most 980, and height 300. The clamps keep the rectangle inside the picture and at
        // least one pixel wide and high, so createBitmap gets valid bounds.
        val left = (frame[0] - preview[0]).coerceIn(0, picture.width - 1)
        val top = (frame[1] - preview[1]).coerceIn(0, picture.height - 1)
        val width = binding.captureFrame.width.coerceIn(1, picture.width - left)
        val height = binding.captureFrame.height.coerceIn(1, picture.height - top)
        return Bitmap.createBitmap(picture, left, top, width, height)
    }

    private fun found(licenseNumber: String, crop: Bitmap) {
        // Clearing the flag first makes any late scan or result do nothing, so FoundActivity
        // starts only once.
        scanning = false
        vibrate()
        // The cropped picture travels as PNG bytes in the intent; PNG is lossless, so the quality
        // argument has no effect.
        val bytes = ByteArrayOutputStream().also { crop.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        Intent(this, FoundActivity::class.java).apply {
            putExtra("licenseNumber", licenseNumber)
            putExtra("scanned", true)
            putExtra("bitmap", bytes)
            putExtra("captureType", captureType.getConstant())
        }.also { startActivity(it) }
        // Finishing means going back from FoundActivity does not return to this scanner.
        finish()
    }

    @Suppress("DEPRECATION")
    private fun vibrate() {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        // VibrationEffect exists from API 26 on; older versions use the deprecated vibrate(long),
        // hence the suppression.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(Constants.VIBRATION_LENGTH, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibrator.vibrate(Constants.VIBRATION_LENGTH)
        }
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult to recognise the answer to the camera request.
         */
        private const val REQUEST_CAMERA = 1
        /**
         * Milliseconds between the end of one scan and the start of the next.
         */
        private const val SCAN_INTERVAL = 500L
    }
}
