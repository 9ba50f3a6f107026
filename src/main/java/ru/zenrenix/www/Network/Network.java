/*
 * Keeps one TCP link to the dispatch server alive and carries the protocol of Commands over it. A
 * single connection thread runs connectionLoop, which picks an address, opens the socket in
 * connectAndRead, publishes the link state, logs in when needed and then blocks in readPackets,
 * where each framed packet passes through onPacket to the PacketReceiver. When the link ends, the
 * loop chooses the next address and whether to pause first. Each send method builds a Packet and
 * hands it to sendPacket, which writes it on one sender thread to whatever socket is open at that
 * moment. The socket, the loop thread and the return timer are shared between threads under lock,
 * and the flags are volatile; startNetwork has to run before anything is sent, since until then a
 * packet finds no link and is dropped.
 */
package ru.zenrenix.www.Network;

import androidx.annotation.Nullable;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import ru.zenrenix.www.Core;
import ru.zenrenix.www.Preferences;
import ru.zenrenix.www.core.data.network.map.RoutePointRequest;
import ru.zenrenix.www.core.data.network.polls.PollAnswerRequest;
import ru.zenrenix.www.core.data.orderfiltersdistrs.BaseContentValueResponse;
import ru.zenrenix.www.core.data.orderfiltersdistrs.OrderFilterDistrContentItemResponse;
import ru.zenrenix.www.misc.OrderHistoryItem;
import ru.zenrenix.www.misc.ParkingOrder;
import ru.zenrenix.www.misc.PaymentInfo;
import ru.zenrenix.www.utils.Logger;
import ru.zenrenix.www.utils.Utils;

/**
 * The TCP client of the dispatch server.
 *
 * It connects to the first address of the connection settings, and to the second after a failure;
 * while it works on the second, a timer of minuteForReconnect minutes brings it back to the first.
 * After a connection it logs the driver in when that is needed. Every packet that comes in is
 * handed to the {@link PacketReceiver}, which passes it to its parser; packets go out in the
 * framing of {@link Commands}.
 */
public class Network {

    /**
     * Reads the connection settings anew at each connection attempt.
     */
    public interface ConnectSettingsSource {
        /**
         * Also called for each login packet, so the login, phone, hashes and car id sent are the
         * ones current when the login goes out.
         */
        NetworkConnectSettings getConnectSettings();
    }

    /**
     * Gets each incoming packet: its command code, its body and the body length.
     */
    public interface PacketReceiver {
        /**
         * Called on the connection thread, after onPacket has handled an auth result itself; size
         * equals buffer.length, and a RuntimeException thrown here is logged and the link stays.
         */
        void receive(int command, byte[] buffer, int size);
    }

    /**
     * An address that does not accept the connection within 10 s counts as failed, and the loop
     * goes on to its next choice.
     */
    private static final int CONNECT_TIMEOUT_MS = 10_000;
    /**
     * The default pause between rounds of attempts; setReconnectDelay replaces it.
     */
    private static final long RECONNECT_DELAY_MS = 5_000;
    /**
     * The list key of the driver's queue in GET_ORDERS.
     */
    private static final int MY_QUEUE_ORDERS_KEY = -4;

    /**
     * Each constructor overwrites this, so the last Network built is the one static callers reach;
     * it stays null until one is built.
     */
    @Nullable
    private static volatile Network instance;

    private final ConnectSettingsSource connectSettingsSource;
    private final PacketReceiver packetReceiver;

    /**
     * No default value: an observer gets nothing until the first auth result arrives or a reset
     * publishes -1.
     */
    private final BehaviorSubject<Integer> resultAuthSubject = BehaviorSubject.create();
    private final BehaviorSubject<Optional<Boolean>> existSuccessConnectSubject =
            BehaviorSubject.createDefault(Optional.empty());
    /**
     * Goes true on each new link and false when that link ends, so observers see one true/false
     * pair per link.
     */
    private final BehaviorSubject<Boolean> isConnectedSubject = BehaviorSubject.createDefault(false);
    /**
     * No default: an observer gets nothing until the first history list is read.
     */
    private final BehaviorSubject<List<OrderHistoryItem>> ordersHistorySubject = BehaviorSubject.create();

    /**
     * A single thread, so packets are written in the order they were queued and never two at once
     * on the socket.
     */
    private final ExecutorService sendExecutor = Executors.newSingleThreadExecutor(Network::daemonThread);
    /**
     * Runs only the timer that moves a link on the second address back to the first.
     */
    private final ScheduledExecutorService reconnectTimer =
            Executors.newSingleThreadScheduledExecutor(Network::daemonThread);

