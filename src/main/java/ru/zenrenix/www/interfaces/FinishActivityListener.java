package ru.zenrenix.www.interfaces;

/**
 * A screen that the legacy core closes when its order is gone.
 */
public interface FinishActivityListener {
    void finish();
}
