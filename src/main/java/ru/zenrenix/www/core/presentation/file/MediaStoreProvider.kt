package ru.zenrenix.www.core.presentation.file

interface MediaStoreProvider
