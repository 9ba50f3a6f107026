package ru.zenrenix.www.Network

/**
 * The dispatch-server protocol, in one place.
 *
 * A packet is a header of 6 bytes, then its body:
 * - 4 bytes: the body length;
 * - 2 bytes: the command code;
 * - the body.
 *
 * Numbers are little-endian (as `Utils.ByteaToInt` reads them). A string is a 4-byte length and
 * that many bytes in [CHARSET]. Codes below 100 go from the app to the server, codes from 100 on
 * from the server to the app.
 */
object Commands {

    const val CHARSET = "UTF-8"
    const val HEADER_SIZE = 6
    const val MAX_BODY_SIZE = 16 * 1024 * 1024

    // App to server.

    /** s login, s phone or driver id, i password hash, s new password hash, i car id. */
    const val AUTH = 1

    /** The same body as [AUTH], sent when the driver logs in by phone or driver id. */
    const val AUTH_BY_PHONE_OR_ID = 2

    /** s phone, b recovery (1 = password recovery). */
    const val START_AUTH_WITH_SMS = 3

    /** s phone, b recovery, s code from the SMS. */
    const val FINISH_AUTH_WITH_SMS = 4

    /** No body; keeps the connection alive. */
    const val PING = 5

    /** No body: the driver pressed the alarm (SOS) button. */
    const val ALARM = 6

    /** i waybill id. */
    const val GET_WAYBILL = 7

    /** i id of the last message, i state (3 = delivered, 4 = read). */
    const val MESSAGE_STATE = 8

    /** No body: asks for the template (canned) messages. */
    const val TEMPLATE_MESSAGES_REQ = 9

    /** No body: asks for the crew states. */
    const val CREW_STATES_REQ = 10

    /** i id of the crew state the driver sets. */
    const val SET_CREW_STATE = 11

    /** No body: asks the dispatcher to call the driver. */
    const val START_CALLING = 12

    /** i order id: asks for the payment QR code of the order. */
    const val PAYMENT_QR_CODE_REQ = 13

    /** No body: asks for the accounts and their balances. */
    const val GET_ACCOUNTS = 14

    /** s bank card id, f sum: asks what a withdrawal of the sum to the card gives. */
    const val WITHDRAWAL_SUM_REQ = 15

    /** i account id, i end of the period in epoch seconds (0 = today). */
    const val GET_OPERATIONS = 16

    /** No body: asks for the balance of the main account. */
    const val MAIN_ACCOUNT_BALANCE_REQ = 17

    /**
     * i 0, s payment id, s card number, i kind, i pay system type, s description, i date (epoch
     * seconds), f amount, i currency, s phone.
     */
    const val PAYMENT_INFO = 18

    /** i start, i finish (epoch seconds of UTC midnights): asks for the order statistics. */
    const val GET_ORDER_STAT = 19

    /** i client or order id, i count, i from: asks for the chat history with a client. */
    const val CHAT_HISTORY_REQ = 20

    /**
     * s guid, i receiver kind (1 dispatcher, 3 driver, 4 client), s receiver code, s sender name,
     * i order id, s text.
     */
    const val CHAT_MESSAGE_SEND = 21

    /** i n, n × i sound id: asks for the sounds with their data. */
    const val SOUNDS_REQ = 22

    /** No body: asks for the sound play rules. */
    const val SOUND_RULES_REQ = 23

    /** No body: asks for the order markets. */
    const val MARKETS_REQ = 24

    /** i tariff id: asks for the tariff script. */
    const val TARIFF_REQ = 25

    /** i market id, i tariff id: asks for the market's tariffs (tariff id 0: their versions). */
    const val MARKET_TARIFFS_REQ = 26

    /** No body: asks for the order attributes (options). */
    const val ORDER_PARAMS_REQ = 27

    /** i poll id, i n, n × i variant id. */
    const val POLL_ANSWER = 28

    /** No body: asks for the poll types. */
    const val POLL_TYPES_REQ = 29

    /** No body: asks for the camera angles of the photo inspection. */
    const val CAMERA_ANGLES_REQ = 30

    /**
     * s guid of the photo, i camera angle id, i inspection type, i parts sent with this one,
     * i total parts, i photo type, i length, the bytes of this part.
     */
    const val PHOTO_PART = 31

