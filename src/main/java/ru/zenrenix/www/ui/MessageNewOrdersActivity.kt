/*
 * Shows a new-orders message built on MessageAct. When orders are attached, a tap on the message
 * layout closes it and requests those orders by id through Network. The orders list travels as a
 * Serializable intent extra.
 */
package ru.zenrenix.www.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import ru.zenrenix.www.Network.Network
import ru.zenrenix.www.R
import ru.zenrenix.www.misc.ParkingOrder

class MessageNewOrdersActivity: MessageAct() {
    companion object {
        @JvmStatic
        fun show(context: Context, text: String, delay: Int, ordersList: ArrayList<ParkingOrder>) {
            val intent = Intent(context, MessageNewOrdersActivity::class.java)
            intent.putExtra("MESSAGE_ACTIVITY_TEXT", text)
            intent.putExtra("MESSAGE_ACTIVITY_DELAY", delay)
            intent.putExtra("ORDERS_LIST", ordersList)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras ?: throw IllegalArgumentException()
        // A missing or mistyped extra becomes an empty list, and an empty list leaves the layout
        // without a click listener.
        val ordersList = extras.getSerializable("ORDERS_LIST") as? ArrayList<ParkingOrder> ?: arrayListOf<ParkingOrder>()
        findViewById<View>(R.id.message_activity_layout)?.also { view ->
            if (ordersList.size > 0) {
                view.setOnClickListener { onGetNewOrders(ordersList) }
            }
        }
    }

    private fun onGetNewOrders(ordersList: ArrayList<ParkingOrder>) {
        super.onBackPressed()

        Network.getInstance().sendRequestOrderById(ordersList)
    }
}
