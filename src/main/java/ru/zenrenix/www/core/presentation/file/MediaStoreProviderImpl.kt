package ru.zenrenix.www.core.presentation.file

import javax.inject.Inject

class MediaStoreProviderImpl @Inject constructor() : MediaStoreProvider