    /**
     * Guards connectionThread, socket and returnToFirstAddress, and makes connected and
     * connectedToFirstAddress change together with the socket.
     */
    private final Object lock = new Object();
    /**
     * The thread whose loop is current; a loop whose thread no longer matches this ends at its
     * next check in isCurrentLoop.
     */
    @Nullable
    private Thread connectionThread;
    /**
     * The open link or null; sendPacket reads it without the lock, so it works on a local copy.
     */
    @Nullable
    private Socket socket;
    @Nullable
    private ScheduledFuture<?> returnToFirstAddress;
    /**
     * Set by startNetwork and cleared by stopNetwork; the read loop and the connection loop both
     * stop when it is false.
     */
    private volatile boolean running = false;
    /**
     * True from the moment the socket is kept until its read loop ends, whether or not a login has
     * succeeded.
     */
    private volatile boolean connected = false;
    private volatile boolean needAuth = true;
    /**
     * True only after an auth result of 0 on the current link; each new link and each link end
     * clear it.
     */
    private volatile boolean authorized = false;
    /**
     * Which address the next attempt of connectionLoop uses.
     */
    private volatile boolean useFirstAddress = true;
    /**
     * Whether the current link is on the first address; the return timer reads it before dropping
     * the link.
     */
    private volatile boolean connectedToFirstAddress = true;
    /**
     * Set when a link is dropped on purpose, so the loop reconnects to the first address at once,
     * with no pause.
     */
    private volatile boolean restartFromFirst = false;
    private volatile long reconnectDelayMs = RECONNECT_DELAY_MS;

    /**
     * Building a Network only registers it as the instance; nothing connects until startNetwork.
     */
    public Network(ConnectSettingsSource connectSettingsSource, PacketReceiver packetReceiver) {
        this.connectSettingsSource = connectSettingsSource;
        this.packetReceiver = packetReceiver;
        instance = this;
    }

    public static Network getInstance() {
        return instance;
    }

    /**
     * UTF-8 for every string this class writes or reads.
     */
    public String getCharsetName() {
        return Commands.CHARSET;
    }

    /**
     * Auth result codes as the server sends them; see {@link Commands#AUTH_RESULT}. A new observer
     * gets the last one, so a screen that comes after the login still knows it.
     */
    public Subject<Integer> getResultAuthSubject() {
        // The subject itself is returned, not a hidden view, so a caller can also push a code into
        // it.
        return resultAuthSubject;
    }

    /**
     * Empty until the first attempt; then true once a connection succeeded, false while none did.
     */
    public Subject<Optional<Boolean>> getExistSuccessConnectSubject() {
        return existSuccessConnectSubject;
    }

    public Observable<Boolean> observeIsConnected() {
        // Hidden, so an observer cannot push its own values.
        return isConnectedSubject.hide();
    }

    public boolean isConnectionServer() {
        return connected;
    }

    public boolean isAuthorized() {
        return authorized;
    }

    /**
     * How long to wait before the next round of attempts once both addresses failed.
     */
    public void setReconnectDelay(long delayMs) {
        // Read before each pause, so a new value applies from the next pause on, not to one
        // already running.
        reconnectDelayMs = delayMs;
    }

    // Lifecycle.

    public void startNetwork() {
        // Under the lock, so two concurrent calls cannot start two loops.
        synchronized (lock) {
            if (running) {
                return;
            }
            // Set before the thread starts, so isCurrentLoop is already true when the loop first
            // checks it.
            running = true;
            // Every start begins from the first address.
            useFirstAddress = true;
            connectionThread = new Thread(this::connectionLoop, "Network");
            connectionThread.setDaemon(true);
            connectionThread.start();
        }
    }

    public void stopNetwork() {
        Thread thread;
        // Clearing running and connectionThread under the lock makes both the loop and a connect
        // in flight see that they are no longer current.
        synchronized (lock) {
            running = false;
            thread = connectionThread;
            connectionThread = null;
            cancelReturnToFirstAddress();
            // Closing the socket makes the blocking read throw, which ends connectAndRead on the
            // connection thread.
            closeSocket();
        }
        if (thread != null) {
            // Wakes the loop from its pause; a connect already under way is not cut short by this
            // and is closed by the check after it.
            thread.interrupt();
        }
    }

    /**
     * Starts again after {@link #stopNetwork()}, or connects at once if the link is down.
     */
    public void resumeNetwork() {
        // When not running, it starts from the first address; when running and connected, it does
        // nothing.
        if (!running) {
            startNetwork();
        } else if (!connected) {
            Thread thread = connectionThread;
            if (thread != null) {
                // Interrupting cuts the pause between rounds short, so the next attempt starts at
                // once.
                thread.interrupt();
            }
        }
    }

    /**
     * Ends the work with the server: the link is closed and not opened again.
     */
    public void finish() {
        stopNetwork();
        // Cleared here too, since the read loop's own clean-up may not have run yet when finish
        // returns.
        authorized = false;
    }

    /**
     * Drops the link; it is opened again from the first address.
     */
    public void resetConnection() {
        synchronized (lock) {
            // On a live link the loop must skip its pause itself; without a link, restartFromFirst
            // stays false and resumeNetwork wakes the pause instead.
            restartFromFirst = connected;
            useFirstAddress = true;
            // Ends the read loop; its clean-up then clears connected and the loop reconnects.
            closeSocket();
        }
        // If the read loop's clean-up has not run yet, connected is still true and this does
        // nothing; restartFromFirst makes the loop reconnect at once anyway.
        resumeNetwork();
    }

