package ru.zenrenix.www.core.presentation.bill

/**
 * The bill of the finished order, for the new code.
 */
interface AppBill
