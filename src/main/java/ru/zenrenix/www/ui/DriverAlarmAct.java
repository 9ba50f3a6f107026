/*
 * Shows a driver alarm screen built from the starting intent's extras. The screen has a message
 * text, a call button for the driver's phone, and a map button that opens the navigator at the
 * driver's coordinates. Other code launches it through the static show method. onCreate then reads
 * the extras into a DriverAlarmInfo and passes its fields to the three setup helpers in turn.
 */
package ru.zenrenix.www.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import ru.zenrenix.www.Core;
import ru.zenrenix.www.Preferences;
import ru.zenrenix.www.R;
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate;
import ru.zenrenix.www.core.presentation.map.MapPointParcelable;
import ru.zenrenix.www.core.presentation.map.RoutePointParcelable;
import ru.zenrenix.www.core.presentation.map.RoutePointTypeParcelable;
import ru.zenrenix.www.misc.TMDriverClasses;
import ru.zenrenix.www.utils.Utils;
import ru.zenrenix.www.view.ImgButton;

/**
 * Hilt supplies the Hilt_DriverAlarmAct base, which extends CommonAct and fills mapNavigator
 * during super.onCreate, so the field is set before any button is wired.
 */
@AndroidEntryPoint(CommonAct.class)
public class DriverAlarmAct extends Hilt_DriverAlarmAct {

    @Inject
    MapNavigatorDelegate mapNavigator;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.driver_alarm);

        TMDriverClasses.DriverAlarmInfo alarmInfo = new TMDriverClasses.DriverAlarmInfo(getIntent().getExtras());

        if (Utils.isEmpty(alarmInfo.driverName) && Utils.isEmpty(alarmInfo.crewCode)) {
            // Нет данных - показ невозможен
            finish();
        }

        setMessageText(alarmInfo.getText(this));
        setCallDriverButton(alarmInfo.driverPhone);
        setMapButton(alarmInfo.lat, alarmInfo.lon, alarmInfo.crewCode);

    }

    /**
     * Устанавливает текст сообщения
     */
    private void setMessageText(final String text) {
        TextView tvText = findViewById(R.id.tv_message_text);
        tvText.setText(text);
    }

    /**
     * Установливает кнопку для звонка водителю
     */
    private void setCallDriverButton(final String driverPhone) {
        ImgButton btnCallDriver = findViewById(R.id.btn_call_driver);
        // The button is hidden when no phone number is present, but the click listener is attached
        // either way and dials whatever number was captured here.
        btnCallDriver.setVisibility(Utils.isEmpty(driverPhone) ? View.GONE : View.VISIBLE);
        btnCallDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                Core.call(driverPhone);
            }
        });
    }

    /**
     * Установливает кнопку для отображения местоположения водителя
     */
    private void setMapButton(final double lat, final double lon, final String crewCode) {
        ImgButton btnMap = findViewById(R.id.btn_map);
        // Zero in either coordinate counts as no position, so lat 55.75 with lon 0 hides the
        // button; it also stays hidden while the navigator preference is off.
        btnMap.setVisibility((lat != 0 && lon != 0 && Preferences.isUseNavigator()) ?
                View.VISIBLE : View.GONE);
        btnMap.setOnClickListener(view -> {
            final List<RoutePointParcelable> routePoints = new ArrayList<>();
            // The navigator gets a one-point route: a Finish point with id 0, placed at the
            // driver's coordinates and labelled with the crew code.
            routePoints.add(new RoutePointParcelable(0L,
                    RoutePointTypeParcelable.Finish.INSTANCE, new MapPointParcelable(
                    crewCode, lat, lon)));
            mapNavigator.showNavigator(routePoints);
        });
    }

    /**
     * Returns true once the start request is handed to the system, and false only when no activity
     * matches the intent.
     */
    public static boolean show(final Context context, final Bundle extras) {
        try {
            Intent alarmIntent = new Intent(context, DriverAlarmAct.class);
            alarmIntent.putExtras(extras);
            // REORDER_TO_FRONT brings an alarm screen already running in the task to the top
            // instead of stacking a second copy.
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            // The caller may hold the application's context, which starts activities in a new task only.
            alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(alarmIntent);
            return true;
        } catch (ActivityNotFoundException ignored) {
        }
        return false;
    }
}
