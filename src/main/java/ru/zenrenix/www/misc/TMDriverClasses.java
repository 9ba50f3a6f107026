/*
 * Holds three plain data holders of the legacy core: a button list entry, a taximeter order's
 * driver, and another driver's alarm. Only the alarm holder has logic: toExtras packs its five
 * values into a Bundle under fixed keys, and the constructor reads them back from the same keys,
 * so the two must change together.
 */
package ru.zenrenix.www.misc;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import ru.zenrenix.www.R;

/**
 * Holder of the legacy core's small data classes.
 */
public class TMDriverClasses {

    /**
     * One entry of a button list, such as the tariff script buttons.
     */
    public static class ListItem {
        public String name;
        public boolean enabled = true;
        /**
         * The drawable of the button, 0 for none.
         */
        public int icon;
        public boolean longClicked;
        public String codeReturn;
        public View.OnClickListener listener;
    }

    /**
     * Driver of the taximeter's order.
     */
    public static class DrvInfo {
        public String drvCrewCode;
        public String drvName;
    }

    /**
     * Another driver's alarm, read from the alarm screen's extras.
     */
    public static class DriverAlarmInfo {
        private static final String EXTRA_DRIVER_NAME = "DRIVER_NAME";
        private static final String EXTRA_CREW_CODE = "CREW_CODE";
        private static final String EXTRA_DRIVER_PHONE = "DRIVER_PHONE";
        private static final String EXTRA_LAT = "LAT";
        private static final String EXTRA_LON = "LON";

        public String driverName;
        public String crewCode;
        public String driverPhone;
        public double lat;
        public double lon;

        public DriverAlarmInfo(Bundle extras) {
            // A null extras falls back to Bundle.EMPTY, so the reads below return their defaults:
            // empty strings and coordinates of 0.0.
            Bundle values = extras != null ? extras : Bundle.EMPTY;
            driverName = values.getString(EXTRA_DRIVER_NAME, "");
            crewCode = values.getString(EXTRA_CREW_CODE, "");
            driverPhone = values.getString(EXTRA_DRIVER_PHONE, "");
            lat = values.getDouble(EXTRA_LAT);
            lon = values.getDouble(EXTRA_LON);
        }

        /**
         * Writes exactly the keys the constructor reads, so new DriverAlarmInfo(toExtras(...))
         * gives back the same five values.
         */
        public static Bundle toExtras(String driverName, String crewCode, String driverPhone, double lat, double lon) {
            Bundle extras = new Bundle();
            extras.putString(EXTRA_DRIVER_NAME, driverName);
            extras.putString(EXTRA_CREW_CODE, crewCode);
            extras.putString(EXTRA_DRIVER_PHONE, driverPhone);
            extras.putDouble(EXTRA_LAT, lat);
            extras.putDouble(EXTRA_LON, lon);
            return extras;
        }

        public String getText(Context context) {
            // Fills the driver_alarm_text format with the name and the crew code; the phone and
            // the coordinates are not part of the text.
            return context.getString(R.string.driver_alarm_text, driverName, crewCode);
        }
    }
}
