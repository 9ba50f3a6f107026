package ru.zenrenix.www.core.data.database.converter.order

data class DBOrderAvgSpeedInterval(
    val speed: Int,
    val distance: Int,
    val time: Int
)
