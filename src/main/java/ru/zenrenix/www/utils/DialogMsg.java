package ru.zenrenix.www.utils;

import android.content.Context;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;

/**
 * The legacy core's message dialogs.
 */
public class DialogMsg {

    /**
     * Gets the driver's answer.
     */
    public interface ResultListener {
        void onResult(boolean result);
    }

    private final Context context;

    public DialogMsg(Context context) {
        this.context = context;
    }

    /**
     * A message with OK and Cancel; the callback gets true for OK, false for Cancel or back.
     */
    public void showMessageWithOkAndCancel(@StringRes int title, String text, @StringRes int okText, ResultListener callback) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton(okText, (dialog, which) -> callback.onResult(true))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.onResult(false))
                .setOnCancelListener(dialog -> callback.onResult(false))
                .show();
    }
}
