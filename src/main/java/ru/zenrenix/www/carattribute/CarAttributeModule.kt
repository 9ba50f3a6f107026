/*
 * Hilt module, installed app-wide, that supplies the car-attribute and active-poll network-source
 * implementations wherever their interfaces are injected.
 */
package ru.zenrenix.www.carattribute

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import ru.zenrenix.www.activepoll.data.networksource.ActivePollNetworkSource
import ru.zenrenix.www.activepoll.data.networksource.ActivePollNetworkSourceImpl
import ru.zenrenix.www.carattribute.data.networksource.CarAttributesNetworkSource
import ru.zenrenix.www.carattribute.data.networksource.CarAttributesNetworkSourceImpl

@Module
@InstallIn(SingletonComponent::class)
interface CarAttributeModule {

    @Binds
    fun bindCarAttributesNetworkSource(impl: CarAttributesNetworkSourceImpl): CarAttributesNetworkSource

    /**
     * The active-poll binding lives here too, so no other installed module may bind
     * ActivePollNetworkSource again.
     */
    @Binds
    fun bindActivePollNetworkSource(impl: ActivePollNetworkSourceImpl): ActivePollNetworkSource
}
