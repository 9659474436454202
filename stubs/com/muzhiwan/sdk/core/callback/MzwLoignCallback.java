// Stand-in for the channel SDK's callback (see MzwSdkController).
package com.muzhiwan.sdk.core.callback;

public interface MzwLoignCallback {
	void onResult(int code, String msg);
}
