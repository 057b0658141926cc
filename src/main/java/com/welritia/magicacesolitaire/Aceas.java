/*
 * Runs the libGDX game screen for one solitaire level. create() loads the score and level from
 * PreferenceManager, then builds an AceasTextureManager, a TimeManager countdown and one
 * AnimationHandler per card, and restores saved card positions when a stored state exists. Each
 * render() draws the background and then, while time remains and the level is not finished, moves
 * every card according to its Engine status code and ticks the timer. Score, time, game over and
 * level completion are reported as android Messages to the Handler given through setIGame, so
 * setIGame must run before the first frame sends anything. touchUp passes taps to the texture
 * manager, and doUndo rolls back recorded moves.
 */
package com.welritia.magicacesolitaire;

import android.os.Handler;
import android.os.Message;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector3;

import java.util.StringTokenizer;

public class Aceas implements ApplicationListener,InputProcessor
{
	int level;
	/**
	 * One animation path per card, indexed like TextureManager.status and sprites; the entries are
	 * created in create().
	 */
	AnimationHandler[] AnimationManager=new AnimationHandler[52];
	private Texture texture,texture1;
	private SpriteBatch batch;
	private TextureRegion rgn;
	private Sprite sprite;
	private OrthographicCamera camera;	
	long Score;
	/**
	 * Highest score already reported; SetScores sends an update only when Score rises above it.
	 */
	long oldScore;
	/**
	 * Last TimeManager.rem value shown; render rebuilds the time string only when rem changes.
	 */
	int timeCounter;
	public TimeManager tManager;
	/**
	 * Set by gamePause, cleared by gameResume; while set, time changes are still computed but no
	 * UPDATETIME message is sent.
	 */
	private boolean gamepaused = false;
	boolean isTouch=true;
	int cnt=0;
	public Aceas()
	{
		Score=PreferenceManager.getScore();
		oldScore=0;
		timeCounter=0;
	}
	FPSLogger Logger ;
	AceasTextureManager TextureManager;
	/**
	 * Per-card end coordinates; restored games use them as move targets in drawCards instead of
	 * live sprite positions.
	 */
	static float xPos[]=new float[52];
	static float yPos[]=new float[52];
	/**
	 * Source of the Handler for all outgoing messages; it is assigned only by setIGame.
	 */
	IGame iGame;
	
