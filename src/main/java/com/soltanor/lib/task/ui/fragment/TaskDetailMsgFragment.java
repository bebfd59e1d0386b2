/*
 * Shows one task's details. newInstance stores the task id and the two-container flag in the
 * fragment arguments, and beforeSetContentView copies them into fields. initView uses the flag to
 * show or hide the rear-box section, and initObservable uses the id. initObservable registers the
 * taskLiveData observer before calling queryTask, so the result is bound through binding.setTask.
 */
package com.soltanor.lib.task.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.soltanor.lib.base.BaseFragment;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.FragmentTaskDetailMsgLayoutBinding;

public class TaskDetailMsgFragment extends BaseFragment<FragmentTaskDetailMsgLayoutBinding, TaskDetailMsgViewModel> {

    private static final String KEY_TASK_ID = "key_task_id";
    private static final String KEY_IS_TWO_CONTAINER_TASK = "key_is_two_container_task";
    private String taskId;
    private boolean isTwoContainerTask;

    /**
     * The two keys written here must match the ones read in beforeSetContentView.
     */
    public static TaskDetailMsgFragment newInstance(String taskId, boolean isTwoContainerTask) {
        Bundle args = new Bundle();
        TaskDetailMsgFragment fragment = new TaskDetailMsgFragment();
        args.putString(KEY_TASK_ID, taskId);
        args.putBoolean(KEY_IS_TWO_CONTAINER_TASK, isTwoContainerTask);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void beforeSetContentView(Bundle savedInstanceState) {
        // Requires creation through newInstance; without arguments the bundle is null and the next
        // line throws.
        Bundle bundle = getArguments();
        taskId = bundle.getString(KEY_TASK_ID);
        // A missing flag reads as false, which hides the rear-box section.
        isTwoContainerTask = bundle.getBoolean(KEY_IS_TWO_CONTAINER_TASK);
    }

    @Override
    public TaskDetailMsgViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(TaskDetailMsgViewModel.class);
    }

    @Override
    public void initView() {
        super.initView();
        // Lets layout bindings refer to this fragment.
        binding.setHandler(this);
        if (isTwoContainerTask) {
            binding.lyRearBoxTask.setVisibility(View.VISIBLE);
        } else {
            binding.lyRearBoxTask.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_detail_msg_layout;
    }

    @Override
    public void initObservable() {
        viewModel.taskLiveData.observe(this, entity -> {
            binding.setTask(entity);
        });
        // Called after observe so the first result already has a receiver.
        viewModel.queryTask(taskId);
    }
}
