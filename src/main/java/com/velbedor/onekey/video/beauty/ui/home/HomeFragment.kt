/*
 * Runs the home screen's feature launcher. Each tile or incoming event picks a numeric feature
 * type and passes it to showPopup. If that feature has an unlock time from today, showPopup goes
 * straight to the permission check; otherwise it first shows a choice dialog. The permission check
 * asks for storage and camera together. Once granted, it opens the camera activity with the type;
 * a refusal shows a tip dialog that either asks again or opens system settings.
 */
package com.velbedor.onekey.video.beauty.ui.home

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.bean.SwichEvent
import com.velbedor.onekey.video.beauty.bean.SwichEvent2
import com.velbedor.onekey.video.beauty.bean.SwichEvent3
import com.velbedor.onekey.video.beauty.dialog.QBPermissionsTipDialogD
import com.velbedor.onekey.video.beauty.dialog.QBUseSpecialEffectDialog
import com.velbedor.onekey.video.beauty.ui.base.BaseFragment
import com.velbedor.onekey.video.beauty.ui.camera.QBTakeCamActivity
import com.velbedor.onekey.video.beauty.ui.mine.SettingActivity
import com.velbedor.onekey.video.beauty.util.DateUtil
import com.velbedor.onekey.video.beauty.util.MmkvUtil
import com.velbedor.onekey.video.beauty.util.PermissionUtil
import com.velbedor.onekey.video.beauty.util.RxUtils
import com.velbedor.onekey.video.beauty.util.SharedPreUtils
import com.velbedor.onekey.video.beauty.util.StatusBarUtil
import com.velbedor.onekey.video.beauty.view.BannerViewPager
import com.tbruyelle.rxpermissions2.RxPermissions
import com.umeng.analytics.MobclickAgent
import java.util.ArrayList
import java.util.Date
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HomeFragment : BaseFragment() {
    /**
     * Created on the first refusal and reused after that. Its listener is replaced on each show,
     * so the button acts on the latest type and state.
     */
    private var wmPermissionsDialog: QBPermissionsTipDialogD? = null
    override fun setLayoutResId(): Int {
        return R.layout.home_fragment_qbdnew
    }

    /**
     * Every tile follows one pattern: log an analytics event under its own key, store its feature
     * number in pos, then open the flow for that number. The numbers used are 1, 2, 3, 6, 7, 8, 10
     * and 11.
     */
    override fun initFData() {
        val iv_home_more = requireView().findViewById<TextView>(R.id.iv_home_more)
        RxUtils.doubleClick(iv_home_more, object : RxUtils.OnEvent {
            override fun onEventClick() {
                MobclickAgent.onEvent(activity, "setting")
                startActivity(Intent(context, SettingActivity::class.java))
            }
        })

        requireView().findViewById<LinearLayout>(R.id.rl_fgzh)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    MobclickAgent.onEvent(activity, "fgzh")
                    pos=1
                    showPopup(pos)
                }
            })

        requireView().findViewById<LinearLayout>(R.id.rl_rwmh)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    MobclickAgent.onEvent(activity, "rwmh")
                    pos=2
                    showPopup(pos)
                }
            })

        requireView().findViewById<LinearLayout>(R.id.rl_hbss)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    MobclickAgent.onEvent(activity, "hbss")
                    pos=3
                    showPopup(pos)
                }
            })

        requireView().findViewById<LinearLayout>(R.id.iv_bqxj)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    MobclickAgent.onEvent(activity, "bqxj")
                    pos=6
                    showPopup(pos)
                }
            })

        requireView().findViewById<LinearLayout>(R.id.iv_rxbl)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    MobclickAgent.onEvent(activity, "lnyc")
                    pos=7
                    showPopup(pos)
                }
            })

        requireView().findViewById<LinearLayout>(R.id.iv_yjkt)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {

                    MobclickAgent.onEvent(activity, "rxkt")
                    pos=8
                    showPopup(pos)
                }
            })

        requireView().findViewById<LinearLayout>(R.id.iv_znbm)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    MobclickAgent.onEvent(activity, "yjbm")
                    pos=10
                    showPopup(pos)
                }
            })

        // Importing a picture uses type 11 in the same flow, so it passes through the same unlock
        // check and permission request as the tiles.
        requireView().findViewById<TextView>(R.id.tv_importPic)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    MobclickAgent.onEvent(activity, "drxt")
                    pos=11
                    showPopup(pos)
                }
            })
    }

    /**
     * Needs requireView, so it runs only after the layout exists. Registering here pairs with the
     * unregister in onDestroyView, and EventBus rejects a second registration of the same
     * subscriber.
     */
    override fun initFView() {
        StatusBarUtil.setPaddingSmart(activity!!, requireView().findViewById<RelativeLayout>(R.id.rl))
        EventBus.getDefault().register(this)

        // Five copies of one drawable id feed the banner, so every page shows the same image.
        val strings = ArrayList<Int>()
        strings.add(R.mipmap.yjspmy_im_banner_bm)
        strings.add(R.mipmap.yjspmy_im_banner_bm)
        strings.add(R.mipmap.yjspmy_im_banner_bm)
        strings.add(R.mipmap.yjspmy_im_banner_bm)
        strings.add(R.mipmap.yjspmy_im_banner_bm)

        requireView().findViewById<BannerViewPager>(R.id.banner).setData(strings)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A SwichEvent opens type 2, the same feature as the rl_rwmh tile, and is delivered on the
     * main thread because the flow shows dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(s: SwichEvent) {
        Log.i("SwichEventtest", "SwichEvent here1")
        showPopup(2)
    }
    /**
     * Holds the last requested feature type, starting at 1. The tile listeners and the permission
     * callback both write it.
     */
    private var pos :Int =1

    private var fragemntHidden = true
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        fragemntHidden = hidden
    }

    /**
     * Set to true whenever a permission request starts. Outside code can read or overwrite it
     * through the two accessors below.
     */
    private  var  isOnclick:Boolean = false

    fun isOnclick():Boolean{
        return isOnclick
    }
    fun setOnclick(isOnclick:Boolean){
        this.isOnclick = isOnclick
    }

    val ss = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA
    )

    @SuppressLint("CheckResult")
    private fun checkAndRequestPermission(type: Int, isShowVideo: Boolean) {
        isOnclick = true
        // requestEachCombined emits one result that counts as granted only if all three
        // permissions are granted. For example, camera allowed with storage refused still takes
        // the else branch.
        RxPermissions(this).requestEachCombined(*ss).subscribe {
            pos = type
            if (it.granted) {
                val intent = Intent(activity,QBTakeCamActivity::class.java)
                intent.putExtra("type",type)
                intent.putExtra("isTake",true)
                startActivity(intent)
            } else {
                // If Android still offers a rationale, state 1 leads to asking again. If it offers
                // none, as after a permanent refusal, state 2 leads to the settings route.
                if (it.shouldShowRequestPermissionRationale) {
                    showPermissionDialog( 1,type,isShowVideo)
                } else {
                    showPermissionDialog(2,type,isShowVideo)
                }
            }
        }
    }
    /**
     * For example, position 8 reads the key home_func_unlock_8. If that time falls today, the
     * dialog is skipped and the permission check runs with isShowVideo false.
     */
    fun showPopup(position: Int) {
        val unLock = MmkvUtil.getLong("home_func_unlock_$position")
        if (DateUtil.isToday(Date(unLock))) {
            checkAndRequestPermission(position, false)
            return
        }
        // isFirstTry is true only while the stored counter is below 1, so after one tryIt tap
        // every later dialog is built with false.
        var tryCount:Int = SharedPreUtils.getInstance().getParam("tryCount", 0) as Int
        val isFirstTry:Boolean = tryCount < 1
            activity?.let {
                wmUseSpecialEffectDialog = QBUseSpecialEffectDialog(it,position,false,isFirstTry)

                // sure continues with isShowVideo true. tryIt first counts the trial, then
                // continues with false.
                wmUseSpecialEffectDialog!!.setOnSelectButtonListener(object : QBUseSpecialEffectDialog.OnSelectQuitListener {
                    override fun sure() {
                        checkAndRequestPermission(position, true)
                    }

                    override fun tryIt() {
                        // Increments the copy captured when the dialog was built and writes it
                        // back, so the stored count grows by one per tap.
                        tryCount++
                        SharedPreUtils.getInstance().setParam("tryCount", tryCount)
                        checkAndRequestPermission(position, false)
                    }

                })
                wmUseSpecialEffectDialog!!.show()
            }

    }
    private var wmUseSpecialEffectDialog: QBUseSpecialEffectDialog? = null
    /**
     * State 1 retries with the same type and isShowVideo. Any other state opens the system
     * settings page, and nothing here checks the result afterwards.
     */
    private fun showPermissionDialog(state:Int,type:Int,isShowVideo:Boolean) {
        if (wmPermissionsDialog == null) {
            wmPermissionsDialog = QBPermissionsTipDialogD(requireContext())
        }

        wmPermissionsDialog!!.setOnSelectButtonListener(object : QBPermissionsTipDialogD.OnSelectQuitListener {
            override fun sure() {
                if (state == 1) {
                    checkAndRequestPermission(type,isShowVideo)
                } else {
                    PermissionUtil.GoToSetting(activity)
                }
            }
        })
        wmPermissionsDialog!!.show()
    }
    /**
     * SwichEvent2 opens type 8, matching the iv_yjkt tile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(s: SwichEvent2) {
        Log.i("SwichEventtest", "SwichEvent here1")
        showPopup(8)
    }
    /**
     * SwichEvent3 opens type 10, matching the iv_znbm tile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(s: SwichEvent3) {
        Log.i("SwichEventtest", "SwichEvent here1")
        showPopup(10)
    }
}
