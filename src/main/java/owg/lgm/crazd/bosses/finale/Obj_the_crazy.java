/*
 * Runs a boss figure drawn as eight tinted sprite layers whose size, colours, spin and beams all
 * come from fields that step() updates each frame. createEvent() picks random start colours, arms
 * alarms 0–10 and sets the scale factor cx from global vars 50 and 57. step() eases cx, steers
 * toward a target point, counts down the hurt blink, fades the two beam alphas and blends each
 * layer colour toward its target. alarmTriggered() picks new target colours, plays the beat that
 * spawns bursts or fruit enemies, starts roaming and teleports. While on pth_leftright, a stomp or
 * a fire or ice shot calls die(), which sets gurt and spawns the kill objects.
 */
package owg.lgm.crazd.bosses.finale;

import owg.lgm.Collider;
import owg.lgm.Entity;
import owg.lgm.GMLib;
import owg.lgm.Sprite;
import owg.lgm.crazd.accessories.CrazdGlobals;
import owg.lgm.crazd.accessories.CrazdPaths;
import owg.lgm.crazd.accessories.CrazdScripts;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette_shock;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_cha_die_finalcut;
import owg.lgm.crazd.character.Obj_cha_fire;
import owg.lgm.crazd.character.Obj_cha_ice;
import owg.lgm.crazd.effects.Obj_power_bubbles;
import owg.lgm.crazd.effects.Obj_sparks;
import owg.lgm.crazd.effects.Obj_the_crazy_burst;
import owg.lgm.crazd.enemies.Obj_apeel;
import owg.lgm.crazd.enemies.Obj_banaan;
import owg.lgm.crazd.enemies.Obj_limonne;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.hud.Obj_blind;

public class Obj_the_crazy extends Entity implements Collider {
	/**
	 * Set only by die(). Once true it stops target-seeking, makes bx()/by() return jitter, and
	 * turns off every collision kill check, so die() can run only once from collisions.
	 */
	boolean gurt;
	boolean can_hit;
	boolean hurt;
	/**
	 * While true, balp fades the player beam in, the HUD is hidden and cx grows until the death
	 * cut-scene starts.
	 */
	public boolean show;
	/**
	 * Drives bal2, the alpha of the beam drawn to the form-7 boss.
	 */
	public boolean show2;
	/**
	 * Toggled by each alarm 10 beat to pick which of the two beat sounds plays.
	 */
	boolean kind;
	/**
	 * Latch that lets the player death object be created only once.
	 */
	boolean did;
	/**
	 * Set by alarm 11; turns on edge bouncing in step().
	 */
	boolean goting;
	
	public Obj_the_crazy(double x,double y) {
		// Depth 10, visible, not solid, no separate collision sprite.
		super(x,y,10,false,true,false,"spr_the_crazy",null);
	}



   protected Obj_the_crazy(double x,double y,int depth,boolean persistent,boolean visible,boolean solid,String sprite_name,String colliding_sprite_name)
   {
      super(x,y,depth,persistent,visible,solid,sprite_name,colliding_sprite_name);
   }
   
	/**
	 * Element 12 is the hurt countdown: step() decrements it and, on reaching 0, re-enables
	 * can_hit and clears hurt.
	 */
	double[] al=new double[13];// Timer
	int life;
	int time_hit;// 0
	int ballz;// 0
	double bal2;// 0
	double balp;// 0
	double rot;// 0
	double rot2;// 180
	double ang;// 0
	/**
	 * tx/ty are the point to move to; fx/fy are the last point reached, so a target is acted on
	 * only while it differs from fx/fy.
	 */
	double tx;// x
	double ty;// x
	double fx;// x
	double fy;// y
	/**
	 * Body scale factor: render() draws at .6+cx*.4, so cx=1 gives full size and cx=.2 gives .68.
	 */
	double cx;
	/**
	 * Horizontal speed that step() eases hspeed toward, .25 per step; 0 means leave hspeed alone.
	 */
	double hwant;// 0
	/**
	 * i_b1..i_b10 are the current layer tints; i_w1..i_w10 are the targets they blend toward;
	 * i_b11 is the midpoint of i_b9 and i_b10, used for beams.
	 */
	int i_b1;
	int i_b2;
	int i_b3;
	int i_b4;
	int i_b5;
	int i_b6;
	int i_b7;
	int i_b8;
	int i_b9;
	int i_b10;
	int i_b11;
	int i_w1;
	int i_w2;
	int i_w3;
	int i_w4;
	int i_w5;
	int i_w6;
	int i_w7;
	int i_w8;
	int i_w9;
	int i_w10;
	int i_w11;
	/**
	 * Flags 1..10 force the matching target colour to black in step().
	 */
	public int[] k=new int[12];

