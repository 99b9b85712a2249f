/*
 * Full-screen journal overlay that freezes other instances while open. createEvent gets txt and
 * amt from init_journal, captures the screen into scr and deactivates most instances. Each step,
 * small state machines drive the counters: d opens and closes, e swaps the shown text, m bobs the
 * arrows, and o and i pulse them. move_journal and mouse clicks change c, and dr_journal draws.
 */
package owg.lgm.crazd.hud;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.etc.Obj_persist_thing;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.in.MB;
import owg.lgm.in.MouseEventType;
import owg.lgm.in.MouseListener;
import owg.lgm.in.VK;
import owg.lgm.plaf.Engine;
import owg.util.math.Trig;

public class Obj_journal extends Entity implements MouseListener {
	public Obj_journal(double x0, double y0) {
		super(x0, y0, -727379973, false, true, false, null, null);
	}
	protected Obj_journal(double x0, double y0, int depth0,
			boolean persistent0, boolean visible0, boolean solid0,
			String sprite0, String mask0) {
		super(x0, y0, depth0, persistent0, visible0, solid0, sprite0, mask0);
	}

	public int keyX;
	public int amt;
	public String txt[];
	public int blk;
	public int fnt;
	public Sprite scr;
	public double l;
	public int c;
	public int d;
	public double t;
	public int e;
	public String s;
	public double r;
	public double p;
	public double n;
	public int m;
	public int o;
	public int i;
	
	@Override public void createEvent() {
		// init_journal must leave txt holding at least one entry, since s is read from txt[0]
		// below.
		CrazdScripts.init_journal(this);
		scr = Sprite.create_from_screen(Engine.EN.fbm, 0, 0, 640, 480, true, false, 0, 0);
		bindDisposal(this.scr);

		// Only this journal, Obj_keyboard, Obj_persist_thing and Obj_border stay active until
		// closing calls instance_activate_all.
		GMLib.instance_deactivate_all(this);
		GMLib.instance_activate_object(Obj_keyboard.class);
		GMLib.instance_activate_object(Obj_persist_thing.class);
		GMLib.instance_activate_object(Obj_border.class);
		
		l = 0;
		d = 1;
		c = 0;
		
		t = 0;
		e = 1;
		s = txt[0];
		
		r = 1;
		p = 1;
		n = 0;
		m = 1;
		o = 0;
		i = 0;
	}

	@Override public void step() {
		if ((CrazdScripts.s_pause() || CrazdScripts.s_action() || GMLib.keyboard_check_pressed(VK.ESCAPE)) && d < 2) {
			GMLib.sound_play("snd_back");
			d = 2;
		}
		
		if (d == 1) {
			if (l < 1) {
				l += 0.1;
			}
			if (l >= 1) {
				d = 0;
			}
		}
		if (d == 2) {
			// Because d becomes 3 in the same step, the d == 3 block below also runs, so l drops
			// by 0.2 on this first closing step, e.g. from 1 to 0.8.
			GMLib.instance_activate_all();
			d = 3;
			e = 3;
			if (l > 0) {
				l -= 0.1;
			}
			if (l <= 0) {
				this.destroy();
			}
		}

		CrazdScripts.move_journal(this);
		
		// Wraps c after move_journal: with amt 5, c of 5 becomes 0 and c of -1 becomes 4.
		if (c > amt - 1) {
			c = 0;
		}
		if (c < 0) {
			c = amt - 1;
		}
		
		if (e == 1) {
			if (t > 0) {
				t -= 0.1;
			}
			// s takes the new entry only once t has counted down to 0; t then climbs back to 1.
			if (t <= 0) {
				s = txt[c];
				e = 2;
				t = 0;
			}
		}
		if (e == 2) {
			if (t < 1) {
				t += 0.1;
			}
			if (t >= 1) {
				t = 1;
				e = 0;
			}
		}
		if (e == 3) {
			if (t > 0) {
				t -= 0.1;
			}
		}
		if (d == 3) {
			if (l > 0) {
				l -= 0.1;
			}
			if (l <= 0) {
				this.destroy();
			}
		}

		// arrow movement
		if (m == 1) {
			// n climbs by 0.5 and falls by 1, staying between 0 and 16, which shifts the arrow
			// click targets in and out.
			if (n < 16) {
				n += 0.5;
			}
			if (n >= 16) {
				n = 16;
				m = 2;
			}
		}
		if (m == 2) {
			if (n > 0) {
				n -= 1;
			}
			if (n <= 0) {
				n = 0;
				m = 1;
			}
		}
		
		// left/right arrow effects
		if (o == 1) {
			if (r < 1.25) {
				r += 0.05;
			}
			if (r >= 1.25) {
				r = 1.25;
				o = 2;
			}
		}
		if (o == 2) {
			if (r > 1) {
				r -= 0.05;
			}
			if (r <= 1) {
				r = 1;
				o = 0;
			}
		}
		// and left
		if (i == 1) {
			if (p < 1.25) {
				p += 0.05;
			}
			if (p >= 1.25) {
				p = 1.25;
				i = 2;
			}
		}
		if (i == 2) {
			if (p > 1) {
				p -= 0.05;
			}
			if (p <= 1) {
				p = 1;
				i = 0;
			}
		}
	}

	@Override public void render() {
		CrazdScripts.dr_journal(this);
	}

	@Override public void mouseEvent(MouseEventType type, MB btn) {
		if (type == MouseEventType.PRESS && btn == MB.LEFT) {
			double mx = GMLib.mouse_x();
			double my = GMLib.mouse_y();
			// click on left or right arrow
			if (Trig.dist(mx, my, 80 + n, 240.0) < 100 && c > 0) {
				GMLib.sound_play("snd_cursor");
				c -= 1;
				e = 1;
				i = 1;
			}
			if (Trig.dist(mx, my, 560 - n, 240.0) < 100 && c < amt - 1) {
				GMLib.sound_play("snd_cursor");
				c += 1;
				e = 1;
				o = 1;
			}
			// click near the bottom centre to dismiss
			if (Math.abs(mx - 320) < 180 && my > 424 && d < 2) {
				GMLib.sound_play("snd_back");
				d = 2;
			}
		} else {
			super.mouseEvent(type, btn);
		}
	}
}
