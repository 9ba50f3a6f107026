package ru.zenrenix.www.core.data.candidate

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
interface CandidateModule
