package ru.zenrenix.www.script;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs the tariff scripts that give the taximeter its script buttons.
 */
@Singleton
public class ScriptManager {

    @Inject
    public ScriptManager() {
    }
}
