package owg.lgm.crazd.accessories;
import java.io.IOException;
import owg.lgm.GMLib;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.crazd.roomfading.Obj_room_fader;
import owg.lgm.crazd.tp.Obj_menutitle;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.lgm.pxtn.PXTNThread;
import owg.util.math.Vec;

public class CrazdScripts {

  /**
   * Created lazily by pxt_init. pxt_play and pxt_stop dereference it without a null check, so they
   * must run after pxt_init. Pause and resume do nothing while it is null.
   */
  protected static PXTNThread pxtn;

  //WRAPPER: PXTN FUNCTIONS
  public static void pxt_init() {
    if (pxtn == null) {
      pxtn = new PXTNThread(2, 44100);
      pxtn.start();
    }
  }

  public static void pxt_play(String fname, double volume, boolean looping) {
    // The file is resolved through GMLib.file with false, and the volume is narrowed to float.
    pxtn.pxtnPlay(GMLib.file(fname, false), (float) volume, looping);
  }

  public static void pxt_pause() {
    if (pxtn != null) pxtn.pauseStream();
  }

  public static void pxt_resume() {
    if (pxtn != null) pxtn.resumeStream();
  }

  public static void pxt_stop() {
    pxtn.pxtnStop();
  }
  
  public static void musicPrepare()
  {
      //Tracks: There are 56 tracks
      CrazdGlobals.global.trackAmount = 56;
      
      //Music variables
      CrazdGlobals.global.pxPlay = false;//PXPlay checks if PXtone play is on or off
      CrazdGlobals.global.lood = false;
      // -1 means no track is recorded as playing; stopTrack restores it.
      CrazdGlobals.global.music3 = -1;
      CrazdGlobals.global.to_play = true;
      CrazdGlobals.global.trackSet = 0;
      
      //To play one of these, you will be using it's index... So 1 for 13 - So How Does This Work Again
      CrazdGlobals.global.track[1] = "files/CRAZ'D MUSIC/13 - So How Does This Work Again.pttune";
      CrazdGlobals.global.track[2] = "files/CRAZ'D MUSIC/12 - Psychotic Meltdown of The Human Brain.pttune";
      CrazdGlobals.global.track[3] = "files/CRAZ'D MUSIC/10 - Ongoing Insanity.pttune";
      CrazdGlobals.global.track[4] = "files/CRAZ'D MUSIC/11 - Papering Paperboys.pttune";
      CrazdGlobals.global.track[5] = "files/CRAZ'D MUSIC/7 - Cursed.pttune";
      CrazdGlobals.global.track[6] = "files/CRAZ'D MUSIC/9 - I Got That BAM BAM BAM.pttune";
      CrazdGlobals.global.track[7] = "files/CRAZ'D MUSIC/15 - Echoing.pttune";
      CrazdGlobals.global.track[8] = "files/CRAZ'D MUSIC/1 - Loony Potter And The Blank Secret.pttune";
      CrazdGlobals.global.track[9] = "files/CRAZ'D MUSIC/2 - Pressing Down.pttune";
      CrazdGlobals.global.track[10] = "files/CRAZ'D MUSIC/5 - Bossy Boss Bossington.pttune";
      // Indices 10, 11, 13 and 17 all load the same file.
      CrazdGlobals.global.track[11] = "files/CRAZ'D MUSIC/5 - Bossy Boss Bossington.pttune";
      CrazdGlobals.global.track[12] = "files/CRAZ'D MUSIC/3 - Climbing And Bad Singing.pttune";
      CrazdGlobals.global.track[13] = "files/CRAZ'D MUSIC/5 - Bossy Boss Bossington.pttune";
      CrazdGlobals.global.track[14] = "files/CRAZ'D MUSIC/14 - Starting Fresh.pttune";
      CrazdGlobals.global.track[15] = "files/CRAZ'D MUSIC/18 - The Doctor of Doctoring.pttune";
      CrazdGlobals.global.track[16] = "files/CRAZ'D MUSIC/6 - Get Over Here And Cheese Me.pttune";
      CrazdGlobals.global.track[17] = "files/CRAZ'D MUSIC/5 - Bossy Boss Bossington.pttune";
      CrazdGlobals.global.track[18] = "files/CRAZ'D MUSIC/8 - Dead People.pttune";
      CrazdGlobals.global.track[19] = "files/CRAZ'D MUSIC/4 - A Very Bad Story.pttune";
      CrazdGlobals.global.track[20] = "files/CRAZ'D MUSIC/16 - Sickening Intervention of Sickening Sickness.pttune";
      CrazdGlobals.global.track[21] = "files/CRAZ'D MUSIC/17 - The Disease And The Means.pttune";
      CrazdGlobals.global.track[22] = "files/CRAZ'D MUSIC/19 - The Introduction of The Doctor of Doctoring.pttune";
      CrazdGlobals.global.track[23] = "files/CRAZ'D MUSIC/20 - Tutorialization.pttune";
      CrazdGlobals.global.track[24] = "files/CRAZ'D MUSIC/21 - Soy Pele.pttune";
      CrazdGlobals.global.track[25] = "files/CRAZ'D MUSIC/22 - Catching The Worm.pttune";
      CrazdGlobals.global.track[26] = "files/CRAZ'D MUSIC/23 - Hippies Around The World.pttune";
      CrazdGlobals.global.track[27] = "files/CRAZ'D MUSIC/24 - Super Stardumb.pttune";
      CrazdGlobals.global.track[28] = "files/CRAZ'D MUSIC/25 - I Guess I'm Spinning But I Don't Care.pttune";
      CrazdGlobals.global.track[29] = "files/CRAZ'D MUSIC/26 - Remembering.pttune";
      CrazdGlobals.global.track[30] = "files/CRAZ'D MUSIC/27 - Not Remembering.pttune";
      CrazdGlobals.global.track[31] = "files/CRAZ'D MUSIC/28 - Learning Curve.pttune";
      CrazdGlobals.global.track[32] = "files/CRAZ'D MUSIC/29 - Creditology.pttune";
      CrazdGlobals.global.track[33] = "files/CRAZ'D MUSIC/30 - Spaceman Jam.pttune";
      CrazdGlobals.global.track[34] = "files/CRAZ'D MUSIC/31 - You Just Got Saw'd!.pttune";
      CrazdGlobals.global.track[35] = "files/CRAZ'D MUSIC/32 - The Lost Edge.pttune";
      CrazdGlobals.global.track[36] = "files/CRAZ'D MUSIC/33 - Ecstatic.pttune";
      CrazdGlobals.global.track[37] = "files/CRAZ'D MUSIC/35 - Remenuing.pttune";
      CrazdGlobals.global.track[38] = "files/CRAZ'D MUSIC/36 - 36 Seconds.pttune";
      CrazdGlobals.global.track[39] = "files/CRAZ'D MUSIC/37 - Gettin' Saw'd!.pttune";
      CrazdGlobals.global.track[40] = "files/CRAZ'D MUSIC/38 - Big Red Tomato.pttune";
      CrazdGlobals.global.track[41] = "files/CRAZ'D MUSIC/39 - The Glory Seconds.pttune";
      CrazdGlobals.global.track[42] = "files/CRAZ'D MUSIC/40 - Save The Flightless Birds.pttune";
      CrazdGlobals.global.track[43] = "files/CRAZ'D MUSIC/41 - Pass The Plate.pttune";
      CrazdGlobals.global.track[44] = "files/CRAZ'D MUSIC/42 - Toucan Jan.pttune";
      CrazdGlobals.global.track[45] = "files/CRAZ'D MUSIC/43 - To The Stars.pttune";
      CrazdGlobals.global.track[46] = "files/CRAZ'D MUSIC/44 - $44.99.pttune";
      CrazdGlobals.global.track[47] = "files/CRAZ'D MUSIC/45 - No Need For Drums.pttune";
      CrazdGlobals.global.track[48] = "files/CRAZ'D MUSIC/46 - Hurting Your Eyes And Ears.pttune";
      CrazdGlobals.global.track[49] = "files/CRAZ'D MUSIC/47 - Who Needs Editables.pttune";
      CrazdGlobals.global.track[50] = "files/CRAZ'D MUSIC/48 - After Punctuation.pttune";
      CrazdGlobals.global.track[51] = "files/CRAZ'D MUSIC/49 - Countdown To Insanity.pttune";
      CrazdGlobals.global.track[52] = "files/CRAZ'D MUSIC/50 - Countdown To Insanity II.pttune";
      CrazdGlobals.global.track[53] = "files/CRAZ'D MUSIC/51 - Property of Lol.pttune";
      CrazdGlobals.global.track[54] = "files/CRAZ'D MUSIC/52 - Orange.pttune";
      CrazdGlobals.global.track[55] = "files/CRAZ'D MUSIC/53 - Hippie Town.pttune";
      CrazdGlobals.global.track[56] = "files/CRAZ'D MUSIC/54 - Mutual White.pttune";
      
      //Music Volume
      CrazdGlobals.global.volume[1] = 0.9;
      CrazdGlobals.global.volume[2] = 0.9;
      CrazdGlobals.global.volume[3] = 0.8;
      CrazdGlobals.global.volume[4] = 0.8;
      CrazdGlobals.global.volume[5] = 0.8;
      CrazdGlobals.global.volume[6] = 0.8;
      CrazdGlobals.global.volume[7] = 0.5;
      CrazdGlobals.global.volume[8] = 1.0;
      CrazdGlobals.global.volume[9] = 0.875;
      CrazdGlobals.global.volume[10] = 0.9;
      CrazdGlobals.global.volume[11] = 0.9;
      CrazdGlobals.global.volume[12] = 1.9;
      CrazdGlobals.global.volume[13] = 0.9;
      CrazdGlobals.global.volume[14] = 0.9;
      CrazdGlobals.global.volume[15] = 0.9;
      CrazdGlobals.global.volume[16] = 1.0;
      CrazdGlobals.global.volume[17] = 0.9;
      CrazdGlobals.global.volume[18] = 1.0;
      CrazdGlobals.global.volume[19] = 1.0;
      CrazdGlobals.global.volume[20] = 0.9;
      CrazdGlobals.global.volume[21] = 0.9;
      CrazdGlobals.global.volume[22] = 0.9;
      CrazdGlobals.global.volume[23] = 0.9;
      CrazdGlobals.global.volume[24] = 0.9;
      CrazdGlobals.global.volume[25] = 0.9;
      CrazdGlobals.global.volume[26] = 0.9;
      CrazdGlobals.global.volume[27] = 0.9;
      CrazdGlobals.global.volume[28] = 0.9;
      CrazdGlobals.global.volume[29] = 0.9;
      CrazdGlobals.global.volume[30] = 0.9;
      CrazdGlobals.global.volume[31] = 0.9;
      CrazdGlobals.global.volume[32] = 0.8;
      CrazdGlobals.global.volume[33] = 0.9;
      CrazdGlobals.global.volume[34] = 0.9;
      CrazdGlobals.global.volume[35] = 0.9;
      CrazdGlobals.global.volume[36] = 0.9;
      CrazdGlobals.global.volume[37] = 0.9;
      CrazdGlobals.global.volume[38] = 0.9;
      CrazdGlobals.global.volume[39] = 0.9;
      CrazdGlobals.global.volume[40] = 0.9;
      CrazdGlobals.global.volume[41] = 0.9;
      CrazdGlobals.global.volume[42] = 0.9;
      CrazdGlobals.global.volume[43] = 0.9;
      CrazdGlobals.global.volume[44] = 0.9;
      CrazdGlobals.global.volume[45] = 0.9;
      CrazdGlobals.global.volume[46] = 0.9;
      CrazdGlobals.global.volume[47] = 0.9;
      CrazdGlobals.global.volume[48] = 0.9;
      CrazdGlobals.global.volume[49] = 0.9;
      CrazdGlobals.global.volume[50] = 0.9;
      CrazdGlobals.global.volume[51] = 0.9;
      CrazdGlobals.global.volume[52] = 0.9;
      CrazdGlobals.global.volume[53] = 0.9;
      CrazdGlobals.global.volume[54] = 1.0;
      CrazdGlobals.global.volume[55] = 0.9;
      CrazdGlobals.global.volume[56] = 0.9;
  }

