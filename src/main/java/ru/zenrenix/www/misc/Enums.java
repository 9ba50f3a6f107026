package ru.zenrenix.www.misc;

/**
 * Enumerations of the legacy core.
 */
public class Enums {

    /**
     * Step of the order that the driver is working, from taking it to the client getting in.
     */
    public enum OrderState {
        None,
        Confirmed,
        AtPlace,
        Inside
    }
}
