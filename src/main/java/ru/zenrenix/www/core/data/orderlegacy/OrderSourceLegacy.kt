package ru.zenrenix.www.core.data.orderlegacy

/**
 * The orders of the legacy core, for the new code.
 */
interface OrderSourceLegacy