    /**
     * i list key: asks for an order list. Keys: -1 free orders, -2 free pre-orders, -3 my
     * pre-orders, -4 my queue, a positive key the orders of that parking.
     */
    const val GET_ORDERS = 32

    /** i list key (see [GET_ORDERS]), b 1 subscribe to its changes, 0 unsubscribe. */
    const val SUBSCRIBE_ORDERS = 33

    /** i order id, i minutes to the start address, b delayed accept, i delayed accept seconds. */
    const val ACCEPT_ORDER = 34

    /** i order id, b action (ORDER_ACTION_*), i minutes (for [ORDER_ACTION_ACCEPT_CURRENT]). */
    const val ORDER_ACTION = 35

    /** i order id, b 1 a pre-order, i refuse reason id, s comment. */
    const val CANCEL_ORDER = 36

    /** i order part id, b action (0 at place, 1 client not out, 2 client inside, 3 finished). */
    const val ORDER_PART_ACTION = 37

    /** i order id: asks the server to connect the client and the driver by phone. */
    const val PHONE_CONNECT_CLIENT_AND_DRIVER = 38

    // The actions of [ORDER_ACTION]: values of a byte of its body, not packet codes.
    const val ORDER_ACTION_MOVE_TO_ADDRESS = 0
    const val ORDER_ACTION_AT_PLACE = 1
    const val ORDER_ACTION_CLIENT_NOT_OUT = 2
    const val ORDER_ACTION_CLIENT_INSIDE = 3
    const val ORDER_ACTION_FINISH = 4
    const val ORDER_ACTION_ACCEPT_CURRENT = 5
    const val ORDER_ACTION_IN_QUEUE = 6
    const val ORDER_ACTION_IN_QUEUE_CONFIRM = 7
    const val ORDER_ACTION_GET_PRE_ORDER = 8
    const val ORDER_ACTION_GET_PRE_ORDER_CONFIRM = 9

    // Server to app.

    /** i result code (0 = success, see `AuthResult`), s text of a refusal. */
    const val AUTH_RESULT = 101

    /** b use SMS, b use password recovery, b unused, b use new authorization. */
    const val AUTH_SETTINGS = 102

    /** b result (0 = success), i code. */
    const val START_AUTH_WITH_SMS_RESULT = 103

    /** b result (0 = success), i code, s description. */
    const val FINISH_AUTH_WITH_SMS_RESULT = 104

    /** b available, b long press, b with comment. */
    const val ALARM_SETTINGS = 105

    /** i id, i state. */
    const val WAYBILL = 106

    /** i id, i state, b ready to close, s clarification. */
    const val WAYBILL_DETAIL = 107

    /** i id, i type (2 = text), s source, i subject length, i text length, text. */
    const val SYSTEM_MESSAGE = 108

    /** i version, b has list, [i n, n × s text]. */
    const val TEMPLATE_MESSAGES = 109

    /** i version, i n, n × (i id, b system state, s name, b default). */
    const val CREW_STATES = 110

    /** i id of the current crew state. */
    const val CURRENT_CREW_STATE = 111

    /** s currency name. */
    const val SETTING_CURRENCY = 112

    /** b miles are used. */
    const val SETTING_IS_USED_MILES = 113

    /** b type (0 = GPS only), i OBD update period. */
    const val DISTANCE_DETERMINATION = 114

    /** i n, n × s package name. */
    const val BANNED_APPLICATIONS = 115

    /** b the call centre is used. */
    const val CALL_SETTINGS = 116

    /** s dispatcher phone. */
    const val DISPATCHER_PHONE = 117

    /** b the car id the driver enters must be an available one. */
    const val AVAILABLE_CAR_ID = 118

    /** b another device logged in with the same driver. */
    const val DUPLICATE_DRIVER = 119

    /** b payment by QR code is used. */
    const val PAYMENT_QR_SETTINGS = 120

    /** i order id, b status, s QR code in Base64. */
    const val PAYMENT_QR_CODE = 121

    /** f balance of the main account. */
    const val MAIN_ACCOUNT_BALANCE = 122

    /** f main balance, i n, n × (i account id, f balance); account 0 is the main one. */
    const val ACCOUNTS_BALANCE = 123

    /** i total, b show the accounts, [i n, n × (i id, s name)]. */
    const val ACCOUNTS = 124

