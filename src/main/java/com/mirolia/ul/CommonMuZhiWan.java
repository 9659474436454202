/*
 * Connects the game's pay requests to MzwSdkController. initSdk starts the SDK and, when code 1
 * comes back, sets isInit and logs in at once; login results set isLogin. V2_openPay looks up
 * price and name through getPayInfo, builds an MzwOrder on the main thread, and pays only when
 * both flags are set. pay reports the result to the game as Lua_Cmd_PayResult, with the stored
 * request attached as payData.
 */
package com.mirolia.ul;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.muzhiwan.sdk.core.MzwSdkController;
import com.muzhiwan.sdk.core.callback.MzwInitCallback;
import com.muzhiwan.sdk.core.callback.MzwLoignCallback;
import com.muzhiwan.sdk.core.callback.MzwPayCallback;
import com.muzhiwan.sdk.service.MzwOrder;

public class CommonMuZhiWan extends CommonBaseSdk {
	private static final String TAG = "AppActivity";
	private static MzwOrder order;
	/**
	 * Holds the latest pay request; pay's callback reads whatever was stored most recently, not
	 * the request that started that payment.
	 */
	private static JsonValue mJson = null;
	// 横竖屏设置
	private static int orientation = 1;
	private static boolean isInit = false;
	static boolean isLogin = false;

	public static void initSdk() {
		// Init callback: code 1 sets isInit and starts login, code 0 clears it, and any other code
		// leaves isInit unchanged and shows nothing.
		sdkJavaName = "com.mirolia.ul.CommonMuZhiWan";

		MzwSdkController.getInstance().init(sActivity, orientation,
				new MzwInitCallback() {

					@Override
					public void onResult(int code, String msg) {
						if (code == 1) {

							isInit = true;
							Toast.makeText(sActivity, "初始化成功",
									Toast.LENGTH_LONG).show();
							doLogin();

						} else if (code == 0) {

							isInit = false;
							Toast.makeText(sActivity, "初始化失败",
									Toast.LENGTH_LONG).show();

						}

					}
				});

		
	}

	// 重写ResultChannelInfo函数，根据渠道情况实现相关内容
	@Override
	public JsonObject ResultChannelInfo() {
		// The set call replaces any isThirdExit the base class put in. The data reaches the game
		// only through JsonRpcCall, since the method returns null.
		JsonObject channelInfo = super.ResultChannelInfo();
		channelInfo.add("chn", "mmand");

		channelInfo.set("isThirdExit", true);

		CommonLog.d("commonSdk", "ResultChannelInfo----->"
				+ channelInfo.toString());
		JsonRpcCall(Lua_Cmd_ResultChannelInfo, channelInfo);

		return null;
	}

	private static void doLogin() {
		// Login code 1 sets isLogin; codes 0, 4 and 6 clear it; other codes change nothing.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				MzwSdkController.getInstance().doLogin(new MzwLoignCallback() {

					@Override
					public void onResult(int code, String msg) {
						if (code == 1) {
							isLogin = true;
							Toast.makeText(sActivity, "登录成功",
									Toast.LENGTH_LONG).show();
						} else if (code == 0) {
							isLogin = false;
							Toast.makeText(sActivity, "登录失败",
									Toast.LENGTH_LONG).show();
						} else if (code == 4) {
							isLogin = false;
							Toast.makeText(sActivity, "登录取消",
									Toast.LENGTH_LONG).show();
						} else if (code == 6) {
							isLogin = false;
							Toast.makeText(sActivity, "注销登录",
									Toast.LENGTH_LONG).show();
						}
					}
				});
			}
		});

	}

	public static void onCreate() {
	}

	public static void onBackPressed() {
		// Destroys the SDK and finishes the activity, then kills the process so the app exits
		// fully.
		MzwSdkController.getInstance().destory();
		sActivity.finish();
		// 使应用完全退出
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public static void onStop() {
	}

	public static void onResume() {
	}

	public static void onPause() {
	}

	public static void onDestroy() {
	}

	public static void onStart() {
	}

	public static void onRestart() {
	}
	
	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
	}

	public static String V2_openPay(JsonValue parms) {

		mJson = parms;

		try {
			// payId defaults to 1 when payInfo has no payId. Price is in hundredths and becomes
			// whole units by integer division: "600" becomes "6", and "650" also becomes "6".
			String payId = String.valueOf(GetJsonValInt(parms.asObject().get("payInfo")
					.asObject(), "payId",1));
			String money = getPayInfo.getPrice(payId);
			final String price = Integer.parseInt(money) / 100 + "";

			final String productName = getPayInfo.getproName(payId);
			// The order number is created here, before the SDK order exists or init and login are
			// checked.
			getPayInfo.createUlOrderNo(payId, price);

			new Handler(Looper.getMainLooper()).post(new Runnable() {
				public void run() {
					try {
						order = new MzwOrder();
						order.setMoney(Double.parseDouble(price));
						order.setProductname(productName);
						order.setProductdesc("风云侠客行道具");
						order.setExtern("xxxxxx");
						
						// Without login, this only starts a new login and does not retry the
						// purchase, so the player must buy again.
						if (isInit) {
							if (isLogin) {
								pay(order);
							} else {
								Toast.makeText(sActivity, "请先登录,再进行购买操作",
										Toast.LENGTH_LONG).show();
								doLogin();
							}
						} else {

							Toast.makeText(sActivity, "请先初始化", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		} catch (Exception e) {

		}

		return "OK";
	}

	protected static void pay(MzwOrder mzwOrder) {

		// Code 1 sends code 1; code 0 and any unlisted code send code -1. Codes -1 and 5 only show
		// a toast and send nothing to the game.
		final JsonObject jsonParms = new JsonObject();

		MzwSdkController.getInstance().doPay(mzwOrder, new MzwPayCallback() {
			@Override
			public void onResult(int code, MzwOrder mOrder) {
				if (code == 1) {

					Toast.makeText(sActivity, "支付成功", Toast.LENGTH_LONG).show();
					jsonParms.add("code", 1);
					jsonParms.add("msg", "支付成功");
					jsonParms.add("payData", mJson.asObject());
					CommonBaseSdk
							.JsonRpcCall(CommonBaseSdk.Lua_Cmd_PayResult,
									jsonParms);

				} else if (code == 0) {

					Toast.makeText(sActivity, "支付失败", Toast.LENGTH_LONG).show();
					jsonParms.add("code", -1);
					jsonParms.add("msg", "支付失败");
					jsonParms.add("payData", mJson.asObject());
					CommonBaseSdk
							.JsonRpcCall(CommonBaseSdk.Lua_Cmd_PayResult,
									jsonParms);

				} else if (code == -1) {

					Toast.makeText(sActivity, "发起支付", Toast.LENGTH_LONG).show();

				} else if (code == 5) {

					Toast.makeText(sActivity, "支付已完成", Toast.LENGTH_LONG).show();

				} else {

					Toast.makeText(sActivity, "支付失败", Toast.LENGTH_LONG).show();

					jsonParms.add("code", -1);
					jsonParms.add("msg", "支付失败");
					jsonParms.add("payData", mJson.asObject());
					CommonBaseSdk
							.JsonRpcCall(CommonBaseSdk.Lua_Cmd_PayResult,
									jsonParms);
				}

			}

		});

	}

}
