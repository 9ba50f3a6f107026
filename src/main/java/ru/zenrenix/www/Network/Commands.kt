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

    // Server to app.

    /** i result code (0 = success, see `AuthResult`), s text of a refusal. */
    const val AUTH_RESULT = 101

    /** b use SMS, b use password recovery, b unused, b use new authorization. */
    const val AUTH_SETTINGS = 102

    /** b result (0 = success), i code. */
    const val START_AUTH_WITH_SMS_RESULT = 103

    /** b result (0 = success), i code, s description. */
    const val FINISH_AUTH_WITH_SMS_RESULT = 104
}