   @Override
   public void createEvent()
   {
      gurt=false;
      if (CrazdGlobals.global.vars[55]>0&&CrazdGlobals.global.vars[55]<9&&GMLib.room().equals("rm_32_6")) {
         this.destroy();
      }
      if (CrazdGlobals.global.vars[54]>0) {
         this.destroy();
      }
      // Zero means no hurt countdown is running.
      al[12]=(0);
      can_hit=(true);
      life=(2);
      time_hit=(0);
      hurt=(false);
      ballz=(0);
      show2=(false);
      bal2=(0);
      tx=(x);
      ty=(x);
      // fx/fy start at the spawn point, so the target-seeking in step() stays idle until a new
      // target is set.
      fx=(x);
      fy=(y);
      // Starts the floating path at speed .25, then gives each layer a random start colour and
      // target.
      this.path_start(CrazdPaths.pth_float,.25,1,false);i_b1=CrazdScripts.randcol();i_b2=CrazdScripts.randcol();i_b3=CrazdScripts.randcol();i_b4=CrazdScripts.randcol();i_b5=CrazdScripts.randcol();i_b6=CrazdScripts.randcol();i_b7=CrazdScripts.randcol();i_b8=CrazdScripts.randcol();i_b9=CrazdScripts.randcol();i_b10=CrazdScripts.randcol();i_b11=GMLib.merge_color(i_b9,i_b10,.5);i_w1=CrazdScripts.randcol();i_w2=CrazdScripts.randcol();i_w3=CrazdScripts.randcol();i_w4=CrazdScripts.randcol();i_w5=CrazdScripts.randcol();i_w6=CrazdScripts.randcol();i_w7=CrazdScripts.randcol();i_w8=CrazdScripts.randcol();i_w9=CrazdScripts.randcol();i_w10=CrazdScripts.randcol();
      // Alarms 0–9 fire first after a random delay; after that each handler rearms with a fixed
      // period.
      alarm[0]=(CrazdScripts.randamt());
      alarm[1]=(CrazdScripts.randamt());
      alarm[2]=(CrazdScripts.randamt());
      alarm[3]=(CrazdScripts.randamt());
      alarm[4]=(CrazdScripts.randamt());
      alarm[5]=(CrazdScripts.randamt());
      alarm[6]=(CrazdScripts.randamt());
      alarm[7]=(CrazdScripts.randamt());
      alarm[8]=(CrazdScripts.randamt());
      alarm[9]=(CrazdScripts.randamt());
      kind=(false);
      show=(false);
      balp=(0);
      // First beat comes after 30 steps.
      alarm[10]=(30);
      rot=(0);
      rot2=(180);
      ang=(0);
      // Initial scale: 0 when var 50 is 0; otherwise var 57 values 2..9 map to .9 down to .2 (e.g.
      // 4 gives .7, drawn at .88), values of 1 or less give 1, and values above 9 leave the field
      // at its default 0.
      if (CrazdGlobals.global.vars[50]==0) {
         cx=(0);
      }
      else {
      
         if (CrazdGlobals.global.vars[57]>1) {
            if (CrazdGlobals.global.vars[57]==2) {
               cx=(.9);
            }
            if (CrazdGlobals.global.vars[57]==3) {
               cx=(.8);
            }
            if (CrazdGlobals.global.vars[57]==4) {
               cx=(.7);
            }
            if (CrazdGlobals.global.vars[57]==5) {
               cx=(.6);
            }
            if (CrazdGlobals.global.vars[57]==6) {
               cx=(.5);
            }
            if (CrazdGlobals.global.vars[57]==7) {
               cx=(.4);
            }
            if (CrazdGlobals.global.vars[57]==8) {
               cx=(.3);
            }
            if (CrazdGlobals.global.vars[57]==9) {
               cx=(.2);
            }
         }
         else {
         
            cx=(1);
         }
      }
      did=(false);
      hwant=(0);
      k[0]=0;
      k[1]=0;
      k[2]=0;
      k[3]=0;
      k[4]=0;
      k[5]=0;
      k[6]=0;
      k[7]=0;
      k[8]=0;
      k[9]=0;
      k[10]=0;
      k[11]=0;
      goting=(false);
   }

