package com.soltanor.lib.task.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.ui.StandIn;
import com.soltanor.lib.task.ui.activity.SettingActivity;

import com.soltanor.lib.task.ui.TaskUiTestApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.ApiStandIn;

/**
 * Account cancellation: SMS code, the empty-code check, and logOffUserMobile.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaskUiTestApplication.class)
public class LogoutAppFragmentTest {
    private static final String MOBILE = "13900000001";
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = StandIn.start();
        AppCache.setMobile(MOBILE);
        AppCache.setToken("token");
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private static SettingActivity open() {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                        .putExtra("Fragment_Tag", SettingActivity.LOGOUT_APP)).setup().get();
        StandIn.waitUntil("logout page", () -> page.findViewById(R.id.ll_verification_code) != null);
        return page;
    }

    @Test
    public void codeIsRequested_emptyCodeRefused_goodCodeCancelsTheAccount() {
        SettingActivity page = open();

        page.findViewById(R.id.ll_verification_code).performClick();
        StandIn.waitUntil("SMS code sent", () -> api.smsCode(MOBILE) != null);
        String code = api.smsCode(MOBILE);

        page.findViewById(R.id.sure).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(code, api.smsCode(MOBILE));

        ((EditText) page.findViewById(R.id.edit_verification_code)).setText(code);
        page.findViewById(R.id.sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        StandIn.waitUntil("account cancelled", () -> TextUtils.isEmpty(AppCache.getMobile()));
        assertNull(api.smsCode(MOBILE));
        assertTrue(TextUtils.isEmpty(AppCache.getToken()));
    }

    @Test
    public void wrongCode_isRefusedByTheServer_andTheAccountStays() {
        SettingActivity page = open();
        ((EditText) page.findViewById(R.id.edit_verification_code)).setText("000000");
        page.findViewById(R.id.sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        StandIn.waitUntil("server's refusal", () -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MOBILE, AppCache.getMobile());
    }
}