  /**
   * Indices 0 and -1 are ignored, and a track already recorded in music3 is not restarted. This
   * method never calls pxt_play; it only records the track, sets pxPlay and sets the player's
   * alarm 2 to 3.
   */
  public static void playTrack(Obj_music_player player, int trackindex) {
    if (trackindex != 0 && trackindex != -1
            && (trackindex != CrazdGlobals.global.music3 || CrazdGlobals.global.music3 == -1)) {
      // Runs first because stopTrack resets music3 to -1; setting music3 afterwards keeps the new
      // index.
      stopTrack();
      if (trackindex != -1) {
        CrazdGlobals.global.music3 = trackindex;
        pxt_init();
        CrazdGlobals.global.pxPlay = true;
        player.alarm[2] = 3;
      }
    }
  }

  public static void stopTrack() {
    // Acts only while pxPlay is set. In this class pxPlay becomes true only after pxt_init, so
    // pxt_stop here has a thread to stop.
    if (CrazdGlobals.global.pxPlay) {
      CrazdGlobals.global.music3 = -1;
      CrazdGlobals.global.pxPlay = false;
      pxt_stop();
    }
  }
  
  public static void default_controls() {
    var k = GMLib.instance(Obj_keyboard.class);
    var e = Engine.EN;
    k.k_left = VK.LEFT;
    k.k_right = VK.RIGHT;
    k.k_down = VK.DOWN;
    k.k_up = VK.UP;
    k.k_power = VK.Z;
    k.k_action = VK.X;
    k.k_pause = VK.SPACE;
    k.k_jump = VK.C;
    int   w = e.getSurfaceWidth();
    int   h = e.getSurfaceHeight();
    float d = e.getDPI();
    Obj_keyboard.TouchGrid grid, igrid;
    // grid is the layout for the current orientation and igrid the other one. After rotating, the
    // short side becomes the width, so igrid is sized from h.
    if (w > h) {
      grid = k.landscape;
      igrid = k.portrait;
    } else {
      grid = k.portrait;
      igrid = k.landscape;
    }
    k.touchGrid = true;
    // Pixels divided by DPI give inches. A third of the side, capped at 1 inch: w=1920 at 480 DPI
    // gives 1.33, capped to 1; w=720 at 320 DPI gives 0.75.
    grid.horizontalMargin = Math.min(w / 3f / d, 1);
    igrid.horizontalMargin = Math.min(h / 3f / d, 1);
    grid.centerHeight = Math.min(w / 3f / d, 1);
    igrid.centerHeight = Math.min(h / 3f / d, 1);
    grid.bottomSeparator = 0.75f;
    igrid.bottomSeparator = 0.75f;
    // Pads in the current orientation get 0.5 for the last component; pads in the other
    // orientation get 0.75.
    Vec.set(grid.leftPad, 0, 1 / 3D, 0.50);
    Vec.set(grid.rightPad, 0, 1 / 3D, 0.50);
    Vec.set(igrid.leftPad, 0, 1 / 3D, 0.75);
    Vec.set(igrid.rightPad, 0, 1 / 3D, 0.75);
  }

