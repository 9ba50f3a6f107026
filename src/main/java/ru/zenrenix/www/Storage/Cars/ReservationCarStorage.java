package ru.zenrenix.www.Storage.Cars;

/**
 * Car reservation at the server, for the legacy code: the menu's car reservation item shows once
 * the server has sent its reservation calendar settings (see NetworkReceivers).
 */
public class ReservationCarStorage {

    private static volatile boolean menuCarReservationVisible = false;

    public static boolean getMenuCarReservationVisible() {
        return menuCarReservationVisible;
    }

    public static void setMenuCarReservationVisible(boolean visible) {
        menuCarReservationVisible = visible;
    }
}
