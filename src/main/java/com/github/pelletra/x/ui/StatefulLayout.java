/*
 * Shows either this frame's own layout children, which count as content, or one full-size state
 * view for loading, empty, error or network error. switchState asks getStateView for the state's
 * IStateView, which the ICreator builds on the first request and which is then cached in
 * stateViews. The state view's root is added once as a MATCH_PARENT child and recorded in
 * stateRootViews. Visibility is then set on every child: unrecorded children follow the content
 * flag, and a recorded root is shown only when its state is the new state.
 */
package com.github.pelletra.x.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.pelletra.x.ui.interf.ICreator;
import com.github.pelletra.x.ui.interf.IStateView;
import com.github.pelletra.x.ui.interf.OnRetryListener;

import java.util.EnumMap;
import java.util.Map;

/**
 * 多状态布局
 * Its children from the layout are the content. switchState shows the content, or hides it and
 * shows the loading, empty, error or network-error view that the ICreator builds (each built once,
 * on its first use).
 */
public class StatefulLayout extends FrameLayout {

    public enum State {
        CONTENT, LOADING, EMPTY, ERROR, NETWORK_ERROR
    }

    private ICreator stateViewCreator;
    private OnRetryListener onRetryListener;
    /**
     * stateViews caches each built IStateView by state. stateRootViews maps each state to the root
     * view it placed in this layout, which is how switchState tells state views apart from content
     * children.
     */
    private final Map<State, IStateView> stateViews = new EnumMap<>(State.class);
    private final Map<State, View> stateRootViews = new EnumMap<>(State.class);
    /**
     * Starts as CONTENT, so a first switch to CONTENT changes no state and fires no onVisible
     * callback.
     */
    private State currentState = State.CONTENT;

    public StatefulLayout(Context context) {
        super(context);
    }

    public StatefulLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatefulLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStateViewCreator(ICreator creator) {
        this.stateViewCreator = creator;
    }

    public ICreator getStateViewCreator() {
        return stateViewCreator;
    }

    public void setOnRetryListener(OnRetryListener onRetryListener) {
        this.onRetryListener = onRetryListener;
    }

    public OnRetryListener getOnRetryListener() {
        return onRetryListener;
    }

    public State getCurrentState() {
        return currentState;
    }

    public void switchState(State state) {
        // CONTENT never has a state view. Any other state gets its cached view, a newly built one,
        // or null when there is no creator or the creator returned null.
        IStateView shown = state == State.CONTENT ? null : getStateView(state);
        if (shown != null) {
            View view = shown.onGetView();
            // The root is added only while it is detached, so switching to the same state again
            // reuses the one child instead of adding a second.
            if (view.getParent() == null) {
                addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            stateRootViews.put(state, view);
        }
        // Without a view for the state (no creator set), the content stays shown.
        State newState = shown == null ? State.CONTENT : state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // containsValue scans the recorded roots; every child that is not one of them is
            // treated as content.
            if (!stateRootViews.containsValue(child)) {
                child.setVisibility(newState == State.CONTENT ? VISIBLE : GONE);
            }
        }
        for (Map.Entry<State, View> entry : stateRootViews.entrySet()) {
            entry.getValue().setVisibility(entry.getKey() == newState ? VISIBLE : GONE);
        }
        // Callbacks fire only on a real change. Example: LOADING then EMPTY calls onVisible(false)
        // on the loading view and onVisible(true) on the empty view, while LOADING twice only
        // reapplies visibility. When the old state is CONTENT there is no view to hide.
        if (newState != currentState) {
            IStateView hidden = stateViews.get(currentState);
            if (hidden != null) {
                hidden.onVisible(false);
            }
            if (shown != null) {
                shown.onVisible(true);
            }
        }
        currentState = newState;
    }

    private IStateView getStateView(State state) {
        IStateView stateView = stateViews.get(state);
        // Example: with a creator set, the first LOADING request calls createLoadingView and later
        // requests return the cached view. A null result is not cached, so the creator is asked
        // again on the next request.
        if (stateView == null && stateViewCreator != null) {
            Context context = getContext();
            switch (state) {
                case LOADING:
                    stateView = stateViewCreator.createLoadingView(context, this);
                    break;
                case EMPTY:
                    stateView = stateViewCreator.createEmptyView(context, this);
                    break;
                case ERROR:
                    stateView = stateViewCreator.createErrorView(context, this);
                    break;
                case NETWORK_ERROR:
                    stateView = stateViewCreator.createNetworkErrorView(context, this);
                    break;
                // CONTENT lands here and leaves stateView null, although switchState never passes
                // it.
                default:
                    break;
            }
            if (stateView != null) {
                stateViews.put(state, stateView);
            }
        }
        return stateView;
    }
}
