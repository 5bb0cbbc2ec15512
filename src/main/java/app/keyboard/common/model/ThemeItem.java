/*
 * A plain mutable holder that ThemeAdapter reads and rewrites in place.
 */
package app.keyboard.common.model;

/**
 * One entry of the theme list: its preview image and whether it is the stored theme.
 */
public class ThemeItem {
    public int imageId;
    public boolean selected;
}
