/*
 * Factory for the four views a StatefulLayout can show (loading, empty, network error and general
 * error), each built from a Context and the owning layout.
 */
package com.github.pelletra.x.ui.interf;

import android.content.Context;

import com.github.pelletra.x.ui.StatefulLayout;

/**
 * StatefulLayout 界面切换，加载新界面效果事件
 */
public interface ICreator {

    IStateView createLoadingView(Context context, StatefulLayout statefulLayout);

    IStateView createEmptyView(Context context, StatefulLayout statefulLayout);

    IStateView createNetworkErrorView(Context context, StatefulLayout statefulLayout);

    IStateView createErrorView(Context context, StatefulLayout statefulLayout);
}
