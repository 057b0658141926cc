/*
 * Hosts the solitaire game: it wraps an Aceas game component in a libGDX view and lays score,
 * time, level and total labels plus Home, Undo and Replay buttons over it. It also shows banner
 * and interstitial ads unless PreferenceManager.isFull() is true. The game reports back through
 * the static gameHandler, whose messages update the labels, enable or disable Undo, and open the
 * game-over or level-up dialog. Leaving through the quit dialog first writes the board into
 * PreferenceManager as comma-joined strings via setGameDataToPref. Retry, Replay and Next relaunch
 * this activity from its own intent and finish the current one.
 */
package com.welritia.magicacesolitaire;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import facebook.FacebookManager;

import java.util.Random;

/**
 * Implements IGame so the Aceas component can call back into this activity, which it receives
 * through setIGame. It also implements OnClickListener for the three toolbar buttons.
 */
public class MainActivit extends AndroidApplication implements IGame,OnClickListener
{
	private FrameLayout parentContainer;
	private FrameLayout baseLayout;
	private Context context;
	private Aceas gameComponent;
	private View gameView;
	TextView tvTime,tvScore,tvLevel;
	/**
	 * Public and static, so it can be reached without an instance. initHandler replaces it on
	 * every onCreate, so it refers to the callback of the most recently created activity.
	 */
	public static Handler gameHandler;
	ImageButton home, undoo,replay;
	private PowerManager pM;
	private PowerManager.WakeLock wL;
	long Score;
	String ScoreText;
	String levelText;
	private FrameLayout splash;
	/**
	 * Shared static value that is set to 0 in onCreate. Retry, Replay and the game-over Menu
	 * button subtract it from the score stored for the current level.
	 */
	static long roundScore=0;
	String TimeText;
	Typeface fontMain,fontDiloag;
	Animation translate;
	TextView tvTotal;
	Random random = new Random();
	private InterstitialAd interstitial;
	

