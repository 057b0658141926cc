/*
 * Builds and runs the board of an add-to-eleven card game on libGDX. It cuts four suit sheets into
 * 52 card faces and shuffles or restores them into slots. The first OpenedCards slots are laid out
 * in rows from a PatternManager grid, and the rest form a draw deck feeding two face-up piles.
 * handleTouch routes each tap to pattern selection, a deck draw or pile selection; selected values
 * build up in totalValue, and a set summing exactly 11 is closed and scores 25 points per card.
 * The shared int status array holds each slot's state, and score and total changes go to
 * MainActivit.gameHandler as Android messages and into PreferenceManager.
 */
package com.welritia.magicacesolitaire;

import android.os.Message;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.Random;
import java.util.StringTokenizer;

public class AceasTextureManager {

	/**
	 * Pile number (1 or 2) passed to the last selectCardfromDeck call whose running total was
	 * below 11, set even if the card's value is then refused.
	 */
	public int SelectedDeck;
	Texture kali, chirkut, lal, fuli;
	TextureRegion[] kaliR = new TextureRegion[13];
	TextureRegion[] chirkutR = new TextureRegion[13];
	TextureRegion[] lalR = new TextureRegion[13];
	TextureRegion[] fuliR = new TextureRegion[13];
	/**
	 * Faces 0-39 are ten per suit sheet; faces 40-51 are twelve extra faces of value 1 whose sheet
	 * is picked at random.
	 */
	TextureRegion[] totalR = new TextureRegion[52];
	/**
	 * minx..maxy bound the pattern slot positions; they start at 2000 and 0 so the first slot
	 * replaces them, and handleTouch widens the box by one card size to get its pattern hit area.
	 */
	public float inc = 0, sx, sy, x, y, minx = 2000, miny = 2000, maxx = 0, maxy=0;
	/**
	 * stat1 and stat2 hold the slot index of the card on pile 1 and pile 2, or -1 when that pile
	 * is free for the next draw.
	 */
	int top, top2, texheight = 151, current1 = 0, current2 = 0, temp = 0,
			stat1 = -1, stat2 = -1;
	/**
	 * totalValue is the sum of the selected values, and selectionPointer is the number of entries
	 * used in selected.
	 */
	int totalValue = 0, selectionPointer = 0;
	Boolean finished = false, levelUp = false;
	Sprite sprites[] = new Sprite[56];
	public float width, height;
	long Score = 0;
	int level = 0;
	/**
	 * Per-slot state using Engine constants; slots below OpenedCards are pattern slots, the rest
	 * are deck and pile cards.
	 */
	int status[] = new int[56];
	/**
	 * values hold 10 - face % 10 for faces 0-39, so face 0 gives 10 and face 9 gives 1, and 1 for
	 * faces 40-51.
	 */
	int dex[] = new int[52], dey[] = new int[52], dex2[] = new int[52],
			values[] = new int[52];
	/**
	 * Fixed layout coordinates of each pattern slot from setSprites; changepos puts a moved card
	 * back onto them.
	 */
	int posx[] = new int[40], posy[] = new int[40];
	/**
	 * Every value is at least 1 and a select keeps the sum at or below 11, so no more than 11
	 * entries are ever needed.
	 */
	int selected[] = new int[11];
	/**
	 * One row per cleared set, indexed by stackCounteri, holding slot indices or the markers -5
	 * and -6 for pile cards; counterJ keeps each row's last used column.
	 */
	int cardStack[][] = new int[50][11];
	int stackCounteri = -1;
	int stackCounterj = -1;
	int counterJ[] = new int[50];
	
	boolean isStateOne = false, isStateTwo = false, isSetInPattern = false;
	/**
	 * Slots refilled by changepos, in order; pushedCardCounter is the last used row.
	 */
	int pushedCardInPattern[][] = new int[50][1]; 
	/**
	 * Sheet choice 0-3 for each of faces 40-51, saved so a restored game uses the same sheets.
	 */
	int remainingSprite[] = new int[12];
	int pushedCardCounter = -1;
	
	/**
	 * Maps each slot to its face index in totalR; this shuffle is what gets saved and restored.
	 */
	int tempSprite[] = new int[52];
	/**
	 * Pile cards currently in play; the starting values equal the -5 and -6 markers, meaning none.
	 */
	int deckOneCard = -5, deckTwoCard = -6;
	
	Texture topCard;
	TextureRegion topRegion;
	Sprite topSprite;

