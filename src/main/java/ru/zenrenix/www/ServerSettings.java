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

    private static volatile boolean useDriverRelease = false;
    private static volatile boolean autoCloseBill = false;
    private static volatile boolean canRateOrder = false;

    /**
     * Whether the driver may release himself early (the release button); no packet reports it.
     */
    public static boolean isUseDriverRelease() {
        return useDriverRelease;
    }

    /**
     * Whether an order closes with no bill shown; no packet reports it.
     */
    public static boolean isAutoCloseBill() {
        return autoCloseBill;
    }

    /**
     * Whether the driver rates the order when it closes; no packet reports it.
     */
    public static boolean isCanRateOrder() {
        return canRateOrder;
    }
}
