/*
 * Shared integer codes. Card status values are stored per card and switched on when drawing and
 * undoing; message codes are sent as Message.what to the game Handler. tempScore is a shared score
 * copy that undo lowers by 25 per restored card.
 */
package com.welritia.magicacesolitaire;

public class Engine
{	
	static int NIL=-1;
	static int OPENED=1;
	static int CLOSED =2;
	static int TARGETCREATION=3;
	static int MOVINGUP=4;
	static int MOVINGDOWN=5;
	static int OPENING=6;
	static int TOP=7;    		
	static int TOP2=13;
	static int MOVINGLEFTTORIGHT=9;
	static int MOVINGRIGHTOFRIGHT=12;
	static int PATTERNCODE=10;
	
	static int SELECTEDTOMOVE=14;
	static int SELECTED=99;
	static int ANSWER=11;
	static int ALLOCATED=15;	
	static int JOKER=88;
	static int JOKERMOVING=89;
	static int DECKONE=-10;
	static int DECKTWO=-11;
	public static final int EXIT_GAME = 50;
	public static final int UPDATESCORE = 100;
	public static final int UPDATETIME = 200;
	public static final int GAMEOVER = 300;
	public static final int LEVELUP = 250;
	public static final int TOTALVALUE = 350;
	static long tempScore=0;
}
