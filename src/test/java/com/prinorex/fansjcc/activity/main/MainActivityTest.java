/*
 * Launches the app to its main screen through AppStartTest.launchToMain with StandInApiServer. It
 * then taps each tab word in turn and, after each tap, checks which fragment class fills the
 * content frame L5. A screenshot named 3-main-mine-tab is saved at the end. The first check, made
 * before any tap, expects MainFindFragment.
 */
package com.prinorex.fansjcc.activity.main;

import static com.prinorex.fansjcc.support.AppTestSupport.screen;
import static com.prinorex.fansjcc.support.AppTestSupport.settle;
import static com.prinorex.fansjcc.support.AppTestSupport.tapWord;
import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.prinorex.fansjcc.AppStartTest;
import com.prinorex.fansjcc.R;
import com.prinorex.fansjcc.activity.main.fragment.find.MainFindFragment;
import com.prinorex.fansjcc.activity.main.fragment.message.MainMessageFragment;
import com.prinorex.fansjcc.activity.main.fragment.mine.MainMineFragment;
import com.prinorex.fansjcc.activity.main.fragment.shop.MainShopFragment;
import com.prinorex.fansjcc.stubs.server.StandInApiServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The main screen's tab bar on a phone: tapping a tab's word switches the content frame to that tab's page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
public class MainActivityTest {
    private final StandInApiServer server = new StandInApiServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void tappingTheTabWordsSwitchesTheContent() throws Exception {
        AppCompatActivity main = (AppCompatActivity) AppStartTest.launchToMain(server);
        // Settling first lets the initial tab page attach before shownPage reads the fragment
        // list.
        settle();
        assertEquals(MainFindFragment.class, shownPage(main));

        // Words are looked up as text inside the decor view, so the tab bar must show these exact
        // strings.
        tapWord(main.getWindow().getDecorView(), "商城");
        assertEquals(MainShopFragment.class, shownPage(main));
        tapWord(main.getWindow().getDecorView(), "消息");
        assertEquals(MainMessageFragment.class, shownPage(main));
        tapWord(main.getWindow().getDecorView(), "我的");
        assertEquals(MainMineFragment.class, shownPage(main));
        screen(main, "3-main-mine-tab");
    }

    /** The class of the one tab page that the content frame shows. */
    private static Class<?> shownPage(AppCompatActivity activity) {
        List<Class<?>> shown = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Comparing the view's direct parent with L5 leaves out fragments hosted anywhere
            // else. The isVisible check leaves out tab pages that stay attached while hidden.
            if (f.isVisible() && f.getView() != null && f.getView().getParent() == activity.findViewById(R.id.L5)) {
                shown.add(f.getClass());
            }
        }
        // Zero matches and several matches both fail here. The classes found are put in the
        // message, for example two entries in the list when two tab pages are visible at once.
        assertEquals("one tab page shows: " + shown, 1, shown.size());
        return shown.get(0);
    }
}
