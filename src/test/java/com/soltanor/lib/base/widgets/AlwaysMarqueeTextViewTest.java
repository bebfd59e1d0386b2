package com.soltanor.lib.base.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AlwaysMarqueeTextViewTest {

    @Test
    public void keepsMarqueeFocusWhileAnotherViewHoldsInputFocus() {
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        LinearLayout root = new LinearLayout(activity);
        AlwaysMarqueeTextView marquee = new AlwaysMarqueeTextView(activity);
        marquee.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        EditText input = new EditText(activity);
        root.addView(marquee);
        root.addView(input);
        activity.setContentView(root);

        assertTrue(input.requestFocus());
        assertFalse(marquee.hasFocus());
        assertTrue(marquee.isFocused());
    }
}
