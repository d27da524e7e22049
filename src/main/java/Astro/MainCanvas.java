/*
 * Runs the application's main loop as a state machine on its own thread and holds the shared
 * profile list. run goes from STATE_INIT through the scrolling disclaimer to the menu, then
 * redraws the menu or sign grid on each pass while the canvas is not hidden. The static state
 * field is also written by the command handler and by the sign grid, and that is how screens
 * switch. Key events are routed by the same state. Profiles are read from the "data" file at start
 * and written back by saveProfiles when the MIDlet is destroyed.
 */
package Astro;

import com.siemens.mp.io.File;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

class MainCanvas extends SceneCanvas implements Runnable {
    static final int STATE_INIT = 0;
    static final int STATE_EXIT = 1;
    static final int STATE_MENU = 2;
    static final int STATE_DISCLAIMER = 3;
    static final int STATE_NEW_PROFILE = 4;
    static final int STATE_SIGN_GRID = 5;
    static final int STATE_PROFILES = 6;
    static final int STATE_MATCH = 7;

    /**
     * Static so other classes can switch screens; the loop in run ends when it becomes STATE_EXIT.
     */
    static int state;
    /**
     * Shared loop counter, used by saveProfiles.
     */
    static int index;
    
    static Vector profiles;
    /**
     * Built with the canvas, so the disclaimer map is already loaded when run first renders it.
     */
    DisclaimerScreen disclaimer = new DisclaimerScreen();
    DotScreen menu;
    NewProfileScreen newProfile;
    ProfileListScreen profileList;
    MatchScreen match;
    
    MainCanvas() {
    	profiles = new Vector();
    }

    // Dump profiles vector contents to the "data" file.
    void saveProfiles() {
	File file = new File();
	try {
	    file.delete("data");
	    int id = file.open("data");
	    // Each record is one length byte, the name bytes and one sign-index byte; "Ann" with sign
	    // 4 becomes 3, 'A', 'n', 'n', 4.
	    for (index = 0; index < profiles.size(); index++) {
		byte[] nameLength = new byte[1];
		byte[] signIndex = new byte[1];
		ProfileEntry entry = (ProfileEntry)profiles.elementAt(index);
		byte[] nameBytes = entry.name.getBytes();
		nameLength[0] = (byte)nameBytes.length;
		signIndex[0] = (byte)entry.signIndex;
		file.write(id, nameLength, 0, 1);
		file.write(id, nameBytes, 0, nameBytes.length);
		file.write(id, signIndex, 0, 1);
	    }
	    file.close(id);
	} catch (Exception e) {
	    System.out.println(e);
	}
    }
    
    // Read from the "data" file and fill the profiles vector.
    void loadProfiles() {
	File file = new File();
	try {
	    int id = file.open("data");
	    byte[] profileNameLength = new byte[1];
	    // Reads records in the layout saveProfiles writes, stopping when reading the length byte
	    // returns 0.
	    while (file.read(id, profileNameLength, 0,1) != 0) {
		byte[] profileSignIndex = new byte[1];
		byte[] profileNameChars = new byte[profileNameLength[0]];
		file.read(id, profileNameChars, 0, profileNameLength[0]);
		file.read(id, profileSignIndex, 0, 1);
		ProfileEntry entry = new ProfileEntry(new String(profileNameChars), profileSignIndex[0]);
		profiles.addElement(entry);
	    }
	    file.close(id);
	} catch (Exception e) {
	    System.out.println(e);
	}
    }
    
    // Handle directional inputs as they occur
    protected void keyPressed(int keyCode) {
		// Only the menu and the sign grid take key presses; other states ignore them.
		switch (state) {
		case MainCanvas.STATE_MENU:
		    menu.setDirection(keyCode, getGameAction(keyCode));
			break;
		case MainCanvas.STATE_SIGN_GRID:
			newProfile.handleKey(keyCode, getGameAction(keyCode));
			break;
		default:
		    break;	
		}
    }

    protected void keyReleased(int keyCode) {
	switch (state) {
	case MainCanvas.STATE_MENU:
	    menu.resetDirection(keyCode, getGameAction(keyCode));
	    break;
	default:
	    break;
	}
    }

    protected void keyRepeated(int keyCode) {
	switch (state) {
	case MainCanvas.STATE_MENU:
		menu.onKey(keyCode, getGameAction(keyCode));
		break;
	default:
		break;
	}
    }

    public void paint(Graphics g) {
    }

    void addBackCommand() {
    	match.form.addCommand(CMidlet.backCommand);
    }

    void addProfileCommands() {
    	profileList.profileList.addCommand(CMidlet.matchRateCommand);
    	profileList.profileList.addCommand(CMidlet.deleteProfileCommand);
    	profileList.profileList.addCommand(CMidlet.exitCommand);
    }

    void removeProfileCommands() {
    	profileList.profileList.removeCommand(CMidlet.matchRateCommand);
    	profileList.profileList.removeCommand(CMidlet.deleteProfileCommand);
    	profileList.profileList.removeCommand(CMidlet.exitCommand);
    }

    void addMainCommands() {
    	this.addCommand(CMidlet.exitCommand);
    	this.addCommand(CMidlet.newProfileCommand);
	// View Profiles is offered only when at least one profile exists, which matches the size check
	// in the command handler.
	if (profiles.size() > 0)
	    this.addCommand(CMidlet.viewProfilesCommand);
    }

    void removeMainCommands() {
		this.removeCommand(CMidlet.exitCommand);
		this.removeCommand(CMidlet.newProfileCommand);
		this.removeCommand(CMidlet.viewProfilesCommand);
    }
    
    /**
     * Main MIDlet Thread. Controls flow of the MIDlet.
     */
    public void run() {
		state = STATE_INIT;
		try {
		    while (state != STATE_EXIT) {
		    	switch (state) {
				case STATE_INIT:
				    // Draws the first disclaimer frame before the profiles and assets below are
				    // loaded.
				    disclaimer.render(extendedBuffer);
				    loadProfiles();
				    menu = new DotScreen();
				    NewProfileScreen.loadAssets();
				    ProfileListScreen.loadSignImages();
				    MatchScreen.loadNoteImages();
			    	state = STATE_DISCLAIMER;
				    break;
				case STATE_DISCLAIMER:
				    // Scrolls one pixel every 30 ms, then holds the final view for two seconds
				    // before the menu replaces it.
				    while (disclaimer.scrollDown()) {
				    	disclaimer.render(extendedBuffer);
				    	Thread.sleep(30);
				    }
				    Thread.sleep(2000);
				    disclaimer.release();
				    // Commands and menu sprites are added only after the disclaimer has been
				    // removed from the object manager.
				    addMainCommands();
				    menu.addSprites();
				    state = STATE_MENU;
				    break;
				case STATE_MENU:
				    // Drawing is skipped while hideNotify has marked the canvas hidden, for
				    // example while a Form or List is shown instead.
				    if (!hidden) {
				    		menu.draw(extendedBuffer);
				    }
				    break;
				case STATE_NEW_PROFILE:
				    break;
				case STATE_SIGN_GRID:
					if (!hidden)
				    		newProfile.render(extendedBuffer);
				    break;
				case STATE_PROFILES:
				    break;
				case STATE_MATCH:
				    break;
				}
		    	// Yields to other threads on each pass, since the form-based states do no work
		    	// here.
		    	Thread.sleep(0);
			}
		} catch (Exception e) {
		    System.out.println(e);
		}
    }

}
