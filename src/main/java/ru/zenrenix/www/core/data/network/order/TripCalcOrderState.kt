package ru.zenrenix.www.core.data.network.order

/**
 * Trip-calculation state of the current order, as the server sends it; handed to the taximeter.
 */
class TripCalcOrderState
