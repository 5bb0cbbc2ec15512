/*
 * Carries one emoji's text; EmojiPopup fills it in and passes it to the click listener when the
 * emoji is tapped.
 */
package ui.emoji.popup.model;

/**
 * One emoji of the popup, as the text typed for it.
 */
public class Emoji {
    public String value;
}
