/*
 * Singleton holding at most one open interstitial: insertAdvChannel replaces and logs it, closeAdv
 * logs and clears it, and the lifecycle hooks do nothing.
 */
package com.mirolia.adv;

import com.eclipsesource.json.JsonValue;
import com.mirolia.ul.CommonLog;

// 广告管理。此渠道的包里没有接入广告平台（广告服务不在此重建）：只记下并记录游戏要打开的插屏广告。
public class CommonBaseAdv {
	private static final String TAG = "CommonBaseAdv";
	private static CommonBaseAdv instance = new CommonBaseAdv();
	private JsonValue openAdv = null;

	public static CommonBaseAdv shareInstance() {
		return instance;
	}

	public void advMgrInit() {
		CommonLog.d(TAG, "advMgrInit: no ad network in this channel");
	}

	public void insertAdvChannel(JsonValue jvData) {
		openAdv = jvData;
		CommonLog.d(TAG, "open insert adv " + openAdv);
	}

	public void closeAdv(JsonValue jvData) {
		// The argument is ignored; closing with nothing open logs nothing, so a second close is
		// silent.
		if (openAdv != null) {
			CommonLog.d(TAG, "close adv " + openAdv);
			openAdv = null;
		}
	}

	public static void onBackPressed() {
	}

	public static void onStart() {
	}

	public static void onRestart() {
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onStop() {
	}

	public static void onDestroy() {
	}
}
