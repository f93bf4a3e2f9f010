/*
 * Two-tab host. Both fragments are added to one container at start, with the mine tab hidden. Each
 * tab click shows one fragment, hides the other and recolours the tab labels.
 */
package com.velbedor.onekey.video.beauty.ui.home

import android.os.Bundle
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velbedor.onekey.video.beauty.R
import com.velbedor.onekey.video.beauty.ui.base.BaseActivity
import com.velbedor.onekey.video.beauty.ui.mine.MeFragment

class MainActivity : BaseActivity() {

    private val homeFragment = HomeFragment()
    private val meFragment = MeFragment()

    override fun setLayoutId() = R.layout.ac_main_d

    override fun initV(savedInstanceState: Bundle?) {
        // Adding both fragments up front keeps each one's state, because switching tabs only
        // toggles visibility.
        supportFragmentManager.beginTransaction()
            .add(R.id.fl_main, homeFragment)
            .add(R.id.fl_main, meFragment)
            .hide(meFragment)
            .commit()
    }

    override fun initD() {
        findViewById<TextView>(R.id.tv_tab_home).setOnClickListener { switchTab(homeFragment, meFragment) }
        findViewById<TextView>(R.id.tv_tab_mine).setOnClickListener { switchTab(meFragment, homeFragment) }
    }

    private fun switchTab(show: Fragment, hide: Fragment) {
        supportFragmentManager.beginTransaction().show(show).hide(hide).commit()
        // This identity check decides the colours: the shown tab gets colorPrimary and the other
        // gets color_989898.
        val home = show === homeFragment
        findViewById<TextView>(R.id.tv_tab_home)
            .setTextColor(ContextCompat.getColor(this, if (home) R.color.colorPrimary else R.color.color_989898))
        findViewById<TextView>(R.id.tv_tab_mine)
            .setTextColor(ContextCompat.getColor(this, if (home) R.color.color_989898 else R.color.colorPrimary))
    }
}
