/*
 * Checks the path from the splash screen to the menu. After four seconds of looper time the splash
 * has started menu_App, whose ViewPager has three pages and opens on the middle one, with three
 * tabs to match.
 */
package com.draranex.usuario.aplicativo1;

import static org.junit.Assert.assertEquals;

import androidx.viewpager.widget.ViewPager;

import com.draranex.usuario.aplicativo1.Menu.menu_App;
import com.draranex.usuario.aplicativo1.Menu.tela_Abertura;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void launcherReachesMenuWithThreePages() {
        AppHost.start();
        tela_Abertura splash = Robolectric.buildActivity(tela_Abertura.class).setup().get();
        // Four seconds passes the splash countdown, so the start of the menu has been posted.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        menu_App menu = AppHost.follow(splash, menu_App.class);
        ViewPager pager = menu.findViewById(R.id.container);
        assertEquals(3, pager.getAdapter().getCount());
        // Index 1 is the middle of the three pages.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(3, ((TabLayout) menu.findViewById(R.id.tabs)).getTabCount());
    }
}