  public static void reset_controls() {
    // With no file, the current bindings are written out to create it. On a first run these are
    // whatever Obj_keyboard already holds.
    if (GMLib.file_exists("CrazdControls.ini", true)) {
      try {
        try (var ini = GMLib.ini_open("CrazdControls.ini")) {
          Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
          // Each key falls back to its default when missing. Stored values are gmKey numbers
          // mapped through VK.MAP_GM, so the section and key names must match write_controls.
          k.k_left = ini.read_enum("KEYBOARD", "LEFT", VK.MAP_GM, VK.LEFT);
          k.k_right = ini.read_enum("KEYBOARD", "RIGHT", VK.MAP_GM, VK.RIGHT);
          k.k_down = ini.read_enum("KEYBOARD", "DOWN", VK.MAP_GM, VK.DOWN);
          k.k_up = ini.read_enum("KEYBOARD", "UP", VK.MAP_GM, VK.UP);
          k.k_jump = ini.read_enum("KEYBOARD", "JUMP", VK.MAP_GM, VK.C);
          k.k_pause = ini.read_enum("KEYBOARD", "PAUSE", VK.MAP_GM, VK.SPACE);
          k.k_action = ini.read_enum("KEYBOARD", "ACTION", VK.MAP_GM, VK.X);
          k.k_power = ini.read_enum("KEYBOARD", "POWER", VK.MAP_GM, VK.Z);
        }
      } catch (IOException err) {
        err.printStackTrace();
      }
    } else {
      write_controls();
    }
  }

