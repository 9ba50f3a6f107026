package ru.zenrenix.www.core.presentation.map

/**
 * Lists the map and navigator choices as six constants, with no attached data.
 */
enum class MapNavigatorType {
    TM_NAVIGATOR,
    YANDEX,
    GOOGLE,
    DGIS,
    WAZE,
    CITY_GUIDE
}
