package ru.zenrenix.www.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the legacy screens (`ui`): a plain AppCompat activity in the app's theme.
 */
abstract class CommonAct : AppCompatActivity()
