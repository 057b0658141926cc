/*
 * Drives whole rounds through Robolectric: each test builds the board screen with the Play helper,
 * taps cards and the deck at board coordinates, and then checks card statuses, HUD texts, the
 * scores and levels held in PreferenceManager, and the activity or dialog that comes next. Tests
 * that need a starting score or level store it in PreferenceManager before the board is built,
 * because the board reads it on start and adds round points to it. For example, a stored 100
 * becomes 150 after one pair.
 */
package com.welritia.magicacesolitaire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.HashSet;
import java.util.Set;

/** New game, the board and its moves, and the ways out of a round. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/**
	 * The cast expects the id to name a TextView under root. A missing id or a view of another
	 * type fails with an exception rather than a wrong string.
	 */
	static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void newGameClearsTheStoredGameAndOpensLevelOne() {
		// Seeds score 300, level 4 and the stored flag so that the asserts can show that New game
		// wipes all three.
		PreferenceManager.putScore(300, 4);
		PreferenceManager.setStatusStored(true);
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		home.newGame.performClick();
		// Home only fires the intent. Play.next reads which activity it named, and the board
		// itself is built later by new Play().
		assertEquals(MainActivit.class.getName(), Play.next(home));
		assertEquals(0, PreferenceManager.getScore());
		assertEquals(0, PreferenceManager.getLevel());
		assertFalse(PreferenceManager.getStatusStored());
		Play play = new Play();
		// Stored level 0 shows as "Level: 1" and as pattern code 1, so the level is zero-based in
		// storage and one-based on screen and in PATTERNCODE.
		assertEquals("Level: 1", text(play.activity.getWindow().getDecorView(), R.id.tvLevelPlay));
		assertEquals(1, Engine.PATTERNCODE);
	}

	@Test
	public void boardDealsLaysAndFliesThePatternAndRunsTheClock() {
		Play play = new Play();
		AceasTextureManager cards = play.cards;
		// ele[1] is the card count of pattern 1. It must match the number of cards laid face up on
		// the level one board.
		int opened = cards.Manager.ele[1];
		assertEquals(opened, cards.OpenedCards);
		Set<Integer> deal = new HashSet<>();
		for (int i = 0; i < 52; i++)
			deal.add(cards.tempSprite[i]);
		// 52 distinct entries in 52 slots means tempSprite is a full shuffle with no card dealt
		// twice.
		assertEquals(52, deal.size());
		for (int i = 0; i < 52; i++) {
			// The first `opened` indices are the laid pattern, placed at dex/dey. Every later
			// index is still closed on the deck at x = sx.
			if (i < opened) {
				assertEquals(Engine.TARGETCREATION, cards.status[i]);
				assertEquals(cards.dex[i], cards.sprites[i].getX(), 0);
				assertEquals(cards.dey[i], cards.sprites[i].getY(), 0);
			} else {
				assertEquals(Engine.CLOSED, cards.status[i]);
				assertEquals(cards.sx, cards.sprites[i].getX(), 0);
			}
		}
		// The clock gets 10 seconds per laid card; a 20-card pattern gives 200 seconds.
		assertEquals(opened * 10, play.game.tManager.total);
		View hud = play.activity.getWindow().getDecorView();
		assertEquals(View.GONE, hud.findViewById(R.id.splashscreen).getVisibility());
		// Moving start_time back 3000 ms makes the clock count 3 seconds as already gone, so after
		// a few frames rem is at most total minus 3.
		play.game.tManager.start_time -= 3000;
		Play.frames(100);
		TimeManager clock = play.game.tManager;
		assertTrue(clock.rem <= opened * 10 - 3);
		// The HUD text must be the clock's four digits m1 m2 ':' s1 s2, which proves the frame
		// loop pushes each computed time into the view.
		assertEquals("" + clock.m1 + clock.m2 + ":" + clock.s1 + clock.s2, text(hud, R.id.tvTimePlay));
	}

	/** Gives the cards these values and taps them in turn. */
	static void pick(Play play, int[] cards, int... values) {
		// values must hold at least as many entries as cards. Each value is forced just before its
		// tap, so the board sums the forced value, not the dealt one.
		for (int i = 0; i < cards.length; i++) {
			play.cards.values[cards[i]] = values[i];
			play.tapCard(cards[i]);
		}
	}

	@Test
	public void aFreeCardAndTheDeckCardMakingElevenClearAndScore() {
		Play play = new Play();
		// The first draw turns the first undealt index, OpenedCards, face up as TOP.
		play.tapDeck();
		int drawn = play.cards.OpenedCards;
		assertEquals(Engine.TOP, play.cards.status[drawn]);
		pick(play, new int[] { 4 }, 5);
		assertEquals(Engine.SELECTED, play.cards.status[4]);
		// The running total shown beside the board is the sum of the selected values, here 5.
		assertEquals("5", text(play.activity.getWindow().getDecorView(), R.id.textViewtotal));
		play.cards.values[drawn] = 6;
		// The tap lands on the TOP card's spot at destx. Its forced 6 plus the selected 5 makes
		// 11, which clears both cards and adds 50.
		play.tap(play.cards.destx + play.cards.width / 2, play.cards.sy + play.cards.height / 2);
		assertEquals(Engine.CLOSED, play.cards.status[4]);
		assertEquals(Engine.CLOSED, play.cards.status[drawn]);
		assertEquals(50, PreferenceManager.getScore());
		View hud = play.activity.getWindow().getDecorView();
		assertEquals("Score: 50", text(hud, R.id.tvScorePlay));
		assertEquals("0", text(hud, R.id.textViewtotal));
	}

	@Test
	public void deckDrawsFillLeftThenRightThenPushIntoAnEmptySlot() {
		Play play = new Play();
		AceasTextureManager cards = play.cards;
		int first = cards.OpenedCards;
		// Clearing cards 4 and 5 first (5 + 6 = 11) leaves slot 4 empty for the third draw to
		// fill.
		pick(play, new int[] { 4, 5 }, 5, 6);
		play.tapDeck();
		assertEquals(Engine.TOP, cards.status[first]);
		play.tapDeck();
		assertEquals(Engine.TOP2, cards.status[first]);
		assertEquals(Engine.TOP, cards.status[first + 1]);
		int value = cards.values[first];
		// With TOP and TOP2 both taken, this draw moves the TOP2 card's value into empty slot 4 at
		// its home spot posx/posy. The other two shift down one place, and current1 moves on to
		// first + 3.
		play.tapDeck();
		assertEquals(Engine.TARGETCREATION, cards.status[4]);
		assertEquals(value, cards.values[4]);
		assertEquals(cards.posx[4], cards.sprites[4].getX(), 0);
		assertEquals(cards.posy[4], cards.sprites[4].getY(), 0);
		assertEquals(Engine.TOP2, cards.status[first + 1]);
		assertEquals(Engine.TOP, cards.status[first + 2]);
		assertEquals(first + 3, cards.current1);
	}

	@Test
	public void undoTakesBackTheLastGroupAndItsPoints() {
		Play play = new Play();
		pick(play, new int[] { 4, 5 }, 5, 6);
		// One cleared group is on the stack, so undo is offered.
		assertTrue(play.activity.undoo.isEnabled());
		play.click(R.id.ibUndoPlay);
		assertEquals(Engine.TARGETCREATION, play.cards.status[4]);
		assertEquals(Engine.TARGETCREATION, play.cards.status[5]);
		assertEquals(0, PreferenceManager.getScore());
		// Undo takes the only group off the stack, leaving nothing to undo, so the button is
		// disabled again.
		assertFalse(play.activity.undoo.isEnabled());
	}

	@Test
	public void timeUpShowsGameOverAndRetryReplaysOrMenuGoesHome() {
		Play play = new Play();
		pick(play, new int[] { 4, 5 }, 5, 6);
		// The clock is pushed to zero. The frame that sees this opens the game-over dialog with
		// the round score, 50 for the one pair.
		play.timeUp();
		Dialog over = Play.dialog();
		assertEquals("Score: 50", text(over.getWindow().getDecorView(), R.id.tvScoreGameOver));
		Play.click(over, R.id.ibRetryGameOver);
		assertEquals(MainActivit.class.getName(), Play.next(play.activity));
		assertTrue(play.activity.isFinishing());
		// Retry drops the round's 50 and restarts the board, leaving 0 from a start of 0.
		assertEquals(0, PreferenceManager.getScore());
		play = new Play();
		play.timeUp();
		Play.click(Play.dialog(), R.id.ibMenuGameOver);
		assertEquals(Home.class.getName(), Play.next(play.activity));
		assertTrue(play.activity.isFinishing());
		// Going to the menu from game over leaves no game for Home to continue.
		assertFalse(PreferenceManager.getConti());
	}

	@Test
	public void clearingThePatternLevelsUpAndOffersNextMenuAndFacebook() {
		Play play = new Play();
		pick(play, new int[] { 4, 5 }, 5, 6);
		// The three groups are 5 + 6, 2 + 4 + 5 and 3 + 8, all summing to 11. They clear indices 0
		// to 6, the whole level one pattern.
		pick(play, new int[] { 6, 0, 1 }, 2, 4, 5);
		pick(play, new int[] { 2, 3 }, 3, 8);
		Dialog up = Play.dialog();
		// 175 = 50 for the first pair + 75 for the three-card group + 50 for the last pair.
		assertEquals("Score: 175", text(up.getWindow().getDecorView(), R.id.tvScoreNextLevel));
		assertEquals(1, PreferenceManager.getLevel());
		assertEquals(175, PreferenceManager.getScore());
		Play.click(up, R.id.ibFacebookNextLevel);
		// The share button logs a message naming the stored level 1 and score 175.
		assertTrue(ShadowLog.getLogsForTag("FacebookManager").get(0).msg.contains("at level 1 with score 175."));
		Play.click(up, R.id.ibNextLevelNextLevel);
		assertEquals(MainActivit.class.getName(), Play.next(play.activity));
		assertTrue(play.activity.isFinishing());
		// A fresh board reads the level just stored (1) and shows it one-based as "Level: 2", with
		// pattern code 2.
		assertEquals("Level: 2", text(new Play().activity.getWindow().getDecorView(), R.id.tvLevelPlay));
		assertEquals(2, Engine.PATTERNCODE);
		// The same dialog object is clicked again to check its menu button, which goes Home.
		Play.click(up, R.id.ibMenuNextLevel);
		assertEquals(Home.class.getName(), Play.next(play.activity));
		assertTrue(play.activity.isFinishing());
	}

	@Test
	public void quitAsksPausesAndNoResumesYesSavesAndContinueRestores() {
		// The second argument is the level, so this stores score 0 at level 1.
		PreferenceManager.putScore(0, 1);
		Play play = new Play();
		pick(play, new int[] { 4, 5 }, 5, 6);
		play.click(R.id.ibhomePlay);
		assertTrue(play.game.tManager.isPause);
		// No must restart the clock that the quit prompt paused.
		Play.click(Play.dialog(), R.id.ibNoQuit);
		assertFalse(play.game.tManager.isPause);
		// Back opens the same quit prompt as the home button and pauses the clock too.
		play.activity.onBackPressed();
		assertTrue(play.game.tManager.isPause);
		// Snapshots are taken before Yes so that they can be compared against what Continue
		// rebuilds.
		int[] deal = play.cards.tempSprite.clone();
		int[] status = play.cards.status.clone();
		int left = play.game.tManager.rem;
		Play.click(Play.dialog(), R.id.ibYesQuit);
		assertEquals(Home.class.getName(), Play.next(play.activity));
		assertTrue(play.activity.isFinishing());
		Home home = Robolectric.buildActivity(Home.class).setup().get();
		assertTrue(home.continu.isEnabled());
		home.continu.performClick();
		assertEquals(MainActivit.class.getName(), Play.next(home));
		Play again = new Play();
		assertArrayEquals(deal, again.cards.tempSprite);
		assertArrayEquals(status, again.cards.status);
		// A restored game's full clock is the time that was left at quit, not a fresh 10 seconds
		// per card.
		assertEquals(left, again.game.tManager.total);
		// The restored board's own score keeps the 50 won before quitting.
		assertEquals(50, again.cards.Score);
	}

	@Test
	public void replayRestartsTheLevelWithoutThisRoundsPoints() {
		// Stores a score of 100 at level 0, so one pair lifts it to 150.
		PreferenceManager.putScore(100, 0);
		Play play = new Play();
		pick(play, new int[] { 4, 5 }, 5, 6);
		assertEquals(150, PreferenceManager.getScore());
		play.click(R.id.ibReplay);
		// Replay takes off only this round's 50. It also clears the stored game and starts the
		// board again.
		assertEquals(100, PreferenceManager.getScore());
		assertFalse(PreferenceManager.getStatusStored());
		assertEquals(MainActivit.class.getName(), Play.next(play.activity));
		assertTrue(play.activity.isFinishing());
		assertEquals(View.GONE, play.activity.home.getVisibility());
	}
}
