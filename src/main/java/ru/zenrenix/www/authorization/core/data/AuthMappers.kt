package ru.zenrenix.www.authorization.core.data

import ru.zenrenix.www.authorization.core.domain.AuthStatusData
import ru.zenrenix.www.authorization.core.domain.ResultFinishAuthWithSMS
import ru.zenrenix.www.authorization.core.domain.ResultStartAuthWithSMS
import ru.zenrenix.www.core.data.network.authorization.AuthNetworkStatusData
import ru.zenrenix.www.core.data.network.authorization.FinishAuthWithSmsResponse
import ru.zenrenix.www.core.data.network.authorization.StartAuthWithSmsResponse

fun AuthNetworkStatusData.toAuthStatusData() = AuthStatusData(isConnectServer = isConnect)

/**
 * The server's code is the number of minutes after which a new SMS may be asked for.
 */
fun StartAuthWithSmsResponse.toResultStartAuthWithSMS() = ResultStartAuthWithSMS(
    success = isSuccess,
    errorCode = result.toInt(),
    canSendSmsAgainAfterMin = code
)

/**
 * On success the code is the driver id and the description the password.
 */
fun FinishAuthWithSmsResponse.toResultFinishAuthWithSMS() = ResultFinishAuthWithSMS(
    success = isSuccess,
    driverId = code,
    password = description,
    errorCode = result.toInt()
)
