/*
 * Exposes a game's Handler, set up by initHandler and fetched through getHandler.
 */
package com.welritia.magicacesolitaire;

import android.os.Handler;

public interface IGame 
{
	Handler getHandler();
	void initHandler();
}
