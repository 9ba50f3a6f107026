/*
 * An empty Dagger module; DisableInstallInCheck lets Hilt accept it without naming an InstallIn
 * component.
 */
package ru.zenrenix.www.firebase

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

@Module
@DisableInstallInCheck
interface FirebaseModule
