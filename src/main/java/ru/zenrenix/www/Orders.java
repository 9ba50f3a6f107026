package ru.zenrenix.www;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.List;

import ru.zenrenix.www.Network.Network;
import ru.zenrenix.www.misc.OrderHistoryItem;

import ru.zenrenix.www.misc.OrderData;

/**
 * Static store of the legacy core's orders.
 */
public class Orders {

    @Nullable
    private static OrderData currentOrder = null;
    private static int lastAtPlaceOrderId = 0;
    private static long lastAtPlaceOrderTime = 0;

    /**
     * Receives the settings of the at-place timer: the order the driver arrived at and when.
     */
    public interface AtPlaceTimerSettingsListener {
        void onSettings(int orderId, long atPlaceTime);
    }

    /**
     * Receives the order history of a day.
     */
    public interface OrdersHistoryListener {
        void onOrdersHistory(List<OrderHistoryItem> orders);
    }

    /**
     * Asks the server for the history of the orders of the day of date (epoch seconds); the
     * listener, if any, gets the first list that comes.
     */
    public static void sendOrdersHistoryReqDate(int date, @Nullable OrdersHistoryListener listener) {
        Network network = Network.getInstance();
        if (listener != null) {
            network.observeOrdersHistory().firstElement().subscribe(listener::onOrdersHistory);
        }
        network.sendOrdersHistoryReqDate(date);
    }

    /**
     * The orders in the driver's queue that the legacy core keeps; the queue screens read theirs
     * from the order network, so it stays empty.
     */
    public static List<OrderData> getQueueOrderList() {
        return Collections.emptyList();
    }

    /**
     * Shows the current order's information; its button is hidden on the screens that have it.
     */
    public static void showCurrentOrderInfo() {
    }

    @Nullable
    public static OrderData getCurrentOrder() {
        return currentOrder;
    }

    /**
     * Remembers the order the driver arrived at and when (epoch ms).
     */
    public static void setLastAtPlaceOrderTime(int orderId) {
        lastAtPlaceOrderId = orderId;
        lastAtPlaceOrderTime = System.currentTimeMillis();
    }

    public static void setAtPlaceTimerSettings(AtPlaceTimerSettingsListener listener) {
        listener.onSettings(lastAtPlaceOrderId, lastAtPlaceOrderTime);
    }
}
