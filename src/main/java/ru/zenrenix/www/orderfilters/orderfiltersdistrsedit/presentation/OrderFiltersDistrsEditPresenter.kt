/*
 * Passes the fragment's taps to the edit model and redraws from the model's state afterwards.
 * After loading, it draws every rule and enables save only when some rule is in use.
 */
package ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.presentation

import javax.inject.Inject
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.BasePresenter
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.domain.OrderFiltersDistrsEditModel
import ru.zenrenix.www.orderfilters.orderfiltersdistrsedit.domain.OrderFiltersDistrsEditState

class OrderFiltersDistrsEditPresenter @Inject constructor(
    private val editModel: OrderFiltersDistrsEditModel
) : BasePresenter<OrderFiltersDistrsEditState, OrderFiltersDistrsEditView>(editModel) {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The list and save button are first drawn only when loading completes; a load error is
        // only logged.
        addDisposable(editModel.loadContent().subscribe({
            viewState.renderFilterContent(editModel.state.contents)
            viewState.setActionButtonState(editModel.state.isSaveEnabled)
        }, { LogUtils.error(it) }))
    }

    fun onContentItemClick(position: Int) {
        val before = editModel.state.contents[position]
        editModel.onContentItemClick(position)
        // A switch tap flips use. An unchanged use means the model only marked the rule for
        // editing, so the values dialog opens with the rule's values taken before the click.
        if (editModel.state.contents[position].use == before.use) {
            viewState.showContentValuesDialog(before.values.orEmpty())
        } else {
            onContentChanged(position)
        }
    }

    fun onValueChecked(index: Int, isChecked: Boolean) {
        editModel.onValueChecked(index, isChecked)
        // The rule whose value changed is the one marked for editing.
        onContentChanged(editModel.state.editedPosition)
    }

    fun onSaveClick() {
        // The view leaves immediately after the model's save call returns.
        editModel.save()
        viewState.onFilterListItemSave()
    }

    private fun onContentChanged(position: Int?) {
        viewState.updateContentListItem(editModel.state.contents, position)
        viewState.setActionButtonState(editModel.state.isSaveEnabled)
    }
}
