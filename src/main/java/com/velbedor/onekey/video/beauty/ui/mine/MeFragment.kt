/*
 * Shows the pictures whose paths are stored under the "templates" key of SharedPreUtils in a
 * three-column grid, and lets the user select and delete them. initFView must run first: it builds
 * the adapter that getData and the click handlers dereference, and its last step is the first
 * load. The edit flag, the selected paths in chooseDeletePicture and the adapter's own
 * per-position marks are kept in step by the edit toggle, the item taps, the delete confirmation
 * and getData's empty-list reset. The permission flow is separate: it asks for camera and storage
 * access, then opens a camera or picture-picking screen chosen by a numeric type.
 */
package com.velbedor.onekey.video.beauty.ui.mine

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.ui.base.BaseFragment
import com.velbedor.onekey.video.beauty.ui.camera.QBSelectPictureActivity
import com.velbedor.onekey.video.beauty.ui.camera.QBTakeCamActivity
import com.velbedor.onekey.video.beauty.util.PermissionUtil
import com.velbedor.onekey.video.beauty.util.RxUtils
import com.velbedor.onekey.video.beauty.util.SharedPreUtils
import com.velbedor.onekey.video.beauty.util.StatusBarUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.ToastUtils
import java.io.File
import com.velbedor.onekey.video.beauty.adapter.QBMinePictureAdapter
import com.velbedor.onekey.video.beauty.bean.QBMinePicBean
import com.velbedor.onekey.video.beauty.dialog.QBMineDeleteDialog
import com.velbedor.onekey.video.beauty.dialog.QBPermissionsTipDialogD

class MeFragment : BaseFragment() {

    /**
     * Created on the first delete request and reused afterwards.
     */
    var wmMineDeleteDialog: QBMineDeleteDialog? = null
    private var wmPermissionsDialog: QBPermissionsTipDialogD? = null


    /**
     * When true, taps select pictures for deletion; when false, taps open the picture viewer.
     */
    var isEdit = false
    /**
     * Each of these getters looks the view up again on every access through requireView, so they
     * throw if used before the view exists or after it is destroyed.
     */
    private val refresh get() = requireView().findViewById<SwipeRefreshLayout>(R.id.refresh)
    private val tv_edit get() = requireView().findViewById<TextView>(R.id.tv_edit)
    private val rl_delete get() = requireView().findViewById<View>(R.id.rl_delete)
    private val tv_delete_number get() = requireView().findViewById<TextView>(R.id.tv_delete_number)
    private val tv_delete get() = requireView().findViewById<View>(R.id.tv_delete)
    private val rl get() = requireView().findViewById<View>(R.id.rl)
    private val rv_mine_fragment get() = requireView().findViewById<RecyclerView>(R.id.rv_mine_fragment)

    /**
     * Overwritten with the requested type each time a permission result arrives.
     */
    private var pos = 1


    @SuppressLint("CheckResult")
    fun checkAndRequestPermission(type: Int) {
        val pr = RxPermissions(this)
        // requestEachCombined emits one combined result, which counts as granted only when every
        // permission in ss is granted.
        pr.requestEachCombined(*ss).subscribe { permission ->
            pos = type
            when {
                permission.granted -> {
                    when (pos) {
                        1, 2, 4, 5, 8 -> {
                            // For example, type 5 starts QBTakeCamActivity with the extras type=5
                            // and isTake=true.
                            val mIntent = Intent(activity, QBTakeCamActivity::class.java)
                                .putExtra("type", type)
                                .putExtra("isTake", true)
                            startActivity(mIntent)
                        }
                        3, 6, 7 -> {
                            val mIntent = Intent(activity, QBSelectPictureActivity::class.java)
                                .putExtra("type", type)
                            startActivity(mIntent)
                        }
                        else -> {
                        }
                    }

                }
                permission.shouldShowRequestPermissionRationale -> {
                    showPermissionDialog(1, type)
                }
                else -> {
                    showPermissionDialog(2, type)
                }
            }
        }
    }

