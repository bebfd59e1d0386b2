/*
 * A state view is told when it is shown or hidden, and supplies its View.
 */
package com.github.pelletra.x.ui.interf;

import android.view.View;

public interface IStateView {

    /**
     * @param visible                 true：显示；false：隐藏
     */
    void onVisible(boolean visible);

    View onGetView();

}
