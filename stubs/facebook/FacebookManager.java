// Stand-in for the Facebook share (no Facebook service runs here; see README): it signs in and
// posts nowhere, and logs what it was handed.
package facebook;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class FacebookManager {
	final String appId;

	public FacebookManager(String appId, Context context, Activity activity) {
		this.appId = appId;
	}

	public void FBPost(String message, String link, String title, String imageLink) {
		Log.i("FacebookManager", "post for app " + appId + ": " + message + " | " + title + " | " + link + " | " + imageLink);
	}
}
