package research.ch.cern.unicos.plugins.extendedconfig;

import java.awt.Dimension;
import java.io.IOException;
import java.util.MissingResourceException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.springframework.core.io.ClassPathResource;

import research.ch.cern.unicos.wizard.generation.GenerationGUI;
import research.ch.cern.unicos.wizard.generation.IGenerationController;
import research.ch.cern.unicos.wizard.generation.IGenerationModel;

/**
 * This class creates the graphical user interface for the Extended Configurations Generator.
 * 
 * 
 */
public class ExtendedGUI extends GenerationGUI {

    /**
     * Label texts for the three extended configurations.
     */
    public static final String CMW_TEXT = "CMW";

    public static final String DIP_TEXT = "DIP";

    public static final String RECIPES_TEXT = "RECIPES";

    /**
     * The DIP icon.
     */
    private static Icon DIP_ICON;

    /**
     * The CMW icon.
     */
    private static Icon CMW_ICON;

    /**
     * The RECIPES icon.
     */
    private static Icon RCP_ICON;
    
    /**
     * The preferred width for the navigation buttons.
     */
    private static final int BUTTON_PREFERRED_WIDTH = 90;
    
    /**
     * The preferred height for the navigation buttons.
     */
    private static final int BUTTON_PREFERRED_HEIGHT = 23;

    /**
     * The class logger.
     */
    private static final Logger LOGGER = Logger.getLogger(ExtendedGUI.class.getName());

    /**
     * Creates an ExtendedGUI with the parameters needed to superclass GenerationGUI.
     * 
     * @param model
     *            The data model for the graphical user interface.
     * @param controller
     *            The controller that handles this interface.
     * @param xSize
     *            The x size of the window.
     * @param ySize
     *            The y size of the window.
     * @throws IOException
     *             If there is any problem opening an input stream for the icon images.
     */
    ExtendedGUI(IGenerationModel model, IGenerationController controller, int xSize, int ySize)
            throws IOException {
        super(model, controller, xSize, ySize);
    }

    @Override
    protected void initComponents() {
        super.initComponents();
        // These calls run after super.initComponents(), so 90 x 23 is the last size applied to all
        // four navigation buttons.
        navigationButton1.setPreferredSize(new Dimension(BUTTON_PREFERRED_WIDTH, BUTTON_PREFERRED_HEIGHT));
        navigationButton2.setPreferredSize(new Dimension(BUTTON_PREFERRED_WIDTH, BUTTON_PREFERRED_HEIGHT));
        navigationButton3.setPreferredSize(new Dimension(BUTTON_PREFERRED_WIDTH, BUTTON_PREFERRED_HEIGHT));
        navigationButton4.setPreferredSize(new Dimension(BUTTON_PREFERRED_WIDTH, BUTTON_PREFERRED_HEIGHT));
    }

    static {

        // This block runs once, when the class loads, before any ExtendedGUI is built. If an icon
        // fails to load, it and every icon after it stay null. The failure is logged at INFO, and
        // the class still loads.
        try {

            DIP_ICON = new ImageIcon(
                    (new ClassPathResource("/research/ch/cern/unicos/gui/icons/dip.png")).getURL());
            CMW_ICON = new ImageIcon(
                    (new ClassPathResource("/research/ch/cern/unicos/gui/icons/cmw.png")).getURL());
            RCP_ICON = new ImageIcon(
                    (new ClassPathResource("/research/ch/cern/unicos/gui/icons/rcp.png")).getURL());
            // The wizard icon is loaded last, so a failure on any earlier icon leaves it unset.
            setWizardIcon(new ImageIcon(
                    (new ClassPathResource("/research/ch/cern/unicos/gui/icons/ext.png")).getURL()));
        } catch (MissingResourceException | IOException e) {
            String message = "Exception loading wizard icons";
            LOGGER.log(Level.INFO, message, e);
        }
    }


    /**
     * These getters return null when the static block failed to load the icon.
     */
    public static Icon getDipIcon() {
        return DIP_ICON;
    }

    public static Icon getCmwIcon() {
        return CMW_ICON;
    }

    public static Icon getRecipesIcon() {
        return RCP_ICON;
    }

}
