/*
 * Builds the settings object for the crazd game. The no-argument constructor first assigns
 * inherited GameConfig fields covering the window, keys, sound voices, the colour outside the room
 * and the loading screen. It then registers hundreds of pairs in the inherited objects container,
 * each pairing a lowercase string key with a Class literal. No game logic runs here. Whatever
 * reads objects can turn one of these names into a class. Each new instance gets a fresh
 * CrazdCreationCodes, and the registrations are the same every time because nothing depends on
 * arguments or outside state.
 */
package owg.lgm.crazd.main;

import owg.lgm.GMLib;
import owg.lgm.GameConfig;
import owg.lgm.crazd.Obj_dass;
import owg.lgm.crazd.Obj_goatman;
import owg.lgm.crazd.Obj_klydehint;
import owg.lgm.crazd.Obj_knux;
import owg.lgm.crazd.Obj_shitty_hint;
import owg.lgm.crazd.accessories.CrazdCreationCodes;
import owg.lgm.crazd.blocks.Obj_block;
import owg.lgm.crazd.blocks.Obj_block3;
import owg.lgm.crazd.blocks.Obj_block4;
import owg.lgm.crazd.blocks.Obj_blokk;
import owg.lgm.crazd.blocks.Obj_boss_wall;
import owg.lgm.crazd.blocks.Obj_crap_block;
import owg.lgm.crazd.blocks.Obj_crap_upblock;
import owg.lgm.crazd.blocks.Obj_do_line;
import owg.lgm.crazd.blocks.Obj_dodo_block;
import owg.lgm.crazd.blocks.Obj_down_block;
import owg.lgm.crazd.blocks.Obj_easy_pea_block;
import owg.lgm.crazd.blocks.Obj_easy_upblock;
import owg.lgm.crazd.blocks.Obj_fake_block;
import owg.lgm.crazd.blocks.Obj_fake_starblock;
import owg.lgm.crazd.blocks.Obj_floatblock;
import owg.lgm.crazd.blocks.Obj_garden_block;
import owg.lgm.crazd.blocks.Obj_garden_block2;
import owg.lgm.crazd.blocks.Obj_hippie_block;
import owg.lgm.crazd.blocks.Obj_invis_block_move;
import owg.lgm.crazd.blocks.Obj_invisi_block;
import owg.lgm.crazd.blocks.Obj_new_starblock;
import owg.lgm.crazd.blocks.Obj_new_starblock_54;
import owg.lgm.crazd.blocks.Obj_new_starupblock;
import owg.lgm.crazd.blocks.Obj_nsub_53;
import owg.lgm.crazd.blocks.Obj_nsub_54;
import owg.lgm.crazd.blocks.Obj_nsub_fb1;
import owg.lgm.crazd.blocks.Obj_pea_block;
import owg.lgm.crazd.blocks.Obj_rm_block;
import owg.lgm.crazd.blocks.Obj_slide_cubes;
import owg.lgm.crazd.blocks.Obj_starblock;
import owg.lgm.crazd.blocks.Obj_starblock_up;
import owg.lgm.crazd.blocks.Obj_taco_block;
import owg.lgm.crazd.blocks.Obj_thewhoa_block;
import owg.lgm.crazd.blocks.Obj_upblock;
import owg.lgm.crazd.blocks.Obj_upblock_s1;
import owg.lgm.crazd.blocks.Obj_upblock_s2;
import owg.lgm.crazd.blocks.Obj_upblock_s3;
import owg.lgm.crazd.blocks.Obj_upblock_s4;
import owg.lgm.crazd.blocks.Obj_upblock_s5;
import owg.lgm.crazd.bosses.Obj_boss_revisit;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cb_die;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_bomb;
import owg.lgm.crazd.bosses.cheeseboss.Obj_cheese_boss;
import owg.lgm.crazd.bosses.finale.Obj_boulderjunk;
import owg.lgm.crazd.bosses.finale.Obj_clear_worlds;
import owg.lgm.crazd.bosses.finale.Obj_crazy_fadeout;
import owg.lgm.crazd.bosses.finale.Obj_crazy_kill;
import owg.lgm.crazd.bosses.finale.Obj_crazy_lightning;
import owg.lgm.crazd.bosses.finale.Obj_crazy_lightning_control;
import owg.lgm.crazd.bosses.finale.Obj_doctor_electricity;
import owg.lgm.crazd.bosses.finale.Obj_doctor_flame;
import owg.lgm.crazd.bosses.finale.Obj_ending_explosion;
import owg.lgm.crazd.bosses.finale.Obj_finalboss1_ball;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form1;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form2;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form3;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form4;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form5;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form5_find;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form6;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form7;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_form7_counter;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_intro;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_kill1;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_kill2;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_kill3;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_kill4;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_kill5;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_kill6;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_kill7;
import owg.lgm.crazd.bosses.finale.Obj_finalboss_speak;
import owg.lgm.crazd.bosses.finale.Obj_find_fadeout;
import owg.lgm.crazd.bosses.finale.Obj_goleft_naow;
import owg.lgm.crazd.bosses.finale.Obj_latekill;
import owg.lgm.crazd.bosses.finale.Obj_the_crazy;
import owg.lgm.crazd.bosses.finale.Obj_the_crazy_explode;
import owg.lgm.crazd.bosses.gull.Obj_gull;
import owg.lgm.crazd.bosses.gull.Obj_gull_love;
import owg.lgm.crazd.bosses.hannah.Obj_firecracker;
import owg.lgm.crazd.bosses.hannah.Obj_hannah;
import owg.lgm.crazd.bosses.hannah.Obj_hannah_splode;
import owg.lgm.crazd.bosses.hannah.Obj_hit_rock;
import owg.lgm.crazd.bosses.hannah.Obj_music;
import owg.lgm.crazd.bosses.hannah.Obj_music_splode;
import owg.lgm.crazd.bosses.hannah.Obj_pillar_beam;
import owg.lgm.crazd.bosses.hannah.Obj_rock;
import owg.lgm.crazd.bosses.horst.Obj_horst;
import owg.lgm.crazd.bosses.horst.Obj_horst_fade;
import owg.lgm.crazd.bosses.horst.Obj_horst_speechy;
import owg.lgm.crazd.bosses.horst.Obj_horst_speechy2;
import owg.lgm.crazd.bosses.horst.Obj_sheep_pie;
import owg.lgm.crazd.bosses.inspector.Obj_inspector;
import owg.lgm.crazd.bosses.inspector.Obj_inspector_die;
import owg.lgm.crazd.bosses.inspector.Obj_inspector_fire;
import owg.lgm.crazd.bosses.inspector.Obj_inspector_ice;
import owg.lgm.crazd.bosses.inspector.Obj_inspector_meet;
import owg.lgm.crazd.bosses.jhabibi.Obj_kingsley;
import owg.lgm.crazd.bosses.jhabibi.Obj_vertical_block;
import owg.lgm.crazd.bosses.jobros.Obj_jo1;
import owg.lgm.crazd.bosses.jobros.Obj_jo1_attack;
import owg.lgm.crazd.bosses.jobros.Obj_jo1_dead;
import owg.lgm.crazd.bosses.jobros.Obj_jo2;
import owg.lgm.crazd.bosses.jobros.Obj_jo2_attack;
import owg.lgm.crazd.bosses.jobros.Obj_jo2_dead;
import owg.lgm.crazd.bosses.jobros.Obj_jo2_missile;
import owg.lgm.crazd.bosses.jobros.Obj_jo3;
import owg.lgm.crazd.bosses.jobros.Obj_jo3_attack;
import owg.lgm.crazd.bosses.jobros.Obj_jo3_dead;
import owg.lgm.crazd.bosses.jobros.Obj_jo_homing;
import owg.lgm.crazd.bosses.jobros.Obj_jobro_overlook;
import owg.lgm.crazd.bosses.klyde.Obj_magic_shot;
import owg.lgm.crazd.bosses.klyde.Obj_magic_shot2;
import owg.lgm.crazd.bosses.klyde.Obj_magic_shot_fade;
import owg.lgm.crazd.bosses.klyde.Obj_magic_star;
import owg.lgm.crazd.bosses.klyde.Obj_magician;
import owg.lgm.crazd.bosses.klyde.Obj_magician_fade;
import owg.lgm.crazd.bosses.klyde.Obj_shot2_target;
import owg.lgm.crazd.bosses.klyde.Obj_wand;
import owg.lgm.crazd.bosses.mrfridge.Obj_fridge_food;
import owg.lgm.crazd.bosses.mrfridge.Obj_mrfridge;
import owg.lgm.crazd.bosses.mrfridge.Obj_mrfridge_dead;
import owg.lgm.crazd.bosses.raceman.Obj_raceman;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette_arrow;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette_attack;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette_dead;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette_fade;
import owg.lgm.crazd.bosses.rokkette.Obj_rokkette_shock;
import owg.lgm.crazd.bosses.secretary.Obj_secretary2;
import owg.lgm.crazd.bosses.secretary.Obj_secretary_die;
import owg.lgm.crazd.bosses.secretary.Obj_secretary_fade;
import owg.lgm.crazd.bosses.secretary.Obj_secretary_las;
import owg.lgm.crazd.bosses.secretary.Obj_secretary_laser;
import owg.lgm.crazd.bosses.secretary.Obj_secretary_meet;
import owg.lgm.crazd.bosses.secretary.Obj_secretary_spark;
import owg.lgm.crazd.bosses.shockhorror.Obj_horror;
import owg.lgm.crazd.bosses.shockhorror.Obj_horror_dead;
import owg.lgm.crazd.bosses.shockhorror.Obj_shock;
import owg.lgm.crazd.bosses.shockhorror.Obj_shock_dead;
import owg.lgm.crazd.bosses.shockhorror.Obj_shockhorror_controller;
import owg.lgm.crazd.bosses.shockhorror.Obj_shockhorror_shot;
import owg.lgm.crazd.bosses.spinner.Obj_spinner;
import owg.lgm.crazd.bosses.spinner.Obj_spinner_attack;
import owg.lgm.crazd.bosses.spinner.Obj_spinner_dead;
import owg.lgm.crazd.bosses.spinner.Obj_spinner_fade;
import owg.lgm.crazd.bosses.theghost.Obj_bounce_ghost;
import owg.lgm.crazd.bosses.theghost.Obj_shoot_ghost;
import owg.lgm.crazd.bosses.theghost.Obj_theghost;
import owg.lgm.crazd.bosses.theghost.Obj_theghost_dead;
import owg.lgm.crazd.bosses.theghost.Obj_wind;
import owg.lgm.crazd.bosses.theghost.Obj_wind_control;
import owg.lgm.crazd.bosses.tommy.Obj_carrot_tommy;
import owg.lgm.crazd.bosses.tommy.Obj_tommy;
import owg.lgm.crazd.bosses.whoaboss.Obj_wb_die;
import owg.lgm.crazd.bosses.whoaboss.Obj_wb_rock;
import owg.lgm.crazd.bosses.whoaboss.Obj_wb_rock_parts;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoa_spikes;
import owg.lgm.crazd.bosses.whoaboss.Obj_whoaboss;
import owg.lgm.crazd.character.Obj_actor;
import owg.lgm.crazd.character.Obj_cf_parts;
import owg.lgm.crazd.character.Obj_cha;
import owg.lgm.crazd.character.Obj_cha_die;
import owg.lgm.crazd.character.Obj_cha_die_finalcut;
import owg.lgm.crazd.character.Obj_cha_fire;
import owg.lgm.crazd.character.Obj_cha_heal;
import owg.lgm.crazd.character.Obj_cha_ice;
import owg.lgm.crazd.character.Obj_cha_music;
import owg.lgm.crazd.character.Obj_ci_parts;
import owg.lgm.crazd.character.Obj_ending;
import owg.lgm.crazd.character.Obj_new_cha_pos;
import owg.lgm.crazd.character.Obj_spark;
import owg.lgm.crazd.character.Obj_test;
import owg.lgm.crazd.collects.coin.Obj_bonus_coin_maker;
import owg.lgm.crazd.collects.coin.Obj_cb_sparkle;
import owg.lgm.crazd.collects.coin.Obj_coinA;
import owg.lgm.crazd.collects.coin.Obj_coinB;
import owg.lgm.crazd.collects.coin.Obj_coinC;
import owg.lgm.crazd.collects.coin.Obj_coinMaker;
import owg.lgm.crazd.collects.coin.Obj_coin_bag;
import owg.lgm.crazd.collects.coin.Obj_loseCoin;
import owg.lgm.crazd.collects.endstatue.Obj_endstatue;
import owg.lgm.crazd.collects.endstatue.Obj_endstatue_block;
import owg.lgm.crazd.collects.endstatue.Obj_endstatue_hole;
import owg.lgm.crazd.collects.endstatue.Obj_endstatue_item;
import owg.lgm.crazd.collects.golds.Obj_chillypepper;
import owg.lgm.crazd.collects.golds.Obj_choco;
import owg.lgm.crazd.collects.golds.Obj_cornea;
import owg.lgm.crazd.collects.golds.Obj_get_chillypepper;
import owg.lgm.crazd.collects.golds.Obj_get_choco;
import owg.lgm.crazd.collects.golds.Obj_get_cornea;
import owg.lgm.crazd.collects.golds.Obj_get_jalapeno;
import owg.lgm.crazd.collects.golds.Obj_get_micro;
import owg.lgm.crazd.collects.golds.Obj_get_upgrader;
import owg.lgm.crazd.collects.golds.Obj_get_water;
import owg.lgm.crazd.collects.golds.Obj_jalapeno;
import owg.lgm.crazd.collects.golds.Obj_micro;
import owg.lgm.crazd.collects.golds.Obj_upgrader;
import owg.lgm.crazd.collects.golds.Obj_water;
import owg.lgm.crazd.collects.golds.Obj_winner;
import owg.lgm.crazd.collects.jumps.Obj_jump_upgrade1;
import owg.lgm.crazd.collects.jumps.Obj_jump_upgrade2;
import owg.lgm.crazd.collects.jumps.Obj_jump_upgrade3;
import owg.lgm.crazd.collects.jumps.Obj_jump_upgrade4;
import owg.lgm.crazd.collects.jumps.Obj_jump_upgrade5;
import owg.lgm.crazd.collects.lifes.Obj_life_upgrade1;
import owg.lgm.crazd.collects.lifes.Obj_life_upgrade2;
import owg.lgm.crazd.collects.lifes.Obj_life_upgrade3;
import owg.lgm.crazd.collects.lifes.Obj_life_upgrade4;
import owg.lgm.crazd.collects.lifes.Obj_life_upgrade5;
import owg.lgm.crazd.collects.lifes.Obj_life_upgrade6;
import owg.lgm.crazd.collects.lifes.Obj_life_upgrade7;
import owg.lgm.crazd.collects.lifes.Obj_life_upgrade8;
import owg.lgm.crazd.collects.orbs.Obj_orb0;
import owg.lgm.crazd.collects.orbs.Obj_orb1;
import owg.lgm.crazd.collects.orbs.Obj_orb2;
import owg.lgm.crazd.collects.orbs.Obj_orb3;
import owg.lgm.crazd.collects.orbs.Obj_orb4;
import owg.lgm.crazd.collects.runs.Obj_run_upgrade1;
import owg.lgm.crazd.collects.runs.Obj_run_upgrade2;
import owg.lgm.crazd.collects.runs.Obj_run_upgrade3;
import owg.lgm.crazd.collects.runs.Obj_run_upgrade4;
import owg.lgm.crazd.collects.runs.Obj_run_upgrade5;
import owg.lgm.crazd.collects.runs.Obj_run_upgrade6;
import owg.lgm.crazd.collisions.Obj_cheese_activate;
import owg.lgm.crazd.collisions.Obj_chequerland_down;
import owg.lgm.crazd.collisions.Obj_down_press;
import owg.lgm.crazd.collisions.Obj_enemy2_turner;
import owg.lgm.crazd.collisions.Obj_ghost_activate;
import owg.lgm.crazd.collisions.Obj_hannah_activate;
import owg.lgm.crazd.collisions.Obj_inspector_activate;
import owg.lgm.crazd.collisions.Obj_jobro_activate;
import owg.lgm.crazd.collisions.Obj_kingsley_activate;
import owg.lgm.crazd.collisions.Obj_klyde_active;
import owg.lgm.crazd.collisions.Obj_mrfridge_activate;
import owg.lgm.crazd.collisions.Obj_race_end;
import owg.lgm.crazd.collisions.Obj_race_start;
import owg.lgm.crazd.collisions.Obj_rokkette_activate;
import owg.lgm.crazd.collisions.Obj_secretary_activate;
import owg.lgm.crazd.collisions.Obj_solid;
import owg.lgm.crazd.collisions.Obj_spinner_activate;
import owg.lgm.crazd.collisions.Obj_tommy_activate;
import owg.lgm.crazd.collisions.Obj_tut1_active;
import owg.lgm.crazd.collisions.Obj_tut2_active;
import owg.lgm.crazd.collisions.Obj_tut3_active;
import owg.lgm.crazd.collisions.Obj_tut4_active;
import owg.lgm.crazd.collisions.Obj_tut5_active;
import owg.lgm.crazd.collisions.Obj_tut6_active;
import owg.lgm.crazd.effects.Obj_balloon_peices;
import owg.lgm.crazd.effects.Obj_cloud_parts;
import owg.lgm.crazd.effects.Obj_enemy_jump;
import owg.lgm.crazd.effects.Obj_fire_up_parts;
import owg.lgm.crazd.effects.Obj_ghost_friends;
import owg.lgm.crazd.effects.Obj_ice_up_parts;
import owg.lgm.crazd.effects.Obj_jump_parts;
import owg.lgm.crazd.effects.Obj_large_fire_up;
import owg.lgm.crazd.effects.Obj_large_ice_up;
import owg.lgm.crazd.effects.Obj_power_bubbles;
import owg.lgm.crazd.effects.Obj_quotes;
import owg.lgm.crazd.effects.Obj_quotes2;
import owg.lgm.crazd.effects.Obj_quotes3;
import owg.lgm.crazd.effects.Obj_rain;
import owg.lgm.crazd.effects.Obj_rain_burster;
import owg.lgm.crazd.effects.Obj_space_star;
import owg.lgm.crazd.effects.Obj_sparks;
import owg.lgm.crazd.effects.Obj_splode;
import owg.lgm.crazd.effects.Obj_tele_heal;
import owg.lgm.crazd.effects.Obj_tele_star;
import owg.lgm.crazd.effects.Obj_the_crazy_burst;
import owg.lgm.crazd.enemies.Obj_apeel;
import owg.lgm.crazd.enemies.Obj_banaan;
import owg.lgm.crazd.enemies.Obj_bonus_coin_e;
import owg.lgm.crazd.enemies.Obj_bursting_music;
import owg.lgm.crazd.enemies.Obj_cannon_music;
import owg.lgm.crazd.enemies.Obj_ce_dead;
import owg.lgm.crazd.enemies.Obj_cheese_burst;
import owg.lgm.crazd.enemies.Obj_cheese_fly;
import owg.lgm.crazd.enemies.Obj_coin_enemy;
import owg.lgm.crazd.enemies.Obj_cow;
import owg.lgm.crazd.enemies.Obj_cow_drop;
import owg.lgm.crazd.enemies.Obj_cow_sleep;
import owg.lgm.crazd.enemies.Obj_crush_ghost;
import owg.lgm.crazd.enemies.Obj_crush_ghost_easy;
import owg.lgm.crazd.enemies.Obj_enemy1;
import owg.lgm.crazd.enemies.Obj_enemy1_shot;
import owg.lgm.crazd.enemies.Obj_enemy2;
import owg.lgm.crazd.enemies.Obj_enemy3;
import owg.lgm.crazd.enemies.Obj_enemy4;
import owg.lgm.crazd.enemies.Obj_enemy5;
import owg.lgm.crazd.enemies.Obj_enemy6;
import owg.lgm.crazd.enemies.Obj_enemy6_shot;
import owg.lgm.crazd.enemies.Obj_enemy7;
import owg.lgm.crazd.enemies.Obj_enemy8;
import owg.lgm.crazd.enemies.Obj_enemy9;
import owg.lgm.crazd.enemies.Obj_enemy_ice;
import owg.lgm.crazd.enemies.Obj_fish_enmii;
import owg.lgm.crazd.enemies.Obj_floatghost;
import owg.lgm.crazd.enemies.Obj_floatghost_burst;
import owg.lgm.crazd.enemies.Obj_garden_enemy_d;
import owg.lgm.crazd.enemies.Obj_garden_enemy_u;
import owg.lgm.crazd.enemies.Obj_garden_spike_d;
import owg.lgm.crazd.enemies.Obj_garden_spike_l;
import owg.lgm.crazd.enemies.Obj_garden_spike_r;
import owg.lgm.crazd.enemies.Obj_garden_spike_u;
import owg.lgm.crazd.enemies.Obj_hard_spike;
import owg.lgm.crazd.enemies.Obj_ice_spike;
import owg.lgm.crazd.enemies.Obj_kingsley_shot;
import owg.lgm.crazd.enemies.Obj_limonne;
import owg.lgm.crazd.enemies.Obj_mc_3;
import owg.lgm.crazd.enemies.Obj_mc_4;
import owg.lgm.crazd.enemies.Obj_music_burster;
import owg.lgm.crazd.enemies.Obj_music_cannon;
import owg.lgm.crazd.enemies.Obj_music_cannon_2;
import owg.lgm.crazd.enemies.Obj_new_spike;
import owg.lgm.crazd.enemies.Obj_pyimp;
import owg.lgm.crazd.enemies.Obj_rex_sr;
import owg.lgm.crazd.enemies.Obj_sa_attack_burst;
import owg.lgm.crazd.enemies.Obj_si_attack_burst;
import owg.lgm.crazd.enemies.Obj_slick;
import owg.lgm.crazd.enemies.Obj_slick_burst;
import owg.lgm.crazd.enemies.Obj_sp_attack_burst;
import owg.lgm.crazd.enemies.Obj_spin_asylum_attack;
import owg.lgm.crazd.enemies.Obj_spin_attack;
import owg.lgm.crazd.enemies.Obj_spin_attack_burst;
import owg.lgm.crazd.enemies.Obj_spin_attack_destroy;
import owg.lgm.crazd.enemies.Obj_spin_ice_attack;
import owg.lgm.crazd.enemies.Obj_spin_pea_attack;
import owg.lgm.crazd.enemies.Obj_star_attack;
import owg.lgm.crazd.enemies.Obj_star_attack_burst;
import owg.lgm.crazd.enemies.Obj_star_fade;
import owg.lgm.crazd.enemies.Obj_up_ghost;
import owg.lgm.crazd.enemies.Obj_upghost_burst;
import owg.lgm.crazd.enemies.Obj_whoa_timer;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_crush;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_crush_ghost;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy1;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy2;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy4;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy5;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_enemy6;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_ice_enem;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_pyimp;
import owg.lgm.crazd.enemies.dead_enemies.Obj_d_slick;
import owg.lgm.crazd.etc.Obj_author;
import owg.lgm.crazd.etc.Obj_balloon;
import owg.lgm.crazd.etc.Obj_boss1_warp;
import owg.lgm.crazd.etc.Obj_bossname;
import owg.lgm.crazd.etc.Obj_bounce_arrow;
import owg.lgm.crazd.etc.Obj_cheeseland_balloon;
import owg.lgm.crazd.etc.Obj_converse;
import owg.lgm.crazd.etc.Obj_credits_bg;
import owg.lgm.crazd.etc.Obj_credits_control;
import owg.lgm.crazd.etc.Obj_credits_text;
import owg.lgm.crazd.etc.Obj_del_rex_sr;
import owg.lgm.crazd.etc.Obj_del_rex_sr_2;
import owg.lgm.crazd.etc.Obj_destroy_all;
import owg.lgm.crazd.etc.Obj_gameend_check;
import owg.lgm.crazd.etc.Obj_horst_balloon;
import owg.lgm.crazd.etc.Obj_music_player;
import owg.lgm.crazd.etc.Obj_nodown;
import owg.lgm.crazd.etc.Obj_noleft;
import owg.lgm.crazd.etc.Obj_noright;
import owg.lgm.crazd.etc.Obj_noup;
import owg.lgm.crazd.etc.Obj_persist_thing;
import owg.lgm.crazd.etc.Obj_sec_balloon;
import owg.lgm.crazd.etc.Obj_secretary_balloon_burst;
import owg.lgm.crazd.etc.Obj_spring;
import owg.lgm.crazd.etc.Obj_tele_warp;
import owg.lgm.crazd.etc.Obj_tutorial2;
import owg.lgm.crazd.etc.Obj_warp;
import owg.lgm.crazd.hud.Obj_background;
import owg.lgm.crazd.hud.Obj_blind;
import owg.lgm.crazd.hud.Obj_border;
import owg.lgm.crazd.hud.Obj_bright;
import owg.lgm.crazd.hud.Obj_crazy;
import owg.lgm.crazd.hud.Obj_end;
import owg.lgm.crazd.hud.Obj_finalhint;
import owg.lgm.crazd.hud.Obj_foreground;
import owg.lgm.crazd.hud.Obj_journal;
import owg.lgm.crazd.hud.Obj_kill;
import owg.lgm.crazd.hud.Obj_pants;
import owg.lgm.crazd.hud.Obj_show_where;
import owg.lgm.crazd.hud.Obj_teleport;
import owg.lgm.crazd.keyboardcontrol.Obj_change_controls;
import owg.lgm.crazd.keyboardcontrol.Obj_keyboard;
import owg.lgm.crazd.keyboardcontrol.Obj_touch_config_menu;
import owg.lgm.crazd.menus.death.Obj_cha_fall;
import owg.lgm.crazd.menus.death.Obj_cha_fall_col;
import owg.lgm.crazd.menus.death.Obj_death_menu;
import owg.lgm.crazd.menus.endscores.Obj_endscores;
import owg.lgm.crazd.menus.endscores.Obj_records;
import owg.lgm.crazd.menus.endscores.Obj_totalcomplete;
import owg.lgm.crazd.menus.endscores.Obj_veryend;
import owg.lgm.crazd.menus.shin.Obj_apeel_menu;
import owg.lgm.crazd.menus.shin.Obj_banaan_menu;
import owg.lgm.crazd.menus.shin.Obj_bg_menu;
import owg.lgm.crazd.menus.shin.Obj_bg_menu_change;
import owg.lgm.crazd.menus.shin.Obj_limonne_menu;
import owg.lgm.crazd.menus.shin.Obj_menu2;
import owg.lgm.crazd.mergemenu.Obj_blockM;
import owg.lgm.crazd.mergemenu.Obj_controller_menu;
import owg.lgm.crazd.mergemenu.Obj_loadM;
import owg.lgm.crazd.mergemenu.Obj_objectM;
import owg.lgm.crazd.mergemenu.Obj_player_menu;
import owg.lgm.crazd.roomfading.Obj_room_fader;
import owg.lgm.crazd.scenery.Obj_a_caged;
import owg.lgm.crazd.scenery.Obj_b_caged;
import owg.lgm.crazd.scenery.Obj_big_fire;
import owg.lgm.crazd.scenery.Obj_big_ice;
import owg.lgm.crazd.scenery.Obj_chafriends;
import owg.lgm.crazd.scenery.Obj_chafriends_freed;
import owg.lgm.crazd.scenery.Obj_cliche;
import owg.lgm.crazd.scenery.Obj_connect_dl;
import owg.lgm.crazd.scenery.Obj_connect_dr;
import owg.lgm.crazd.scenery.Obj_connect_ul;
import owg.lgm.crazd.scenery.Obj_connect_ur;
import owg.lgm.crazd.scenery.Obj_deathcut_text;
import owg.lgm.crazd.scenery.Obj_delicious;
import owg.lgm.crazd.scenery.Obj_dodo;
import owg.lgm.crazd.scenery.Obj_dodo_questionare;
import owg.lgm.crazd.scenery.Obj_eggs;
import owg.lgm.crazd.scenery.Obj_fake_19_16;
import owg.lgm.crazd.scenery.Obj_floating_burst;
import owg.lgm.crazd.scenery.Obj_floating_thing;
import owg.lgm.crazd.scenery.Obj_for50;
import owg.lgm.crazd.scenery.Obj_freeze_break;
import owg.lgm.crazd.scenery.Obj_frozen;
import owg.lgm.crazd.scenery.Obj_garden_button;
import owg.lgm.crazd.scenery.Obj_gd_block;
import owg.lgm.crazd.scenery.Obj_gd_block2;
import owg.lgm.crazd.scenery.Obj_gd_reset;
import owg.lgm.crazd.scenery.Obj_gem_collect;
import owg.lgm.crazd.scenery.Obj_go_sky_sign;
import owg.lgm.crazd.scenery.Obj_guide;
import owg.lgm.crazd.scenery.Obj_guide_journal;
import owg.lgm.crazd.scenery.Obj_hippie_sign;
import owg.lgm.crazd.scenery.Obj_ice_storch;
import owg.lgm.crazd.scenery.Obj_ice_torch;
import owg.lgm.crazd.scenery.Obj_largefade;
import owg.lgm.crazd.scenery.Obj_lb_drop;
import owg.lgm.crazd.scenery.Obj_lemmonne_caged;
import owg.lgm.crazd.scenery.Obj_life_salesman;
import owg.lgm.crazd.scenery.Obj_liquid;
import owg.lgm.crazd.scenery.Obj_liquid_all;
import owg.lgm.crazd.scenery.Obj_liquid_bottom;
import owg.lgm.crazd.scenery.Obj_liquid_downleft;
import owg.lgm.crazd.scenery.Obj_liquid_downright;
import owg.lgm.crazd.scenery.Obj_liquid_drop;
import owg.lgm.crazd.scenery.Obj_liquid_left;
import owg.lgm.crazd.scenery.Obj_liquid_right;
import owg.lgm.crazd.scenery.Obj_liquid_upleft;
import owg.lgm.crazd.scenery.Obj_liquid_upright;
import owg.lgm.crazd.scenery.Obj_liquidtop;
import owg.lgm.crazd.scenery.Obj_ll_drop;
import owg.lgm.crazd.scenery.Obj_lr_drop;
import owg.lgm.crazd.scenery.Obj_mailrd;
import owg.lgm.crazd.scenery.Obj_nice_work;
import owg.lgm.crazd.scenery.Obj_raceman_dead;
import owg.lgm.crazd.scenery.Obj_read_sign;
import owg.lgm.crazd.scenery.Obj_reset_button;
import owg.lgm.crazd.scenery.Obj_rich_man;
import owg.lgm.crazd.scenery.Obj_rock_lady;
import owg.lgm.crazd.scenery.Obj_sd_cont;
import owg.lgm.crazd.scenery.Obj_seal_door;
import owg.lgm.crazd.scenery.Obj_side_torch;
import owg.lgm.crazd.scenery.Obj_small_liquid;
import owg.lgm.crazd.scenery.Obj_speed_up;
import owg.lgm.crazd.scenery.Obj_spinning_burst;
import owg.lgm.crazd.scenery.Obj_spinning_thing;
import owg.lgm.crazd.scenery.Obj_torch;
import owg.lgm.crazd.scenery.Obj_torch_errnoise;
import owg.lgm.crazd.scenery.Obj_water_salesman;
import owg.lgm.crazd.scenery.Obj_wb_block;
import owg.lgm.crazd.scenery.Obj_whoabutton;
import owg.lgm.crazd.scenery.gamestuph.Obj_anvilMini;
import owg.lgm.crazd.scenery.gamestuph.Obj_carnival_desk;
import owg.lgm.crazd.scenery.gamestuph.Obj_catch_game_controller;
import owg.lgm.crazd.scenery.gamestuph.Obj_coinMini;
import owg.lgm.crazd.scenery.gamestuph.Obj_coinMiniLarge;
import owg.lgm.crazd.scenery.gamestuph.Obj_fireting;
import owg.lgm.crazd.scenery.gamestuph.Obj_gametarget;
import owg.lgm.crazd.scenery.gamestuph.Obj_gems_game_controller;
import owg.lgm.crazd.scenery.gamestuph.Obj_gems_polish;
import owg.lgm.crazd.scenery.gamestuph.Obj_iceting;
import owg.lgm.crazd.scenery.gamestuph.Obj_match_game_controller;
import owg.lgm.crazd.scenery.gamestuph.Obj_minigame_timer;
import owg.lgm.crazd.scenery.hints.Obj_arrow_big;
import owg.lgm.crazd.scenery.hints.Obj_final_door;
import owg.lgm.crazd.scenery.hints.Obj_orb_door;
import owg.lgm.crazd.scenery.statues.Obj_loon_statue;
import owg.lgm.crazd.scenery.statues.Obj_sing1;
import owg.lgm.crazd.scenery.statues.Obj_sing2;
import owg.lgm.crazd.scenery.statues.Obj_sing3;
import owg.lgm.crazd.scenery.statues.Obj_sing4;
import owg.lgm.crazd.scenery.statues.Obj_sing5;
import owg.lgm.crazd.scenery.statues.Obj_tele;
import owg.lgm.crazd.tp.Obj_menutitle;
import owg.lgm.crazd.tp.Obj_new_intro_fix;

