package ru.zenrenix.www;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl;

/**
 * Static entry points of the legacy core.
 */
public class Core {

    private static final PublishSubject<Boolean> showTaximeterSubject = PublishSubject.create();
    private static volatile String wrongAuthText = "";
    private static final PublishSubject<Boolean> updateMainActivitySubject = PublishSubject.create();
    private static final PublishSubject<Boolean> resetLastAuthErrorCodeSubject = PublishSubject.create();
    private static volatile Context context;

    /**
     * The application's context, for the static entry points that start something; set as the
     * application starts.
     */
    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Opens the dialer with the phone number.
     */
    public static void call(String phone) {
        RouterMediatorImpl.INSTANCE.callPhone(context, phone);
    }

    /**
     * Emits each time the main activity is refreshed.
     */
    public static Observable<Boolean> observeUpdateMainActivity() {
        return updateMainActivitySubject.hide();
    }

    public static void updateMainActivity() {
        updateMainActivitySubject.onNext(true);
    }

    /**
     * Forgets the last authorization error, so the same error is told again at the next attempt.
     */
    public static void resetLastAuthErrorCode() {
        resetLastAuthErrorCodeSubject.onNext(true);
    }

    public static Observable<Boolean> observeResetLastAuthErrorCode() {
        return resetLastAuthErrorCodeSubject.hide();
    }

    /**
     * Asks the main screen to open the taximeter.
     */
    public static void showTaximeter() {
        showTaximeterSubject.onNext(true);
    }

    /**
     * The text the server gave with its last authorization result ("" when it gave none).
     */
    public static String getWrongAuthText() {
        return wrongAuthText;
    }

    public static void setWrongAuthText(String text) {
        wrongAuthText = text;
    }

    /**
     * The time on the server clock, epoch ms. The protocol sends no server time, so it is the
     * device's.
     */
    public static long getServerCurrentTimeMillis() {
        return System.currentTimeMillis();
    }
}
