package ru.zenrenix.www.mainactivity.domain

/**
 * Информация о фотоосмотре.
 */
data class MainActivityPhotoInspectionInfo(
    /**
     * Нужен ли фотоосмотр.
     */
    val isNeedPhotoInspection: Boolean,

    /**
     * Нужен ли плановый фотоосмотр.
     */
    val isNeedPlan: Boolean,

    /**
     * Нужен ли экспресс-фотоосмотр.
     */
    val isNeedExpress: Boolean
)
