/*
 * Holds a button's label, icon name and flags, and builds a TMDriverClasses.ListItem from them
 * whose click passes the button's index to a callback.
 */
package ru.zenrenix.www.misc

import android.content.Context
import android.text.TextUtils
import android.view.View

class TariffButton(code: String) {

    var code: String = code
    var text: String = code
    var iconName: String? = null
    var isLongClick: Boolean = false
    var isVisible: Boolean = true
    var isEnabled: Boolean = true

    fun convertToListItem(context: Context, index: Int, onClick: (codeReturn: Int) -> Int): TMDriverClasses.ListItem {
        val listItem = TMDriverClasses.ListItem()
        listItem.name = text
        listItem.enabled = isEnabled
        // Resolves iconName as a drawable in a fixed package; an empty or null name leaves the
        // icon unset.
        if (!TextUtils.isEmpty(iconName)) listItem.icon = context.resources.getIdentifier(iconName, "drawable", "ru.taxi.id2742v2")
        listItem.longClicked = isLongClick
        listItem.codeReturn = "" + index
        // The callback's Int result is ignored.
        listItem.listener = View.OnClickListener { onClick.invoke(index) }
        return listItem
    }
}
