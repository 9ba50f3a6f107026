package ru.zenrenix.www.activepoll.data.networksource

import javax.inject.Inject

/**
 * The active poll source the car attribute repository is built with (its first-commit factory);
 * nothing in the code shows a member of it.
 */
interface ActivePollNetworkSource

class ActivePollNetworkSourceImpl @Inject constructor() : ActivePollNetworkSource
