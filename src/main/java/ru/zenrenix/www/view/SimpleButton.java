package ru.zenrenix.www.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

/**
 * The legacy core's button. While it is pressed, its anim view (a view behind it) shows pressed
 * as well.
 */
public class SimpleButton extends AppCompatButton {

    @Nullable
    private android.view.View animView = null;

    public SimpleButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimView(@Nullable android.view.View view) {
        animView = view;
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (animView != null && animView != this) {
            animView.setPressed(pressed);
        }
    }
}
