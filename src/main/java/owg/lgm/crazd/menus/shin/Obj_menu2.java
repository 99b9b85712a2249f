/*
 * Runs a title-screen menu of ten pages of buttons laid out in a row, driven by scripted key
 * input, Escape or mouse clicks. createEvent fills parallel arrays indexed by page and button:
 * sub-title strings, Runnable actions, scales, horizontal centres, and per-page alpha and button
 * counts. Most actions change m_t (page) and m_p (highlighted button) and start a text swap by
 * setting chg, nts and nss. step then eases every scale, alpha, colour and text fade by 0.1 per
 * call, and render draws from that shared state. Save slots are numbered files with an optional
 * .bmp preview, which step keeps paired with its save and render loads or disposes as a sprite.
 */
package owg.lgm.crazd.menus.shin;

import owg.lgm.Fonts;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.hud.Obj_blind;
import owg.lgm.crazd.hud.Obj_tele_common;
import owg.lgm.crazd.keyboardcontrol.Obj_change_controls;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.gl.BMFontRenderer;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.util.math.Lerp;
import owg.util.math.Modulo;
import owg.util.math.Trig;

/**
 * Receives mouse events directly and passes every event except a left press to Obj_tele_common.
 */
public class Obj_menu2 extends Obj_tele_common implements MouseListener
{
	
	/**
	 * Input gate: while false, keys, Escape and clicks run no action, though confirm can still
	 * play its tutorial-mode error sound. createEvent and the quit action set it false, and
	 * nothing in this class sets it true.
	 */
	public boolean may;
	/**
	 * Default instance drawn at depth -10000, not persistent, visible, not solid, with no sprite
	 * or mask.
	 */
	public Obj_menu2(double x, double y){
		super(x, y, -10000, false, true, false, null, null);
	}

