/*
 * Shows a vertical column of buttons, built in code from a list passed through a static field, and
 * records which list is on screen. show copies the list and starts the activity with a title, an
 * icon and a list id. onCreate reads the static list, records the id and wires each button to run
 * its listener and then close. onDestroy clears the record when the activity that owns the list
 * finishes.
 */
package ru.zenrenix.www.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;

import java.util.ArrayList;

import ru.zenrenix.www.misc.TMDriverClasses;

/**
 * A list of buttons to pick one from, such as the tariff script buttons. One list is shown at a
 * time; its id tells the caller which list is open.
 */
public class ListAct extends CommonAct {

    private static final String EXTRA_TITLE = "LIST_ACT_TITLE";
    private static final String EXTRA_ICON = "LIST_ACT_ICON";
    private static final String EXTRA_LIST_ID = "LIST_ACT_LIST_ID";

    /**
     * onCreate reads this field, so it holds the list from the latest show call. A second show
     * before the first screen is created replaces what that screen will show.
     */
    private static ArrayList<TMDriverClasses.ListItem> items = new ArrayList<>();
    private static int shownListId = 0;

    public static void show(String title, @DrawableRes int icon, Context context, ArrayList<TMDriverClasses.ListItem> list, int listId) {
        items = new ArrayList<>(list);
        context.startActivity(new Intent(context, ListAct.class)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_ICON, icon)
                .putExtra(EXTRA_LIST_ID, listId));
    }

    /**
     * Zero means no list is shown, so isShowed(0) is always false.
     */
    public static boolean isShowed(int listId) {
        return shownListId != 0 && shownListId == listId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        shownListId = getIntent().getIntExtra(EXTRA_LIST_ID, 0);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (TMDriverClasses.ListItem item : items) {
            Button button = new Button(this);
            button.setText(item.name);
            button.setEnabled(item.enabled);
            button.setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0);
            button.setOnClickListener(v -> {
                if (item.listener != null) {
                    item.listener.onClick(v);
                }
                finish();
            });
            layout.addView(button);
        }
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        // The record is cleared only when this activity really finishes and still owns it. A
        // rotation leaves it set, and so does a newer list that has put in its own id.
        if (isFinishing() && shownListId == getIntent().getIntExtra(EXTRA_LIST_ID, 0)) {
            shownListId = 0;
        }
        super.onDestroy();
    }
}
