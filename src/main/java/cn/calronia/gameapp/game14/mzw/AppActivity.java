/*
 * Launch activity that first publishes itself as CommonBaseSdk.sActivity, then shows
 * CommonChannel's splash and runs CommonChannel.init and onCreate only from the splash callback.
 * Each later lifecycle step, activity result and back press is forwarded to CommonChannel.
 */
package cn.calronia.gameapp.game14.mzw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mirolia.ul.CommonBaseSdk;
import com.mirolia.ul.CommonChannel;
import com.mirolia.ul.ICallback;

public class AppActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the splash, since getPayInfo opens payinfo.json through sActivity.
		CommonBaseSdk.sActivity = this;
		CommonChannel.showThirdFlashWithCallback(new ICallback() {
			public void doCallback() {
				CommonChannel.init();
				CommonChannel.onCreate();
			}
		}, this);
	}

	@Override
	protected void onStart() {
		super.onStart();
		CommonChannel.onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		CommonChannel.onRestart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		CommonChannel.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonChannel.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		CommonChannel.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		CommonChannel.onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		CommonChannel.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		// super is not called, so nothing here finishes the activity; closing is left to the exit
		// flow picked below: the channel's own when hasThirdExit is true, else showUlExit.
		CommonChannel.onBackPressed();
		if (CommonChannel.hasThirdExit()) {
			CommonChannel.showThirdExit();
		} else {
			CommonChannel.showUlExit();
		}
	}
}