    /** s id of the crew at the order market. */
    const val MARKET_CREW_ID = 125

    /** b withdrawal allowed, f minimal sum, f fee, s fee text. */
    const val WITHDRAWAL_SETTINGS = 126

    /** i date of the last withdrawal (epoch seconds), f sum. */
    const val WITHDRAWAL_SUM = 127

    /** b replenishment allowed, [f sum], [s comment]. */
    const val REPLENISH_SETTINGS = 128

    /** b replenishment through LifePay is on. */
    const val LIFE_PAY_REPLENISH_SETTINGS = 129

    /** i n, n × (s name, s account). */
    const val TERMINAL_ACCOUNTS = 130

    /** b operations shown, i days back (0 = all). */
    const val ACCOUNT_OPERATIONS_SETTINGS = 131

    /**
     * i account id, i n, n × (i id, i date, i type (0 replenish, 1 withdrawal), s source,
     * s payment number, f sum, f tax, i account, b warning, i receipt status, i mark model code).
     */
    const val ACCOUNT_OPERATIONS = 132

    /** b the virtual account is on. */
    const val VIRTUAL_ACCOUNT_SETTINGS = 133

    /** s text the driver confirms a replenishment with. */
    const val REPLENISH_BALANCE_CONFIRMATION = 134

    /**
     * i n, n × (i day, i orders, f min distance, f distance, f profit), then optionally
     * n × (i duration, i pick-up distance, f profit), i start, i finish, n × (f pick-up sum,
     * f duration sum).
     */
    const val ORDER_STAT = 135

    /** b statistics shown, b profit shown. */
    const val ORDER_STAT_SETTINGS = 136

    /** i n, n × (i id, s name, i cars on it). */
    const val PARKING_LIST = 137

    /** b 0 = parkings are shown. */
    const val PARKING_SETTINGS = 138

    /** i id, i sender kind (1 dispatcher, 3 driver, 4 client), s sender, i client id, s text. */
    const val CHAT_MESSAGE = 139

    /** s guid of the message sent, i id the server gave it. */
    const val CHAT_MESSAGE_DELIVERED = 140

    /**
     * i client id, i n, n × (i id, i, i, i state (3 not read, 4 read), i, i, i date (epoch
     * seconds, UTC), s text).
     */
    const val CHAT_CLIENT_HISTORY = 141

    /** b client messages on, b driver messages on. */
    const val CHAT_DRIVER_SETTINGS = 142

    /** b clients may be added, i id of the last client that read the messages. */
    const val CHAT_CLIENT_SETTINGS = 143

    /** b messages may be sent while moving. */
    const val CHAT_SEND_WHEN_MOVING = 144

    /** i version, b full, i n, n × (i id, s name, [i length, WAV data when full]). */
    const val SOUNDS = 145

    /** i version, b full, i n, n × (i id, s name, i length, rule data). */
    const val SOUND_RULES = 146

    /** i prefix rules version, i suffix rules version. */
    const val TAXIMETER_SOUND_RULES = 147

    /** i n, n × (i cash operation, i value). */
    const val SOUND_SETTINGS = 148

    /** i version, b full, [i n, n × (i id, s name, i type (2, 3), b, b)]. */
    const val ORDER_MARKETS = 149

    /** i n, n × (i market id, b the market connection is used). */
    const val MARKET_CONNECT = 150

    /** i n, n × (i market id, b the client connection is on). */
    const val MARKET_CLIENT_CONNECT = 151

    /** i n, n × (i tariff id, i version). */
    const val TARIFF_VERSIONS = 152

    /** i id, i version, s name, i length, script. */
    const val TARIFF = 153

    /**
     * b sub-command: 0 versions (i n, n × (i, i), n × (i market id, i k, k × (i tariff id,
     * i version))); 1 one tariff (i tariff id, i market id, i type, s name, s Base64 script,
     * i p, p × (s code, s description, b type, s default), i c, c × (i city id, s name, i r,
     * r × (f lat, f lng))); 2 clear.
     */
    const val MARKET_TARIFFS = 154

    /**
     * i version, b has list, [i n, n × (i id, s name, f charge, f charge percent)], then optional
     * sections for all n: (s short name, i BGR colour); (b required, b editable, i type,
     * i precision, f step, f scale, f offset, i k, k × f value, i default, i m, m × (i value,
     * s name)); per enum entry (f min, f max); (b hidden).
     */
    const val ORDER_PARAMS = 155

