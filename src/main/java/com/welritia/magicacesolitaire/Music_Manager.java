/*
 * Loads three short sounds into a shared static SoundPool and plays them from static methods; one
 * static Mute flag silences all three. The constructor must run before any play or release call,
 * since spool is null until then.
 */
package com.welritia.magicacesolitaire;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class Music_Manager {
	
	private static int soundID[] = new int[3];
	private static SoundPool spool;
	static int btn,tap,swap;
	static Boolean Mute = false;
	Context mcontext;
	

	Music_Manager(Context mcontext) 
	{
		spool = new SoundPool(3,AudioManager.STREAM_MUSIC,0);
		btn = spool.load(mcontext, R.raw.button, 1);
		tap = spool.load(mcontext, R.raw.cardtap, 1);
		swap = spool.load(mcontext, R.raw.cardxwipe, 1);
	}
	public static void play_Button() 
	{
		if(!Mute){
			spool.play(btn, 100, 100, 1, 0, 1f);
		}
	}
	public static void play_Tap() 
	{
		if(!Mute){
			spool.play(tap, 100, 100, 1, 0, 1f);
		}
	}
	public static void play_swap() 
	{
		if(!Mute){
			spool.play(swap, 100, 100, 1, 0, 1f);
		}
	}
	
	
	public static void  Mute_Task() 
	{
		
		Mute = true;
	}
	 
	public static void sound_Task() 
	{
	Mute = false;	
	}
	public static void release(){
		System.out.println("Release called");
		spool.release();

	}
	
}