	/**
	 * Lets subclasses choose the depth, flags, sprite and mask.
	 */
	protected Obj_menu2(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask) {
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	Sprite	imag[]		=	new Sprite[3]; // these are the preview images for the crazd save
	double	img_alp[]	=	new double[3]; // images' alpha level
	double	men_alp; // menu title alpha
	int		alp_dir; // fading status
  
	/**
	 * Button sheet; render draws three of its frames for each button.
	 */
	Sprite		s_b;
	/**
	 * Logo sheet, drawn as eight tinted layers.
	 */
	Sprite		s_t;
	int			m_i; // menu index
	/**
	 * Index of the active page (0-9) into every per-page array; actions assign it directly.
	 */
	int			m_t; // current menu position (top)
	/**
	 * Highlighted button on the active page, normally 0 to m_count[m_t] - 1; confirm runs
	 * scr[m_t][m_p].
	 */
	int			m_p; // current menu position (pointer)

	int			prc; // position rand colour
	int			plc; // position last colour
	int			mrc; // main rand colour
	int			xlc; // m_xtra last n_col

	/**
	 * One-based save slot picked on page 6, kept so page 7 can delete it or return the pointer to
	 * delf - 1.
	 */
	int			delf; // file to delete

	String		tst; // title text
	/**
	 * Alpha of both text lines, from 0 to 1. Phase 1 lowers it to 0 and swaps the text; phase 2
	 * raises it back to 1.
	 */
	double		tlp; // text alpha progress
	String		sst; // sub title text
	int			chg; // changing phase
	String		nts; // new title text
	String		nss; // new sub title text

	String[]	title	=	new String[10]; // titles of each menu
	String[][]	s_til	=	new String[10][6]; // sub titles of each selectable item

	/**
	 * Only slots below m_count[page] are filled. The exception is page 9, whose fourth slot is
	 * filled only when global.win is set.
	 */
	Runnable[][]	scr		=	new Runnable[10][6]; // scripts for each menu button
	/**
	 * Eases between 0.5 (idle) and 1 (highlighted) in steps of 0.1; render uses it as the scale on
	 * both axes.
	 */
	double[][]	m_x		=	new double[10][6]; // scale of each menu button
	/**
	 * Holds each button's horizontal centre; render places every button vertically at y + 168.
	 */
	double[][]	m_y		=	new double[10][6]; // x placement of each menu button
	/**
	 * Rises by 0.1 per step toward 1 on the active page and falls toward 0 on the others. render
	 * skips pages at 0, and clicks are ignored while the active page is below 0.5.
	 */
	double[]	m_a		=	new double[10]; // alpha of each menu
	int[]		m_count	=	new int[10]; // amount of menu buttons
	/**
	 * Current colours, blended 10% per step toward m_w; entries 5, 6 and 7 also tint the buttons
	 * and text.
	 */
	int[]		m_c		=	new int[8]; // colour of the menu top decoration
	/**
	 * Target colours; alarm 1 replaces one entry at a time, cycling co from 0 through 8.
	 */
	int[] 		m_w		=	new int[9]; // target colours of the menu top decoration
	int			co; // colour index
	/**
	 * step moves the speed toward hw by 0.1 and adds it to ang each call; ang rotates the logo and
	 * the save previews.
	 */
	double		hs; // spin speed
	double		hw; // which way to spin
	double		ang; // its angle

	/**
	 * When true, confirm accepts only the guided button (2 on page 0, 0 elsewhere) or the page's
	 * last button, and render replaces the logo with a placard pointing at that button.
	 * createEvent sets it false.
	 */
	boolean		menuTutorial;

	/**
	 * Resets all menu state and builds the ten pages. This must run before step, mouseEvent or
	 * render read the arrays, whose entries are null or zero until then.
	 */
	@Override
	public void createEvent(){
		may = false;
		
		// Removes any preview .bmp whose save file is gone, so no preview appears for an empty
		// slot; step repeats this on every call.
		for (int i = 0; i < 3; i++){
			if (GMLib.file_exists("CrazdSave" + (i + 1) + ".bmp", true)) {
				if (!GMLib.file_exists("CrazdSave" + (i + 1), true)) {
					GMLib.file_delete("CrazdSave" + (i + 1) + ".bmp");
				}
			}
		}

		// set variables
		int dudezzz	=	0;
		// Counts the existing save files (0 to 3) to pick the starting button and sub-title below.
		for (int i = 0; i < 3; i++)
		{
			if (GMLib.file_exists("CrazdSave" + (i + 1), true)) {
				dudezzz++;
			}
		}
		// Previews are loaded lazily by render once their .bmp exists.
		for (int i = 0; i < 3; i++)
		{
			imag[i]		=	null;
		}
		men_alp		=	1;
		img_alp[0]	=	0;
		img_alp[1]	=	0;
		img_alp[2]	=	0;
		alp_dir		=	0;
		
		CrazdGlobals.global.trackSet = 37;
		CrazdGlobals.global.to_play	=	true;
		
		s_b			=	Sprite.get("spr_buttons");
		s_t			=	Sprite.get("spr_crazd_title");
		
		m_i			=	0;
		
		m_t			=	0;

		// Current menu position (pointer)
		if(dudezzz == 0) m_p = 0; 
		// The never-played flag outranks saves. With two saves and neverplayed set, m_p ends at 2,
		// the tutorials button; with no saves and the flag clear, m_p stays 0.
		if(dudezzz > 0)  m_p = 1; 
		if(CrazdGlobals.global.neverplayed) m_p = 2; 
		
		prc			=	0;
		plc			=	0;
		mrc			=	30;
		xlc			=	30;
		
		delf		=	0;
		
		// The first title is shown fully opaque, with no pending swap, so nothing fades at
		// startup.
		tst			=	instructionString();
		tlp			=	1;
		
		// Picks the sub-title for the starting pointer, with the same precedence as above.
		if(dudezzz == 0) sst =	"Begin a new game!";
		if(dudezzz > 0)  sst =	"Continue a previously saved game!";	
		if(CrazdGlobals.global.neverplayed) sst =	"Play the Tutorial!";

		chg			=	0; // 0 - still, 1 - out, 2 - in
		nts			=	""; // next title
		nss			=	""; // second string
		
		boolean neverplayed	=	CrazdGlobals.global.neverplayed;
		menuTutorial	=	false;

		// Page 0, the main menu: new game, continue, tutorials, erase, options and quit.
		title[0]		=	instructionString();
		s_til[0][0]		=	"Begin a new game!";
		// Each navigation action assigns m_t and m_p first, because nss and nts are then read from
		// s_til[m_t][m_p] and title[m_t]. Reversing the order would queue the old page's text.
		scr[0][0]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	1;
					m_p			=	0;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};
		s_til[0][1]		=	"Continue a previously saved game!";
		scr[0][1]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	5;
					// Opens the continue list with the pointer on the slot played last.
					m_p			=	CrazdGlobals.global.lastplayed;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};
		s_til[0][2]		=	"Play the Tutorials!";
		scr[0][2]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	8;
					m_p			=	0;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};
		s_til[0][3]		=	"Erase any saved files.";
		scr[0][3]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	6;
					m_p			=	0;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};
		s_til[0][4]		=	"Options and Stats";
		scr[0][4]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	9;
					m_p			=	0;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};
		s_til[0][5]		=	"QUIT?";
		// Quit disables input, then handles each music-player instance not yet marked: it marks
		// it, stops the pxt player if global.pxPlay is on, and sets that instance's alarm[1] to 3.
		// The set flag keeps a repeated quit from arming an instance twice.
		scr[0][5]			=	() -> {
					may     =   false;
					
					GMLib.sound_play("snd_select");
					Obj_music_player[] obj_music_players;
					for(Obj_music_player self : (obj_music_players = GMLib.instances(Obj_music_player.class))) {
					if (!self.set)
					{
						self.set			=	true;
					
						if (CrazdGlobals.global.pxPlay) {
							CrazdScripts.pxt_stop();
						}
					
						self.alarm[1]  =   3;
					}
					}
				};

		// Page 1 stores the mode in global.moad (false for beginner, true for awesome) and moves
		// to the difficulty page.
		title[1]		=	"Select the mode to use in the game.";
		s_til[1][0]		=	"BEGINNER MODE-The \"arcade\" way to play.";

		scr[1][0]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	2;
					m_p			=	0;
					chg			=	1;
					CrazdGlobals.global.moad		=	false;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		s_til[1][1]		=	"AWESOME MODE-The more rewarding way to play.";

		scr[1][1]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	2;
					m_p			=	0;
					chg			=	1;
					CrazdGlobals.global.moad		=	true;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		s_til[1][2]		=	"GO BACK";

		scr[1][2]			=	() -> {
					GMLib.sound_play("snd_back");
					m_t			=	0;
					m_p			=	0;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		// Page 2 stores the difficulty as global.level 0, 1 or 2 and moves to the new-game file
		// list.
		title[2]		=	"Select the level of the game.";
		s_til[2][0]		=	"EASY-Extremely easy.";

		scr[2][0]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	3;
					m_p			=	0;
					chg			=	1;
					CrazdGlobals.global.level	=	0;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		s_til[2][1]		=	"NORMAL-A fair challenge.";

		scr[2][1]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	3;
					m_p			=	0;
					chg			=	1;
					CrazdGlobals.global.level	=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		s_til[2][2]		=	"HARD-Unforgiving and brutal.";

		scr[2][2]			=	() -> {
					GMLib.sound_play("snd_select");
					m_t			=	3;
					m_p			=	0;
					chg			=	1;
					CrazdGlobals.global.level	=	2;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		s_til[2][3]		=	"GO BACK";

		scr[2][3]			=	() -> {
					GMLib.sound_play("snd_back");
					m_t			=	1;
					// Going back puts the pointer on the mode chosen before, which is 1 when moad
					// is true.
					m_p			=	CrazdGlobals.global.moad ? 1 : 0;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		// Page 3 records the chosen slot in savefileno. An empty slot goes straight to rm_prepare;
		// an occupied one asks on page 4 whether to overwrite it.
		title[3]		=	"Select the file to use.";
		s_til[3][0]		=	"File 1";

		scr[3][0]			=	() -> {
					GMLib.sound_play("snd_select");
					// m_p is read here, before it is reset below. For example, confirming the
					// second button gives savefileno 2.
					CrazdGlobals.global.savefileno	=	m_p + 1;
					// The second argument to file_exists is the same flag used for every save
					// lookup in this class.
					if (!GMLib.file_exists("CrazdSave" + CrazdGlobals.global.savefileno, true)) {
						GMLib.room_goto("rm_prepare");
					} else {
						m_p			=	0;
						m_t			=	4;
						chg			=	1;
						nss			=	s_til[m_t][m_p];
						nts			=	title[m_t];
					}
				};

		s_til[3][1]		=	"File 2";

		scr[3][1]			=	() -> {
					GMLib.sound_play("snd_select");
					CrazdGlobals.global.savefileno	=	m_p + 1;
					if (!GMLib.file_exists("CrazdSave" + CrazdGlobals.global.savefileno, true)) {
						GMLib.room_goto( "rm_prepare");
					} else {
						m_p			=	0;
						m_t			=	4;
						chg			=	1;
						nss			=	s_til[m_t][m_p];
						nts			=	title[m_t];
					}
				};
				
		s_til[3][2]		=	"File 3";

		scr[3][2]			=	() -> {
					GMLib.sound_play("snd_select");
					CrazdGlobals.global.savefileno	=	m_p + 1;
					if (!GMLib.file_exists("CrazdSave" + CrazdGlobals.global.savefileno, true)) {
						GMLib.room_goto("rm_prepare");
					} else {
						m_p			=	0;
						m_t			=	4;
						chg			=	1;
						nss			=	s_til[m_t][m_p];
						nts			=	title[m_t];
					}
				};

		s_til[3][3]		=	"GO BACK";

		scr[3][3]			=	() -> {
					GMLib.sound_play("snd_back");
					m_t			=	2;
					m_p			=	0;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		// Page 4: Yes deletes the chosen save and goes to rm_prepare; No returns to the same file
		// button on page 3.
		title[4]		=	"Overwrite this file? ALL PROGRESS WILL BE LOST!";
		s_til[4][0]		=	"Yes.";

		scr[4][0]			=	() -> {
					GMLib.sound_play("snd_player_explode");
					// Only the save itself is deleted here; the next step removes its preview .bmp
					// because the save is gone.
					GMLib.file_delete("CrazdSave" + CrazdGlobals.global.savefileno);
					GMLib.room_goto( "rm_prepare");
				};

		s_til[4][1]		=	"No.";

		scr[4][1]			=	() -> {
					GMLib.sound_play("snd_back");
					m_t			=	3;
					m_p			=	CrazdGlobals.global.savefileno - 1;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};
			
		// Page 5 loads an existing slot after storing it as lastplayed and calling
		// update_registry. An empty slot plays the error sound, and the page stays as it is.
		title[5]		=	"Select the file to continue.";
		s_til[5][0]		=	"File 1";

		scr[5][0]			=	() -> {
					// m_p + 1 is the slot number, because confirm only runs the action of the
					// highlighted button.
					if (GMLib.file_exists("CrazdSave" + (m_p + 1), true)) {
						CrazdGlobals.global.lastplayed	=	0;
						CrazdScripts.update_registry();
						GMLib.sound_play("snd_select");
						// Passes this menu instance along with the one-based slot.
						CrazdScripts.menu_load(this, m_p + 1);
					} else {
							GMLib.sound_play("snd_error");
					}
				};

		s_til[5][1]		=	"File 2";

		scr[5][1]			=	() -> {
					if (GMLib.file_exists("CrazdSave" + (m_p + 1), true)) {
						CrazdGlobals.global.lastplayed	=	1;
						CrazdScripts.update_registry();
						GMLib.sound_play("snd_select");
						CrazdScripts.menu_load(this, m_p + 1);
					} else {
							GMLib.sound_play("snd_error");
					}
				};

		s_til[5][2]		=	"File 3";

			scr[5][2]			=	() -> {
					if (GMLib.file_exists("CrazdSave" + (m_p + 1), true)) {
						CrazdGlobals.global.lastplayed	=	2;
						CrazdScripts.update_registry();
						GMLib.sound_play("snd_select");
						CrazdScripts.menu_load(this, m_p + 1);
					} else {
							GMLib.sound_play("snd_error");
					}
				};

		s_til[5][3]		=	"GO BACK";

		scr[5][3]			=	() -> {
					GMLib.sound_play("snd_back");
					m_t			=	0;
					m_p			=	1;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		// Page 6 remembers an existing slot in delf and asks on page 7 for confirmation; an empty
		// slot only plays the error sound.
		title[6]		=	"Select the file to delete.";
		s_til[6][0]		=	"File 1";

		scr[6][0]			=	() -> {
					if (GMLib.file_exists("CrazdSave" + (m_p + 1), true)) {
						GMLib.sound_play("snd_select");
						delf		=	m_p + 1;
						m_p			=	0;
						m_t			=	7;
						chg			=	1;
						nss			=	s_til[m_t][m_p];
						nts			=	title[m_t];
					} else {
							GMLib.sound_play("snd_error");
					}
				};

		s_til[6][1]		=	"File 2";

		scr[6][1]			=	() -> {
					if (GMLib.file_exists("CrazdSave" + (m_p + 1), true)) {
						GMLib.sound_play("snd_select");
						delf		=	m_p + 1;
						m_p			=	0;
						m_t			=	7;
						chg			=	1;
						nss			=	s_til[m_t][m_p];
						nts			=	title[m_t];
					} else {
							GMLib.sound_play("snd_error");
					}
				};

		s_til[6][2]		=	"File 3";

			scr[6][2]			=	() -> {
					if (GMLib.file_exists("CrazdSave" + (m_p + 1), true)) {
						GMLib.sound_play("snd_select");
						delf		=	m_p + 1;
						m_p			=	0;
						m_t			=	7;
						chg			=	1;
						nss			=	s_til[m_t][m_p];
						nts			=	title[m_t];
					} else {
							GMLib.sound_play("snd_error");
					}
				};

		s_til[6][3]		=	"GO BACK";

		scr[6][3]			=	() -> {
					GMLib.sound_play("snd_back");
					m_t			=	0;
					m_p			=	3;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		// Page 7: Yes deletes the save and returns to page 0 with the erase button highlighted.
		title[7]		=	"Delete this file? ALL PROGRESS WILL BE LOST!";
		s_til[7][0]		=	"Yes.";

		scr[7][0]			=	() -> {
					GMLib.sound_play("snd_player_explode");
					GMLib.file_delete("CrazdSave" + delf);
					m_t			=	0;
					m_p			=	3;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		s_til[7][1]		=	"No.";

		scr[7][1]			=	() -> {
					GMLib.sound_play("snd_back");
					m_t			=	6;
					// delf is one-based, so the pointer goes back to the same file button on page
					// 6.
					m_p			=	delf - 1;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		// Page 8: the first button starts through init_tut, the second fades to rm_tutorial2, and
		// the third returns to the tutorials button on page 0.
		title[8]		=	"Which tutorial do you want to start?";
		s_til[8][0]		=	"Tutorial 1";

		scr[8][0]			=	() -> {
					GMLib.sound_play("snd_select");
					CrazdScripts.init_tut();
				};

		s_til[8][1]		=	"Tutorial 2";

			scr[8][1]			=	() -> {
					GMLib.sound_play("snd_select");
					CrazdScripts.fade_to_room(1, 0, "rm_tutorial2", GMLib.c_black);
				};

		s_til[8][2]		=	"Neither";

		scr[8][2]			=	() -> {
					GMLib.sound_play("snd_back");
					m_t			=	0;
					m_p			=	2;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};

		// Page 9, options. With global.win set, a View Records button is inserted before GO BACK,
		// giving four buttons instead of three.
		title[9]		=	"Options and Stats";
		
		s_til[9][0]		=	"Change Controls";

		scr[9][0]			=	() -> {
					GMLib.sound_play("snd_select");
					// Gamepads are polled before the controls screen opens.
					Engine.EN.pollForGamepads();
					GMLib.instance_create(0, 0, Obj_change_controls.class);
				};
		s_til[9][1]		=	"Restore Default Controls";

		scr[9][1]			=	() -> {
					GMLib.sound_play("snd_select");
					// Opens a blind at half alpha while the default controls are restored and
					// written out.
					Obj_blind	fuck	=	GMLib.instance_create(0, 0, Obj_blind.class);
					fuck.image_alpha		=	0.5;
					CrazdScripts.default_controls();
					CrazdScripts.write_controls();
				};
		if(!CrazdGlobals.global.win) {
		s_til[9][2]		=	"GO BACK";
		scr[9][2]			=	() -> {
					GMLib.sound_play("snd_back");
					m_t			=	0;
					m_p			=	4;
					chg			=	1;
					nss			=	s_til[m_t][m_p];
					nts			=	title[m_t];
				};	
		} else {
			s_til[9][2]		=	"View Records";

			scr[9][2]			=	() -> {
						GMLib.sound_play("snd_select");
						CrazdScripts.fade_to_room(0, 0, "rm_records", -1);
					};	
		
			s_til[9][3]		=	"GO BACK";

			scr[9][3]			=	() -> {
						GMLib.sound_play("snd_back");
						m_t			=	0;
						m_p			=	4;
						chg			=	1;
						nss			=	s_til[m_t][m_p];
						nts			=	title[m_t];
					};	
		}

		double[] hfg = new double[10];

		// Position of the menu buttons
			int w	=	0;
		// Each page gets its button count, an idle scale of 0.5 and positions from placementX.
		// Scale slots past the count are zeroed, and step's scale loop skips them.
		m_count[w]		=	6;
		hfg[w]			=	360.0 / m_count[0];
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]		=	0.5;
			// Pages 0 and 8 start at alpha 1 and the rest at 0. step lowers any inactive page by
			// 0.1 per call.
			m_a[w]			=	1;

			m_y[w][i]		=	placementX(i, m_count[w]);
		}

		w	=	1;
		m_count[w]		=	3;
		hfg[w]			=	360.0 / m_count[0];
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]		=	0.5;
			m_a[w]			=	0;

			m_y[w][i]		=	placementX(i, m_count[w]);

		}
		m_x[w][3]	=	0;
		m_x[w][4]	=	0;

		w			=	2;
		m_count[w]		=	4;
		hfg[w]			=	360.0 / m_count[0];
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]		=	0.5;
			m_a[w]			=	0;

			m_y[w][i]		=	placementX(i, m_count[w]);
		}
		m_x[w][4]	=	0;

		w			=	3;
		m_count[w]		=	4;
		hfg[w]			=	360.0 / m_count[0];
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]		=	0.5;
			m_a[w]			=	0;

			m_y[w][i]		=	placementX(i, m_count[w]);
		}
		m_x[w][4]	=	0;

		w			=	4;
		m_count[w]		=	2;
		hfg[w]			=	360.0 / m_count[0];
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]		=	0.5;
			m_a[w]			=	0;
		}

		// The two confirmation pages use fixed centres of 200 and 440; placementX would give 250
		// and 390 for two buttons.
		m_y[w][0]			=	200;
		m_y[w][1]			=	440;
		m_x[w][2]	=	0;
		m_x[w][3]	=	0;
		m_x[w][4]	=	0;
		
		w			=	5;
		m_count[w]		=	4;
		hfg[w]			=	360.0 / m_count[0];
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]	=	0.5;
			m_a[w]			=	0;

			m_y[w][i]		=	placementX(i, m_count[w]);
		}
		m_x[w][4]	=	0;
		
		
		w			=	6;
		m_count[w]		=	4;
		hfg[w]			=	360.0 / m_count[0];
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]	=	0.5;
			m_a[w]			=	0;

			m_y[w][i]		=	placementX(i, m_count[w]);
		}
		m_x[w][4]	=	0;
		
		
		w			=	7;
		m_count[w]		=	2;
		hfg[w]			=	360.0 / m_count[0];
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]	=	0.5;
			m_a[w]			=	0;
		}

		m_y[w][0]			=	200;
		m_y[w][1]			=	440;
		m_x[w][2]	=	0;
		m_x[w][3]	=	0;
		m_x[w][4]	=	0;

		
		
		
		w			=	8;
		m_count[w]		=	3;
		hfg[w]			=	360.0 / m_count[0];
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]		=	0.5;
			m_a[w]			=	1;
			m_y[w][i]		=	placementX(i, m_count[w]);
		}
		
		w = 9;
		// One extra button when global.win is set, matching the actions above and the render
		// split.
		m_count[w] = 3 + (CrazdGlobals.global.win ? 1 : 0);
		hfg[w]			=	360.0 / m_count[0];
		if(!CrazdGlobals.global.win) {
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]		=	0.5;
			m_a[w]			=	0;
			m_y[w][i]		=	placementX(i, m_count[w]);
		}
		} else {
		for (int i = 0; i < m_count[w]; i++)
		{
			m_x[w][i]	=	0.5;
			m_a[w]			=	0;
			m_y[w][i]		=	placementX(i, m_count[w]);
		}
		}
		m_x[w][4]		=	0;

		// Current and target colours both start random, so the colours drift from the first step.
		for (int i = 0; i < 8; i++)
		{
			m_c[i]			=	brandcol();
			m_w[i]			=	brandcol();
		}
		hs			=	0;
		// The spin target starts at -2 or 2; alarm 0 later flips its sign and widens it.
		hw			=	GMLib.choose(-2, 2);

		this.alarm[0]	=	30;
		co			=	0;
		// Same formula as the re-arm in alarm 1, giving roughly 6 to 164 steps.
		this.alarm[1]	=	GMLib.floor( GMLib.random(55) ) + 55 + GMLib.choose(5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55) - GMLib.floor( GMLib.random(55) );

		ang			=	0;
		co			=	0;
	}
	
	/**
	 * Builds page 0's title: a tap hint in touch mode, otherwise the current left, right and
	 * action key names read from the keyboard instance. Because step calls it every frame, rebound
	 * keys appear in the text.
	 */
	protected String instructionString() {
			if (Engine.EN.isTouchMode()) {
				  return "Tap the buttons above to select what to do.";
			} else {
				Obj_keyboard keys = GMLib.instance(Obj_keyboard.class);
			  return "Use " + CrazdScripts.key_str(keys.k_left) +
			    ", " + CrazdScripts.key_str(keys.k_right) +
			    ", " + CrazdScripts.key_str(keys.k_action) +
			    " to select what to do.";
			}
	}

	/**
	 * Return the x location of the button with given index.
	 * @param i index of the button, 0 based.
	 * @param n total number of buttons for the given menu
	 * @return x location of the button.
	 */
	protected double placementX(int i, int n) {
		// Spacing shrinks by 10 per extra button, and the row is centred on 320. n = 6 gives
		// spacing 100 and centres 70 to 570; n = 4 gives 120 and centres 140, 260, 380, 500; n = 3
		// gives 130 and centres 190, 320, 450.
		return 320 + (100 + (6 - n) * 10) * (i - (n - 1) / 2.0);
	}


	/**
	 * Mouse events.
	 */
	@Override
	public void mouseEvent(MouseEventType type, MB btn) {
		if (type == MouseEventType.PRESS && btn == MB.LEFT) {
			int m = m_t;
			// Ignores clicks while input is off, while the active page is under half visible, or
			// in the first half of a text fade-out, that is, the few steps right after a highlight
			// change.
			if (!may || m_a[m] < 0.5 || (chg == 1 && tlp >= 0.5)) return;
			double mx = GMLib.mouse_x();
			double my = GMLib.mouse_y();
			int count = m_count[m];
			// All buttons share one row at y + 168. A hit is a press within 50 px of a button
			// centre, and the first match wins.
			double y = this.y + 168;
			int touch = -1;
			for (int i = 0; i < count; i++) {
				double x = m_y[m][i];
				if (Trig.dist(mx, my, x, y) < 50) {
					touch = i;
					break;
				}
			}
			if (touch >= 0) {
				if (m_p == touch) {
					// the button was already highlighted, so confirm it.
					confirm();
				} else {
					// Just highlight the button.
					m_p							=	touch;
					// Starts the same text swap as the arrow keys.
					chg							=	1;
					nss							=	s_til[m_t][m_p];
					nts							=	title[m_t];
					GMLib.sound_play("snd_cursor");
				}
			}
		} else {
			// Let super take care of it.
			super.mouseEvent(type, btn);
		}
		
	}

	/**
	 * Confirm the selected or highlighted item to move to the next menu.
	 */
	protected void confirm() {
		// In tutorial mode, only the guided button or the page's last button may run; on page 0
		// with m_p = 4 this plays the error sound. That sound plays even while may is false;
		// otherwise an action runs only when may is set.
		if (menuTutorial && (m_t == 0 ? m_p != 2 : m_p != 0) && m_p != m_count[m_t] - 1) {
			GMLib.sound_play("snd_error");
		} else if (may) {
			scr[m_t][m_p]	.run();
		}
	}

	/**
	 * Handles input first, then the preview cleanup, fades, spin, button scales, page alphas,
	 * colours and text swap, each moving by about 0.1 per call.
	 */
	@Override
	public void step()
	{
		CrazdGlobals.global.to_play		=	true;
		CrazdGlobals.global.vars[13] = 1;

		// Rebuilt every step so that key changes reach page 0's title. The visible text picks up
		// the change only on the next swap into page 0.
		title[0]		=	instructionString();

		// Escape runs the page's last action, which on every page is GO BACK, No, Neither or quit.
		// Escape and confirm share one if/else, so at most one of them runs per step.
		if (GMLib.keyboard_check_pressed(VK.ESCAPE) && may) {
			scr[m_t][m_count[m_t] - 1].run();
		} else if (
			CrazdScripts.s_pause() || CrazdScripts.s_action()
		)
		{
			confirm();
		}

		if (CrazdScripts.s_left() && may)
		{
			// Left and right are checked separately, so pressing both in one step leaves the
			// pointer where it was. With 6 buttons, moving right from 5 gives mod(6, 6) = 0.
			m_p							=	Modulo.mod(m_p - 1, m_count[m_t]);
			chg							=	1;
			nss							=	s_til[m_t][m_p];
			nts							=	title[m_t];
			GMLib.sound_play("snd_cursor");
		}

		if (CrazdScripts.s_right() && may)
		{
			m_p							=	Modulo.mod(m_p + 1, m_count[m_t]);
			chg							=	1;
			nss							=	s_til[m_t][m_p];
			nts							=	title[m_t];
			GMLib.sound_play("snd_cursor");
		}
				  
		for (int i = 0; i < 3; i++){
			if (GMLib.file_exists("CrazdSave" + (i + 1) + ".bmp", true)) {
				if (!GMLib.file_exists("CrazdSave" + (i + 1), true)) {
					GMLib.file_delete("CrazdSave" + (i + 1) + ".bmp");
				}
			}
		}

		// Previews are wanted only on the three file-list pages, and only while the pointer is on
		// a file button (0 to 2) whose .bmp exists. Anything else fades back to the logo.
		if (m_t == 3 || m_t == 5 || m_t == 6)
		{
			alp_dir				=	1; // fade to image
		} else {
			alp_dir				=	-1; // fade to title
		}

		if ( !GMLib.file_exists("CrazdSave" + (m_p + 1) + ".bmp", true) && alp_dir == 1)
		{
			alp_dir				=	-1;
		}

		if (m_p > 2)
		{
			alp_dir				=	-1;
		}

		if (alp_dir == 1) // title --> image
		{
			// Works in two stages: the logo fades out over about ten steps, and only once it
			// reaches 0 do the other previews fade out and the selected one fade in.
			if (men_alp > 0)
			{
				men_alp					=	men_alp - 0.1; // title fades away
			}
			if (men_alp <= 0)
			{
				men_alp					=	0;
				for (int i = 0; i < 3; i++)
				{
					if (m_p != i && img_alp[i] > 0) // other images fade out
					{
						img_alp[i]			=	img_alp[i] - 0.1;
					}
					if (m_p == i && img_alp[i] < 1) // CrazdSave image fades up
					{
						img_alp[i]			=	img_alp[i] + 0.1;
					}
				}
			}
		}
		if (alp_dir == -1) // image -> title
		{
			// Runs in the reverse order: every preview fades first, and the logo starts fading in
			// only once all three are at or below 0, when they are snapped to exactly 0.
			if (img_alp[0] > 0) img_alp[0] -= 0.1; // all images fade out
			if (img_alp[1] > 0) img_alp[1] -= 0.1;
			if (img_alp[2] > 0) img_alp[2] -= 0.1;
			if (men_alp < 1 && img_alp[0] <= 0 && img_alp[1] <= 0 && img_alp[2] <= 0)
			{
				img_alp[0] = 0; img_alp[1] = 0; img_alp[2] = 0;
				men_alp += 0.1;
			}
		}

		// hs moves 0.1 per step toward hw. From 0 toward 2.25 this takes about 23 steps, after
		// which it swings within 0.1 of hw.
		if (hs < hw) hs += 0.1;
		if (hs > hw) hs -= 0.1;
		ang += hs;
		
		if (m_p < 0) m_p = m_count[m_t];
		if (m_p > m_count[m_t]) m_p = 0;

		for (int i = 0; i < 10; i++) // main menus
		{
			for (int j = 0; j < 6; j++) // menu sub-options
			{
				// Only real buttons are animated: the highlighted button on the active page grows
				// to 1, and every other button shrinks back toward 0.5.
				if (j <= m_count[i] - 1)
				{
					if (i == m_t && j == m_p && m_x[i][j] < 1) m_x[i][j] += 0.1;
					if ((i != m_t || j != m_p) && m_x[i][j] > 0.5) m_x[i][j] -= 0.1;
				}
			}
		}

		for (int i = 0; i < 10; i++) // main menus
		{
			if (i == m_t && m_a[i] < 1) m_a[i] += 0.1;
			if (i != m_t && m_a[i] > 0) m_a[i] -= 0.1;
		}

		for (int i = 0; i < 8; i++)
		{
			if (m_c[i] != m_w[i])
			{
				// Each step blends 10% of the way toward the target, so a new target is approached
				// gradually.
				m_c[i] = GMLib.merge_color(m_c[i], m_w[i], 0.1);
			}
		}
		

		// Text swap: tlp falls by 0.1 to 0, the pending title and sub-title are copied in, then
		// tlp rises back to 1 and chg returns to 0. A new change during the fade-in sets chg back
		// to 1 and fades out from the current tlp.
		if (chg == 1) // fade out old sub-title
		{
			if (tlp > 0)
			{
				tlp -= 0.1;
			}
			if (tlp <= 0)
			{
				tst = nts;
				sst = nss;
				chg = 2;
			}
		}

		if (chg == 2) // fade in new sub-title
		{
			if (tlp < 1)
			{
				tlp += 0.1;
			}
			if (tlp >= 1)
			{
				tlp = 1;
				chg = 0;
			}
		}
	}
	
	/**
	 * Both fonts are looked up when the instance is constructed.
	 */
	BMFontRenderer fnt_secondary = Fonts.get("fnt_secondary");
	BMFontRenderer fnt_medium = Fonts.get("fnt_medium");

	/**
	 * Draws every page whose alpha is above 0, then the logo or tutorial placard, the save
	 * previews and the two text lines.
	 */
	@Override
	public void render()
	{
		if (m_a[0] > 0) // main menu
		{
			// Each button has three layers at (m_y, y + 168), scaled by m_x: its icon frame tinted
			// m_c[7], frame 1 tinted m_c[6] at half the page alpha, and frame 0 in black.
			GMLib.draw_sprite_ext(s_b, 2, m_y[0][0], y + 168, m_x[0][0], m_x[0][0], 0, m_c[7], m_a[0]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[0][0], y + 168, m_x[0][0], m_x[0][0], 0, m_c[6], m_a[0] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[0][0], y + 168, m_x[0][0], m_x[0][0], 0, GMLib.c_black, m_a[0]);

			GMLib.draw_sprite_ext(s_b, 3, m_y[0][1], y + 168, m_x[0][1], m_x[0][1], 0, m_c[7], m_a[0]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[0][1], y + 168, m_x[0][1], m_x[0][1], 0, m_c[6], m_a[0] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[0][1], y + 168, m_x[0][1], m_x[0][1], 0, GMLib.c_black, m_a[0]);

			GMLib.draw_sprite_ext(s_b, 4, m_y[0][2], y + 168, m_x[0][2], m_x[0][2], 0, m_c[7], m_a[0]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[0][2], y + 168, m_x[0][2], m_x[0][2], 0, m_c[6], m_a[0] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[0][2], y + 168, m_x[0][2], m_x[0][2], 0, GMLib.c_black, m_a[0]);

			GMLib.draw_sprite_ext(s_b, 5, m_y[0][3], y + 168, m_x[0][3], m_x[0][3], 0, m_c[7], m_a[0]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[0][3], y + 168, m_x[0][3], m_x[0][3], 0, m_c[6], m_a[0] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[0][3], y + 168, m_x[0][3], m_x[0][3], 0, GMLib.c_black, m_a[0]);

			GMLib.draw_sprite_ext(s_b, 18, m_y[0][4], y + 168, m_x[0][4], m_x[0][4], 0, m_c[7], m_a[0]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[0][4], y + 168, m_x[0][4], m_x[0][4], 0, m_c[6], m_a[0] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[0][4], y + 168, m_x[0][4], m_x[0][4], 0, GMLib.c_black, m_a[0]);

			GMLib.draw_sprite_ext(s_b, 6, m_y[0][5], y + 168, m_x[0][5], m_x[0][5], 0, m_c[7], m_a[0]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[0][5], y + 168, m_x[0][5], m_x[0][5], 0, m_c[6], m_a[0] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[0][5], y + 168, m_x[0][5], m_x[0][5], 0, GMLib.c_black, m_a[0]);
		}

		if (m_a[1] > 0) // awesome/beginner
		{
			GMLib.draw_sprite_ext(s_b, 7, m_y[1][0], y + 168, m_x[1][0], m_x[1][0], 0, m_c[7], m_a[1]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[1][0], y + 168, m_x[1][0], m_x[1][0], 0, m_c[6], m_a[1] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[1][0], y + 168, m_x[1][0], m_x[1][0], 0, GMLib.c_black, m_a[1]);

			GMLib.draw_sprite_ext(s_b, 8, m_y[1][1], y + 168, m_x[1][1], m_x[1][1], 0, m_c[7], m_a[1]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[1][1], y + 168, m_x[1][1], m_x[1][1], 0, m_c[6], m_a[1] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[1][1], y + 168, m_x[1][1], m_x[1][1], 0, GMLib.c_black, m_a[1]);

			GMLib.draw_sprite_ext(s_b, 17, m_y[1][2], y + 168, m_x[1][2], m_x[1][2], 0, m_c[7], m_a[1]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[1][2], y + 168, m_x[1][2], m_x[1][2], 0, m_c[6], m_a[1] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[1][2], y + 168, m_x[1][2], m_x[1][2], 0, GMLib.c_black, m_a[1]);
		}

		if (m_a[2] > 0) // difficulty
		{
			GMLib.draw_sprite_ext(s_b, 9, m_y[2][0], y + 168, m_x[2][0], m_x[2][0], 0, m_c[7], m_a[2]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[2][0], y + 168, m_x[2][0], m_x[2][0], 0, m_c[6], m_a[2] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[2][0], y + 168, m_x[2][0], m_x[2][0], 0, GMLib.c_black, m_a[2]);

			GMLib.draw_sprite_ext(s_b, 10, m_y[2][1], y + 168, m_x[2][1], m_x[2][1], 0, m_c[7], m_a[2]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[2][1], y + 168, m_x[2][1], m_x[2][1], 0, m_c[6], m_a[2] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[2][1], y + 168, m_x[2][1], m_x[2][1], 0, GMLib.c_black, m_a[2]);

			GMLib.draw_sprite_ext(s_b, 11, m_y[2][2], y + 168, m_x[2][2], m_x[2][2], 0, m_c[7], m_a[2]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[2][2], y + 168, m_x[2][2], m_x[2][2], 0, m_c[6], m_a[2] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[2][2], y + 168, m_x[2][2], m_x[2][2], 0, GMLib.c_black, m_a[2]);

			GMLib.draw_sprite_ext(s_b, 17, m_y[2][3], y + 168, m_x[2][3], m_x[2][3], 0, m_c[7], m_a[2]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[2][3], y + 168, m_x[2][3], m_x[2][3], 0, m_c[6], m_a[2] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[2][3], y + 168, m_x[2][3], m_x[2][3], 0, GMLib.c_black, m_a[2]);
		}

		if (m_a[3] > 0) // files
		{
			GMLib.draw_sprite_ext(s_b, 14, m_y[3][0], y + 168, m_x[3][0], m_x[3][0], 0, m_c[7], m_a[3]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[3][0], y + 168, m_x[3][0], m_x[3][0], 0, m_c[6], m_a[3] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[3][0], y + 168, m_x[3][0], m_x[3][0], 0, GMLib.c_black, m_a[3]);

			GMLib.draw_sprite_ext(s_b, 15, m_y[3][1], y + 168, m_x[3][1], m_x[3][1], 0, m_c[7], m_a[3]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[3][1], y + 168, m_x[3][1], m_x[3][1], 0, m_c[6], m_a[3] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[3][1], y + 168, m_x[3][1], m_x[3][1], 0, GMLib.c_black, m_a[3]);

			GMLib.draw_sprite_ext(s_b, 16, m_y[3][2], y + 168, m_x[3][2], m_x[3][2], 0, m_c[7], m_a[3]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[3][2], y + 168, m_x[3][2], m_x[3][2], 0, m_c[6], m_a[3] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[3][2], y + 168, m_x[3][2], m_x[3][2], 0, GMLib.c_black, m_a[3]);

			GMLib.draw_sprite_ext(s_b, 17, m_y[3][3], y + 168, m_x[3][3], m_x[3][3], 0, m_c[7], m_a[3]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[3][3], y + 168, m_x[3][3], m_x[3][3], 0, m_c[6], m_a[3] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[3][3], y + 168, m_x[3][3], m_x[3][3], 0, GMLib.c_black, m_a[3]);
		}

		if (m_a[4] > 0) // overwrite file confirmation
		{
			GMLib.draw_sprite_ext(s_b, 12, m_y[4][0], y + 168, m_x[4][0], m_x[4][0], 0, m_c[7], m_a[4]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[4][0], y + 168, m_x[4][0], m_x[4][0], 0, m_c[6], m_a[4] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[4][0], y + 168, m_x[4][0], m_x[4][0], 0, GMLib.c_black, m_a[4]);

			GMLib.draw_sprite_ext(s_b, 13, m_y[4][1], y + 168, m_x[4][1], m_x[4][1], 0, m_c[7], m_a[4]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[4][1], y + 168, m_x[4][1], m_x[4][1], 0, m_c[6], m_a[4] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[4][1], y + 168, m_x[4][1], m_x[4][1], 0, GMLib.c_black, m_a[4]);
		}

		if (m_a[5] > 0) // files
		{
			GMLib.draw_sprite_ext(s_b, 14, m_y[5][0], y + 168, m_x[5][0], m_x[5][0], 0, m_c[7], m_a[5]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[5][0], y + 168, m_x[5][0], m_x[5][0], 0, m_c[6], m_a[5] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[5][0], y + 168, m_x[5][0], m_x[5][0], 0, GMLib.c_black, m_a[5]);

			GMLib.draw_sprite_ext(s_b, 15, m_y[5][1], y + 168, m_x[5][1], m_x[5][1], 0, m_c[7], m_a[5]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[5][1], y + 168, m_x[5][1], m_x[5][1], 0, m_c[6], m_a[5] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[5][1], y + 168, m_x[5][1], m_x[5][1], 0, GMLib.c_black, m_a[5]);

			GMLib.draw_sprite_ext(s_b, 16, m_y[5][2], y + 168, m_x[5][2], m_x[5][2], 0, m_c[7], m_a[5]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[5][2], y + 168, m_x[5][2], m_x[5][2], 0, m_c[6], m_a[5] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[5][2], y + 168, m_x[5][2], m_x[5][2], 0, GMLib.c_black, m_a[5]);

			GMLib.draw_sprite_ext(s_b, 17, m_y[5][3], y + 168, m_x[5][3], m_x[5][3], 0, m_c[7], m_a[5]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[5][3], y + 168, m_x[5][3], m_x[5][3], 0, m_c[6], m_a[5] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[5][3], y + 168, m_x[5][3], m_x[5][3], 0, GMLib.c_black, m_a[5]);
		}
		if (m_a[6] > 0) // files
		{
			GMLib.draw_sprite_ext(s_b, 14, m_y[6][0], y + 168, m_x[6][0], m_x[6][0], 0, m_c[7], m_a[6]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[6][0], y + 168, m_x[6][0], m_x[6][0], 0, m_c[6], m_a[6] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[6][0], y + 168, m_x[6][0], m_x[6][0], 0, GMLib.c_black, m_a[6]);

			GMLib.draw_sprite_ext(s_b, 15, m_y[6][1], y + 168, m_x[6][1], m_x[6][1], 0, m_c[7], m_a[6]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[6][1], y + 168, m_x[6][1], m_x[6][1], 0, m_c[6], m_a[6] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[6][1], y + 168, m_x[6][1], m_x[6][1], 0, GMLib.c_black, m_a[6]);

			GMLib.draw_sprite_ext(s_b, 16, m_y[6][2], y + 168, m_x[6][2], m_x[6][2], 0, m_c[7], m_a[6]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[6][2], y + 168, m_x[6][2], m_x[6][2], 0, m_c[6], m_a[6] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[6][2], y + 168, m_x[6][2], m_x[6][2], 0, GMLib.c_black, m_a[6]);

			GMLib.draw_sprite_ext(s_b, 17, m_y[6][3], y + 168, m_x[6][3], m_x[6][3], 0, m_c[7], m_a[6]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[6][3], y + 168, m_x[6][3], m_x[6][3], 0, m_c[6], m_a[6] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[6][3], y + 168, m_x[6][3], m_x[6][3], 0, GMLib.c_black, m_a[6]);
		}
		
		if (m_a[7] > 0) // delete file confirmation
		{
			GMLib.draw_sprite_ext(s_b, 12, m_y[7][0], y + 168, m_x[7][0], m_x[7][0], 0, m_c[7], m_a[7]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[7][0], y + 168, m_x[7][0], m_x[7][0], 0, m_c[6], m_a[7] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[7][0], y + 168, m_x[7][0], m_x[7][0], 0, GMLib.c_black, m_a[7]);

			GMLib.draw_sprite_ext(s_b, 13, m_y[7][1], y + 168, m_x[7][1], m_x[7][1], 0, m_c[7], m_a[7]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[7][1], y + 168, m_x[7][1], m_x[7][1], 0, m_c[6], m_a[7] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[7][1], y + 168, m_x[7][1], m_x[7][1], 0, GMLib.c_black, m_a[7]);
		}
		
		if (m_a[8] > 0) // tutorials
		{
			GMLib.draw_sprite_ext(s_b, 4, m_y[8][0], y + 168, m_x[8][0], m_x[8][0], 0, m_c[7], m_a[8]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[8][0], y + 168, m_x[8][0], m_x[8][0], 0, m_c[6], m_a[8] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[8][0], y + 168, m_x[8][0], m_x[8][0], 0, GMLib.c_black, m_a[8]);

			GMLib.draw_sprite_ext(s_b, 4, m_y[8][1], y + 168, m_x[8][1], m_x[8][1], 0, m_c[7], m_a[8]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[8][1], y + 168, m_x[8][1], m_x[8][1], 0, m_c[6], m_a[8] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[8][1], y + 168, m_x[8][1], m_x[8][1], 0, GMLib.c_black, m_a[8]);

			GMLib.draw_sprite_ext(s_b, 13, m_y[8][2], y + 168, m_x[8][2], m_x[8][2], 0, m_c[7], m_a[8]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[8][2], y + 168, m_x[8][2], m_x[8][2], 0, m_c[6], m_a[8] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[8][2], y + 168, m_x[8][2], m_x[8][2], 0, GMLib.c_black, m_a[8]);
		}

		if (m_a[9] > 0) // options
		{
			GMLib.draw_sprite_ext(s_b, 19, m_y[9][0], y + 168, m_x[9][0], m_x[9][0], 0, m_c[7], m_a[9]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[9][0], y + 168, m_x[9][0], m_x[9][0], 0, m_c[6], m_a[9] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[9][0], y + 168, m_x[9][0], m_x[9][0], 0, GMLib.c_black, m_a[9]);

			GMLib.draw_sprite_ext(s_b, 20, m_y[9][1], y + 168, m_x[9][1], m_x[9][1], 0, m_c[7], m_a[9]);
			GMLib.draw_sprite_ext(s_b, 1, m_y[9][1], y + 168, m_x[9][1], m_x[9][1], 0, m_c[6], m_a[9] * 0.5);
			GMLib.draw_sprite_ext(s_b, 0, m_y[9][1], y + 168, m_x[9][1], m_x[9][1], 0, GMLib.c_black, m_a[9]);
			// Same win split as in createEvent: three buttons without it, four with it.
			if(!CrazdGlobals.global.win) {
				GMLib.draw_sprite_ext(s_b, 17, m_y[9][2], y + 168, m_x[9][2], m_x[9][2], 0, m_c[7], m_a[9]);
				GMLib.draw_sprite_ext(s_b, 1, m_y[9][2], y + 168, m_x[9][2], m_x[9][2], 0, m_c[6], m_a[9] * 0.5);
				GMLib.draw_sprite_ext(s_b, 0, m_y[9][2], y + 168, m_x[9][2], m_x[9][2], 0, GMLib.c_black, m_a[9]);
			} else {
				GMLib.draw_sprite_ext(s_b, 18, m_y[9][2], y + 168, m_x[9][2], m_x[9][2], 0, m_c[7], m_a[9]);
				GMLib.draw_sprite_ext(s_b, 1, m_y[9][2], y + 168, m_x[9][2], m_x[9][2], 0, m_c[6], m_a[9] * 0.5);
				GMLib.draw_sprite_ext(s_b, 0, m_y[9][2], y + 168, m_x[9][2], m_x[9][2], 0, GMLib.c_black, m_a[9]);

				GMLib.draw_sprite_ext(s_b, 17, m_y[9][3], y + 168, m_x[9][3], m_x[9][3], 0, m_c[7], m_a[9]);
				GMLib.draw_sprite_ext(s_b, 1, m_y[9][3], y + 168, m_x[9][3], m_x[9][3], 0, m_c[6], m_a[9] * 0.5);
				GMLib.draw_sprite_ext(s_b, 0, m_y[9][3], y + 168, m_x[9][3], m_x[9][3], 0, GMLib.c_black, m_a[9]);
			}
		}

		// Title (at top)
		if (!menuTutorial) {
			
			// The logo has eight layers rotated by ang at alpha men_alp. Layer 0 is black, layer 6
			// is a half blend of m_c[4] and m_c[0], layer 7 uses m_c[0], and the rest use their
			// own m_c entry.
			for (int i = 0; i < 8; i++) // colour code
			{
				int calt = m_c[i];
				if (i == 0) calt = GMLib.c_black; // outline
				if (i == 6) calt	=	GMLib.merge_color(m_c[4], m_c[0], 0.5); // main colour
				if (i == 7) calt	=	m_c[0];
				GMLib.draw_sprite_ext(s_t, i, x, y - 20, 1, 1, ang, calt, men_alp);
			}
		}

		for (int i = 0; i < 3; i++)
		{
			// Keeps each preview sprite matched to its .bmp: loaded once when the file appears,
			// and disposed and cleared once it is gone.
			if (GMLib.file_exists("CrazdSave" + (i + 1) + ".bmp", true)) {
				if (imag[i] == null) imag[i] = Sprite.add(Engine.EN.gl, GMLib.file("CrazdSave" + (i + 1) + ".bmp", true), 1, false, false, 90, 80);
			}
			if (!GMLib.file_exists("CrazdSave" + (i + 1) + ".bmp", true)) {
				if (imag[i] != null) {
					imag[i].dispose();
					imag[i]  =   null;
				}
			}
			// Four black copies at growing scales and 1/16 of the preview alpha form a soft shadow
			// under the full-size image.
			if(imag[i] != null && img_alp[i] != 0) {
				GMLib.draw_sprite_ext(imag[i], 0, x, y, 1.025, 1.025, ang, GMLib.c_black, img_alp[i] / 16);
				GMLib.draw_sprite_ext(imag[i], 0, x, y, 1.05, 1.05, ang, GMLib.c_black, img_alp[i] / 16);
				GMLib.draw_sprite_ext(imag[i], 0, x, y, 1.075, 1.075, ang, GMLib.c_black, img_alp[i] / 16);
				GMLib.draw_sprite_ext(imag[i], 0, x, y, 1.1, 1.1, ang, GMLib.c_black, img_alp[i] / 16);
				GMLib.draw_sprite_ext(imag[i], 0, x, y, 1, 1, ang, -1, img_alp[i]);
			}
		}

		// Title and sub title text (below)
		GMLib.draw_set_halign(1);
		GMLib.draw_set_valign(1);
		GMLib.draw_set_font(fnt_secondary);

		// Both text lines share tlp. Four black copies offset by one pixel form an outline before
		// the coloured copy is drawn on top.
		GMLib.draw_set_alpha(tlp);
		GMLib.draw_set_color(GMLib.c_black);
		GMLib.draw_text(x + 1, y + 220, tst);
		GMLib.draw_text(x - 1, y + 220, tst);
		GMLib.draw_text(x, y + 221, tst);
		GMLib.draw_text(x, y + 219, tst);
		// The title uses a half blend of m_c[7] and m_c[6]; the sub-title below uses m_c[5] and
		// m_c[6].
		GMLib.draw_set_color(GMLib.merge_color(m_c[7], m_c[6], 0.5));
		GMLib.draw_text(x, y + 220, tst);

		GMLib.draw_set_color(GMLib.c_black);
		GMLib.draw_text(x + 1, y + 264, sst);
		GMLib.draw_text(x - 1, y + 264, sst);
		GMLib.draw_text(x, y + 265, sst);
		GMLib.draw_text(x, y + 263, sst);
		GMLib.draw_set_color(GMLib.merge_color(m_c[5], m_c[6], 0.5));
		GMLib.draw_text(x, y + 264, sst);

		// The placard points at button 2 on page 0 and at button 0 elsewhere, the same buttons
		// confirm accepts in tutorial mode.
		if (menuTutorial) {
			String tutText = null;
			int tutPos = -1;
			if (m_t == 0) {
				tutText = "Press this to select it, then press it again to confirm!";
				tutPos = 2;
			} else {
				tutText = "Now select this to play the basic tutorial!";
				tutPos = 0;
			}
			GMLib.draw_set_font(fnt_medium);
			GMLib.draw_set_halign(1);
			GMLib.draw_set_valign(1);
			// The box is sized to the wrapped text, at most 480 px wide, plus an 8 px margin on
			// each side.
			int tutW = GMLib.string_width_ext(tutText, -1, 480);
			int tutH = GMLib.string_height_ext(tutText, -1, 480);
			double tutX = this.x;
			double tutY = this.y - 20;
			GMLib.draw_set_alpha(1);
			GMLib.draw_set_color(-1);
			// The box is drawn filled first and then outlined in colour 0.
			GMLib.draw_roundrect(tutX - tutW / 2 - 8, tutY - tutH / 2 - 8, tutX + tutW / 2 + 8, tutY + tutH / 2 + 8, false);
			GMLib.draw_set_color(0);
			GMLib.draw_roundrect(tutX - tutW / 2 - 8, tutY - tutH / 2 - 8, tutX + tutW / 2 + 8, tutY + tutH / 2 + 8, true);
			
			// Arrow from the placard to the highlighted button
			double px = m_y[m_t][tutPos];
			double py = y + 168;
			GMLib.draw_set_color(-1);
			// The arrow's 64 px base sits on the box bottom, halfway between the box and the
			// button. Its tip is 32 px above the button, pulled 10% toward the box centre.
			GMLib.draw_triangle(
				(tutX + px) / 2 - 32, tutY + tutH / 2 + 8,
				(tutX + px) / 2 + 32, tutY + tutH / 2 + 8,
				Lerp.lerp(px, tutX, 0.1), py - 32,			
				false
			);
			GMLib.draw_set_color(0);
			// Two lines offset by half a pixel trace the arrow's sides over the filled triangle.
			GMLib.draw_line((tutX + px) / 2 - 32.5, tutY + tutH / 2 + 8, Lerp.lerp(px, tutX, 0.1) - .5, py - 32);
			GMLib.draw_line((tutX + px) / 2 + 32.5, tutY + tutH / 2 + 8, Lerp.lerp(px, tutX, 0.1) + .5, py - 32);
			
			GMLib.draw_text_ext(320, 160, tutText, -1, 480);
			GMLib.draw_set_valign(0);
		}
	}

	/**
	 * Frees any preview sprites still loaded when the room ends.
	 */
	@Override
	public void roomEnd() {
		if (imag[0] != null) imag[0].dispose();
		if (imag[1] != null) imag[1].dispose();
		if (imag[2] != null) imag[2].dispose();
	}
	
	/**
	 * Alarm 0 reverses the spin target and widens it by 0.25 until its size reaches 5; alarm 1
	 * gives one colour slot a new random target. Other alarms go to Obj_tele_common.
	 */
	@Override
	public void alarmTriggered(int num) {
		switch (num) {
		case 0:
			// For example, hw = 2 becomes 2.25 and then -2.25. Once its size is 5, only the sign
			// flips.
			if (hw < 0 && hw > -5) hw -= 0.25;
			if (hw > 0 && hw < 5) hw += 0.25;
			hw *= -1;
			// The next reversal comes in roughly 30 to 119 steps.
			alarm[0] = 30 + GMLib.floor(GMLib.random(30)) + GMLib.choose(0, 5, 10, 15, 20, 25, 30) + GMLib.ceil( GMLib.random(30));
			break;
		case 1:
			m_w[co] = brandcol();
			co++;
			// co runs from 0 to 8 before wrapping, which covers the nine entries of m_w.
			if (co > 8) co = 0;
			alarm[1] = GMLib.floor( GMLib.random(55)) + 55 + GMLib.choose(5, 10, 15, 20, 25, 30, 35, 40, 45, 50, 55) - GMLib.floor( GMLib.random(55));
			break;
		default:
			super.alarmTriggered(num);
			break;
		}
	}
	
	/**
	 * A random colour with 0x40 set in every byte, so each byte of the result is at least 0x40.
	 */
	protected int brandcol() {
		return CrazdScripts.randcol() | 0x40404040;
	}

}