   @Override
   public void step()
   {
      // dx is the same var-57 target scale as in createEvent(); cx then moves toward it by .025
      // per step, so going from 1 to .7 takes about 12 steps. No easing happens when var 50 is 0
      // or var 57 is at most 1.
      double dx;{
         dx=(Double.MAX_VALUE);
         if (CrazdGlobals.global.vars[50]!=0) {
            if (CrazdGlobals.global.vars[57]>1) {
               if (CrazdGlobals.global.vars[57]==2) {
                  dx=(.9);
               }
               if (CrazdGlobals.global.vars[57]==3) {
                  dx=(.8);
               }
               if (CrazdGlobals.global.vars[57]==4) {
                  dx=(.7);
               }
               if (CrazdGlobals.global.vars[57]==5) {
                  dx=(.6);
               }
               if (CrazdGlobals.global.vars[57]==6) {
                  dx=(.5);
               }
               if (CrazdGlobals.global.vars[57]==7) {
                  dx=(.4);
               }
               if (CrazdGlobals.global.vars[57]==8) {
                  dx=(.3);
               }
               if (CrazdGlobals.global.vars[57]==9) {
                  dx=(.2);
               }
               if (cx>dx) {
                  cx=cx-(.025);
               }
               if (cx<dx) {
                  cx=cx+(.025);
               }
            }
         }
      }
      // Target-seeking: while alive and off pth_leftright, if both coordinates differ from a new
      // target, the float path is dropped, the position rounded and move_to() applied. Once x,y
      // equal the target exactly, the float path restarts and the target is recorded in fx/fy so
      // this does not retrigger.
      if (!gurt&&path != CrazdPaths.pth_leftright) {
         if (x!=tx&&y!=ty&&tx!=fx&&ty!=fy) {
            if (path==CrazdPaths.pth_float) {
               this.path_end();
               x=GMLib.round(x);
               y=GMLib.round(y);
            }
            CrazdScripts.move_to(this,tx,ty,16,16);
         }
         if (x==tx&&y==ty&&tx!=fx&&ty!=fy) {
            this.path_start(CrazdPaths.pth_float,.25,1,false);
            fx=(tx);
            fy=(ty);
         }
      }
      {
         Obj_finalboss_form1 aaa;
         aaa=GMLib.instance(Obj_finalboss_form1.class);
         if (aaa!=null) {
            // While a form-1 boss exists and its cant is false, rise 4 px per step, clamp at y=80
            // and pick a random horizontal direction each step at the clamp.
            if (!(aaa.cant)) {
               vspeed=(-4);
               if (vspeed<0&&y<=80) {
                  y=(80);
                  hwant=GMLib.choose(4,-4);
               }
            }
         }
      }
      // While hurt, visibility flips every step, giving a flicker.
      if (!hurt) {
         visible=(true);
      }
      else {
      
         visible=!(visible);
      }
      if (al[12]>0) {
         al[12]-=1;
         if (al[12]==0) {
            can_hit=(true);
            hurt=(false);
         }
      }
      // Reverses hwant only when moving outward past x 80 or 560, so a sprite already turning back
      // is not flipped again.
      if (goting) {
         if (x<80&&hspeed<0) {
            hwant=(4);
         }
         if (x>560&&hspeed>0) {
            hwant=(-4);
         }
      }
      // Beam alphas rise or fall by .1 per step, capped near .8, so a full fade takes about eight
      // steps.
      if (show&&balp<.8) {
         balp=balp+(.1);
      }
      if (!show&&balp>0) {
         balp=balp-(.1);
      }
      if (show2&&bal2<.8) {
         bal2=bal2+(.1);
      }
      if (!show2&&bal2>0) {
         bal2=bal2-(.1);
      }
      // While show is on: the HUD stays hidden and cx grows .0035 per step, about 286 steps from 0
      // to 1. round(random(40)) equals 1 for inputs in [0.5,1.5), about 1 step in 40, which plays
      // a random enemy sound and spawns a shock.
      if (show) {
         CrazdScripts.hideHUD();
         CrazdScripts.hideCOINS();
         CrazdScripts.hideAREA();
         cx=cx+(.0035);
         ballz=GMLib.round(GMLib.random(40));
         if (ballz==1) {
            GMLib.sound_play(GMLib.choose("snd_banaan","snd_apeel","snd_lemonne"));
            GMLib.instance_create(0,0,Obj_rokkette_shock.class);
         }
         // First time cx reaches 1, show ends and the player's death cut object is created at the
         // player's position.
         if (cx>=1&&!did) {
            cx=(1);
            did=(true);
            show=(false);
            Obj_cha obj_cha;
            {
               obj_cha=GMLib.instance(Obj_cha.class);
               GMLib.instance_create(obj_cha.x,obj_cha.y,Obj_cha_die_finalcut.class);
            }
         }
      }
      {
         if (k[1]==1) {
            i_w1=GMLib.c_black;
         }
         if (k[2]==1) {
            i_w2=GMLib.c_black;
         }
         if (k[3]==1) {
            i_w3=GMLib.c_black;
         }
         if (k[4]==1) {
            i_w4=GMLib.c_black;
         }
         if (k[5]==1) {
            i_w5=GMLib.c_black;
         }
         if (k[6]==1) {
            i_w6=GMLib.c_black;
         }
         if (k[7]==1) {
            i_w7=GMLib.c_black;
         }
         if (k[8]==1) {
            i_w8=GMLib.c_black;
         }
         if (k[9]==1) {
            i_w9=GMLib.c_black;
         }
         if (k[10]==1) {
            i_w10=GMLib.c_black;
         }
         if (k[11]==1) {
            i_b11=GMLib.c_black;
         }
         // Each layer blends toward its target at its own rate, so with .1 a layer covers 10% of
         // the remaining gap per step and the layers drift apart in timing.
         if (i_b1!=i_w1) {
            i_b1=GMLib.merge_color(i_b1,i_w1,.1);
         }
         if (i_b2!=i_w2) {
            i_b2=GMLib.merge_color(i_b2,i_w2,.125);
         }
         if (i_b3!=i_w3) {
            i_b3=GMLib.merge_color(i_b3,i_w3,.15);
         }
         if (i_b4!=i_w4) {
            i_b4=GMLib.merge_color(i_b4,i_w4,.125);
         }
         if (i_b5!=i_w5) {
            i_b5=GMLib.merge_color(i_b5,i_w5,.1);
         }
         if (i_b6!=i_w6) {
            i_b6=GMLib.merge_color(i_b6,i_w6,.075);
         }
         if (i_b7!=i_w7) {
            i_b7=GMLib.merge_color(i_b7,i_w7,.05);
         }
         if (i_b8!=i_w8) {
            i_b8=GMLib.merge_color(i_b8,i_w8,.075);
         }
         if (i_b9!=i_w9) {
            i_b9=GMLib.merge_color(i_b9,i_w9,.1);
         }
         if (i_b10!=i_w10) {
            i_b10=GMLib.merge_color(i_b10,i_w10,.125);
         }
         // Recomputed every step so the beam tint follows layers 9 and 10.
         i_b11=GMLib.merge_color(i_b9,i_b10,.5);
         // Shine angles spin 6 and 3 degrees per step; past 360 they wrap by subtracting 360 and
         // still advance, so 360 becomes 6.
         if (rot<360) {
            rot=rot+(6);
         }
         else {
         
            rot=rot-(360)+(6);
         }
         if (rot2<360) {
            rot2=rot2+(3);
         }
         else {
         
            rot2=rot2-(360)+(3);
         }
      }
      if (hspeed<0&&ang<8) {
         ang=ang+(.4);
      }
      if (hspeed>0&&ang>-8) {
         ang=ang-(.4);
      }
      if (hspeed==0&&ang!=0) {
         if (ang<0) {
            ang=ang+(.4);
         }
         if (ang>0) {
            ang=ang-(.4);
         }
      }
      // Example: hspeed -4 toward hwant 4 takes 32 steps at .25 each.
      if (hwant!=0) {
         if (hspeed<hwant) {
            hspeed=hspeed+(.25);
         }
         if (hspeed>hwant) {
            hspeed=hspeed-(.25);
         }
      }
      // During a conversation horizontal motion stops and hwant is cleared, so motion resumes only
      // after something sets hwant again.
      if (GMLib.instance_exists(Obj_converse.class)) {
         hspeed=(0);
         hwant=(0);
         if (path != CrazdPaths.pth_leftright) {
            ang=(0);
         }
      }
      // On pth_leftright the tilt is the horizontal speed; otherwise it is reset.
      if (path ==CrazdPaths.pth_leftright) {
         ang=(hspeed);
      }
      else {
      
         ang=(0);
      }
   }

