package ru.zenrenix.www.misc;

import java.io.Serializable;

/**
 * A new order of a parking that a message offers to the driver.
 */
public class ParkingOrder implements Serializable {
    public int orderId;
    public int parkingId;

    public ParkingOrder(int orderId, int parkingId) {
        this.orderId = orderId;
        this.parkingId = parkingId;
    }
}