	public void create()
	{			
		Score=PreferenceManager.getScore();
		// The texture manager gets one more than the stored level.
		level=PreferenceManager.getLevel()+1;
		
		TextureManager = new AceasTextureManager(Score,level);
		// Cleared here; sendGameUp writes the time left when the level is finished.
		PreferenceManager.remainingtime=0;
		tManager=new TimeManager();
		PreferenceManager.setConti(true);
		
		// A fresh game gets 10 time units per opened card (7 opened cards give 70); a resumed game
		// continues from the stored remaining time.
		if(PreferenceManager.getStatusStored()==false)		
			tManager.total=(TextureManager.OpenedCards)*10;
		else
			tManager.total=PreferenceManager.getRemainingTime();		

		float w = Gdx.graphics.getWidth();
		float h = Gdx.graphics.getHeight();	
		Logger=new FPSLogger();
		// Registers this class so that touchUp receives taps.
		Gdx.input.setInputProcessor(this);
		// create the camera and the SpriteBatch		
		camera = new OrthographicCamera(w,h);
		// yDown false puts the origin at the bottom-left with y growing upward, which is the space
		// that camera.unproject maps touches into.
		camera.setToOrtho(false, w, h);
		batch = new SpriteBatch();
		
		texture = new Texture(Gdx.files.internal("data/bgplaym.png"));
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		// Takes a 1280x720 area of the background image; the sprite stretches it to the screen
		// size below.
		rgn = new TextureRegion(texture, 0, 0, 1280, 720);

		// create a Sprite with the Texture and set its position
		sprite = new Sprite(rgn);
		sprite.setSize(w,h);		
		sprite.setPosition(0,0);
		int i;
		
		// Parses the saved comma-separated positions. Parsing stops at the first missing token and
		// leaves later entries as they were; a malformed token makes Float.parseFloat throw.
		if(PreferenceManager.getStatusStored()==true)
		{
			StringTokenizer st = new StringTokenizer(PreferenceManager.getXposArray(), ",");
			for (i = 0; i < 52; i++) 
			{
				if (st.hasMoreTokens()) {					
					xPos[i]=Float.parseFloat(st.nextToken());				
				} 
				else {			
					break;
				}
			}
			
			StringTokenizer st1 = new StringTokenizer(PreferenceManager.getYposArray(), ",");
			for (i = 0; i < 52; i++) 
			{
				if (st1.hasMoreTokens()) 
				{
				
					yPos[i]=Float.parseFloat(st1.nextToken());				
				} 
				else 
				{			
					break;
				}
			}
		}
		// Each path runs from the deck point (sx,sy) to the card's destination in 50 steps. x[49]
		// is one step short of the end: going from 0 to 100 gives steps of 2, so x[49] is 98.
		for(i=0;i<52;i++)
		{
			AnimationManager[i]=new AnimationHandler(TextureManager.sx,TextureManager.sy,TextureManager.dex[i],TextureManager.dey[i]);	
			xPos[i]=AnimationManager[i].x[49];
			yPos[i]=AnimationManager[i].y[49];
		}		
	}
	public void dispose()
	{
		batch.dispose();
		if(texture!=null)
			texture.dispose();
		if(TextureManager!=null)
			TextureManager.dispose();
	}
	
	public void render()
	{
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		batch.begin();				
		sprite.draw(batch);
		// Once time runs out or the level is up, only the background is drawn; no card moves and
		// the timer stops ticking.
		if(tManager.over==false && TextureManager.levelUp==false)
		{			
			drawCards();
			// Updates rem and the digits m1, m2, s1 and s2 used just below.
			tManager.calculate();				
			if(timeCounter!=tManager.rem)
			{
					timeCounter=tManager.rem;
					// Built from the four digits: m1=0, m2=1, s1=3, s2=5 gives "Time: 01:35".
					String timestring="Time: "+tManager.m1+""+tManager.m2+":"+tManager.s1+""+tManager.s2;
					PreferenceManager.timeString=timestring;
					// A negative last seconds digit means the countdown has passed zero.
					if(tManager.s2<0)
					{
						tManager.over=true;					
					} 
					if(tManager.over==true)
						PreferenceManager.timeString="00:00";
					if (gamepaused==false)
					{
						sendTime();
					}				
			}	
		// over is now true, so the outer condition fails on the next frame and GAMEOVER is sent
		// only once.
		if(tManager.over==true){
			sendGameOver();
		}		
		if(TextureManager.GameUp())
		{
			sendGameUp();
		}
		} 
		batch.end();
		// Runs on every frame, even after the game ends, so a final score rise is still reported.
		SetScores();
	}	
	/**
	 * Reports only increases. For example, with oldScore at 100, a score of 125 is sent, but a
	 * drop to 100 after an undo is not; doUndo reports its own penalties.
	 */
	private void SetScores()
	{
		Score=TextureManager.Score;
		if(Score>oldScore)
		{
			oldScore =Score;	
			PreferenceManager.tempScore=Score;
			sendScore();							
		}
	}

	private void sendScore() 
	{
		Message scoreMessage = new Message();
		scoreMessage.what = Engine.UPDATESCORE;			
		getGameHandler().sendMessage(scoreMessage);
	}
	/**
	 * Recalculates the timer first, so that remainingtime holds the time left at the moment the
	 * level is completed.
	 */
	private void sendGameUp() {
		tManager.calculate();
		PreferenceManager.remainingtime=tManager.rem;
		Message message = new Message();
		message.what = Engine.LEVELUP;			
		getGameHandler().sendMessage(message);
	}
	private void sendTime() 
	{
		Message message = new Message();
		message.what =Engine.UPDATETIME;
		getGameHandler().sendMessage(message);
	}
	private void sendGameOver()
	{
		Message message = new Message();
		message.what =Engine.GAMEOVER;
		getGameHandler().sendMessage(message);
	}
		
