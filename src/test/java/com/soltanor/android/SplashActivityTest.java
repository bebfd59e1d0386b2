package com.soltanor.android;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.android.AppTestSupport.dialogTexts;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import org.robolectric.RuntimeEnvironment;

import com.soltanor.android.dialog.StatementInfoDialog;
import com.soltanor.android.dialog.UpgradeDialog;
import com.soltanor.android.dialog.UserAgreementDialog;
import com.soltanor.android.dialog.VerificationCodeDialog;
import com.soltanor.android.permission.PermissionActivity;
import com.soltanor.android.utils.AppStartCheckResult;
import com.soltanor.android.utils.AppStartCheckUtils;
import com.soltanor.lib.data.cache.AppCache;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import io.reactivex.observers.TestObserver;

/**
 * The sign-in gate of SplashActivity against the API stand-in: agreement, version check, SMS
 * login and the statement.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @After
    public void noUpgrade() {
        api.setLatestVersion(0, "");
    }

    /** Launched as the launcher does. */
    static SplashActivity launch() {
        // Action MAIN with the LAUNCHER category, the same intent a home-screen tap sends.
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        // setup() takes the activity through create, start and resume, so its flow has begun
        // before this returns.
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    static <T extends Fragment> T waitFor(SplashActivity activity, Class<T> type) {
        // A one-element array is the holder, because the lambda can only capture effectively final
        // locals.
        Object[] found = new Object[1];
        idleUntil(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                // Only resumed fragments count, so one still being added or already dismissed is
                // skipped; if several match, the last in the list wins.
                if (type.isInstance(f) && f.isResumed()) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    static View view(Fragment dialog, int id) {
        // Fails if the fragment isn't a DialogFragment or has no dialog yet.
        return ((androidx.fragment.app.DialogFragment) dialog).requireDialog().findViewById(id);
    }

    @Test
    public void firstLaunchDisagreeingFinishes() {
        SplashActivity activity = launch();
        UserAgreementDialog agreement = waitFor(activity, UserAgreementDialog.class);
        // The agreement text names the user service agreement.
        assertTrue(((TextView) view(agreement, R.id.tv_content)).getText().toString().contains("《用户服务协议》"));

        view(agreement, R.id.btn_dialog_negative).performClick();

        assertTrue(activity.isFinishing());
        // Disagreeing leaves the first-launch flag set, so the next launch asks again.
        assertTrue(AppCache.isFirstLaunch());
    }

    @Test
    public void firstLaunchAgreeingGoesOnToLogin() {
        // Set to a non-empty value so that the clearing checked below can be seen.
        AppCache.setCurrTaskNode("node");
        SplashActivity activity = launch();
        UserAgreementDialog agreement = waitFor(activity, UserAgreementDialog.class);

        view(agreement, R.id.btn_dialog_positive).performClick();

        assertFalse(AppCache.isFirstLaunch());
        // initAfterAgreed clears the current task node
        assertEquals("", AppCache.getCurrTaskNode());
        // no newer version on the stand-in: the flow goes on to the SMS login
        waitFor(activity, VerificationCodeDialog.class);
    }

    @Test
    public void newerVersionShowsUpgradeDialog() {
        api.setLatestVersion(999999, api.baseUrl() + "app.apk");
        AppCache.setFirstLaunch(false);
        SplashActivity activity = launch();

        UpgradeDialog upgrade = waitFor(activity, UpgradeDialog.class);
        assertEquals("发现新版本", ((TextView) view(upgrade, R.id.tv_dialog_title)).getText().toString());
        // The content is "新版本 " followed by the offered number.
        assertEquals("新版本 999999", ((TextView) view(upgrade, R.id.tv_dialog_content)).getText().toString());
        View close = view(upgrade, R.id.btn_dialog_close);
        assertEquals(View.VISIBLE, close.getVisibility());

        // closing an optional upgrade goes on to the login
        close.performClick();
        waitFor(activity, VerificationCodeDialog.class);
    }

    @Test
    public void forcedUpgradeHasNoClose() {
        AppCache.setFirstLaunch(false);
        SplashActivity activity = launch();
        // Built directly with the third argument true, rather than coming from the version check.
        UpgradeDialog forced = UpgradeDialog.newInstance("发现新版本", "必须更新", true, null);
        forced.show(activity.getSupportFragmentManager());

        waitFor(activity, UpgradeDialog.class);
        // INVISIBLE rather than GONE, so the close button still takes its place in the layout.
        assertEquals(View.INVISIBLE, view(forced, R.id.btn_dialog_close).getVisibility());
    }

    @Test
    public void smsLogin() {
        AppCache.setFirstLaunch(false);
        AppCache.setIsReadWorkInstruction(true);
        SplashActivity activity = launch();
        VerificationCodeDialog sms = waitFor(activity, VerificationCodeDialog.class);
        EditText phone = (EditText) view(sms, R.id.edit_phone_number);
        EditText code = (EditText) view(sms, R.id.edit_verification_code);

        phone.setText("1380000");
        view(sms, R.id.cd_verification_code).performClick();
        assertEquals("请输入11位手机号,再获取验证码", ShadowToast.getTextOfLatestToast());
        assertNull(api.smsCode("1380000"));

        String mobile = "13800000001";
        phone.setText(mobile);
        view(sms, R.id.cd_verification_code).performClick();
        idleUntil(() -> api.smsCode(mobile) != null);

        String right = api.smsCode(mobile);
        // Any code except the right one: "111111" when the right code is "000000", otherwise
        // "000000".
        code.setText(right.equals("000000") ? "111111" : "000000");
        view(sms, R.id.btn_dialog_positive).performClick();
        idleUntil(() -> dialogTexts().contains("验证码错误，请重新输入"));
        // A wrong code leaves no token saved.
        assertTrue(AppCache.getToken() == null || AppCache.getToken().isEmpty());

        code.setText(right);
        view(sms, R.id.btn_dialog_positive).performClick();
        // The saved mobile marks the login as done.
        idleUntil(() -> mobile.equals(AppCache.getMobile()));
        assertTrue(AppCache.getToken().length() > 0);
        // the stand-in's token lives 7200 s
        assertTrue(AppCache.getTokenExceedTime() > System.currentTimeMillis() + 7000_000L);
    }

    @Test
    public void statementMustBeTicked() {
        AppCache.setFirstLaunch(false);
        AppCache.setToken("token");
        // With a token valid for another hour and a vehicle saved, the launch goes to the
        // statement dialog instead of the login.
        AppCache.setTokenExceedTime(System.currentTimeMillis() + 3600_000L);
        AppCache.setVehicleNo("沪A00001");
        SplashActivity activity = launch();

        StatementInfoDialog statement = waitFor(activity, StatementInfoDialog.class);
        idleUntil(() -> ((TextView) view(statement, R.id.statementInfoContent)).getText().length() > 0);
        assertEquals("车辆 沪A00001 暂无账单", ((TextView) view(statement, R.id.statementInfoContent)).getText().toString());

        view(statement, R.id.goNoButton).performClick();
        assertEquals("请先勾选，已阅读本申明", ShadowToast.getTextOfLatestToast());
        // Unticked, the button only shows a toast and starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) view(statement, R.id.isRead)).setChecked(true);
        view(statement, R.id.goNoButton).performClick();
        // no location permission yet: the permission page comes next
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Ticking and confirming also saves the read flag.
        assertTrue(AppCache.isReadStatementInfo());
    }

    @Test
    public void startCheckPassesWithABoundVehicleAndFailsWithout() {
        AppCache.setVehicleNo("沪A00001");
        // test() subscribes at once; the check finishes off the main thread, so the wait accepts
        // either a value or an error.
        TestObserver<AppStartCheckResult> bound = AppStartCheckUtils.startCheck().test();
        idleUntil(() -> bound.valueCount() + bound.errorCount() > 0);
        bound.assertNoErrors();
        assertEquals(AppStartCheckUtils.ERR_NONE, bound.values().get(0).errCode);

        AppCache.setVehicleNo("");
        TestObserver<AppStartCheckResult> unbound = AppStartCheckUtils.startCheck().test();
        // Only a value is waited for: the test expects the failure as a value carrying an error
        // code, not as a stream error.
        idleUntil(() -> unbound.valueCount() > 0);
        assertEquals(AppStartCheckUtils.ERR_VEHICLE_NO_CHECK_FAILED, unbound.values().get(0).errCode);
    }
}
