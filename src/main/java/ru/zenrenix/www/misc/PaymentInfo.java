package ru.zenrenix.www.misc;

/**
 * A payment the driver made, as it is reported to the server.
 */
public class PaymentInfo {
    public String payment = "";
    public String pan = "";
    public int kind;
    public int paySystemType;
    public String description = "";
    /** Epoch seconds. */
    public int date;
    public float amount;
    /** ISO 4217 numeric code (643 = RUB). */
    public int currency;
    public String phone = "";
}
