package ru.zenrenix.www;

/**
 * Static feature flags of the dispatch server, as its packets report them.
 */
public class ServerSettings {

    private static volatile boolean availableCarIdSupported = false;

    /**
     * Whether the server sends the "available car id" flag; until it does, the app lets the
     * driver enter any car id.
     */
    public static boolean isAvailableCarIdSupported() {
        return availableCarIdSupported;
    }

    public static void setAvailableCarIdSupported(boolean value) {
        availableCarIdSupported = value;
    }

    private static volatile int extraProtoVersion = 0;

    /**
     * The version of the protocol's extensions that the server speaks; 0 until it reports one.
     */
    public static int getExtraProtoVersion() {
        return extraProtoVersion;
    }
}
