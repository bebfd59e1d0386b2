package com.soltanor.lib.task.ui.activity.violation;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.pelletra.x.ui.StatefulLayout;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.ui.StandIn;

import com.soltanor.lib.task.ui.TaskUiTestApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.ApiStandIn;

/**
 * Violation query: the vehicle's violations, the empty state and the error state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TaskUiTestApplication.class)
public class ViolationQueryActivityTest {
    private ApiStandIn api;

    @Before
    public void setUp() {
        api = StandIn.start();
    }

    @After
    public void tearDown() {
        api.stop();
    }

    private StatefulLayout open(String vehicleNo, StatefulLayout.State expected) {
        AppCache.setVehicleNo(vehicleNo);
        ViolationQueryActivity activity = Robolectric.setupActivity(ViolationQueryActivity.class);
        StatefulLayout layout = activity.findViewById(R.id.stateful_layout);
        StandIn.waitUntil("state " + expected, () -> layout.getCurrentState() == expected);
        return layout;
    }

    @Test
    public void listsTheVehiclesViolations() {
        api.addViolation("沪A00001", "超速", "电子围栏");
        api.addViolation("沪B00002", "逆行", "电子围栏");
        StatefulLayout layout = open("沪A00001", StatefulLayout.State.CONTENT);

        RecyclerView list = layout.findViewById(R.id.violation_content);
        assertEquals(1, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView type = list.getChildAt(0).findViewById(R.id.violationType);
        assertEquals("违章类型：超速", type.getText().toString());
    }

    @Test
    public void noViolations_showsTheEmptyState() {
        open("沪A00003", StatefulLayout.State.EMPTY);
    }

    @Test
    public void deadServer_showsTheErrorState() {
        api.stop();
        open("沪A00001", StatefulLayout.State.ERROR);
    }
}