   /**
    * Looked up once per instance when the object is built.
    */
   Sprite spr_the_crazy=Sprite.get("spr_the_crazy");
   Sprite spr_the_crazy_shine=Sprite.get("spr_the_crazy_shine");
   Sprite spr_the_crazy_circle=Sprite.get("spr_the_crazy_circle");
   Sprite spr_the_crazy_bar=Sprite.get("spr_the_crazy_bar");
   
   @Override
   public void render()
   {
      Obj_cha obj_cha;
      double lastx;
      double lasty;
      // Tilt is the negated horizontal part of path_speed along the current direction, e.g. speed
      // 4 heading 0 gives -4 and heading 180 gives 4.
      if (path ==CrazdPaths.pth_leftright) {
         ang=GMLib.lengthdir_x(path_speed,getDirection());
         ang=ang*(-1);
      }
      else {
      
         ang=0;
      }
      // Two shine layers spin at different rates, tinted by i_b9 and i_b10 at .8 alpha.
      GMLib.draw_sprite_ext(spr_the_crazy_shine,0,x,y,1,1,rot+ang,i_b9,.8);
      GMLib.draw_sprite_ext(spr_the_crazy_shine,1,x,y,1,1,rot2+ang,i_b10,.8);
      obj_cha=GMLib.instance(Obj_cha.class);
      // The beam end stays at (0,0) when no player exists or it is invisible.
      lastx=0;
      lasty=0;
      if (obj_cha!=null) {
         if (obj_cha.visible) {
            lastx=obj_cha.x;
            lasty=obj_cha.y;
         }
      }
      // Beam to the player: a ring at each end and a bar whose x-scale is distance/720 (e.g. 360
      // px gives .5) and whose thickness and alpha both follow balp.
      if (balp>0) {
         double aaa;
         GMLib.draw_sprite_ext(spr_the_crazy_circle,0,x,y,1.2,1.2,0,i_b11,balp);
         aaa=GMLib.point_distance(x,y,lastx,lasty);
         aaa=aaa/(720);
         GMLib.draw_sprite_ext(spr_the_crazy_bar,0,x,y,aaa,balp,GMLib.point_direction(x,y,lastx,lasty),i_b11,balp);
         GMLib.draw_sprite_ext(spr_the_crazy_circle,0,lastx,lasty,1,1,0,i_b11,balp);
      }
      {
         Obj_finalboss_form7 obj_finalboss_form7;
         obj_finalboss_form7=GMLib.instance(Obj_finalboss_form7.class);
         // Same beam drawn to the form-7 boss using bal2; skipped when no such instance exists.
         if (bal2>0&&obj_finalboss_form7!=null) {
            double px;
            double py;
            px=obj_finalboss_form7.x;
            py=obj_finalboss_form7.y;
            GMLib.draw_sprite_ext(spr_the_crazy_circle,0,x,y,1.2,1.2,0,i_b11,bal2);
            {
               double aaa;
               aaa=GMLib.point_distance(x,y,px,py);
               aaa=aaa/(720);
               GMLib.draw_sprite_ext(spr_the_crazy_bar,0,x,y,aaa,bal2,GMLib.point_direction(x,y,px,py),i_b11,bal2);
            }
            GMLib.draw_sprite_ext(spr_the_crazy_circle,0,px,py,1,1,0,i_b11,bal2);
         }
      }
      // Eight body frames, each with its own tint, scaled by cx (cx=.5 gives .8). bx()/by() are
      // called per layer, so after death each layer shakes independently.
      GMLib.draw_sprite_ext(spr_the_crazy,0,x+bx(),y+by(),.6+cx*(.4),.6+cx*(.4),ang,i_b1,1);
      GMLib.draw_sprite_ext(spr_the_crazy,1,x+bx(),y+by(),.6+cx*(.4),.6+cx*(.4),ang,i_b2,1);
      GMLib.draw_sprite_ext(spr_the_crazy,2,x+bx(),y+by(),.6+cx*(.4),.6+cx*(.4),ang,i_b3,1);
      GMLib.draw_sprite_ext(spr_the_crazy,3,x+bx(),y+by(),.6+cx*(.4),.6+cx*(.4),ang,i_b4,1);
      GMLib.draw_sprite_ext(spr_the_crazy,4,x+bx(),y+by(),.6+cx*(.4),.6+cx*(.4),ang,i_b5,1);
      GMLib.draw_sprite_ext(spr_the_crazy,5,x+bx(),y+by(),.6+cx*(.4),.6+cx*(.4),ang,i_b6,1);
      GMLib.draw_sprite_ext(spr_the_crazy,6,x+bx(),y+by(),.6+cx*(.4),.6+cx*(.4),ang,i_b7,1);
      GMLib.draw_sprite_ext(spr_the_crazy,7,x+bx(),y+by(),.6+cx*(.4),.6+cx*(.4),ang,i_b8,1);
   }
   
