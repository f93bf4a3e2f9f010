/*
 * Lists QBMinePicBean pictures with Glide and adds an edit mode that shows a selection view on
 * each cell. In edit mode that view uses the primary shape for positions in the chosen set and the
 * white ring shape otherwise; outside edit mode it is gone. No setter refreshes the list, so
 * callers must notify the adapter after changing the mode or the selection.
 */
package com.velbedor.onekey.video.beauty.adapter

import android.app.Activity
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.bean.QBMinePicBean

class QBMinePictureAdapter(private val activity: Activity, data: MutableList<QBMinePicBean>) :
    BaseQuickAdapter<QBMinePicBean, BaseViewHolder>(R.layout.item_mine_picture_d, data) {

    private var edit = false
    private val choosePositions = mutableSetOf<Int>()

    fun isEdit(isEdit: Boolean) {
        edit = isEdit
    }

    fun setAllPictureNoChoose() {
        choosePositions.clear()
    }

    fun setChooseDeletePicture(pos: Int, chosen: Boolean) {
        if (chosen) choosePositions.add(pos) else choosePositions.remove(pos)
    }

    /**
     * Has the same effect as setChooseDeletePicture(pos, false).
     */
    fun deleteChooseDeletePicture(pos: Int) {
        choosePositions.remove(pos)
    }

    override fun convert(holder: BaseViewHolder, item: QBMinePicBean) {
        Glide.with(activity).load(item.picUrl).into(holder.getView<ImageView>(R.id.iv_mine_pic))
        holder.setGone(R.id.v_mine_choose, !edit)
        holder.setBackgroundResource(
            R.id.v_mine_choose,
            if (choosePositions.contains(holder.layoutPosition)) R.drawable.yjspmy_shape_primary_r20
            else R.drawable.yjspmy_shape_ring_ffffff_20
        )
    }
}
