/*
 * Runs a countdown from total seconds (45 by default), based on wall-clock milliseconds since
 * start_time. Callers run calculate() repeatedly to refresh the remaining-time digits and the
 * elapsed minutes and seconds. pause() and resume() shift start_time so paused time is not
 * counted.
 */
package com.welritia.magicacesolitaire;

public class TimeManager {
	public double start_time;
	public double current_time;
	public double timegone = 0;
	public double pauseTime=0;
	public int seconds = 0;
	public int mins = 0;
	public short m1 = 0;
	public short m2 = 0;
	public short s1 = 0;
	public short s2 = 0;
	public int total = 45, rem = 0;
	public boolean over = false;
	public boolean isPause=false;

	public TimeManager() {
		start_time = System.currentTimeMillis();
	}

	public void calculate() {
		current_time = System.currentTimeMillis();
		timegone = current_time - start_time;
		if(!isPause)
		{
		if (!over) {
			// For example, 12,500 ms elapsed gives (int)(45 − 12.5) = 32, so m1=0, m2=0, s1=3,
			// s2=2.
			rem = (int) (total - (timegone / 1000));
			m1 = (short) ((short) (rem / 60) / 10);
			m2 = (short) ((short) (rem / 60) % 10);
			s1 = (short) (rem % 60 / 10);
			s2 = (short) (rem % 60 % 10);
			mins = (int) ((timegone / 1000) / 60);
			seconds = (int) ((timegone / 1000) % 60);
		}
		}

			if (rem <= 0) {
				over = true;
			}


	}

	public void pause() {
		calculate();
		pauseTime=current_time;
		isPause=true;
	}

	public void resume() {
		isPause=false;
		if(pauseTime!=0)
		{
		// The shift equals current_time minus pauseTime, so it grows only when calculate() has run
		// during the pause.
		start_time = start_time + ((current_time-pauseTime));
		System.out.println(pauseTime+" pt"+" st"+start_time);
		}

		pauseTime=0;
	}
}
