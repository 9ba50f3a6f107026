package ru.zenrenix.www.Storage.Zone;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tariff zones of the taximeter and the service.
 */
@Singleton
public class ZonesStorage {

    @Inject
    public ZonesStorage() {
    }
}
