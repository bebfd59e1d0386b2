package com.velvelin.pixelmap.slicemap.view

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image marker of the map, at the relative position [x], [y], named after what it shows.
 */
class MapMarker(context: Context, val x: Double, val y: Double, val name: String) :
    AppCompatImageView(context)
