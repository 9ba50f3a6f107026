/*
 * Provides an injectable DriverControlNetwork on top of BaseNetwork, adding no members of its own.
 */
package ru.zenrenix.www.core.data.network

import javax.inject.Inject
import ru.zenrenix.www.core.data.network.drivercontrol.DriverControlNetwork

class DriverControlNetworkImpl @Inject constructor() : BaseNetwork(), DriverControlNetwork
