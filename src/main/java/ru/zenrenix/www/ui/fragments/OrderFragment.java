/*
 * Runs the trip screen of the current order. It starts the current TaximeterData and, once a
 * second while resumed, has it update its trip parameters and redraws the time, distance, sum and
 * no-location note. While resumed it is registered with Core as the taximeter finish listener, and
 * finish() sends the router back. With no TaximeterData the screen stays still: there is no timer
 * and the calc button has no handler.
 */
package ru.zenrenix.www.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Locale;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import ru.zenrenix.www.Core;
import ru.zenrenix.www.EverySecTimer;
import ru.zenrenix.www.R;
import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.presentation.media.MediaWrapper;
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter;
import ru.zenrenix.www.interfaces.FinishActivityListener;
import ru.zenrenix.www.service.TaximeterData;
import ru.zenrenix.www.utils.Utils;

/**
 * The taximeter of the current order while the client is inside: the trip's time and distance,
 * counted every second from the location source, and the order's sum. The calc button announces
 * the sum and goes on to the hand-entered sum, where the order is calculated.
 */
@AndroidEntryPoint(CommonFragment.class)
public class OrderFragment extends Hilt_OrderFragment implements FinishActivityListener {

    @Inject
    MainActivityRouter mainActivityRouter;
    @Inject
    MediaWrapper mediaWrapper;
    @Inject
    LocationSource primaryLocationSource;

    /**
     * This stays null when there was no taximeter at view creation, which is why onResume and
     * onPause check it.
     */
    private EverySecTimer tripTimer = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        TaximeterData taximeterData = Core.getTaximeterDataNullable();
        if (taximeterData == null) {
            return;
        }
        taximeterData.start();
        v.findViewById(R.id.btnCalcOrder).setOnClickListener(view -> calc());
        tripTimer = new EverySecTimer(1000) {
            @Override
            public void onTick() {
                taximeterData.updateTaximeterTripParams();
                showTrip(taximeterData);
            }
        };
        // The screen is drawn once right away, so it is filled before the timer first ticks.
        showTrip(taximeterData);
    }

    @Override
    public void onResume() {
        super.onResume();
        Core.setFinishTaximeterListener(this);
        if (tripTimer != null) tripTimer.start();
    }

    @Override
    public void onPause() {
        if (tripTimer != null) tripTimer.stop();
        // The listener is cleared on pause, so no finish request reaches this fragment while
        // another screen is in front.
        Core.setFinishTaximeterListener(null);
        super.onPause();
    }

    private void showTrip(TaximeterData taximeterData) {
        long seconds = taximeterData.getTripTime() / 1000;
        // Milliseconds become whole seconds and are then split: 3725000 ms gives 3725 s, shown as
        // "01:02:05". Hours do not wrap, so 100 hours shows as "100:00:00".
        setTextInTextView(R.id.tripTimeText, String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
        // The distance is divided by 1000 and shown with one decimal, so 12345 gives "12.3".
        setTextInTextView(R.id.tripDistanceText, String.format(Locale.US, "%.1f", taximeterData.getTripDistance() / 1000));
        setTextInTextView(R.id.orderSumText, Utils.amnt2Str(taximeterData.getCurHandSum()));
        setViewVisibility(R.id.noLocationText, primaryLocationSource.getLastLocation() == null);
    }

    private void calc() {
        TaximeterData taximeterData = Core.getTaximeterDataNullable();
        if (taximeterData != null) {
            // The sum is announced before the screen changes. Without a taximeter, the app still
            // moves on to the hand sum.
            mediaWrapper.playPrice(taximeterData.getCurHandSum());
        }
        mainActivityRouter.showRegularOrderHandSum();
    }

    @Override
    public void finish() {
        mainActivityRouter.back();
    }
}
