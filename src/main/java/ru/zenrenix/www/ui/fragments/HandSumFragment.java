/*
 * Screen where the driver types a hand-entered sum for the running taximeter order and then
 * settles the order. onViewCreated starts the taximeter data and wires the sum field to update().
 * update() stores the typed sum in the shared taximeter data, recalculates the cash, cashless,
 * bonus and bank-card parts, and refreshes which buttons are shown. onResume registers the finish
 * listener, the tariff-button handler and the one-second release timer, and onPause removes them,
 * so they act only while the screen is in front. A long press on the calculate button runs calc(),
 * which checks the sum, marks the order calculated in the database and opens the bill or main
 * screen.
 */
package ru.zenrenix.www.ui.fragments;

import android.annotation.SuppressLint;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import kotlin.Pair;

import ru.zenrenix.www.Core;
import ru.zenrenix.www.EverySecTimer;
import ru.zenrenix.www.Orders;
import ru.zenrenix.www.Preferences;
import ru.zenrenix.www.R;
import ru.zenrenix.www.ServerSettings;
import ru.zenrenix.www.core.data.database.converter.order.DBOrderStatus;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.dao.order.OrderSettingsDao;
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity;
import ru.zenrenix.www.core.data.database.entity.order.OrderSettingsEntity;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.presentation.extensions.OptionalExtensionsKt;
import ru.zenrenix.www.core.presentation.map.MapNavigatorDelegate;
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter;
import ru.zenrenix.www.core.presentation.navigation.RouterMediatorImpl;
import ru.zenrenix.www.interfaces.FinishActivityListener;
import ru.zenrenix.www.interfaces.UpdateListener;
import ru.zenrenix.www.misc.Enums;
import ru.zenrenix.www.misc.OrderData;
import ru.zenrenix.www.misc.TMDriverClasses;
import ru.zenrenix.www.order.core.presentation.RouteForNavigatorKt;
import ru.zenrenix.www.service.TaximeterData;
import ru.zenrenix.www.ui.ListAct;
import ru.zenrenix.www.utils.DialogMsg;
import ru.zenrenix.www.utils.Logger;
import ru.zenrenix.www.utils.Utils;
import ru.zenrenix.www.view.SimpleButton;

/**
 * One instance serves as click, long-click, update and finish listener, and both click handlers
 * switch on the view id of the button that was pressed.
 */
@AndroidEntryPoint(CommonFragment.class)
public class HandSumFragment extends Hilt_HandSumFragment implements UpdateListener, FinishActivityListener, View.OnClickListener, View.OnLongClickListener {

    /**
     * The injected fields are package-private so that HandSumFragment_MembersInjector can assign
     * them directly.
     */
    @Inject
    MainActivityRouter mainActivityRouter;
    @Inject
    MapNavigatorDelegate mapNavigator;
    @Inject
    UserSource userSource;
    @Inject
    CurrentOrderDao currentOrderDao;
    @Inject
    OrderSettingsDao orderSettingsDao;
    /**
     * Built in onViewCreated and null if setup left early because there was no taximeter data,
     * which is why onResume and onPause check it before start() and stop().
     */
    private EverySecTimer releaseTimer = null;
    /**
     * Set only when the driver accepts the combined-order warning and never reset in this class,
     * so every later calc() on this instance skips the dialog.
     */
    private boolean isCombinedOrderConfirmed = false;
    private EditText sumEdit;
    private SimpleButton btnRelease;
    /**
     * The last sum parsed from the field, with 0 meaning an empty field; updateSum() copies it
     * into TaximeterData, and onResume uses it to put the text back.
     */
    private float curHandSum = 0;
    private ImageView btnOrderInfo;
    private ConstraintLayout layoutBtnInfo = null;

