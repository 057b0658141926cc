/*
 * Keeps the game's saved settings and progress in one private SharedPreferences file that lasts
 * between runs. As the Application subclass, onCreate opens that file and stores it and a single
 * editor in static fields. Every static getter reads from the file, and every setter writes
 * through the shared editor and commits at once. Because those statics stay null until onCreate
 * has run, no accessor may be called before then. onCreate also increments a stored counter and
 * restores the music mute flag from the file.
 */
package com.welritia.magicacesolitaire;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager extends Application {
	/**
	 * Shared store behind every static getter; null until onCreate assigns it.
	 */
	static SharedPreferences preferences;
	/**
	 * The single editor that every setter writes through; each setter ends with commit(), so no
	 * write is left pending for a later setter.
	 */
	static SharedPreferences.Editor prefEditor;
	/**
	 * In-memory copy of the stored "Counter" value as of the last onCreate.
	 */
	static int counter;
	static String displaydpi;
	Music_Manager mmanager; 
	/**
	 * Set in memory by setGameMode, but getGameMode reads the stored "GameMode" key (default 1),
	 * not this field.
	 */
	static int gamemode=0;
	/**
	 * In-memory flag only; isFull, setFull and disableFull use the stored "FULL" key instead.
	 */
	static  Boolean FULL=false;
	/**
	 * In-memory default only; getcardStyle reads the stored "CARD" key, whose default is 0 rather
	 * than 1.
	 */
	static int cardStyle=1;
	/**
	 * In-memory default only; getBG reads the stored "BG" key, whose default is 0 rather than 3.
	 */
	static int background=3;

	static int totalvalue;

	/**
	 * Kept apart from the stored "STS" value that setTempScore and getTempScore use.
	 */
	public static long tempScore=0;
	public static int remainingtime=0;
	public static  String timeString;
	@Override
	public void onCreate() {
			super.onCreate();
			timeString= "";
			// MODE_PRIVATE keeps the file readable only by this app; every key below lives in this
			// one file.
			preferences = getSharedPreferences("myGamePreferences", Context.MODE_PRIVATE);
			prefEditor = preferences.edit();
			// If the key is missing the default 1 is used, so the first run stores 2. After that
			// each onCreate adds one, for example 5 becomes 6.
			counter = preferences.getInt("Counter", 1);
			counter++;
			prefEditor.putInt("Counter", counter);
			// commit() writes synchronously, so the new count is on disk before any other setup
			// runs.
			prefEditor.commit();
			mmanager = new Music_Manager(this);
			// Seeds Music_Manager's static mute flag from the saved "MUTE" value, so sound starts
			// in the state the player last chose.
			Music_Manager.Mute = getMute();
	}
		
	/**
	 * Writes level and score in one commit, so the stored pair always changes together.
	 */
	public static void putScore(long score,int level)
	{
		prefEditor.putInt("AceasLevel", level);
		prefEditor.putLong("AceasScore", score);
		prefEditor.commit();
	}

	public static long getScore()
	{
		return  preferences.getLong("AceasScore", 0);
	}
	public static int getLevel()
	{
		return  preferences.getInt("AceasLevel", 0);
	}
	public static void setGameMode(int mode)
	{
	gamemode=mode;
	prefEditor.putInt("GameMode",mode);
	prefEditor.commit();
	}
	public static int getGameMode()
	{
		// Returns 1 when no mode has been saved, which differs from the in-memory gamemode field's
		// initial 0.
		return  preferences.getInt("GameMode", 1);
	}

	public static void setFull()
	{
		prefEditor.putBoolean("FULL",true);
		prefEditor.commit();
	}
	 /**
	  * Returns a boxed Boolean; the stored default is false until setFull runs.
	  */
	 public static Boolean isFull()
	 {
		 return  preferences.getBoolean("FULL",false);
	 }
	
	 public static void setMute(boolean  t)
		{
		 prefEditor.putBoolean("MUTE",t);
		 prefEditor.commit();
		}
	 public static boolean getMute()
	 {
		 return  preferences.getBoolean("MUTE",false);
		}
	  
	 
	 public static void setcardStyle(int  t)
		{
		 prefEditor.putInt("CARD",t);
		 prefEditor.commit();
		}
	 public static int getcardStyle()
	 {
		 return  preferences.getInt("CARD",0);
		}
	 public static void setBackground(int  t)
		{
		 prefEditor.putInt("BG",t);
		 prefEditor.commit();
		}
	 public static int getBG()
	 {
		 return  preferences.getInt("BG",0);
		}
	 /**
	  * Stored under the "GiveRate" key, which getScreenVisit reads back with a default of 0.
	  */
	 public static  void putScreenVisit(int b)
		{
		 prefEditor.putInt("GiveRate",b);
			prefEditor.commit();
		}
	
	 public static void setNever(boolean  t)
		{
		 prefEditor.putBoolean("Never",t);
		 prefEditor.commit();
		}
	 public static boolean getNever()
	 {
		 return  preferences.getBoolean("Never",false);
		}
	 public static int getScreenVisit()
		{
		 return  preferences.getInt("GiveRate",0);
		}
	 /**
	  * Clears the same "FULL" key that setFull sets, so isFull() returns false afterwards.
	  */
	 public static void disableFull()
	 {
		 prefEditor.putBoolean("FULL",false);
			prefEditor.commit();
	 }
	 
	 /**
	  * Persists the timer value under "Time"; this is separate from the static remainingtime
	  * field.
	  */
	 public static void setRemainingTime(int value) {
			prefEditor.putInt("Time", value);
			prefEditor.commit();
		}

		public static int getRemainingTime() {
			return preferences
					.getInt("Time", 0);
		}
	 
		
		 public static void setStatusStored(boolean  t)
			{
			 prefEditor.putBoolean("StatusStore",t);
			 prefEditor.commit();
			}
		 public static boolean getStatusStored()
		 {
			 return preferences.getBoolean("StatusStore", false);
			}
		 
		 
		 public static void setPatternCode(int  t)
			{
			 prefEditor.putInt("PatternCode",t);
			 prefEditor.commit();
			}
		 public static int getPatternCode()
		 {
			 return preferences.getInt("PatternCode", 0);
			}
		 
		 /**
		  * getTempSprite returns an empty string when nothing has been saved.
		  */
		 public static void setTempSprite(String  t)
			{
			 prefEditor.putString("TempSprite",t);
			 prefEditor.commit();
			}
		 public static String getTempSprite()
		 {
			 return preferences.getString("TempSprite", "");
			}
		 /**
		  * Stores a whole array as a single string; the format is set entirely by the caller and
		  * is returned unchanged by getValueArray.
		  */
		 public static void putValueArray(String b)
			{
			 	prefEditor.putString("PosArray",b);
				prefEditor.commit();   
		}
		 public static String getValueArray()
			{
				return preferences.getString("PosArray","");
			}
		 
		 
		 public static void putStatusArray(String b)
			{
			 	prefEditor.putString("StatusArray",b);
				prefEditor.commit();   
		}
		 public static String getStatusArray()
			{
				return preferences.getString("StatusArray","");
			}
		 
		 
		 public static void putSelectedArray(String b)
			{
			 	prefEditor.putString("SelectedArray",b);
				prefEditor.commit();   
		}
		 public static String getSelectedArray()
			{
				return preferences.getString("SelectedArray","");
			}
		 
		 
		 public static void setStat1(int t) {
				prefEditor.putInt("Stat1", t);
				prefEditor.commit();
			}

			public static int getStat1() {
				return preferences
						.getInt("Stat1", 0);
			}
			public static void setStat2(int t) {
				prefEditor.putInt("Stat2", t);
				prefEditor.commit();
			}

			public static int getStat2() {
				return preferences
						.getInt("Stat2", 0);
			}
			/**
			 * Stored under the key "Current"; the name of the setter differs from the key.
			 */
			public static void setCurrent1(int t) {
				prefEditor.putInt("Current", t);
				prefEditor.commit();
			}

			public static int getCurrent1() {
				return preferences
						.getInt("Current", 0);
			}

			
			
			
			 public static void setFinish(boolean  t)
				{
				 prefEditor.putBoolean("Finish",t);
				 prefEditor.commit();
				}
			 public static boolean getFinish()
			 {
				 return preferences.getBoolean("Finish", false);
				}
			
		 
			 public static void setCounterForTap1(int  t)
				{
				 prefEditor.putInt("CounterTap1",t);
				 prefEditor.commit();
				}
			 public static int getCounterForTap1()
			 {
				 return preferences.getInt("CounterTap1", 0);
				}
			 
			 public static void setCounterForTap2(int  t)
				{
				 prefEditor.putInt("CounterTap2",t);
				 prefEditor.commit();
				}
			 public static int getCounterForTap2()
			 {
				 return preferences.getInt("CounterTap2", 0);
				}
			 
			 public static void setSelectionPointer(int  t)
				{
				 prefEditor.putInt("SelectionPointer",t);
				 prefEditor.commit();
				}
			 public static int getSelectionPointer()
			 {
				 return preferences.getInt("SelectionPointer", 0);
				}
			 
			 
			 
			 /**
			  * X and Y positions use the keys "X" and "Y", and each getter returns "" when the key
			  * is unset.
			  */
			 public static void putXposArray(String b)
				{
				 	prefEditor.putString("X",b);
					prefEditor.commit();   
			}
			 public static String getXposArray()
				{
					return preferences.getString("X","");
				}
			 
			 

			 public static void putYposArray(String b)
				{
				 	prefEditor.putString("Y",b);
					prefEditor.commit();   
			}
			 public static String getYposArray()
				{
					return preferences.getString("Y","");
				}
			 
			 
			 public static void putRemainingSprite(String b)
				{
				 	prefEditor.putString("RS",b);
					prefEditor.commit();   
			}
			 public static String getRemainingSprite()
				{
					return preferences.getString("RS","");
				}
			 
			 
			 
			 public static void setConti(boolean  t)
				{
				 prefEditor.putBoolean("Con",t);
				 prefEditor.commit();
				}
			 public static boolean getConti()
			 {
				 return preferences.getBoolean("Con", false);
				}
			 

			 

			 /**
			  * Kept under "STS", apart from the static tempScore field; getTempScore returns 0
			  * when nothing is stored.
			  */
			 public static void setTempScore(long  t)
				{
				 prefEditor.putLong("STS",t);
				 prefEditor.commit();
				}
			 public static long getTempScore()
			 {
				 return preferences.getLong("STS", 0);
				}
	
	/**
	 * Splash adds one to this value on each of its onCreate calls; getad returns 0 before the
	 * first write.
	 */
	public static void putad(int ad) {
		prefEditor.putInt("ad", ad);
		prefEditor.commit();
	}

	public static int getad() {
		return preferences
				.getInt("ad", 0);
	}
				 
			 
}
