package ru.zenrenix.www.core.data.network.orderfiltersdistrs;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse;
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrListItem;

/**
 * The server's order filters: the collections a filter may use, and the system filters and
 * distributions with their versions. Its callers read the getters as properties.
 */
public interface OrderFiltersNetwork {

    Observable<List<CollectionResponse>> getOrderFilters();

    BehaviorSubject<Integer> getSystemOrderFiltersVersion();

    BehaviorSubject<Integer> getSystemOrderDistribVersion();

    int getFiltersVersionSync();

    int getDistribVersionSync();

    BehaviorSubject<List<OrderFilterDistrListItem>> getSystemOrderFilters();

    BehaviorSubject<List<OrderFilterDistrListItem>> getSystemOrderDistribs();

    boolean isFiltersEnabled();

    void recvDistribAndFilters(byte[] inBuffer);

    void sendFilterDistribRequest();

    void sendOrderFilters(List<OrderFilterDistrContentItemResponse> list);

    boolean isSystemFiltersExists();

    BehaviorSubject<List<OrderFilterDistrContentItemResponse>> getFilterSendEvent();

    void receiveOrderFilters(byte[] inBuffer);
}