    /**
     * i version, b full, i n, n × (i id, s name, s message, i v, v × (i id, s text, b checked)),
     * then optionally n × (i k, k × i city id).
     */
    const val POLL_TYPES = 156

    /** i n, n × (i poll id, i state). */
    const val ACTIVE_POLLS = 157

    /** i version, b full, [i n, n × (i id, s name, i template kind (0 unknown, 1..5))]. */
    const val CAMERA_ANGLES = 158

    /** b planned inspection needed, b express inspection needed, i n, n × i camera angle id. */
    const val PHOTO_INSPECTION = 159

    /** s guid of the photo, b part taken, i parts the server has. */
    const val PHOTO_SEND_CONTINUE = 160

    /** b driver photo needed, b car photo needed. */
    const val PROFILE_PHOTO_SETTINGS = 161

    /**
     * i list key (see [GET_ORDERS]; 0 the current order, -5 an order offered to the driver), i n:
     * n orders of the list follow, each as order info packets closed by [ORDER_LAST_INFO].
     */
    const val ORDER_LIST = 162

    /**
     * The first order info packet; ORDER_INFO_1 + k - 1 is the k-th (k = 1..43; there is no 4th).
     * The 1st: i list key, i order id, b state, i state date. Every other one: i order id, then
     * its fields (see `OrderNetworkImpl.receiveOrderInfo*`).
     */
    const val ORDER_INFO_1 = 163
    const val ORDER_INFO_43 = ORDER_INFO_1 + 42

    /** i order id: the order is complete. */
    const val ORDER_LAST_INFO = 206

    /** i order id, b result (0 taken, 1 taken by another driver, 2 cancelled, 3 crew on break, other refused). */
    const val ACCEPT_ORDER_RESULT = 207

    /** i order id, b state (ordinal of `OrderStateResponse`). */
    const val CURRENT_ORDER_STATUS = 208

    /** No body: the current order is gone. */
    const val REMOVE_CURRENT_ORDER = 209

    /** b kind (0 pre-order got, 1 client not out, 2 order cancelled, 3 pre-order cancelled, 4 in queue), [b success]. */
    const val ORDER_FEEDBACK = 210

    /** i waiting state of the current order. */
    const val WAITING_ORDER = 211

    /** i order id, i minutes to the start address. */
    const val DRIVER_TIME_TO_START_ADDRESS = 212

    /** The trip calculation state of the current order. */
    const val TRIP_CALC_ORDER_STATE = 213

    /** i id of the parking whose orders come next. */
    const val LAST_PARKING_ID = 214

    /** i n, n × (i parking id, i orders on it). */
    const val PARKING_STATES = 215

    /** i free orders count: a subscribed list changed. */
    const val SUBSCRIBE_ORDERS_CHANGES = 216

    /** i order id, b confirmed in my queue. */
    const val ORDER_CONFIRMED_IN_MY_QUEUE = 217

    /** i order id, s new start address. */
    const val CURRENT_ORDER_CHANGED = 218

    /** No body: a border order started or finished. */
    const val BORDER_ORDER_START_FINISH = 219

    // Shift and driver block.

    /** No body: the driver starts a shift (app to server). */
    const val START_SHIFT = 39

    /** No body: the driver finishes the shift (app to server). */
    const val FINISH_SHIFT = 40

    /**
     * i shift id (0 = none), b on shift, b a shift can be started, b the shift may be finished
     * without coordinates.
     */
    const val SHIFT_STATE = 220

    /** b blocked for no coordinates, b blocked by balance, i end of the block (epoch seconds, 0 = none). */
    const val DRIVER_BLOCK = 221

    /**
     * i latitude and i longitude in millionths of a degree, f speed, f bearing, s provider,
     * i satellites (app to server).
     */
    const val LOCATION = 41

    /** b network fixes may feed the taximeter, b the server takes the new coordinate format. */
    const val AGPS_SETTINGS = 222

    // Auction orders, driver and crew info, taximeter settings.

    /** i order id, f the cost the driver offers (app to server). */
    const val CONFIRM_AUCTION_ORDER = 42

