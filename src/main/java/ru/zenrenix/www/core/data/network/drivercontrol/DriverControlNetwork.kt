package ru.zenrenix.www.core.data.network.drivercontrol

/**
 * The server's control of the driver's work. No packet of it is in the build yet; the candidate
 * controller takes it.
 */
interface DriverControlNetwork