	Texture darkCard;
	TextureRegion shadowRegion;
	Sprite shadowSprite;

	Random rand;

	public PatternManager Manager;
	public float destx, destx2;
	/**
	 * OpenedCards is both the number of pattern slots and the first deck slot; counterForTop1 and
	 * counterForTop2 are the slots shown as TOP and TOP2.
	 */
	int raws, OpenedCards, counterForTop1, counterForTop2;
	public float partWidth;

	public AceasTextureManager(long score, int lvl) {

		
		// Card height is screen height over 5.8, and width keeps a 100:131 ratio: a 1160 px tall
		// screen gives 200 high and about 152.7 wide; some densities below use 142 or 120 instead.
		height = (float) (Gdx.graphics.getHeight() / 5.8);
		width = height * 100 / 131;

		
		if (PreferenceManager.displaydpi == "LDPI")
			width = height * 100 / 142;
		else if (PreferenceManager.displaydpi == "MDPI")
			width = height * 100 / 131;
		else if (PreferenceManager.displaydpi == "TVDPI")
			;
		else if (PreferenceManager.displaydpi == "HDPI")
			width = height * 100 / 131;
		else if (PreferenceManager.displaydpi == "XHDPI")
			;
		else if (PreferenceManager.displaydpi == "XXHDPI")
			width = height * 100 / 120;
		
		Music_Manager.play_swap();
		this.Score = score;
		this.level = lvl;

		// The deck sits two card widths left of screen centre, at 9.5% of screen height: 1280 px
		// wide with width 150 gives sx 340.
		sx = Gdx.graphics.getWidth() / 2 - (width * 2);
		sy = (float) (Gdx.graphics.getHeight() * 9.5 / 100);

		// The card back is drawn on the deck spot, lowered by 2% of a card width.
		topCard = new Texture("data/backm.png");
		topCard.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		topRegion = new TextureRegion(topCard, 0, 0, 113, texheight);
		topSprite = new Sprite(topRegion);
		topSprite.setSize(width, height);
		topSprite.setOrigin(topSprite.getWidth() / 2,
				topSprite.getHeight() / 2);
		topSprite.setPosition(sx, sy - (width * 2 * 1 / 100));

		darkCard = new Texture("data/blankm.png");
		darkCard.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		shadowRegion = new TextureRegion(darkCard, 0, 0, 113, texheight);
		shadowSprite = new Sprite(shadowRegion);
		shadowSprite.setSize(width, height);
		shadowSprite.setOrigin(shadowSprite.getWidth() / 2,
				shadowSprite.getHeight() / 2);

		int i = 0;

		rand = new Random();

		// PatternManager is built while PATTERNCODE holds a random value from 0 to 49; the branch
		// below replaces it.
		Engine.PATTERNCODE = rand.nextInt(50);

		Manager = new PatternManager();

		rand = new Random();
		if (!PreferenceManager.getStatusStored()) {
			// From level 50 on, a pattern is redrawn until it lies from 20 to 49; below that the
			// level number is the pattern index, and both are saved for restore.
			if (level >= 50) {
				int temp = rand.nextInt(50);
				while (temp < 20) {
					temp = rand.nextInt(50);
				}
				Engine.PATTERNCODE = temp;
				PreferenceManager.setPatternCode(temp);
			} else {
				Engine.PATTERNCODE = level;
				PreferenceManager.setPatternCode(level);
			}
		} else
			Engine.PATTERNCODE = PreferenceManager.getPatternCode();

		// Pile 1 is 1.5 widths right of the deck and pile 2 another 1.5 widths on: with sx 340 and
		// width 150 they are 565 and 790.
		destx = (float) (sx + (width * 1.5));
		destx2 = (float) (destx + (width * 1.5));

		// Regions must exist before loadSprites builds sprites from totalR. Saved card values are
		// read before loadSprites because it writes values only for a new game.
		loadTextures();
		loadRegions();

		// Must run before loadSprites, which fills values only for a new game; parsing stops at 52
		// entries or when tokens run out, leaving the rest 0.
		if (PreferenceManager.getStatusStored()) {
			values = new int[52];
			String valueArrayString = PreferenceManager.getValueArray();
			StringTokenizer stValues = new StringTokenizer(valueArrayString, ",");
			i = 0;
			while (i < 52 && stValues.hasMoreTokens()) {
				values[i] = Integer.parseInt(stValues.nextToken());
				i++;
			}
		}
		
		loadSprites();

		// Every slot starts on pile and deck coordinates; setSprites then overwrites dex and dey
		// for pattern slots.
		for (i = 0; i < 52; i++) {
			dex[i] = (int) destx;
			dex2[i] = (int) destx2;
			dey[i] = (int) sy;
		}

		raws = Manager.raws[Engine.PATTERNCODE];

		OpenedCards = Manager.ele[Engine.PATTERNCODE];
		// In a new game the deck begins right after the pattern slots, and both pile markers point
		// at that first deck slot.
		if (!PreferenceManager.getStatusStored()) {
			current1 = OpenedCards;
			counterForTop1 = OpenedCards;
			counterForTop2 = OpenedCards;
			partWidth = width / 2;
		} else {
			current1 = PreferenceManager.getCurrent1();
			counterForTop1 = PreferenceManager.getCounterForTap1();
			counterForTop2 = PreferenceManager.getCounterForTap2();
			partWidth = width / 2;
		}

		// This must follow loadSprites, which set every slot CLOSED; the saved status array
		// replaces that.
		if (PreferenceManager.getStatusStored()) {
			String statusArrayString = PreferenceManager.getStatusArray();
			StringTokenizer st = new StringTokenizer(statusArrayString, ",");
			status = new int[56];
			i = 0;
			while (i < 56 && st.hasMoreTokens()) {
				status[i] = Integer.parseInt(st.nextToken());
				i++;
			}

			String selectedArrayString = PreferenceManager.getSelectedArray();
			new StringTokenizer(selectedArrayString, ",");
			
			stat1 = PreferenceManager.getStat1();
			stat2 = PreferenceManager.getStat2();
			
			// A saved pile slot still in TARGETCREATION state is made the pile top again, with
			// stat1 or stat2 pointing at it.
			if(status[counterForTop1] == Engine.TARGETCREATION) {
				status[counterForTop1] = Engine.TOP;
				stat1 = counterForTop1;
			}
			
			if(status[counterForTop2] == Engine.TARGETCREATION) {
				status[counterForTop2] = Engine.TOP2;
				stat2 = counterForTop2;
			}
			
			finished = PreferenceManager.getFinish();
		}
		
		// Runs last because in a new game it marks pattern slots TARGETCREATION, which must come
		// after loadSprites closed every slot.
		setSprites();

	}

