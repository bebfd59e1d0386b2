/*
 * Checks the settings list and the pages that SettingActivity and SettingDetailsActivity host. The
 * list test clicks each entry and checks the intent it starts, then opens the About page and
 * compares the version shown. The config test flips two switches and checks AppCache. It then
 * removes the vehicle and checks that the stored tasks are gone. The open, title and text helpers
 * launch a page, let its main-looper work run, and read text views.
 */
package com.soltanor.lib.task.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.ActivityMyappSettingLayoutBinding;
import com.soltanor.lib.task.databinding.FragmentAppConfigBinding;
import com.soltanor.lib.task.ui.activity.interview.InterViewActivity;
import com.soltanor.lib.task.ui.activity.violation.ViolationQueryActivity;
import com.soltanor.lib.task.ui.fragment.AboutFragment;
import com.soltanor.lib.task.ui.fragment.AppConfigFragment;
import com.soltanor.lib.task.utils.AppUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The settings list (MyAppSettingActivity) and the pages SettingActivity / SettingDetailsActivity
 * host.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    /**
     * Creates, starts and resumes the activity for the given intent, then runs everything queued
     * on the main looper. Fragments and views posted during setup exist before the caller looks
     * them up.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String title(android.app.Activity page) {
        // Every page here shows its name in the shared title view tv_title_text.
        return text(page.findViewById(R.id.tv_title_text));
    }

    private static String text(android.view.View view) {
        // Throws ClassCastException if the view is not a TextView.
        return ((android.widget.TextView) view).getText().toString();
    }

    @Test
    public void listOpensItsPages_aboutShowsVersion() {
        MyAppSettingActivity menu = Robolectric.setupActivity(MyAppSettingActivity.class);
        // The binding is found through one of its own views, R.id.about, so the menu's other rows
        // can be clicked through the same binding.
        ActivityMyappSettingLayoutBinding list = DataBindingUtil.findBinding(menu.findViewById(R.id.about));

        list.accessRecords.performClick();
        // getNextStartedActivity removes the intent it returns, so each check after a click sees
        // only the intent from that click.
        assertEquals(InterViewActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        list.rlViolationQuery.performClick();
        assertEquals(ViolationQueryActivity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        list.logout.performClick();
        // Logout starts a page chosen by the Fragment_Tag extra rather than by its own activity
        // class.
        assertEquals(SettingActivity.LOGOUT_APP, shadowOf(menu).getNextStartedActivity().getStringExtra("Fragment_Tag"));
        list.about.performClick();
        Intent about = shadowOf(menu).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), about.getComponent().getClassName());

        // The intent the About row started is opened as a real page.
        SettingActivity page = open(SettingActivity.class, about);
        assertEquals("关于", title(page));
        AboutFragment fragment = (AboutFragment) page.getSupportFragmentManager().findFragmentByTag(SettingActivity.APP_ABOUT);
        // The version shown on the page must match the one AppUtils reads for the app.
        assertEquals(AppUtils.getVersionName(page), text(fragment.getView().findViewById(R.id.tv_app_version)));
    }

    @Test
    public void appConfigPage_switchesAndRemovingTheVehicleClearsTheTasks() {
        SettingActivity page = open(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                        .putExtra("Fragment_Tag", SettingActivity.APP_CONFIG));
        assertEquals("终端配置", title(page));
        AppConfigFragment fragment = (AppConfigFragment) page.getSupportFragmentManager().findFragmentByTag(SettingActivity.APP_CONFIG);
        FragmentAppConfigBinding config = DataBindingUtil.getBinding(fragment.getView());

        // Each switch is checked against the value read just before the click, so the test passes
        // whatever value earlier tests left in the cache.
        boolean simulated = AppCache.isUseSimulatorLocation();
        config.swSimulationCarLocation.performClick();
        assertNotEquals(simulated, AppCache.isUseSimulatorLocation());
        boolean interact = AppCache.isAutoInteract();
        config.ivAutoInteract.performClick();
        assertNotEquals(interact, AppCache.isAutoInteract());

        // Clears the table first, so the only stored task is the one inserted below, and an empty
        // table afterwards can only come from the removal.
        DatabaseManager.deleteTaskAll();
        TaskEntity task = new TaskEntity();
        task.setTaskId("T-1");
        DatabaseManager.insertTask(task);
        fragment.getView().findViewById(R.id.tv_remove_mach_no).performClick();
        // Removing the vehicle asks for confirmation first; the dialog's positive button carries
        // out the removal.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertTrue(DatabaseManager.queryAllTasks().isEmpty());
    }

    @Test
    public void settingDetails_showsTheAppConfigPage() {
        SettingDetailsActivity page = open(SettingDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingDetailsActivity.class)
                        .putExtra("fragment_tag", "app_config"));
        assertEquals("终端配置", title(page));
        Fragment fragment = page.getSupportFragmentManager().findFragmentByTag("app_config");
        // The fragment must be attached and visible, not only added.
        assertTrue(fragment instanceof AppConfigFragment && fragment.isVisible());
    }
}
