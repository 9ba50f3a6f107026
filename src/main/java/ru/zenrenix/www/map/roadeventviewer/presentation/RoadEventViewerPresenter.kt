/*
 * Loads one road event once the view first attaches and maps it onto that view. The id reaches the
 * interactor through setRoadEventId before the subscription is made. The subscription is held by
 * addDisposable and renders the type, the attributes and the comment, then hides the progress bar.
 * An error is logged and also hides the bar.
 */
package ru.zenrenix.www.map.roadeventviewer.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventViewerInteractor
import ru.zenrenix.www.map.roadeventviewer.domain.RoadEventViewerState
import ru.zenrenix.www.map.roadeventviewer.presentation.adapter.RoadEventViewerItem

/**
 * Shows a progress bar until the road event comes, then its type, attributes and comment.
 */
class RoadEventViewerPresenter @Inject constructor(
    private val roadEventViewerInteractor: RoadEventViewerInteractor
) : BasePresenter<RoadEventViewerState, RoadEventViewerView>(roadEventViewerInteractor) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.renderProgressBarVisibility(true)
        addDisposable(
            roadEventViewerInteractor.observeRoadEvent().subscribe({ event ->
                viewState.renderRoadEventType(event.type)
                // Each attribute pair becomes one item, with first as the name and second as the
                // value.
                viewState.renderRoadEventAttributes(event.attributes.map { RoadEventViewerItem(it.first, it.second) })
                // An empty comment hides the comment view, but the text is still set either way.
                viewState.renderRoadEventCommentVisibility(event.comment.isNotEmpty())
                viewState.renderRoadEventComment(event.comment)
                viewState.renderProgressBarVisibility(false)
            }, {
                LogUtils.error(it)
                viewState.renderProgressBarVisibility(false)
            })
        )
    }

    fun setRoadEventId(roadEventId: Long) {
        roadEventViewerInteractor.setRoadEventId(roadEventId)
    }
}
