package ru.zenrenix.www.ui

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the legacy activities of the ui package (messages, feedback).
 */
abstract class CommonAct : AppCompatActivity()
