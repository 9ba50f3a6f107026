/*
 * Lays out an injected MapView with back, alarm, zoom-in, zoom-out and location buttons on top of
 * it, all inside one ConstraintLayout. Each click first acts on the map or the alarm delegate,
 * then notifies the optional listener. The children are added and constrained in code once
 * inflation finishes. The host must call onCreate to restore the saved center and zoom, and must
 * forward onStart and onStop. Detaching from the window writes the current center and zoom back to
 * AppPreference.
 */
package ru.zenrenix.www.core.presentation.view.mapview

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.CHAIN_PACKED
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ru.zenrenix.www.core.R
import ru.zenrenix.www.core.data.preferences.AppPreference
import ru.zenrenix.www.core.presentation.alarm.AlarmDelegate
import ru.zenrenix.www.core.presentation.extensions.dpToPixel
import ru.zenrenix.www.core.presentation.view.ImageViewWithProgress

/**
 * Hilt generates Hilt_MapViewWrapper as a ConstraintLayout subclass, and all three constructor
 * arguments pass straight through to it.
 */
@AndroidEntryPoint(ConstraintLayout::class)
class MapViewWrapper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : Hilt_MapViewWrapper(context, attrs, defStyleAttr) {

    /**
     * onFinishInflate casts this to View, so the bound implementation must be a View subclass or
     * the cast throws.
     */
    @Inject
    lateinit var mapView: MapView

    @Inject
    lateinit var alarmDelegate: AlarmDelegate

    /**
     * Stays null until setListener is called. Every callback uses a safe call, so the map actions
     * still run when no listener is set.
     */
    private var listener: MapViewWrapperListener? = null

    /**
     * Only notifies the listener and does nothing to the map itself.
     */
    private val buttonBack = FloatingActionButton(context).apply {
        setFabButtonAttributes(this, R.drawable.ic_map_back)
        setOnClickListener { listener?.onBackClick() }
    }

    /**
     * This initializer reads alarmDelegate while the object is being built, so injection must
     * already have happened.
     */
    private val buttonAlarm = ImageViewWithProgress(context).apply {
        isLongClickEnabled = alarmDelegate.useLongPress
        setImage(R.drawable.ic_alarm)
        id = View.generateViewId()
        // useLongPress picks the trigger. When it is true, the plain click is cleared and only a
        // long press shows the alarm. When it is false, a click shows it.
        if (alarmDelegate.useLongPress) setOnClickListener(null)
        else setOnClickListener { alarmDelegate.showAlarm(context);listener?.onAlarmClick() }
        // Returns true in both modes, so a long press is always consumed.
        setOnLongClickListener {
            if (alarmDelegate.useLongPress) {
                alarmDelegate.showAlarm(context);listener?.onAlarmClick()
            }
            true
        }
    }

    /**
     * The map is zoomed first and the listener is told afterwards. The zoom-out and location
     * buttons follow the same order.
     */
    private val buttonZoomIn = FloatingActionButton(context).apply {
        setFabButtonAttributes(this, R.drawable.ic_map_zoom_in)
        setOnClickListener { mapView.zoomIn();listener?.onZoomIn() }
    }

    private val buttonZoomOut = FloatingActionButton(context).apply {
        setFabButtonAttributes(this, R.drawable.ic_map_zoom_out)
        setOnClickListener { mapView.zoomOut();listener?.onZoomOut() }
    }

    private val buttonLocation = FloatingActionButton(context).apply {
        setFabButtonAttributes(this, R.drawable.ic_map_location)
        setOnClickListener { mapView.animateToMyLocation();listener?.onLocationClick() }
    }

    @Inject
    lateinit var preferenceSource: AppPreference