    /**
     * Drops the link and forgets the login (its result becomes -1), so the next connection logs in
     * again.
     */
    public void clearConnection() {
        // Cleared before -1 is published, so an observer reacting to -1 already sees the driver as
        // not logged in.
        authorized = false;
        resultAuthSubject.onNext(-1);
        resetConnection();
    }

    /**
     * Opens the link if it is down, otherwise checks it with a ping.
     */
    public void checkConnect() {
        if (connected) {
            // A write that fails closes the socket in sendPacket, so a dead link is found and
            // reconnected through this ping.
            sendPacket(new Packet(Commands.PING, getCharsetName()));
        } else {
            resumeNetwork();
        }
    }

    public void setNeedAuth(boolean needAuth) {
        // Stored first, so a link that opens right after this already logs in.
        this.needAuth = needAuth;
        if (needAuth && connected) {
            // A login asked for on a live link is sent at once rather than waiting for the next
            // connection.
            sendAuth(Commands.AUTH);
        } else if (!needAuth && !authorized) {
            // No login is asked any more: the refusal told is forgotten (-1), so no later screen tells it again.
            resultAuthSubject.onNext(-1);
        }
    }

    /**
     * Forgets the login and, if the link is up and a login is needed, logs in again.
     */
    public void resetAuth() {
        authorized = false;
        // Without a link nothing is sent here; connectAndRead logs in on the next connection if
        // needAuth holds.
        if (needAuth && connected) {
            sendAuth(Commands.AUTH);
        }
    }

    // Requests.

    public void sendAuthByPhoneOrId() {
        // Sent whatever needAuth is; it is dropped if there is no link.
        sendAuth(Commands.AUTH_BY_PHONE_OR_ID);
    }

    public void sendStartAuthWithSMSConfirm(String phone, boolean recovery) {
        // The recovery flag goes as one byte after the phone.
        sendPacket(new Packet(Commands.START_AUTH_WITH_SMS, getCharsetName())
                .putString(phone)
                .putBoolean(recovery));
    }

    public void sendFinishAuthWithSMSConfirm(String phone, boolean recovery, String code) {
        sendPacket(new Packet(Commands.FINISH_AUTH_WITH_SMS, getCharsetName())
                .putString(phone)
                .putBoolean(recovery)
                .putString(code));
    }

    public void sendAlarm() {
        sendPacket(new Packet(Commands.ALARM, getCharsetName()));
    }

    public void sendGetWayBill(int waybillId) {
        sendPacket(new Packet(Commands.GET_WAYBILL, getCharsetName()).putInt(waybillId));
    }

    /**
     * Reports the state of the messages up to lastRemoteId: 3 delivered, 4 read.
     */
    public void sendMessageState(int lastRemoteId, int state) {
        // Both values go as 4-byte ints, the id first.
        sendPacket(new Packet(Commands.MESSAGE_STATE, getCharsetName())
                .putInt(lastRemoteId)
                .putInt(state));
    }

    public void sendMsgTemplateReq() {
        sendPacket(new Packet(Commands.TEMPLATE_MESSAGES_REQ, getCharsetName()));
    }

    public void sendRefuseReasonsReq() {
        sendPacket(new Packet(Commands.REFUSE_REASONS_REQ, getCharsetName()));
    }

    public void sendCrewStatesReq() {
        sendPacket(new Packet(Commands.CREW_STATES_REQ, getCharsetName()));
    }

    public void sendSetCrewState(int stateId) {
        // stateId is one of the ids the server listed in its crew states.
        sendPacket(new Packet(Commands.SET_CREW_STATE, getCharsetName()).putInt(stateId));
    }

    public void sendStartCalling() {
        sendPacket(new Packet(Commands.START_CALLING, getCharsetName()));
    }

    public void sendPaymentQRCodeReq(int orderId) {
        sendPacket(new Packet(Commands.PAYMENT_QR_CODE_REQ, getCharsetName()).putInt(orderId));
    }

    public void sendGetAccounts() {
        sendPacket(new Packet(Commands.GET_ACCOUNTS, getCharsetName()));
    }

    public void requestWithdrawalSum(String bankCardId, float sum) {
        // The sum goes as a 4-byte float after the card id string.
        sendPacket(new Packet(Commands.WITHDRAWAL_SUM_REQ, getCharsetName())
                .putString(bankCardId)
                .putFloat(sum));
    }

    /**
     * The operations of the account up to endPeriodEpochSec (0 = up to now).
     */
    public void sendGetOperations(int accountId, int endPeriodEpochSec) {
        sendPacket(new Packet(Commands.GET_OPERATIONS, getCharsetName())
                .putInt(accountId)
                .putInt(endPeriodEpochSec));
    }

    public void sendMainAccountBalance() {
        sendPacket(new Packet(Commands.MAIN_ACCOUNT_BALANCE_REQ, getCharsetName()));
    }

