/*
 * A broadcast receiver for SMS Retriever results that hands each result to a single listener set
 * by its owner.
 */
package ru.zenrenix.www.authorization

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Receives the SMS retriever's broadcast: with the user's consent intent on success, nothing but
 * the failure on a timeout.
 */
class SmsReceiver : BroadcastReceiver() {

    /**
     * Null until it is set; broadcasts received before then are dropped.
     */
    private var listener: SmsBroadcastReceiverListener? = null

    fun setSmsBroadcastReceiverListener(listener: SmsBroadcastReceiverListener) {
        this.listener = listener
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) {
            return
        }
        // A missing extra, or one that is not a Status, yields null. Null falls to the failure
        // branch, like any status code other than SUCCESS.
        val status = intent.extras?.get(SmsRetriever.EXTRA_STATUS) as? Status
        when (status?.statusCode) {
            CommonStatusCodes.SUCCESS -> listener?.onSuccess(intent)
            else -> listener?.onFailure()
        }
    }

    interface SmsBroadcastReceiverListener {
        fun onSuccess(intent: Intent)
        fun onFailure()
    }
}
