package ru.zenrenix.www;

import io.reactivex.subjects.PublishSubject;

/**
 * Static entry points of the legacy core.
 */
public class Core {

    private static final PublishSubject<Boolean> showTaximeterSubject = PublishSubject.create();

    /**
     * Asks the main screen to open the taximeter.
     */
    public static void showTaximeter() {
        showTaximeterSubject.onNext(true);
    }
}