    /** i order id: the driver refuses the auction order (app to server). */
    const val REFUSE_AUCTION_ORDER = 43

    /** i order id, b rating, s comment: the driver rates the client (app to server). */
    const val RATE_ORDER = 44

    /**
     * i order id, f sum, f cash, f cashless (client's account), f bonuses, f bank card: the sum of
     * the current order at the end of the trip (app to server).
     */
    const val ORDER_SUM = 55

    /** Asks for the taxi service's logo, the picture of the client meeting sign (app to server). */
    const val LOGO_REQ = 56

    /** i order id: an auction order is offered. */
    const val AUCTION_ORDER = 223

    /**
     * i order id, f cost, i round start, i round end, i trip start, i trip end (epoch seconds),
     * b winner, i reverse time, f distance, b status.
     */
    const val AUCTION_ORDER_INFO = 224

    /** i order id, b result of the driver's offer. */
    const val AUCTION_ORDER_CONFIRM = 225

    /** f max raising percent, f max reducing percent, f total time: the auction's limits. */
    const val AUCTION_SETTINGS = 440

    /**
     * h name length, h crew code length, name, crew code, h car name length, car name,
     * [h call sign length, call sign] (h: 2-byte lengths).
     */
    const val DRIVER_INFO = 226

    /** f the driver's rating. */
    const val DRIVER_RATING = 227

    /** s car mark, s model, s colour, s number, i group id, s group name, [i car id]. */
    const val CREW_INFO = 228

    /** f the driver's performance indicator. */
    const val DRIVER_PERFORMANCE_INDICATOR = 229

    /** b may rate clients, b performance indicator on, b may always start a border order. */
    const val DRIVER_SETTINGS = 230

    /**
     * i time, i speed, b at place, i at place time, i at place speed, b on stopping, i on stopping
     * time, i on stopping speed, b on inside, i at place radius, i on stopping radius.
     */
    const val AUTO_START_TAXIMETER = 231

    // Routes the server builds.

    /**
     * i request id, i n, n × (i latitude, i longitude in millionths of a degree): asks for a
     * route through the points (app to server).
     */
    const val ROUTE_REQ = 45

    /** i request id, i n, n × (i latitude, i longitude in millionths of a degree): the route. */
    const val ROUTE = 232

    // Road events.

    /** No body: asks for the road event types (app to server). */
    const val ROAD_EVENT_TYPES_REQ = 90

    /** No body: asks for the road events (app to server). */
    const val ROAD_EVENTS_REQ = 91

    /** i version, i n, n × (i id, s name): the road event types. */
    const val ROAD_EVENT_TYPES = 290

    /**
     * i n, n × (i id, i type id, i latitude, i longitude in millionths of a degree, s comment,
     * i k, k × (s attribute name, s value)): the road events.
     */
    const val ROAD_EVENTS = 291

    // Order filters and distributions.

    /** No body: asks for the system filters and distributions with the collections they use. */
    const val DISTRIB_AND_FILTERS_REQ = 46

    /**
     * i n, n × (i type (OrderFiltersEnum), b use, s chosen values joined with ';'): the driver's
     * filter (app to server).
     */
    const val ORDER_FILTERS_SEND = 47

    /** The same body as [ORDER_FILTERS_SEND] with OrderDistribsEnum types: the driver's distribution. */
    const val ORDER_DISTRIBS_SEND = 48

    /** b orders are distributed, b by the driver's own parameters (app to server). */
    const val USE_DISTRIB_PARAMS = 49

    /**
     * b full, i distributions version, i filters version; a full one then has i n, n × (s name,
     * i 0, i m, m × (i type, b use, s values joined with ';')) of the system distributions, and the
     * same for the system filters without the i 0 after the name.
     */
    const val DISTRIB_AND_FILTERS = 233

    /** i n, n × (i type (OrderFiltersEnum), b use, s values joined with ';'): what filters may use. */
    const val ORDER_FILTERS = 234

    /**
     * i n, n × (i type (OrderDistribsEnum), b use, s values joined with ';'), b the driver may turn
     * distribution off: what distributions may use.
     */
    const val ORDER_DISTRIBS = 235

    /** i request id, s method, s JSON body: a candidate driver's sign-up request (app to server). */
    const val CANDIDATE_REQUEST = 60