    public void sendPaymentInfo(int type, PaymentInfo paymentInfo) {
        // type fills the slot the protocol lists first in this body; the payment fields follow in
        // the fixed order of Commands.PAYMENT_INFO.
        sendPacket(new Packet(Commands.PAYMENT_INFO, getCharsetName())
                .putInt(type)
                .putString(paymentInfo.payment)
                .putString(paymentInfo.pan)
                .putInt(paymentInfo.kind)
                .putInt(paymentInfo.paySystemType)
                .putString(paymentInfo.description)
                .putInt(paymentInfo.date)
                .putFloat(paymentInfo.amount)
                .putInt(paymentInfo.currency)
                .putString(paymentInfo.phone));
    }

    public void sendGetOrderStat(int startEpochSec, int finishEpochSec) {
        // The bounds are sent as given; callers pass the UTC midnights the protocol expects.
        sendPacket(new Packet(Commands.GET_ORDER_STAT, getCharsetName())
                .putInt(startEpochSec)
                .putInt(finishEpochSec));
    }

    public void sendCarReservationCalendarReq(int startEpochSec, int finishEpochSec) {
        sendPacket(new Packet(Commands.CAR_RESERVATION_CALENDAR_REQ, getCharsetName())
                .putInt(startEpochSec)
                .putInt(finishEpochSec));
    }

    public void sendOrderChatMessagesHistory(int remoteId, int count, int from) {
        // remoteId is the client or order id whose history is asked for, count how many messages,
        // from where to start.
        sendPacket(new Packet(Commands.CHAT_HISTORY_REQ, getCharsetName())
                .putInt(remoteId)
                .putInt(count)
                .putInt(from));
    }

    public void sendMessage(String guid, int receiverKind, String receiverCode, String oldSenderName,
                            int orderId, String text) {
        // oldSenderName fills the sender name slot of the body.
        sendPacket(new Packet(Commands.CHAT_MESSAGE_SEND, getCharsetName())
                .putString(guid)
                .putInt(receiverKind)
                .putString(receiverCode)
                .putString(oldSenderName)
                .putInt(orderId)
                .putString(text));
    }

    public void sendReqSounds(List<Integer> soundIds) {
        // The count goes first and then each id; an empty list sends just a count of 0.
        Packet packet = new Packet(Commands.SOUNDS_REQ, getCharsetName()).putInt(soundIds.size());
        for (Integer soundId : soundIds) {
            packet.putInt(soundId);
        }
        sendPacket(packet);
    }

    public void sendSoundPlayRuleListReq() {
        sendPacket(new Packet(Commands.SOUND_RULES_REQ, getCharsetName()));
    }

    public void sendMarketsReq() {
        sendPacket(new Packet(Commands.MARKETS_REQ, getCharsetName()));
    }

    public void sendGetTariffInfoReq(int tariffId) {
        sendPacket(new Packet(Commands.TARIFF_REQ, getCharsetName()).putInt(tariffId));
    }

    public void sendMarketTariffsReq(int marketId, int tariffId) {
        sendPacket(new Packet(Commands.MARKET_TARIFFS_REQ, getCharsetName())
                .putInt(marketId)
                .putInt(tariffId));
    }

    public void sendOrderParamsReq() {
        sendPacket(new Packet(Commands.ORDER_PARAMS_REQ, getCharsetName()));
    }

    public void sendPollAnswer(PollAnswerRequest answer) {
        // The poll id, then the count of variant ids and each id, in the list's order.
        Packet packet = new Packet(Commands.POLL_ANSWER, getCharsetName())
                .putInt(answer.getPollId())
                .putInt(answer.getVariantIds().size());
        for (Integer variantId : answer.getVariantIds()) {
            packet.putInt(variantId);
        }
        sendPacket(packet);
    }

    public void sendGetPollTypes() {
        sendPacket(new Packet(Commands.POLL_TYPES_REQ, getCharsetName()));
    }

    public void sendCameraAnglesReq() {
        sendPacket(new Packet(Commands.CAMERA_ANGLES_REQ, getCharsetName()));
    }

    public void sendPhotoPart(String guid, int cameraAngleId, int photoInspectionType, int sendParts,
                              int totalParts, int photoType, byte[] photoPart) {
        // The part's length goes before its bytes so the server can find where the part ends; each
        // call sends one part in one packet.
        sendPacket(new Packet(Commands.PHOTO_PART, getCharsetName())
                .putString(guid)
                .putInt(cameraAngleId)
                .putInt(photoInspectionType)
                .putInt(sendParts)
                .putInt(totalParts)
                .putInt(photoType)
                .putInt(photoPart.length)
                .putBytes(photoPart));
    }

    /**
     * The order history lists the server sends, each as an answer to a request by order or by day.
     * The last list is kept for a new observer: a request sent as the observer subscribes may be
     * answered before the subject has added it.
     */
    public Observable<List<OrderHistoryItem>> observeOrdersHistory() {
        return ordersHistorySubject.hide();
    }