	 /**
	  * Deselects any blinking cards first. If the move stack has entries, it undoes the top one:
	  * each card index in it goes back to TARGETCREATION for a 25-point penalty, and the markers
	  * -5 and -6 put the first or second deck card back on top when that slot is empty. With an
	  * empty stack, it picks which deck slot to undo and hands over to doUndoOne.
	  */
	 public void doUndo()
	    {   
		 // FOR UNDOING THE BLINKING OF CARDS
		  for(int i=0;i<TextureManager.status.length;i++) { 
			  if(TextureManager.status[i]==Engine.SELECTED) 
				  TextureManager.deSelectCard(i);
		  }  
	        if(TextureManager.stackCounteri >=0)
	        {
	        	Music_Manager.play_Button(); 
	        	// When the last stacked entry is being undone, message code 10 goes to
	        	// MainActivit.gameHandler.
	        	if(TextureManager.stackCounteri  == 0)
	        	{
	        		 Message message = new Message();
				     message.what = 10;
				     MainActivit.gameHandler.sendMessage(message);
	        	}
	        	
	           // counterJ holds the last used column of each row, inclusive: a value of 2 visits
	           // columns 0, 1 and 2.
	           for(int j1 = 0; j1 <= TextureManager.counterJ[TextureManager.stackCounteri ]; j1++)
	            {  
	                if(TextureManager.cardStack[TextureManager.stackCounteri ][j1] >= -1)
	                {   
	                	TextureManager.status[TextureManager.cardStack[TextureManager.stackCounteri ][j1]] =Engine. TARGETCREATION;
	                	// The penalty is applied to all four score copies and persisted. sendScore
	                	// is called directly because SetScores never reports a decrease.
	                	TextureManager.Score=TextureManager.Score-25 ;
	                    Engine.tempScore=Engine.tempScore-25;
	                    MainActivit.roundScore=MainActivit.roundScore-25;
	                    PreferenceManager.putScore(TextureManager.Score, PreferenceManager.getLevel());
	                    PreferenceManager.tempScore=TextureManager.Score;
	                    sendScore();
	                    
	                }
	                else
	                if(TextureManager.cardStack[TextureManager.stackCounteri ][j1] == -5)
	                {
	                	Music_Manager.play_Button(); 
	                	
	                    // stat1 equal to -1 means the first top slot is empty; only then is the
	                    // deck card restored and charged.
	                    if(TextureManager.stat1 ==-1)
	                    {
	                    	TextureManager.status[TextureManager.deckOneCard] =Engine.TOP;
	                    	TextureManager.stat1 =TextureManager.deckOneCard;
	                    	TextureManager.Score=TextureManager.Score-25 ;
		                    Engine.tempScore=Engine.tempScore-25;
		                    MainActivit.roundScore=MainActivit.roundScore-25;
		                    PreferenceManager.putScore(TextureManager.Score, PreferenceManager.getLevel());
		                    PreferenceManager.tempScore=TextureManager.Score;
		                    sendScore();
	                        
	                    }
	                }
	                else if(TextureManager.cardStack[TextureManager.stackCounteri ][j1] == -6)
	                {
	                	Music_Manager.play_Button(); 
	                    if(TextureManager.stat2 ==-1)
	                    {
	                    	TextureManager.status[TextureManager.deckTwoCard] =Engine.TOP2;
	                    	TextureManager.stat2 =TextureManager.deckTwoCard;
	                    	 TextureManager.Score=TextureManager.Score-25;
			                    Engine.tempScore=Engine.tempScore-25;
			                    MainActivit.roundScore=MainActivit.roundScore-25;
			                    PreferenceManager.putScore(TextureManager.Score, PreferenceManager.getLevel());
			                    PreferenceManager.tempScore=TextureManager.Score;
			                    sendScore();
	                        
	                    }
	                }
	            }
	           // Pops the entry that was just undone; the next call undoes the entry below it.
	           TextureManager.stackCounteri --;
	            
	        }
	        else
	        {
	            // The second slot is undone before the first slot when both are occupied.
	            if(TextureManager.stat2 !=-1)
	            {
	            	TextureManager.isStateTwo =true;
	                 
	            }
	            else
	               if(TextureManager.stat1 !=-1)
	                {
	            	   TextureManager.isStateOne =true;
	                }
	           doUndoOne();
	        }
	    }
	 

	 
	  /**
	   * Undoes deck draws in three modes, chosen by flags in the texture manager. The first-slot
	   * mode closes that card and clears all move history. The second-slot mode moves the second
	   * card into the first slot and arms the first-slot mode for the next call. The pattern mode
	   * pops cards placed into the pattern.
	   */
	  public void doUndoOne()
	    {
	        if(TextureManager.isStateOne)
	        {
	        	Music_Manager.play_Button(); 
	        	TextureManager.isStateOne =false;
	        	TextureManager.current1--;
	        	if(TextureManager.stat1!=-1) {
	        		 TextureManager.status[TextureManager.stat1] =Engine.CLOSED;
	        	TextureManager.sprites[TextureManager.stat1].setPosition(TextureManager.sx,TextureManager.sy );	        
	        	}
	            TextureManager.stat1=  -1;
	             // Replacing the arrays discards all recorded moves (up to 50 entries of 11 cards
	             // each) and resets both counters to -1, the empty value.
	             TextureManager.cardStack = new int[50][11];
	             TextureManager.counterJ = new int[50];
	             TextureManager.stackCounteri  = -1;
	              TextureManager.stackCounterj  = -1;
	              TextureManager.pushedCardInPattern =new int[50][1];
	              TextureManager.pushedCardCounter = -1;
	              Message message = new Message();
	     		 message.what = 10;
	     		 MainActivit.gameHandler.sendMessage(message);
	       }
	        else if(TextureManager.isStateTwo)
	        {
	        	Music_Manager.play_Button();         	
	        	// Setting isStateOne means the next call undoes the card now moved into the first
	        	// slot.
	        	TextureManager.isStateOne =true;
	            TextureManager.isStateTwo =false;
	            TextureManager.current1--;
	            TextureManager.status[TextureManager.current1] =Engine.CLOSED;
	            TextureManager.sprites[TextureManager.current1].setPosition(TextureManager.sx,TextureManager.sy );	           
	            TextureManager.stat1 =TextureManager.stat2 ;
	            TextureManager.stat2 =-1;
	            if(TextureManager.stat1!=-1)
	            {
	            	TextureManager.status[TextureManager.stat1] =Engine.TOP;
	            }
	            
	        }
	        else
	        {
	            // Closes one pushed pattern card per call; once the counter falls below zero, the
	            // next call clears the flag instead.
	            if(TextureManager.isSetInPattern)
	            {
	            	Music_Manager.play_Button(); 
	                if(TextureManager.pushedCardCounter  >= 0)
	                {
	                	TextureManager.status[TextureManager.pushedCardInPattern[TextureManager.pushedCardCounter ][0]] =Engine.CLOSED;	
	                	TextureManager.pushedCardCounter--;
	                	TextureManager.current1--;
	                }
	                else
	                {
	                    TextureManager.isSetInPattern  = false;
	                }
	        	}
	        	else {
	        		// When there is nothing to undo, the only effect is message code 10.
	        		Message message = new Message();
		     		 message.what = 10;
		     		 MainActivit.gameHandler.sendMessage(message);
				}
	        }  
	    }