    /**
     * ConstraintSet refers to views by id, so every child needs a generated id before it is
     * constrained. The buttons got theirs in their initializers.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        (mapView as View).id = View.generateViewId()
        addView(mapView as View)
        addView(buttonBack)
        addView(buttonAlarm)
        addView(buttonZoomIn)
        addView(buttonZoomOut)
        addView(buttonLocation)

        val constraintSet = ConstraintSet()
        // Cloning after the addView calls puts the new children into the set, so applyTo below
        // keeps them.
        constraintSet.clone(this as ConstraintLayout)

        constraintSet.connect((mapView as View).id, TOP, PARENT_ID, TOP)
        constraintSet.connect((mapView as View).id, START, PARENT_ID, START)
        constraintSet.connect((mapView as View).id, END, PARENT_ID, END)
        constraintSet.connect((mapView as View).id, BOTTOM, PARENT_ID, BOTTOM)

        // The back button sits at the top-start corner, 32dp from the top and 16dp from the start
        // edge.
        constraintSet.connect(buttonBack.id, TOP, PARENT_ID, TOP)
        constraintSet.connect(buttonBack.id, START, PARENT_ID, START)
        constraintSet.setMargin(buttonBack.id, TOP, dpToPixel(context, 32))
        constraintSet.setMargin(buttonBack.id, START, dpToPixel(context, 16))

        // The alarm button is pinned top-end with a 16dp top margin. It gets no end margin, unlike
        // the buttons below it.
        constraintSet.connect(buttonAlarm.id, TOP, PARENT_ID, TOP)
        constraintSet.connect(buttonAlarm.id, END, PARENT_ID, END)
        constraintSet.setMargin(buttonAlarm.id, TOP, dpToPixel(context, 16))

        // Zoom and location buttons are packed below the alarm button
        constraintSet.createVerticalChain(
            buttonAlarm.id, BOTTOM, PARENT_ID, BOTTOM,
            intArrayOf(buttonZoomIn.id, buttonZoomOut.id, buttonLocation.id),
            floatArrayOf(1f, 1f, 1f), CHAIN_PACKED
        )

        // These connections repeat the chain links and add the end anchors and margins. The packed
        // group of three sits between the alarm's bottom and the parent's bottom, with 12dp
        // between neighbours.
        constraintSet.connect(buttonZoomIn.id, TOP, buttonAlarm.id, BOTTOM)
        constraintSet.connect(buttonZoomIn.id, END, PARENT_ID, END)
        constraintSet.connect(buttonZoomIn.id, BOTTOM, buttonZoomOut.id, TOP)
        constraintSet.setMargin(buttonZoomIn.id, TOP, dpToPixel(context, 12))
        constraintSet.setMargin(buttonZoomIn.id, END, dpToPixel(context, 16))

        constraintSet.connect(buttonZoomOut.id, TOP, buttonZoomIn.id, BOTTOM)
        constraintSet.connect(buttonZoomOut.id, END, PARENT_ID, END)
        constraintSet.connect(buttonZoomOut.id, BOTTOM, buttonLocation.id, TOP)
        constraintSet.setMargin(buttonZoomOut.id, TOP, dpToPixel(context, 12))
        constraintSet.setMargin(buttonZoomOut.id, END, dpToPixel(context, 16))

        constraintSet.connect(buttonLocation.id, TOP, buttonZoomOut.id, BOTTOM)
        constraintSet.connect(buttonLocation.id, END, PARENT_ID, END)
        constraintSet.connect(buttonLocation.id, BOTTOM, PARENT_ID, BOTTOM)
        constraintSet.setMargin(buttonLocation.id, TOP, dpToPixel(context, 12))
        constraintSet.setMargin(buttonLocation.id, END, dpToPixel(context, 16))
        // This margin shortens the chain's space. The group is packed within the gap that ends
        // 92dp above the parent's bottom.
        constraintSet.setMargin(buttonLocation.id, BOTTOM, dpToPixel(context, 92))

        constraintSet.applyTo(this as ConstraintLayout)

        // Availability is read only once, here. When it is GONE, ConstraintLayout collapses the
        // alarm button, so the chain's top anchor moves up to the parent's top edge.
        buttonAlarm.visibility = if (alarmDelegate.getIsAlarmAvailable()) VISIBLE else GONE
    }

    /**
     * Reads back the values that onDetachedFromWindow stores, so the map reopens where it was
     * left.
     */
    fun onCreate() {
        mapView.setCenter(
            preferenceSource.mapCenter.latitude,
            preferenceSource.mapCenter.longitude,
            preferenceSource.mapZoom
        )
    }

    /**
     * The wrapper has no lifecycle observer of its own, so the host must call this and onStop.
     */
    fun onStart() {
        mapView.onContainerStart()
    }

    fun onStop() {
        mapView.onContainerStop()
    }

    /**
     * The values are saved before super runs, while the map is still attached.
     */
    override fun onDetachedFromWindow() {
        preferenceSource.setMapCenter(mapView.getCenter().latitude, mapView.getCenter().longitude)
        preferenceSource.mapZoom = mapView.getZoom()
        super.onDetachedFromWindow()
    }

    fun setListener(listener: MapViewWrapperListener) {
        this.listener = listener
    }

    private fun setFabButtonAttributes(
        button: FloatingActionButton,
        @DrawableRes imageDrawable: Int,
        @ColorRes imageColor: Int = R.color.map_button_icon_color
    ) {
        // The id is generated here so the ConstraintSet in onFinishInflate can address each
        // floating button.
        button.id = View.generateViewId()
        button.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(button.context, R.color.map_button_background)
        )
        button.setImageResource(imageDrawable)
        // Gives a fixed 48dp button with a 25dp icon, tinted with imageColor, which defaults to
        // the shared map icon color.
        button.customSize = dpToPixel(button.context, 48)
        button.setMaxImageSize(dpToPixel(button.context, 25))
        button.imageTintList =
            ColorStateList.valueOf(ContextCompat.getColor(button.context, imageColor))
    }
}
