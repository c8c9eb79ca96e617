/* Stand-in for the host framework (which cannot be had): the windows' icon. */
package research.ch.cern.unicos.ui.utils;

import java.awt.Image;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Keeps the class-path name of the icon that the windows opened next show.
 */
public final class IconLocator {

    private static String iconFilename;

    private IconLocator() {
    }

    public static void setIconFilename(String filename) {
        iconFilename = filename;
    }

    /** @return the image of the icon set last, or null when none is set or found */
    public static Image getIconImage() {
        URL url = iconFilename == null ? null : IconLocator.class.getResource(iconFilename);
        return url == null ? null : new ImageIcon(url).getImage();
    }
}