	/**
	 * Counts cells equal to 1 in each of the first raws rows over 10 columns and returns the
	 * largest count, which setSprites uses for the left margin.
	 */
	int getMaxElePerRaw() {
		int max = 0;
		int temp = 0;
		for (int i = 0; i < Manager.raws[Engine.PATTERNCODE]; i++) {
			for (int j = 0; j < 10; j++) {
				if (Manager.Pat[Engine.PATTERNCODE].data[i][j] == 1) {
					temp++;
				}
			}
			if (temp > max)
				max = temp;

			temp = 0;
		}
		return max;
	}

	/* setting the sprites... */
	private void setSprites() {
		// Filled cells (value 1 or more) get slot numbers f in row-major order, so slot order
		// follows the grid.
		int i, j, f = 0;
		// The first row sits 60% of a card height below 83% of screen height, and each row steps
		// down another 60%, so rows overlap.
		y = (Gdx.graphics.getHeight() * 83 / 100);
		boolean flag1 = false;
		float decY = (height * 60 / 100);
		float incRaw = 0;
		for (i = 0; i < Manager.raws[Engine.PATTERNCODE]; i++) {
			flag1 = false;
			y = y - decY;
			// The margin depends on the widest row: with width 100 on a 1280 px screen, 8 or 9
			// cards give 1 + 330 / 2 = 166, up to 7 give 141, and otherwise about 94.3, or 113 on
			// HDPI.
			if (getMaxElePerRaw() == 9 || getMaxElePerRaw() == 8) {
				incRaw = (float) (1 + (Gdx.graphics.getWidth() - (9.5 * width))/2 );
			}
			else if (getMaxElePerRaw() <= 7) {
				incRaw = 1 + (Gdx.graphics.getWidth() - (10 * width))/2;
			} else {
				incRaw = 1 + (Gdx.graphics.getWidth() - (10 * width))/3;
				if(PreferenceManager.displaydpi == "HDPI")
					incRaw = (float) (1 + (Gdx.graphics.getWidth() - (10 * width))/2.5);
			}
			
			
			for (j = 0; j < 10; j++) {
				if (Manager.Pat[Engine.PATTERNCODE].data[i][j] < 1) {
					// An empty cell before a row's first card shifts it by half a card, staggering
					// rows; after a card it leaves a full card slot plus a 1/20 gap.
					if (!flag1) {
						incRaw = incRaw + partWidth;
						
					} else
						incRaw = incRaw + width + (width / 20);
					continue;
				}
				flag1 = true;
				dex[f] = (int) incRaw;
				dey[f] = (int) y;
				posx[f] = dex[f];
				posy[f] = dey[f];
				
				if(maxx < posx[f])
					maxx = posx[f];
				if(maxy < posy[f])
					maxy = posy[f];
				
				if(minx > posx[f])
					minx = posx[f];
				if(miny > posy[f])
					miny = posy[f];
				
				// Restored games keep their saved statuses here.
				if (!PreferenceManager.getStatusStored()) {
					status[f] = Engine.TARGETCREATION;
				}
				incRaw = incRaw + width + (width / 20);
				f++;
			}
			
		}
	}
	
	

