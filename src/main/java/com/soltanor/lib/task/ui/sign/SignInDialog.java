/*
 * Shows a sign-in dialog that a tap outside cannot close. A tap on ll_spreadView sends
 * HttpManager.signIn with the vehicle number, the current task id and the current position, all
 * read from TaskExecutor. Each outcome goes to the SignInListener given to newInstance and is
 * logged through HttpManager.uploadLog. A success also uploads an event with the task's parsed tos
 * id. The key set by setKey is only handed back in signInSuccess, so callers set it before the
 * dialog is tapped.
 */
package com.soltanor.lib.task.ui.sign;

import android.widget.LinearLayout;

import com.soltanor.lib.data.cache.AppCache;
import com.soltanor.lib.data.common.LatLng;
import com.soltanor.lib.data.db.entity.TaskEntity;
import com.soltanor.lib.data.http.HttpCallback;
import com.soltanor.lib.data.http.HttpManager;
import com.soltanor.lib.data.http.base.BaseResp;
import com.soltanor.lib.task.R;
import com.soltanor.lib.task.model.carlocation.bean.CarLocationBean;
import com.soltanor.lib.task.model.task.TaskExecutor;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.ViewHolder;

import io.reactivex.disposables.Disposable;

/**
 * 创建描述：签到对话框
 */
public class SignInDialog extends BaseNiceDialog {
    public interface SignInListener {
        /**
         * 签到开始
         */
        void onStart();

        /**
         * 签到成功
         */
        void signInSuccess(String key, SignInDialog dialog);

        /**
         * 签到失败
         */
        void signFailure(String message);
    }

    /**
     * Only newInstance sets this, and every callback checks it for null. A dialog built with the
     * bare constructor still sends requests and logs them, but notifies no one.
     */
    private SignInListener signInListener;
    private String key;

    public static SignInDialog newInstance(SignInListener signInListener) {
        SignInDialog dialog = new SignInDialog();
        dialog.signInListener = signInListener;
        return dialog;
    }

    public SignInDialog() {
        setOutCancel(false);//点击dialog外部不可以关闭
    }

    public void setKey(String key) {
        this.key = key;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_sign_in_layout;
    }

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        LinearLayout ll_spreadView = holder.getView(R.id.ll_spreadView);
        ll_spreadView.setOnClickListener(v -> {
            sign();
        });
    }

    /**
     * Each tap starts a separate request. A missing location or LatLng sends position as null, and
     * a missing task sends taskId as an empty string.
     */
    private void sign() {
        CarLocationBean carLocation = TaskExecutor.getInstance().getCurrLocation();
        String position = null;
        if (carLocation != null) {
            LatLng latLng = carLocation.getLatLng();
            if (latLng != null) {
                position = latLng.toString();
            }
        }
        TaskEntity task = TaskExecutor.getInstance().getCurrTask();
        String taskId = "";
        Long tosTaskId = null;
        if (task != null) {
            taskId = task.getTaskId();
            // Long.parseLong throws on null or non-numeric text such as "T12", which leaves
            // tosTaskId null, and uploadEvent then receives that null.
            try {
                tosTaskId = Long.parseLong(task.getTosTaskId());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // tosTaskId is reassigned above, so the anonymous callback can only capture this final
        // copy.
        final Long finalTosTaskId = tosTaskId;
        HttpManager.signIn(AppCache.getVehicleNo(), taskId, position, new HttpCallback<BaseResp>() {
            @Override
            public void onStart(Disposable disposable) {
                if (signInListener != null) {
                    signInListener.onStart();
                }
                HttpManager.uploadLog("开始签到");
            }

            @Override
            public void onSuccess(BaseResp result, String requestUrl, String requestParams) {
                // Only the string code "200" counts as success. Any other code passes getResultMsg
                // to signFailure and writes no upload log.
                if ("200".equals(result.getResultCode())) {
                    if (signInListener != null) {
                        signInListener.signInSuccess(key, SignInDialog.this);
                    }
                    HttpManager.uploadLog("签到成功");
                    HttpManager.getInstance().uploadEvent("签到成功", finalTosTaskId, AppCache.getVehicleNo(), requestUrl, requestParams);
                } else {
                    if (signInListener != null) {
                        signInListener.signFailure(result.getResultMsg());
                    }
                }
            }

            @Override
            public void onFailure(BaseResp failureResult) {
                if (signInListener != null) {
                    signInListener.signFailure(failureResult.getResultMsg());
                }
                HttpManager.uploadLog("签到失败");
            }

            @Override
            public void onError(Throwable t) {
                if (signInListener != null) {
                    signInListener.signFailure(t.getMessage());
                }
                HttpManager.uploadLog("签到失败");
            }

            @Override
            public void onComplete() {
                HttpManager.uploadLog("签到完成");
            }
        });

    }

}
