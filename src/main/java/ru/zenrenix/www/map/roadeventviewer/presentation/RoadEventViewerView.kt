/*
 * The commands the road event presenter sends to its screen. Every one is AddToEndSingle, so only
 * the last call of each is kept and replayed when a view reattaches, for example after a rotation.
 */
package ru.zenrenix.www.map.roadeventviewer.presentation

import moxy.viewstate.strategy.alias.AddToEndSingle
import ru.zenrenix.www.core.presentation.BaseView
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventType
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventViewerState
import ru.zenrenix.www.map.roadeventviewer.presentation.adapter.RoadEventViewerItem

interface RoadEventViewerView : BaseView<RoadEventViewerState> {

    @AddToEndSingle
    fun renderRoadEventType(type: RoadEventType)

    @AddToEndSingle
    fun renderProgressBarVisibility(visible: Boolean)

    @AddToEndSingle
    fun renderRoadEventAttributes(items: List<RoadEventViewerItem>)

    @AddToEndSingle
    fun renderRoadEventCommentVisibility(visible: Boolean)

    @AddToEndSingle
    fun renderRoadEventComment(comment: String)
}
