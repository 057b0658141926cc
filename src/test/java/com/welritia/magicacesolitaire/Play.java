package com.welritia.magicacesolitaire;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.badlogic.gdx.Gdx;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Test helper: a board screen started the way Home starts it, its game, and touches on its view. */
class Play {
	final ActivityController<MainActivit> controller;
	final MainActivit activity;
	final Aceas game;
	final AceasTextureManager cards;
	final View board;

	Play() {
		controller = Robolectric.buildActivity(MainActivit.class,
				new Intent(RuntimeEnvironment.getApplication(), MainActivit.class)).setup();
		activity = controller.get();
		frames(2000);
		game = (Aceas) Gdx.input.getInputProcessor();
		cards = game.TextureManager;
		board = ((FrameLayout) activity.findViewById(R.id.parentLayout)).getChildAt(0);
	}

	static void frames(int millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the clock run out and the frame that sees it pass. */
	void timeUp() {
		game.tManager.start_time = System.currentTimeMillis() - game.tManager.total * 1000;
		frames(100);
	}

	/** A tap at a point of the board's world (y up), as a finger gives it to the view (y down). */
	void tap(float x, float y) {
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
			long now = SystemClock.uptimeMillis();
			MotionEvent event = MotionEvent.obtain(now, now, action, x, board.getHeight() - y, 0);
			board.dispatchTouchEvent(event);
			event.recycle();
		}
		frames(500);
	}

	/** Taps card i low on its face, where the row above does not reach. */
	void tapCard(int i) {
		tap(cards.sprites[i].getX() + cards.width / 2, cards.sprites[i].getY() + cards.height * 0.3f);
	}

	void tapDeck() {
		tap(cards.sx + cards.width / 2, cards.sy + cards.height / 2);
	}

	void click(int id) {
		activity.findViewById(id).performClick();
		frames(100);
	}

	static void click(Dialog dialog, int id) {
		dialog.findViewById(id).performClick();
		frames(100);
	}

	static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	/** The class name of the activity that this one started last, or null. */
	static String next(Activity activity) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
	}
}
