package ru.zenrenix.www.misc;

import android.view.View;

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
}
