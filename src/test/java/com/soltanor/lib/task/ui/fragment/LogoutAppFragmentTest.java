package com.soltanor.lib.task.ui.fragment;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.ui.activity.SettingActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Account cancellation: SMS code, the empty-code check, and logOffUserMobile.
 */
@RunWith(RobolectricTestRunner.class)
public class LogoutAppFragmentTest {
    private static final String MOBILE = "13900000001";

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Before
    public void setUp() {
        AppCache.setMobile(MOBILE);
        AppCache.setToken("token");
    }

    private static SettingActivity open() {
        SettingActivity page = Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)
                        .putExtra("Fragment_Tag", SettingActivity.LOGOUT_APP)).setup().get();
        // The page's fragment shows its views after setup; waiting for the code button makes sure
        // the clicks below reach it.
        idleUntil(() -> page.findViewById(R.id.ll_verification_code) != null);
        return page;
    }

    @Test
    public void codeIsRequested_emptyCodeRefused_goodCodeCancelsTheAccount() {
        SettingActivity page = open();

        page.findViewById(R.id.ll_verification_code).performClick();
        idleUntil(() -> api.smsCode(MOBILE) != null);
        String code = api.smsCode(MOBILE);
        // the request went through: the countdown keeps running and the button stays off
        idleUntil(() -> "请求完成".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(page.findViewById(R.id.ll_verification_code).isEnabled());

        page.findViewById(R.id.sure).performClick();
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(code, api.smsCode(MOBILE));

        ((EditText) page.findViewById(R.id.edit_verification_code)).setText(code);
        page.findViewById(R.id.sure).performClick();
        // Cancelling asks for confirmation, and the request is sent only after the dialog's yes
        // button.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idleUntil(() -> TextUtils.isEmpty(AppCache.getMobile()));
        assertNull(api.smsCode(MOBILE));
        assertTrue(TextUtils.isEmpty(AppCache.getToken()));
    }

    @Test
    public void wrongCode_isRefusedByTheServer_andTheAccountStays() {
        SettingActivity page = open();
        ((EditText) page.findViewById(R.id.edit_verification_code)).setText("000000");
        page.findViewById(R.id.sure).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The refused request leaves the cached mobile as setUp set it.
        assertEquals(MOBILE, AppCache.getMobile());
    }
}