   /**
    * Zero while alive; after die() a random offset in [-8,8) each call.
    */
   protected double bx(){
      if(!gurt){
         return 0;
      }
      return -8+GMLib.random(16);
   }
   protected double by(){
      if(!gurt){
         return 0;
      }
      return -8+GMLib.random(16);
   }

   /**
    * Base period in steps for the colour alarms 0–9.
    */
   public final int randamt=178;
   

   
   @Override
   public void alarmTriggered(int alarmIndex) {
      {
         // Alarms 0–9 pick a new target colour and rearm with randamt shifted by -15..+15 (e.g.
         // alarm 2 every 163 steps), keeping the layers out of sync.
         switch (alarmIndex) {
         
            case 0:{
               i_w1=rc();
               alarm[0]=randamt-5;
            break;}
            case 1:{
               i_w2=rc();
               alarm[1]=randamt-10;
            break;}
            case 2:{
               i_w3=rc();
               alarm[2]=randamt-15;
            break;}
            case 3:{
               i_w4=rc();
               alarm[3]=randamt-10;
            break;}
         	case 4:{
               i_w5=rc();
               alarm[4]=randamt-5;
            break;}
         	case 5:{
               i_w6=rc();
               alarm[5]=randamt;
            break;}
         	case 6:{
               i_w7=rc();
               alarm[6]=randamt+5;
            break;}
         	case 7:{
               i_w8=rc();
               alarm[7]=randamt+10;
            break;}
         	case 8:{
               i_w9=rc();
               alarm[8]=randamt+15;
            break;}
         	case 9:{
               i_w10=rc();
               alarm[9]=randamt+10;
            break;}
         	case 10:{
            {
               int ttt;
               // 8 of 11 picks give 0 (burst) and 3 of 11 give 1 (fruit enemies).
               ttt=GMLib.choose(0,0,0,0,0,0,0,0,1,1,1);
               {
                  double auf2;
                  int auf;
                  boolean didd;{
                  didd=false;
                  // alternate between the two beat sounds
                  if (kind==false) {
                     didd=true;
                     kind=true;
                     CrazdScripts.shake(5);
                     GMLib.sound_play("snd_crazy_beat1");
                  }
                  // didd stops the second branch from undoing the first within the same beat.
                  if (kind&&!didd) {
                     kind=false;
                     CrazdScripts.shake(5);
                     GMLib.sound_play("snd_crazy_beat2");
                  }
                  }
                  if (ttt==0)
                  {
                     // 10, 15 or 20 bursts, each offset by -4..4 px on both axes.
                     for (int i=GMLib.choose(10,15,20);i>0;i--)
                     {
                        auf=GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
                        auf2=GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
                        {
                           GMLib.instance_create(x+auf,y+auf2,Obj_the_crazy_burst.class);
                        }
                     }
                  }
                  if (ttt==1) {
                     // Counts per enemy type are weighted picks from 0 to 3, so this branch can
                     // spawn nothing.
                     for (int i=GMLib.choose(0,1,1,2,2,3);i>0;i--)
                     {
                        GMLib.instance_create(x,y,Obj_banaan.class);
                     }
                     for (int i=GMLib.choose(0,1,1,2,3);i>0;i--)
                     {
                        GMLib.instance_create(x,y,Obj_limonne.class);
                     }
                     for (int i=GMLib.choose(0,1,2,3);i>0;i--)
                     {
                        GMLib.instance_create(x,y,Obj_apeel.class);
                     }
                  }
                  // If none of these objects exist now, e.g. all three counts came out 0, a burst
                  // volley is spawned so every beat leaves something on screen.
                  if (!GMLib.instance_exists(Obj_power_bubbles.class)&&!GMLib.instance_exists(Obj_apeel.class)&&!GMLib.instance_exists(Obj_limonne.class)&&!GMLib.instance_exists(Obj_banaan.class)&&!GMLib.instance_exists(Obj_the_crazy_burst.class)) {
                     for (int i=GMLib.choose(10,15,20);i>0;i--)
                     {
                        auf=GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
                        auf2=GMLib.choose(-4,-3,-2,-1,0,1,2,3,4);
                        {
                           GMLib.instance_create(x+auf,y+auf2,Obj_the_crazy_burst.class);
                        }
                     }
                  }
                  // Rearms the beat every 30 steps.
                  alarm[10]=30;
               }
            }
            break;}
         	case 11:{
               // Starts roaming in a random direction; the edge bounce in step() takes over from
               // here.
               hwant=GMLib.choose(4,-4);
               goting=true;
            break;}
         	case 12:{
               // Alternates between x 192 and 448 at y 240; any other x goes to 192. Rearms every
               // 60 steps with sparks.
               if(x==192){
                  x=448;
               }else{
                  x=192;
               }
               y=240;
               CrazdScripts.spark(x,y,15+(int)GMLib.random(15),CrazdScripts.randcol());
               alarm[12]=60;
            break;}
            default:
               super.alarmTriggered(alarmIndex);
         }
      }
   }
   protected int rc(){
      // On pth_leftright the colour keeps only the masked bits of a random colour and ORs in fixed
      // bits, narrowing the range; otherwise it is a plain random colour.
      if(path == CrazdPaths.pth_leftright){
         return 0xFF_00_00_F0 | (CrazdScripts.randcol()&0xF0F0F);
      }
      return (CrazdScripts.randcol());
   }

