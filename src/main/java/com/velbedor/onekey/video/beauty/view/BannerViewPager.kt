/*
 * A ViewPager that shows a list of drawable resource ids as center-cropped image pages. Each call
 * to setData installs a new adapter built over that list.
 */
package com.velbedor.onekey.video.beauty.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class BannerViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {

    fun setData(images: ArrayList<Int>) {
        adapter = object : PagerAdapter() {
            override fun getCount(): Int = images.size

            // The page's key object is the ImageView itself, so an identity check matches the view
            // that instantiateItem returned.
            override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val imageView = ImageView(container.context)
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(images[position])
                container.addView(imageView)
                return imageView
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Removes the view that instantiateItem added, so the container keeps only the
                // pages the pager asks for.
                container.removeView(obj as View)
            }
        }
    }
}
