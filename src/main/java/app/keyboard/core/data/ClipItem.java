/*
 * A plain holder filled from one clipboard row by ClipboardDatabase.getAllClips.
 */
package app.keyboard.core.data;

/**
 * One stored clipboard entry: its row id and its text.
 */
public class ClipItem {
    public int id;
    public String text;
}
