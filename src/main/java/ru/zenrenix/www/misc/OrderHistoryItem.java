package ru.zenrenix.www.misc;

/**
 * One order of the driver's order history, as the server sends it.
 */
public class OrderHistoryItem {
    public int id;
    /** Epoch seconds. */
    public int date;
    public String startAddress = "";
    public String finishAddress = "";
    public float sum;
}
