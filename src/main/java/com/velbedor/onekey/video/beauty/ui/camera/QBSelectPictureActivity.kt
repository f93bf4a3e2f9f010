/*
 * Lists the device's image files in a three-column grid, lets the user pick exactly one, and
 * passes its path on to QBPictureHcActivity. Storage and camera permissions are requested at
 * start. Once they are granted, getSystemPhotoList fills dataList from MediaStore and refreshes
 * the adapter. A denial opens a tip dialog that either asks again or opens settings. The selection
 * is kept in three places that are always cleared and set together: choosePicture (position to
 * flag), chooseOnePicUrlList (the chosen path) and the adapter's own marks. A photo taken in
 * QBTakeCamActivity returns through onActivityResult and is registered with the media store, and
 * after a delay the list reloads with the selection reset.
 */
package com.velbedor.onekey.video.beauty.ui.camera

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.listener.GridSpanSizeLookup
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.adapter.QBChoosePictureAdapter
import com.velbedor.onekey.video.beauty.bean.QBChoosePicture
import com.velbedor.onekey.video.beauty.dialog.QBPermissionsTipDialogD
import com.velbedor.onekey.video.beauty.model.HsAiViewModel
import com.velbedor.onekey.video.beauty.ui.base.BaseVMActivity
import com.velbedor.onekey.video.beauty.util.PermissionUtil
import com.velbedor.onekey.video.beauty.util.RxUtils
import com.velbedor.onekey.video.beauty.util.StatusBarUtil

import com.tbruyelle.rxpermissions2.RxPermissions

import org.greenrobot.eventbus.EventBus

import org.koin.androidx.viewmodel.ext.android.getViewModel

import java.io.File
import java.util.Locale

class QBSelectPictureActivity : BaseVMActivity<HsAiViewModel>() {

    /**
     * Built in initV and later dereferenced with !!, so the click handlers rely on initV having
     * run first.
     */
    var DChoosePictureAdapter: QBChoosePictureAdapter? = null
    /**
     * Request code given to startActivityForResult for the camera screen and matched again in
     * onActivityResult.
     */
    val TAKEPICTURE = 1
    var again: String? = null
    var isCameraToGallery: Boolean = false
    private var wmPermissionsDialog: QBPermissionsTipDialogD? = null
    /**
     * Read from the "type" extra (default 1). It is handed to the adapter, forwarded unchanged to
     * QBPictureHcActivity, and decides the camera's "type" extra: 5 sends -1, any other value
     * sends 0.
     */
    var intentType = 1

    override fun startObserve() {
    }

    private val dataList = mutableListOf<QBChoosePicture>()

    override fun setLayoutId() = R.layout.choose_picture_activity_d

    override fun initVM() = getViewModel<HsAiViewModel>()

