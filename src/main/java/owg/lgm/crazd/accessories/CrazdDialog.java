/*
 * Runs a conversation as a replayable activity. Each frame, run calls dialog() from the top. Any
 * converse or question whose message has no stored answer throws ConverseException, and run
 * catches it to show that message, read input and draw. Confirming stores the answer, so the next
 * replay passes that call. Code in dialog() therefore repeats every frame until it returns, and it
 * must reach the same calls in the same order each time.
 */
package owg.lgm.crazd.accessories;

import com.jogamp.opengl.GL2ES1;

import java.util.HashMap;

import owg.lgm.Activity;
import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_kill;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.plaf.Engine;
import owg.lgm.room.ActivityChangeException;
import owg.lgm.room.ActivityChangeType;
import owg.lgm.room.Room;

public abstract class CrazdDialog implements Activity {
    /**
     * An unchecked signal that carries the pending message and its options; an empty options array
     * marks a plain message.
     */
    public static class ConverseException extends RuntimeException {
        public final String[] options;
        public ConverseException(String message, String... options) {
            super(message);
            this.options = options;
        }
    }
    
    /**
     * Answers are keyed by message text, so identical messages share one answer: once the first is
     * confirmed, any later call with the same text returns at once.
     */
    protected final HashMap<String, Integer> responses = new HashMap<>();
    
    /**
     * Showing the coins and moving Obj_crazy off screen happen only when no Obj_kill exists yet,
     * but a new Obj_kill is created on every start.
     */
    @Override public void start(GL2ES1 gl, ActivityChangeType type) {
        if (!GMLib.instance_exists(Obj_kill.class)) {
            CrazdScripts.showCOINS();
            GMLib.instance(Obj_crazy.class).cy = -24; // Off screen
        }
        GMLib.instance_create(0, 0, Obj_kill.class);
    }
    
    protected String currentMessage;
    protected String[] currentOptions;
    protected int currentSelection, cooldown;
    protected boolean actionReleased;
    @Override public void run(GL2ES1 gl) {
        try {
            try {
                dialog();
            } catch (ActivityChangeException e) {
                Room.CURRENT.end(gl, e.type);
                throw e;
            }
            // Dialog finished, resume the room
            throw new ActivityChangeException(ActivityChangeType.PAUSE_RESUME, Room.CURRENT);
        } catch (ConverseException e) {
            // A new message resets the highlight to the first option and blocks confirming for 20
            // frames, so the previous confirmation cannot carry over.
            if (!e.getMessage().equals(currentMessage)) {
                currentSelection = 0;
                cooldown = 20;
            }
            currentMessage = e.getMessage();
            currentOptions = e.options;
            step();
            
            Room.CURRENT.render();
            // The room is rendered every frame, but the dialog is drawn only when beginRender
            // succeeds.
            if (Engine.EN.fbm.beginRender(Engine.EN.getSurfaceWidth(), Engine.EN.getSurfaceHeight())) {
                render();
                Engine.EN.fbm.endRender();
            }
            Engine.EN.clear();
            Engine.EN.fbm.blit(Engine.EN.getSurfaceWidth(), Engine.EN.getSurfaceHeight());
        }
    }
    
    Sprite spr_converse_2 = Sprite.get("spr_converse_2"), 
        spr_converse_2_select = Sprite.get("spr_converse_2_select");
    BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");
    
    final int optionSpacing = 64;
    /**
     * Centres a block made of the 156-high message plus 64 per option on y = 240 and returns the
     * message centre. For example, three options give 240 - 348/2 + 78 = 144. Two options use
     * fixed positions instead.
     */
    protected int messageY() {
        if (currentOptions.length == 0) return 240;
        if (currentOptions.length == 2) return 200;
        return 240 - (156 + currentOptions.length * optionSpacing)/2 
            + 156/2; // Message is 156
    }
    /**
     * Options sit 110 below the message centre and 64 apart; with three options they land at 254,
     * 318 and 382.
     */
    protected int optionY(int option) {
        if (currentOptions.length == 2) {
            return option == 0 ? 320 : 380;
        }
        return messageY() + 110 + optionSpacing * option;
    }
    