   @Override
   public void handleCollisions()
   {
      for(Obj_cha other:getCollisions(Obj_cha.class)){
         // Stomp: a player above and falling is pushed up 2 px and bounced with full jump height
         // if d_jump() is true, else half; starty is reset so the jump height is measured from
         // here.
         if(path==CrazdPaths.pth_leftright&&!gurt){
            if(other.y<y&&other.vspeed>0){
               other.y-=2;
               if(CrazdScripts.d_jump()){
                  other.vspeed=-other.jumph ;
               }else{
                  other.vspeed=-other.jumph /2;
               }
               other.starty=other.y;
               GMLib.sound_play("snd_jump");
               CrazdScripts.jump_part(5);
               this.die();
            }
         }
         // Stops scanning once die() has disposed this instance.
         if(isDisposed()) return;
      }
      for(Obj_cha_fire other:getCollisions(Obj_cha_fire.class)){
         // A fire or ice shot hitting it on pth_leftright is destroyed and kills the boss.
         if(path==CrazdPaths.pth_leftright&&!gurt){
            other.destroy();
            this.die();
         }
         if(isDisposed()) return;
      }
      for(Obj_cha_ice other:getCollisions(Obj_cha_ice.class)){
         if(path==CrazdPaths.pth_leftright&&!gurt){
            other.destroy();
            this.die();
         }
         if(isDisposed()) return;
      }
      for(Obj_finalboss1_ball other:getCollisions(Obj_finalboss1_ball.class)){
         if(isDisposed()) return;
      }
      super.handleCollisions();
   }