    override fun initV(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<RelativeLayout>(R.id.rl))
        StatusBarUtil.darkMode(this)
        intentType = intent.getIntExtra("type", 1)
        again = intent.getStringExtra("again")
        isCameraToGallery = intent.getBooleanExtra("isCameraToGallery", false)
        val layoutManager: RecyclerView.LayoutManager
        // Three spans per row, so a span size of 3 from the lookup below fills a row and a span
        // size of 1 fills a third of it.
        layoutManager=GridLayoutManager(this, 3)
        layoutManager.orientation= LinearLayoutManager.VERTICAL
        findViewById<RecyclerView>(R.id.rv).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rv).setItemAnimator(null)
        DChoosePictureAdapter = QBChoosePictureAdapter(this, dataList, intentType)
        findViewById<RecyclerView>(R.id.rv).setAdapter(DChoosePictureAdapter)
        // Starts the permission flow. The grid only gets rows when the subscriber sees the
        // permissions granted and calls getSystemPhotoList.
        checkAndRequestPermission()
        DChoosePictureAdapter!!.setGridSpanSizeLookup(object : GridSpanSizeLookup {
            // viewType 2 takes the whole row, everything else one cell
            override fun getSpanSize(gridLayoutManager: GridLayoutManager, viewType: Int, position: Int): Int {
                    if (viewType == 1) {
                        return 1
                    } else if (viewType == 2) {
                        return 3
                    } else {
                        return 1
                    }
                }

        })
        DChoosePictureAdapter!!.setOnItemChildClickListener { adapter, view, position ->
            val chooseBean: QBChoosePicture = adapter.data[position] as QBChoosePicture
            //选择图片 点击事件
            if (view.id == R.id.iv_choose_pic) {
                // Tapping the position that is already chosen deselects it. All selection state is
                // cleared and only that cell is redrawn.
                if (choosePicture.containsKey(position)) {
                    choosePicture.clear()
                    DChoosePictureAdapter!!.deleteAllChoosePicture()
                    chooseOnePicUrlList.clear()
                    adapter.notifyItemChanged(position)
                } else {
                    // Single choice: any earlier pick is dropped before the new position and url
                    // are recorded. The whole set is redrawn because the earlier pick's cell may
                    // be anywhere.
                    choosePicture.clear()
                    DChoosePictureAdapter!!.deleteAllChoosePicture()
                    chooseOnePicUrlList.clear()
                    choosePicture.put(position,true)
                    chooseOnePicUrlList.add(chooseBean.url)
                    DChoosePictureAdapter!!.setChooseOnePicture(position, true)
                    adapter.notifyDataSetChanged()
                }
                // After either branch choosePicture holds 0 or 1 entries. Tapping position 4 once
                // gives size 1, and tapping it again gives size 0, which greys the confirm button.
                if (choosePicture.size == 0) {
                    findViewById<TextView>(R.id.tv_choose_number).text = "未选择照片"
                    setSureBg(false)
                } else {
                    setSureBg(true)
                    findViewById<TextView>(R.id.tv_choose_number).text =
                        "已选择" + choosePicture.size + "项"
                }
            }
        }
    }

    override fun initD() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                finish()
            }
        })
        RxUtils.doubleClick(findViewById<ImageView>(R.id.iv_take_photo), object : RxUtils.OnEvent {
            override fun onEventClick() {
                if(isCameraToGallery){
                    // When the screen was opened with isCameraToGallery, a string event is posted
                    // to EventBus subscribers before the camera opens.
                    EventBus.getDefault().post("111")
                }

                var intent = Intent(this@QBSelectPictureActivity, QBTakeCamActivity::class.java)
                // For example, intentType 5 sends type -1 and intentType 1 sends 0. isTake is
                // always false from here.
                intent.putExtra("type", if (intentType == 5) -1 else 0)
                intent.putExtra("isTake", false)
                startActivityForResult(intent, TAKEPICTURE)
            }
        })
        RxUtils.doubleClick(findViewById<TextView>(R.id.tv_sure), object : RxUtils.OnEvent {
            override fun onEventClick() {
                // Only index 0 is sent, which is enough because the list never holds more than one
                // path. An empty list shows a toast and leaves the screen open.
                if (chooseOnePicUrlList.size > 0) {
                    var intent = Intent(this@QBSelectPictureActivity, QBPictureHcActivity::class.java)
                    intent.putExtra("type", intentType)
                    intent.putExtra("imageUri", chooseOnePicUrlList?.get(0))
                    startActivity(intent)
                    // The screen finishes right after starting the next one. The EventBus post
                    // then follows, still within this handler.
                    finish()
                    if (isCameraToGallery) {
                        EventBus.getDefault().post("111")
                    }
                } else {
                    ToastUtils.showShort("未选择照片")
                }
            }
        })
    }

    var choosePicture = mutableMapOf<Int, Boolean>()
    val chooseTwoPicUrlList = mutableListOf<String>()
    val chooseOnePicUrlList = mutableListOf<String>()

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission() {
        val rxPermissions = RxPermissions(this)
        // requestEachCombined emits once for all of ss, so the list loads once and one dialog opens.
        rxPermissions.requestEachCombined(*ss)
            .subscribe {
                // Granted means every permission in ss was granted. A denial that still allows a
                // rationale leads to dialog type 1 (ask again); a denial without one leads to type
                // 2 (system settings).
                if (it.granted) {
                    getSystemPhotoList(this)
                } else if (it.shouldShowRequestPermissionRationale) {
                    showPermissionDialog(1)
                } else {
                    showPermissionDialog(2)
                }
            }
    }

    /**
     * Initialized when the activity is constructed, so it is set before initV first calls
     * checkAndRequestPermission.
     */
    val ss = arrayOf<String>(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    private fun showPermissionDialog(type: Int) {
        // One dialog is created lazily and reused. Its listener is replaced on each call, so
        // sure() acts on the latest type.
        if (wmPermissionsDialog == null) {
            wmPermissionsDialog = QBPermissionsTipDialogD(this)
        }
        wmPermissionsDialog!!.setOnSelectButtonListener(object : QBPermissionsTipDialogD.OnSelectQuitListener {
            override fun sure() {
                if (type == 1) {
                    checkAndRequestPermission()
                } else {
                    PermissionUtil.GoToSetting(this@QBSelectPictureActivity)
                }
            }
        })
        wmPermissionsDialog!!.show()
    }

    /**
     * Queries every image row with no selection or sort order. Each path is kept only if its text
     * after the last "." (lowercased) is jpg, jpeg, png or bmp and the file still exists on disk.
     * For example, "/x/IMG.JPG" gives "jpg" and is kept.
     */
    fun getSystemPhotoList(context: Context): List<String>? {
        dataList.clear()
        val resultList: MutableList<String> = ArrayList()
        val mImageUri: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val mContentResolver: ContentResolver = context.contentResolver
        val cursor = mContentResolver.query(mImageUri, null, null, null, null)
        // Returns null when the query gives no cursor or no rows; the cleared list is shown then.
        if (cursor != null && cursor.count > 0) {
            while (cursor.moveToNext()) {
                val path: String =
                    cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                // A path without a dot gives lastIndexOf -1, so the substring starts at 0 and the
                // whole lowercased path is compared, which fails every extension test.
                val type =
                    path.substring(path.lastIndexOf(".") + 1, path.length).lowercase()
                if (type == "jpg" || type == "png" || type == "jpeg" || type == "bmp") {
                    val newFile = File(path)
                    val exist: Boolean = newFile.exists()
                    if (exist) {
                        resultList.add(path)
                    }
                }
            }
            cursor.close()
            // The adapter rows are built in reverse cursor order: the last row read becomes the
            // first cell. The returned resultList keeps cursor order, and
            // checkAndRequestPermission ignores it.
            val mutableListOf = resultList.asReversed().toMutableList()
            for (item in mutableListOf) {
                // View type 1 makes each photo one grid cell through the span lookup set in initV.
                var photo = QBChoosePicture(item, 1)
                dataList.add(photo)
            }
            DChoosePictureAdapter?.notifyDataSetChanged()
            return resultList
        }
        cursor?.close()
        DChoosePictureAdapter?.notifyDataSetChanged()
        return null
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TAKEPICTURE && resultCode == RESULT_OK) {
            if (data != null) {
                //通知新图片刷新视图
                var fileUri = data.getStringExtra("imageUri")
                if (fileUri != null) {
                    // For these two manufacturers on API 29 or higher, no MediaStore row is
                    // inserted, and only the scan broadcast below runs.
                    if(Build.MANUFACTURER.uppercase(Locale.getDefault()).equals("OPPO") && Build.VERSION.SDK_INT >= 29) {

                    }else if(Build.MANUFACTURER.uppercase(Locale.getDefault()).equals("XIAOMI") && Build.VERSION.SDK_INT >= 29){

                    }else{
                        var values = ContentValues()
                        values.put(MediaStore.Images.Media.DATA, fileUri)
                        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                        // A refused row, null or thrown, leaves the scan broadcast below to add it.
                        val uri = runCatching { contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) }.getOrNull()
                    }

                    // Asks the media scanner to index the new file so that the next query can
                    // return it.
                    sendBroadcast(
                        Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                            Uri.parse("file://$fileUri")
                        )
                    )
                    // Reloads after 1000 ms by running the permission check again, which calls
                    // getSystemPhotoList once access is granted. Handler() binds to the current
                    // thread's looper, here the main thread.
                    Handler().postDelayed(
                        {
                            checkAndRequestPermission()
                        }, 1000
                    )

                    // The selection is reset because the reload reorders the rows, so a stored
                    // position key would point at a different photo.
                    DChoosePictureAdapter!!.deleteAllChoosePicture()
                    choosePicture.clear()
                    chooseTwoPicUrlList.clear()
                    chooseOnePicUrlList.clear()
                    findViewById<TextView>(R.id.tv_choose_number).text = "未选择照片"
                    setSureBg(false)
                }

            }
        }
    }

    /**
     * Only changes the confirm button's background and text colour between the white and grey
     * styles. Clicks are not blocked; the tv_sure handler checks chooseOnePicUrlList instead.
     */
    fun setSureBg(isBl: Boolean) {
        if (isBl) {
            findViewById<TextView>(R.id.tv_sure)
                .setBackgroundResource(R.drawable.yjspmy_shape_ring_ffffff_20)
            findViewById<TextView>(R.id.tv_sure).setTextColor(ContextCompat.getColor(this, R.color.color_ffffff))
        } else {
            findViewById<TextView>(R.id.tv_sure)
                .setBackgroundResource(R.drawable.yjspmy_shape_ring_989898_20)
            findViewById<TextView>(R.id.tv_sure).setTextColor(ContextCompat.getColor(this, R.color.color_989898))
        }
    }
}