  public static void write_controls() {
    try {
      try (var ini = GMLib.ini_open("CrazdControls.ini")) {
        Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
        // Writes gmKey numbers that reset_controls reads back through VK.MAP_GM.
        ini.write_real("KEYBOARD", "LEFT", k.k_left.gmKey);
        ini.write_real("KEYBOARD", "RIGHT", k.k_right.gmKey);
        ini.write_real("KEYBOARD", "DOWN", k.k_down.gmKey);
        ini.write_real("KEYBOARD", "UP", k.k_up.gmKey);
        ini.write_real("KEYBOARD", "JUMP", k.k_jump.gmKey);
        ini.write_real("KEYBOARD", "PAUSE", k.k_pause.gmKey);
        ini.write_real("KEYBOARD", "ACTION", k.k_action.gmKey);
        ini.write_real("KEYBOARD", "POWER", k.k_power.gmKey);
      }
    } catch (IOException err) {
      err.printStackTrace();
    }
  }

  /**
   * Held-key checks return false while an Obj_room_fader exists, so movement and buttons are
   * ignored during a room fade. The key is read before the fader check, but its value is then
   * discarded.
   */
  public static boolean c_up() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_up);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean c_left() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_left);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean c_right() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_right);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean c_down() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_down);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean c_power() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_power);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  /**
   * c_action has no fader check, so it still reports the key during a fade.
   */
  public static boolean c_action() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_action);
    return up;
  }

  public static boolean c_pause() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_pause);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  public static boolean d_jump() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    boolean up = GMLib.keyboard_check_direct(k.k_jump);
    if (GMLib.instance_exists(Obj_room_fader.class)) return false;
    return up;
  }

  /**
   * The s_ checks return the p_ flags kept on Obj_keyboard, not a direct key query.
   */
  public static boolean s_up() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_up;
  }

  public static boolean s_left() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_left;
  }

  public static boolean s_right() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_right;
  }

  public static boolean s_down() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_down;
  }

  /**
   * s_action alone queries the key directly with keyboard_check_pressed instead of reading a p_
   * flag.
   */
  public static boolean s_action() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return GMLib.keyboard_check_pressed(k.k_action);
  }

  public static boolean s_power() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_power;
  }

  public static boolean s_pause() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_pause;
  }

  public static boolean s_jump() {
    Obj_keyboard k = GMLib.instance(Obj_keyboard.class);
    return k.p_jump;
  }

  public static String key_str(VK key) {
    return Engine.EN.toString(key);
  }

  /**
   * The fader is created at the origin. While it exists, the c_ checks other than c_action and
   * d_jump return false.
   */
  public static void fade_to_room(int fadeOut, int fadeIn, String roomName, int color) {
    Obj_room_fader o = GMLib.instance_create(0.0, 0.0, Obj_room_fader.class);
    o.fo = fadeOut;
    o.fi = fadeIn;
    o.rm = roomName;
    o.col = color;
  }

  /**
   * In rm_seizure the shake goes to Obj_menutitle, and in every other room to Obj_crazy. The
   * amount adds to the existing shak, so repeated calls stack.
   */
  public static void shake(int amount) {
    if (!GMLib.room().equals("rm_seizure")) {
      GMLib.instance(Obj_crazy.class).shak += amount;
    } else {
      GMLib.instance(Obj_menutitle.class).shak += amount;
    }
  }
}
