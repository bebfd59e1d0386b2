/*
 * Draws the car's position as one rotated bitmap marker on a MapView and decides whether the map
 * should follow it. initResources must run first: it stores the MapView, loads both car icons,
 * places a marker at DEFAULT_LOCATION and installs a touch listener. Each later addPositionMarker
 * call removes the old marker, builds a new bitmap rotated by heading and sized by the map's
 * current scale, and adds it at normalized coordinates. The touch listener talks to a main-looper
 * Handler that switches isNavigationModel off while the user touches the map and back on 3 seconds
 * after release, and only while it is on does each update move the map to the car.
 */
package com.velvelin.pixelmap.slicemap.marke

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.MotionEvent
import android.view.View
import com.soltanor.lib.base.utils.BitmapUtils
import com.velvelin.pixelmap.bean.CarLocation
import com.velvelin.pixelmap.slicemap.view.MapMarker
import java.io.IOException
import ovh.plrapps.mapview.MapView
import ovh.plrapps.mapview.api.addMarker
import ovh.plrapps.mapview.api.moveToMarker
import ovh.plrapps.mapview.api.removeMarker

/**
 * position marker
 *
 */
object PositionMarker {

    /**
     * Set in initResources; the methods below dereference it with !!, so calling them before init
     * throws.
     */
    private var mMapView: MapView? = null

    /**
     * Its heading of 31.0 matches the 31 subtracted in createNewBitmap, so the default icon is
     * drawn with no net rotation.
     */
    private val DEFAULT_LOCATION = CarLocation(5822.646829536172, 7908.723734112061, 31.0, 0)
    private const val DELAY_TIME = 3000L
    private var carBitmap: Bitmap? = null
    private var defaultCarBitMap: Bitmap? = null
    /**
     * Emptied at the start of every public addPositionMarker call, so it holds only the marker
     * from the most recent call.
     */
    private val positionList = mutableListOf<MapMarker>()
    private var rotationBitmap: Bitmap? = null

    /**
     * When true, every position update also moves the map to the car marker; only the handler
     * below changes it.
     */
    private var isNavigationModel = true

    /**
     * Stays true until the first successful centering, so the fixed 0.7 zoom is applied once
     * rather than on every update.
     */
    private var isNavigationModelInIt = true

