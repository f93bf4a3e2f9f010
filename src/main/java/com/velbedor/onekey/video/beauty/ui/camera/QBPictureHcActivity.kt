/*
 * Shows a chosen photo with a looping Lottie animation, sends it to a remote image service for one
 * of five transforms, and stores the returned picture for the next screen. initV reads the "type"
 * and "imageUri" extras and shows the photo. initD compresses the file, Base64-encodes it and,
 * based on type, calls one of the five get… methods. Each of those decodes the response image to a
 * file in savePath and then calls updateUi to stop the animation. A click handler can only move on
 * once savePath is set.
 */
package com.velbedor.onekey.video.beauty.ui.camera

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView

import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.bean.QBComic
import com.velbedor.onekey.video.beauty.net.QBRetrofitClient
import com.velbedor.onekey.video.beauty.ui.base.BaseActivity
import com.velbedor.onekey.video.beauty.util.Base64Util
import com.velbedor.onekey.video.beauty.util.FileUtils
import com.velbedor.onekey.video.beauty.util.MmkvUtil
import com.velbedor.onekey.video.beauty.util.RxUtils
import com.velbedor.onekey.video.beauty.util.StatusBarUtil

import java.io.File
import java.net.UnknownHostException
import java.util.LinkedHashMap

import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.Glide

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * @ClassName  : QBPictureHcActivity
 * @Description  : 图片模板处理
 */
class QBPictureHcActivity : BaseActivity() {

    /**
     * Last URI passed to toCreateComicImage; it is kept but not read again in this class.
     */
    var mImageUri: String? = null
    var configs: QBComic? = null
    /**
     * Stays null until a request succeeds; toPictureComposition checks it to decide whether to
     * leave this screen.
     */
    var savePath: String? = null
    /**
     * Chooses both the request sent in initD and the next screen. Values outside 1–5 are handled
     * the same way as 1.
     */
    var type = 1
    private val mHandler = Handler()
    /**
     * Original image path from the intent. initD compresses it, and type 5 forwards it to the next
     * screen as "firstImage".
     */
    var iamgeUris: String? = null
    /**
     * Holds only the most recently launched request, so onDestroy can cancel it.
     */
    var lanuch: Job? = null
    private val iv_composition by lazy { findViewById<LottieAnimationView>(R.id.iv_composition) }
    private val rl by lazy { findViewById<View>(R.id.rl) }
    private val ly_view_unlock_video by lazy { findViewById<View>(R.id.ly_view_unlock_video) }
    private val iv_close by lazy { findViewById<View>(R.id.iv_close) }
    private val tv_composition_tip by lazy { findViewById<View>(R.id.tv_composition_tip) }
    private val ly_title_top by lazy { findViewById<View>(R.id.ly_title_top) }

    /*
     * 生成漫画图片
     */
    private fun toCreateComicImage(mImageUri: String) {
        // The URI loads straight into the preview, so the photo shows while the remote result is
        // still pending.
        this.mImageUri = mImageUri
        Glide.with(this).load(mImageUri)
            .into(findViewById(R.id.iv_picture) as ImageView)
        // The animation plays while the request runs; updateUi pauses it and hides it.
        iv_composition.setAnimation("xjsm.json")
        iv_composition.playAnimation()
    }

    /*
     * 照片合成
     */
    private fun toPictureComposition() {
        // A click before any response arrives does nothing, because savePath is still null.
        if (null != savePath) {
            when (type) {
                1 -> {
                    startActivity(Intent(this@QBPictureHcActivity, QBResultCameraActivity::class.java).apply {
                        putExtra("savePath", savePath)
                    })
                }
                2 -> {
                    startActivity(Intent(this@QBPictureHcActivity, QBResultCameraActivity::class.java).apply {
                        putExtra("savePath", savePath)
                    })
                }
                3 -> {
                    startActivity(Intent(this@QBPictureHcActivity, QBResultCameraActivity::class.java).apply {
                        putExtra("savePath", savePath)
                    })
                }
                4 -> {
                    startActivity(Intent(this@QBPictureHcActivity, QBResultCameraActivity::class.java).apply {
                        putExtra("savePath", savePath)
                    })
                }
                // Only type 5 goes to QBImgEnhanceActivity, and it also sends the original path.
                // Types 1–4 and all other values send only savePath to QBResultCameraActivity.
                5 -> {
                    startActivity(Intent(this@QBPictureHcActivity, QBImgEnhanceActivity::class.java).apply {
                        putExtra("savePath", savePath)
                        putExtra("firstImage", iamgeUris)
                    })
                }
                else -> {
                    startActivity(Intent(this@QBPictureHcActivity, QBResultCameraActivity::class.java).apply {
                        putExtra("savePath", savePath)
                    })
                }
            }
            // The screen closes after forwarding, so going back skips this screen.
            finish()
        }
    }

