/*
 * Checks the rules under the board's moves, mostly by reading AceasTextureManager and TimeManager
 * fields directly. These cover refused and undone picks, the undo stack and how undo unwinds
 * draws, how the clock counts and pauses, the limits every pattern keeps, and what a save and
 * Continue carry over. The board tests build a screen with Play and tap through GameTest.pick, and
 * the clock and pattern tests construct their objects bare.
 */
package com.welritia.magicacesolitaire;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The rules that the board's jobs rest on: picks, undo, the clock, the patterns, save and continue. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
	@Test
	public void picksAreRefusedPastElevenUndoneByASecondTapAndBlockedWhenCovered() {
		Play play = new Play();
		AceasTextureManager cards = play.cards;
		// 6 + 7 = 13 is over 11, so the second pick is refused. Card 5 stays unselected and the
		// total stays 6.
		GameTest.pick(play, new int[] { 4, 5 }, 6, 7);
		assertEquals(Engine.SELECTED, cards.status[4]);
		assertEquals(Engine.TARGETCREATION, cards.status[5]);
		assertEquals(6, cards.totalValue);
		// Tapping a selected card again drops it and takes its value off the total.
		play.tapCard(4);
		assertEquals(Engine.TARGETCREATION, cards.status[4]);
		assertEquals(0, cards.totalValue);
		// Card 0 is refused even with the total at 0, because cards 4 to 6 still cover it.
		GameTest.pick(play, new int[] { 0 }, 1);
		assertEquals(Engine.TARGETCREATION, cards.status[0]);
		assertEquals(0, cards.totalValue);
		GameTest.pick(play, new int[] { 4, 5, 6 }, 2, 4, 5);
		// 2 + 4 + 5 = 11 is pushed as group 0. stackCounteri is the top group's index, counterJ[0]
		// is the group's last slot (2 for three cards), and cardStack[0] lists the indices.
		assertEquals(0, cards.stackCounteri);
		assertEquals(2, cards.counterJ[0]);
		assertArrayEquals(new int[] { 4, 5, 6 }, Arrays.copyOf(cards.cardStack[0], 3));
		// A three-card group scores 75, against 50 for a pair.
		assertEquals(75, cards.Score);
		play.tapCard(0);
		// With 4 to 6 cleared, card 0 is no longer covered and can be picked.
		assertEquals(Engine.SELECTED, cards.status[0]);
	}

	@Test
	public void undoTakesPointsOffEveryScoreCopyThenUnwindsTheDeck() {
		Play play = new Play();
		AceasTextureManager cards = play.cards;
		int first = cards.OpenedCards;
		// Engine.tempScore is kept so that the test can show undo leaves that copy alone.
		long engineScore = Engine.tempScore;
		GameTest.pick(play, new int[] { 4, 5 }, 5, 6);
		play.tapDeck();
		play.tapDeck();
		play.game.doUndo();
		assertEquals(0, cards.Score);
		assertEquals(0, PreferenceManager.tempScore);
		// Undo takes the pair's 50 off the board score, PreferenceManager.tempScore, the stored
		// score and MainActivit.roundScore.
		assertEquals(0, PreferenceManager.getScore());
		assertEquals(engineScore, Engine.tempScore);
		assertEquals(0, MainActivit.roundScore);
		// -1 marks an empty group stack.
		assertEquals(-1, cards.stackCounteri);
		play.game.doUndo();
		// Once the groups are gone, undo unwinds draws, the last one first. The second drawn card
		// closes, and the first returns to TOP as stat1, with stat2 at -1 (empty).
		assertEquals(Engine.CLOSED, cards.status[first + 1]);
		assertEquals(Engine.TOP, cards.status[first]);
		assertEquals(first, cards.stat1);
		assertEquals(-1, cards.stat2);
		play.game.doUndo();
		// A frame is needed before the sprite is back at the deck's x.
		Play.frames(100);
		assertEquals(Engine.CLOSED, cards.status[first]);
		assertEquals(-1, cards.stat1);
		// current1 points at the returned card again, so the next draw deals it anew.
		assertEquals(first, cards.current1);
		assertEquals(cards.sx, cards.sprites[first].getX(), 0);
		assertFalse(play.activity.undoo.isEnabled());
	}

	@Test
	public void undoWhileTheDrawnCardIsPickedPutsItBackToDraw() {
		Play play = new Play();
		int drawn = play.cards.OpenedCards;
		play.tapDeck();
		// The tap at destx selects the face-up drawn card as half of a pair.
		play.tap(play.cards.destx + play.cards.width / 2, play.cards.sy + play.cards.height / 2);
		assertEquals(Engine.SELECTED, play.cards.status[drawn]);
		play.click(R.id.ibUndoPlay);
		// Undo while the drawn card is selected returns it to the deck, so the next deck tap draws
		// the same card to TOP.
		assertEquals(drawn, play.cards.current1);
		play.tapDeck();
		assertEquals(Engine.TOP, play.cards.status[drawn]);
	}

	@Test
	public void clockCountsDownHoldsWhilePausedAndResumesWithoutThePause() {
		TimeManager clock = new TimeManager();
		clock.total = 45;
		// 45 seconds minus 12.5 gone is 32.5, shown as rem 32 with seconds digits s1 = 3 and s2 =
		// 2.
		clock.start_time -= 12500;
		clock.calculate();
		assertEquals(32, clock.rem);
		assertEquals(3, clock.s1);
		assertEquals(2, clock.s2);
		clock.pause();
		clock.start_time -= 5000;
		// Moving both marks back 5 seconds while paused leaves rem at 32, so time spent paused is
		// not counted.
		clock.pauseTime -= 5000;
		clock.calculate();
		assertEquals(32, clock.rem);
		clock.resume();
		// Resuming must leave out the pause span as well, so rem stays 32.
		clock.calculate();
		assertEquals(32, clock.rem);
		clock.start_time -= 32000;
		clock.calculate();
		assertTrue(clock.over);
		TimeManager late = new TimeManager();
		// A new clock with its default total counts as over once 47 seconds have gone.
		late.start_time -= 47000;
		late.calculate();
		assertTrue(late.over);
	}

	@Test
	public void everyPatternFitsItsLimits() {
		PatternManager patterns = new PatternManager();
		assertEquals(50, patterns.Pat.length);
		for (int p = 0; p < 50; p++) {
			int cards = 0;
			// Each pattern is a 6 by 10 grid in which 1 marks a card slot.
			for (int row = 0; row < 6; row++)
				for (int col = 0; col < 10; col++)
					if (patterns.Pat[p].data[row][col] == 1) {
						// Every card lies above row raws[p], and raws[p] is at most 5.
						assertTrue(row < patterns.raws[p]);
						cards++;
					}
			assertEquals(cards, patterns.ele[p]);
			assertTrue(patterns.raws[p] <= 5);
			// At most 40 laid cards, which leaves at least 12 of the 52 for the deck.
			assertTrue(cards <= 40);
			// Card counts never fall from one pattern to the next.
			assertTrue(p == 0 || cards >= patterns.ele[p - 1]);
		}
	}

	@Test
	public void everyLevelLaysItsPatternOnScreenWithTheDeckFree() {
		// Building a board first sets the size and engine globals that the bare constructor reads.
		new Play();
		for (int level = 1; level < 50; level++) {
			AceasTextureManager cards = new AceasTextureManager(0, level);
			for (int i = 0; i < cards.OpenedCards; i++) {
				assertTrue(cards.dex[i] >= 0 && cards.dex[i] + cards.width <= Gdx.graphics.getWidth());
				assertTrue(cards.dey[i] >= 0 && cards.dey[i] + cards.height <= Gdx.graphics.getHeight());
			}
			cards.handleTouch(cards.sx + cards.width / 2, cards.sy + cards.height / 2);
			// A deck tap must start the first closed card moving left to right, which proves no
			// laid card covers the deck on any level.
			assertEquals("level " + level, Engine.MOVINGLEFTTORIGHT, cards.status[cards.OpenedCards]);
		}
	}

	@Test
	public void aSavedGameComesBackWithItsDeckAndWithoutItsSelection() {
		PreferenceManager.putScore(0, 1);
		Play play = new Play();
		play.tapDeck();
		play.tapDeck();
		// Two draws and one selected card are live when the player quits.
		GameTest.pick(play, new int[] { 4 }, 3);
		play.click(R.id.ibhomePlay);
		AceasTextureManager saved = play.cards;
		int left = play.game.tManager.rem;
		Play.click(Play.dialog(), R.id.ibYesQuit);
		// Yes clears the selection before saving, so card 4 is stored unselected.
		assertEquals(Engine.TARGETCREATION, saved.status[4]);
		AceasTextureManager back = new Play().cards;
		assertArrayEquals(saved.values, back.values);
		assertArrayEquals(saved.status, back.status);
		assertEquals(saved.stat1, back.stat1);
		assertEquals(saved.stat2, back.stat2);
		assertEquals(saved.current1, back.current1);
		assertEquals(saved.counterForTop1, back.counterForTop1);
		assertEquals(saved.counterForTop2, back.counterForTop2);
		// The pattern code and the time left are stored apart from the cards.
		assertEquals(Engine.PATTERNCODE, PreferenceManager.getPatternCode());
		assertEquals(left, PreferenceManager.getRemainingTime());
		// The restored board starts with no running total, as nothing is selected.
		assertEquals(0, back.totalValue);
	}
}
