/*
 * Checks that MainActivity's two bottom tabs switch between the home and mine fragments, and that
 * the selected tab is coloured with colorPrimary while the other one is grey. page also serves
 * other tests that need a hosted fragment by its class.
 */
package com.velbedor.onekey.video.beauty;

import static org.junit.Assert.*;

import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.velbedor.onekey.video.beauty.ui.home.HomeFragment;
import com.velbedor.onekey.video.beauty.ui.home.MainActivity;
import com.velbedor.onekey.video.beauty.ui.mine.MeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/** MainActivity hosts the home and mine pages, switched by the two bottom tabs. */
public class MainScreenTest extends AppTestBase {
    /**
     * Returns the first fragment of that class held by the activity's support fragment manager, or
     * null if there is none; child fragments are not searched.
     */
    static Fragment page(MainActivity main, Class<?> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) if (type.isInstance(fragment)) return fragment;
        return null;
    }

    @Test
    public void bottomTabsSwitchThePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment home = page(main, HomeFragment.class), mine = page(main, MeFragment.class);
        assertTrue(home.isVisible());
        assertFalse(mine.isVisible());

        TextView homeTab = main.findViewById(R.id.tv_tab_home), mineTab = main.findViewById(R.id.tv_tab_mine);
        int accent = ContextCompat.getColor(main, R.color.colorPrimary), grey = ContextCompat.getColor(main, R.color.color_989898);
        mineTab.performClick();
        // Idling the looper lets the fragment transaction commit before visibility is read.
        ShadowLooper.idleMainLooper();
        assertTrue(mine.isVisible());
        assertFalse(home.isVisible());
        assertEquals(accent, mineTab.getCurrentTextColor());
        assertEquals(grey, homeTab.getCurrentTextColor());

        homeTab.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isVisible());
        assertFalse(mine.isVisible());
        assertEquals(accent, homeTab.getCurrentTextColor());
    }
}
