/*
 * Abstract base for IStateView implementations that keeps the Context and owning StatefulLayout
 * for subclasses; rootView is not set here, so subclasses must assign it themselves.
 */
package com.github.pelletra.x.ui.views;

import android.content.Context;
import android.view.View;

import com.github.pelletra.x.ui.StatefulLayout;
import com.github.pelletra.x.ui.interf.IStateView;

public abstract class BaseStateView implements IStateView {

    protected StatefulLayout statefulLayout;

    protected Context context;

    protected View rootView;


    public BaseStateView(Context context, StatefulLayout statefulLayout) {
        this.context = context;
        this.statefulLayout = statefulLayout;
    }
}
