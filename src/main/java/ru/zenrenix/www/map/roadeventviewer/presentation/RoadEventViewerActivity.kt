/*
 * Shows one road event looked up by id. A caller starts the screen through show with the id in an
 * intent extra, and onCreate hands that id to the presenter on a fresh start. The presenter then
 * calls the render methods below, and each of them only writes into a bound view. When the screen
 * is recreated, the id is not passed again: the presenter keeps its state and replays its last
 * render calls to the new view.
 */
package ru.zenrenix.www.map.roadeventviewer.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import dagger.hilt.android.AndroidEntryPoint
import ru.zenrenix.www.core.presentation.BaseActivity
import ru.zenrenix.www.map.databinding.ActivityRoadEventViewerBinding
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventType
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventViewerState
import ru.zenrenix.www.map.roadeventviewer.presentation.adapter.RoadEventViewerItem

/**
 * One road event: its type, its attributes and the comment left on it.
 */
@AndroidEntryPoint(BaseActivity::class)
class RoadEventViewerActivity :
    Hilt_RoadEventViewerActivity<ActivityRoadEventViewerBinding, RoadEventViewerState, RoadEventViewerParcelableState, RoadEventViewerPresenter>(),
    RoadEventViewerView {

    override fun inflateBinding(): ActivityRoadEventViewerBinding = ActivityRoadEventViewerBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh start reads the extra. A missing extra gives 0, and that 0 is passed on
        // unchanged.
        if (savedInstanceState == null) {
            presenter.setRoadEventId(intent.getLongExtra(EXTRA_ROAD_EVENT_ID, 0L))
        }
    }

    override fun renderRoadEventType(type: RoadEventType) {
        binding.textRoadEventType.text = type.name
    }

    override fun renderProgressBarVisibility(visible: Boolean) {
        binding.progressBar.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun renderRoadEventAttributes(items: List<RoadEventViewerItem>) {
        // Each call sets a new adapter, which replaces the old list. Each row shows the item's
        // toString, for example "Speed: 60".
        binding.listRoadEventAttributes.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, items)
    }

    override fun renderRoadEventCommentVisibility(visible: Boolean) {
        binding.textRoadEventComment.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun renderRoadEventComment(comment: String) {
        binding.textRoadEventComment.text = comment
    }

    companion object {
        private const val EXTRA_ROAD_EVENT_ID = "EXTRA_ROAD_EVENT_ID"

        /**
         * The id travels as a long extra, which onCreate reads back with the same key.
         */
        fun show(context: Context, roadEventId: Long) {
            context.startActivity(
                Intent(context, RoadEventViewerActivity::class.java).putExtra(EXTRA_ROAD_EVENT_ID, roadEventId)
            )
        }
    }
}