	  /**
	   * Shadows for the deck top and both open slots are drawn first so that cards cover them.
	   * Each card is then advanced one frame according to its status, and some status changes
	   * happen here as animations finish.
	   */
	  private void drawCards()
	  {		 
		  TextureManager.shadowSprite.setPosition(TextureManager.topSprite.getX(), TextureManager.topSprite.getY());
		  TextureManager.shadowSprite.draw(batch);
		  TextureManager.shadowSprite.setPosition(TextureManager.destx,TextureManager.sy);
		  TextureManager.shadowSprite.draw(batch);
		  TextureManager.shadowSprite.setPosition(TextureManager.destx2,TextureManager.sy);
		  TextureManager.shadowSprite.draw(batch);		  
			for (int i = 0; i < 52; i++) 
			{
				if(TextureManager.status[i]==Engine.TOP)
				{
					TextureManager.sprites[i].setPosition(TextureManager.destx,TextureManager.sy);
					TextureManager.sprites[i].draw(batch);
				}
				else if(TextureManager.status[i]==Engine.TOP2)
				{
					TextureManager.sprites[i].setPosition(TextureManager.destx2,TextureManager.sy);
					TextureManager.sprites[i].draw(batch);
				}
				else if(TextureManager.status[i] == Engine.MOVINGLEFTTORIGHT)
				{
					if(TextureManager.sprites[i].getX()<TextureManager.destx)
					{
						// Slides width/10 per frame, so a card 80 wide moves 8 per frame. After it
						// reaches destx, it snaps there, becomes OPENED and is made the new top
						// through changeTop.
						TextureManager.sprites[i].setX(TextureManager.sprites[i].getX()+TextureManager.width/10);
					}
					else
					{
						TextureManager.sprites[i].setX(TextureManager.destx);
						TextureManager.status[i] = Engine.OPENED;
						TextureManager.changeTop(i);					
					}
					TextureManager.sprites[i].draw(batch);			
				}
				else if(TextureManager.status[i] == Engine.MOVINGRIGHTOFRIGHT)
				{
					if(TextureManager.sprites[i].getX()<TextureManager.destx2)
					{
						TextureManager.sprites[i].setX(TextureManager.sprites[i].getX()+TextureManager.width/10);
					}
					else
					{
						TextureManager.sprites[i].setX(TextureManager.destx2);
						TextureManager.status[i] = Engine.OPENED;
						TextureManager.changeTop2(i);					
					}
					TextureManager.sprites[i].draw(batch);			
				}				
				else if(TextureManager.status[i]==Engine.TARGETCREATION)
				{
					// Plays the 50-step path from create while rotating 14.4 degrees per step;
					// rotate accumulates, so 50 steps make 720 degrees, two full turns. After that
					// the card stays at its destination.
					if(AnimationManager[i].steps<50)					
					{
						TextureManager.sprites[i].setBounds(AnimationManager[i].x[AnimationManager[i].steps],
								AnimationManager[i].y[AnimationManager[i].steps],
								TextureManager.width,TextureManager.height);
						TextureManager.sprites[i].rotate(14.4f);
						AnimationManager[i].steps++;
					}
					else
					{
						TextureManager.sprites[i].setPosition(TextureManager.dex[i],TextureManager.dey[i]);
						
					}
					TextureManager.sprites[i].draw(batch);
				}
				else if(TextureManager.status[i]==Engine.SELECTED){
					// A selected card is drawn with the shadow sprite laid over it.
					TextureManager.sprites[i].draw(batch);
					TextureManager.shadowSprite.setPosition(TextureManager.sprites[i].getX(),TextureManager.sprites[i].getY());
					TextureManager.shadowSprite.draw(batch);
					 				
				}
				else if(TextureManager.status[i]==Engine.SELECTEDTOMOVE)
				{
					// find the first allocated slot among the opened cards
					int j=0;
					// Finds the first ALLOCATED slot among the first OpenedCards indices. If none
					// is found, j ends at OpenedCards and that card's position becomes the target.
					for (j = 0; j < TextureManager.OpenedCards; j++) {
						if(TextureManager.status[j]==Engine.ALLOCATED)
							break;
					}

					// A fresh game aims at sprite j's current position; a restored game aims at
					// the saved xPos/yPos entry.
					if(PreferenceManager.getStatusStored()==false)
					{
						AnimationManager[i].setPathForUp(TextureManager.sprites[i].getX(), TextureManager.sprites[i].getY(), TextureManager.sprites[j].getX(), TextureManager.sprites[j].getY());
						TextureManager.status[i] = Engine.MOVINGUP;
					}
					else
					{
						AnimationManager[i].setPathForUp(TextureManager.sprites[i].getX(), TextureManager.sprites[i].getY(), xPos[j], yPos[j]);
						TextureManager.status[i] = Engine.MOVINGUP;
					}
					TextureManager.sprites[i].draw(batch);
						
				} 
				else if(TextureManager.status[i] == Engine.MOVINGUP)
				{
						
				// Walks the path while steps is below 15. After that, changepos settles the card
				// and totalValue is reset.
				if (AnimationManager[i].steps < 15) {
						TextureManager.sprites[i].setBounds(AnimationManager[i].x[AnimationManager[i].steps], AnimationManager[i].y[AnimationManager[i].steps], TextureManager.width, TextureManager.height);
						AnimationManager[i].steps++;
						TextureManager.sprites[i].draw(batch);
									
				} else {
						TextureManager.changepos(i);	
						TextureManager.totalValue=0;
				}
						
				}	
				if(TextureManager.finished==false)
				{
					TextureManager.topSprite.draw(batch);
					// Either top counter card being selected puts the shadow over the top sprite.
					if(TextureManager.status[TextureManager.counterForTop1]==Engine.SELECTED || TextureManager.status[TextureManager.counterForTop2]==Engine.SELECTED )
					{
						TextureManager.shadowSprite.setPosition(TextureManager.topSprite.getX(),
								TextureManager.topSprite.getY() );
						TextureManager.shadowSprite.draw(batch);
					}
				}
			}
	  }

