/*
 * A persistent egg, one object per eggLevel from 0 to 6, that the character collects and leads
 * around in a trailing line. Its state is kept in global vars[85+eggLevel]: 0 means waiting at its
 * start, 1 following the character, 2 set down in rm_26_20. roomStart removes duplicates and eggs
 * that do not belong in the new room. Alarm 0 re-places a following egg beside the character, and
 * step runs the follow trail and the flop into place.
 */
package owg.lgm.crazd.scenery;

import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.crazd.accessories.CrazdConstants;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.effects.Obj_splode;
import owg.lgm.plaf.Engine;
import owg.lgm.room.CCHandled;
import owg.util.math.Lerp;
import owg.util.math.Modulo;
import owg.util.math.Trig;

@CCHandled({"rm_23_17#1","rm_23_18#1","rm_23_19#1","rm_23_19#2","rm_24_20#1","rm_24_20#2","rm_25_20#2","rm_25_20#3","rm_25_20#4","rm_25_20#5","rm_25_20#6","rm_25_20#7","rm_25_20#8","rm_26_20#2","rm_26_20#3","rm_26_20#4","rm_26_20#5","rm_26_20#6","rm_26_20#7","rm_26_20#8"})
public class Obj_eggs extends Entity {

	public static final int T =10;

	public Obj_eggs(double x, double y) {
		super(x, y, 10, true, true, false, "spr_eggs", null);
	}
	int eggLevel;
	int varIndex;
	double [] trailX;
	double [] trailY;
	int trailIndex;
	int lastStageX;
	int lastStageY;
	double flopProgress;
	double flopStartX,flopStartY;
	@Override
	public void createEvent() {
		if (hasCCId("rm_23_17#1") || hasCCId("rm_25_20#3") || hasCCId("rm_26_20#2") )
			eggLevel =0;
		else if (hasCCId("rm_23_18#1") || hasCCId("rm_25_20#4") || hasCCId("rm_26_20#3") )
			eggLevel =1;
		else if (hasCCId("rm_23_19#1") || hasCCId("rm_25_20#5") || hasCCId("rm_26_20#4") )
			eggLevel =2;
		else if (hasCCId("rm_23_19#2") || hasCCId("rm_25_20#6") || hasCCId("rm_26_20#5") )
			eggLevel =3;
		else if (hasCCId("rm_24_20#1") || hasCCId("rm_25_20#7") || hasCCId("rm_26_20#6") )
			eggLevel =4;
		else if (hasCCId("rm_24_20#2") || hasCCId("rm_25_20#8") || hasCCId("rm_26_20#7") )
			eggLevel =5;
		else if (hasCCId("rm_25_20#2") || hasCCId("rm_26_20#8") )
			eggLevel =6;
		// The trail holds T positions per level, for example 30 for level 2, so higher levels lag
		// further behind the character.
		trailX = new double [(eggLevel +1)*T];
		trailY = new double [(eggLevel +1)*T];
		varIndex =85+eggLevel;
		flopProgress = 0;
		lastStageX = -1;
		lastStageY =-1;
	}
	@Override
	public void roomStart()
	{
		// The egg destroys itself if any other instance shares its eggLevel, so a carried egg and
		// a freshly placed copy do not both remain.
		for (Obj_eggs other:GMLib.instances(Obj_eggs.class))
		{
			if (other ==this)
			{
				
			}
			else
			{
				if (other.eggLevel ==eggLevel)
				{
					destroy();
					return;
				}
			}
		}
		if (CrazdGlobals.global.vars[varIndex] >=2 && !GMLib.room().equals("rm_26_20"))
		{
			destroy();
			return;
		}
		else if (CrazdGlobals.global.vars[varIndex] ==0 && GMLib.room().equals("rm_26_20"))
		{
			destroy();
			return;
		}
		else if (eggLevel !=6 && CrazdGlobals.global.vars[varIndex] ==0 && GMLib.room().equals("rm_25_20"))
		{
			destroy();
			return;
		}
		if (CrazdGlobals.global.vars[varIndex] ==0)
		{
			x = xstart;
			y = ystart;
		}
		if (CrazdGlobals.global.ground_color !=CrazdConstants.c_star)
		{
			destroy();
			return;
		}
		if (CrazdGlobals.global.vars[varIndex] ==1)
		{
			visible = false;
			alarm[0] =1;
			image_single(1+eggLevel);
		}
		else
		{
			image_single(0);
			lastStageX = CrazdGlobals.global.stage_x;
			lastStageY = CrazdGlobals.global.stage_y;
		}
		if (CrazdGlobals.global.vars[varIndex] ==2)
		{
			// Placed eggs sit in a row 24 pixels apart at y 408. For example, level 3 goes to x
			// 298.
			x = 226+24*eggLevel;
			y = 408;
		}
	}
	@Override
	public void roomEnd()
	{
	}
	@Override
	public void alarmTriggered(int alarmIndex) {
        switch(alarmIndex) {
            case 0:{
            	Obj_cha obj_cha = GMLib.instance(Obj_cha.class);
            	// The stage distance since the last room, times 48 pixels, is subtracted from the
            	// character's position. A lastStageX of -1 means no stage was recorded, so no
            	// offset is applied.
            	x  = obj_cha.x -48*(lastStageX ==-1?0:CrazdGlobals.global.stage_x-lastStageX);
            	y  = obj_cha.y -48*(lastStageY ==-1?0:CrazdGlobals.global.stage_y-lastStageY);
            	if(!GMLib.room().equals("rm_26_20"))
            	{
            		int i;
            		// All trail slots but the last 10 start at the egg. The last 10 blend toward
            		// the character as f falls from 1 to 0.1, so the egg waits and then catches up
            		// smoothly.
            		for(i = 0;i< trailX.length-10;i++)
            		{
            			trailX[i] =x;
            			trailY[i] =y;
            		}
            		for(;i< trailX.length;i++)
            		{
            			double f = (trailX.length-i)/10.0;
            			trailX[i] = Lerp.lerp(obj_cha.x, x, f);
            			trailY[i] = Lerp.lerp(obj_cha.y, y, f);
            		}
            		trailIndex =0;
            	}
            	else
            	{
            		// Reaching rm_26_20 while following switches the state to 2. Alarm 1 fires
            		// after trail-length steps, so lower levels land first.
            		CrazdGlobals.global.vars[varIndex]=2;
            		flopStartX =x;
            		flopStartY =y;
            		alarm[1] =trailX.length;
               	}
            	visible =true;
    			lastStageX = CrazdGlobals.global.stage_x;
    			lastStageY = CrazdGlobals.global.stage_y;
            }
            break;
            case 1:{
            	flopProgress =1;
            	GMLib.sound_play("snd_shoot3");
            }
            break;
        }
	}
	@Override
	public void step() {
		if (CrazdGlobals.global.vars[varIndex] ==0)
		{
			Obj_cha obj_cha = instance_place(x, y, Obj_cha.class);
			if (obj_cha != null)
			{
				int i;
				
				// On pickup, the first T slots lead from the egg to the character and the rest sit
				// on the character. The egg glides over in T steps and then follows.
				for(i=0;i<T;i++)
				{
					double f = i/(double)T;
					trailX[i] = Lerp.lerp(x, obj_cha.x, f);
					trailY[i] = Lerp.lerp(y, obj_cha.y, f);
				}
				for(;i<trailX.length;i++)
				{
					trailX[i] = obj_cha.x;
					trailY[i] = obj_cha.y;
				}
				trailIndex =0;
				CrazdGlobals.global.vars[varIndex] =1;
				image_single(1+eggLevel);
			}
		}
		
		if (CrazdGlobals.global.vars[varIndex] ==1)
		{
			// The ring buffer is read at trailIndex and then overwritten with the character's
			// current spot, so the egg replays positions from trail-length steps ago. The x shift
			// of -9+3*eggLevel spreads the levels from -9 to +9 pixels.
			x = trailX[trailIndex] -9 +eggLevel*3;
			y = trailY[trailIndex];
			Obj_cha obj_cha = GMLib.instance(Obj_cha.class);			
			trailX[trailIndex] =obj_cha.x;
			trailY[trailIndex] =obj_cha.y;
			trailIndex = Modulo.mod(trailIndex+1, trailX.length);
			if (x!=xprevious && y ==yprevious)
				image_angle =(image_angle*3 +22.5*Trig.sin((((Engine.EN.time +eggLevel*3)%15)*360.0/20)))/4;
			else
				image_angle *=.75;
		}
		else
		{
			image_angle = 0;
		}
		if (flopProgress >0)
		{
			// flopProgress falls from 1 by 1/15 per step, lerping toward the target. The
			// p*(1-p)*800 term lifts the egg by up to 200 pixels at 0.5. Reaching 0 clamps it,
			// resets the frame and spawns the splash and sound.
			flopProgress -= 1.0/15;
			int tx = 226+24*eggLevel;
			int ty = 408;
			if (flopProgress <=0)
			{
				image_single(0);
				Obj_splode i = GMLib.instance_create(tx, ty+16, Obj_splode.class);
				i.depth = depth -1;
				GMLib.sound_play("snd_hit_enemy");
				flopProgress = 0;
			}
			x = Lerp.lerp(tx, flopStartX, flopProgress);
			y = Lerp.lerp(ty, flopStartY, flopProgress) - flopProgress*(1-flopProgress)*800;
		}
	}

}
