/*
 * Subscribes when the service creates it and stores each locale result that holds a value through
 * insertOrUpdate on the io scheduler.
 */
package ru.zenrenix.www.core.presentation.controller.locale

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import ru.zenrenix.www.core.data.database.dao.locale.LocaleSettingsDao
import ru.zenrenix.www.core.data.database.entity.locale.LocaleSettingsEntity
import ru.zenrenix.www.core.data.network.locale.LocaleSettingsNetwork
import ru.zenrenix.www.core.domain.LogUtils
import ru.zenrenix.www.core.presentation.controller.BaseSimpleController

/**
 * Keeps the currency and the distance unit the server sends after the login in the one
 * settings row of the database.
 */
class LocaleSettingsController @Inject constructor(
    private val localeSettingsNetwork: LocaleSettingsNetwork,
    private val localeSettingsDao: LocaleSettingsDao
) : BaseSimpleController() {

    override fun onCreate() {
        super.onCreate()

        // Results whose getOrNull is null are filtered out, so checkNotNull in map cannot throw;
        // observeOn moves the database write off the emitting thread, and the subscription ends
        // with onDestroy.
        localeSettingsNetwork.observeLocaleSettings()
            .filter { it.getOrNull() != null }
            .map { checkNotNull(it.getOrNull()) }
            .observeOn(Schedulers.io())
            .subscribeBy(
                onNext = { localeSettingsDao.insertOrUpdate(LocaleSettingsEntity(currencyName = it.currencyName, isUsedMiles = it.isUsedMiles)) },
                onError = LogUtils::error
            )
            .disposeOnDestroy()
    }
}
