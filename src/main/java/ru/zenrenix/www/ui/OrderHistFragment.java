/*
 * Displays one order from the order history, chosen by its index in a list of order ids passed as
 * arguments, and lets the user step to the neighbouring order. onViewCreated reads the arguments
 * and then subscribes to the shared order-history stream. On subscription it requests history
 * either for a date or for the single order id, and shows a progress bar. Each emitted list is
 * flattened, only the item whose id matches the current one is kept, and that item is drawn on the
 * main thread. The previous and next buttons ask the router to show the same list at position
 * minus or plus one, carrying the date and panel flag along.
 */
package ru.zenrenix.www.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

import javax.inject.Inject;

import ru.zenrenix.www.Network.Network;
import ru.zenrenix.www.Orders;
import ru.zenrenix.www.R;
import ru.zenrenix.www.core.data.network.orderhistory.OrderHistoryNetwork;
import ru.zenrenix.www.core.domain.LogUtils;
import ru.zenrenix.www.core.presentation.navigation.MainActivityRouter;
import ru.zenrenix.www.interfaces.UpdateListener;
import ru.zenrenix.www.utils.UtilsKt;
import ru.zenrenix.www.view.OrderHistInfoView;

@AndroidEntryPoint(Fragment.class)
public final class OrderHistFragment extends Hilt_OrderHistFragment implements UpdateListener {

    public static final String POSITION = "POSITION";
    public static final String ORDER_IDS = "ORDER_IDS";
    public static final String ARGUMENT_ORDER_DATE = "ARGUMENT_ORDER_DATE";
    public static final String ARGUMENT_IS_SHOW_NAVIGATION_BUTTONS = "ARGUMENT_IS_SHOW_NAVIGATION_BUTTONS";
    /**
     * Message of the exception thrown when the fragment is created without arguments.
     */
    private static final String ACTIVITY_ARGUMENT_EXCEPTION = "ACTIVITY_ARGUMENT_EXCEPTION";
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * position indexes orderIds; an orderDate above zero switches the history request from by-id
     * to by-date.
     */
    private int position, orderDate;
    private ArrayList<Integer> orderIds;
    private boolean isShowNavigationButtons;
    @Inject
    MainActivityRouter mainActivityRouter;
    @Inject
    OrderHistoryNetwork orderHistoryNetwork;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.order_history, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments == null) {
            throw new IllegalArgumentException(ACTIVITY_ARGUMENT_EXCEPTION);
        }

        position = arguments.getInt(POSITION);
        orderDate = arguments.getInt(ARGUMENT_ORDER_DATE);
        orderIds = UtilsKt.requireNotNull(arguments.getIntegerArrayList(ORDER_IDS));
        // A position outside the list makes ArrayList.get throw IndexOutOfBoundsException here.
        int currentOrderId = orderIds.get(position);

        isShowNavigationButtons = arguments.getBoolean(ARGUMENT_IS_SHOW_NAVIGATION_BUTTONS);
        LinearLayout bottomPanel = getView().findViewById(R.id.bottomPanel);
        if (isShowNavigationButtons) {
            bottomPanel.setVisibility(View.VISIBLE);
        } else {
            bottomPanel.setVisibility(View.GONE);
        }

        initPreviewOrderButton();
        initNextOrderButton();

        ProgressBar progressBar = getView().findViewById(R.id.order_history_progress_bar);
        OrderHistInfoView orderView = getView().findViewById(R.id.order_info);

        // The request is sent from doOnSubscribe, so the stream is already being observed when it
        // goes out, and each view creation sends exactly one request.
        compositeDisposable.add(Network.getInstance().observeOrdersHistory()
                .doOnSubscribe(disposable -> {
                    // A positive orderDate requests history for that date with no callback; zero
                    // or less requests only currentOrderId.
                    if (orderDate > 0) {
                        Orders.sendOrdersHistoryReqDate(orderDate, null);
                    } else {
                        orderHistoryNetwork.requestOrderHistoryById(currentOrderId);
                    }
                    progressBar.setVisibility(View.VISIBLE);
                })
                .flatMapIterable(orderListItems -> orderListItems)
                .filter(orderListItem -> orderListItem.id == currentOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        orderListItem -> {
                            // The cast requires the host to be an AppCompatActivity; the progress
                            // bar is hidden only when a matching order actually arrives.
                            orderView.setOrder((AppCompatActivity) requireActivity(), orderListItem);
                            progressBar.setVisibility(View.GONE);
                        },
                        LogUtils.INSTANCE::error
                )
        );
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the container usable if the fragment builds a new view
        // later.
        compositeDisposable.clear();
        super.onDestroyView();
    }

    @Override
    public void update() {
        // nothing to do
    }

    private void initPreviewOrderButton() {
        Button prevButton = getView().findViewById(R.id.btn_prev_order);
        // At position 0 there is no earlier order, so the button is disabled.
        prevButton.setEnabled(position > 0);
        prevButton.setOnClickListener(v -> mainActivityRouter.showOrderHistory(
                position - 1, orderIds,
                isShowNavigationButtons, orderDate)
        );
    }

    private void initNextOrderButton() {
        Button nextButton = getView().findViewById(R.id.btn_next_order);
        // With three ids, position 2 is the last one because 2 < 3 - 1 fails, so the button is
        // disabled.
        nextButton.setEnabled(position < orderIds.size() - 1);
        nextButton.setOnClickListener(v -> mainActivityRouter.showOrderHistory(
                position + 1, orderIds,
                isShowNavigationButtons, orderDate)
        );
    }
}
