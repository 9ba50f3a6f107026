package ru.zenrenix.www;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import ru.zenrenix.www.interfaces.FinishActivityListener;
import ru.zenrenix.www.service.TaximeterData;
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl;

/**
 * Static entry points of the legacy core.
 */
public class Core {

    private static final PublishSubject<Boolean> showTaximeterSubject = PublishSubject.create();
    private static volatile String wrongAuthText = "";
    private static final PublishSubject<Boolean> updateMainActivitySubject = PublishSubject.create();
    private static final PublishSubject<Boolean> resetLastAuthErrorCodeSubject = PublishSubject.create();
    private static Context context;
    @Nullable
    private static volatile TaximeterData taximeterData = null;
    @Nullable
    private static volatile FinishActivityListener finishTaximeterListener = null;

    /**
     * Keeps the application context; the application calls it at its start.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static String getString(@StringRes int resId) {
        return context.getString(resId);
    }

    public static void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * The taximeter the service shares (null while the service has not started).
     */
    public static TaximeterData getTaximeterData() {
        return taximeterData;
    }

    @Nullable
    public static TaximeterData getTaximeterDataNullable() {
        return taximeterData;
    }

    public static boolean isTaximeterNotNull() {
        return taximeterData != null;
    }

    public static void setTaximeterData(@Nullable TaximeterData data) {
        taximeterData = data;
    }

    /**
     * The taximeter screen that closes when its order ends.
     */
    public static void setFinishTaximeterListener(@Nullable FinishActivityListener listener) {
        finishTaximeterListener = listener;
    }

    /**
     * Closes the taximeter screen that is shown, if any.
     */
    public static void finishTaximeter() {
        FinishActivityListener listener = finishTaximeterListener;
        if (listener != null) {
            listener.finish();
        }
    }

    /**
     * The text after "FREE" on the release button: the driver's release is not timed by the
     * server, so it is empty.
     */
    public static String getReleaseBtnText() {
        return "";
    }

    /**
     * A long press on the release button; the server times no release, so it is not consumed.
     */
    public static boolean calcTimeForDriverRelease(Activity activity) {
        return false;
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

    public static Observable<Boolean> observeShowTaximeter() {
        return showTaximeterSubject.hide();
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
