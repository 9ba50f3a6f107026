package ru.zenrenix.www.interfaces;

/**
 * A screen that redraws itself when the legacy core tells it its data changed.
 */
public interface UpdateListener {
    void update();
}
