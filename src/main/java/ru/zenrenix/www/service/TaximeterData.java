package ru.zenrenix.www.service;

import android.content.Context;

import androidx.annotation.Nullable;

import dagger.hilt.android.qualifiers.ApplicationContext;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.zenrenix.www.Storage.Zone.ZonesStorage;
import ru.zenrenix.www.core.data.location.GeoLocation;
import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.data.network.order.TripCalcOrderState;
import ru.zenrenix.www.core.presentation.media.MediaWrapper;
import ru.zenrenix.www.misc.Enums;
import ru.zenrenix.www.misc.OrderData;
import ru.zenrenix.www.misc.TMDriverClasses;
import ru.zenrenix.www.misc.TaximeterState;
import ru.zenrenix.www.script.ScriptManager;

/**
 * The taximeter of the current order: its state, waiting and trip. One instance is shared by the
 * service and the screens.
 */
@Singleton
public class TaximeterData {

    private final Context context;
    private final ScriptManager scriptManager;
    private final ZonesStorage zonesStorage;
    private final CityRanges cityRanges;
    private final LocationSource primaryLocationSource;
    private final MediaWrapper mediaWrapper;

    private TaximeterState state = TaximeterState.None;
    private Enums.OrderState orderState = Enums.OrderState.None;
    @Nullable
    private OrderData orderData = null;
    @Nullable
    private TMDriverClasses.DrvInfo drvInfo = null;
    private int orderId = 0;
    private boolean useFreeWaitingTime = false;
    /**
     * Absolute time (epoch ms) when the free waiting ends.
     */
    private long freeWaitingTime = 0;
    private boolean paidWait = false;
    private boolean canCallCreatorTaxiPhone = false;
    private boolean buttonClientAbsentVisible = false;
    private boolean buttonClientAbsentEnabled = false;
    private boolean notUseTaximeter = false;
    private boolean driverMovingToSourceAddress = false;
    private boolean hourlyOrder = false;
    private boolean countryOrder = false;
    private boolean orderClosedSuccess = false;
    private long waitingStartTime = 0;
    /**
     * Seconds the client was waited for.
     */
    private int actualWaitTime = 0;
    @Nullable
    private TripCalcOrderState tripCalcOrderState = null;
    /**
     * Metres driven and milliseconds spent on the trip.
     */
    private double tripDistance = 0;
    private long tripTime = 0;
    @Nullable
    private GeoLocation lastTripLocation = null;
    private long lastTripUpdateTime = 0;
    private final ArrayList<TMDriverClasses.ListItem> scriptBtnsList = new ArrayList<>();

    @Inject
    public TaximeterData(@ApplicationContext Context context, ScriptManager scriptManager, ZonesStorage zonesStorage, CityRanges cityRanges, LocationSource primaryLocationSource, MediaWrapper mediaWrapper) {
        this.context = context;
        this.scriptManager = scriptManager;
        this.zonesStorage = zonesStorage;
        this.cityRanges = cityRanges;
        this.primaryLocationSource = primaryLocationSource;
        this.mediaWrapper = mediaWrapper;
    }

    public TaximeterState getState() {
        return state;
    }

    public void setState(TaximeterState state) {
        this.state = state;
    }

    @Nullable
    public TMDriverClasses.DrvInfo getDrvInfo() {
        return drvInfo;
    }

    public int getOrderId() {
        return orderId;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public boolean isUseFreeWaitingTime() {
        return useFreeWaitingTime;
    }

    public long getFreeWaitingTime() {
        return freeWaitingTime;
    }

    public boolean isPaidWait() {
        return paidWait;
    }

    public boolean isCanCallCreatorTaxiPhone() {
        return canCallCreatorTaxiPhone;
    }

    public boolean buttonClientAbsentVisible() {
        return buttonClientAbsentVisible;
    }

    public boolean isButtonClientAbsentEnabled() {
        return buttonClientAbsentEnabled;
    }

    public boolean isNotUseTaximeter() {
        return notUseTaximeter;
    }

    public ArrayList<TMDriverClasses.ListItem> getScriptBtnsList() {
        return scriptBtnsList;
    }

    public void setOrderState(Enums.OrderState orderState) {
        this.orderState = orderState;
    }

    public void setDriverMovingToSourceAddress(boolean driverMovingToSourceAddress) {
        this.driverMovingToSourceAddress = driverMovingToSourceAddress;
    }

    public void setActualWaitTime(int actualWaitTime) {
        this.actualWaitTime = actualWaitTime;
    }

    public void setTripCalcOrderState(TripCalcOrderState tripCalcOrderState) {
        this.tripCalcOrderState = tripCalcOrderState;
    }

    public void startWaiting() {
        state = TaximeterState.Waiting;
        waitingStartTime = System.currentTimeMillis();
    }

    /**
     * Ends the waiting and keeps its length as the actual wait time.
     */
    public void stopWaiting() {
        if (state == TaximeterState.Waiting) {
            actualWaitTime = (int) ((System.currentTimeMillis() - waitingStartTime) / 1000);
            state = TaximeterState.None;
        }
    }

    /**
     * Starts the trip.
     */
    public void init() {
        state = TaximeterState.Started;
    }

    /**
     * Starts the taximeter for a border (street) order.
     */
    public void startBorder(boolean isHourlyOrder, boolean isCountryOrder) {
        hourlyOrder = isHourlyOrder;
        countryOrder = isCountryOrder;
        init();
    }

    public void startStoppingMode() {
        state = TaximeterState.Stopping;
    }

    public void closeOrder(boolean isSuccess) {
        orderClosedSuccess = isSuccess;
        state = TaximeterState.Finished;
    }

    /**
     * Forgets the order; the caller sets the state.
     */
    public void reset() {
        orderId = 0;
        orderData = null;
        orderState = Enums.OrderState.None;
        useFreeWaitingTime = false;
        freeWaitingTime = 0;
        paidWait = false;
        canCallCreatorTaxiPhone = false;
        buttonClientAbsentVisible = false;
        buttonClientAbsentEnabled = false;
        notUseTaximeter = false;
        driverMovingToSourceAddress = false;
        hourlyOrder = false;
        countryOrder = false;
        waitingStartTime = 0;
        actualWaitTime = 0;
        tripCalcOrderState = null;
        scriptBtnsList.clear();
        resetTaximeterTripParams();
    }

    public void resetTaximeterTripParams() {
        tripDistance = 0;
        tripTime = 0;
        lastTripLocation = null;
        lastTripUpdateTime = 0;
    }

    /**
     * Adds the time and the distance since the last update to the trip.
     */
    public void updateTaximeterTripParams() {
        long now = System.currentTimeMillis();
        if (lastTripUpdateTime != 0) {
            tripTime += now - lastTripUpdateTime;
        }
        lastTripUpdateTime = now;
        GeoLocation location = primaryLocationSource.getLastLocation();
        if (location == null) {
            return;
        }
        if (lastTripLocation != null) {
            Double distance = primaryLocationSource.getDistanceBetween(lastTripLocation.getLatitude(), lastTripLocation.getLongitude(), location.getLatitude(), location.getLongitude());
            if (distance != null) {
                tripDistance += distance;
            }
        }
        lastTripLocation = location;
    }
}
