/*
 * Shows the front-sequence and back-sequence tasks that share the current task's relation number,
 * as two tabs that switch between instances of TaskDetailMsgFragment. The view model loads the
 * tasks and posts the title and the sequence now running. initObservable binds the title, fills
 * both status labels and opens the tab for that sequence. Tapping a tab goes through the same show
 * methods. Each show method checks that its task exists, calls showFragment under its own tag and
 * swaps the tab colours.
 */
package com.soltanor.lib.task.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.soltanor.lib.base.BaseActivity;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.ActivityTaskInfoDialog1Binding;
import com.soltanor.lib.task.ui.fragment.TaskDetailMsgFragment;

import java.util.List;

/**
 * 任务信息：当前正在执行的任务所在关联号下的前段、后段任务，可切换显示
 */
public class TaskInfoDialogActivity extends BaseActivity<ActivityTaskInfoDialog1Binding, TaskInfoDialogViewModel> {

    /**
     * Takes no extras; every displayed value comes from the view model's query of the current
     * task.
     */
    public static void openActivity(Context context) {
        Intent intent = new Intent(context, TaskInfoDialogActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        //隐藏状态栏和导航栏
        ImmersionBar.with(this)
                .hideBar(BarHide.FLAG_HIDE_BAR).init();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_task_info_dialog1;
    }

    @Override
    public void initView() {
        // Calls the base initialisation before binding this activity as the click handler.
        super.initView();
        binding.setHandler(this);
    }

    @Override
    public TaskInfoDialogViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(TaskInfoDialogViewModel.class);
    }

    @Override
    public void initObservable() {
        // The title arrives as, for example, "进箱任务(两箱任务)" from the view model.
        viewModel.titleLiveData.observe(this, title -> binding.setTitleText(title));
        viewModel.taskSeqLiveData.observe(this, taskSeq -> {
            // The labels read plain view model fields when a sequence arrives; if the current task
            // matches neither sequence, nothing is posted, so the labels keep their layout text
            // and no tab is opened.
            binding.tvForepartTaskStatus.setText("（" + viewModel.taskFirstSeqState + "）");
            binding.tvBackEndTaskStatus.setText("（" + viewModel.taskSecondSeqState + "）");
            // Case-insensitive match: "1" opens the front tab, "2" opens the back tab, and any
            // other value shows nothing.
            if ("1".equalsIgnoreCase(taskSeq)) {
                showSeqFrontTaskFragment();
            } else if ("2".equalsIgnoreCase(taskSeq)) {
                showBackEndTaskFragment();
            }
        });
    }

    /**
     * Fragment显示隐藏
     */
    public void showFragment(String taskId, boolean isTwoTask, String fragmentTag) {
        // taskId and isTwoTask are used only when the fragment is first created; a fragment found
        // by tag is shown with the arguments it was created with.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Hides the other tab's fragment in the same transaction, so only one task detail is
        // visible after the commit.
        hideAllFragments(transaction, fragmentManager.getFragments(), fragmentTag);
        Fragment fragment = fragmentManager.findFragmentByTag(fragmentTag);
        if (null == fragment) {
            fragment = TaskDetailMsgFragment.newInstance(taskId, isTwoTask);
            transaction.add(R.id.frame_layout, fragment, fragmentTag);
        } else {
            transaction.show(fragment);
        }
        transaction.commit();
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        // Each tab container opens its own sequence; other clicks are ignored.
        if (id == R.id.ly_forepart_task) {
            showSeqFrontTaskFragment();
        } else if (id == R.id.ly_back_end_task) {
            showBackEndTaskFragment();
        }
    }

    private void hideAllFragments(FragmentTransaction transaction, List<Fragment> fragments, String ignoreFragmentTag) {
        if (fragments == null) {
            return;
        }
        for (Fragment fragment : fragments) {
            if (null != fragment.getTag()
                    && !fragment.getTag().equals(ignoreFragmentTag)) {
                transaction.hide(fragment);
            }
        }
    }

    /**
     * Fixed fragment tags, one per tab, so each sequence's fragment is created once and then
     * reused.
     */
    public static final String TAG_FIRST_SEQ = "tag_first_seq";
    public static final String TAG_SECOND_SEQ = "tag_second_seq";

    /**
     * 显示前段任务Fragment
     */
    private void showSeqFrontTaskFragment() {
        // If no front-sequence task was loaded, a toast is shown and the visible fragment and tab
        // colours stay as they were.
        if (viewModel.firstSeqTask != null) {
            showFragment(viewModel.firstSeqTask.getTaskId(), viewModel.isTwoContainerTask, TAG_FIRST_SEQ);
            // The selected tab gets one background colour and the other tab gets a second colour;
            // showBackEndTaskFragment swaps the two.
            binding.lyForepartTask.setBackgroundColor(Color.parseColor("#4592FF"));
            binding.lyBackEndTask.setBackgroundColor(Color.parseColor("#EFEFEF"));
        } else {
            Toast.makeText(this, "前段任务为空!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 显示后段任务Fragment
     */
    private void showBackEndTaskFragment() {
        // The same check for the back-sequence task; if it is missing, only the toast is shown.
        if (viewModel.secondSeqTask != null) {
            showFragment(viewModel.secondSeqTask.getTaskId(), viewModel.isTwoContainerTask, TAG_SECOND_SEQ);
            binding.lyForepartTask.setBackgroundColor(Color.parseColor("#EFEFEF"));
            binding.lyBackEndTask.setBackgroundColor(Color.parseColor("#4592FF"));
        } else {
            Toast.makeText(this, "后段任务为空!", Toast.LENGTH_SHORT).show();
        }
    }
}
