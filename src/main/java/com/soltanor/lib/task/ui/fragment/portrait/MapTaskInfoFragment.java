/*
 * Shows the current task in a portrait panel, or an empty-task image when there is none. On
 * resume, and when the fragment is shown again, showTaskInfo asks the view model for the task. It
 * then binds it and sets which front box, back box, divider and second-task sections are visible.
 * While resumed, the TaskExecutor singleton's update listener posts refreshes to the UI thread,
 * and onPause replaces it with a no-op. Log uploads and the safety voice prompt are throttled by
 * the stored timestamps.
 */
package com.soltanor.lib.task.ui.fragment.portrait;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.soltanor.lib.base.BaseFragment;
import com.soltanor.lib.base.utils.VoiceUtils;
import com.soltanor.lib.data.db.DatabaseManager;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.databinding.FragmentTaskInfoPortraitBinding;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.soltanor.lib.task.model.task.TaskModel;
import com.soltanor.lib.task.model.task.utils.TaskUtils;

import java.util.List;

public class MapTaskInfoFragment extends BaseFragment<FragmentTaskInfoPortraitBinding, MapTaskInfoViewModel> {

    /**
     * Set once the user toggles the details panel; while true, refreshes stop forcing the panel
     * open, and setGoneTaskInfo resets it to false.
     */
    private boolean isClick = false;
    /**
     * Time of the last safety voice prompt; starting at 0 lets the first prompt play at once.
     */
    private long lastSpeakSafetyTime = 0;
    /**
     * Time of the last showTaskInfo log upload, so uploads happen at most once per 5000 ms.
     */
    private long lastTaskInfoLogTime = 0l;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_task_info_portrait;
    }

    /**
     * 初始化ViewModel
     */
    @Override
    public MapTaskInfoViewModel initViewModel() {
        return new ViewModelProvider(this, getDefaultFactory()).get(MapTaskInfoViewModel.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        showTaskInfo();

        // Views must be touched on the UI thread, so each update is reposted there; a fragment
        // without an activity drops the update.
        TaskExecutor.getInstance().setUpdateTaskListener(
                taskInfo -> {
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(MapTaskInfoFragment.this::showTaskInfo);
                    }
                }
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        // Swaps in a no-op listener so executor updates stop reaching this fragment's views while
        // it is paused.
        TaskExecutor.getInstance().setUpdateTaskListener(taskInfo -> { });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Being shown again through show/hide does not trigger onResume, so the task view is
        // refreshed here.
        if (!hidden) showTaskInfo();
    }

    @Override
    public void initView() {
        super.initView();
        binding.setHandler(this);
        binding.llTaskDetailsUnfold.setOnClickListener(onClickListener);
    }

    /**
     * A scaleY of -1 flips the arrow to mean expanded and 1 means collapsed, so the two branches
     * keep arrow and panel in step.
     */
    public View.OnClickListener onClickListener = view -> {

        if (view.getId() == R.id.ll_task_details_unfold) {
            isClick = true;
            if (binding.llTaskDetails.getVisibility() == View.VISIBLE) {
                binding.llTaskDetails.setVisibility(View.GONE);
                binding.imgTaskDetails.setScaleY(1.0f);
            } else {
                binding.imgTaskDetails.setScaleY(-1.0f);
                binding.llTaskDetails.setVisibility(View.VISIBLE);
            }
        }
    };


    /**
     * Last OisRelId seen for a task that is not at its first sequence step.
     */
    private int taskHistoryId = 0;

    /**
     * The log text is the container number, or the empty-task text when there is none; after an
     * upload at t, a call at t+3000 ms skips logging and one at t+6000 ms uploads.
     */
    public void showTaskInfo() {
        TaskEntity taskEntity = viewModel.queryTask();

        String msg = "任务是空的";
        if (taskEntity != null) {
            msg = taskEntity.getContainerNo();
            setShowTaskInfo(taskEntity);
        } else {
            setGoneTaskInfo();
        }
        if ((System.currentTimeMillis() - lastTaskInfoLogTime) > 5000) {
            lastTaskInfoLogTime = System.currentTimeMillis();
            HttpManager.uploadLog("showTaskInfo," + msg);
        }
    }

    private void setShowTaskInfo(TaskEntity taskEntity) {
        // Read first; it decides further down whether the second-task layout can appear at all.
        boolean isTwoTask = TaskModel.getInstance().isTwoTask;
        binding.setTask(taskEntity);

        binding.lyTaskMsg.setVisibility(View.VISIBLE);
        binding.imgNullTask.setVisibility(View.GONE);
        binding.lyFrontBox.setVisibility(View.VISIBLE);
        binding.vTaskDivider.setVisibility(View.VISIBLE);
        // The back box and its divider appear only for a two-container task, overriding the
        // divider set visible just above.
        if (!TaskUtils.isTwoContainerTask(taskEntity)) {
            binding.lyBehindBox.setVisibility(View.GONE);
            binding.vTaskDivider.setVisibility(View.GONE);
        } else {
            binding.lyBehindBox.setVisibility(View.VISIBLE);
            binding.vTaskDivider.setVisibility(View.VISIBLE);
        }

        if (!TaskUtils.isFirstSeq(taskEntity)) {
            if (taskHistoryId != taskEntity.getOisRelId()) {
                taskHistoryId = taskEntity.getOisRelId();
            }
        } else {
            if (TaskExecutor.getInstance().isHintYLocation(taskEntity)) {
                // 300000 ms is five minutes, so a prompt at t blocks repeats until after t+300000
                // ms, however often the task refreshes.
                if ((System.currentTimeMillis() - lastSpeakSafetyTime) > 300000) {
                    lastSpeakSafetyTime = System.currentTimeMillis();
                    VoiceUtils.speak("箱区内请不要超车，按规定行驶，避免事故，否则后果自负");
                }
            }
        }
        // The second task is index 1 of the stored task list; the layout stays hidden when the
        // flag is off, the list is null or it holds fewer than two tasks.
        if (isTwoTask) {
            binding.twoTaskLayout.setVisibility(View.VISIBLE);

            List<TaskEntity> tasks = DatabaseManager.queryAllTasks();
            if(tasks != null){

                if(tasks.size() >= 2){
                    TaskEntity taskEntity2 = tasks.get(1);
                    if (!TaskUtils.isTwoContainerTask(taskEntity2)) {
                        binding.lyBehindBox2.setVisibility(View.GONE);
                        binding.vTaskDivider2.setVisibility(View.GONE);
                    } else {
                        binding.lyBehindBox2.setVisibility(View.VISIBLE);
                        binding.vTaskDivider2.setVisibility(View.VISIBLE);
                    }
                }else{
                    binding.twoTaskLayout.setVisibility(View.GONE);
                }
            }else {
                binding.twoTaskLayout.setVisibility(View.GONE);
            }

        }else {
            binding.twoTaskLayout.setVisibility(View.GONE);
        }

        // Auto-expands the details only while the user has not toggled them and the empty-task
        // image is hidden.
        if (!isClick) {
            if (binding.imgNullTask.getVisibility() == View.GONE) {
                binding.imgTaskDetails.setScaleY(-1.0f);
                binding.llTaskDetails.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The empty state also clears isClick, so the next task shown expands its details again.
     */
    public void setGoneTaskInfo() {
        isClick = false;
        binding.lyTaskMsg.setVisibility(View.GONE);
        binding.lyFrontBox.setVisibility(View.GONE);
        binding.vTaskDivider.setVisibility(View.GONE);
        binding.lyBehindBox.setVisibility(View.GONE);
        binding.llTaskDetails.setVisibility(View.GONE);
        binding.twoTaskLayout.setVisibility(View.GONE);
        binding.imgNullTask.setVisibility(View.VISIBLE);
    }
}
