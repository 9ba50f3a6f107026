package ru.zenrenix.www;

import androidx.annotation.Nullable;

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