	public void resize(int width, int height) {
		
	}
	public void pause() {
		
	}
	public void resume() {
	}
	public boolean keyDown(int keycode) {
		return false;
	}
	public boolean keyUp(int keycode) {
		return false;
	}
	public boolean keyTyped(char character) {
		return false;
	}
	public boolean touchDown(int x, int y, int pointer, int button) {
		return false;
	}
	/**
	 * Reads the position from Gdx.input and unprojects it from screen coordinates (y down) into
	 * camera coordinates before passing it on. Returning false leaves the event unconsumed.
	 */
	public boolean touchUp(int x, int y, int pointer, int button) {
				Vector3 touchpos=new Vector3();
				touchpos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
				camera.unproject(touchpos);
				TextureManager.handleTouch(touchpos.x, touchpos.y);
		return false;
	}
	
	private void ExitGame() {
		Message exitMessage = new Message();
		getGameHandler().sendMessage(exitMessage);
	}

	/**
	 * Requires setIGame to have been called first.
	 */
	private Handler getGameHandler() 
	{
		return iGame.getHandler();
	}

	public boolean touchDragged(int x, int y, int pointer) {
		return false;
	}

	public boolean mouseMoved(int x, int y) {
		return false;
	}

	public boolean scrolled(int amount) {
		return false;
	}
	public void StopGame() {
		System.out.println("Game Stopped");
	}

	public void setIGame(IGame iGame1) {
		iGame = iGame1;

	}
	public void gameResume(){
		// Resumes the countdown and re-enables UPDATETIME messages.
		tManager.resume();
		gamepaused = false;
	}
	public void gamePause(){
		tManager.pause();
		gamepaused = true;
	}
}
