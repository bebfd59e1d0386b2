package com.soltanor.android.permission;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.soltanor.android.AppTestSupport;
import com.soltanor.android.R;
import com.soltanor.android.trucklist.TruckListActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PermissionActivityTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Test
    public void withoutLocationPermissionListsItAndGrantAsks() {
        Application app = RuntimeEnvironment.getApplication();
        // Fine location is left ungranted here. The rationale flag is set before the activity is
        // built, so setup already sees it.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();

        // The location entry is expected as the container's first child row.
        View row = ((LinearLayout) activity.findViewById(R.id.permission_container)).getChildAt(0);
        assertEquals("定位权限", ((TextView) row.findViewById(R.id.tv_permission_name)).getText().toString());
        assertEquals("未授权", ((TextView) row.findViewById(R.id.tv_permission_status)).getText().toString());
        TextView grant = row.findViewById(R.id.btn_grant);
        assertEquals("授权", grant.getText().toString());

        // The click is recorded as a permission request on the shadow activity, and it must ask
        // for fine location alone.
        grant.performClick();
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void withLocationPermissionOpensTruckList() {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before setup, so the screen finds it during creation and
        // forwards at once, with no click needed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ActivityController<PermissionActivity> controller = Robolectric.buildActivity(PermissionActivity.class).setup();

        assertEquals(TruckListActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        // The permission screen must also finish itself, not just start the next one.
        assertTrue(controller.get().isFinishing());
    }
}
