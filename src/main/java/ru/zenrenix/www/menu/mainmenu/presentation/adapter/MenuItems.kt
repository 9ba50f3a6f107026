package ru.zenrenix.www.menu.mainmenu.presentation.adapter

import ru.zenrenix.www.core.presentation.listadapter.BaseListItem
import ru.zenrenix.www.menu.mainmenu.domain.CrewState

const val CREW_STATE_ITEM = 1
const val ORDER_FILTER_ITEM = 2
const val DISTRIB_FILTER_ITEM = 3
const val MENU_VIEW_ITEM = 4

/** A crew state of the menu's list, checked when it is the crew's current one. */
data class CrewStateItem(val crewState: CrewState, val isChecked: Boolean) : BaseListItem {
    override val id: Long = crewState.remoteId.toLong()
    override val typeId: Int = CREW_STATE_ITEM
}

/** A value of an order filter collection, checked when the server's filter holds it. */
data class OrderFilterItem(override val id: Long, val name: String, val isChecked: Boolean) : BaseListItem {
    override val typeId: Int = ORDER_FILTER_ITEM
}

/** A value of a distribution collection, checked when the server's distribution holds it. */
data class DistribFilterItem(override val id: Long, val name: String, val isChecked: Boolean) : BaseListItem {
    override val typeId: Int = DISTRIB_FILTER_ITEM
}

/** An item of the "more" list, by its preference key. */
data class MenuViewItem(override val id: Long, val key: String, val title: String) : BaseListItem {
    override val typeId: Int = MENU_VIEW_ITEM
}
