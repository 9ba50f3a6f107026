/*
 * Single-method callback that receives a Boolean success flag.
 */
package ru.zenrenix.www.authorization.utils

interface FinishActivityListener {

    fun finishActivity(success: Boolean)
}
