package ru.zenrenix.www.service;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import ru.zenrenix.www.core.domain.location.LatLng;

/**
 * City boundaries that the taximeter tells city and country trips apart by.
 */
@Singleton
public class CityRanges {

    /**
     * One polygon of points per city.
     */
    private final ArrayList<List<LatLng>> cities = new ArrayList<>();

    @Inject
    public CityRanges() {
    }

    public boolean hasCities() {
        return !cities.isEmpty();
    }
}