    /** i request id, i code (200 done, 400 refused, 401 unknown candidate), s JSON body. */
    const val CANDIDATE_RESPONSE = 260

    // Order settings (see OrderSettingsNetwork).

    /** b 1 the order id is shown. */
    const val ORDER_ID_ENABLED = 240

    /** b access to the customer's name (OrderAccessResponse code). */
    const val ORDER_CUSTOMER_NAME_ACCESS = 241

    /** b 1 the driver reports moving to the start address. */
    const val ORDER_MOVE_TO_ADDRESS_ENABLED = 242

    /** b 0 the driver may refuse an order after accepting it, i seconds he may do so for. */
    const val ORDER_REFUSE_AFTER_ACCEPT = 243

    /** i id of the attribute shown on the client meeting sign. */
    const val ORDER_MEETING_ATTRIBUTE_ID = 244

    /** b enabled, i default speed, i rush-hour speed, i n, n × (b day, i start minute, i speed). */
    const val ORDER_AVG_SPEED_RULES = 245

    /** b access to the order's tariff (OrderAccessResponse code). */
    const val ORDER_TARIFF_ACCESS = 246

    /** i length, the logo's picture (PNG or JPEG bytes). */
    const val LOGO = 250
    // Order history and orders asked for by id.

    /** i order id: asks for the history entry of one order (app to server). */
    const val ORDER_HISTORY_REQ = 70

    /** i day (epoch seconds of any time in it): asks for the history of the orders of a day (app to server). */
    const val ORDERS_HISTORY_DATE_REQ = 71

    /** i n, then n times i order id, i parking id: asks for orders of a parking's new-orders message (app to server). */
    const val ORDERS_BY_ID_REQ = 72

    /** i n, then n times: i order id, i start (epoch seconds), s start address, s finish address, f sum. */
    const val ORDERS_HISTORY = 270

    // News.

    /**
     * i n, then n times: i news id, s title, s text, i date (epoch seconds, 0 = none), b important.
     * The driver's whole news list, after the login and on each change (server to app).
     */
    const val NEWS = 310

    /**
     * s driver name, s crew code, s driver phone, i latitude × 1e6, i longitude × 1e6 (0 = unknown):
     * another driver's alarm (server to app).
     */
    const val DRIVER_ALARM = 311

    // The working car's attributes.

    /** i car id: asks for the attributes of the driver's car (app to server). */
    const val CAR_ATTRIBUTES_REQ = 480

    /**
     * i car id, i n, then n times: i attribute id, s name, b kind (0 boolean, 1 number, 2 string),
     * s value (a boolean as "true"/"false"): the attributes of the car (server to app).
     */
    const val CAR_ATTRIBUTES = 481

    /** i car id, i n, then n times: i attribute id, s value: the car's attributes the driver saved (app to server). */
    const val CAR_ATTRIBUTES_SAVE = 482

    // Car reservation.

    /** i start, i finish (epoch seconds): asks for the car reservation calendar of the period (app to server). */
    const val CAR_RESERVATION_CALENDAR_REQ = 570

    /**
     * i n, then n times: i reservation id, i car id, s × 5 car names, i client id, s client name,
     * i kind, i start date, i finish date, i creation time, i start time, i finish time, f amount:
     * the car reservation calendar (server to app).
     */
    const val CAR_RESERVATION_CALENDAR = 571

    /** b the reservation schedule may be used, i its days (0 = unlimited) (server to app). */
    const val CAR_RESERVATION_CALENDAR_SETTINGS = 572

    // The reasons to refuse an order.

    /** No body: asks for the reasons the driver may give when he refuses an order (app to server). */
    const val REFUSE_REASONS_REQ = 500

    /** i n, then n times: i id, s name, b a comment is needed: the reasons (server to app). */
    const val REFUSE_REASONS = 501

    // Tariff zones.

    /** i version: the version of the zones and their paths, after the login (server to app). */
    const val ZONES_VERSION = 540

    /** Asks for the zones and their paths (app to server). */
    const val ZONES_REQ = 541

    /**
     * i version, i n, then n times: i zone id, s name, f in cost, f out cost, f stop cost, i city id,
     * s coordinates; i m, then m times: i path id, i from zone, i to zone, f cost, i group id (server to app).
     */
    const val ZONES = 542
}
