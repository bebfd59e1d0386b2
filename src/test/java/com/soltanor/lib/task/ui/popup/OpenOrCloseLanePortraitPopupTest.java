package com.soltanor.lib.task.ui.popup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.view.View;

import com.soltanor.lib.task.R;

import com.soltanor.lib.task.ui.TaskUiTestApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = TaskUiTestApplication.class)
public class OpenOrCloseLanePortraitPopupTest {

    @Test
    public void reportsTheChoiceMade() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        OpenOrCloseLanePortraitPopup popup = new OpenOrCloseLanePortraitPopup(activity);
        List<Integer> events = new ArrayList<>();
        popup.setOnEventListener(events::add);
        View root = activity.getWindow().getDecorView();
        popup.showAtLocation(root, 0, 0, 0);

        popup.getContentView().findViewById(R.id.ly_configuration).performClick();
        assertFalse(popup.isShowing());
        popup.getContentView().findViewById(R.id.violationQuery).performClick();
        assertEquals(List.of(OpenOrCloseLanePortraitPopup.EVENT_ENTRY_SETTINGS, OpenOrCloseLanePortraitPopup.EVENT_VIOLATION_QUERY), events);
    }
}
