/*
 * A single static helper that merges the typed input into a suggested word.
 */
package app.keyboard.core;

/**
 * Matches a dictionary word to what the user typed.
 */
public final class WordCase {

    /**
     * The word with its first typed.length() characters replaced by what was typed, so the
     * user's capitals stay: "Sal" and "salam" give "Salam". A word shorter than typed is returned
     * as it is.
     */
    public static String matchTyped(String typed, String word) {
        // This guard keeps substring from throwing; for example, typed "salam" and word "sal" give
        // "sal".
        if (word.length() < typed.length()) {
            return word;
        }
        // The head is overwritten even if it differs in more than case; for example, typed "Sa"
        // and word "xyz" give "Saz".
        return typed + word.substring(typed.length());
    }
}