   protected void die(){
      // Set first so the collision checks, which all need !gurt, cannot call die() again.
      gurt=true;

      // 100 sparks at 3.6° steps, speed 5, each facing its own heading (i=25 gives 90°).
      for(int i=0;i<100;i++){
         Obj_sparks ar;double dir;
      	ar=GMLib.instance_create(x,y,Obj_sparks.class);
         if(i>0){
            dir=i*(360.0)/(100);
         }
         else {
            dir=0;
         }
         ar.setDirSp(dir, 5);
      	ar.image_angle=dir;
      	ar.image_blend=(CrazdScripts.randcol());
      }
      GMLib.sound_play("snd_boss_hit");
      GMLib.sound_play("snd_boss_kill");
      CrazdScripts.shake(15);
      GMLib.instance_create(0,0,Obj_blind.class);
   	// All layer targets become -1; the blending in step() then pulls every layer toward that
   	// value.
   	i_w1=-1;
      i_w2=-1;
      i_w3=-1;
      i_w4=-1;
      i_w5=-1;
      i_w6=-1;
      i_w7=-1;
      i_w8=-1;
      i_w9=-1;
      i_w10=-1;
      i_w11=-1;
      // Called directly to teleport now and start the 60-step teleport cycle.
      alarmTriggered(12);
      // Ends any path, spawns the explosion and the kill sequence at (320,240), and removes every
      // form-7 boss.
      this.path_end();
      GMLib.instance_create(x,y,Obj_the_crazy_explode.class);
      GMLib.instance_create(320,240,Obj_finalboss_kill7.class);
      GMLib.instance_destroy_all(Obj_finalboss_form7.class);
   }

}
