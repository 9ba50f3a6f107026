package ru.zenrenix.www.misc;

/**
 * State of the taximeter. Waiting, the trip and the stopping mode all count as started.
 */
public enum TaximeterState {
    None(false),
    Waiting(true),
    Started(true),
    Stopping(true),
    Finished(false);

    private final boolean started;

    TaximeterState(boolean started) {
        this.started = started;
    }

    public boolean isStarted() {
        return started;
    }
}
