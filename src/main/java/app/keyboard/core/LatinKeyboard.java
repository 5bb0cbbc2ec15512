/*
 * Hooks key creation while the XML is parsed in order to catch one key by its code. The result is
 * read through the public enterKey field after construction.
 */
package app.keyboard.core;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.inputmethodservice.Keyboard;

/**
 * A keyboard loaded from XML that remembers its Enter key, so the service can change its label or
 * icon for the editor's action.
 */
public class LatinKeyboard extends Keyboard {

    /**
     * Whether the ad strip may show; the service sets it from the editor's action.
     */
    public static boolean adVisible;

    /**
     * The key whose first code is 10, or null when the board has none. It is set while the super
     * constructor creates the keys, so it must have no initializer here.
     */
    public Keyboard.Key enterKey;

    public LatinKeyboard(Context context, int xmlResId) {
        super(context, xmlResId);
    }

    @Override
    protected Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        // The framework builds the key first; this method only inspects its codes.
        Key key = super.createKeyFromXml(res, parent, x, y, parser);
        // Guards against keys with no codes. If several keys start with code 10, the last one
        // parsed wins.
        if (key.codes != null && key.codes.length > 0 && key.codes[0] == 10) {
            enterKey = key;
        }
        // The key is still returned so the parent keyboard keeps it in its row.
        return key;
    }
}
