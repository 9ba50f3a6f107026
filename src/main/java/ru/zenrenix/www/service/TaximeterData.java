/*
 * Holds the state of the driver's current order for the taximeter: its step, the hand-entered sum
 * and its split into payment parts, the waiting time, and the trip's time and distance. start()
 * loads the current order from the database and seeds the sum, orderRecalcSumParts splits the sum,
 * and terminate() sends it. terminateOrder() finishes the order at the server and clears it.
 * Waiting runs from startWaiting to stopWaiting, and the trip accumulates with each
 * updateTaximeterTripParams call until finishTaximeterWorking.
 */
package ru.zenrenix.www.service;

import android.content.Context;
import android.os.Handler;

import androidx.annotation.Nullable;

import dagger.hilt.android.qualifiers.ApplicationContext;

import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Optional;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.zenrenix.www.Core;
import ru.zenrenix.www.Network.Commands;
import ru.zenrenix.www.Network.Network;
import ru.zenrenix.www.Storage.Zone.ZonesStorage;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity;
import ru.zenrenix.www.core.data.location.GeoLocation;
import ru.zenrenix.www.core.data.location.LocationSource;
import ru.zenrenix.www.core.data.network.chat.ChatNetwork;
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork;
import ru.zenrenix.www.core.data.network.order.TripCalcOrderState;
import ru.zenrenix.www.core.data.network.paymentqrcode.PaymentQrCodeNetwork;
import ru.zenrenix.www.core.data.network.sound.SoundNetwork;
import ru.zenrenix.www.core.data.network.taximeter.TaximeterNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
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

    /**
     * Dagger fills these fields after the constructor returns, so none of them may be used inside
     * it.
     */
    @Inject
    ChatNetwork chatNetwork;
    @Inject
    PaymentQrCodeNetwork paymentQrCodeNetwork;
    @Inject
    SoundNetwork soundNetwork;
    @Inject
    TaximeterNetwork taximeterNetwork;
    @Inject
    DriverInfoNetwork driverInfoNetwork;
    @Inject
    CurrentOrderDao currentOrderDao;
    @Inject
    UserSource userSource;

    /**
     * Starts at None. init() moves it to Started, startWaiting to Waiting, startStoppingMode to
     * Stopping, and finishTaximeterWorking or closeOrder to Finished.
     */
    private TaximeterState state = TaximeterState.None;
    private Enums.OrderState orderState = Enums.OrderState.None;
    @Nullable
    private OrderData orderData = null;
    @Nullable
    private TMDriverClasses.DrvInfo drvInfo = null;
    /**
     * The remote id of the loaded order; 0 means none, and terminateOrder sends the finish action
     * only for a non-zero id.
     */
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
    /**
     * Epoch ms stamped by startWaiting; stopWaiting measures from it.
     */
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
    /**
     * Epoch ms of the last trip update; 0 means none yet, so the next update counts no time.
     */
    private long lastTripUpdateTime = 0;
    /**
     * Returned live by getScriptBtnsList, so callers fill it in place. Its emptiness decides
     * isVisibleTariffButton, and reset clears it.
     */
    private final ArrayList<TMDriverClasses.ListItem> scriptBtnsList = new ArrayList<>();
    private boolean tariffButtonsChanged = false;
    @Nullable
    private Handler updateTariffButton = null;
    /**
     * The sum the driver entered by hand, and the part of it paid by bank card.
     */
    private float curHandSum = 0;
    /**
     * Set only by orderRecalcSumParts and cleared by terminateOrder.
     */
    private float bankCardSum = 0;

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

    public long getTripTime() {
        return tripTime;
    }

    public double getTripDistance() {
        return tripDistance;
    }

    public Enums.OrderState getOrderState() {
        return orderState;
    }

    public float getCurHandSum() {
        return curHandSum;
    }

    /**
     * Only stores the sum; the parts are recomputed by the next start(), terminate() or
     * orderRecalcSumParts call.
     */
    public void setCurHandSum(float curHandSum) {
        this.curHandSum = curHandSum;
    }

    public float getBankCardSum() {
        return bankCardSum;
    }

    public boolean getTariffButtonsChanged() {
        return tariffButtonsChanged;
    }

    /**
     * Marks the tariff script buttons as changed and tells the screen that shows them.
     */
    public void setTariffButtonsChanged(boolean changed) {
        tariffButtonsChanged = changed;
        Handler handler = updateTariffButton;
        // Only a change to true posts an empty message with what 0. Clearing the flag stays
        // silent, as does any change while no handler is set.
        if (changed && handler != null) {
            handler.sendEmptyMessage(0);
        }
    }

    public void setUpdateTariffButton(@Nullable Handler handler) {
        updateTariffButton = handler;
    }

    public boolean isVisibleTariffButton() {
        return !scriptBtnsList.isEmpty();
    }

    public boolean isVisibleBankCardRow() {
        return orderData != null && orderData.isUsedBankCardPay;
    }

    /**
     * The order may be calculated until the taximeter has finished.
     */
    public boolean isEnableCalcButton() {
        // True in every state but Finished, including None.
        return state != TaximeterState.Finished;
    }

    /**
     * A hand sum below the order's sum is refused for an order whose sum the server set.
     */
    public boolean getHandSumLessRestrict() {
        // minHandSum holds the order's market fixed sum, copied in start(); with no order this is
        // false.
        return orderData != null && orderData.minHandSum > 0;
    }

    /**
     * Takes the driver's current order from the database for the end of the trip: its sum, how
     * the client pays, and its step. With no current order the taximeter has no order.
     */
    public void start() {
        // Expects a logged-in user, since getUser() is dereferenced directly.
        long userId = userSource.getUser().getId();
        // Blocks the calling thread until the DAO stream's first value, subscribed on the io
        // scheduler. An empty Optional means the driver has no current order.
        Optional<CurrentOrderEntity> currentOrder = currentOrderDao.observeCurrentOrder(userId)
                .subscribeOn(Schedulers.io())
                .blockingFirst();
        if (!currentOrder.isPresent()) {
            // orderId and curHandSum are left as they were.
            orderData = null;
            orderState = Enums.OrderState.None;
            return;
        }
        CurrentOrderEntity order = currentOrder.get();
        // A different remote id means a new order: its sum becomes the hand sum, and init() runs
        // unless state.isStarted() is true. For the same id, the driver's hand sum is kept.
        if (orderId != order.getRemoteId()) {
            curHandSum = order.getSum();
            if (!state.isStarted()) {
                init();
            }
        }
        orderId = order.getRemoteId();
        // A fresh OrderData replaces the old one, so its sum parts are empty until the
        // recalculation below.
        OrderData data = new OrderData();
        data.id = order.getRemoteId();
        data.isPrior = order.isPreOrder();
        data.minHandSum = order.getMarketFixedSum();
        data.isUsedAccountPay = order.isUsedAccountPay();
        data.accountLimit = order.getAccountSum();
        data.isUsedBonusPay = order.isUsedBonusPay();
        data.bonusLimit = order.getBonusSum();
        data.isUsedBankCardPay = order.isUsedBankCardPay();
        orderData = data;
        orderState = toOrderState(order.getStatus());
        // Fills the payment parts of the new OrderData from the kept hand sum.
        orderRecalcSumParts(curHandSum);
    }

    /**
     * Every status not listed maps to None.
     */
    private static Enums.OrderState toOrderState(DBOrderStatus status) {
        switch (status) {
            case AT_PLACE:
            case CLIENT_NOT_OUT:
                return Enums.OrderState.AtPlace;
            case CLIENT_INSIDE:
            case CALCULATED:
                return Enums.OrderState.Inside;
            case ACCEPTED:
            case MOVE_TO_ADDRESS:
                return Enums.OrderState.Confirmed;
            default:
                return Enums.OrderState.None;
        }
    }

    /**
     * Splits a sum into what the client pays by bonuses, from the account, by bank card and in
     * cash, in that order, each within what the server allows.
     */
    public void orderRecalcSumParts(float sum) {
        if (orderData == null) {
            return;
        }
        // A negative sum counts as 0.
        float rest = Math.max(sum, 0);
        // Example: sum 1000, bonus allowed with limit 100, account pay with limit 300, and bank
        // card pay. Bonus 100 leaves 900, account 300 leaves 600, and the bank card takes 600 with
        // cash 0. Without bank card pay, the 600 is cash.
        orderData.bonusSum = orderData.isCanUseBonus() ? Math.min(orderData.bonusLimit, rest) : 0;
        rest -= orderData.bonusSum;
        orderData.cashlessSum = orderData.isUsedAccountPay ? Math.min(orderData.accountLimit, rest) : 0;
        rest -= orderData.cashlessSum;
        // Bank card pay takes the whole rest, so cash is either the rest or 0.
        bankCardSum = orderData.isUsedBankCardPay ? rest : 0;
        orderData.cashSum = rest - bankCardSum;
    }

    /**
     * The sum is final: the server gets it with its parts.
     */
    public void terminate() {
        if (orderData == null) {
            return;
        }
        // Recalculated first, so the parts sent add up to the hand sum being sent, or to 0 for a
        // negative one.
        orderRecalcSumParts(curHandSum);
        // Goes through the Network singleton, not an injected instance.
        Network.getInstance().sendOrderSum(orderId, curHandSum, orderData.cashSum, orderData.cashlessSum, orderData.bonusSum, bankCardSum);
    }

    /**
     * The trip is over: the taximeter stops counting.
     */
    public void finishTaximeterWorking() {
        state = TaximeterState.Finished;
        // Cleared so that an update after the finish does not count the time since the last one.
        lastTripUpdateTime = 0;
    }

    /**
     * Closes the order: a successful one is finished at the server. The taximeter forgets it and
     * its screen closes.
     */
    public void terminateOrder(boolean isSuccess) {
        if (isSuccess && orderId != 0) {
            Network.getInstance().sendOrderAction(orderId, Commands.ORDER_ACTION_FINISH, 0);
        }
        // closeOrder sets Finished, then reset clears the order but not the state, so the
        // taximeter ends Finished with no order.
        closeOrder(isSuccess);
        reset();
        // reset keeps the sums, so they are cleared here.
        curHandSum = 0;
        bankCardSum = 0;
        Core.finishTaximeter();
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

    /**
     * Overwrites any earlier start time, so a second call restarts the wait.
     */
    public void startWaiting() {
        state = TaximeterState.Waiting;
        waitingStartTime = System.currentTimeMillis();
    }

    /**
     * Ends the waiting and keeps its length as the actual wait time.
     */
    public void stopWaiting() {
        // Outside Waiting the call does nothing, and the earlier wait time is kept.
        if (state == TaximeterState.Waiting) {
            // Whole seconds, truncated: a wait of 125900 ms stores 125.
            actualWaitTime = (int) ((System.currentTimeMillis() - waitingStartTime) / 1000);
            state = TaximeterState.None;
        }
    }

    /**
     * Starts the trip.
     */
    public void init() {
        // Does not clear the trip's time or distance; resetTaximeterTripParams does that.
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
        // The state, drvInfo, orderClosedSuccess, tariffButtonsChanged and the two sums survive a
        // reset.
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

    /**
     * Leaves the state and the order untouched.
     */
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
        // The first call after a reset or finish only stamps the time. With updates at 0, 1000 and
        // 3000 ms, the trip gains 3000 ms.
        if (lastTripUpdateTime != 0) {
            tripTime += now - lastTripUpdateTime;
        }
        lastTripUpdateTime = now;
        // Time is counted even when no location is known, and the distance then waits for the next
        // fix.
        GeoLocation location = primaryLocationSource.getLastLocation();
        if (location == null) {
            return;
        }
        if (lastTripLocation != null) {
            // A null distance is skipped, but the new location still becomes the reference point,
            // so that stretch is never counted.
            Double distance = primaryLocationSource.getDistanceBetween(lastTripLocation.getLatitude(), lastTripLocation.getLongitude(), location.getLatitude(), location.getLongitude());
            if (distance != null) {
                tripDistance += distance;
            }
        }
        lastTripLocation = location;
    }
}