    //真人变漫画
    fun getStyleTranse(map: MutableMap<String, Any>) {
        // Runs on the main dispatcher, so updateUi and finish run on the UI thread. A failure of
        // any kind closes the screen instead of leaving the animation running.
        lanuch = CoroutineScope(Dispatchers.Main).launch {
            try {
                // A null response makes the `!!` below throw. The generic catch handles that, so
                // the screen just closes.
                configs = QBRetrofitClient(3).getService().getStyleTranse(map)
                val config = configs!!
                // If log_id equals 18, the screen closes without saving anything or updating the
                // UI.
                if (config.log_id == 18L) {
                    finish()
                    return@launch
                }
                // The response's Base64 image field is decoded to bytes, then to a bitmap, and
                // written through FileUtils. The returned path turns on the forward button.
                savePath = FileUtils.saveBitmap(
                    FileUtils.bytes2Bitmap(Base64Util.decode(config.image)),
                    this@QBPictureHcActivity
                )
                updateUi()
            } catch (e: UnknownHostException){
                ToastUtils.showLong("请检查网络")
                finish()
            }catch (e:Exception){
                finish()
            }
        }
    }

    //人像动漫化
    fun getSelfieAnime(map: MutableMap<String, Any>) {
        // Follows the same sequence as getStyleTranse (request, log_id check, decode and save,
        // updateUi) but calls getSelfieAnime.
        lanuch = CoroutineScope(Dispatchers.Main).launch {
            try {
                configs = QBRetrofitClient(3).getService().getSelfieAnime(map)
                val config = configs!!
                if (config.log_id == 18L) {
                    finish()
                    return@launch
                }
                savePath = FileUtils.saveBitmap(
                    FileUtils.bytes2Bitmap(Base64Util.decode(config.image)),
                    this@QBPictureHcActivity
                )
                updateUi()
            } catch (e: UnknownHostException){
                ToastUtils.showLong("请检查网络")
                finish()
            }catch (e:Exception){
                finish()
            }
        }

    }

    //图像去雾
    fun getDehaze(map: MutableMap<String, Any>) {
        // Same sequence as getStyleTranse, calling getDehaze; initD chooses it for type 4.
        lanuch = CoroutineScope(Dispatchers.Main).launch {
            try {
                configs = QBRetrofitClient(3).getService().getDehaze(map)
                val config = configs!!
                if (config.log_id == 18L) {
                    finish()
                    return@launch
                }
                savePath = FileUtils.saveBitmap(
                    FileUtils.bytes2Bitmap(Base64Util.decode(config.image)),
                    this@QBPictureHcActivity
                )
                updateUi()
            } catch (e: UnknownHostException){
                ToastUtils.showLong("请检查网络")
                finish()
            }catch (e:Exception){
                finish()
            }
        }

    }

    //图像对比度增强
    fun getContrastEnhance(map: MutableMap<String, Any>) {
        // Same sequence as getStyleTranse, calling getContrastEnhance; initD chooses it for type
        // 5.
        lanuch = CoroutineScope(Dispatchers.Main).launch {
            try {
                configs = QBRetrofitClient(3).getService().getContrastEnhance(map)
                val config = configs!!
                if (config.log_id == 18L) {
                    finish()
                    return@launch
                }
                savePath = FileUtils.saveBitmap(
                    FileUtils.bytes2Bitmap(Base64Util.decode(config.image)),
                    this@QBPictureHcActivity
                )
                updateUi()
            } catch (e: UnknownHostException){
                ToastUtils.showLong("请检查网络")
                finish()
            }catch (e:Exception){
                finish()
            }
        }

    }