    /**
     * Reads a list of Commands.ORDERS_HISTORY.
     */
    public void receiveOrdersHistory(byte[] buffer) {
        // The body is a 4-byte count followed by the items; offset walks through them, each item
        // being id and date (8 bytes), two length-prefixed strings and a 4-byte float sum.
        int count = Utils.ByteaToInt(buffer, 0);
        int offset = 4;
        List<OrderHistoryItem> orders = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            OrderHistoryItem order = new OrderHistoryItem();
            order.id = Utils.ByteaToInt(buffer, offset);
            order.date = Utils.ByteaToInt(buffer, offset + 4);
            offset += 8;
            int length = Utils.ByteaToInt(buffer, offset);
            order.startAddress = Utils.ByteaToString(buffer, offset + 4, length, getCharsetName());
            // Skips the length field and the string; for example a 10-byte start address and a
            // 12-byte finish address make the item 8 + 14 + 16 + 4 = 42 bytes long.
            offset += 4 + length;
            length = Utils.ByteaToInt(buffer, offset);
            order.finishAddress = Utils.ByteaToString(buffer, offset + 4, length, getCharsetName());
            offset += 4 + length;
            order.sum = Utils.ByteaToFloat(buffer, offset);
            offset += 4;
            orders.add(order);
        }
        // Published even when the count is 0, so an empty day replaces the list kept for new
        // observers.
        ordersHistorySubject.onNext(orders);
    }

    public void sendOrderReq(int orderId) {
        sendPacket(new Packet(Commands.ORDER_HISTORY_REQ, getCharsetName()).putInt(orderId));
    }

    public void sendOrdersHistoryReqDate(int date) {
        sendPacket(new Packet(Commands.ORDERS_HISTORY_DATE_REQ, getCharsetName()).putInt(date));
    }

    public void sendRequestOrderById(ArrayList<ParkingOrder> orders) {
        // The count of orders goes first, then each order id with its parking id as a pair.
        Packet packet = new Packet(Commands.ORDERS_BY_ID_REQ, getCharsetName()).putInt(orders.size());
        for (ParkingOrder order : orders) {
            packet.putInt(order.orderId).putInt(order.parkingId);
        }
        sendPacket(packet);
    }

    public void sendGetOrders(int listKey) {
        // listKey uses the keys of Commands.GET_ORDERS, for example -4 for the driver's queue.
        sendPacket(new Packet(Commands.GET_ORDERS, getCharsetName()).putInt(listKey));
    }

    public void sendSubscribeOrders(int listKey, boolean subscribe) {
        sendPacket(new Packet(Commands.SUBSCRIBE_ORDERS, getCharsetName())
                .putInt(listKey)
                .putBoolean(subscribe));
    }

    public void sendAcceptOrder(int orderId, int minutes, boolean isUsedDelayAccept, int delayedAcceptTime) {
        // The delayed-accept seconds are written even when isUsedDelayAccept is false.
        sendPacket(new Packet(Commands.ACCEPT_ORDER, getCharsetName())
                .putInt(orderId)
                .putInt(minutes)
                .putBoolean(isUsedDelayAccept)
                .putInt(delayedAcceptTime));
    }

    public void sendOrderAction(int orderId, int action, int minutes) {
        // The action goes as a single byte (ORDER_ACTION_*), and minutes is written for every
        // action though only accepting the current order uses it.
        sendPacket(new Packet(Commands.ORDER_ACTION, getCharsetName())
                .putInt(orderId)
                .putByte(action)
                .putInt(minutes));
    }

    public void sendCancelOrder(int orderId, boolean isPreOrder, int refuseReasonId, String comment) {
        // isPreOrder goes as a byte, then the reason id and the comment.
        sendPacket(new Packet(Commands.CANCEL_ORDER, getCharsetName())
                .putInt(orderId)
                .putBoolean(isPreOrder)
                .putInt(refuseReasonId)
                .putString(comment));
    }

    public void sendOrderPartAction(int orderPartId, int action) {
        // The action goes as a single byte: 0 at place, 1 client not out, 2 client inside, 3
        // finished.
        sendPacket(new Packet(Commands.ORDER_PART_ACTION, getCharsetName())
                .putInt(orderPartId)
                .putByte(action));
    }

    public void sendPhoneConnectClientAndDriver(int orderId) {
        sendPacket(new Packet(Commands.PHONE_CONNECT_CLIENT_AND_DRIVER, getCharsetName()).putInt(orderId));
    }

    public void sendStartShift() {
        sendPacket(new Packet(Commands.START_SHIFT, getCharsetName()));
    }

    public void sendFinishShift() {
        sendPacket(new Packet(Commands.FINISH_SHIFT, getCharsetName()));
    }

    public void sendConfirmAuctionOrder(int orderId, float cost) {
        // The cost the driver offers goes as a 4-byte float.
        sendPacket(new Packet(Commands.CONFIRM_AUCTION_ORDER, getCharsetName()).putInt(orderId).putFloat(cost));
    }

    public void sendRefuseAuctionOrder(int orderId) {
        sendPacket(new Packet(Commands.REFUSE_AUCTION_ORDER, getCharsetName()).putInt(orderId));
    }

    public void sendOrderSum(int orderId, float sum, float cash, float cashless, float bonus, float bankCard) {
        // The total first, then its split into cash, cashless, bonuses and bank card, all as
        // 4-byte floats.
        sendPacket(new Packet(Commands.ORDER_SUM, getCharsetName())
                .putInt(orderId)
                .putFloat(sum)
                .putFloat(cash)
                .putFloat(cashless)
                .putFloat(bonus)
                .putFloat(bankCard));
    }

    public void sendLogoReq() {
        sendPacket(new Packet(Commands.LOGO_REQ, getCharsetName()));
    }

    public void sendZonesReq() {
        sendPacket(new Packet(Commands.ZONES_REQ, getCharsetName()));
    }

    public void sendCarAttributesReq(int carId) {
        sendPacket(new Packet(Commands.CAR_ATTRIBUTES_REQ, getCharsetName()).putInt(carId));
    }

    /** The values by attribute id, in their order. */
    public void sendCarAttributes(int carId, java.util.Map<Integer, String> values) {
        // The count is taken from the map's size and the entries follow in the map's iteration
        // order.
        Packet packet = new Packet(Commands.CAR_ATTRIBUTES_SAVE, getCharsetName()).putInt(carId).putInt(values.size());
        for (java.util.Map.Entry<Integer, String> value : values.entrySet()) {
            packet.putInt(value.getKey()).putString(value.getValue());
        }
        sendPacket(packet);
    }

    public void sendRateOrder(int orderId, byte rating, String comment) {
        // The rating goes as a single byte before the comment.
        sendPacket(new Packet(Commands.RATE_ORDER, getCharsetName())
                .putInt(orderId)
                .putByte(rating)
                .putString(comment));
    }

    /**
     * Asks for the driver's queue again, so the main screen shows the next order there that the
     * driver has not confirmed.
     */
    public static void checkAndShowNextNotConfirmOrder() {
        // Copied to a local, so a concurrent change of the instance cannot turn it null between
        // the check and the send; nothing is sent while no Network exists.
        Network network = instance;
        if (network != null) {
            network.sendGetOrders(MY_QUEUE_ORDERS_KEY);
        }
    }

    public void sendLocation(double latitude, double longitude, float speed, float bearing, String provider,
                             int satellitesAmount) {
        // Degrees are sent as rounded millionths in an int; for example 55.7558 becomes 55755800,
        // and ±180 degrees fits well within an int.
        sendPacket(new Packet(Commands.LOCATION, getCharsetName())
                .putInt((int) Math.round(latitude * 1_000_000))
                .putInt((int) Math.round(longitude * 1_000_000))
                .putFloat(speed)
                .putFloat(bearing)
                .putString(provider)
                .putInt(satellitesAmount));
    }

    public void sendRouteReq(int id, List<RoutePointRequest> routePoints) {
        // The request id comes back in Commands.ROUTE, so an answer can be matched to its request.
        Packet packet = new Packet(Commands.ROUTE_REQ, getCharsetName())
                .putInt(id)
                .putInt(routePoints.size());
        for (RoutePointRequest point : routePoints) {
            // Each point is converted to millionths of a degree the same way sendLocation does it.
            packet.putInt((int) Math.round(point.getLatitude() * 1_000_000))
                    .putInt((int) Math.round(point.getLongitude() * 1_000_000));
        }
        sendPacket(packet);
    }

    public void sendRoadEventTypesReq() {
        sendPacket(new Packet(Commands.ROAD_EVENT_TYPES_REQ, getCharsetName()));
    }

    public void sendRoadEventsReq() {
        sendPacket(new Packet(Commands.ROAD_EVENTS_REQ, getCharsetName()));
    }

    public void sendDistribAndFilterCollection() {
        sendPacket(new Packet(Commands.DISTRIB_AND_FILTERS_REQ, getCharsetName()));
    }

    public void sendOrderFilters(List<OrderFilterDistrContentItemResponse> list) {
        // Filters and distributions share one body format and differ only in the command code.
        sendPacket(putCollectionRules(new Packet(Commands.ORDER_FILTERS_SEND, getCharsetName()), list));
    }

    public void sendOrderDistrib(List<OrderFilterDistrContentItemResponse> list) {
        sendPacket(putCollectionRules(new Packet(Commands.ORDER_DISTRIBS_SEND, getCharsetName()), list));
    }

    public void sendUseDistribOrdersParams(boolean useDistribOrders, boolean useDriverDistribOrdersParams) {
        sendPacket(new Packet(Commands.USE_DISTRIB_PARAMS, getCharsetName())
                .putBoolean(useDistribOrders)
                .putBoolean(useDriverDistribOrdersParams));
    }

    /**
     * Each rule as its type, its use flag and its chosen values (the id of a zone or parking, else
     * the value itself) joined with ';'.
     */
    private static Packet putCollectionRules(Packet packet, List<OrderFilterDistrContentItemResponse> list) {
        // The rule count comes first; each rule then writes its type, its use flag and its values
        // string.
        packet.putInt(list.size());
        for (OrderFilterDistrContentItemResponse rule : list) {
            StringBuilder values = new StringBuilder();
            // A rule without values sends an empty string.
            if (rule.getValues() != null) {
                for (BaseContentValueResponse value : rule.getValues()) {
                    if (value.getSelected()) {
                        // The separator goes only between entries; for example a selected value
                        // with identity "5" and a selected one with an empty identity and the name
                        // "Airport" give "5;Airport".
                        if (values.length() > 0) {
                            values.append(';');
                        }
                        // Values that are not selected are left out entirely.
                        values.append(value.getIdentity().isEmpty() ? value.getName() : value.getIdentity());
                    }
                }
            }
            packet.putInt(rule.getType()).putBoolean(rule.getUse()).putString(values.toString());
        }
        return packet;
    }

    public void sendCandidateRequest(int requestId, String method, String json) {
        sendPacket(new Packet(Commands.CANDIDATE_REQUEST, getCharsetName())
                .putInt(requestId)
                .putString(method)
                .putString(json));
    }

    private void sendAuth(int command) {
        // The settings are read when the login goes out, not when the link opened.
        NetworkConnectSettings settings = connectSettingsSource.getConnectSettings();
        // With the new authorization type only the new hash is sent; the old one goes as 0.
        boolean newAuthorization = Preferences.isNewAuthorization() && settings.isNotEmptyNewPassword();
        // The field order is fixed by the protocol: login, phone, old hash as an int, new hash,
        // car id.
        sendPacket(new Packet(command, getCharsetName())
                .putString(settings.getLogin())
                .putString(settings.getPhone())
                .putInt(newAuthorization ? 0 : settings.getPasswordHash())
                .putString(settings.getNewPasswordHash())
                .putInt(settings.getCarId()));
    }

    /**
     * Queues the packet for sending; it is dropped when there is no link.
     */
    protected void sendPacket(Packet packet) {
        // The packet is serialised on the calling thread; only the write itself runs on the sender
        // thread.
        byte[] bytes = packet.toBytes();
        sendExecutor.execute(() -> {
            // The link is checked when the task runs, not when it was queued, so a packet queued
            // just before a drop is discarded rather than sent on a later link.
            Socket current = socket;
            if (current == null || !connected) {
                return;
            }
            try {
                OutputStream out = current.getOutputStream();
                out.write(bytes);
                out.flush();
            } catch (IOException e) {
                Logger.error(e);
                // Closes only if this socket is still the current one, so a write failure on an
                // old link cannot close a newer one; closing ends the read loop and the loop
                // reconnects.
                synchronized (lock) {
                    if (socket == current) {
                        closeSocket();
                    }
                }
            }
        });
    }

    // Connection.

    private void connectionLoop() {
        // Each pass makes one connection attempt, which returns only when that link fails or ends,
        // then picks the next address.
        while (isCurrentLoop()) {
            NetworkConnectSettings settings = connectSettingsSource.getConnectSettings();
            // Read once per pass, so a change of useFirstAddress during the attempt applies to the
            // next pass.
            boolean first = useFirstAddress;
            NetworkAddressSettings address = settings.getAddress(first);
            // getAddress gives the first address when the second is missing.
            first = first || address == settings.getAddress1();
            // A missing or empty address makes no attempt and is treated below like a failed one.
            if (address != null && address.isNotNull()) {
                connectAndRead(settings, address, first);
            }
            // After stopNetwork or a newer start, this loop ends without pausing.
            if (!isCurrentLoop()) {
                break;
            }
            // After a failure on the first address the second is tried at once; after the second
            // the next round starts again from the first, after a pause.
            boolean delay;
            // A drop made on purpose, by resetConnection or the return timer, goes straight back
            // to the first address.
            if (restartFromFirst) {
                restartFromFirst = false;
                useFirstAddress = true;
                delay = false;
            } else if (first && hasSecondAddress(settings)) {
                useFirstAddress = false;
                delay = false;
            } else {
                useFirstAddress = true;
                delay = true;
            }
            if (delay) {
                try {
                    Thread.sleep(reconnectDelayMs);
                } catch (InterruptedException e) {
                    // resumeNetwork() or stopNetwork() woke the loop.
                }
            }
        }
    }

    /**
     * Checked under the lock, so it agrees with what stopNetwork and startNetwork set there.
     */
    private boolean isCurrentLoop() {
        synchronized (lock) {
            return running && connectionThread == Thread.currentThread();
        }
    }

    private static boolean hasSecondAddress(NetworkConnectSettings settings) {
        NetworkAddressSettings second = settings.getAddress2();
        // The second address counts only when it is present and not empty.
        return second != null && second.isNotNull();
    }

    private void connectAndRead(NetworkConnectSettings settings, NetworkAddressSettings address, boolean first) {
        // A new socket for each attempt; a closed socket is never reused.
        Socket current = new Socket();
        try {
            current.connect(new InetSocketAddress(address.getAddress(), address.getPort()), CONNECT_TIMEOUT_MS);
        } catch (IOException e) {
            closeQuietly(current);
            // False is published only while no connection has ever succeeded; once true, later
            // failures leave it true.
            if (!existSuccessConnectSubject.getValue().orElse(false)) {
                existSuccessConnectSubject.onNext(Optional.of(false));
            }
            return;
        }
        synchronized (lock) {
            // A stop during the connect, which the interrupt does not cut short, closes the new
            // socket here instead of keeping it.
            if (!running || connectionThread != Thread.currentThread()) {
                closeQuietly(current);
                return;
            }
            socket = current;
            connected = true;
            connectedToFirstAddress = first;
        }
        // A new link starts without a login, whatever the previous link had.
        authorized = false;
        isConnectedSubject.onNext(true);
        existSuccessConnectSubject.onNext(Optional.of(true));
        // The return timer runs only on the second address and only when the settings ask for it.
        if (!first && settings.isNeedStartTimer()) {
            startReturnToFirstAddress(settings.getMinuteForReconnect());
        }
        // Without a login or password no login is sent; the link stays up until setNeedAuth,
        // resetAuth or sendAuthByPhoneOrId sends one.
        if (needAuth && !settings.isEmptyLoginOrPass()) {
            sendAuth(Commands.AUTH);
        }
        try {
            // Blocks until the link fails, is closed or running turns false.
            readPackets(current.getInputStream());
        } catch (IOException e) {
            // The link is gone; the loop connects again.
        } finally {
            synchronized (lock) {
                // Cleared only if still this socket, so a newer link set meanwhile is kept.
                if (socket == current) {
                    socket = null;
                }
                connected = false;
                // Cancelled so a timer from this link cannot drop a later one.
                cancelReturnToFirstAddress();
            }
            closeQuietly(current);
            authorized = false;
            isConnectedSubject.onNext(false);
        }
    }

    private void readPackets(InputStream inputStream) throws IOException {
        DataInputStream in = new DataInputStream(inputStream);
        // The header buffer is reused for every packet; each body gets a fresh array, so the
        // receiver may keep it.
        byte[] header = new byte[Commands.HEADER_SIZE];
        while (running) {
            in.readFully(header);
            // The first 4 bytes give the body length and the next 2 the command code, both
            // little-endian.
            int size = Utils.ByteaToInt(header, 0);
            // Masked to 0..65535, so a code stored with its top bit set does not turn negative.
            int command = Utils.ByteaToShort(header, 4) & 0xFFFF;
            // Checked before allocation, so a corrupt length cannot allocate more than 16 MiB; a
            // bad one ends the link through the IOException.
            if (size < 0 || size > Commands.MAX_BODY_SIZE) {
                throw new IOException("Bad packet length " + size);
            }
            byte[] body = new byte[size];
            // readFully waits for the whole body; a link closed mid-packet throws an EOFException
            // and ends the read.
            in.readFully(body);
            onPacket(command, body, size);
        }
    }

    private void onPacket(int command, byte[] body, int size) {
        try {
            if (command == Commands.AUTH_RESULT) {
                int result = Utils.ByteaToInt(body, 0);
                // Only a result of 0 counts as logged in; any other code clears the flag.
                authorized = result == 0;
                // The text is read only when the body holds the result and a length (at least 8
                // bytes); otherwise the text from before stays.
                if (size >= 8) {
                    int length = Utils.ByteaToInt(body, 4);
                    Core.setWrongAuthText(Utils.ByteaToString(body, 8, length, getCharsetName()));
                }
                // Published after the text is stored, so an observer reading getWrongAuthText sees
                // the text of this result.
                resultAuthSubject.onNext(result);
            }
            // Every packet, the auth result included, is passed on to the receiver.
            packetReceiver.receive(command, body, size);
        } catch (RuntimeException e) {
            // A packet its parser cannot read is skipped; the link stays.
            Logger.error(e);
        }
    }

    private void startReturnToFirstAddress(int minutes) {
        // Only one return is pending at a time; an earlier one is cancelled first.
        cancelReturnToFirstAddress();
        returnToFirstAddress = reconnectTimer.schedule(() -> {
            synchronized (lock) {
                // Fires after the given minutes, for example 30, and drops the link only if it is
                // still up on the second address; the loop then reconnects to the first without
                // pausing.
                if (connected && !connectedToFirstAddress) {
                    restartFromFirst = true;
                    closeSocket();
                }
            }
        }, minutes, TimeUnit.MINUTES);
    }

    private void cancelReturnToFirstAddress() {
        if (returnToFirstAddress != null) {
            // A return already running is allowed to finish; only one not yet started is stopped.
            returnToFirstAddress.cancel(false);
            returnToFirstAddress = null;
        }
    }

    private void closeSocket() {
        // Callers hold the lock; clearing the field also makes sendPacket drop the packets it
        // finds after this.
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
        }
    }

    private static Thread daemonThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "Network");
        // Daemon threads, so these threads do not keep the process alive on their own.
        thread.setDaemon(true);
        return thread;
    }

    private static void closeQuietly(Socket socket) {
        try {
            // A failure to close is ignored, since the socket is abandoned either way.
            socket.close();
        } catch (IOException ignored) {
        }
    }
}
