/*
 * Base fragment for data-bound screens. onCreateView inflates the layout through data binding.
 * onViewCreated builds an optional ViewModel, attaches it to the fragment lifecycle, and calls
 * initView then initObservable. It also has helpers that work on the host activity, so the
 * fragment must be attached to a BaseActivity.
 */
package com.soltanor.lib.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.soltanor.lib.base.utils.ContextUtils;

/**
 * MVVM Fragment基类 - 无侵入
 */
public abstract class BaseFragment<Binding extends ViewDataBinding, ViewModel extends BaseViewModel> extends Fragment {

    protected Binding binding;
    protected ViewModel viewModel;

    ///---------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation, so binding is still null here.
        beforeSetContentView(savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation. After the view is recreated, initViewModel is called again
        // and its result is added as another observer of the fragment's lifecycle.
        viewModel = initViewModel();
        if (viewModel != null) {
            viewModel.setLifecycle(getLifecycle());
            getLifecycle().addObserver(viewModel);
        }
        initView();
        initObservable();
    }

    /**
     * 放这里，是为了防止在Fragment中重复创建
     */
    protected ViewModelProvider.Factory getDefaultFactory() {
        // Builds a new factory object on every call, as BaseActivity does.
        return new ViewModelProvider.AndroidViewModelFactory(ContextUtils.application);
    }


    //---------------------------------------------------------------------------------------


    protected abstract int getLayoutResId();

    /**
     * 界面跳转前的数据准备，
     *
     * @param state
     */
    protected void beforeSetContentView(Bundle state) {
    }


    //-------------视图属性给相关设置---------------------


    /**
     * 初始化视图
     */
    public void initView() {
    }

    /**
     * 初始化 viewModel
     *
     * @return ViewModel
     */
    public ViewModel initViewModel() {
        return null;
    }

    public void onViewClick(View view) {

    }

    /**
     * ViewModel的绑定
     */
    public void initObservable() {
    }

    /**
     * The host must be a BaseActivity, or the cast throws ClassCastException.
     */
    public void setActivityAlpha(float alpha) {
        ((BaseActivity) this.getActivity()).setActivityAlpha(alpha);
    }

    protected void adjustRootViewMarginTop(View view, int margin) {
        // The view's parent must be a FrameLayout for this cast to succeed. The margin is added to
        // the current top margin, not set.
        FrameLayout.LayoutParams hintLayoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
        hintLayoutParams.topMargin += margin;
        view.setLayoutParams(hintLayoutParams);
    }

    /**
     * getActivity() must be non-null, meaning the fragment is attached.
     */
    public void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    //---------------通知给相关属性----------------------------------------

}
