/*
 * Runs the solitaire start screen. onCreate builds a screen-on wake lock, connects the five
 * buttons to this activity's onClick and may request a full-screen ad. Each onResume refreshes the
 * button states from PreferenceManager, counts visits toward the rate prompt and acquires the wake
 * lock, which onPause and onDestroy release. onClick either toggles mute or opens the help, game
 * or remove-ads screen.
 */
package com.welritia.magicacesolitaire;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

public class Home extends Activity implements OnClickListener
{
	ImageButton volume,help,newGame,continu,removeAd;
	int adRoll;
	String bannerid="YOUR_BANNER_AD_UNIT_ID",iniadid="YOUR_INTERSTITIAL_AD_UNIT_ID";
	PowerManager pM;
	WakeLock wL;
	private InterstitialAd interstitial;
	Random random=new Random();
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		pM = (PowerManager) getSystemService(Context.POWER_SERVICE);
		wL =pM.newWakeLock(PowerManager.FULL_WAKE_LOCK, "whatever");
		// With counting off, one release fully drops the lock, however many times onResume has
		// acquired it.
		wL.setReferenceCounted(false);
		setContentView(R.layout.activity_main);
		findViewId();
		setClickListeners();	
		// adRoll is 0 to 3, and a value of 2 blocks the ad, so an eligible user gets one about
		// three times in four.
		adRoll=random.nextInt(4);
		System.out.println("adRoll is.."+adRoll);
		int adcnt=PreferenceManager.getad();
		System.out.println("adcount:"+adcnt);
		if(!PreferenceManager.isFull())
		{
			// For example, adcnt 6 with adRoll 1 loads the ad, while adcnt 5, or adRoll 2, skips
			// it.
			if(adcnt>5 && adRoll!=2)
			{
				initAdMob();				
			}	
		}
	}
	

	void initAdMob()
	{
		System.out.println("load ad in full screen....");
		interstitial = new InterstitialAd(Home.this);
		interstitial.setAdUnitId(iniadid);
		interstitial.loadAd(new AdRequest.Builder().build());
		// The ad shows as soon as it finishes loading, with no user action. A failed load only
		// passes the error code on to the parent listener.
		interstitial.setAdListener(new ToastAdListener(Home.this)
		{
			@Override
			public void onAdLoaded() 
			{
				super.onAdLoaded();
				if (interstitial.isLoaded())
				{
					interstitial.show();
				}
			}
			@Override
			public void onAdFailedToLoad(int errorCode) 
			{
				super.onAdFailedToLoad(errorCode);
			}
		});
	}
	/**
	 * Must run after setContentView and before setClickListeners, or the button fields stay null.
	 */
	void findViewId()
	{
		volume=(ImageButton)findViewById(R.id.ibVolume);
		help=(ImageButton)findViewById(R.id.ibHelp);
		newGame=(ImageButton)findViewById(R.id.ibNewGame);
		continu=(ImageButton)findViewById(R.id.ibContinue);
		removeAd=(ImageButton)findViewById(R.id.ibRemoveadsHome);
	
	}
	/**
	 * All five buttons share one onClick, which tells them apart by reference.
	 */
	void setClickListeners()
	{
		volume.setOnClickListener(this);
		help.setOnClickListener(this);
		newGame.setOnClickListener(this);
		continu.setOnClickListener(this);
		removeAd.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		wL.release();		
		// Saves the score Engine built up since the last onResume, which zeroed it.
		PreferenceManager.setTempScore(Engine.tempScore);
	}
	@Override
	protected void onPause() 
	{
		super.onPause();
		wL.release();
	}
	@Override
	protected void onResume() 
	{
		super.onResume();
		Engine.tempScore=0;
		// Continue is disabled and shown greyed when no game can be resumed.
		if(!PreferenceManager.getConti())
		{
			continu.setEnabled(false);
			continu.setBackgroundResource(R.drawable.continue2);
		}
		else
		{
			continu.setEnabled(true);
			continu.setBackgroundResource(R.drawable.selector_continue);
		}
		// Every 9th visit to this screen shows the rate prompt, unless the user opted out
		if(!PreferenceManager.getNever())
		{
			PreferenceManager.putScreenVisit(PreferenceManager.getScreenVisit()+1);
			// The count resets at 9 and so never passes it, which makes visits 9, 18 and 27 open
			// Rate.
			if(PreferenceManager.getScreenVisit()==9)
			{
				PreferenceManager.putScreenVisit(0);
				Intent intent=new Intent(this,Rate.class);
				startActivity(intent);
				overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			}			
		}
		if(!PreferenceManager.getMute())
		{
			volume.setBackgroundResource(R.drawable.selector_volumeon);
		}
		else
		{
			volume.setBackgroundResource(R.drawable.selectore_volumeoff);
		}
		
		if(PreferenceManager.isFull())
		{
			
			removeAd.setVisibility(View.GONE);
		}
		
		
		// Acquired on every resume and matched by the release in onPause.
		wL.acquire();
	}
	@Override
	public void onClick(View v)
	{
		if(v==volume)
		{
			// Both the in-memory flag and the stored preference are flipped, so sound and later
			// launches agree.
			if(PreferenceManager.getMute())
			{
				Music_Manager.Mute = false;
				PreferenceManager.setMute(false); 
				volume.setBackgroundResource(R.drawable.selector_volumeon);
				Music_Manager.play_Button();
			}
			else
			{
				Music_Manager.Mute = true;
				PreferenceManager.setMute(true); 
				volume.setBackgroundResource(R.drawable.selectore_volumeoff);
				Music_Manager.play_Button();
			}	
		}
		else if(v==help)
		{
			Music_Manager.play_Button();
			Intent ih=new Intent(getApplicationContext(),help.class);
			startActivity(ih);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		else if(v==newGame)
		{
			Music_Manager.play_Button();
			// A new game clears the stored status and score before it opens the same activity that
			// continue uses, while continue leaves them untouched.
			PreferenceManager.setStatusStored(false);
			PreferenceManager.putScore(0, 0);
			Intent ini=new Intent(getApplicationContext(),MainActivit.class);
			startActivity(ini);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		else if(v==continu)
		{
			Music_Manager.play_Button();
			Intent ini=new Intent(getApplicationContext(),MainActivit.class);
			startActivity(ini);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
		}
		else if(v==removeAd)
		{
			Music_Manager.play_Button();
			Intent ini=new Intent(getApplicationContext(),RemoveAds.class);
			startActivity(ini);
			overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
			
		}
	}
}
