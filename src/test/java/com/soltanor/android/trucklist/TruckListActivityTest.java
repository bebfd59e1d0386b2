package com.soltanor.android.trucklist;

import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.soltanor.android.AppTestSupport;
import com.soltanor.android.R;
import com.soltanor.android.trucklist.addtruck.AddTruckActivity;
import com.soltanor.lib.data.cache.AppCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The truck list for the logged-in mobile against the API stand-in, with the add-truck screen
 * and its plate keypad.
 */
@RunWith(RobolectricTestRunner.class)
public class TruckListActivityTest {

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Test
    public void addTruckThenPickIt() {
        // This is stored before the list is built, so the list's first load already sees this
        // mobile.
        AppCache.setMobile("13900000002");
        ActivityController<TruckListActivity> list = Robolectric.buildActivity(TruckListActivity.class).setup();
        RecyclerView trucks = list.get().findViewById(R.id.truckList);
        // no trucks yet: only the add card
        idleUntil(() -> trucks.getAdapter().getItemCount() == 1 && trucks.findViewHolderForAdapterPosition(0) != null);

        // With no trucks, the add card sits at adapter position 0.
        trucks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addTruckCardView).performClick();
        Intent addIntent = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(AddTruckActivity.class.getName(), addIntent.getComponent().getClassName());

        // The list is paused while the add screen is shown, so the later resume() is a real
        // lifecycle step that triggers the reload.
        list.pause();
        // Building from the captured intent passes on whatever the list put in it.
        ActivityController<AddTruckActivity> add = Robolectric.buildActivity(AddTruckActivity.class, addIntent).setup();
        TextView input = add.get().findViewById(R.id.inputTruckNo);
        input.performClick();
        // Clicking the input opens the keypad as a popup, taken here as the newest popup window
        // the shadow application has seen.
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        for (String key : new String[]{"沪", "A", "1", "2", "3", "4", "5"}) {
            // Each key is searched anew, and invisible views are skipped, so the search always
            // uses the keys now shown; a missing label gives null and fails the test with an
            // exception.
            key(keypad.getContentView(), key).performClick();
        }
        assertEquals("沪A12345", input.getText().toString());

        add.get().findViewById(R.id.sure).performClick();
        idleUntil(() -> add.get().isFinishing());
        add.pause().stop().destroy();

        // back on the list, which reloads on resume
        list.resume();
        // After the reload, two items are expected: the new truck at position 0, then the add
        // card. The wait lasts until that holder is bound and shows the typed plate.
        idleUntil(() -> trucks.getAdapter().getItemCount() == 2 && trucks.findViewHolderForAdapterPosition(0) != null
                && "沪A12345".contentEquals(((TextView) trucks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.truckNo)).getText()));

        trucks.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.selectedTruck).performClick();
        assertEquals("沪A12345", AppCache.getVehicleNo());
    }

    /**
     * Depth-first search for a visible Button whose text equals the label. An invisible view's
     * whole subtree is skipped. The first match in child order is returned, or null if there is
     * none.
     */
    private static Button key(View v, String label) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof Button && label.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = key(((ViewGroup) v).getChildAt(i), label);
                if (b != null) return b;
            }
        }
        return null;
    }
}
