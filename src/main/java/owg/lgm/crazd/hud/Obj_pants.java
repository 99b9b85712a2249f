/*
 * Runs the pause screen. On the pause key, Escape or a click on the bottom strip, step() captures
 * the frame into scr, deactivates other instances except a few helpers, and fades in the map,
 * status, discoveries, options and quit pages chosen by m_p; the same input later reactivates
 * everything and disposes the capture. render() draws the capture, a dimming layer, each page
 * whose alpha is above zero, then the menu bar. step() ends by forcing visible to true, so visr
 * carries the real shown state between steps. m_p is copied into global vars[12] each step and
 * read back on creation.
 */
package owg.lgm.crazd.hud;

import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.etc.Obj_persist_thing;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.in.KeyEventType;
import owg.lgm.in.KeyListener;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.lgm.room.Room;
import owg.util.math.Modulo;
import owg.util.math.Trig;

/**
 * Key and mouse events arrive outside step(): keyEvent handles F12 screenshots, and mouseEvent
 * changes tabs, picks rows and sets resume, which step() acts on.
 */
public class Obj_pants extends Obj_tele_common implements KeyListener, MouseListener {
	int colorIndex;

	public int [] mt=new int [2];			//menu texts
	
	public int [] ct=new int [2];			//control texts
	
	public Sprite s_b;
	public Sprite s_d;
	
	int m_i;
	int m_t;
	
	public int m_p;							//chosen link
	public int op;							//option chosen
	public int qp;							//quit option
	
	public int dp;
	
	public int dc1;
	public int dc2;
	
	public double dy;
	int dyd;
	
	public int cua;
	public int cda;

	public double cux;
	public double cdx;
	
	int touchDown;
	int touchUp;

	/**
	 * Only row 0 exists in title and s_til, so m_t must stay 0 for the lookups in step() and
	 * mouseEvent.
	 */
	public String [] title=new String [1];
	String [][] s_til=new String [1][5];
		
	/**
	 * m_c holds displayed colours that ease toward the targets in m_w; alarm 1 writes m_w indices
	 * 0 to 8, but only indices 0 to 7 are eased.
	 */
	public int [] m_c=new int [8];
	int [] m_w=new int [9];		
	
	public boolean visr;
	
	public boolean did;

	public boolean resume;

	public Sprite scr;

	public double chrg;

	public double a2;						// status page alpha
	public double a3;						// discoveries page alpha
	public double a4;						// options page alpha
	public double a5;						// quit page alpha
	public double ab;						// background dimming alpha

	public double c2;						// per-step change of a2
	public double c3;						// per-step change of a3
	public double c4;						// per-step change of a4
	public double c5;						// per-step change of a5
	
	/**
	 * Sizes the achievement arrays; maa is the count actually used, and dp wraps within 0 to
	 * maa-1.
	 */
	public static final int MAX_ACHIEVEMENTS=72;
	
	public int maa;

	public String [] a_h=new String[MAX_ACHIEVEMENTS];
	public String [] a_n=new String[MAX_ACHIEVEMENTS]; 	// Name
	public int [] a_c=new int[MAX_ACHIEVEMENTS];		// category
	public Achievement [] a_v=new Achievement[MAX_ACHIEVEMENTS];		// Is it achieved?
	public int [] a_i=new int[MAX_ACHIEVEMENTS];
	
	/**
	 * m_x is each tab's slide amount, which grows toward 1 for the selected tab and shrinks toward
	 * 0.5 otherwise; mouseEvent compares the mouse x coordinate against m_y.
	 */
	public double [][] m_x=new double [1][5];
	public double [][] m_y=new double [1][5];
	public double [] m_a=new double [1];
	
	public String tst;
	
	public double tlp;
	
	public String sst;
		
	int chg;
	
	String nts;
	String nss;

