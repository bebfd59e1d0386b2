/*
 * Checks that the lane popup reports each item clicked to its listener, with one event constant
 * per item and in click order, and that clicking the configuration item closes the popup.
 */
package com.soltanor.lib.task.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.task.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OpenOrCloseLanePortraitPopupTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Test
    public void reportsTheChoiceMade() {
        // A plain activity serves only as the window the popup is shown over.
        Activity activity = Robolectric.setupActivity(Activity.class);
        OpenOrCloseLanePortraitPopup popup = new OpenOrCloseLanePortraitPopup(activity);
        List<Integer> events = new ArrayList<>();
        // Events are stored in the order the listener receives them, so the final assertion also
        // checks the order.
        popup.setOnEventListener(events::add);
        View root = activity.getWindow().getDecorView();
        popup.showAtLocation(root, 0, 0, 0);

        // The configuration item both reports its event and closes the popup.
        popup.getContentView().findViewById(R.id.ly_configuration).performClick();
        assertFalse(popup.isShowing());
        // The popup is already closed at this point, but its content view still exists, and a
        // click still reaches the listener.
        popup.getContentView().findViewById(R.id.violationQuery).performClick();
        assertEquals(List.of(OpenOrCloseLanePortraitPopup.EVENT_ENTRY_SETTINGS, OpenOrCloseLanePortraitPopup.EVENT_VIOLATION_QUERY), events);
    }
}
