package com.soltanor.lib.task.ui.activity.violation;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.pelletra.x.ui.StatefulLayout;
import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.task.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Violation query: the vehicle's violations, the empty state and the error state.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationQueryActivityTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    private StatefulLayout open(String vehicleNo) {
        // The screen reads the vehicle number when it is created, so it must be set before launch.
        AppCache.setVehicleNo(vehicleNo);
        ViolationQueryActivity activity = Robolectric.setupActivity(ViolationQueryActivity.class);
        return activity.findViewById(R.id.stateful_layout);
    }

    private static void awaitState(StatefulLayout layout, StatefulLayout.State expected) {
        // Runs queued work until the layout reaches the expected state.
        idleUntil(() -> layout.getCurrentState() == expected);
    }

    @Test
    public void listsTheVehiclesViolations() {
        // Two vehicles get violations, so the single row below shows that the list is filtered to
        // the cached vehicle.
        api.addViolation("沪A00001", "超速", "电子围栏");
        api.addViolation("沪B00002", "逆行", "电子围栏");
        StatefulLayout layout = open("沪A00001");

        RecyclerView list = layout.findViewById(R.id.violation_content);
        // CONTENT is also the state before the reply
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(StatefulLayout.State.CONTENT, layout.getCurrentState());
        assertEquals(1, list.getAdapter().getItemCount());
        // RecyclerView makes rows only on layout, so measure and layout are called by hand before
        // getChildAt.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        TextView type = list.getChildAt(0).findViewById(R.id.violationType);
        assertEquals("违章类型：超速", type.getText().toString());
    }

    @Test
    public void noViolations_showsTheEmptyState() {
        // "沪A00003" has no violations added by this class, so the reply is empty.
        awaitState(open("沪A00003"), StatefulLayout.State.EMPTY);
    }

    @Test
    public void deadServer_showsTheErrorState() {
        AppTestSupport.pointApiAt(AppTestSupport.DEAD_API);
        try {
            awaitState(open("沪A00001"), StatefulLayout.State.ERROR);
        } finally {
            AppTestSupport.pointApiAt(api.baseUrl());
        }
    }
}
