package com.soltanor.lib.task.ui.sign;

import static com.soltanor.android.AppTestSupport.api;
import static com.soltanor.android.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.soltanor.android.AppTestSupport;
import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.model.task.TaskExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Box-door sign-in: SignInManager asks for the dialog at the target, the dialog signs in through
 * truckSignReach and reports the event.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {
    private static final String VEHICLE = "沪A00009";

    @BeforeClass
    public static void standIns() {
        AppTestSupport.startStandIns();
    }

    @Before
    public void setUp() {
        AppCache.setVehicleNo(VEHICLE);
    }

    @After
    public void tearDown() {
        // TaskExecutor and SignInManager are singletons, so their task and listener would
        // otherwise carry over to later tests.
        TaskExecutor.getInstance().setCurrTask(null);
        SignInManager.getInstance().setSignInListener(null);
    }

    @Test
    public void signingInAtTheTarget_reachesTruckSignReachAndReportsTheEvent() {
        TaskEntity task = new TaskEntity();
        task.setTaskId(api.addTask(VEHICLE, "02"));
        task.setOisOpinstrSeq("1");
        task.setTaskStatus(3);
        task.setPlanType("TMP_BOX_DOOR_P");
        task.setContainerNo("ABCU1234567");
        TaskExecutor.getInstance().setCurrTask(task);
        // The remaining distance the manager reads when deciding whether the truck has reached the
        // target.
        TaskExecutor.getInstance().setRemainDistance(30);

        List<String> shown = new ArrayList<>();
        // Records only requests to show the dialog; requests to hide it are ignored.
        SignInManager.getInstance().setSignInListener((key, show) -> {
            if (show) shown.add(key);
        });
        // checked as the engine does on each position: at most once in 5 s, and an earlier test
        // of this JVM may have checked just now
        idleUntil(() -> {
            // Calling on every pass retries until the manager's 5-second limit lets a check
            // through, as the existing comment explains.
            SignInManager.getInstance().handleSignInInfo(task);
            return !shown.isEmpty();
        });
        // Exactly one show request: further checks in the same wait did not ask again.
        assertEquals(1, shown.size());

        List<String> signed = new ArrayList<>();
        SignInDialog dialog = SignInDialog.newInstance(new SignInDialog.SignInListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void signInSuccess(String key, SignInDialog d) {
                signed.add(key);
            }

            @Override
            public void signFailure(String message) {
                signed.add("failure: " + message);
            }
        });
        // The dialog signs in for the key the manager produced.
        dialog.setKey(shown.get(0));
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        dialog.show(host.getSupportFragmentManager());
        // Runs the fragment transaction, so getDialog returns the shown dialog.
        shadowOf(Looper.getMainLooper()).idle();

        dialog.getDialog().findViewById(R.id.ll_spreadView).performClick();
        idleUntil(() -> !signed.isEmpty());
        // A failure would add a "failure: " entry instead, and this assertion would show its
        // message.
        assertEquals(shown.get(0), signed.get(0));
        idleUntil(() -> api.events().stream().anyMatch(e -> e.contains("签到成功")));
    }
}
