/* Stand-in for the host framework (which cannot be had): the generation wizard's window. */
package research.ch.cern.unicos.wizard.generation;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.FlowLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.springframework.context.support.ClassPathXmlApplicationContext;

import research.ch.cern.unicos.core.CoreManager;
import research.ch.cern.unicos.wizard.IWizardGUI;
import research.ch.cern.unicos.wizard.actions.KeyboardAction;
import research.ch.cern.unicos.wizard.descriptors.GenerationPanelDescriptor;
import research.ch.cern.unicos.wizard.descriptors.IGenerationPanelDescriptor;

/**
 * A card layout of the panels that a Spring XML defines, with Back, Next (Generate), Cancel / Exit
 * and four navigation buttons; it follows the model and tells the controller of each button.
 */
public class GenerationGUI extends JFrame implements IWizardGUI {

    private static final long serialVersionUID = 1L;

    /** The buttons' action commands; navigation button N's is NAVIGATION + N. */
    static final String BACK = "BACK", NEXT = "NEXT", CANCEL = "CANCEL", NAVIGATION = "NAVIGATION";

    /** The icon of the windows made next. */
    private static Icon wizardIcon;

    /** The navigation buttons. */
    protected JButton navigationButton1, navigationButton2, navigationButton3, navigationButton4;

    /** The Back, Next and Cancel / Exit buttons. */
    private JButton backButton, nextButton, cancelButton;

    /** The model the window follows. */
    private final transient IGenerationModel model;

    /** The controller of the buttons. */
    private final transient IGenerationController controller;

    /** The panels, one card each. */
    private final JPanel cards = new JPanel(new CardLayout());

    /** The panels' descriptors, by id. */
    private final transient Map<Object, IGenerationPanelDescriptor> descriptors = new HashMap<>();

    /** The buttons' enabled states, while setButtonsEnabled(false) holds. */
    private boolean[] savedEnabled;

    /** The Spring context of the panels. */
    private transient ClassPathXmlApplicationContext panelsContext;

