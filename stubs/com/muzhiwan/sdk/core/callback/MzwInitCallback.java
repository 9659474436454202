// Stand-in for the channel SDK's callback (see MzwSdkController).
package com.muzhiwan.sdk.core.callback;

public interface MzwInitCallback {
	void onResult(int code, String msg);
}
