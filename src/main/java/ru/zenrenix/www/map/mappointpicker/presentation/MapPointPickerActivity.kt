/*
 * onCreate inflates the binding, connects the map wrapper's listener, and moves the map to the
 * passed point on a fresh start. The pick button turns the map's current centre into a
 * MapPointParcelable labelled with its coordinates, sets it as an OK result and finishes. The show
 * companion function packs the title and the optional point into the intent and launches it
 * through the caller's launcher. onStart and onStop are forwarded to the map wrapper.
 */
package ru.zenrenix.www.map.mappointpicker.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.presentation.extensions.setThrottleClickListener
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.view.mapview.MapViewWrapperListener
import ru.zenrenix.www.map.R
import ru.zenrenix.www.map.databinding.ActivityMapPointPickerBinding

/**
 * A map with a mark at its centre: the driver moves the map under the mark and picks the point,
 * which goes back to the caller as [RESULT_MAP_POINT]. The map opens on the point passed in, or
 * where it was last left.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class MapPointPickerActivity : Hilt_MapPointPickerActivity(), MapViewWrapperListener {

    private lateinit var binding: ActivityMapPointPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMapPointPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val mapViewWrapper = binding.mapViewWrapper
        mapViewWrapper.setListener(this)
        mapViewWrapper.onCreate()
        // Only on a fresh start, so recreating the activity does not pull the map back to the
        // passed point; the current zoom is kept.
        if (savedInstanceState == null) {
            intent.getParcelableExtra<MapPointParcelable>(EXTRA_MAP_POINT)?.let {
                mapViewWrapper.mapView.setCenter(it.latitude, it.longitude, mapViewWrapper.mapView.getZoom())
            }
        }
        // A missing title shows as empty text.
        binding.textTitle.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        binding.buttonPick.setThrottleClickListener {
            val center = mapViewWrapper.mapView.getCenter()
            // The point's title is the centre's latitude and longitude formatted by the string
            // resource.
            val title = getString(R.string.map_point_coordinates, center.latitude, center.longitude)
            setResult(
                Activity.RESULT_OK,
                Intent().putExtra(RESULT_MAP_POINT, MapPointParcelable(title, center.latitude, center.longitude))
            )
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapViewWrapper.onStart()
    }

    override fun onStop() {
        // The wrapper is stopped before super.onStop, the reverse of the order in onStart.
        binding.mapViewWrapper.onStop()
        super.onStop()
    }

    override fun onBackClick() {
        // Finishing without setResult leaves the result as RESULT_CANCELED, so the caller gets no
        // point.
        finish()
    }

    companion object {
        const val RESULT_MAP_POINT = "RESULT_MAP_POINT"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_MAP_POINT = "EXTRA_MAP_POINT"

        /**
         * mapPoint may be null; then no extra point is read in onCreate, and the map is not moved.
         */
        fun show(context: Context, title: String, mapPoint: MapPointParcelable?, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(
                Intent(context, MapPointPickerActivity::class.java)
                    .putExtra(EXTRA_TITLE, title)
                    .putExtra(EXTRA_MAP_POINT, mapPoint)
            )
        }
    }
}
