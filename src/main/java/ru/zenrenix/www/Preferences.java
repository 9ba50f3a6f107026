package ru.zenrenix.www;

/**
 * Static settings of the legacy core that the server hands over.
 */
public class Preferences {

    private static volatile boolean newAuthorization = false;

    /**
     * Whether the server logs the driver in by the new password hash.
     */
    public static boolean isNewAuthorization() {
        return newAuthorization;
    }

    public static void setNewAuthorization(boolean value) {
        newAuthorization = value;
    }
}
