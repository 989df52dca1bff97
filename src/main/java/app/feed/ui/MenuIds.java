/*
 * Two int constants, in name order, whose values are one apart.
 */
package app.feed.ui;

public final class MenuIds {
    public static final int activity_main_drawer = 2131558400;
    public static final int menu_main = 2131558401;
}
