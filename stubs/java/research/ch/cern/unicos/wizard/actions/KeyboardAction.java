/* Stand-in for the host framework (which cannot be had): a navigation action. */
package research.ch.cern.unicos.wizard.actions;

import java.io.Serializable;

/**
 * What a navigation button shows: its text, its id, and the key that presses it with Alt.
 */
public class KeyboardAction implements Serializable {

    private static final long serialVersionUID = 1L;

    private final String text;

    private final String id;

    /** The key's name, e.g. "Alt-C". */
    private final String keyText;

    private final int keyCode;

    public KeyboardAction(String text, String id, String keyText, int keyCode) {
        this.text = text;
        this.id = id;
        this.keyText = keyText;
        this.keyCode = keyCode;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    /** @return the text and the key, e.g. "CMW (Alt-C)" */
    public String getToolTip() {
        return text + " (" + keyText + ")";
    }

    public int getKeyCode() {
        return keyCode;
    }
}