	/**
	 * Set when GAMEOVER or LEVELUP arrives. From then on UPDATETIME no longer changes the time
	 * label and UPDATESCORE no longer changes Score, so the final values stay on screen under the
	 * dialog.
	 */
	boolean levelAdvanced = false;
	/**
	 * Stays true until the first UPDATETIME message, which hides the splash overlay once and
	 * clears this flag.
	 */
	boolean splashdraw = true;
	FacebookManager fb_mngr;
	int level;
	int adRoll;
	String MY_AD_UNIT_ID="YOUR_BANNER_AD_UNIT_ID";
	public static final String[] FB_PERMISSIONS =new String[] {"email","publish_stream","read_friendlists"};
	String FILENAME = "AndroidSSO_data";
	String APP_ID = "YOUR_FACEBOOK_APP_ID";
	String iniadid="YOUR_INTERSTITIAL_AD_UNIT_ID";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		pM = (PowerManager) getSystemService(POWER_SERVICE);
		wL = pM.newWakeLock(PowerManager.FULL_WAKE_LOCK, "whatever");
		// acquired in both onCreate and onResume, released in onPause and onDestroy
		wL.setReferenceCounted(false);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gamescreen);
		
		roundScore = 0;
		fb_mngr= new  FacebookManager(APP_ID,getBaseContext(),this);//created fb_manager
			// The wake lock is not reference counted, so acquiring it here and again in onResume
			// is undone by a single release in onPause or onDestroy.
			wL.acquire();
		    
		    
		    // findViewsbyIds must run before parentContainer is used below, and before any handler
		    // message touches the labels or the Undo button.
		    findViewsbyIds();
			translate=AnimationUtils.loadAnimation(this, R.anim.fallingup);
		    initScreen();
			
			// Adding at index getChildCount() puts the game view after every existing child, so it
			// is drawn on top of them in the FrameLayout.
			parentContainer.addView(getGameScreen(), parentContainer.getChildCount());
			Score = 0;
			
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
			
			// The banner goes into baseLayout, not into parentContainer with the game view.
			if(!PreferenceManager.isFull()){
				initAdMob(baseLayout);
			}	
			
			C.isGameOver=false;
			C.isLevelUp=false;
	}
	
	/**
	 * Writes the running board to PreferenceManager. Each TextureManager array, and also
	 * Aceas.xPos and Aceas.yPos, becomes one string with a comma after every element, so {3, 7} is
	 * stored as "3,7,". Scalar counters such as stat1, stat2, current1 and finished are stored
	 * directly. Only the quit dialog's Yes button calls this.
	 */
	void setGameDataToPref(){
		PreferenceManager.setStatusStored(true);
	//Set the remaining time of the game
		PreferenceManager.setRemainingTime(gameComponent.tManager.rem);
	//set the temporary sprites here
		StringBuilder strTemp=new StringBuilder();
		for (int i = 0; i <gameComponent.TextureManager.tempSprite.length;i++){
			strTemp.append(gameComponent.TextureManager.tempSprite[i]).append(",");
		}
		PreferenceManager.setTempSprite(strTemp.toString());
		System.out.println("put temp is.."+strTemp);
		
		//set the card values
		StringBuilder strValues=new StringBuilder();
		for (int i = 0; i <gameComponent.TextureManager.values.length;i++){
			strValues.append(gameComponent.TextureManager.values[i]).append(",");
		}
		System.out.println("values is...."+strValues.toString());
		PreferenceManager.putValueArray(strValues.toString());
		
		//set the Texture Status here
		StringBuilder str = new StringBuilder();
		for (int i = 0; i < gameComponent.TextureManager.status.length; i++) {
			// A card still in SELECTED is switched to TARGETCREATION, and its AnimationManager
			// entry at the same index gets steps 200. This changes the live game state as well as
			// the saved string, so no half-selected card is stored.
			if(gameComponent.TextureManager.status[i]==Engine.SELECTED){
				gameComponent.AnimationManager[i].steps=200;
				gameComponent.TextureManager.status[i] = Engine.TARGETCREATION;
			}
			str.append(gameComponent.TextureManager.status[i]).append(",");
		}
		PreferenceManager.putStatusArray(str.toString());
		
		//set the current x position of the sprite
		StringBuilder xpos = new StringBuilder();
		// Positions come from the static Aceas arrays, not from the gameComponent instance.
		for (int i = 0; i < Aceas.xPos.length; i++) {
			xpos.append(Aceas.xPos[i]).append(",");
		}
		PreferenceManager.putXposArray(xpos.toString());
		System.out.println("..............................."+xpos.toString());
		
		//Sprites Remaining
		
		StringBuilder RS =new StringBuilder();
		for (int i = 0; i <gameComponent.TextureManager.remainingSprite.length; i++) {
			RS.append(gameComponent.TextureManager.remainingSprite[i]).append(",");
		}
		PreferenceManager.putRemainingSprite(RS.toString());
		System.out.println("set remaining sprite is..."+RS.toString());
		
		//set the current y position of the sprite
		StringBuilder ypos = new StringBuilder();
		for (int i = 0; i < Aceas.yPos.length; i++) {
			ypos.append(Aceas.yPos[i]).append(",");
		}
		PreferenceManager.putYposArray(ypos.toString());
		System.out.println("..............................."+ypos.toString());
		
		//set STAT 1 and STAT 2
		PreferenceManager.setStat1(gameComponent.TextureManager.stat1);
		PreferenceManager.setStat2(gameComponent.TextureManager.stat2);
		
		System.out.println("set stat 1 is..."+gameComponent.TextureManager.stat1);
		System.out.println("set stat 2 is..."+gameComponent.TextureManager.stat2);
		System.out.println("testing stat1 is..."+PreferenceManager.getStat1());
		System.out.println("testing stat2 is..."+PreferenceManager.getStat2());
		
		//Current 1
		PreferenceManager.setCurrent1(gameComponent.TextureManager.current1);
		
		//Finish
		PreferenceManager.setFinish(gameComponent.TextureManager.finished);
		
		//Counter For Stat 1
		PreferenceManager.setCounterForTap1(gameComponent.TextureManager.counterForTop1);
		
		//Counter For Stat 2
		PreferenceManager.setCounterForTap2(gameComponent.TextureManager.counterForTop2);
	
		
		
	}
	
	/**
	 * Each call builds a new InterstitialAd and stores it in the interstitial field, replacing any
	 * earlier one. The ad is shown from onAdLoaded as soon as loading finishes, so it appears over
	 * whatever dialog is open. A failed load only passes the error code on to ToastAdListener.
	 */
	void initAdMobFullScreen(){
		

		    // Create the interstitial.
		    interstitial = new InterstitialAd(this);
		    interstitial.setAdUnitId(iniadid);
		    // Create ad request.
		    AdRequest adRequest = new AdRequest.Builder().build();

		    // Begin loading your interstitial.
		    interstitial.loadAd(adRequest);

		    // Set the ad listener.
			interstitial.setAdListener(new ToastAdListener(this){
				
				@Override
				public void onAdLoaded() {
		            super.onAdLoaded();
		            // show() is called only when isLoaded() confirms that the ad is ready.
		            if( interstitial.isLoaded()){
		            interstitial.show();
		        }
			}
				@Override
				public void onAdFailedToLoad(int errorCode) {
		            super.onAdFailedToLoad(errorCode);
		        }
			
			
	});
	}	
	
	
	protected void onPause()
	{
		super.onPause();
		wL.release();
		
	}
	protected void onResume()
	{
		super.onResume();
		wL.acquire();
		
	}
	/**
	 * Back does not leave the game directly. Like the Home button, it opens the quit dialog and
	 * pauses the game. Yes in that dialog leaves, and No resumes the game.
	 */
	@Override
	public void onBackPressed()
	{
	
			showQuitDialog();
			ExitFunction();
	}
	
	protected void onDestroy()
	{
		// Releasing again after onPause is harmless, since the lock is not reference counted.
		wL.release();
		super.onDestroy();
	}

	/**
	 * Looks up the views, loads the two asset fonts and registers this activity as click listener
	 * for Home, Undo and Replay. onClick tells these buttons apart by reference. The level label
	 * shows getLevel()+1, so stored level 0 reads "Level: 1".
	 */
	private void findViewsbyIds() {
		tvTotal =(TextView) findViewById(R.id.textViewtotal);
		tvScore = (TextView) findViewById(R.id.tvScorePlay);
		tvLevel = (TextView) findViewById(R.id.tvLevelPlay);
		tvTime = (TextView) findViewById(R.id.tvTimePlay);
		baseLayout=(FrameLayout) findViewById(R.id.baselayout);
		parentContainer = (FrameLayout) findViewById(R.id.parentLayout);
		splash = (FrameLayout) findViewById(R.id.splashscreen); 
		fontMain=Typeface.createFromAsset(getAssets(), "Signika-Bold.ttf");
		fontDiloag=Typeface.createFromAsset(getAssets(), "Diavlo_BLACK_II.otf");
		tvScore.setTypeface(fontMain);
		tvLevel.setTypeface(fontMain);
		tvTime.setTypeface(fontMain);
		tvLevel.setText("Level: "+(PreferenceManager.getLevel()+1));
		home = (ImageButton) findViewById(R.id.ibhomePlay);
		undoo = (ImageButton) findViewById(R.id.ibUndoPlay);
		replay = (ImageButton) findViewById(R.id.ibReplay);
		home.setOnClickListener(this);
		undoo.setOnClickListener(this);
		replay.setOnClickListener(this);
		
	}

	/**
	 * The order matters. initGame passes gameComponent to initializeForView, so it must run after
	 * initGameComponent, or it would receive null.
	 */
	private void initScreen() {
		
		context = this;
		initHandler();
		initGameComponent();
		initGame();
	}

	/**
	 * With useGL20 false, libGDX uses its OpenGL ES 1.x path. initializeForView returns the view
	 * without making it the content view, which lets onCreate put it inside parentContainer.
	 */
	private void initGame() {
		AndroidApplicationConfiguration cfg = new AndroidApplicationConfiguration();
		cfg.useGL20 = false;
		gameView = initializeForView(gameComponent, cfg);	
	}

	private void initGameComponent() {
		
		gameComponent = new Aceas();
		gameComponent.setIGame(this);
	}

	private View getGameScreen() {
		return gameView;
	}

	public Handler getHandler() {
		return gameHandler;
	}

	/**
	 * The Handler binds to the looper of the calling thread, which is the UI thread when called
	 * from onCreate, so label and dialog work runs there. handleMessage returns false, so Handler
	 * also calls its own handleMessage afterwards, which does nothing by default.
	 */
	public void initHandler() {
		// The switch handles Engine's message codes. Codes 10, 11 and 12 are checked after the
		// switch, which sends them to default.
		gameHandler = new Handler(new Handler.Callback() {
			public boolean handleMessage(Message msg) {

				switch (msg.what) {
				case Engine.GAMEOVER:
				{
					   levelAdvanced = true;
					    initGameOver();
					break;
				}	
				case Engine.EXIT_GAME:
				{
					Toast.makeText(context, "Game Exit", Toast.LENGTH_SHORT).show();
					gameComponent.StopGame();
					break;
				}
				case Engine.UPDATETIME:
				{
					// timeString carries a "Time: " prefix that is removed before display, so
					// "Time: 01:20" shows as "01:20".
					String time = PreferenceManager.timeString.replace("Time: ","");
					if(!levelAdvanced){
						tvTime.setText(time);	
					}
					
					if(splashdraw){
			
						splashdraw = false;
						splash.setVisibility(View.GONE);
					}
					break;
					
				}
				case Engine.UPDATESCORE:
				{
				// After a game over or level up, Score keeps its last value, but the label is
				// still rewritten with it.
				if(!levelAdvanced){
					Score = PreferenceManager.tempScore;
				}
					tvScore.setText("Score: "+Score);
					break;
				}
				case Engine.TOTALVALUE:
				{
					int tt= PreferenceManager.totalvalue;
					// A negative total is shown as zero, so -5 displays "0".
					if(PreferenceManager.totalvalue<0){
						tt=0;
					}
					tvTotal.setText(""+tt);
	
					break;
				}
				
				case Engine.LEVELUP:
				{
					levelAdvanced = true;
					levelUp();
					break;
				}
				default:
					break;
				}

				if (msg.what == 10) {

					undoo.setEnabled(false);
					undoo.setBackgroundResource(R.drawable.undu2);
				}
				if (msg.what == 11) {
					undoo.setEnabled(true);
					undoo.setBackgroundResource(R.drawable.selector_undo);

				}
				
				if (msg.what == 12) 
				{
					// arg1 must be a valid index into AnimationManager. That card's animation
					// steps are set to 101.
					gameComponent.AnimationManager[msg.arg1].steps=101;

				}
				return false;
			}

			// Shows a non-cancelable game-over dialog with PreferenceManager.tempScore. Retry
			// relaunches this activity and Menu returns to Home. Both subtract roundScore from the
			// stored score first.
			private void initGameOver() {
				
				final Dialog dialoagover=new Dialog(MainActivit.this,R.style.Theme_Transparent);
				dialoagover.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialoagover.setContentView(R.layout.game_over);
				dialoagover.setCancelable(false);
								
				
			ImageButton retryOver=(ImageButton) dialoagover.findViewById(R.id.ibRetryGameOver);
			ImageButton menuOver=(ImageButton) dialoagover.findViewById(R.id.ibMenuGameOver);
			TextView scoreOver=(TextView) dialoagover.findViewById(R.id.tvScoreGameOver);
			scoreOver.setTypeface(fontDiloag);
			Score = PreferenceManager.tempScore;
			scoreOver.setText("Score: "+Score);
			
			
			retryOver.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Music_Manager.play_Button();								
					System.out.println("next called..");
					// Takes roundScore off the stored score for the current level, then relaunches
					// this same activity from its own intent.
					PreferenceManager.putScore(PreferenceManager.getScore()-roundScore, PreferenceManager.getLevel());
					Intent intent = getIntent();
					System.gc();
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);			
					finish();
					dialoagover.dismiss();
				}
			});
			
			
			menuOver.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Music_Manager.play_Button();
					System.out.println("level...."+" "+PreferenceManager.getLevel());
					// At level 0 continue is disabled. In every case the stored-status flag is
					// cleared, which is the opposite of the quit dialog, where it is set and the
					// board is saved.
					if(PreferenceManager.getLevel() == 0){
						PreferenceManager.setConti(false);//DISABLED CONTINUE
					}
					PreferenceManager.setStatusStored(false);
					PreferenceManager.putScore(PreferenceManager.getScore()-roundScore, PreferenceManager.getLevel());
					Intent ii = new Intent(MainActivit.this, Home.class);
					// FLAG_ACTIVITY_CLEAR_TOP reuses an existing Home activity in the task and
					// closes the activities above it, instead of stacking a second Home.
					ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(ii);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					System.gc();
					finish();
					dialoagover.dismiss();
				}
			});
			
			
			dialoagover.show();
			
			//Random Ad function
			adRoll = random.nextInt(3);
			System.out.println("adRoll is.."+adRoll);		
			if(!PreferenceManager.isFull()){
					if(adRoll !=2){
						  initAdMobFullScreen();
						}
				}		

		}

			// Shows the non-cancelable next-level dialog. It stores tempScore as the score of the
			// next level before any button is pressed, so the score is kept even if the player
			// leaves through Menu. The Facebook button posts the level and score through fb_mngr,
			// Menu goes to Home, and Next relaunches this activity.
			private void levelUp() {
				final Dialog dialoaglevel=new Dialog(MainActivit.this,R.style.Theme_Transparent);
				dialoaglevel.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialoaglevel.setContentView(R.layout.next_level);
				dialoaglevel.setCancelable(false);
				
				
			
				ImageButton facebookL=(ImageButton) dialoaglevel.findViewById(R.id.ibFacebookNextLevel);
				ImageButton menuL=(ImageButton) dialoaglevel.findViewById(R.id.ibMenuNextLevel);
				ImageButton nextL=(ImageButton) dialoaglevel.findViewById(R.id.ibNextLevelNextLevel);
			
				
				TextView scoreL=(TextView) dialoaglevel.findViewById(R.id.tvScoreNextLevel);
				scoreL.setTypeface(fontDiloag);
				Score = PreferenceManager.tempScore;
				// For example, at stored level 2 with tempScore 340, the score 340 is saved under
				// level 3.
				PreferenceManager.putScore(PreferenceManager.tempScore, PreferenceManager.getLevel()+1);
				scoreL.setText("Score: "+Score);
				
				// The Facebook message reads these level and Score fields when the button is
				// clicked, not when the dialog opens.
				level = PreferenceManager.getLevel();
				System.out.println("level.."+level);
				
			
			facebookL.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Music_Manager.play_Button();
				
					System.out.println("facebook clicked");
					//Do Facebook Task
					String message = "Enjoying wonderful cards and miscellaneous animation of "+"Magic Ace Solitaire Game at level "+level+" with score "+Score+".";
							
	                String Url = "https://play.google.com/store/apps/details?id=com.welritia.magicacesolitaire";					
					String UrlTitle = "Magic Ace Solitaire";
					String ImageUrl = "http://mobile.studio.example/appsicon/magicacesolitaire.png";
							
					fb_mngr.FBPost(message, Url, UrlTitle,ImageUrl);
				}
			});
			
			menuL.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Music_Manager.play_Button();				
				
					Intent ii = new Intent(MainActivit.this, Home.class);
					ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(ii);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
					System.gc();
					finish();
					
					dialoaglevel.dismiss();
				}
			});
			
			
			nextL.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Music_Manager.play_Button();
				
					System.out.println("next called..");
					// Clearing tempScore and the stored-status flag means the relaunched activity
					// finds no saved board marked as present.
					Engine.tempScore = 0;
					home.setEnabled(true);
					PreferenceManager.setStatusStored(false);
					Intent intent = getIntent();
					System.gc();
					startActivity(intent);
					overridePendingTransition(R.anim.fade_in, R.anim.fade_out);			
					finish();
					dialoaglevel.dismiss();
				}
			});
			
			dialoaglevel.show();
			
			//Random Ad function
			adRoll = random.nextInt(3);
			System.out.println("adRoll is.."+adRoll);		
			if(!PreferenceManager.isFull()){
					if(adRoll !=2){
						  initAdMobFullScreen();
						}
				}		

			}
		});
	}
	
	
	/**
	 * Home opens the quit dialog and pauses the game. Undo delegates to the game component. Replay
	 * abandons the round: it subtracts roundScore, clears tempScore and the stored flag, and
	 * relaunches this activity.
	 */
	public void onClick(View v) {

		if (v == home) {
			Music_Manager.play_Button();
			
			showQuitDialog();

			ExitFunction();
		

		}

		else if(v == undoo){	
				// Whether Undo is enabled is controlled by handler messages 10 and 11.
				gameComponent.doUndo();
		}else if (v == replay) 
		{
			// Hides Home, then takes roundScore off the stored score before relaunching.
			home.setVisibility(View.GONE);
			Music_Manager.play_Button();
			PreferenceManager.putScore(PreferenceManager.getScore()-roundScore, PreferenceManager.getLevel());
			Engine.tempScore = 0;
			PreferenceManager.setStatusStored(false);
			Intent intent = getIntent();
			System.gc();
			startActivity(intent);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			finish();

		}
	}
	/**
	 * Shows the non-cancelable quit dialog. Yes disables continue at level 0, saves the board
	 * through setGameDataToPref and goes to Home. No only resumes the game that onClick or
	 * onBackPressed paused.
	 */
	private void showQuitDialog() {
		final Dialog dialoag=new Dialog(this,R.style.Theme_Transparent);
		dialoag.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialoag.setContentView(R.layout.quit);
		dialoag.setCancelable(false);
		
		
		ImageButton yesQ=(ImageButton) dialoag.findViewById(R.id.ibYesQuit);
		ImageButton noQ=(ImageButton) dialoag.findViewById(R.id.ibNoQuit);
		
		yesQ.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Music_Manager.play_Button();
			
				if(PreferenceManager.getLevel() == 0){
					PreferenceManager.setConti(false);//DISABLED CONTINUE
				}	
				
				PreferenceManager.setStatusStored(true);
				setGameDataToPref();
				System.gc();
				// finish() runs before startActivity here. Both still take effect, because finish
				// only schedules the close.
				finish();
				Intent ii = new Intent(MainActivit.this, Home.class);
				ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(ii);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				
				dialoag.dismiss();
			}
		});
		
		noQ.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Music_Manager.play_Button();
			
				gameresume();
				dialoag.dismiss();
			}
		});
		
		dialoag.show();
	}
	private void gameresume() {
		gameComponent.gameResume();
	}

	private void ExitFunction() {
		gamepause();
	}

	private void gamepause() {
		gameComponent.gamePause();
	}
	/**
	 * Adds a smart banner to the container, bottom-centred with wrap_content size, before any ad
	 * has arrived, and then starts loading it.
	 */
	private void initAdMob(FrameLayout container) {
		AdView adView = new AdView(this);
		adView.setAdUnitId(MY_AD_UNIT_ID);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdListener(new ToastAdListener(this));
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL);
		
		container.addView(adView, params);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		System.out.println("admob is called");
	}
	
}
