// Stand-in for libGDX's Android backend (see README). It hosts the game listener in a plain View
// that draws nothing: once the view has a size, create() runs once and render() then runs about 60
// times a second on the main looper while the activity is resumed; pause(), resume() and dispose()
// follow the activity, and touches on the view go to the input processor.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.GL20;

public class AndroidApplication extends Activity {
	final Graphics graphics = new Graphics();
	final Input input = new Input();
	final GL20 gl = new GL20();
	Files files;
	ApplicationListener listener;
	boolean created, resumed;
	final Handler looper = new Handler(Looper.getMainLooper());
	final Runnable frame = new Runnable() {
		public void run() {
			listener.render();
			looper.postDelayed(this, 16);
		}
	};

	public View initializeForView(ApplicationListener listener, AndroidApplicationConfiguration config) {
		this.listener = listener;
		files = new Files(getAssets());
		setGlobals();
		return new BoardView(this);
	}

	void setGlobals() {
		Gdx.graphics = graphics;
		Gdx.input = input;
		Gdx.files = files;
		Gdx.gl = gl;
	}

	void startFrames() {
		looper.removeCallbacks(frame);
		if (created && resumed)
			looper.post(frame);
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		if (created) {
			setGlobals();
			listener.resume();
			startFrames();
		}
	}

	@Override
	protected void onPause() {
		resumed = false;
		looper.removeCallbacks(frame);
		if (created)
			listener.pause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (created)
			listener.dispose();
		super.onDestroy();
	}

	class BoardView extends View {
		BoardView(Context context) {
			super(context);
		}

		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			if (w == 0 || h == 0)
				return;
			graphics.setSize(w, h);
			if (!created) {
				created = true;
				listener.create();
				startFrames();
			}
			listener.resize(w, h);
		}

		@Override
		public boolean onTouchEvent(MotionEvent event) {
			int action = event.getActionMasked();
			if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP)
				return true;
			int x = (int) event.getX(), y = (int) event.getY();
			input.setTouch(x, y);
			InputProcessor processor = input.getInputProcessor();
			if (processor == null)
				return true;
			if (action == MotionEvent.ACTION_DOWN)
				processor.touchDown(x, y, 0, 0);
			else
				processor.touchUp(x, y, 0, 0);
			return true;
		}
	}
}