	private void loadSprites() {
		// allocate the sprites...
		if (!PreferenceManager.getStatusStored()) {
			boolean allocate[] = new boolean[52];
			
			int i;
			for (i = 0; i < 52; i++) {
				allocate[i] = false;
			}

			// Rejection sampling redraws until an unused face turns up, so each of the 52 faces
			// lands in exactly one slot.
			for (i = 0; i < 52; i++) {
				temp = rand.nextInt(52);
				while (allocate[temp] == true) {
					temp = rand.nextInt(52);
				}
				
				tempSprite[i] = temp;
				
				sprites[i] = new Sprite(totalR[temp]);
				sprites[i].setSize(width, height);
				sprites[i]
						.setOrigin(sprites[i].getWidth() / 2,
								sprites[i].getHeight() / 2);
				sprites[i].setPosition(sx, sy);
				status[i] = Engine.CLOSED;

				// Face 23 gives 10 - 3 = 7, and face 40 or higher gives 1.
				if (temp < 40)
					values[i] = 10 - (temp % 10);
				else
					values[i] = 1;
				allocate[temp] = true;
			}
			
		} else {
			
			// A restored game rebuilds sprites from the saved face indices; the constructor has
			// already restored values.
			String tempString = PreferenceManager.getTempSprite();
	        StringTokenizer tempTokens;
	        tempTokens = new StringTokenizer(tempString,",");
	        int ij=0;
	        while(ij<52 && tempTokens.hasMoreTokens()) {
	        	tempSprite[ij] = Integer.parseInt(tempTokens.nextToken());
	        	ij++;
	        }
	        
	        for(int i = 0; i < 52; i++)            
	        {
	            sprites[i] = new Sprite(totalR[tempSprite[i]]);
	            sprites[i].setSize(width, height);
	            sprites[i].setOrigin(sprites[i].getWidth() / 2,
								sprites[i].getHeight() / 2);
				sprites[i].setPosition(sx, sy);
				status[i] = Engine.CLOSED;
	        }
	        
		}
		
	}