	/**  Pause create... */
	public Obj_pants(double x, double y) {
		// Persistent, visible, not solid, with no sprite or mask.
		this(x,y,-776447237,true,true,false,null,null);
	}
	/**  Pause create... */
	protected Obj_pants(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x,y,depth, persistent, visible, solid, sprite, mask);
	}
	/** Event triggered when this instance is created. */
	@Override
	public void createEvent() {

		/* Set our instance to determine where things should go. */
		CrazdScripts.gatherTeles(this);
		
		// Alarm 2 fires every 30 steps and increments s_play.
		alarm[2]=30;
		
		colorIndex=0;
		
		for (int i=0; i<2; i++) {
			mt[i]=15;									//menu text	
			ct[i]=0;									//Control text active or not
		}
		
		s_b=Sprite.get("spr_pause_buttons");			// Load in the pause buttons from "spr_pause_buttons."
		s_d=Sprite.get("spr_unlocks_icons");			// Load bonus icon sprites.
		
		m_i=0;
		m_t=0;

		m_p=0;											// Menu Position
		dp=30;											// Discoveries Position
		op=0;											// Option Position
		qp=0;											// Quit Position
		
		dc1=0;
		dc2=0;
		
		dy=0;
		dyd=0;
		
		cua=0;
		cda=0;
		cux=0;
		cdx=0;
		
		// Touch mode tells the player to tap "here", matching the bottom-strip hit test in
		// mouseEvent; step() rebuilds this text whenever a keyboard instance exists.
		title[0]="You may press "+(Engine.EN.isTouchMode()? "here":CrazdScripts.key_str(GMLib.instance(Obj_keyboard.class).k_pause))+" to resume play.";
		
		s_til[0][0]="MAP";
		s_til[0][1]="STATUS";
		s_til[0][2]="DISCOVERIES";				
		s_til[0][3]="OPTIONS";
		s_til[0][4]="QUIT?";
		
		for (int i=0; i<8; i++) {
			// Setting the top bit of every byte keeps each byte at 0x80 or above.
			m_c[i]=CrazdScripts.randcol()|0x80808080;
			m_w[i]=CrazdScripts.randcol()|0x80808080;
		}
		
		// Delay is 55 plus 0–54, plus 5–55, minus 0–54, so the range is 6 to 164 steps.
		alarm[1]=GMLib.floor(GMLib.random(55))+55+GMLib.choose(5,10,15,20,25,30,35,40,45,50,55)-GMLib.floor(GMLib.random(55));
		
		/* Start "cloaked." */
		visible=false;
		
		visr=false;
		
		did=false;
		
		scr=null;
		
		chrg=0;
		al=0;
		
		a2=0;
		a3=0;
		a4=0;
		a5=0;
		
		ab=0;
		
		c2=0;
		c3=0;
		c4=0;
		c5=0;
		
		// If the stored value is outside 0 to 4, no branch below sets sst and it stays null.
		m_p=CrazdGlobals.global.vars[12];
						
		CrazdScripts.unlock_array(this);

		for (int car=0; car<1; car++)
			for (int i=0; i<5; i++)
			{
				m_x[car][i]=0.5;
				m_a[car]=0;
				// Gives 80, 200, 320, 440 and 560, that is 80 + 480*i/4.
				m_y[car][i]=80+480*i/(5-1);
			}
		
		tst="You may press "+"?????"+" to resume play.";
		
		tlp=0;
		
		if (m_p==0) { sst="MAP"; }
		if (m_p==1) { sst="STATUS"; }
		if (m_p==2) { sst="DISCOVERIES"; }	
		if (m_p==3) { sst="OPTIONS"; }
		if (m_p==4) { sst="QUIT?"; }		
		
		
		
		chg=0;
		
		nts="";
		nss="";
		
		touchDown=0;
		touchUp=0;
		
		resume=false;
		
	}
	
	/** Event triggered on each step. */
	@Override
	public void step() {
		// Removes the pause object in the menu room, so it cannot carry over.
		if(GMLib.room().equals("rm_menu")) destroy();

		/* Navigation */
		if (CrazdScripts.s_left() && visr) {
			
			GMLib.sound_play("snd_cursor");
			
			m_p--;
			
			if (m_p<0) { m_p=4; }
			if (m_p>4) { m_p=0; }

			// Starts a text cross-fade: tlp falls by 0.1 per step to 0, then tst and sst take the
			// new strings and tlp rises back to 1.
			chg=1;
			
			nss=s_til[m_t][m_p];
			nts=title[m_t];
		}
		
		if (CrazdScripts.s_right() && visr) {
			GMLib.sound_play("snd_cursor");
			
			m_p++;
			if (m_p>4) { m_p=0; }
			if (m_p<0) { m_p=4; }			
			
			chg=1;
			
			nss=s_til[m_t][m_p];
			nts=title[m_t];	
		}		
		
		/* Up/Down control requires stepping. */		
		if (cua==1) {
			if (cux<0.5) { cux=cux+0.1; }
			if (cux>=0.5) { cux=0.5; cua=2; }
		}
		
		if (cua==2) {
			if (cux>0) { cux=cux-0.1; }
			if (cux<=0) { cux=0; cua=0; }		
		}
		
		if (cda==1) {
			if (cdx<0.5) { cdx=cdx+0.1; }
			if (cdx>=0.5) { cdx=0.5; cda=2; }
		}
		
		if (cda==2) {
			if (cdx>0) { cdx=cdx-0.1; }
			if (cdx<=0) { cdx=0; cda=0; }
		}
		
		// dy cycles without stopping: it drops by 0.5 to -8 over 16 steps, then rises by 1 back to
		// 0 over 8 steps.
		if (dyd==0) {
			if (dy>-8) { dy-=0.5f; }
			if (dy<=-8) { dy=-8; dyd=1; }
		}
		
		if (dyd==1) {
			if (dy<0) { dy++; }
			if (dy>=0) { dy=0; dyd=0; }
		}		
		
		// Once the dimming has fully faded, all page cursors reset so the next pause starts at the
		// top.
		if (ab==0) {
			
			if (dp!=0)
				dp=0;
			
			if (op!=0)
				op=0;
			
			if (qp!=0)
				qp=0;			
		}
		
		if (m_p!=2 && a3<0.1) {
			dp=0;
		}

		if (m_p!=3 && a4<0.1) {
			op=0;
		}
		
		if (m_p!=4 && a5<0.1) {
			qp=0;
		}		
		
		if (ab>0) {
			if (m_p==1 && CrazdGlobals.global.get_micro && CrazdGlobals.global.vars[1]==1) {
				// Since vars[1] is 1 here, n is 2 plus vars[2]; for example, with vars[2] equal to
				// 3, n is 5, and moving forward from 4 wraps to 0.
				int n=1+CrazdGlobals.global.vars[1]+CrazdGlobals.global.vars[2];
				int mv=CrazdScripts.pause_move(this);
				CrazdGlobals.global.vars[3]=Modulo.mod(CrazdGlobals.global.vars[3]+mv,n);
			}
			
			if (m_p==2) {
				dp+=CrazdScripts.pause_move(this);
				if (dp<0) { dp=maa-1; }
				if (dp>(maa-1)) { dp=0; }
			}
			
			if (m_p==3) {
				op+=CrazdScripts.pause_move(this);
				// Five option rows, 0 to 4, matching cs in mouseEvent.
				int f=(4);
				if (op<0) { op=f; }
				if (op>f) { op=0; }
			}
			
			if (m_p==4) {
				int adsz;
				// When vars[18] is 0, a third quit row exists, matching the 3-or-2 row count in
				// mouseEvent.
				if (CrazdGlobals.global.vars[18]==0) {
					adsz=1;
				} else {
					adsz=0;
				}
				
				qp+=CrazdScripts.pause_move(this);
				if (qp<0) { qp=1+adsz; }
				if (qp>1+adsz) { qp=0; }
			}	
		}

		/* Check that our pause-now-visible status is acceptable. */
		visible=visr;
		
		if (visible && scr==null) {
			assert false:visr+" / "+scr+" / "+isDisposed();
		}

		if (chg==1) {
			if (tlp>0) { tlp=tlp-0.1; }
			if (tlp<=0) { tst=nts; sst=nss; chg=2; }
		}
		
		if (chg==2) {
			if (tlp<1) { tlp=tlp+0.1; }
			if (tlp>=1) { tlp=1; chg=0; }
		}
		
		CrazdGlobals.global.vars[12]=m_p;
		
		if (!visible) {
			if (m_a[0]>0) { m_a[0]-=0.1; }	
			if (tlp>0 && chg==0) { tlp-=0.1; }	
			
			if (ab>0) { ab-=0.1; }
		}

		if (visible) {
			if (m_a[0]<1) { m_a[0]+=0.1; }
			if (tlp<1 && chg==0) { tlp+=0.1; }
			
			if (ab<1) { ab+=0.1; }
		}		

		// resume collects the pause key, Escape and the mouse strip click; it is cleared
		// afterwards whether or not the toggle was allowed.
		resume|=CrazdScripts.s_pause();
		resume|=GMLib.keyboard_check_pressed(VK.ESCAPE);

		// The toggle is blocked during conversations, in these rooms, and for 15 steps after a
		// toggle until alarm 0 clears did.
		if ( resume
			&& !GMLib. instance_exists( Obj_converse. class)
			&& !GMLib.room().equals("rm_endscores")
			&& !GMLib.room().equals("rm_credits")
			&& !GMLib.room().equals("rm_finalexplain")
			&& !GMLib.room().equals("rm_totalcomplete")
			&& !did )
		{
			// yes stops the close branch from undoing an open in the same step.
			boolean yes=false;			
				
			if (!visible) {
				CrazdScripts.gatherTeles(this);
							
				// The frame is captured before deactivation so the frozen scene can be drawn
				// behind the pages; bindDisposal ties its lifetime to this instance.
				scr=Sprite.create_from_screen( Engine.EN.fbm, 0,0,640,480,  true,  false,0,0);
				bindDisposal(scr);
									
				GMLib.instance_deactivate_all(this);
				
				GMLib.instance_activate_object(Obj_show_where.class);
				GMLib.instance_activate_object(Obj_music_player.class);
				GMLib.instance_activate_object(Obj_keyboard.class);
				GMLib.instance_activate_object(Obj_persist_thing.class);	

				GMLib.instance_activate_object(Obj_border.class);
				
				// The view moves to the origin so the overlay's 640x480 coordinates line up with
				// the screen.
				Room.CURRENT.views[0].xview=0;
				Room.CURRENT.views[0].yview=0;
				
				chrg=0.1;
				c2=0.1;
				c3=0.1;
				c4=0.1;
				c5=0.1;
				
				yes=true;
				
				visible=true;
			}			
			
			if (visible && !yes) {
				// Closing reverses the open: instances are reactivated, fade rates turn negative,
				// and the capture is freed.
				GMLib.instance_activate_all();
				
				visible=false;
				
				chrg=-0.1;
				c2=-0.1;
				c3=-0.1;
				c4=-0.1;
				c5=-0.1;
				
				if (scr!=null) scr.dispose();
				scr=null;
			}
			
			did=true;
			alarm[0]=15;
		}
		
		resume=false;

		if (CrazdScripts.s_action()) {
			CrazdScripts.menuX(this);
		}

		// Whenever more than one pause object exists, the instance running this step destroys
		// itself.
		if (GMLib.instance_number( Obj_pants. class)>1)
			destroy();

		// While shown, only the selected page fades in; all others fade out at 0.1 per step.
		if (visible) {		
			if (m_p==0) { chrg=0.1; } if (m_p!=0) { chrg=-0.1; }		
			
			if (m_p==1) { c2=0.1; } if (m_p!=1) { c2=-0.1; }
			if (m_p==2) { c3=0.1; } if (m_p!=2) { c3=-0.1; }
			if (m_p==3) { c4=0.1; } if (m_p!=3) { c4=-0.1; }
			if (m_p==4) { c5=0.1; } if (m_p!=4) { c5=-0.1; }
		}
		
		al+=chrg;
			
		if (al>1) { al=1; }
		if (al<0) { al=0; }
	
		a2+=c2;
		
		if (a2>1) { a2=1; }
		if (a2<0) { a2=0; }
		
		a3+=c3;
		
		if (a3>1) { a3=1; }
		if (a3<0) { a3=0; }	
		
		a4+=c4;
		
		if (a4>1) { a4=1; }
		if (a4<0) { a4=0; }		
		
		a5+=c5;
		
		if (a5>1) { a5=1; }
		if (a5<0) { a5=0; }				
				
		assert !visible || scr!=null;
		
		// visible is forced true so render() keeps running during fade-outs; render() checks visr
		// before drawing scr.
		visr=visible;
			
		visible=true;
	
		for (int car=0; car<1; car++)
			for (int p=0; p<5; p++) {
				int i=(car);
			
				if (i==m_t && p==m_p) {
					if (m_x[i][p]<1) { m_x[i][p]+=0.1; }
				}
				
				if (i!=m_t || p!=m_p) {
					if (m_x[i][p]>0.5) { m_x[i][p]-=0.1; }
				}
			}
		
		for (int i=0; i<8; i++) {
			// Each step moves the colour 10% closer to its target.
			if (m_c[i]!=m_w[i]) { m_c[i]=GMLib.merge_color(m_c[i],m_w[i],0.1); }
		}
		
		// vars[17] sets fullscreen again every step.
		if (CrazdGlobals.global.vars[17]==1) {
			GMLib.window_set_fullscreen(true);
		} else {
			GMLib.window_set_fullscreen(false);
		}
		
		if(GMLib.room().equals("rm_warn")) destroy();	
		
		Obj_keyboard obj_keyboard = GMLib.instance( Obj_keyboard.class);
		if (obj_keyboard!=null)
			title[0]="You may press "+(Engine.EN.isTouchMode()? "here":CrazdScripts.key_str(GMLib.instance(Obj_keyboard.class).k_pause))+" to resume play.";						
	}

	@Override
	public void render() {
		// Draw order is capture, dimming, pages, then the menu, so the menu bar sits on top.
		GMLib.draw_set_valign( 0);

		if (visr) {
			GMLib.draw_sprite(scr,0,0,0);
		}
		
		if (ab!=0) {
			// ab peaks at 1, so the black layer reaches an alpha of 0.8.
			GMLib.draw_set_alpha(ab/1.25);
			GMLib.draw_set_color(0xFF000000);
			GMLib.draw_rectangle(0,0,640,480,false);	
		}
		
		if (al>0) {
			CrazdScripts.dr_map(this, 40, 26);
		}		
		
		if (a2>0) {
			CrazdScripts.dr_status(this);	
		}
		
		if (a3>0) {
			CrazdScripts.dr_discoveries(this);
		}	
		
		if (a4>0) {
			CrazdScripts.dr_options(this);
		}	
		
		if (a5>0) {
			CrazdScripts.dr_quit(this);
		}
		
		CrazdScripts.dr_menu(this);
	}

	/* Alarm events. */
	@Override
	public void alarmTriggered(int number)
	{
		switch (number) {
		case 0:
			did=false;
			break;

		case 1:
			m_w[colorIndex]= CrazdScripts.randcol();
			colorIndex++;
			// colorIndex reaches 8 before resetting, so nine targets take turns.
			if (colorIndex>8) { colorIndex=0; }
			alarm[1]= GMLib.floor( GMLib.random(55))+55+ GMLib.choose(5,10,15,20,25,30,35,40,45,50,55)- GMLib.floor( GMLib.random(55));
			break;

		case 2:
			CrazdGlobals.global.s_play++;
			alarm[2]=30;
			break;

		case 5:
			GMLib.instance( Obj_cha.class).setDirSp(270, 16);
			break;

		default:
			super.alarmTriggered(number);
			break;
		}
	}
	
	
	/**
	 * Each achievement slot is polled through get() to tell whether it is achieved.
	 */
	public interface Achievement {
		boolean get();
	};



	@Override
	public void keyEvent(KeyEventType type, VK key)
	{
		switch (type)
		{
		case PRESS:
			switch (key)
			{
				// Screenshots use the first free number; for example, if crazd0 and crazd1 exist,
				// the file saved is crazd2.png; F12 is not passed to super.
				case F12:
					/* Take a screenshot! */
					if (visible)
					{
						int fileno=0;
						while (GMLib.file_exists("Screenshots/crazd"+fileno+".png",true))
							fileno++;
						GMLib.screen_save("Screenshots/crazd"+(fileno)+".png");
					}
					return;
			}
			break;
		}
		super.keyEvent(type, key);
	}
	@Override
	public void mouseEvent(MouseEventType type, MB btn) {
		double mx,my;
		switch(btn) {
		case LEFT:
			// Clicks count only while the pause screen is shown.
			if (!visr) break;
			switch(type) {
			case PRESS:
				mx = GMLib.mouse_x();
				my = GMLib.mouse_y();
				// The bottom strip covers x 121 to 519 and y from 424 down; resume is acted on in
				// the next step().
				if(Math.abs(mx-320)<200&&my>=424) resume=true;
				else CHOOSE: {for(int i=0;i<5;++i)
					if(m_p!=i&&(Trig.dist(mx, my, m_y[0][i], y+220+168)<56)) {
						GMLib.sound_play("snd_cursor");

						m_p=i;
						
						chg=1;
						nss=s_til[m_t][m_p];
						nts=title[m_t]; break CHOOSE;
					}
					if(m_p==1&&CrazdGlobals.global.get_micro) {
						int j=-1;
						// Picks the nearest slot at x 560, y 160+64i, within 48 pixels; for
						// example, a click at (560,230) is 70 from slot 0 and 6 from slot 1, so j
						// becomes 1.
						double md=48;
						
						int x=640-80;
						int y=160;
						
						int n=1+CrazdGlobals.global.vars[1]+CrazdGlobals.global.vars[2];
						for(int i=0;i<n;++i) {
							double d = Trig.dist(x, y, mx, my);
							if(d<md) { md=d; j=i; }
							y+=64;
						}
						if(j!=-1 && CrazdGlobals.global.vars[3]!=j) {
							CrazdGlobals.global.vars[3]=j;
							GMLib.sound_play("snd_cursor");
						}
					}
					if(m_p==3) {
						int y=150;
						int c=40;
						int cs = 5;
						for(int i=0;i<cs;++i) {
							if(Math.abs(mx-320)<180 && Math.abs(my-y)<c/2) {
								if(op==i) {
									// Clicking the already-selected row activates it; clicking
									// another row only moves the cursor.
									CrazdScripts.menuX(this);
								} else {
									GMLib.sound_play("snd_cursor");
									op=i;
								}
							}
							y+=c;
						}
					}
					if(m_p==4) {
						int y=150;
						int c=52;
						int cs = CrazdGlobals.global.vars[18]==0? 3: 2;
						for(int i=0;i<cs;++i) {
							if(Math.abs(mx-320)<180 && Math.abs(my-y)<c/2) {
								if(qp==i) {
									CrazdScripts.menuX(this);
								} else {
									GMLib.sound_play("snd_cursor");
									qp=i;
								}
							}
							y+=c;
						}
					}
				}
				break;
			// Holding a button auto-repeats: the counter fires at 1, adds 2, then fires at 16,
			// adds 4, then fires at 31, and so on, so the gap shrinks by 2 until the bonus caps at
			// 12; step() wraps dp.
			case DOWN:
				mx = GMLib.mouse_x();
				my = GMLib.mouse_y();
				if(m_p==2)
				{
					if(Trig.dist(mx,my,592,176)<48)
					{
						touchUp++;
						if(touchUp%15==1)
						{
							touchUp+=2*Math.min(6,1+touchUp/15);
							GMLib.sound_play("snd_cursor");
							dp-=1;
							cua=1;
						}
					}
					else
					{
						touchUp=0;
					}
					if(Trig.dist(mx,my,592,304)<48)
					{
						touchDown++;
						if(touchDown%15==1)
						{
							touchDown+=2*Math.min(6,1+touchDown/15);
							GMLib.sound_play("snd_cursor");
							dp+=1;
							cda=1;
						}
					}
					else
					{
						touchDown=0;
					}
				}
				break;
			case RELEASE:
				// Releasing clears both counters so the next press fires at once.
				touchDown=0;
				touchUp=0;
			}
		}
	}
}