    /**
     * @param model the model the window follows
     * @param controller the controller of the buttons
     * @param xSize the window's width
     * @param ySize the window's height
     * @throws IOException in the host, when the window's resources cannot be read
     */
    public GenerationGUI(IGenerationModel model, IGenerationController controller, int xSize, int ySize)
            throws IOException {
        this.model = model;
        this.controller = controller;
        controller.setWizard(this);
        initComponents();
        setSize(xSize, ySize);
        if (wizardIcon instanceof ImageIcon) {
            setIconImage(((ImageIcon) wizardIcon).getImage());
        }
        model.addPropertyChangeListener(this::modelChanged);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancelButton.doClick();
            }
        });
    }

    /** Builds the buttons and lays the window out. */
    protected void initComponents() {
        navigationButton1 = button(NAVIGATION + 1, "");
        navigationButton2 = button(NAVIGATION + 2, "");
        navigationButton3 = button(NAVIGATION + 3, "");
        navigationButton4 = button(NAVIGATION + 4, "");
        backButton = button(BACK, "Back");
        nextButton = button(NEXT, "Next");
        cancelButton = button(CANCEL, getDefaultCancelButtonString());
        JPanel navigation = new JPanel(new FlowLayout(FlowLayout.LEFT));
        for (JButton button : navigationButtons()) {
            button.setVisible(false);
            navigation.add(button);
        }
        JPanel moves = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        moves.add(backButton);
        moves.add(nextButton);
        moves.add(cancelButton);
        JPanel south = new JPanel(new BorderLayout());
        south.add(navigation, BorderLayout.WEST);
        south.add(moves, BorderLayout.EAST);
        getContentPane().add(cards, BorderLayout.CENTER);
        getContentPane().add(south, BorderLayout.SOUTH);
    }

    /** @return a button that tells the controller its command */
    private JButton button(String command, String text) {
        JButton button = new JButton(text);
        button.setActionCommand(command);
        button.addActionListener(controller);
        return button;
    }

    /** @return the four navigation buttons */
    private JButton[] navigationButtons() {
        return new JButton[] { navigationButton1, navigationButton2, navigationButton3, navigationButton4 };
    }

    /** Runs a change of the window on the Swing thread. */
    private static void onEdt(Runnable change) {
        if (SwingUtilities.isEventDispatchThread()) {
            change.run();
        } else {
            SwingUtilities.invokeLater(change);
        }
    }

    /** Follows a change of the model. */
    private void modelChanged(PropertyChangeEvent event) {
        String name = event.getPropertyName();
        Object value = event.getNewValue();
        onEdt(() -> {
            if (name.startsWith("navigationButton")) {
                JButton button = navigationButtons()[name.charAt(16) - '1'];
                String what = name.substring(17);
                if ("Action".equals(what)) {
                    KeyboardAction action = (KeyboardAction) value;
                    button.setName(action.getId());
                    button.setText(action.getText());
                    button.setToolTipText(action.getToolTip());
                    button.setMnemonic(action.getKeyCode());
                } else if ("Enabled".equals(what)) {
                    button.setEnabled((Boolean) value);
                } else if ("Visible".equals(what)) {
                    button.setVisible((Boolean) value);
                } else {
                    button.setIcon((Icon) value);
                }
            } else if ("windowTitle".equals(name)) {
                setTitle((String) value);
            } else if ("cancelButtonText".equals(name)) {
                cancelButton.setText((String) value);
            }
        });
    }

    @Override
    public void showWizard(String panelsLocation, Object initialPanelId) {
        panelsContext = new ClassPathXmlApplicationContext(new String[] { panelsLocation },
                CoreManager.getCoreBeansFactory());
        for (IGenerationPanelDescriptor descriptor : panelsContext.getBeansOfType(IGenerationPanelDescriptor.class)
                .values()) {
            descriptor.setWizard(this);
            descriptors.put(descriptor.getPanelDescriptorIdentifier(), descriptor);
            cards.add(descriptor.getPanelComponent(), descriptor.getPanelDescriptorIdentifier().toString());
        }
        setCurrentPanel(initialPanelId);
        setLocationRelativeTo(null);
        setVisible(true);
    }

    /**
     * Leaves the panel shown and shows another: Back and Next follow where its descriptor leads,
     * the navigation buttons hide until it shows them.
     *
     * @param panelId the id of the panel to show
     */
    public void setCurrentPanel(Object panelId) {
        IGenerationPanelDescriptor old = model.getCurrentPanelDescriptor();
        if (old != null) {
            old.aboutToHidePanel();
        }
        IGenerationPanelDescriptor descriptor = descriptors.get(panelId);
        model.setCurrentPanelDescriptor(descriptor);
        Object nextId = descriptor.getNextPanelIdentifier();
        backButton.setEnabled(descriptor.getBackPanelIdentifier() != null);
        nextButton.setEnabled(nextId != null);
        nextButton.setText(GenerationPanelDescriptor.GENERATE.equals(nextId) ? "Generate" : "Next");
        for (JButton button : navigationButtons()) {
            button.setVisible(false);
        }
        descriptor.getPanelComponent().refresh();
        descriptor.aboutToDisplayPanel();
        ((CardLayout) cards.getLayout()).show(cards, panelId.toString());
    }

    /** @return the model the window follows */
    public IGenerationModel getModel() {
        return model;
    }

    /** @param enabled whether Back is enabled */
    public void setBackButtonEnabled(boolean enabled) {
        backButton.setEnabled(enabled);
    }

    /** @param enabled whether Next / Generate is enabled */
    public void setNextFinishButtonEnabled(boolean enabled) {
        nextButton.setEnabled(enabled);
    }

    /** @param enabled false disables Back, Next and the navigation buttons, true gives back their states */
    public void setButtonsEnabled(boolean enabled) {
        onEdt(() -> {
            JButton[] buttons = { backButton, nextButton, navigationButton1, navigationButton2, navigationButton3,
                navigationButton4 };
            if (!enabled && savedEnabled == null) {
                savedEnabled = new boolean[buttons.length];
                for (int i = 0; i < buttons.length; i++) {
                    savedEnabled[i] = buttons[i].isEnabled();
                    buttons[i].setEnabled(false);
                }
            } else if (enabled && savedEnabled != null) {
                for (int i = 0; i < buttons.length; i++) {
                    buttons[i].setEnabled(savedEnabled[i]);
                }
                savedEnabled = null;
            }
        });
    }

    /** @param message an error to show beside the window, without blocking it */
    public void showError(String message) {
        JDialog dialog = new JOptionPane(message, JOptionPane.ERROR_MESSAGE).createDialog(this, "Error");
        dialog.setModal(false);
        dialog.setVisible(true);
    }

    /** Closes the window and its panels. */
    @Override
    public void dispose() {
        super.dispose();
        if (panelsContext != null) {
            panelsContext.close();
        }
    }

    /** @param icon the icon of the windows made next */
    public static void setWizardIcon(Icon icon) {
        wizardIcon = icon;
    }

    /** @return the text of the Cancel button */
    public static String getDefaultCancelButtonString() {
        return "Cancel";
    }

    /** @return the text of the Exit button */
    public static String getDefaultExitButtonString() {
        return "Exit";
    }
}
