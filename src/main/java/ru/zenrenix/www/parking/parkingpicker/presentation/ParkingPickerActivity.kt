/*
 * Single-choice list of parkings with their car counts, rebuilt in setState from the state's list.
 * The launch intent carries the title and the preselected id, and a tap finishes with that
 * parking's id as the result. show() builds the intent and launches it through the caller's
 * ActivityResultLauncher.
 */
package ru.zenrenix.www.parking.parkingpicker.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.activity.result.ActivityResultLauncher
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.R
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.databinding.ActivityParkingPickerBinding
import ru.zenrenix.www.parking.parkingpicker.domain.ParkingPickerState

/**
 * Lists the parkings with the cars on each; the one picked goes back to the caller's launcher as
 * [RESULT_PARKING_ID].
 */
@AndroidEntryPoint(BaseActivity::class)
class ParkingPickerActivity :
    Hilt_ParkingPickerActivity<ActivityParkingPickerBinding, ParkingPickerState, ParkingPickerParcelableState, ParkingPickerPresenter>(),
    ParkingPickerView {

    /**
     * Ids in adapter row order, so a tapped row position maps back to its parking.
     */
    private var parkingIds: List<Long> = emptyList()

    override fun inflateBinding(): ActivityParkingPickerBinding =
        ActivityParkingPickerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.textTitle.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        binding.listParking.choiceMode = ListView.CHOICE_MODE_SINGLE
        binding.listParking.setOnItemClickListener { _, _, position, _ ->
            setResult(Activity.RESULT_OK, Intent().putExtra(RESULT_PARKING_ID, parkingIds[position]))
            finish()
        }
        if (savedInstanceState == null) {
            // getLongExtra needs a default of 0, so hasExtra is what turns a missing extra into
            // null. This runs only on first creation, so a recreated activity does not push the
            // extra again.
            presenter.setParkingId(intent.getLongExtra(EXTRA_PARKING_ID, 0L).takeIf { intent.hasExtra(EXTRA_PARKING_ID) })
        }
    }

    override fun setState(state: ParkingPickerState) {
        parkingIds = state.parkingList.map { it.id }
        // Each state rebuilds the adapter from scratch.
        binding.listParking.adapter = ArrayAdapter(
            this,
            android.R.layout.simple_list_item_single_choice,
            state.parkingList.map { getString(R.string.parking_with_cars, it.name, it.carsCount) }
        )
        // Example: ids 5, 9, 12 with parkingId 9 check row 1. A null or unknown id gives -1 and
        // checks nothing.
        val selected = parkingIds.indexOf(state.parkingId)
        if (selected >= 0) binding.listParking.setItemChecked(selected, true)
    }

    companion object {
        const val RESULT_PARKING_ID = "RESULT_PARKING_ID"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_PARKING_ID = "EXTRA_PARKING_ID"

        fun show(context: Context, title: String, parkingId: Long?, launcher: ActivityResultLauncher<Intent>) {
            val intent = Intent(context, ParkingPickerActivity::class.java).putExtra(EXTRA_TITLE, title)
            // The extra is added only for a non-null id, which is how onCreate tells null apart
            // from an id of 0.
            parkingId?.let { intent.putExtra(EXTRA_PARKING_ID, it) }
            launcher.launch(intent)
        }
    }
}