    //黑白图片上色
    fun getColourize(map: MutableMap<String, Any>) {
        // Same sequence as getStyleTranse, calling getColourize; initD chooses it for type 3.
        lanuch = CoroutineScope(Dispatchers.Main).launch {
            try {
                configs = QBRetrofitClient(3).getService().getColourize(map)
                val config = configs!!
                if (config.log_id == 18L) {
                    finish()
                    return@launch
                }
                savePath = FileUtils.saveBitmap(
                    FileUtils.bytes2Bitmap(Base64Util.decode(config.image)),
                    this@QBPictureHcActivity
                )
                updateUi()
            } catch (e: UnknownHostException){
                ToastUtils.showLong("请检查网络")
                finish()
            }catch (e:Exception){
                finish()
            }
        }

    }
    /**
     * Relies on initV having already set iamgeUris and type, because both are read here to
     * compress the file and pick the request.
     */
    override fun initD() {
        // Luban compresses the picked file before upload, so the Base64 body is built from the
        // smaller file.
        me.shaohui.advancedluban.Luban.compress(this, FileUtils.getFileByPath(iamgeUris))
            .putGear(4)
            .launch(object : me.shaohui.advancedluban.OnCompressListener {
                override fun onStart() {
                    //开始压缩
                }

                // On failure only the progress dialog is dismissed. No request is sent, so the
                // animation keeps playing and savePath stays null.
                override fun onError(e: Throwable?) {
                    dismissProgressDialog()
                }

                override fun onSuccess(file: File?) {
                    // Reads the compressed file's bytes and Base64-encodes them into the "image"
                    // field shared by all five requests.
                    val encode =
                        Base64Util.encode(
                            FileUtils.readFileByBytes(file?.absolutePath)
                        )
                    val mMap = LinkedHashMap<String, Any>()
                    // The map is ordered, so fields keep their insertion order: image, then option
                    // when present, then access_token. For example, type 2 sends only image and
                    // access_token to getSelfieAnime, and the later click opens
                    // QBResultCameraActivity.
                    when (type) {
                        // Only this branch and the fallback add option "cartoon"; types 2–5 send
                        // no option.
                        1 -> {  //真人变漫画
                            mMap["image"] = encode!!
                            mMap["option"] = "cartoon"
                            mMap["access_token"] = MmkvUtil.getString("access_token")
                            getStyleTranse(mMap)
                        }
                        2 -> {  //人像动漫化
                            mMap["image"] = encode!!
                            mMap["access_token"] = MmkvUtil.getString("access_token")
                            getSelfieAnime(mMap)
                        }
                        3 -> {  //黑白上色
                            mMap["image"] = encode!!
                            mMap["access_token"] = MmkvUtil.getString("access_token")
                            getColourize(mMap)
                        }
                        4 -> {  //图像去雾
                            mMap["image"] = encode!!
                            mMap["access_token"] = MmkvUtil.getString("access_token")
                            getDehaze(mMap)
                        }
                        5 -> {  //图像增强
                            mMap["image"] = encode!!
                            mMap["access_token"] = MmkvUtil.getString("access_token")
                            getContrastEnhance(mMap)
                        }
                        else -> {
                            mMap["image"] = encode!!
                            mMap["option"] = "cartoon"
                            mMap["access_token"] = MmkvUtil.getString("access_token")
                            getStyleTranse(mMap)
                        }
                    }
                }
            })

    }

    /**
     * type falls back to 1 when the extra is missing. The preview and animation start only if an
     * "imageUri" extra is present.
     */
    override fun initV(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, rl)
        type = intent.getIntExtra("type", 1)
        iamgeUris=intent?.getStringExtra("imageUri")
        intent?.getStringExtra("imageUri")?.let {
            toCreateComicImage(it)
        }
        // The forward action is registered through RxUtils.doubleClick and does nothing until a
        // saved result exists.
        RxUtils.doubleClick(ly_view_unlock_video, object : RxUtils.OnEvent {
            override fun onEventClick() {
                toPictureComposition()
            }
        })
        // Closing here also reaches onDestroy, which cancels any request still running.
        iv_close.setOnClickListener { finish() }
    }

    /**
     * Stops the animation and cancels the request job, so a late response cannot call updateUi or
     * finish on a destroyed activity. Pending handler messages are cleared too.
     */
    override fun onDestroy() {
        super.onDestroy()
        iv_composition.cancelAnimation()
        lanuch?.cancel()
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Called only after the result is saved: it hides the animation and tip and shows the top
     * title area.
     */
    fun updateUi() {
        iv_composition.pauseAnimation()
        iv_composition.visibility = View.GONE
        tv_composition_tip.visibility = View.GONE
        ly_title_top.visibility = View.VISIBLE
    }

    /**
     * Layout used for this screen; all the lazily found views come from it.
     */
    override fun setLayoutId() = R.layout.ac_picture_composition_d

}