/**
 * Subclasses GameConfig and declares no fields or methods of its own. All configuration is done by
 * assigning inherited members inside the constructor, so changing a setting means editing one of
 * the assignments below, not overriding anything.
 */
public class CrazdGameConfig extends GameConfig{
	/**
	 * Takes no arguments and always yields the same settings. Java runs the GameConfig constructor
	 * and its field initializers before this body, so each value assigned below replaces any
	 * default set there. The container reached through objects is never assigned here, so it must
	 * already exist when this body starts; if it were null, the first put would throw
	 * NullPointerException before any entry was stored.
	 */
	public CrazdGameConfig(){
		// The one setting among these that is a plain identifier rather than a file name. It
		// matches the last segment of this class's package, owg.lgm.crazd.
		name = "crazd";
		// Two icon file names, the 16 by 16 one listed first and the 32 by 32 one second, going by
		// the sizes in their names. Supporting another size means adding another file name to this
		// array literal.
		icons = new String[]{"icon16x16.png", "icon32x32.png"};
		// A new CrazdCreationCodes is built each time this constructor runs, so two
		// CrazdGameConfig instances never share one through this assignment.
		creationCodes = new CrazdCreationCodes();
		polyphony = 8;
		// Window settings: the game starts windowed, but the window may be resized. Because
		// letF4SwitchFullscreen is also false further down, neither of these flags turns on full
		// screen.
		fullscreen = false;
		resizeable = true;
		scaling = -1;
		stayOnTop = false;
		borderless = false;
		vsync = true;
		// The colour comes from GMLib's c_black constant rather than a numeric literal, so this
		// setting follows whatever value that constant holds.
		colorOutsideRoom = GMLib.c_black;
		showCursor = false;
		// Of the five let-prefixed key flags in this block, only letF9Screenshot is true. F9 is
		// therefore the only one of these keys whose named action is switched on; F1, F4, Escape,
		// F5 and F6 have theirs off.
		letF4SwitchFullscreen = false;
		letF1ShowGameInfo = false;
		letEscEndGame = false;
		letF5SaveF6Load = false;
		letF9Screenshot = true;
		// Left false, together with letEscEndGame above. Closing the window is not mapped to
		// Escape, and the Escape action named above is itself disabled.
		treatCloseAsEscape = false;
		freezeOnFocusLoss = true;
		// Loading-screen settings start here: a splash image with its alpha, a progress bar drawn
		// from progressBar.png, and no filler image.
		splashImage = "splash.png";
		// 255 is the top of the usual 0 to 255 alpha range. If this field uses that range, the
		// splash image is drawn fully opaque.
		splashImageAlpha = 255;
		scaleProgressBar = false;
		// Explicitly null instead of a file name. It is the only image setting in this block
		// without a file.
		fillerImage = null;
		progressImage = "progressBar.png";
		// The four progress values describe one rectangle. X 0.0 plus W 1.0 reaches 1.0, and Y
		// 0.9333333333333333 plus H 0.06666666666666667 also sums to 1.0. Read as fractions of the
		// screen, the bar covers the full width along the bottom fifteenth. On a 480-pixel-tall
		// screen that is the band from row 448 to row 480, 32 rows high.
		progressX = 0.0;
		// These decimals are 14/15 and, for progressH, 1/15 written out. Change them as a pair:
		// altering only one moves the bar's lower edge away from 1.0, leaving a gap or pushing it
		// past the edge.
		progressY = 0.9333333333333333;
		progressW = 1.0;
		progressH = 0.06666666666666667;
		
		// Registration begins. Each put pairs a String key with a Class object, and throughout the
		// constructor the key is the class's simple name with its leading capital O lowered, as
		// with obj_boss_wall for Obj_boss_wall. This first run, down to obj_do_line, registers all
		// 39 classes imported from the blocks package; the blank lines between puts only group
		// them visually.
		objects.put("obj_boss_wall",Obj_boss_wall.class);
		objects.put("obj_block",Obj_block.class);
		objects.put("obj_upblock",Obj_upblock.class);
		objects.put("obj_easy_upblock",Obj_easy_upblock.class);
		objects.put("obj_invisi_block",Obj_invisi_block.class);
		objects.put("obj_nsub_54",Obj_nsub_54.class);
		// The five numbered variants s1 to s5 each get their own import and put. Nothing here
		// builds keys in a loop, so a sixth variant would need a further import and put written
		// the same way.
		objects.put("obj_upblock_s1",Obj_upblock_s1.class);
		objects.put("obj_upblock_s2",Obj_upblock_s2.class);
		objects.put("obj_upblock_s3",Obj_upblock_s3.class);
		objects.put("obj_upblock_s4",Obj_upblock_s4.class);
		objects.put("obj_upblock_s5",Obj_upblock_s5.class);
		objects.put("obj_thewhoa_block",Obj_thewhoa_block.class);
		objects.put("obj_taco_block",Obj_taco_block.class);

		objects.put("obj_crap_block",Obj_crap_block.class);
		objects.put("obj_crap_upblock",Obj_crap_upblock.class);

		objects.put("obj_down_block",Obj_down_block.class);
		objects.put("obj_fake_block",Obj_fake_block.class);

		objects.put("obj_new_starupblock",Obj_new_starupblock.class);
		objects.put("obj_nsub_53",Obj_nsub_53.class);
		objects.put("obj_nsub_fb1",Obj_nsub_fb1.class);
		objects.put("obj_rm_block",Obj_rm_block.class);
		objects.put("obj_blokk",Obj_blokk.class);

		// These two keys differ only by the _54 suffix. Because each pair is keyed by its exact
		// string, obj_new_starblock and obj_new_starblock_54 stay separate entries with different
		// classes.
		objects.put("obj_new_starblock",Obj_new_starblock.class);
		objects.put("obj_new_starblock_54",Obj_new_starblock_54.class);

		objects.put("obj_fake_starblock",Obj_fake_starblock.class);
		objects.put("obj_starblock",Obj_starblock.class);
		objects.put("obj_starblock_up",Obj_starblock_up.class);

		objects.put("obj_invis_block_move",Obj_invis_block_move.class);

		objects.put("obj_garden_block",Obj_garden_block.class);
		objects.put("obj_garden_block2",Obj_garden_block2.class);
		objects.put("obj_floatblock",Obj_floatblock.class);

		objects.put("obj_hippie_block",Obj_hippie_block.class);
		objects.put("obj_slide_cubes",Obj_slide_cubes.class);

		objects.put("obj_block4",Obj_block4.class);
		objects.put("obj_block3",Obj_block3.class);

		objects.put("obj_pea_block",Obj_pea_block.class);
		objects.put("obj_easy_pea_block",Obj_easy_pea_block.class);

		objects.put("obj_dodo_block",Obj_dodo_block.class);
		objects.put("obj_do_line",Obj_do_line.class);

		// Obj_boss_revisit is the only class here imported directly from the bosses package rather
		// than from one of its per-boss subpackages.
		objects.put("obj_boss_revisit",Obj_boss_revisit.class);

		// From here to obj_magician_fade, the eight classes come from the bosses.klyde package.
		// None of their keys contains the word klyde; the related activation key,
		// obj_klyde_active, is registered later among the collision classes.
		objects.put("obj_magic_star",Obj_magic_star.class);

		objects.put("obj_magician",Obj_magician.class);
		objects.put("obj_shot2_target",Obj_shot2_target.class);

		objects.put("obj_wand",Obj_wand.class);
		objects.put("obj_magic_shot",Obj_magic_shot.class);
		objects.put("obj_magic_shot2",Obj_magic_shot2.class);
		objects.put("obj_magic_shot_fade",Obj_magic_shot_fade.class);

		objects.put("obj_magician_fade",Obj_magician_fade.class);

		// Both classes in this pair come from bosses.jhabibi, though neither key contains that
		// package name. obj_vertical_block is registered with the bosses despite ending in block,
		// and obj_kingsley_shot lives separately in the enemies package.
		objects.put("obj_kingsley",Obj_kingsley.class);

		objects.put("obj_vertical_block",Obj_vertical_block.class);

		// The eight classes down to obj_music_splode come from bosses.hannah. obj_music here is a
		// different key from obj_music_player, obj_cha_music, obj_bursting_music and
		// obj_cannon_music registered later, because each entry matches only its own exact string.
		objects.put("obj_hannah",Obj_hannah.class);
		objects.put("obj_hannah_splode",Obj_hannah_splode.class);
		objects.put("obj_rock",Obj_rock.class);
		objects.put("obj_hit_rock",Obj_hit_rock.class);

		objects.put("obj_pillar_beam",Obj_pillar_beam.class);
		objects.put("obj_firecracker",Obj_firecracker.class);
		objects.put("obj_music",Obj_music.class);
		objects.put("obj_music_splode",Obj_music_splode.class);

		// The five whoaboss classes, with the spikes registered ahead of the boss itself.
		// obj_whoa_timer, obj_whoabutton and obj_wb_block come from other packages and are
		// registered far below.
		objects.put("obj_whoa_spikes",Obj_whoa_spikes.class);

		objects.put("obj_whoaboss",Obj_whoaboss.class);
		objects.put("obj_wb_die",Obj_wb_die.class);
		objects.put("obj_wb_rock",Obj_wb_rock.class);
		objects.put("obj_wb_rock_parts",Obj_wb_rock_parts.class);

		// From here to obj_doctor_flame, 33 classes from bosses.finale are registered in one
		// stretch, split into visual groups by blank lines. obj_the_crazy and obj_crazy_fadeout
		// here are separate from obj_crazy in the hud package and obj_the_crazy_burst in effects.
		objects.put("obj_goleft_naow",Obj_goleft_naow.class);
		objects.put("obj_crazy_lightning_control",Obj_crazy_lightning_control.class);
		objects.put("obj_crazy_lightning",Obj_crazy_lightning.class);

		// Forms and kills are numbered 1 to 7 but are not registered in numeric order. form1 and
		// kill1 come first, then kill7 and the form5 pieces, then 2 to 4, then 6 and 7. Each key
		// carries its own number, so that number does not depend on where the put sits.
		objects.put("obj_finalboss_intro",Obj_finalboss_intro.class);
		objects.put("obj_finalboss_speak",Obj_finalboss_speak.class);
		objects.put("obj_finalboss_form1",Obj_finalboss_form1.class);
		objects.put("obj_finalboss_kill1",Obj_finalboss_kill1.class);

		// kill7 is registered here, well ahead of obj_finalboss_form7, which closes out the finale
		// forms a few groups below.
		objects.put("obj_finalboss_kill7",Obj_finalboss_kill7.class);
		objects.put("obj_the_crazy",Obj_the_crazy.class);
		objects.put("obj_crazy_fadeout",Obj_crazy_fadeout.class);
		objects.put("obj_finalboss_form5",Obj_finalboss_form5.class);
		objects.put("obj_finalboss_form5_find",Obj_finalboss_form5_find.class);
		objects.put("obj_finalboss_kill5",Obj_finalboss_kill5.class);
		// This key puts the digit straight after finalboss, unlike the form and kill keys where
		// the number comes last. A lookup must use this exact spelling.
		objects.put("obj_finalboss1_ball",Obj_finalboss1_ball.class);
		objects.put("obj_the_crazy_explode",Obj_the_crazy_explode.class);
		objects.put("obj_ending_explosion",Obj_ending_explosion.class);
		objects.put("obj_crazy_kill",Obj_crazy_kill.class);
		objects.put("obj_find_fadeout",Obj_find_fadeout.class);
		objects.put("obj_latekill",Obj_latekill.class);

		// Forms 2 to 4 are registered, each followed directly by its kill class, which is the same
		// pairing used for form1 and kill1 above.
		objects.put("obj_finalboss_form2",Obj_finalboss_form2.class);
		objects.put("obj_finalboss_kill2",Obj_finalboss_kill2.class);
		objects.put("obj_finalboss_form3",Obj_finalboss_form3.class);
		objects.put("obj_finalboss_kill3",Obj_finalboss_kill3.class);
		objects.put("obj_finalboss_form4",Obj_finalboss_form4.class);
		objects.put("obj_finalboss_kill4",Obj_finalboss_kill4.class);

		// form6 and kill6 follow the same pattern. form7 is instead followed by its counter class
		// and then by two more finale classes.
		objects.put("obj_finalboss_form6",Obj_finalboss_form6.class);
		objects.put("obj_finalboss_kill6",Obj_finalboss_kill6.class);
		objects.put("obj_finalboss_form7",Obj_finalboss_form7.class);
		objects.put("obj_finalboss_form7_counter",Obj_finalboss_form7_counter.class);
		objects.put("obj_clear_worlds",Obj_clear_worlds.class);
		objects.put("obj_boulderjunk",Obj_boulderjunk.class);

		// Two doctor classes close the finale group. Both are imported from bosses.finale, like
		// everything since obj_goleft_naow.
		objects.put("obj_doctor_electricity",Obj_doctor_electricity.class);
		objects.put("obj_doctor_flame",Obj_doctor_flame.class);

		// Twelve keys from bosses.jobros: jo1 to jo3, each with an attack class and a dead class,
		// plus obj_jo2_missile, obj_jo_homing and obj_jobro_overlook. The three attack classes and
		// the missile are registered before the brothers themselves.
		objects.put("obj_jo1_attack",Obj_jo1_attack.class);
		objects.put("obj_jo2_attack",Obj_jo2_attack.class);
		objects.put("obj_jo2_missile",Obj_jo2_missile.class);
		objects.put("obj_jo3_attack",Obj_jo3_attack.class);
		objects.put("obj_jo1",Obj_jo1.class);
		objects.put("obj_jo1_dead",Obj_jo1_dead.class);
		objects.put("obj_jo2",Obj_jo2.class);
		objects.put("obj_jo2_dead",Obj_jo2_dead.class);
		objects.put("obj_jo3",Obj_jo3.class);
		objects.put("obj_jo3_dead",Obj_jo3_dead.class);
		objects.put("obj_jo_homing",Obj_jo_homing.class);
		objects.put("obj_jobro_overlook",Obj_jobro_overlook.class);
		// The six bosses.rokkette classes, with the shock, arrow and attack classes ahead of the
		// boss and the fade and dead classes after it.
		objects.put("obj_rokkette_shock",Obj_rokkette_shock.class);
		objects.put("obj_rokkette_arrow",Obj_rokkette_arrow.class);
		objects.put("obj_rokkette_attack",Obj_rokkette_attack.class);
		objects.put("obj_rokkette",Obj_rokkette.class);
		objects.put("obj_rokkette_fade",Obj_rokkette_fade.class);
		objects.put("obj_rokkette_dead",Obj_rokkette_dead.class);

		// The only class registered from bosses.raceman. obj_raceman_dead comes from the scenery
		// package instead and is registered much later, while obj_race_start and obj_race_end are
		// collision classes.
		objects.put("obj_raceman",Obj_raceman.class);

		// Seven bosses.secretary classes. obj_secretary_laser and obj_secretary_las are two
		// separate keys for two separate classes. The balloon burst and activation keys for this
		// boss come from the etc and collisions packages.
		objects.put("obj_secretary2",Obj_secretary2.class);
		objects.put("obj_secretary_spark",Obj_secretary_spark.class);
		objects.put("obj_secretary_laser",Obj_secretary_laser.class);
		objects.put("obj_secretary_las",Obj_secretary_las.class);
		objects.put("obj_secretary_fade",Obj_secretary_fade.class);
		objects.put("obj_secretary_meet",Obj_secretary_meet.class);
		objects.put("obj_secretary_die",Obj_secretary_die.class);

		// Six classes from bosses.theghost, including the wind pair. obj_ghost_activate,
		// registered later from collisions, is the activation key tied to this group by name.
		objects.put("obj_bounce_ghost",Obj_bounce_ghost.class);
		objects.put("obj_shoot_ghost",Obj_shoot_ghost.class);
		objects.put("obj_theghost",Obj_theghost.class);
		objects.put("obj_theghost_dead",Obj_theghost_dead.class);
		objects.put("obj_wind",Obj_wind.class);
		objects.put("obj_wind_control",Obj_wind_control.class);

		// Three bosses.cheeseboss classes. obj_cb_die here and obj_cb_sparkle in the coin package
		// share the cb prefix but come from different packages.
		objects.put("obj_cheese_boss",Obj_cheese_boss.class);
		objects.put("obj_cb_die",Obj_cb_die.class);
		objects.put("obj_cheese_bomb",Obj_cheese_bomb.class);

		// Four bosses.spinner classes. obj_spinner_attack is a different key from the
		// obj_spin_attack family registered from the enemies package.
		objects.put("obj_spinner",Obj_spinner.class);
		objects.put("obj_spinner_dead",Obj_spinner_dead.class);
		objects.put("obj_spinner_attack",Obj_spinner_attack.class);
		objects.put("obj_spinner_fade",Obj_spinner_fade.class);

		// Three bosses.mrfridge classes, with the food and dead classes registered before
		// obj_mrfridge itself.
		objects.put("obj_fridge_food",Obj_fridge_food.class);
		objects.put("obj_mrfridge_dead",Obj_mrfridge_dead.class);
		objects.put("obj_mrfridge",Obj_mrfridge.class);

		// Five bosses.inspector classes, with fire and ice first and the boss and its meet class
		// last.
		objects.put("obj_inspector_fire",Obj_inspector_fire.class);
		objects.put("obj_inspector_ice",Obj_inspector_ice.class);
		objects.put("obj_inspector_die",Obj_inspector_die.class);
		objects.put("obj_inspector",Obj_inspector.class);
		objects.put("obj_inspector_meet",Obj_inspector_meet.class);

		objects.put("obj_gull",Obj_gull.class);
		objects.put("obj_gull_love",Obj_gull_love.class);

		// Six bosses.shockhorror classes: shock and horror each with a dead class, one shared shot
		// class, and a controller registered last.
		objects.put("obj_shock",Obj_shock.class);
		objects.put("obj_horror",Obj_horror.class);
		objects.put("obj_shock_dead",Obj_shock_dead.class);
		objects.put("obj_horror_dead",Obj_horror_dead.class);
		objects.put("obj_shockhorror_shot",Obj_shockhorror_shot.class);
		objects.put("obj_shockhorror_controller",Obj_shockhorror_controller.class);

		// The tommy pair from bosses.tommy. The matching activation key, obj_tommy_activate,
		// closes the collision group below.
		objects.put("obj_tommy",Obj_tommy.class);
		objects.put("obj_carrot_tommy",Obj_carrot_tommy.class);

		// Five bosses.horst classes, including two speech classes named speechy and speechy2.
		// obj_horst_balloon comes later, from etc.
		objects.put("obj_sheep_pie",Obj_sheep_pie.class);
		objects.put("obj_horst",Obj_horst.class);
		objects.put("obj_horst_fade",Obj_horst_fade.class);
		objects.put("obj_horst_speechy",Obj_horst_speechy.class);
		objects.put("obj_horst_speechy2",Obj_horst_speechy2.class);

		// Fourteen classes from the character package, down to obj_new_cha_pos. obj_cha is
		// followed by its fire, ice and music variants and then two parts classes. obj_test gets
		// an entry like every other key.
		objects.put("obj_cha",Obj_cha.class);
		objects.put("obj_cha_fire",Obj_cha_fire.class);
		objects.put("obj_cha_ice",Obj_cha_ice.class);
		objects.put("obj_cha_music",Obj_cha_music.class);
		objects.put("obj_cf_parts",Obj_cf_parts.class);
		objects.put("obj_ci_parts",Obj_ci_parts.class);
		objects.put("obj_test",Obj_test.class);

		// obj_spark is registered from the character package. It differs by one letter from
		// obj_sparks in effects, and the two map to different classes.
		objects.put("obj_spark",Obj_spark.class);

		// Two death classes for obj_cha. obj_cha_fall and obj_cha_fall_col come from menus.death
		// and are registered much later.
		objects.put("obj_cha_die",Obj_cha_die.class);
		objects.put("obj_cha_die_finalcut",Obj_cha_die_finalcut.class);

		objects.put("obj_cha_heal",Obj_cha_heal.class);
		objects.put("obj_actor",Obj_actor.class);

		objects.put("obj_ending",Obj_ending.class);

		objects.put("obj_new_cha_pos",Obj_new_cha_pos.class);

		// Seven pickups from the golds package come in pairs, each plain key followed by the same
		// name with get_ inserted: choco, cornea, micro, jalapeno, chillypepper, upgrader and
		// water. obj_winner, the fifteenth entry, has no get_ partner. Adding an eighth pickup in
		// this style takes two imports and two puts.
		objects.put("obj_choco",Obj_choco.class);
		objects.put("obj_get_choco",Obj_get_choco.class);
		objects.put("obj_cornea",Obj_cornea.class);
		objects.put("obj_get_cornea",Obj_get_cornea.class);
		objects.put("obj_micro",Obj_micro.class);
		objects.put("obj_get_micro",Obj_get_micro.class);
		objects.put("obj_jalapeno",Obj_jalapeno.class);
		objects.put("obj_get_jalapeno",Obj_get_jalapeno.class);
		objects.put("obj_chillypepper",Obj_chillypepper.class);
		objects.put("obj_get_chillypepper",Obj_get_chillypepper.class);
		objects.put("obj_upgrader",Obj_upgrader.class);
		objects.put("obj_get_upgrader",Obj_get_upgrader.class);
		objects.put("obj_water",Obj_water.class);
		objects.put("obj_get_water",Obj_get_water.class);
		objects.put("obj_winner",Obj_winner.class);

		// Four endstatue classes: the statue, its item, its hole and its block.
		objects.put("obj_endstatue",Obj_endstatue.class);
		objects.put("obj_endstatue_item",Obj_endstatue_item.class);
		objects.put("obj_endstatue_hole",Obj_endstatue_hole.class);
		objects.put("obj_endstatue_block",Obj_endstatue_block.class);

		// The orbs are numbered from 0, so five keys run from obj_orb0 to obj_orb4. The upgrade
		// series below start at 1.
		objects.put("obj_orb0",Obj_orb0.class);
		objects.put("obj_orb1",Obj_orb1.class);
		objects.put("obj_orb2",Obj_orb2.class);
		objects.put("obj_orb3",Obj_orb3.class);
		objects.put("obj_orb4",Obj_orb4.class);

		// Nineteen upgrade keys from three packages: life 1 to 8 from lifes, jump 1 to 5 from
		// jumps, and run 1 to 6 from runs. Every number has its own class and its own put.
		objects.put("obj_life_upgrade1",Obj_life_upgrade1.class);
		objects.put("obj_life_upgrade2",Obj_life_upgrade2.class);
		objects.put("obj_life_upgrade3",Obj_life_upgrade3.class);
		objects.put("obj_life_upgrade4",Obj_life_upgrade4.class);
		objects.put("obj_life_upgrade5",Obj_life_upgrade5.class);
		objects.put("obj_life_upgrade6",Obj_life_upgrade6.class);
		objects.put("obj_life_upgrade7",Obj_life_upgrade7.class);
		objects.put("obj_life_upgrade8",Obj_life_upgrade8.class);
		objects.put("obj_jump_upgrade1",Obj_jump_upgrade1.class);
		objects.put("obj_jump_upgrade2",Obj_jump_upgrade2.class);
		objects.put("obj_jump_upgrade3",Obj_jump_upgrade3.class);
		objects.put("obj_jump_upgrade4",Obj_jump_upgrade4.class);
		objects.put("obj_jump_upgrade5",Obj_jump_upgrade5.class);
		objects.put("obj_run_upgrade1",Obj_run_upgrade1.class);
		objects.put("obj_run_upgrade2",Obj_run_upgrade2.class);
		objects.put("obj_run_upgrade3",Obj_run_upgrade3.class);
		objects.put("obj_run_upgrade4",Obj_run_upgrade4.class);
		objects.put("obj_run_upgrade5",Obj_run_upgrade5.class);
		objects.put("obj_run_upgrade6",Obj_run_upgrade6.class);

		// Eight coin classes. Keys such as obj_coinA keep the capital letter from the class name,
		// so a lowercase spelling like obj_coina is a different string.
		objects.put("obj_coinA",Obj_coinA.class);
		objects.put("obj_coinB",Obj_coinB.class);
		objects.put("obj_coinC",Obj_coinC.class);
		objects.put("obj_loseCoin",Obj_loseCoin.class);
		objects.put("obj_coinMaker",Obj_coinMaker.class);
		objects.put("obj_bonus_coin_maker",Obj_bonus_coin_maker.class);
		objects.put("obj_cb_sparkle",Obj_cb_sparkle.class);
		objects.put("obj_coin_bag",Obj_coin_bag.class);

		// From here to obj_tommy_activate, all 24 classes imported from the collisions package are
		// registered. obj_solid comes first, followed by the six numbered tutorial keys.
		objects.put("obj_solid",Obj_solid.class);
		objects.put("obj_enemy2_turner",Obj_enemy2_turner.class);
		// The tutorial keys tut1 to tut6 end in _active. obj_tutorial2, from the etc package, is a
		// separate key.
		objects.put("obj_tut1_active",Obj_tut1_active.class);
		objects.put("obj_tut2_active",Obj_tut2_active.class);
		objects.put("obj_tut3_active",Obj_tut3_active.class);
		objects.put("obj_tut4_active",Obj_tut4_active.class);
		objects.put("obj_tut5_active",Obj_tut5_active.class);
		objects.put("obj_tut6_active",Obj_tut6_active.class);

		// Race end is registered before race start. Both are collision classes, separate from
		// obj_raceman above.
		objects.put("obj_race_end",Obj_race_end.class);
		objects.put("obj_race_start",Obj_race_start.class);
		objects.put("obj_down_press",Obj_down_press.class);


		// Activation keys for single bosses. obj_klyde_active ends in _active, like the tutorial
		// keys, while the other eleven activation keys in this group end in _activate. A lookup
		// has to match whichever ending the key uses.
		objects.put("obj_klyde_active",Obj_klyde_active.class);
		objects.put("obj_kingsley_activate",Obj_kingsley_activate.class);
		objects.put("obj_hannah_activate",Obj_hannah_activate.class);
		objects.put("obj_secretary_activate",Obj_secretary_activate.class);
		objects.put("obj_ghost_activate",Obj_ghost_activate.class);

		objects.put("obj_jobro_activate",Obj_jobro_activate.class);
		objects.put("obj_cheese_activate",Obj_cheese_activate.class);
		objects.put("obj_spinner_activate",Obj_spinner_activate.class);
		objects.put("obj_rokkette_activate",Obj_rokkette_activate.class);

		objects.put("obj_chequerland_down",Obj_chequerland_down.class);
		objects.put("obj_mrfridge_activate",Obj_mrfridge_activate.class);
		objects.put("obj_inspector_activate",Obj_inspector_activate.class);
		objects.put("obj_tommy_activate",Obj_tommy_activate.class);

		// From here to obj_large_ice_up, all 21 classes imported from the effects package are
		// registered. The two tele keys are separate from obj_tele_warp, obj_tele and
		// obj_teleport.
		objects.put("obj_tele_heal",Obj_tele_heal.class);
		objects.put("obj_tele_star",Obj_tele_star.class);

		objects.put("obj_jump_parts",Obj_jump_parts.class);
		objects.put("obj_enemy_jump",Obj_enemy_jump.class);

		// The quote keys are unnumbered for the first, then 2 and 3. obj_splode here is separate
		// from obj_hannah_splode and obj_music_splode.
		objects.put("obj_quotes",Obj_quotes.class);
		objects.put("obj_quotes2",Obj_quotes2.class);
		objects.put("obj_quotes3",Obj_quotes3.class);
		objects.put("obj_cloud_parts",Obj_cloud_parts.class);
		objects.put("obj_sparks",Obj_sparks.class);
		objects.put("obj_splode",Obj_splode.class);
		objects.put("obj_rain",Obj_rain.class);

		objects.put("obj_rain_burster",Obj_rain_burster.class);
		objects.put("obj_space_star",Obj_space_star.class);
		objects.put("obj_ghost_friends",Obj_ghost_friends.class);
		objects.put("obj_the_crazy_burst",Obj_the_crazy_burst.class);
		objects.put("obj_power_bubbles",Obj_power_bubbles.class);
		// The key and the class name share this exact spelling, balloon_peices. Renaming one
		// without the other would break the rule that a key is its class's simple name.
		objects.put("obj_balloon_peices",Obj_balloon_peices.class);

		// Fire and ice each get a small parts class and a large class, registered fire first in
		// both pairs.
		objects.put("obj_fire_up_parts",Obj_fire_up_parts.class);
		objects.put("obj_ice_up_parts",Obj_ice_up_parts.class);
		objects.put("obj_large_fire_up",Obj_large_fire_up.class);
		objects.put("obj_large_ice_up",Obj_large_ice_up.class);

		// From here to obj_sp_attack_burst, all 64 classes imported from the enemies package are
		// registered. The coin enemy and spike keys come first.
		objects.put("obj_coin_enemy",Obj_coin_enemy.class);
		objects.put("obj_bonus_coin_e",Obj_bonus_coin_e.class);
		objects.put("obj_new_spike",Obj_new_spike.class);
		objects.put("obj_hard_spike",Obj_hard_spike.class);

		objects.put("obj_banaan",Obj_banaan.class);
		objects.put("obj_enemy2",Obj_enemy2.class);

		objects.put("obj_floatghost_burst",Obj_floatghost_burst.class);
		objects.put("obj_upghost_burst",Obj_upghost_burst.class);

		objects.put("obj_up_ghost",Obj_up_ghost.class);
		objects.put("obj_floatghost",Obj_floatghost.class);
		objects.put("obj_crush_ghost",Obj_crush_ghost.class);
		objects.put("obj_crush_ghost_easy",Obj_crush_ghost_easy.class);
		// enemy1 to enemy9 all appear, but not in order: enemy2 is registered above, before
		// enemy1, and enemy6_shot comes before enemy6.
		objects.put("obj_enemy1",Obj_enemy1.class);
		objects.put("obj_enemy1_shot",Obj_enemy1_shot.class);
		// obj_kingsley_shot is imported from enemies even though obj_kingsley comes from
		// bosses.jhabibi.
		objects.put("obj_kingsley_shot",Obj_kingsley_shot.class);
		objects.put("obj_pyimp",Obj_pyimp.class);
		objects.put("obj_slick",Obj_slick.class);
		objects.put("obj_enemy_ice",Obj_enemy_ice.class);
		objects.put("obj_enemy3",Obj_enemy3.class);
		objects.put("obj_enemy4",Obj_enemy4.class);
		objects.put("obj_enemy5",Obj_enemy5.class);
		objects.put("obj_enemy6_shot",Obj_enemy6_shot.class);
		objects.put("obj_enemy6",Obj_enemy6.class);
		objects.put("obj_enemy7",Obj_enemy7.class);
		// obj_apeel, obj_limonne and obj_banaan are enemy classes. The menus.shin package has
		// separate classes under keys with a _menu suffix.
		objects.put("obj_apeel",Obj_apeel.class);
		objects.put("obj_limonne",Obj_limonne.class);
		objects.put("obj_rex_sr",Obj_rex_sr.class);
		objects.put("obj_enemy8",Obj_enemy8.class);
		objects.put("obj_enemy9",Obj_enemy9.class);

		objects.put("obj_whoa_timer",Obj_whoa_timer.class);

		// The spin attack family: obj_spin_attack with its destroy and burst classes. Three more
		// spin attacks and three burst keys are registered further down.
		objects.put("obj_bursting_music",Obj_bursting_music.class);
		objects.put("obj_spin_attack",Obj_spin_attack.class);
		objects.put("obj_spin_attack_destroy",Obj_spin_attack_destroy.class);
		objects.put("obj_spin_attack_burst",Obj_spin_attack_burst.class);
		objects.put("obj_cheese_burst",Obj_cheese_burst.class);
		objects.put("obj_slick_burst",Obj_slick_burst.class);
		objects.put("obj_cheese_fly",Obj_cheese_fly.class);
		objects.put("obj_star_attack",Obj_star_attack.class);
		objects.put("obj_star_fade",Obj_star_fade.class);
		objects.put("obj_star_attack_burst",Obj_star_attack_burst.class);
		// Four garden spike keys with the suffixes r, l, u and d, and two garden enemy keys with u
		// and d, each a separate class.
		objects.put("obj_garden_spike_r",Obj_garden_spike_r.class);
		objects.put("obj_garden_spike_l",Obj_garden_spike_l.class);
		objects.put("obj_garden_spike_u",Obj_garden_spike_u.class);
		objects.put("obj_garden_spike_d",Obj_garden_spike_d.class);

		objects.put("obj_garden_enemy_u",Obj_garden_enemy_u.class);
		objects.put("obj_garden_enemy_d",Obj_garden_enemy_d.class);
		objects.put("obj_ice_spike",Obj_ice_spike.class);
		objects.put("obj_cow_drop",Obj_cow_drop.class);
		objects.put("obj_fish_enmii",Obj_fish_enmii.class);

		objects.put("obj_ce_dead",Obj_ce_dead.class);
		objects.put("obj_cow",Obj_cow.class);
		objects.put("obj_cow_sleep",Obj_cow_sleep.class);
		objects.put("obj_music_burster",Obj_music_burster.class);
		objects.put("obj_cannon_music",Obj_cannon_music.class);
		// obj_music_cannon, obj_music_cannon_2, obj_mc_3 and obj_mc_4 are four separate keys, each
		// with its own class.
		objects.put("obj_music_cannon",Obj_music_cannon.class);
		objects.put("obj_music_cannon_2",Obj_music_cannon_2.class);
		objects.put("obj_mc_3",Obj_mc_3.class);
		objects.put("obj_mc_4",Obj_mc_4.class);

		// Three spin attack classes, followed by three burst classes keyed si, sa and sp.
		objects.put("obj_spin_ice_attack",Obj_spin_ice_attack.class);
		objects.put("obj_spin_asylum_attack",Obj_spin_asylum_attack.class);
		objects.put("obj_spin_pea_attack",Obj_spin_pea_attack.class);
		objects.put("obj_si_attack_burst",Obj_si_attack_burst.class);
		objects.put("obj_sa_attack_burst",Obj_sa_attack_burst.class);
		objects.put("obj_sp_attack_burst",Obj_sp_attack_burst.class);


		// Ten classes from enemies.dead_enemies. Each key keeps the d_ part of its class name, so
		// obj_d_enemy1 and obj_enemy1 are distinct entries.
		objects.put("obj_d_enemy2",Obj_d_enemy2.class);
		objects.put("obj_d_enemy1",Obj_d_enemy1.class);
		objects.put("obj_d_ice_enem",Obj_d_ice_enem.class);
		objects.put("obj_d_pyimp",Obj_d_pyimp.class);
		objects.put("obj_d_slick",Obj_d_slick.class);
		objects.put("obj_d_crush",Obj_d_crush.class);
		objects.put("obj_d_crush_ghost",Obj_d_crush_ghost.class);
		objects.put("obj_d_enemy4",Obj_d_enemy4.class);
		objects.put("obj_d_enemy5",Obj_d_enemy5.class);
		objects.put("obj_d_enemy6",Obj_d_enemy6.class);

		// From here to obj_credits_bg, all 27 classes imported from the etc package are
		// registered.
		objects.put("obj_author",Obj_author.class);
		objects.put("obj_destroy_all",Obj_destroy_all.class);
		objects.put("obj_converse",Obj_converse.class);
		objects.put("obj_persist_thing",Obj_persist_thing.class);

		objects.put("obj_music_player",Obj_music_player.class);
		// The four no-direction keys are registered in the order left, up, right, down.
		objects.put("obj_noleft",Obj_noleft.class);
		objects.put("obj_noup",Obj_noup.class);
		objects.put("obj_noright",Obj_noright.class);
		objects.put("obj_nodown",Obj_nodown.class);

		objects.put("obj_tutorial2",Obj_tutorial2.class);
		objects.put("obj_warp",Obj_warp.class);
		objects.put("obj_boss1_warp",Obj_boss1_warp.class);
		objects.put("obj_bounce_arrow",Obj_bounce_arrow.class);

		objects.put("obj_tele_warp",Obj_tele_warp.class);

		objects.put("obj_secretary_balloon_burst",Obj_secretary_balloon_burst.class);
		objects.put("obj_cheeseland_balloon",Obj_cheeseland_balloon.class);
		objects.put("obj_horst_balloon",Obj_horst_balloon.class);
		// These two keys share the rex_sr part with obj_rex_sr from enemies. The second adds _2
		// and is a separate class.
		objects.put("obj_del_rex_sr",Obj_del_rex_sr.class);
		objects.put("obj_del_rex_sr_2",Obj_del_rex_sr_2.class);
		objects.put("obj_spring",Obj_spring.class);
		objects.put("obj_balloon",Obj_balloon.class);
		objects.put("obj_sec_balloon",Obj_sec_balloon.class);
		objects.put("obj_bossname",Obj_bossname.class);
		objects.put("obj_gameend_check",Obj_gameend_check.class);
		// The three credits classes: control, text and background.
		objects.put("obj_credits_control",Obj_credits_control.class);
		objects.put("obj_credits_text",Obj_credits_text.class);
		objects.put("obj_credits_bg",Obj_credits_bg.class);
		// Three keyboardcontrol classes. The touch config menu is registered alongside the
		// keyboard and change-controls classes.
		objects.put("obj_keyboard",Obj_keyboard.class);
		objects.put("obj_change_controls",Obj_change_controls.class);
		objects.put("obj_touch_config_menu",Obj_touch_config_menu.class);
		// The only class from the roomfading package, followed by the two classes from tp.
		objects.put("obj_room_fader",Obj_room_fader.class);
		objects.put("obj_new_intro_fix",Obj_new_intro_fix.class);
		objects.put("obj_menutitle",Obj_menutitle.class);
		// From here to obj_end, all 13 classes imported from the hud package are registered.
		// obj_crazy and obj_kill here differ from the finale keys obj_the_crazy and
		// obj_crazy_kill.
		objects.put("obj_crazy",Obj_crazy.class);
		objects.put("obj_kill",Obj_kill.class);
		objects.put("obj_teleport",Obj_teleport.class);
		objects.put("obj_pants",Obj_pants.class);
		objects.put("obj_show_where",Obj_show_where.class);
		objects.put("obj_foreground",Obj_foreground.class);
		objects.put("obj_background",Obj_background.class);
		objects.put("obj_border",Obj_border.class);
		objects.put("obj_blind",Obj_blind.class);
		objects.put("obj_journal",Obj_journal.class);
		objects.put("obj_bright",Obj_bright.class);
		objects.put("obj_finalhint",Obj_finalhint.class);
		objects.put("obj_end",Obj_end.class);

		// Three menus.death classes. The two cha_fall keys are separate from the character
		// package's obj_cha_die.
		objects.put("obj_cha_fall",Obj_cha_fall.class);
		objects.put("obj_cha_fall_col",Obj_cha_fall_col.class);
		objects.put("obj_death_menu",Obj_death_menu.class);
		// Six menus.shin classes. Three of them reuse enemy names with a _menu suffix, and
		// obj_menu2 ends this group.
		objects.put("obj_banaan_menu",Obj_banaan_menu.class);
		objects.put("obj_apeel_menu",Obj_apeel_menu.class);
		objects.put("obj_limonne_menu",Obj_limonne_menu.class);

		objects.put("obj_bg_menu",Obj_bg_menu.class);
		objects.put("obj_bg_menu_change",Obj_bg_menu_change.class);
		objects.put("obj_menu2",Obj_menu2.class);
		// Four menus.endscores classes.
		objects.put("obj_endscores",Obj_endscores.class);
		objects.put("obj_records",Obj_records.class);
		objects.put("obj_veryend",Obj_veryend.class);
		objects.put("obj_totalcomplete",Obj_totalcomplete.class);

		// Five mergemenu classes. Three keys end with a capital M, as in obj_blockM, and must keep
		// that capital.
		objects.put("obj_player_menu",Obj_player_menu.class);
		objects.put("obj_controller_menu",Obj_controller_menu.class);
		objects.put("obj_blockM",Obj_blockM.class);
		objects.put("obj_objectM",Obj_objectM.class);
		objects.put("obj_loadM",Obj_loadM.class);

		// Scenery registrations begin. Apart from the gamestuph, hints and statues subpackages,
		// every class down to obj_deathcut_text comes from the scenery package.
		objects.put("obj_guide",Obj_guide.class);
		objects.put("obj_liquidtop",Obj_liquidtop.class);
		objects.put("obj_liquid",Obj_liquid.class);
		objects.put("obj_small_liquid",Obj_small_liquid.class);
		objects.put("obj_liquid_drop",Obj_liquid_drop.class);
		objects.put("obj_read_sign",Obj_read_sign.class);

		objects.put("obj_guide_journal",Obj_guide_journal.class);
		objects.put("obj_speed_up",Obj_speed_up.class);
		objects.put("obj_torch",Obj_torch.class);
		objects.put("obj_ice_torch",Obj_ice_torch.class);
		objects.put("obj_side_torch",Obj_side_torch.class);
		objects.put("obj_ice_storch",Obj_ice_storch.class);
		objects.put("obj_big_fire",Obj_big_fire.class);
		objects.put("obj_big_ice",Obj_big_ice.class);
		// The liquid family covers all, bottom, right, left and four corner keys. The four connect
		// keys that follow use the suffixes dr, ur, dl and ul as they stand.
		objects.put("obj_liquid_all",Obj_liquid_all.class);
		objects.put("obj_liquid_bottom",Obj_liquid_bottom.class);
		objects.put("obj_liquid_right",Obj_liquid_right.class);
		objects.put("obj_liquid_left",Obj_liquid_left.class);
		objects.put("obj_liquid_upright",Obj_liquid_upright.class);
		objects.put("obj_liquid_downright",Obj_liquid_downright.class);
		objects.put("obj_liquid_upleft",Obj_liquid_upleft.class);
		objects.put("obj_liquid_downleft",Obj_liquid_downleft.class);
		objects.put("obj_connect_dr",Obj_connect_dr.class);
		objects.put("obj_connect_ur",Obj_connect_ur.class);
		objects.put("obj_connect_dl",Obj_connect_dl.class);
		objects.put("obj_connect_ul",Obj_connect_ul.class);
		// Three drop keys, lb, lr and ll, each with its own class, separate from obj_liquid_drop
		// above.
		objects.put("obj_lb_drop",Obj_lb_drop.class);
		objects.put("obj_lr_drop",Obj_lr_drop.class);
		objects.put("obj_ll_drop",Obj_ll_drop.class);
		objects.put("obj_go_sky_sign",Obj_go_sky_sign.class);
		// Ten classes from scenery.gamestuph are registered in a row here, including three game
		// controllers: catch, match and gems. Two more from the same package, obj_fireting and
		// obj_iceting, are registered further down.
		objects.put("obj_minigame_timer",Obj_minigame_timer.class);
		objects.put("obj_carnival_desk",Obj_carnival_desk.class);
		objects.put("obj_catch_game_controller",Obj_catch_game_controller.class);
		// obj_coinMini and obj_coinMiniLarge are gamestuph classes, separate from the coinA to
		// coinC keys in the coin package.
		objects.put("obj_coinMini",Obj_coinMini.class);
		objects.put("obj_coinMiniLarge",Obj_coinMiniLarge.class);
		objects.put("obj_anvilMini",Obj_anvilMini.class);
		objects.put("obj_match_game_controller",Obj_match_game_controller.class);
		objects.put("obj_gametarget",Obj_gametarget.class);
		objects.put("obj_gems_game_controller",Obj_gems_game_controller.class);
		objects.put("obj_gems_polish",Obj_gems_polish.class);
		// The rest of the plain scenery package, continuing down to obj_deathcut_text.
		objects.put("obj_hippie_sign",Obj_hippie_sign.class);
		objects.put("obj_chafriends",Obj_chafriends.class);
		objects.put("obj_chafriends_freed",Obj_chafriends_freed.class);
		objects.put("obj_rock_lady",Obj_rock_lady.class);
		objects.put("obj_whoabutton",Obj_whoabutton.class);
		objects.put("obj_reset_button",Obj_reset_button.class);
		objects.put("obj_wb_block",Obj_wb_block.class);
		objects.put("obj_rich_man",Obj_rich_man.class);
		objects.put("obj_gem_collect",Obj_gem_collect.class);
		// A frozen class and a freeze-break class, registered one after the other.
		objects.put("obj_frozen",Obj_frozen.class);
		objects.put("obj_freeze_break",Obj_freeze_break.class);
		objects.put("obj_fake_19_16",Obj_fake_19_16.class);
		objects.put("obj_delicious",Obj_delicious.class);
		objects.put("obj_raceman_dead",Obj_raceman_dead.class);
		objects.put("obj_largefade",Obj_largefade.class);
		objects.put("obj_seal_door",Obj_seal_door.class);
		objects.put("obj_spinning_burst",Obj_spinning_burst.class);
		objects.put("obj_spinning_thing",Obj_spinning_thing.class);
		objects.put("obj_floating_burst",Obj_floating_burst.class);
		objects.put("obj_floating_thing",Obj_floating_thing.class);
		// A garden button, followed by three gd keys: a reset and two blocks.
		objects.put("obj_garden_button",Obj_garden_button.class);
		objects.put("obj_gd_reset",Obj_gd_reset.class);
		objects.put("obj_gd_block",Obj_gd_block.class);
		objects.put("obj_gd_block2",Obj_gd_block2.class);
		objects.put("obj_cliche",Obj_cliche.class);
		objects.put("obj_for50",Obj_for50.class);
		objects.put("obj_nice_work",Obj_nice_work.class);
		objects.put("obj_sd_cont",Obj_sd_cont.class);
		objects.put("obj_torch_errnoise",Obj_torch_errnoise.class);
		objects.put("obj_dodo",Obj_dodo.class);
		objects.put("obj_dodo_questionare",Obj_dodo_questionare.class);
		objects.put("obj_mailrd",Obj_mailrd.class);
		// Three caged keys. obj_lemmonne_caged is spelled with double m and an extra n, unlike
		// obj_limonne, and its key matches its class name exactly.
		objects.put("obj_b_caged",Obj_b_caged.class);
		objects.put("obj_lemmonne_caged",Obj_lemmonne_caged.class);
		objects.put("obj_a_caged",Obj_a_caged.class);
		// Two salesman classes, water then life.
		objects.put("obj_water_salesman",Obj_water_salesman.class);
		objects.put("obj_life_salesman",Obj_life_salesman.class);
		objects.put("obj_eggs",Obj_eggs.class);
		objects.put("obj_deathcut_text",Obj_deathcut_text.class);

		// The three classes from scenery.hints, two of them doors.
		objects.put("obj_arrow_big",Obj_arrow_big.class);
		objects.put("obj_final_door",Obj_final_door.class);
		objects.put("obj_orb_door",Obj_orb_door.class);
		// The two remaining scenery.gamestuph classes, registered apart from the rest of their
		// package.
		objects.put("obj_fireting",Obj_fireting.class);
		objects.put("obj_iceting",Obj_iceting.class);
		// Seven classes from scenery.statues: obj_tele, sing1 to sing5, and the loon statue.
		// obj_tele is a separate key from obj_teleport and the other tele keys.
		objects.put("obj_tele",Obj_tele.class);
		objects.put("obj_sing1",Obj_sing1.class);
		objects.put("obj_sing2",Obj_sing2.class);
		objects.put("obj_sing3",Obj_sing3.class);
		objects.put("obj_sing4",Obj_sing4.class);
		objects.put("obj_sing5",Obj_sing5.class);
		objects.put("obj_loon_statue",Obj_loon_statue.class);

		// The last five entries are classes imported directly from the owg.lgm.crazd package
		// rather than a subpackage. After obj_knux the constructor ends.
		objects.put("obj_shitty_hint",Obj_shitty_hint.class);
		objects.put("obj_goatman",Obj_goatman.class);
		objects.put("obj_klydehint",Obj_klydehint.class);
		objects.put("obj_dass",Obj_dass.class);
		objects.put("obj_knux",Obj_knux.class);
	}
}
