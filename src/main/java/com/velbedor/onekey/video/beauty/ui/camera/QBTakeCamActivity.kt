/*
 * Opens the system camera as soon as the screen starts. The camera writes to a new file under the
 * app's external Pictures directory, shared through a FileProvider. On success the path goes
 * either to QBPictureHcActivity or back to the caller as the imageUri result, and the screen then
 * finishes either way. A gallery button opens QBSelectPictureActivity instead.
 */
package com.velbedor.onekey.video.beauty.ui.camera

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import androidx.core.content.FileProvider
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.dialog.QBTakeCameraUseDialog
import com.velbedor.onekey.video.beauty.ui.base.BaseActivity
import com.velbedor.onekey.video.beauty.util.RxUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.File

class QBTakeCamActivity : BaseActivity() {

    /**
     * Request code that onActivityResult matches to recognise the camera result.
     */
    val TAKEPICTURE = 1
    var type = 0
    /**
     * Read from the launching intent; true forwards the path, false returns it to the caller.
     */
    var isTake = false
    /**
     * Set by takePicture and read back in onActivityResult, because the camera writes into this
     * file instead of returning the image data.
     */
    var photoFile: File? = null
    private var wmTakeCameraUseDialog: QBTakeCameraUseDialog? = null

    override fun setLayoutId() = R.layout.ac_take_cam_d

    override fun initV(savedInstanceState: Bundle?) {
        type = intent.getIntExtra("type", 0)
        isTake = intent.getBooleanExtra("isTake", false)
        // Registered here and unregistered in onDestroy, the pairing EventBus needs for onEvent.
        EventBus.getDefault().register(this)
    }

    override fun initD() {
        findViewById<View>(R.id.iv_close).setOnClickListener { finish() }
        findViewById<View>(R.id.tv_tips).setOnClickListener {
            if (wmTakeCameraUseDialog == null) {
                wmTakeCameraUseDialog = QBTakeCameraUseDialog(this)
            }
            wmTakeCameraUseDialog!!.show()
        }
        // doubleClick ignores repeat taps that come within one second.
        RxUtils.doubleClick(findViewById(R.id.tv_take), object : RxUtils.OnEvent {
            override fun onEventClick() {
                takePicture()
            }
        })
        RxUtils.doubleClick(findViewById(R.id.tv_gallery), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // The picker posts "111" once it is done, which closes this screen.
                startActivity(
                    Intent(this@QBTakeCamActivity, QBSelectPictureActivity::class.java)
                        .putExtra("type", type)
                        .putExtra("isCameraToGallery", true)
                )
            }
        })
        takePicture()
    }

    private fun takePicture() {
        // The millisecond timestamp in the name gives each capture its own file.
        photoFile = File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "IMG_${System.currentTimeMillis()}.jpg")
        // getUriForFile throws IllegalArgumentException unless a provider with this authority
        // covers the Pictures directory.
        val uri = FileProvider.getUriForFile(this, "com.velbedor.onekey.video.beauty.fileprovider", photoFile!!)
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        startActivityForResult(intent, TAKEPICTURE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes return early, before finish.
        if (requestCode != TAKEPICTURE) return
        if (resultCode == RESULT_OK) {
            val path = photoFile!!.absolutePath
            if (isTake) {
                startActivity(
                    Intent(this, QBPictureHcActivity::class.java)
                        .putExtra("type", type)
                        .putExtra("imageUri", path)
                )
            } else {
                setResult(RESULT_OK, Intent().putExtra("imageUri", path))
            }
        }
        // Reached on both success and cancel, so this screen never stays open after the camera
        // returns.
        finish()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(s: String) {
        if (s == "111") {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
