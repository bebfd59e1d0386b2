/*
 * Checks under Robolectric that an AlwaysMarqueeTextView still reports itself focused, so its
 * marquee can keep scrolling, while an EditText next to it in the same layout holds the real input
 * focus.
 */
package com.soltanor.lib.base.widgets;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.soltanor.android.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlwaysMarqueeTextViewTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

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
        // The two checks together show the view claims focus without holding it: hasFocus is false
        // because the EditText has taken focus, yet isFocused still answers true.
        assertFalse(marquee.hasFocus());
        assertTrue(marquee.isFocused());
    }
}