	private void loadRegions() {
		// Each sheet stacks 113 by 151 frames vertically; faces use rows 3 to 12 (y 453 to 1812),
		// in the order kali, lal, chirkut, fuli.
		int f = 3;
		int i;

		for (i = 0; i < 10; i++) {
			totalR[i] = new TextureRegion(kali, 0, f * texheight, 113, texheight);
			f++;
		}
		f = 3;
		for (i = 10; i < 20; i++) {
			totalR[i] = new TextureRegion(lal, 0, f * texheight, 113, texheight);
			f++;
		}
		f = 3;
		for (i = 20; i < 30; i++) {
			totalR[i] = new TextureRegion(chirkut, 0, f * texheight, 113, texheight);
			f++;
		}
		f = 3;
		for (i = 30; i < 40; i++) {
			totalR[i] = new TextureRegion(fuli, 0, f * texheight, 113, texheight);
			f++;
		}

		// Saved sheet choices are read here; a new game overwrites them in the loop below.
		StringTokenizer st = new StringTokenizer(PreferenceManager.getRemainingSprite(), ",");
		remainingSprite = new int[12];
		i = 0;
		while(i < 12 && st.hasMoreTokens()) {
			remainingSprite[i] = Integer.parseInt(st.nextToken());
			i++;
		}
		int tc = 0;
		
		// Faces 40-51 take the row at y 1812, the same row as face 9 of each suit, which also has
		// value 1; only the sheet differs.
		for (i = 40; i < 52; i++) {
			if(!PreferenceManager.getStatusStored()) {
				temp = rand.nextInt(4);
				remainingSprite[tc] = temp;
				if (temp == 0)
					totalR[i] = new TextureRegion(fuli, 0, 1812, 113, texheight);
				else if (temp == 1)
					totalR[i] = new TextureRegion(lal, 0, 1812, 113, texheight);
				else if (temp == 2)
					totalR[i] = new TextureRegion(kali, 0, 1812, 113, texheight);
				else
					totalR[i] = new TextureRegion(chirkut, 0, 1812, 113, texheight);
			} else {
				if(remainingSprite[tc] == 0)
					totalR[i] = new TextureRegion(fuli, 0, 1812, 113, texheight);
				else if (remainingSprite[tc] == 1)
					totalR[i] = new TextureRegion(lal, 0, 1812, 113, texheight);
				else if (remainingSprite[tc] == 2)
					totalR[i] = new TextureRegion(kali, 0, 1812, 113, texheight);
				else
					totalR[i] = new TextureRegion(chirkut, 0, 1812, 113, texheight);
			}
			
			
			tc++;
		}

		

	}

	private void loadTextures() {

		// These four textures must exist before loadRegions cuts frames from them.
		kali = new Texture(Gdx.files.internal("data/kalim.png"));
		chirkut = new Texture(Gdx.files.internal("data/chirkatm.png"));
		fuli = new Texture(Gdx.files.internal("data/fullim.png"));
		lal = new Texture(Gdx.files.internal("data/lalm.png"));
		texheight = 151;
		kali.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		chirkut.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		fuli.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		lal.setFilter(TextureFilter.Linear, TextureFilter.Linear);
	}

	public void dispose() {
		// Frees six textures; the sprites and regions built on them must not be drawn afterwards.
		kali.dispose();
		chirkut.dispose();
		fuli.dispose();
		lal.dispose();
		topCard.dispose();
		darkCard.dispose();

	}


