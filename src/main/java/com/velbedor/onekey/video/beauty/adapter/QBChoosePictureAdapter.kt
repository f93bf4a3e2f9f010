/*
 * Shows each QBChoosePicture with Glide and makes the chosen marker visible on positions held in a
 * set. Callers toggle positions or clear them all, then refresh the list themselves, because
 * neither method notifies the adapter.
 */
package com.velbedor.onekey.video.beauty.adapter

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.bean.QBChoosePicture

/**
 * Item type 1 is a grid cell, 2 a full row (the span sizes come from the caller).
 */
class QBChoosePictureAdapter(private val ctx: Context, data: MutableList<QBChoosePicture>, val type: Int) :
    BaseMultiItemQuickAdapter<QBChoosePicture, BaseViewHolder>(data) {

    /**
     * Holds adapter positions, not items, so after items move the same numbers mark different
     * pictures.
     */
    private val choosePositions = mutableSetOf<Int>()

    init {
        addItemType(1, R.layout.item_choose_picture_d)
        addItemType(2, R.layout.item_choose_picture_d)
        // Taps on the image reach the base adapter's child-click listener.
        addChildClickViewIds(R.id.iv_choose_pic)
    }

    fun deleteAllChoosePicture() {
        choosePositions.clear()
    }

    fun setChooseOnePicture(pos: Int, chosen: Boolean) {
        if (chosen) choosePositions.add(pos) else choosePositions.remove(pos)
    }

    override fun convert(holder: BaseViewHolder, item: QBChoosePicture) {
        Glide.with(ctx).load(item.url).into(holder.getView<ImageView>(R.id.iv_choose_pic))
        holder.setVisible(R.id.v_choose_state, choosePositions.contains(holder.layoutPosition))
    }
}
