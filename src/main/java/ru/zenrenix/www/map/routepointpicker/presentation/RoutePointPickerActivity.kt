/*
 * Lets the user pick one point of a route and sends it back. show puts the list into the intent
 * and launches through the caller's ActivityResultLauncher. onCreate lists each point as a label
 * made from its type and title. A tap sets RESULT_OK with that point's map point under
 * RESULT_ROUTE_POINT and finishes the screen. There is no presenter, so the list is rebuilt from
 * the intent every time onCreate runs.
 */
package ru.zenrenix.www.map.routepointpicker.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import ru.zenrenix.www.core.presentation.map.MapPointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable
import ru.zenrenix.www.core.presentation.map.RoutePointTypeParcelable
import ru.zenrenix.www.map.R
import ru.zenrenix.www.map.databinding.ActivityRoutePointPickerBinding

/**
 * Lists the points of a route for a navigator that takes one point at a time; the point tapped
 * goes back to the caller as [RESULT_ROUTE_POINT].
 */
class RoutePointPickerActivity : AppCompatActivity() {

    private lateinit var binding: ActivityRoutePointPickerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRoutePointPickerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra gives an empty list, so the screen shows no rows instead of failing.
        val routePoints = intent.getParcelableArrayListExtra<RoutePointParcelable>(EXTRA_ROUTE_POINTS).orEmpty()
        binding.listRoutePoints.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_1,
            routePoints.map { getString(R.string.route_point_item, it.type.toLabel(), it.mapPoint.title) }
        )
        // position indexes routePoints directly, because the adapter's rows were mapped from that
        // list in the same order.
        binding.listRoutePoints.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_ROUTE_POINT, routePoints[position].mapPoint))
            finish()
        }
    }

    /**
     * Stop carries its own index, and that index fills the format argument of the stop label.
     */
    private fun RoutePointTypeParcelable.toLabel(): String = when (this) {
        RoutePointTypeParcelable.Start -> getString(R.string.route_point_start)
        RoutePointTypeParcelable.Finish -> getString(R.string.route_point_finish)
        is RoutePointTypeParcelable.Stop -> getString(R.string.route_point_stop, index)
    }

    companion object {
        /**
         * Public, so the caller can read the picked map point from the result intent with this
         * key.
         */
        const val RESULT_ROUTE_POINT = "RESULT_ROUTE_POINT"
        private const val EXTRA_ROUTE_POINTS = "EXTRA_ROUTE_POINTS"

        /**
         * The list is copied into an ArrayList because the parcelable array list extra takes that
         * type.
         */
        fun show(context: Context, routePoints: List<RoutePointParcelable>, launcher: ActivityResultLauncher<Intent>) {
            launcher.launch(
                Intent(context, RoutePointPickerActivity::class.java)
                    .putParcelableArrayListExtra(EXTRA_ROUTE_POINTS, ArrayList(routePoints))
            )
        }
    }
}