	private void sendScore() {
		// The message carries only the what code, with no score value.
		Message scoreMessage = new Message();
		scoreMessage.what = Engine.UPDATESCORE;
		MainActivit.gameHandler.sendMessage(scoreMessage);

	}
	private void sendTotal() {
		// Callers store the total in PreferenceManager.totalvalue before this message is sent.
		Message totalMessage = new Message();
		totalMessage.what = Engine.TOTALVALUE;
		MainActivit.gameHandler.sendMessage(totalMessage);
		
	}
	public void handleTouch(float X, float Y) {
		
		// Taps are tested in order: inside the pattern area, then on the deck, then on the pile
		// band to its right.
		if (X > minx && X < maxx + width && Y > miny && Y < maxy + height) {
			int card = findCardAt(X, Y);
			
			if (card != -1) {
				float sourcex = sprites[card].getX();
				float sourcey = sprites[card].getY();
				float maxSX = sourcex + width;
				float maxy = sourcey + height;
				float destx, desty;
				int i;
				boolean go = false;
				// The card is blocked when a later non-closed slot, up to and including index
				// OpenedCards, has its top edge inside this card's height and a side edge inside
				// its width, as a card of the next row overlapping it from below does.
				for (i = card + 1; i <= OpenedCards; i++) {
					destx = sprites[i].getX();
					float maxDX = destx + width;
					desty = sprites[i].getY();
					
					
					if (status[i] != Engine.CLOSED) {
						go = false;
						if (((destx > sourcex && destx < maxSX) || (maxDX > sourcex && maxDX < maxSX))
								&& (desty + height > sourcey && desty + height < maxy)) {
							go = true;
							break;
						}
					}
				}
				// A blocked card ignores the tap.
				if (go) {
				} else if (status[card] == Engine.SELECTED) {

					deSelectCard(card);
					Music_Manager.play_Tap();
				} else if (status[card] == Engine.TARGETCREATION) {
					selectCard(card);
					Music_Manager.play_Tap();
				}
			}

		} else if (Y > sy && Y < (sy + height) && X > sx && X < (sx + width)) {
			isStateOne = false;
			isStateTwo = false;
			isSetInPattern = false;
			if (current1 < 52) {
				
				// Message 11 is sent for every deck tap while cards remain, before it is known
				// whether a draw happens.
				Message message = new Message();
				message.what = 11;
				MainActivit.gameHandler.sendMessage(message);
				// With pile 1 free, the next card goes there unless a pile top is selected.
				if (stat1 == -1) {
					if (status[counterForTop1] == Engine.SELECTED || status[counterForTop2] == Engine.SELECTED) {
						
					} else {
						isStateOne = true;
						status[current1] = Engine.MOVINGLEFTTORIGHT;
						stat1 = current1;
						current1++;
						Music_Manager.play_Tap();
					}

				} else if (stat2 == -1) {
					if(status[counterForTop2] == Engine.SELECTED) {
						
					} else {
						isStateTwo = true;
						status[stat1] = Engine.MOVINGRIGHTOFRIGHT;
						status[current1] = Engine.MOVINGLEFTTORIGHT;
						stat2 = stat1;
						stat1 = current1;
						current1++;
						Music_Manager.play_Tap();
					}
				} else if(status[stat2] == Engine.TOP2 && status[stat1] == Engine.TOP) {
					isStateOne = false;
					isStateTwo = false;
					isSetInPattern = true;
					moveup(stat2);
					status[stat1] = Engine.MOVINGRIGHTOFRIGHT;
					status[current1] = Engine.MOVINGLEFTTORIGHT;
					stat2 = stat1;
					stat1 = current1;
					current1++;
					Music_Manager.play_Tap();
					
				}

				// Drawing slot 51 empties the deck, so message 10 goes out and finished is set.
				if (current1 == 52) {
					Message message1 = new Message();
					message1.what = 10;
					MainActivit.gameHandler.sendMessage(message1);
					finished = true;
				}

			} else {
				finished = true;
			}

		} else if (Y > sy &&  Y < sy + height) {
			if (X > destx && X < destx + width) {
				
				if (status[counterForTop1] == Engine.TOP) {
					selectCardfromDeck(counterForTop1, 1);
					Music_Manager.play_Tap();
				} else if (status[counterForTop1] == Engine.SELECTED) {
					deSelectCardfromDeck(counterForTop1, 1);
					Music_Manager.play_Tap();
				}
				
			} else if (X > destx2 && X < destx2 + width) {
				
				if (status[counterForTop2] == Engine.TOP2) {
					selectCardfromDeck(counterForTop2, 2);
					Music_Manager.play_Tap();
				} else if (status[counterForTop2] == Engine.SELECTED) {
					deSelectCardfromDeck(counterForTop2, 2);
					Music_Manager.play_Tap();
				}
				
			}
			
		}
		

	}

	private void moveup(int stat) {
		// Claims the first closed pattern slot by marking it ALLOCATED and the pile card
		// SELECTEDTOMOVE, for changepos to fill; with no closed slot the pile card is simply
		// closed.
		int i;
		boolean flag1 = false;
		if (stat != -1) {

			for (i = 0; i < OpenedCards; i++) {
				if (status[i] == Engine.CLOSED) {
					flag1 = true;
					status[i] = Engine.ALLOCATED;
					status[stat] = Engine.SELECTEDTOMOVE;
					break;
				}
			}
		}
		if (!flag1) {
			status[stat] = Engine.CLOSED;
		}
	}

	private int findCardAt(float X, float Y) {
		// Counting down and overwriting returns the lowest-index slot, of any status, containing
		// the point, or -1 if none does.
		int i;
		int temp = -1;
		for (i = OpenedCards - 1; i >= 0; i--) {
			if (X >= sprites[i].getX()
					&& X <= (sprites[i].getX() + width)
					&& Y >= sprites[i].getY()
					&& Y <= (sprites[i].getY() + height)) {
				temp = i;
			}
		}
		return temp;
	}

	public void changeTop(int j) {
		// Makes slot j the visible pile 1 card: the first other TOP slot is closed, j moves to
		// destx, and its value goes to top and its index to counterForTop1.
		int i;

		for (i = 0; i < 52; i++) {
			if (status[i] == Engine.TOP) {
				status[i] = Engine.CLOSED;
				break;
			}

		}
		status[j] = Engine.TOP;
		top = values[j];
		sprites[j].setPosition(destx, sy);
		counterForTop1 = j;

	}

