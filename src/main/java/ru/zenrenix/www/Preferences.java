package ru.zenrenix.www;

import androidx.annotation.ColorRes;

import ru.zenrenix.www.core.data.preferences.AppPreferenceImpl;
import ru.zenrenix.www.core.presentation.map.MapNavigatorType;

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

    /**
     * Whether the driver opens routes in a navigator (the navigator setting).
     */
    public static boolean isUseNavigator() {
        return new AppPreferenceImpl(Core.getContext()).isMapNavigatorEnabled();
    }

    /**
     * The navigator the driver picked; the app's own one while none is picked.
     */
    public static MapNavigatorType getMapNavigatorType() {
        MapNavigatorType type = new AppPreferenceImpl(Core.getContext()).getMapNavigatorType();
        return type != null ? type : MapNavigatorType.TM_NAVIGATOR;
    }

    @ColorRes
    public static int getSumEditColor() {
        return R.color.sum_edit;
    }
}
