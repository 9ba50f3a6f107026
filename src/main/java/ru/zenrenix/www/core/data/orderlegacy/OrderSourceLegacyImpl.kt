/*
 * An injectable implementation of OrderSourceLegacy that adds no members of its own.
 */
package ru.zenrenix.www.core.data.orderlegacy

import javax.inject.Inject

class OrderSourceLegacyImpl @Inject constructor() : OrderSourceLegacy
