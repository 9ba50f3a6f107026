/*
 * An injectable AppBill implementation that adds no members of its own.
 */
package ru.zenrenix.www

import javax.inject.Inject

import ru.zenrenix.www.core.presentation.bill.AppBill

class AppBillImpl @Inject constructor() : AppBill