    /**
     * Registered with TaximeterData in onResume and removed in onPause; it rebuilds the tariff
     * list only when the list shown under id 1, the id openListTariffButton passes to
     * ListAct.show, is open.
     */
    @SuppressLint("HandlerLeak")
    private final Handler updateTariffButton = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            //если было изменено зн. на какой кнопке используется тариф,
            //но список кнопок не открыт, обновляем кнопку
            if (ListAct.isShowed(1) && Core.isTaximeterNotNull() && Core.getTaximeterData().getTariffButtonsChanged()) {
                // Reopening the list also clears the changed flag inside openListTariffButton,
                // while the setButtonMore branch leaves the flag set.
                openListTariffButton();
            } else if (Core.isTaximeterNotNull() && Core.getTaximeterData().getTariffButtonsChanged())
                setButtonMore();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Gives 0 when no taximeter exists, which onResume and onViewCreated treat as an empty
        // field.
        curHandSum = Core.isTaximeterNotNull() ? Core.getTaximeterData().getCurHandSum() : 0;
        if (getView() != null) {
            sumEdit = getView().findViewById(R.id.textSumEdit);
            sumEdit.getText().clear();
        }
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Any exception thrown during setup is logged and not rethrown, so the screen can stay
        // partly bound.
        try {
            TaximeterData taximeterData = Core.isTaximeterNotNull() ? Core.getTaximeterData() : null;
            // With no taximeter data there is no order to take a sum for, so the screen goes back
            // before any view is wired.
            if (taximeterData == null) {
                finish();
                return;
            }

            // Started here; calc() later ends it with terminate() and finishTaximeterWorking().
            taximeterData.start();
            SimpleButton calcBtn = v.findViewById(R.id.calcBtn);
            calcBtn.setAnimView(v.findViewById(R.id.topmostView));
            calcBtn.setOnLongClickListener(this);
            // The use_coorp boolean resource picks the label: the finish text when true, the
            // calculate text otherwise.
            calcBtn.setText(getResources().getBoolean(R.bool.use_coorp) ? R.string.btn_finish : R.string.btn_calc);

            btnRelease = v.findViewById(R.id.btn_release);
            btnRelease.setAnimView(v.findViewById(R.id.topmostView));
            btnRelease.setOnLongClickListener(this);
            btnRelease.setOnClickListener(this);

            setViewVisibility(btnRelease, ServerSettings.isUseDriverRelease());

            sumEdit = v.findViewById(R.id.textSumEdit);
            // The watcher is attached before the text is restored, so the setText below already
            // runs update() once.
            sumEdit.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    // Each edit runs a full update(), which stores the parsed sum and recalculates
                    // the payment parts.
                    update();
                }
            });

            if (curHandSum > 0)
                sumEdit.setText(Utils.convertFloatToString(curHandSum));
            else
                sumEdit.getText().clear();

            sumEdit.setTextColor(getResources().getColor(Preferences.getSumEditColor()));
            // Any focus change, gained or lost, removes the hint for good.
            sumEdit.setOnFocusChangeListener((v1, hasFocus) -> sumEdit.setHint(""));

            layoutBtnInfo = v.findViewById(R.id.layoutBtnInfo);
            btnOrderInfo = v.findViewById(R.id.btn_order_info);
            btnOrderInfo.setOnClickListener(this);

            setViewVisibility(btnOrderInfo, false);
            v.findViewById(R.id.btn_map).setOnClickListener(this);
            v.findViewById(R.id.btn_more).setOnClickListener(this);
            setViewVisibility(R.id.btn_more, taximeterData.isVisibleTariffButton());

            setButtonMore();

            // Ticks every 1000 ms to redraw the release button, but it only starts when onResume
            // runs.
            releaseTimer = new EverySecTimer(1000) {

                @Override
                public void onTick() {
                    updateBtnRelease();
                }
            };

            showSum();

        } catch (Exception er) {
            Logger.error(er);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_hand_sum, container, false);
    }


    /**
     * Puts back the sum that onPause saved through updateSum(), then registers the listeners that
     * onPause removes.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (sumEdit != null) {
            if (curHandSum == 0)
                sumEdit.getText().clear();
            else
                sumEdit.setText(Utils.convertFloatToString(curHandSum));
        }

        // Lets the core call finish() on this fragment when the taximeter ends; onPause sets it
        // back to null.
        Core.setFinishTaximeterListener(this);

        //запуск таймера обновления данных
        if (releaseTimer != null) releaseTimer.start();

        if (Core.getTaximeterDataNullable() != null)
            Core.getTaximeterData().setUpdateTariffButton(updateTariffButton);


    }

    @Override
    public void onPause() {

        //остановка таймера обновления данных
        if (releaseTimer != null) releaseTimer.stop();

        Core.setFinishTaximeterListener(null);
        if (Core.getTaximeterDataNullable() != null) {
            Core.getTaximeterData().setUpdateTariffButton(null);
            // Saves the typed text into the taximeter before leaving, so the sum survives a pause
            // and resume.
            if (sumEdit != null) updateSum();
        }
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_release:
                RouterMediatorImpl.INSTANCE.navigateToDriverRelease(requireContext());
                break;
            case R.id.btn_order_info:
                Orders.showCurrentOrderInfo();
                break;
            case R.id.btn_more:
                openListTariffButton();
                break;
            case R.id.btn_map:
                showMapNavigator();
                break;
        }
    }

    /**
     * Returns true when the press was handled. For the release button the result of
     * Core.calcTimeForDriverRelease is returned. calcBtn has no click listener, so a long press is
     * the only way to run calc().
     */
    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.btn_map:
                showMapNavigator();
                return true;
            case R.id.btn_release:
                return Core.calcTimeForDriverRelease(getActivity());
            case R.id.calcBtn:
                calc();
                return true;
        }
        return false;
    }

    /**
     * Builds the route for the external navigator from the current order of the logged-in user.
     */
    private void showMapNavigator() {

        long userId = userSource.getUser().getId();
        // combineLatest emits only after both DAO streams have each emitted once. blockingFirst
        // then waits on the calling thread while the queries are subscribed on the io scheduler.
        Pair<Optional<CurrentOrderEntity>, OrderSettingsEntity> currentOrderObservable = Observable.combineLatest(
                currentOrderDao.observeCurrentOrder(userId),
                orderSettingsDao.observeOrderSettings(userId),
                Pair::new
        ).subscribeOn(Schedulers.io()).blockingFirst();

        Optional<CurrentOrderEntity> optCurrentOrder = currentOrderObservable.getFirst();
        CurrentOrderEntity currentOrder = OptionalExtensionsKt.getOrNull(optCurrentOrder);
        OrderSettingsEntity orderSettings = currentOrderObservable.getSecond();

        // Without a current order, the navigator is shown with an empty route.
        List coordinates = Collections.emptyList();
        if (currentOrder != null) {
            coordinates = RouteForNavigatorKt.getCurrentOrderRouteForMapNavigator(
                    currentOrder,
                    orderSettings,
                    Preferences.getMapNavigatorType()
            );
        }

        mapNavigator.showNavigator(coordinates);
    }

    @Override
    public void update() {

        TaximeterData taximeterData = Core.isTaximeterNotNull() ? Core.getTaximeterData() : null;
        // The screen closes if there is no taximeter, no order data, or the order state is None.
        if (taximeterData == null || taximeterData.getOrderData() == null || taximeterData.getOrderState() == Enums.OrderState.None) {
            finish();
            return;
        }

        // The typed sum must be stored first, because the next call reads it back through
        // getCurHandSum().
        updateSum();
        OrderData orderData = taximeterData.getOrderData();
        taximeterData.orderRecalcSumParts(taximeterData.getCurHandSum());

        setTextInTextView(R.id.cashAmntText, Utils.amnt2Str(orderData.cashSum));
        setTextInTextView(R.id.cashlessAmntText, Utils.amnt2Str(orderData.cashlessSum));
        setTextInTextView(R.id.bonusAmntText, Utils.amnt2Str(orderData.bonusSum));
        setTextInTextView(R.id.bankCardAmntText, Utils.amnt2Str(taximeterData.getBankCardSum()));

        setViewVisibility(R.id.btn_map, Preferences.isUseNavigator());
        setViewVisibility(R.id.bonusRow, orderData.isCanUseBonus());
        setViewVisibility(R.id.bankcardRow, taximeterData.isVisibleBankCardRow());
        setViewVisibility(R.id.btn_more, taximeterData.isVisibleTariffButton());
        setViewEnabled(R.id.calcBtn, taximeterData.isEnableCalcButton());


        // The release button is also redrawn every second by releaseTimer.
        updateBtnRelease();
        setButtonMore();

    }

    /**
     * Does nothing until onViewCreated has bound both views, since the timer and update() can call
     * it at any time.
     */
    private void updateBtnRelease() {

        if (layoutBtnInfo == null || btnRelease == null) return;
        // Yellow text when the order queue has entries, white when it is empty.
        int colorId = !Orders.getQueueOrderList().isEmpty() ? R.color.yellow : R.color.white;

        // The dimension is rounded to whole pixels and used for both width and height, so the
        // button stays square.
        int sizeButton = Math.round(getResources().getDimension(R.dimen.round_button_size));
        ConstraintLayout.LayoutParams layoutParamsBtn = (ConstraintLayout.LayoutParams) btnRelease.getLayoutParams();
        ConstraintLayout.LayoutParams layoutParamsBtnInfo = (ConstraintLayout.LayoutParams) layoutBtnInfo.getLayoutParams();
        layoutParamsBtnInfo.setMargins(0, 0, 0, 0);

        layoutParamsBtn.height = sizeButton;
        layoutParamsBtn.width = sizeButton;

        btnRelease.setLayoutParams(layoutParamsBtn);
        btnRelease.setTextColor(getResources().getColor(colorId));

        // The label is the literal prefix followed by whatever Core.getReleaseBtnText() returns,
        // rebuilt on every call.
        String stBtn = "FREE" + Core.getReleaseBtnText();

        btnRelease.setText(stBtn);

        layoutBtnInfo.setLayoutParams(layoutParamsBtnInfo);
    }


    /**
     * Both early exits for missing taximeter data and the core finish callback end here, and all
     * of them leave through the router.
     */
    @Override
    public void finish() {
        mainActivityRouter.back();
    }


    private void openListTariffButton() {

        if (!Core.isTaximeterNotNull()) return;
        Core.getTaximeterData().setTariffButtonsChanged(false);
        ArrayList<TMDriverClasses.ListItem> btnList = Core.getTaximeterData().getScriptBtnsList();

        // A single enabled button with an icon fires at once, with a null view passed to its
        // listener. With several buttons, or one that has no icon or is disabled, the list is
        // shown under id 1. For example, one button with icon 0 opens a one-item list. An empty
        // list does nothing.
        if (btnList.size() == 1 && btnList.get(0).icon > 0 && btnList.get(0).enabled)
            btnList.get(0).listener.onClick(null);
        else if (btnList.size() > 0)
            ListAct.show(Core.getString(R.string.taximetr_select_button), R.drawable.ic_more, getContext(), btnList, 1);
    }

    /**
     * Every caller here has already checked that taximeter data exists before calling this.
     */
    private void setButtonMore() {

        ArrayList<TMDriverClasses.ListItem> btnList = Core.getTaximeterData().getScriptBtnsList();
        // The icon is copied onto the more button, tinted white, only when there is exactly one
        // button; otherwise the image is left as it was.
        if (getView() != null && btnList.size() == 1) {
            ImageView btnMore = getView().findViewById(R.id.btn_more);
            TMDriverClasses.ListItem listItem = btnList.get(0);
            if (btnMore != null && listItem.icon > 0) {
                btnMore.setImageResource(listItem.icon);
                btnMore.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            }
        }

        setViewVisibility(R.id.btn_more, Core.getTaximeterData().isVisibleTariffButton());

    }

    /**
     * Обновление зн. введ. в поле.
     */
    private void updateSum() {
        // 0.0f is passed as the default value for the parse, and the result is written straight
        // into the shared taximeter data.
        curHandSum = Utils.str2Float(sumEdit.getText().toString(), 0.0f);

        Core.getTaximeterData().setCurHandSum(curHandSum);

    }

    private void showSum() {

        // The trailing zero is stripped, so 12.0 becomes "12" and 0.0 becomes an empty string. An
        // empty new text clears the field; otherwise it is overwritten only when its current text is non-empty.
        String sumStr = "" + Core.getTaximeterData().getCurHandSum();
        sumStr = sumStr.replaceAll("\\.0$", "");
        sumStr = sumStr.replaceAll(",0$", "");
        if (sumStr.equals("0")) sumStr = "";

        if (sumStr.isEmpty())
            sumEdit.getText().clear();
        else if (!sumEdit.getText().toString().isEmpty())
            sumEdit.setText(sumStr);

    }

    /**
     * Расчет заказа.
     */
    private void calc() {

        // The field is read first so that the minimum check sees the latest text.
        updateSum();
        TaximeterData taximeterData = Core.getTaximeterData();

        // The sum is rejected only when it is below the order minimum and the restriction flag is
        // on. For example, 150 with minHandSum 200 and the flag set shows the toast, sets the sum
        // to 0 and clears the field.
        if (taximeterData.getCurHandSum() < taximeterData.getOrderData().minHandSum &&
                taximeterData.getHandSumLessRestrict()) {
            Core.showToast(getString(R.string.min_hand_sum_oper));
            taximeterData.setCurHandSum(0);
            showSum();
            return;
        } else if (!taximeterData.getOrderData().combinedOrders.isEmpty() && !isCombinedOrderConfirmed) {
            // With combined orders, nothing is calculated until the driver confirms the warning:
            // its OK runs calc() again.
            showCombinedOrderWarnDialog();
            return;
        }

        long userId = userSource.getUser().getId();
        // The current order is marked CALCULATED in the database once the sum is accepted, and the call blocks until
        // the first emission. take(1) keeps the write from repeating on later emissions. With no
        // current order, nothing is written.
        currentOrderDao.observeCurrentOrder(userId)
                .take(1)
                .doOnNext(currentOrderOtp -> {
                    if (currentOrderOtp.isPresent()) {
                        currentOrderDao.updateCurrentOrderState(
                                userId,
                                currentOrderOtp.get().getRemoteId(),
                                DBOrderStatus.CALCULATED,
                                LocalDateTime.now()
                        );
                    }
                })
                .subscribeOn(Schedulers.io()).blockingFirst();

        // Runs only after the blocking database write has returned.
        taximeterData.terminate();

        taximeterData.finishTaximeterWorking();

        // Если счёт закрывается автоматически и оценка заказа выключена, завершаем заказ
        // и возвращаемся на главный экран, иначе показываем счёт.
        if(ServerSettings.isAutoCloseBill() && !ServerSettings.isCanRateOrder()) {
            if(Core.getTaximeterDataNullable() != null) {
                // terminateOrder(true) runs only when the nullable getter still returns taximeter
                // data.
                Core.getTaximeterDataNullable().terminateOrder(true);
            }
            mainActivityRouter.showMain();
        } else {
            mainActivityRouter.showBill();
        }

    }

    private void showCombinedOrderWarnDialog() {
        // A new dialog is built from getContext() each time the warning is needed.
        new DialogMsg(getContext()).showMessageWithOkAndCancel(R.string.warning, getString(R.string.warning_close_combined_order), R.string.btn_ok, penalty -> {
            // OK calculates the order; cancel leaves the driver on this screen.
            if (penalty) {
                isCombinedOrderConfirmed = true;
                calc();
            }
        });
    }
}
