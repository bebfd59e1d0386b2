package com.github.pelletra.marquee_text_view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.soltanor.lib.base.widgets.AlwaysMarqueeTextView;

/**
 * 跑马灯 TextView: the same always-scrolling marquee as AlwaysMarqueeTextView, under the name the
 * pixel map layout uses.
 */
public class MarqueeTextView extends AlwaysMarqueeTextView {
    public MarqueeTextView(Context context) {
        super(context);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * One line that scrolls without end when the text is wider than the view.
     */
    private void init() {
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }
}
