package Astro;

import java.util.Random;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * Receives every command from the canvas, form and list screens. Each branch swaps the current
 * Displayable and sets MainCanvas.state so the main thread draws the matching screen.
 */
public class CMidlet extends MIDlet implements CommandListener {
    static Command exitCommand = new Command("Exit", Command.EXIT, 99);
    static Command newProfileCommand = new Command("New Profile",
	    Command.SCREEN, 80);
    static Command viewProfilesCommand = new Command("View Profiles",
	    Command.SCREEN, 70);
    static Command matchRateCommand = new Command("Match Rate",
	    Command.ITEM, 80);
    static Command deleteProfileCommand = new Command("Delete profile",
	    Command.ITEM, 90);
    static Command backCommand = new Command("Back", Command.BACK, 99);
    static Command okCommand = new Command("OK", Command.OK, 99);
    static Random random = new Random();
    static CMidlet instance;
    static MainCanvas mainCanvas;

    public void commandAction(Command c, Displayable d) {
	// An IMPLICIT list sends List.SELECT_COMMAND when an entry is picked, so picking a profile
	// opens the same match screen as Match Rate.
	if (c == List.SELECT_COMMAND || c == matchRateCommand) {
	    mainCanvas.match = new MatchScreen(
		    mainCanvas.profileList.profileList.getSelectedIndex());
	    Display.getDisplay(instance).setCurrent(mainCanvas.match.form);
	    mainCanvas.match.form.setCommandListener(this);
	    mainCanvas.addBackCommand();
	    mainCanvas.state = MainCanvas.STATE_MATCH;
	}
	// The vector entry is removed first while the list is still unchanged, so both removals use
	// the same selected index.
	if (c == deleteProfileCommand) {
	    mainCanvas.profiles.removeElementAt(mainCanvas.profileList.profileList
		    .getSelectedIndex());
	    mainCanvas.profileList.profileList
		    .delete(mainCanvas.profileList.profileList.getSelectedIndex());
	}
	
	if (c == backCommand) {
	    Display.getDisplay(instance).setCurrent(mainCanvas);
	    mainCanvas.addMainCommands();
	    mainCanvas.menu.addSprites();
	    mainCanvas.state = MainCanvas.STATE_MENU;
	}

	// An empty name cancels the new profile and returns to the menu. A non-empty name goes on to
	// the sign grid drawn on the canvas.
	if (c == okCommand) {
	    Display.getDisplay(instance).setCurrent(mainCanvas);
	    mainCanvas.newProfile.enteredName = mainCanvas.newProfile.nameField
		    .getString();
	    if (mainCanvas.newProfile.enteredName.compareTo("") != 0) {
		mainCanvas.newProfile.enter();
		mainCanvas.state = MainCanvas.STATE_SIGN_GRID;
	    } else {
		mainCanvas.newProfile.exit();
		mainCanvas.addMainCommands();
		mainCanvas.menu.addSprites();
		mainCanvas.state = MainCanvas.STATE_MENU;
	    }
	}
	if (c == newProfileCommand) {
	    mainCanvas.removeMainCommands();
	    mainCanvas.menu.removeSprites();
	    mainCanvas.newProfile = new NewProfileScreen();
	    Display.getDisplay(instance).setCurrent(mainCanvas.newProfile.form);
	    mainCanvas.newProfile.form.setCommandListener(this);
	    mainCanvas.newProfile.form.addCommand(okCommand);
	    mainCanvas.state = MainCanvas.STATE_NEW_PROFILE;
	}
	// View Profiles is ignored while no profiles exist.
	if (c == viewProfilesCommand && mainCanvas.profiles.size() > 0) {
	    mainCanvas.removeMainCommands();
	    mainCanvas.menu.removeSprites();
	    mainCanvas.profileList = new ProfileListScreen();
	    Display.getDisplay(instance).setCurrent(mainCanvas.profileList.profileList);
	    mainCanvas.profileList.profileList.setCommandListener(this);
	    mainCanvas.addProfileCommands();
	    mainCanvas.state = MainCanvas.STATE_PROFILES;
	}
	if (c == exitCommand) {
	    try {
		// destroyApp(false) saves the profiles and ends the main loop before notifyDestroyed tells
		// the platform the MIDlet is finished.
		destroyApp(false);
		notifyDestroyed();
	    } catch (MIDletStateChangeException ex) {
	    }
	}
    }

    /**
     * Called when MIDlet is started or resumed. On the first start creates the
     * main canvas, shows it and starts its thread; a resume keeps them.
     */
    public void startApp() throws MIDletStateChangeException {
	if (instance == this) {
	    return;
	}
	System.gc();
	
	instance = this;
	mainCanvas = new MainCanvas();
	Thread mainThread = new Thread(mainCanvas);
	
	Display.getDisplay(instance).setCurrent(mainCanvas);
	mainCanvas.setCommandListener(this);
	mainThread.start();
    }

    /**
     * Called when flow of the MIDlet is switched to background. MIDlet state
     * is changed to PAUSED.
     */
    public void pauseApp() {

    }

    /**
     * Called to destroy the MIDlet. MIDlet state is changed to DESTROYED.
     * Saves the profiles and clears the display.
     * 
     * @param unconditional
     *            if true when this method is called, the MIDlet must cleanup
     *            and release all its resources. If false the MIDlet may throw
     *            MIDletStateChangeException to indicate it does not want to be
     *            destroyed at this time.
     */
    public void destroyApp(boolean unconditional)
	    throws MIDletStateChangeException {
	mainCanvas.saveProfiles();
	// STATE_EXIT ends the loop in MainCanvas.run.
	mainCanvas.state = MainCanvas.STATE_EXIT;
	System.gc();
	Display.getDisplay(this).setCurrent(null);
    }
}