	public void changeTop2(int j) {
		// Same as changeTop for pile 2, using TOP2, top2, destx2 and counterForTop2.
		int i;
		
		for (i = 0; i < 52; i++) {
			if (status[i] == Engine.TOP2) {
				status[i] = Engine.CLOSED;
				break;
			}

		}
		status[j] = Engine.TOP2;
		top2 = values[j];
		sprites[j].setPosition(destx2, sy);
		counterForTop2 = j;

	}

	public void changepos(int i) {
		// Moves the card in slot i into the first ALLOCATED pattern slot j, or j = OpenedCards if
		// none exists, copying value, sprite and face index, then closes i.
		int j;
		for (j = 0; j < OpenedCards; j++) {
			if (status[j] == Engine.ALLOCATED)
				break;
		}
		pushedCardCounter++;
		pushedCardInPattern[pushedCardCounter][0] = j;
		
		values[j] = values[i];
		sprites[j] = sprites[i];
		tempSprite[j] = tempSprite[i];
		sprites[j].setBounds(posx[j], posy[j], width, height);
		int k;
		// All pattern selections go through deSelectCard, so totalValue loses their values before
		// the moved card becomes playable.
		for (k = 0; k < OpenedCards; k++) {
			if (status[k] == Engine.SELECTED) {
				deSelectCard(k);
			}
		}
		status[j] = Engine.TARGETCREATION;
		// Message 12 carries the refilled slot in arg1.
		Message message = new Message();
		message.arg1 = j;
		message.what = 12;
		MainActivit.gameHandler.sendMessage(message);
		status[i] = Engine.CLOSED;
		System.out.println("total value in changepos..." + totalValue);
		
	}
	
	public void deSelectCard(int selectedCard) {
		// A negative total is clamped to 0 before use.
		if (totalValue < 0) {
			totalValue = 0;
		}
		
		status[selectedCard] = Engine.TARGETCREATION;
		if (selectionPointer > 0) {
			// A matching entry is removed by shifting later ones left: [3,7,9] minus 7 gives
			// [3,9], with the count dropping by one after the scan whenever it was positive.
			for (int i = 0; i < selectionPointer; i++) {
				System.out.println("selected["+i+"]..."+selected[i]);
				System.out.println("selected..."+selectedCard);
				if (selected[i] == selectedCard) {
					System.out.println("deselected card value.." + values[selectedCard]);
					
					totalValue = totalValue - values[selectedCard];
					for (int j = i; j < selectionPointer - 1; j++) {
						selected[j] = selected[j+1];
					}
				}

			}
			selectionPointer = selectionPointer - 1;

		}
		System.out.println("total value deselect card..." + totalValue);
		PreferenceManager.totalvalue = totalValue;
		sendTotal();
	}
	
	public void selectCard(int selectedCard) {
		
		if (totalValue < 0) {
			totalValue = 0;
		}
		
		// A card is accepted only if the sum stays at or below 11: total 8 plus value 3 completes
		// a set, while value 4 is refused and its status stays unchanged.
		if (totalValue < 11 && ((totalValue + values[selectedCard]) <= 11)) {
			System.out.println("selected card value.." + values[selectedCard]);
			totalValue += values[selectedCard];
			selected[selectionPointer] = selectedCard;
			selectionPointer++;
			status[selectedCard] = Engine.SELECTED;

			if (totalValue == 11) {
				Message message = new Message();
				message.what = 11;
				MainActivit.gameHandler.sendMessage(message);
				stackCounteri++;
				stackCounterj = -1;
				int i;
				// Pile cards are closed and replaced by -5 or -6 first, so the next loop skips
				// them, since status[-5] would be out of range.
				for(i = 0; i< selectionPointer; i++) {
					if(selected[i] == deckOneCard) {
						status[selected[i]] = Engine.CLOSED;
						selected[i] = -5;
					} else if(selected[i] == deckTwoCard) {
						status[selected[i]] = Engine.CLOSED;
						selected[i] = -6;
					}
				}
				
				// Every card of the set is stored in the new cardStack row, closed and worth 25
				// points, so three cards give 75, written to each score holder.
				for (i = 0; i < selectionPointer; i++) {
					stackCounterj++;
					cardStack[stackCounteri][stackCounterj] = selected[i];
					counterJ[stackCounteri] = stackCounterj;
					if(selected[i] != -5 && selected[i] != -6) {
						status[selected[i]] = Engine.CLOSED;
					}
					
					Score += 25;
					PreferenceManager.tempScore = Score;
					Engine.tempScore += 25;
					MainActivit.roundScore += 25;
					sendScore();
					PreferenceManager.putScore(Score, PreferenceManager.getLevel());

				}
				
				// The set is done, so the total and the selection list restart empty.
				totalValue = 0;
				selectionPointer = 0;

			}

		}
		System.out.println("total value select card..." + totalValue);
		PreferenceManager.totalvalue = totalValue;
		sendTotal();
	}

