package ru.zenrenix.www.media

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
interface MediaModule
