/*
 * Draws a filled center circle labelled 到位 with rings around it that grow outward and fade. It
 * keeps animating by scheduling its own redraw 80 ms after every onDraw. Radius, max radius, step
 * and both colors come from the SpreadView styleable attributes, with colorBlue as the default
 * color. Rings live in two parallel lists, alphas and spreadRadius, and the entries at the same
 * index describe one ring.
 */
package com.soltanor.lib.task.ui.sign;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soltanor.lib.task.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建描述：带扩散动画的“到位”按钮视图
 */
public class SpreadView extends View {
    private float centerX;
    private float centerY;
    private int radius = 150;
    /**
     * The per-frame step, used both to lower a ring's alpha and to push its radius out. A value of
     * 0 freezes the first ring, so no new ring is ever added.
     */
    private int distance = 10;
    private int mTextWidth;
    private int mTextHeight;
    private int maxRadius = 150;
    private int delayMilliseconds = 80;

    /**
     * Ring offsets in pixels beyond radius. The constructor seeds one ring at offset 0 with alpha
     * 255, and onDraw relies on that ring when it reads the last element.
     */
    private List<Integer> spreadRadius = new ArrayList<>();
    private List<Integer> alphas = new ArrayList<>();

    private Paint mCenterPaint;
    private Paint mSpreadPaint;
    private Paint mTextPaint;

    public SpreadView(Context context) {
        this(context, null);
    }

    public SpreadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SpreadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SpreadView, defStyleAttr, 0);
        radius = typedArray.getInt(R.styleable.SpreadView_spread_radius, 150);
        maxRadius = typedArray.getInt(R.styleable.SpreadView_spread_max_radius, 150);

        int centerColor = typedArray.getColor(R.styleable.SpreadView_spread_center_color, ContextCompat.getColor(context, R.color.colorBlue));
        int spreadColor = typedArray.getColor(R.styleable.SpreadView_spread_spread_color, ContextCompat.getColor(context, R.color.colorBlue));

        distance = typedArray.getInt(R.styleable.SpreadView_spread_distance, 10);
        typedArray.recycle();//注意别忘了recycle

        mCenterPaint = new Paint();
        mCenterPaint.setColor(centerColor);
        // 抗锯齿
        mCenterPaint.setAntiAlias(true);

        alphas.add(255);
        spreadRadius.add(0);

        mSpreadPaint = new Paint();
        // 抗锯齿
        mSpreadPaint.setAntiAlias(true);
        // 设置透明度
        mSpreadPaint.setAlpha(255);
        mSpreadPaint.setColor(spreadColor);

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        // 设置透明度
        mTextPaint.setAlpha(255);
        mTextPaint.setColor(ContextCompat.getColor(context, R.color.white));
        mTextPaint.setTextSize(50);

        // The bounds are measured with a separate Paint at the same size 50 as mTextPaint, for the
        // same text that onDraw draws. If any of these three changes alone, the label is placed
        // off center.
        Paint p = new Paint();
        p.setTextSize(50);
        Rect rect1 = new Rect();
        String text = "到位";
        p.getTextBounds(text, 0, text.length(), rect1);
        mTextWidth = rect1.width();
        mTextHeight = rect1.height();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        for (int i = 0; i < spreadRadius.size(); i++) {
            int alpha = alphas.get(i);
            mSpreadPaint.setAlpha(alpha);

            int currentRadius = spreadRadius.get(i);
            canvas.drawCircle(centerX, centerY, radius + currentRadius, mSpreadPaint);
            // 扩散圆透明度递减（最小为1），半径递增
            if (alpha > 0 && currentRadius < 300) {
                alpha = (alpha - distance) > 0 ? alpha - distance : 1;
                alphas.set(i, alpha);
                spreadRadius.set(i, currentRadius + distance);
            }
        }

        // 最后一个扩散圆超过最大半径时添加一个新圆
        if (spreadRadius.get(spreadRadius.size() - 1) > maxRadius) {
            spreadRadius.add(0);
            alphas.add(255);
        }

        // 超出数量时清除第一个元素
        if (spreadRadius.size() >= 8) {
            alphas.remove(0);
            spreadRadius.remove(0);
        }

        canvas.drawCircle(centerX, centerY, radius, mCenterPaint);
        canvas.drawText("到位", centerX - mTextWidth / 2, centerY + mTextHeight / 2, mTextPaint);

        // 用来更新下一次onDraw函数
        postInvalidateDelayed(delayMilliseconds);
    }


}
