/*
 * A note object that stays only when global.race_man is 4 and is drawn 6 pixels above its placed
 * position. Each step sets col when the player character is within 24 pixels. The action input,
 * while can is set, then sets global.vars[24] to 1 and creates a journal instance. can blocks
 * further reads until alarm 0 fires 5 steps later.
 */
package owg.lgm.crazd.scenery;

import static owg.lgm.GMLib.draw_sprite;
import static owg.lgm.GMLib.instance;
import static owg.lgm.GMLib.instance_create;
import static owg.lgm.GMLib.point_distance;
import static owg.lgm.crazd.accessories.CrazdGlobals.global;
import static owg.lgm.crazd.accessories.CrazdScripts.s_action;

import owg.lgm.Entity;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.Actionable;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.hud.Obj_journal;

public class Obj_raceman_dead extends Entity implements Actionable
{
	boolean col;
	boolean can;
	
	public Obj_raceman_dead(double x, double y)
	{
		super(x, y, 0, false, true, false, "spr_note", "spr_note_mask");
	}
	
	protected Obj_raceman_dead(double x, double y, int depth, boolean persistent, boolean visible, boolean solid, String sprite, String mask)
	{
		super(x, y, depth, persistent, visible, solid, sprite, mask);
	}

	@Override
	public void createEvent()
	{
		col = false;
		// Shifts the note up 6 pixels once at creation; the 24-pixel range and the prompt offset
		// are measured from this shifted y.
		y-=6;
		if (global.race_man != 4)
		{
			destroy();
		}
		can = true;
	}
	
	@Override
	public void step()
	{
		Obj_cha obj_cha = instance(Obj_cha.class);
		// Uses point distance rather than a mask overlap, so range is a 24-pixel circle around the
		// shifted position.
		if (point_distance(x, y, obj_cha.x, obj_cha.y) <= 24)
			col = true;
		else
			col = false;
		
		if (col && s_action() && can)
		{
			global.vars[24] = 1;
			can = false;
			// A 5-step lockout keeps one held or repeated action input from opening several
			// journals in a row.
			alarm[0] = 5;
			instance_create(0, 0, Obj_journal.class);
		}
	}
	
	Sprite spr_action = Sprite.get("spr_action");
	
	@Override
	public void render()
	{
		draw_sprite(sprite, 0, x, y);
		// The prompt follows col directly, matching canAction.
		if (col)
			draw_sprite(spr_action, 0, x, y-36);
	}
	
	@Override
	public void alarmTriggered(int alarmIndex)
	{
		switch (alarmIndex)
		{
		case 0:
			can = true;
			break;
		default:
			super.alarmTriggered(alarmIndex);
			break;
		}
	}
	
	@Override
	public boolean canAction()
	{
		return col;
	}
}