    protected int dirCnt;
    protected void step() {
        boolean action = false;
        for (int i=0; i<Engine.EN.in.getMouseEvents().size(); i++) {
            if (Engine.EN.in.getMouseEvents().types.get(i) == MouseEventType.PRESS
                    && Engine.EN.in.getMouseEvents().ids.get(i) == MB.LEFT) {
                double mx = GMLib.mouse_x(), my = GMLib.mouse_y();
                
                // With fewer than two options only the message box takes clicks, and any click
                // inside it counts as action.
                if (currentOptions.length < 2) {
                    if (Math.abs(mx - 320) <= spr_converse_2.width/2
                            && Math.abs(my - messageY()) <= spr_converse_2.height/2)
                        action = true;
                } else {
                    if (Math.abs(mx - 320) <= spr_converse_2_select.width/2) {
                        for (int j=0; j<currentOptions.length; j++) {
                            // A click within 32 of an option confirms it if it is already
                            // highlighted. Otherwise the click moves the highlight, unless the
                            // cooldown is still running.
                            if (Math.abs(my - optionY(j)) < optionSpacing/2) {
                                if (currentSelection == j) {
                                    action = true;
                                    break;
                                } else if (cooldown <= 0) {
                                    currentSelection = j;
                                    cooldown = 10;
                                }
                                break; // Only highlight one
                            }
                        }
                    }
                }
            }
        }
        
        // Action
        action |= CrazdScripts.c_action();
        if (action) {
            // Committing needs an expired cooldown and a frame without action since the last
            // commit, so a held key confirms at most one message.
            if (cooldown <= 0 && actionReleased) {
                responses.put(currentMessage, currentSelection);
                actionReleased = false;
            }
        } else actionReleased = true;
        
        if (currentOptions.length > 1) {
            // Menu controls
            if (CrazdScripts.c_up()) {
                // dirCnt counts consecutive frames held, negative for up. Reversing direction
                // snaps it to plus or minus one, which moves the selection at once. Up wins if
                // both are held.
                dirCnt = Math.min(-1, dirCnt-1);
            } else if (CrazdScripts.c_down()) {
                dirCnt = Math.max(+1, dirCnt+1);
            } else {
                dirCnt = 0;
            }
            
            // The selection moves on the first held frame, then every frame from the 15th on,
            // clamped to the option range.
            if (dirCnt == +1 || dirCnt >= 15) {
                currentSelection = Math.min(currentOptions.length-1, currentSelection+1);
            } else if (dirCnt == -1 || dirCnt <= -15) {
                currentSelection = Math.max(0, currentSelection-1);
            }
        }
        
        if (cooldown > 0) cooldown--;
    }
    
    protected void render() {
        int y = messageY();
        GMLib.draw_sprite(spr_converse_2, currentOptions.length == 0 ? 1 : 0, 320, y);
        GMLib.draw_set_color(0xFF000000); GMLib.draw_set_halign(1); GMLib.draw_set_valign(1);
        GMLib.draw_set_alpha(1);
        GMLib.draw_set_font(fnt_secondary);
        GMLib.draw_text_ext(320, y, currentMessage, -1, 432);
        if (currentOptions.length != 2)
            for (int i=0; i<currentOptions.length; i++) {
                y = optionY(i);
                GMLib.draw_sprite(spr_converse_2_select, currentSelection == i ? 1 : 0, 320, y);
                GMLib.draw_text(320, y, currentOptions[i]);
            }
        else {
            y = optionY(0);
            GMLib.draw_sprite(spr_converse_2_select, currentSelection == 0 ? 1 : 0, 320, y);
            GMLib.draw_text(320, y, currentOptions[0]);
            y = optionY(1);
            GMLib.draw_sprite(spr_converse_2_select, currentSelection == 1 ? 1 : 0, 320, y);
            GMLib.draw_text(320, y, currentOptions[1]);
        }
    }
    
    @Override public void end(GL2ES1 gl, ActivityChangeType type) {
    }

    public abstract void dialog() throws ConverseException;

    public void converse(String message) throws ConverseException {
        if (!responses.containsKey(message))
            throw new ConverseException(message);
    }

    /**
     * Returns the stored option index for this message, or throws to ask for one.
     */
    public int question(String message, String... options) throws ConverseException {
        Integer r = responses.get(message);
        if (r == null) throw new ConverseException(message, options);
        return r;
    }

    public void start() throws ActivityChangeException {
        // Change to and from self
        throw new ActivityChangeException(ActivityChangeType.PAUSE_RESUME, this);
    }

}
