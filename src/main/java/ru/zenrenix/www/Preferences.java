package ru.zenrenix.www;

import dagger.hilt.android.EntryPointAccessors;

import ru.zenrenix.www.core.presentation.AppProvider;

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
     * Whether the driver uses the map navigator (the preference of the same name).
     */
    public static boolean isUseNavigator() {
        return EntryPointAccessors.fromApplication(Core.getContext(), AppProvider.class)
                .getAppPreference().isMapNavigatorEnabled();
    }
}
