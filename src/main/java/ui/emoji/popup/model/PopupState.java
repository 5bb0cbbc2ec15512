package ui.emoji.popup.model;

/**
 * State shared between the service and the popups.
 */
public class PopupState {

    /**
     * When set, the next clipboard change restarts the clip count; it is then cleared.
     */
    public static boolean clipReset;

    /**
     * The keyboard's theme (0-9), which the popups are coloured by.
     */
    public static int themeIndex;
}