	public void selectCardfromDeck(int selectedCard, int deck) {
		
		if (totalValue < 0) {
			totalValue = 0;
		}
		
		if (totalValue < 11) {
			
			// The pile card in play is recorded before the value check, so it stays recorded even
			// if refused.
			SelectedDeck = deck;
			
			if(deck == 1) {
				deckOneCard = selectedCard; 
			} else {
				deckTwoCard = selectedCard;
			}
			
			System.out.println("selected card value from deck.." + values[selectedCard]);
			
			if ((totalValue + values[selectedCard]) <= 11) {
				totalValue += values[selectedCard];
				selected[selectionPointer] = selectedCard;
				selectionPointer++;
				status[selectedCard] = Engine.SELECTED;
				
				// Freeing stat1 or stat2 lets the next deck tap drop a new card on that pile.
				if(deck == 1)
					stat1 = -1;
				if(deck == 2)
					stat2 = -1;
				
				// Clears a completed set exactly as selectCard does.
				if (totalValue == 11) {
					Message message = new Message();
					message.what = 11;
					MainActivit.gameHandler.sendMessage(message);
					stackCounteri++;
					stackCounterj = -1;
					int i;
					
					for(i = 0; i< selectionPointer; i++) {
						if(selected[i] == deckOneCard) {
							status[selected[i]] = Engine.CLOSED;
							selected[i] = -5;
						} else if(selected[i] == deckTwoCard) {
							status[selected[i]] = Engine.CLOSED;
							selected[i] = -6;
						}
					}
					
					
					for (i= 0; i < selectionPointer; i++) {
						stackCounterj++;
						cardStack[stackCounteri][stackCounterj] = selected[i];
						counterJ[stackCounteri]  = stackCounterj;
						if(selected[i] != -5 && selected[i] != -6) {
							status[selected[i]] = Engine.CLOSED;
						}
						
						Score += 25;
						PreferenceManager.tempScore = Score;
						Engine.tempScore += 25;
						sendScore();
						MainActivit.roundScore += 25;
						PreferenceManager.putScore(Score, PreferenceManager.getLevel());

					}
					totalValue = 0;
					selectionPointer = 0;
				}

			}

		}
		System.out.println("total value select card from deck..."+totalValue);
		PreferenceManager.totalvalue = totalValue;
		sendTotal();
	}

	public void deSelectCardfromDeck(int selectedCard, int deck) {
		if (totalValue < 0) {
			totalValue = 0;
		}
		
		// The card becomes the pile top again, and stat points back at it so deck taps treat the
		// pile as occupied.
		if(deck == 1) {
			status[selectedCard ] = Engine.TOP;
			stat1 = selectedCard;
		} else {
			status[selectedCard ] = Engine.TOP2;
			stat2 = selectedCard;
		}
		
		if(deck == 1 && deckOneCard == selectedCard) {
			deckOneCard = -5;
		}
		if(deck == 2 && deckTwoCard == selectedCard) {
			deckTwoCard = -6;
		}
			
		if (selectionPointer > 0) {
			// Here the count drops only when a matching entry is actually removed.
			for (int i = 0; i < selectionPointer; i++) {
				if (selected[i] == selectedCard) {
					System.out.println("deselected card value from deck.." + values[selectedCard]);
					totalValue = totalValue - values[selectedCard];
					for (int j = i;j < selectionPointer - 1; j++) {
						selected[j] = selected[j+1];
					}
					selectionPointer = selectionPointer - 1;
					
				}

			}

		}
		System.out.println("total value deselect card from deck..."+ totalValue);
		PreferenceManager.totalvalue = totalValue;
		sendTotal();

	}

	public boolean GameUp() {
		// Returns true and sets levelUp once every pattern slot is CLOSED; it returns false at the
		// first open slot without touching levelUp.
		boolean result = true;
		int i;

		for (i = 0; i < OpenedCards; i++) {
			if (status[i] != Engine.CLOSED) {
				result = false;
				return result;

			}
		}

		levelUp = true;

		return result;
	}

	
}
