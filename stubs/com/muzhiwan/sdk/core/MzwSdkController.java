// Stand-in for the channel's login and billing SDK, which is not rebuilt here:
// it answers from its own state, and a payment is never made (unpaid).
package com.muzhiwan.sdk.core;

import android.app.Activity;
import android.util.Log;

import com.muzhiwan.sdk.core.callback.MzwInitCallback;
import com.muzhiwan.sdk.core.callback.MzwLoignCallback;
import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

public class MzwSdkController {
	private static MzwSdkController instance = new MzwSdkController();
	private boolean init = false;

	public static MzwSdkController getInstance() {
		return instance;
	}

	public void init(Activity activity, int orientation, MzwInitCallback callback) {
		init = activity != null;
		callback.onResult(init ? 1 : 0, init ? "init" : "no activity");
	}

	public void doLogin(MzwLoignCallback callback) {
		callback.onResult(init ? 1 : 0, init ? "login" : "not initialised");
	}

	public void doPay(MzwOrder order, MzwPayCallback callback) {
		Log.d("MzwSdk", "doPay " + order + ": unpaid");
		callback.onResult(0, order);
	}

	public void destory() {
		init = false;
	}
}
