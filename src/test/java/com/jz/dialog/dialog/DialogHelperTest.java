/*
 * Drives DialogHelper's factory methods and BottomDialog on a fresh Activity under Robolectric.
 * Each test shows a dialog, reads its texts back by view id through text(), then clicks or presses
 * back to check what the listeners receive and whether the dialog stays. Click results are
 * collected into lists in arrival order and compared as strings.
 */
package com.jz.dialog.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.jz.dialog.R;
import com.jz.dialog.dialog.child.BottomDialog;
import com.jz.dialog.dialog.child.CustomAlertDialog;
import com.jz.dialog.dialog.child.CustomConfirmDialog;
import com.jz.dialog.dialog.child.CustomLoadingDismissDialog;
import com.jz.dialog.dialog.child.CustomLoadingShowDialog;
import com.soltanor.android.AppTestSupport;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogHelperTest {
    private Activity activity;

    @BeforeClass
    public static void standIns() {
        // Runs once per class, before the application is created, so the shared servers and
        // settings are in place for every test here.
        AppTestSupport.startStandIns();
    }

    @Before
    public void setUp() {
        // A new bare Activity for each test, so no dialog carries over from the one before.
        activity = Robolectric.setupActivity(Activity.class);
    }

    private static String text(Dialog dialog, int id) {
        // Fails with NullPointerException if the id isn't in the dialog, and with
        // ClassCastException if that view isn't a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void alert_showsItsText_andKeepsTheLayoutWordingForOmittedText() {
        CustomAlertDialog dialog = DialogHelper.showAlert(activity, "验证码错误，请重新输入");

        assertTrue(dialog.isShowing());
        assertEquals("验证码错误，请重新输入", text(dialog, R.id.tv_message));
        // No title or button text was passed, so the title and the button keep the layout's string
        // resources.
        assertEquals(activity.getString(R.string.dialog_title_tip), text(dialog, R.id.tv_title));
        assertEquals(activity.getString(R.string.dialog_btn_ok), text(dialog, R.id.yes));
        // A null Activity gives null rather than a dialog.
        assertNull(DialogHelper.showAlert(null, "x"));
    }

    @Test
    public void confirm_showsItsText_andReportsWhichButton() {
        List<Integer> clicks = new ArrayList<>();
        CustomConfirmDialog dialog = DialogHelper.showConfirm(activity, "路径规划", "规划失败", "重试", "我知道了", clicks::add);

        assertEquals("路径规划", text(dialog, R.id.tv_title));
        assertEquals("规划失败", text(dialog, R.id.tv_message));
        assertEquals("重试", text(dialog, R.id.btn_positive));
        assertEquals("我知道了", text(dialog, R.id.btn_negative));
        dialog.findViewById(R.id.btn_negative).performClick();
        // Pressing the negative button also dismisses the dialog.
        assertFalse(dialog.isShowing());

        CustomConfirmDialog second = DialogHelper.showConfirm(activity, "检测到定位没有打开", clicks::add);
        second.findViewById(R.id.btn_positive).performClick();
        // The negative button of the first dialog reported 2 and the positive button of the second
        // reported 1, kept in click order.
        assertEquals("[2, 1]", clicks.toString());
    }

    @Test
    public void loading_showsItsText_andOnlyTheCancelFlavourGivesWayToBack() {
        CustomLoadingShowDialog irrevocable = DialogHelper.showLoadingIrrevocable(activity, "正在规划路径…");
        assertEquals("正在规划路径…", text(irrevocable, R.id.tv_message));
        irrevocable.onBackPressed();
        // The irrevocable flavour ignores back and stays showing.
        assertTrue(irrevocable.isShowing());

        CustomLoadingDismissDialog cancel = DialogHelper.showLoadingCancel(activity, null);
        // A null text falls back to the dialog_loading string.
        assertEquals(activity.getString(R.string.dialog_loading), text(cancel, R.id.tv_message));
        cancel.onBackPressed();
        assertFalse(cancel.isShowing());
    }

    @Test
    public void bottomDialog_reportsTheMenuCodeOfTheRowPressed() {
        List<Integer> codes = new ArrayList<>();
        BottomDialog dialog = new BottomDialog(activity);
        dialog.setClickListener(codes::add);
        dialog.show();

        // The click order here fixes the order of the expected codes: requestTask reports 1, and
        // each row after it reports one more, up to rl_work_guide_container with 6.
        int[] rows = {R.id.requestTask, R.id.setting, R.id.exceptionUp, R.id.myTruck, R.id.exitApp, R.id.rl_work_guide_container};
        for (int row : rows) {
            dialog.findViewById(row).performClick();
        }
        assertEquals("[1, 2, 3, 4, 5, 6]", codes.toString());
    }
}