    @Suppress("DEPRECATION")
    @SuppressLint("HandlerLeak")
    private val innerHandler = object : Handler(Looper.getMainLooper()) {
        // what 1 turns following back on and what 2 turns it off; other codes are ignored.
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    isNavigationModel = true
                }
                2 -> {
                    isNavigationModel = false
                }
                else -> {

                }
            }
        }
    }

    /**
     * init
     */
    @SuppressLint("ClickableViewAccessibility")
    fun initResources(mapView: MapView, context: Context) {
        try {
            mMapView = mapView
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = false
            // Both assets are decoded as RGB_565 and then scaled to 100 by 100 before rotation.
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val carBitmap = context.resources.assets.open("car.png")
                .use { BitmapFactory.decodeStream(it, null, options) }
            this.carBitmap = BitmapUtils.imageScale(carBitmap, 100, 100)

            val defaultCarBitMap = context.resources.assets.open("default_car.png")
                .use { BitmapFactory.decodeStream(it, null, options) }
            this.defaultCarBitMap = BitmapUtils.imageScale(defaultCarBitMap, 100, 100)
            addPositionMarker(DEFAULT_LOCATION)
            // Any touch action other than up or cancel drops a pending resume and stops following
            // at once; up or cancel queues the resume for DELAY_TIME, so following returns 3
            // seconds after the last finger lifts.
            mapView.setOnTouchListener { _, me ->
                when (me.action) {
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        innerHandler.run {
                            sendEmptyMessageDelayed(1, DELAY_TIME)
                        }
                    }
                    else -> {
                        innerHandler.run {
                            removeMessages(1)
                            sendEmptyMessage(2)
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the MapView still gets it for
                // panning and zooming.
                false
            }
        } catch (e: IOException) {
            // An asset that fails to open lands here, after mMapView is set but before the
            // listener is attached.
            e.printStackTrace()
        }
    }

    fun addPositionMarker(carLocation: CarLocation) {
        if (positionList.isNotEmpty()) {
            positionList.forEach {
                mMapView?.removeMarker(it)
            }
            positionList.clear()
        }
        // A point with x above 9634 or y above 10118 falls back to DEFAULT_LOCATION; negative
        // values are not checked.
        val localCarLocation = if (carLocation.x > 9634 || carLocation.y > 10118) {
            DEFAULT_LOCATION
        } else carLocation

        rotationBitmap =
            if (localCarLocation != DEFAULT_LOCATION) {
                rotateBitmap(carBitmap, localCarLocation.heading.toFloat())
            } else {
                rotateBitmap(defaultCarBitMap, localCarLocation.heading.toFloat())
            }

        rotationBitmap?.let { bitmap ->
            val p = addPositionMarker(
                localCarLocation.x, localCarLocation.y,
                bitmap
            )
            //car move to center
            if (isNavigationModelInIt) {
                isNavigationModelInIt = false
                // Zoom is set before the move; if the move throws, the flag is reset so the next
                // update tries again.
                mMapView!!.setScale(0.7F)
                try {
                    mMapView!!.moveToMarker(p, true)
                } catch (e: Exception) {
                    isNavigationModelInIt = true
                    e.printStackTrace()
                }
            }
            // Determine whether it is a GPS centering mode
            if (isNavigationModel) {
                try {
                    mMapView!!.moveToMarker(p, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun addPositionMarker(
        pixelX: Double,
        pixelY: Double,
        bitmap: Bitmap
    ): View {
        // The 8192s cancel in x, leaving pixelX / 9634, so x 4817 maps to 0.5; y works out to
        // pixelY / 10118 times 8192 / 7780.
        val x0 = pixelX * 8192 / 9634 / 8192
        val y0 = pixelY * 8192 / 10118 / 7780

        val positionMarker = MapMarker(
            mMapView!!.context, x0,
            y0, "POSITION"
        )
        positionMarker.setImageBitmap(bitmap)
        positionList.add(positionMarker)
        // Anchors of -0.5 shift the bitmap by half its width and height, which centers it on the
        // point even after rotation has enlarged it.
        mMapView!!.addMarker(
            positionMarker, x0, y0,
            -0.5f, -0.5f, tag = "position"
        )
        return positionMarker
    }


    private fun rotateBitmap(origin: Bitmap?, degrees: Float): Bitmap? {
        if (origin == null) {
            return null
        }

        var newBitmap: Bitmap? = null
        // Map scale is bucketed, with the first matching branch winning at shared bounds: up to
        // 0.3 gives 0.3, up to 1.0 gives 0.5, up to 2.0 gives 1.0, and above 2.0 the map scale
        // itself is used; at map scale 0.7 the 100 by 100 icon becomes 50 by 50.
        when (mMapView!!.scale) {
            in 0.0..0.3 -> {
                newBitmap = createNewBitmap(0.3f, 0.3f, degrees, origin)
            }
            in 0.3f..1.0f -> {
                newBitmap = createNewBitmap(0.5f, 0.5f, degrees, origin)
            }
            in 1.0f..2.0f -> {
                newBitmap = createNewBitmap(1.0f, 1.0f, degrees, origin)
            }
            else -> {
                newBitmap =
                    createNewBitmap(mMapView!!.scale, mMapView!!.scale, degrees, origin)
            }
        }
        return newBitmap
    }

    private fun createNewBitmap(
        scaleX: Float,
        scaleY: Float,
        degrees: Float,
        origin: Bitmap
    ): Bitmap {
        val width = origin.width
        val height = origin.height
        val m = Matrix()
        m.setScale(scaleX, scaleY, width / 2f, height / 2f)
        val scaleBitmap = Bitmap.createBitmap(origin, 0, 0, width, height, m, true)
        val scaleBitmapWidth = scaleBitmap.width
        val scaleBitmapHeight = scaleBitmap.height
        val m2 = Matrix()
        // Rotating by heading minus 31 means a heading of 121 turns the icon 90 degrees; angles
        // off multiples of 90 make the result larger than the scaled bitmap because it covers the
        // rotated corners.
        m2.setRotate(degrees - 31)
        return Bitmap.createBitmap(
            scaleBitmap, 0,
            0, scaleBitmapWidth, scaleBitmapHeight, m2, true
        )

    }

}
