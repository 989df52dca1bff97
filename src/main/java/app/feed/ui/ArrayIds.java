/*
 * Declares one int constant, timer_dialog_array, usable as a switch label.
 */
package app.feed.ui;

public final class ArrayIds {
    public static final int timer_dialog_array = 2130903040;
}
