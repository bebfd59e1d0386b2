package com.github.pelletra.x.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanor.lib.task.R;
import com.soltanor.lib.task.ui.activity.violation.LocalDriverStateFullCreator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StatefulLayoutTest {

    @Test
    public void switchesBetweenContentAndTheCreatorsStateViews() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        StatefulLayout layout = new StatefulLayout(activity);
        TextView content = new TextView(activity);
        layout.addView(content);
        activity.setContentView(layout);
        layout.setStateViewCreator(new LocalDriverStateFullCreator("暂无违章记录", null));
        int[] retries = {0};
        layout.setOnRetryListener(() -> retries[0]++);

        layout.switchState(StatefulLayout.State.EMPTY);
        TextView emptyText = layout.findViewById(R.id.tv_empty);
        assertNotNull(emptyText);
        assertEquals("暂无违章记录", emptyText.getText().toString());
        assertEquals(View.GONE, content.getVisibility());
        View emptyPage = layout.getChildAt(1);
        assertEquals(View.VISIBLE, emptyPage.getVisibility());
        // A tap on the state page asks the screen to load again.
        emptyPage.performClick();
        assertEquals(1, retries[0]);

        layout.switchState(StatefulLayout.State.CONTENT);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, emptyPage.getVisibility());
    }
}
