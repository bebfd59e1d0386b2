/*
 * Custom View that draws a fixed-size mini map: a background image from assets, the car icon
 * rotated to its heading at its scaled position, and a green route that ends in a destination
 * icon. onChangeLocation and drawLine store the latest data and call invalidate, onDraw repaints
 * everything from those fields, and reset clears both. getMinX and getMinY shrink map coordinates
 * into view pixels. Only the three-argument constructor calls initView; with the other
 * constructors, onDraw loads the bitmaps on the first draw, while miniMap is still null.
 */
package com.velvelin.pixelmap.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import com.soltanor.android.navigation.R;
import com.soltanor.lib.base.utils.BitmapUtils;
import com.velvelin.pixelmap.bean.CarLocation;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class MiniPixelMapLayout extends View {
    Bitmap miniMap;
    Bitmap miniCar;
    Bitmap miniDestinationBitMap;
    Path path;
    Paint pathPaint, paint;
    /**
     * Holds the canvas given to onDraw so that drawPath can draw on it, and is only meaningful
     * during onDraw.
     */
    Canvas mCanvas;
    CarLocation carLocation;
    List<Point> points;

    public MiniPixelMapLayout(Context context) {
        super(context);
        // Keeps onDraw enabled; bitmaps are not loaded by this constructor, so onDraw loads them
        // lazily.
        setWillNotDraw(false);
    }

    public MiniPixelMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public MiniPixelMapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        initView(context);
    }

    public void initView(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.FILL);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            // RGB_565 stores two bytes per pixel and has no alpha; it applies to both the map and
            // the car decode.
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            try (InputStream mapIn = getResources().getAssets().open("mini_map.png")) {
                miniMap = BitmapFactory.decodeStream(mapIn, null, options);
            }
            try (InputStream carIn = getResources().getAssets().open("car.png")) {
                miniCar = BitmapFactory.decodeStream(carIn, null, options);
            }
            // The car and destination bitmaps both go through BitmapUtils.imageScale with 50, 50
            // before use.
            miniCar = BitmapUtils.imageScale(miniCar,50,50);
            miniDestinationBitMap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_destination);
            miniDestinationBitMap = BitmapUtils.imageScale(miniDestinationBitMap,50,50);
        } catch (IOException e) {
            e.printStackTrace();
        }
        pathPaint = new Paint();
        pathPaint.setColor(Color.GREEN);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeWidth(10);
        path = new Path();


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's measure specs and always reports 336 by 336 pixels.
        setMeasuredDimension(336, 336);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mCanvas = canvas;
        // Turns on anti-aliasing and bitmap filtering for every draw on this canvas, including the
        // rotated car.
        PaintFlagsDrawFilter paintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        canvas.setDrawFilter(paintFlagsDrawFilter);
        if (miniMap == null) {
            initView(getContext());
        }
        mCanvas.drawBitmap(miniMap, 0, 0, null);
        if (carLocation != null) {
            float carX = getMinX(carLocation.x);
            float carY = getMinY(carLocation.y);
            Bitmap bitmap = rotateBitmap(miniCar, (float) carLocation.heading);
            // Subtracting half of the rotated bitmap's own size centres the icon on the car point,
            // because rotation can enlarge the bounds.
            mCanvas.drawBitmap(bitmap, carX - bitmap.getWidth() / 2, carY - bitmap.getHeight() / 2, null);
        }
        if (points != null) {
            drawPath(points);
        }
    }

    public void onChangeLocation(CarLocation carLocation) {
        this.carLocation = carLocation;
        invalidate();
    }

    public void drawLine(List<Point> points) {
        this.points = points;
        invalidate();
    }

    private void drawPath(List<Point> linePoints) {
        pathPaint.setColor(Color.GREEN);
        pathPaint.setStyle(Paint.Style.STROKE);
        // Clearing the path first keeps earlier routes from adding up across redraws.
        path.reset();
        Point endPoint = null;
        for (int i = 0; i < linePoints.size(); i++) {
            Point point = linePoints.get(i);
            float startX = getMinX(point.x);
            float startY = getMinY(point.y);
            if (i == 0) {
                path.moveTo(startX, startY);
            } else {
                path.lineTo(startX, startY);
                // endPoint is set only for the last of two or more points, so an empty or
                // single-point route gets no destination icon.
                if (i == linePoints.size() - 1) {
                    endPoint = point;
                }
            }
        }
        mCanvas.drawPath(path, pathPaint);
        if (endPoint != null) {
            float endX = getMinX(endPoint.x);
            float endY = getMinY(endPoint.y);
            //在路线终点绘制终点图标
            double startX1 = endX - miniDestinationBitMap.getWidth() / 2;
            double startY1 = endY - miniDestinationBitMap.getWidth() / 2;
            mCanvas.drawBitmap(miniDestinationBitMap, (int) startX1, (int) startY1, paint);
        }

    }

    /**
     * 根据图片和设置的角度，来生成旋转后的图片
     */
    private Bitmap rotateBitmap(Bitmap bmp, float orientationDegree) {
        if (bmp == null) {
            return null;
        }
        int bmpWidth = bmp.getWidth();
        int bmpHeight = bmp.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree);
        // A rotation matrix makes createBitmap return a new bitmap sized to the rotated bounds,
        // with filtering off.
        return Bitmap.createBitmap(bmp, 0, 0, bmpWidth, bmpHeight, matrix, false);
    }

    public void reset() {
        points = null;
        carLocation = null;
        invalidate();
    }

    private float getMinX(double originalX) {
        // Divides by a fixed factor, e.g. x = 2867.261904 maps to 100 view pixels.
        return (float) (originalX / 28.67261904);
    }

    private float getMinY(double originalY) {
        // Uses a separate factor for y, e.g. 3011.3095238 maps to 100.
        return (float) (originalY / 30.113095238);
    }
}
