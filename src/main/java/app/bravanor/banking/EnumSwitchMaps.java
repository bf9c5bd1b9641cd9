/*
 * Builds two int arrays indexed by enum ordinal that turn GameState and MenuAction constants into
 * small case numbers for switches elsewhere in the package. Both arrays are filled once, when the
 * class first loads.
 */
package app.bravanor.banking;

import net.runelite.api.GameState;
import net.runelite.api.MenuAction;

// Ordinal lookup tables for switches over GameState and MenuAction.
class EnumSwitchMaps {
    /**
     * Sized from GameState.values(), so any ordinal is in range. LOGGED_IN maps to 1, LOADING to
     * 2, and every other state stays 0.
     */
    static final int[] GAME_STATE;
    static final int[] MENU_ACTION;

    static {
        GAME_STATE = new int[GameState.values().length];
        // Each assignment has its own try, so a constant missing from the enum at run time only
        // skips that entry. Its slot stays 0 and the remaining entries are still filled.
        try {
            GAME_STATE[GameState.LOGGED_IN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            GAME_STATE[GameState.LOADING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        MENU_ACTION = new int[MenuAction.values().length];
        try {
            MENU_ACTION[MenuAction.WIDGET_TARGET_ON_GAME_OBJECT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            MENU_ACTION[MenuAction.GAME_OBJECT_FIRST_OPTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            MENU_ACTION[MenuAction.GAME_OBJECT_SECOND_OPTION.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            MENU_ACTION[MenuAction.GAME_OBJECT_THIRD_OPTION.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            MENU_ACTION[MenuAction.GAME_OBJECT_FOURTH_OPTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            MENU_ACTION[MenuAction.GAME_OBJECT_FIFTH_OPTION.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
