/*
 * Fills the bill screen from three sources: the sums from the current TaximeterData, the order
 * number and route from the current order in the database, and whether the rating block shows from
 * the driver settings stream. Both streams are held in one CompositeDisposable from onViewCreated
 * to onDestroyView. The close button calls closeOrder, which reads the isCombineOrder flag that
 * showOrder sets. That flag is only right once the order stream has delivered an order.
 */
package ru.zenrenix.www.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import ru.zenrenix.www.Core;
import ru.zenrenix.www.R;
import ru.zenrenix.www.core.data.database.dao.order.CurrentOrderDao;
import ru.zenrenix.www.core.data.database.entity.order.CurrentOrderEntity;
import ru.zenrenix.www.core.data.network.driverinfo.DriverInfoNetwork;
import ru.zenrenix.www.core.data.usersource.UserSource;
import ru.zenrenix.www.core.domain.LogUtils;
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter;
import ru.zenrenix.www.misc.OrderData;
import ru.zenrenix.www.service.TaximeterData;
import ru.zenrenix.www.utils.Utils;

/**
 * The bill of the calculated order: its addresses, its sum and how the client pays it, and the
 * client's rating where the server lets the driver rate. Closing it finishes the order.
 */
@AndroidEntryPoint(CommonFragment.class)
public class BillFragment extends Hilt_BillFragment {

    @Inject
    DriverInfoNetwork driverInfoNetwork;
    @Inject
    CurrentOrderDao currentOrderDao;
    @Inject
    UserSource userSource;
    @Inject
    MainActivityRouter mainActivityRouter;

    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * showOrder sets this from the latest order, and it stays false until the order stream emits a
     * present order.
     */
    private boolean isCombineOrder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill, container, false);
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        TaximeterData taximeterData = Core.getTaximeterDataNullable();
        if (taximeterData != null) {
            taximeterData.start();
            showSum(taximeterData);
        }

        // The block starts hidden and shows only once the settings arrive and allow rating. If the
        // settings stream fails, it stays hidden and no rating is ever sent.
        setViewVisibility(R.id.layoutRating, false);
        disposables.add(driverInfoNetwork.observeDriverSettings()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(settings -> setViewVisibility(R.id.layoutRating, settings.getCanSetRatingToClient()), LogUtils.INSTANCE::error));
        // The user id is read once here, so a later change of user does not switch this stream. An
        // empty Optional leaves the order fields as they were.
        disposables.add(currentOrderDao.observeCurrentOrder(userSource.getUser().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(order -> {
                    if (order.isPresent()) {
                        showOrder(order.get());
                    }
                }, LogUtils.INSTANCE::error));

        v.findViewById(R.id.btnCloseOrder).setOnClickListener(view -> closeOrder());
    }

    @Override
    public void onDestroyView() {
        // clear, not dispose, keeps the container usable, so a view created again from the back
        // stack can add new subscriptions.
        disposables.clear();
        super.onDestroyView();
    }

    private void showOrder(CurrentOrderEntity order) {
        isCombineOrder = order.isCombineOrder();
        setTextInTextView(R.id.billOrderText, getString(R.string.bill_order, order.getRemoteId()));
        // An empty finish address shows only the start. Otherwise both addresses are joined with
        // an arrow, as in "Lenina 1 → Mira 5".
        setTextInTextView(R.id.billRouteText, order.getFinishAddress().isEmpty()
                ? order.getStartAddressFull()
                : order.getStartAddressFull() + " → " + order.getFinishAddress());
    }

    private void showSum(TaximeterData taximeterData) {
        OrderData orderData = taximeterData.getOrderData();
        setTextInTextView(R.id.billSumText, Utils.amnt2Str(taximeterData.getCurHandSum()));
        if (orderData == null) {
            return;
        }
        setTextInTextView(R.id.cashAmntText, Utils.amnt2Str(orderData.cashSum));
        setTextInTextView(R.id.cashlessAmntText, Utils.amnt2Str(orderData.cashlessSum));
        setTextInTextView(R.id.bonusAmntText, Utils.amnt2Str(orderData.bonusSum));
        setTextInTextView(R.id.bankCardAmntText, Utils.amnt2Str(taximeterData.getBankCardSum()));
        setViewVisibility(R.id.bonusRow, orderData.isCanUseBonus());
        setViewVisibility(R.id.bankcardRow, taximeterData.isVisibleBankCardRow());
    }

    /**
     * Sends the client's rating, if given, and finishes the order at the server; a combined
     * order, whose bill no hand sum screen came before, gets its final sum sent first. The main
     * screen then shows what follows.
     */
    private void closeOrder() {
        TaximeterData taximeterData = Core.getTaximeterDataNullable();
        View view = getView();
        if (taximeterData != null && view != null) {
            // The star rating is rounded to a whole number: 3.5 stars sends 4, half a star sends
            // 1, and 0.4 rounds to 0, which sends nothing.
            int rating = Math.round(((RatingBar) view.findViewById(R.id.ratingClient)).getRating());
            // The rating goes out only while the rating block is visible and at least one star is
            // set. The comment is sent as typed, even when it is empty.
            if (view.findViewById(R.id.layoutRating).getVisibility() == View.VISIBLE && rating > 0) {
                String comment = ((EditText) view.findViewById(R.id.editRatingComment)).getText().toString();
                driverInfoNetwork.sendClientRating(taximeterData.getOrderId(), rating, comment);
            }
            if (isCombineOrder) {
                taximeterData.terminate();
            }
            // This runs after the rating request has been sent and, for a combined order, after
            // terminate.
            taximeterData.terminateOrder(true);
        }
        // This is reached even without a taximeter or a view, so the button always leaves the
        // bill.
        mainActivityRouter.showMain();
    }
}