    /**
     * This property is initialized during construction, so it is already filled when
     * checkAndRequestPermission spreads it as varargs.
     */
    val ss = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE, //允许应用程序将数据写入外部存储设备，比如说Android设备上的SD卡等
        Manifest.permission.READ_EXTERNAL_STORAGE, //允许应用程序从外部存储器读取数据，比如说Android设备上的SD卡等
        Manifest.permission.CAMERA ,//允许应用程序拍照

    )

    /**
     * 访问相机权限一直拒绝
     * 再次申请需要提示。提供系统权限配置页面
     */
    private fun showPermissionDialog(action: Int, type: Int) {
        if (wmPermissionsDialog == null) {
            wmPermissionsDialog = QBPermissionsTipDialogD(requireContext())
        }

        // The listener is replaced on every call, so sure() uses the action and type of the latest
        // request rather than those of the first one.
        wmPermissionsDialog!!.setOnSelectButtonListener(object :
            QBPermissionsTipDialogD.OnSelectQuitListener {
            override fun sure() {
                // Action 1 requests the permissions again, which can lead back to this dialog if
                // they are denied again.
                if (action == 1)
                    checkAndRequestPermission(type)
                else {
                    PermissionUtil.GoToSetting(activity)

                }
            }

        })

        wmPermissionsDialog!!.show()

    }


    var dMinePictureAdapter: QBMinePictureAdapter? = null

    val chooseDeletePicture = mutableListOf<String>()

    var dataList = mutableListOf<QBMinePicBean>()

    /**
     * Rebuilds the grid from the stored path list and skips every path whose file no longer
     * exists. For example, if [a, b] is stored and b's file is gone, only a is shown, and b stays
     * in storage. The adapter must already exist.
     */
    fun getData(){

        // The list is cleared first so that repeated reloads do not duplicate entries.
        dataList .clear()
        val list = SharedPreUtils.getInstance().getDataList("templates")

         list.forEach {
             val qbMinePicBean = QBMinePicBean()
             if (File(it).exists()){
                 qbMinePicBean.picUrl = it
                 dataList.add(qbMinePicBean)
             }

            }

        // With nothing left to show, edit mode is left and every selection is dropped, so the UI
        // is not stuck in a delete state with the edit button hidden.
        if (dataList.size==0){
            isEdit = false
            tv_edit.visibility = View.GONE
            tv_edit.text="编辑"
            tv_edit.setBackground(resources.getDrawable(R.drawable.yjspmy_shape_primary_r20))
            rl_delete.visibility = View.GONE
            tv_delete_number.text = "未选择照片"
            dMinePictureAdapter!!.isEdit(false)
            //刷新选中取消
            dMinePictureAdapter!!.setAllPictureNoChoose()
            chooseDeletePicture.clear()
        }else{
            tv_edit.visibility = View.VISIBLE

        }
        dMinePictureAdapter!!.setList(dataList)

        dMinePictureAdapter!!.notifyDataSetChanged()
    }


    override fun initFData() {
        // After a fixed 2000 ms delay, the spinner is stopped and the list is reloaded.
        refresh.setOnRefreshListener {
            Handler().postDelayed({
                refresh.isRefreshing = false
                getData()
            }, 2000)
        }

        // Toggles edit mode. Leaving it also clears the selected paths and the adapter's marks, so
        // a later edit session starts empty.
        tv_edit.setOnClickListener {
            if(isEdit){
                isEdit = false
                tv_edit.text="编辑"
                tv_edit.setBackground(resources.getDrawable(R.drawable.yjspmy_shape_primary_r20))
                rl_delete.visibility = View.GONE
                tv_delete_number.text = "未选择照片"
                chooseDeletePicture.clear()
                //刷新选中取消
                dMinePictureAdapter!!.setAllPictureNoChoose()

                dMinePictureAdapter!!.isEdit(false)
                //刷新编辑态
                dMinePictureAdapter!!.notifyDataSetChanged()
            }else{
                isEdit = true
                tv_edit.text="取消"
                tv_edit.setBackground(resources.getDrawable(R.drawable.yjspmy_shape_c3c3c3_20))
                rl_delete.visibility = View.VISIBLE
                tv_delete_number.text = "未选择照片"
                //刷新编辑态 刷新selet 选中未选中
                dMinePictureAdapter!!.isEdit(true)

                dMinePictureAdapter!!.notifyDataSetChanged()
            }
        }

        // The delete click handler is registered through RxUtils.doubleClick.
        RxUtils.doubleClick(tv_delete, object : RxUtils.OnEvent {
            override fun onEventClick() {
                // The confirmation dialog opens only when at least one picture is selected;
                // otherwise a toast asks the user to choose one first.
                if(chooseDeletePicture.size>0){
                    if (wmMineDeleteDialog==null){
                        wmMineDeleteDialog = QBMineDeleteDialog(activity!!)
                    }
                    wmMineDeleteDialog!!.setOnSelectButtonListener(object :QBMineDeleteDialog.OnSelectQuitListener{
                        override fun sure() {
                            //去删除
                            val dataList = SharedPreUtils.getInstance().getDataList("templates") as MutableList<String>
                            dataList.removeAll(chooseDeletePicture)
                            SharedPreUtils.getInstance().setDataList("templates",dataList)

                            tv_delete_number.text = "未选择照片"
                            // The selection is cleared before the reload, so the count text and
                            // selection state agree even when the list becomes empty.
                            chooseDeletePicture.clear()
                            getData()
                            //刷新选中取消
                            dMinePictureAdapter!!.setAllPictureNoChoose()
                            ToastUtils.showShort("删除成功")
                        }

                    })
                    wmMineDeleteDialog!!.show()
                }else{
                    ToastUtils.showShort("请先选择要删除的图片~")
                }


            }
        })


    }

    override fun initFView() {

        StatusBarUtil.setPaddingSmart(activity!!, rl)
        StatusBarUtil.darkMode(activity!!)



        // Three pictures per row.
        val mLayoutManager = GridLayoutManager(activity!!, 3)
        rv_mine_fragment.layoutManager = mLayoutManager


         // The adapter is built on dataList here, before the first getData call at the end of this
         // method.
         dMinePictureAdapter = QBMinePictureAdapter(activity!!,dataList)
        rv_mine_fragment.adapter =  dMinePictureAdapter
        // The adapter shows this tip view when it has no items.
        val viewEmpty: View = LayoutInflater.from(activity).inflate(R.layout.layout_list_tip_d, null)
        viewEmpty.findViewById<TextView>(R.id.tv_tip).text = "暂无照片内容\n快去首页试用特色相机吧"
        dMinePictureAdapter!!.setEmptyView(viewEmpty)

        dMinePictureAdapter!!.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                // In edit mode a tap toggles the picture's selection, tracked by path in
                // chooseDeletePicture and by position in the adapter; otherwise it opens the
                // viewer.
                val mQbMinePicBean = adapter.data[position] as QBMinePicBean
                if (isEdit){
                    if (chooseDeletePicture.contains(mQbMinePicBean.picUrl)){
                        chooseDeletePicture.remove(mQbMinePicBean.picUrl)
                        dMinePictureAdapter!!.deleteChooseDeletePicture(position)
                    }else{
                        // picUrl is non-null here because getData only adds beans after assigning
                        // them a stored path.
                        chooseDeletePicture.add(mQbMinePicBean.picUrl!!)
                        dMinePictureAdapter!!.setChooseDeletePicture(position, true)
                    }
                    //刷新选中未选中照片
                    dMinePictureAdapter!!.notifyItemChanged(position)

                    // The label shows the count, for example "选择2张照片" when two pictures are
                    // selected.
                    if(chooseDeletePicture.size==0){
                        tv_delete_number.text = "未选择照片"
                    }else{
                        tv_delete_number.text = "选择${chooseDeletePicture.size}张照片"
                    }


                }else{
                    // The picture's file path is passed as the "url" extra.
                    startActivity(Intent(context!!, QBShowPicActivity::class.java).putExtra("url",mQbMinePicBean.picUrl))

                }
            }
        })

        getData()
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume so the grid follows the stored list and the files on disk. The
        // call is skipped until initFView has created the adapter, because getData dereferences
        // it.
        if (dMinePictureAdapter!=null) {
            getData()
        }
    }

    override fun setLayoutResId(): Int {
        return R.layout.mine_fragment_d
    }
}
