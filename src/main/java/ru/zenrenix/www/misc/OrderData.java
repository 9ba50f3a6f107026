package ru.zenrenix.www.misc;

/**
 * An order as the legacy core holds it.
 */
public class OrderData {
    public int id;
    /**
     * A pre-order (ordered for a later time).
     */
    public boolean isPrior;
}
