/*
 * Static facade between the game and the channel and ad code. init starts the ad manager, marks
 * third-party pay and exit as available, starts the channel SDK through CommonMuZhiWan, and copies
 * both flags into CommonBaseSdk. Activity lifecycle events are forwarded to CommonBaseAdv, while
 * pay requests and the back-key exit go to CommonMuZhiWan. Exit flows post their work to the main
 * looper, because they finish the activity or show a dialog.
 */
package com.mirolia.ul;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;
import com.mirolia.adv.CommonBaseAdv;
import com.mirolia.utils.timer.schedule.Job;
import com.mirolia.utils.timer.schedule.ScheduledManager;
import com.mirolia.utils.timer.trigger.SimpleTrigger;
import com.mirolia.utils.timer.trigger.Trigger;

import java.sql.Date;

public class CommonChannel {
	/**
	 * _hasThirdExit and _hasThirdPay are set to true only inside init; until then every has...
	 * accessor reports false.
	 */
	public static boolean _hasThirdExit = false;
	public static boolean _hasThirdPay = false;
	public static boolean _hasThirdFlash = false;
	public static boolean _hasGamePause = false;
	public static boolean isLandscape = false;

	public static JsonObject json3=null;

	/**
	 * Needs CommonBaseSdk.sActivity to be set. Returns true when the telephony service gives no
	 * subscriber ID, either null or empty, and false otherwise.
	 */
	public static boolean isOnCard() {
		TelephonyManager mTelephonyMgr = (TelephonyManager) CommonBaseSdk.sActivity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String imsi = mTelephonyMgr.getSubscriberId();
		if (imsi == null || "".equals(imsi)) {
			return true;
		}
		return false;
	}

	/**
	 * Any exception stops the remaining steps and is only logged. If advMgrInit throws, neither
	 * flag reaches CommonBaseSdk. initSdk only starts the SDK; its result arrives later in a
	 * callback, so init returns before the SDK is ready.
	 */
	public static void init() {
			try {
				CommonBaseAdv.shareInstance().advMgrInit();
				
				_hasThirdPay = true;
	
					_hasThirdExit = true;
					CommonMuZhiWan.initSdk();
				CommonBaseSdk.isThirdExit = _hasThirdExit;
				CommonBaseSdk.isThirdPay = _hasThirdPay;
			} catch (Exception e) {
				Log.e("faak", e.toString());
			}
		}
	

	public static boolean hasThirdExit() {
		return _hasThirdExit;
	}

	public static boolean hasGamePause() {
		return _hasGamePause;
	}

	public static void showGamePause() {
	}

	/**
	 * CommonMuZhiWan.onBackPressed kills the process, so callers should not expect code after this
	 * call to run.
	 */
	public static void showThirdExit() {
		CommonMuZhiWan.onBackPressed();
	}

	public static boolean hasThirdPay() {
		return _hasThirdPay;
	}

	/**
	 * Always returns an empty string right away; the outcome of the payment reaches the game later
	 * as Lua_Cmd_PayResult from CommonMuZhiWan.pay.
	 */
	public static String showThirdPay(JsonValue jvData) {
		CommonMuZhiWan.V2_openPay(jvData);
		
		return "";
	}

	public static boolean hasThirdFlash() {
		return false;

	}

	/**
	 * No splash is shown; the callback runs at once on the caller's thread.
	 */
	public static void showThirdFlashWithCallback(ICallback icb, Activity activity) {
		icb.doCallback();
	}

	/**
	 * Each lifecycle hook below forwards to the matching CommonBaseAdv method, except onCreate and
	 * onActivityResult, which do nothing.
	 */
	public static void onBackPressed() {
		CommonBaseAdv.onBackPressed();
	
	}

	public static void onStart() {

		CommonBaseAdv.onStart();
	}

	public static void onDestroy() {
		CommonBaseAdv.onDestroy();

	}

	public static void onCreate() {
	}

	public static void onRestart() {

		CommonBaseAdv.onRestart();
	}

	public static void onStop() {

		CommonBaseAdv.onStop();
	}

	public static void onResume() {

		CommonBaseAdv.onResume();
	}

	public static void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public static void onPause() {

		CommonBaseAdv.onPause();
	}
	
	public static String closeAdv(JsonValue jvData){
		CommonBaseAdv.shareInstance().closeAdv(jvData);
		return "";
	}
	
	public static String openAdv(JsonValue jvData){
		CommonBaseAdv.shareInstance().insertAdvChannel(jvData);
		return "";
	}

	public static void endStage(JsonValue parms) {
	}

	public static void pauseGame(JsonValue parms) {
	}

	public static void returnMainScene(JsonValue parms) {
	}

	public static void endGame(JsonValue parms) {
	}

	/**
	 * isShow is ignored. The post makes finish run on the UI thread before System.exit(0) ends the
	 * process.
	 */
	public static void showCmgcExit(boolean isShow) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
		    public void run() {
		    	CommonBaseSdk.sActivity.finish();
		        System.exit(0);
		    }
		});
		return;
	}

	/**
	 * The dialog must be built on a looper thread, hence the post. The positive button exits
	 * through showCmgcExit. The negative button tells the game through Lua_Cmd_GameExit with code
	 * 0 and leaves the app running.
	 */
	public static void showUlExit() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
		    public void run() {
		    	 showDialog(CommonBaseSdk.sActivity, "提示",
		                 "是否退出",
		                 "退出",
		                 "返回",
		                 new DialogInterface.OnClickListener()
		         {
		             public void onClick(DialogInterface dialog, int which)
		             {
		            	 showCmgcExit(true);
		                 dialog.dismiss();
		             }
		         },
		         new DialogInterface.OnClickListener()
		         {
		             public void onClick(DialogInterface dialog, int which)
		             {
		            	 JsonObject jsonInfo = new JsonObject();
		         		 jsonInfo.add("code", 0);
		         		 CommonBaseSdk.JsonRpcCall(CommonBaseSdk.Lua_Cmd_GameExit, jsonInfo);
		                 dialog.dismiss();
		             }
		         });
		    }
		});

	}

	/**
	 * 弹出对话框
	 * @param sActivity
	 * @param title
	 * @param body
	 * @param btn1
	 * @param btn2
	 * @param cbtn1
	 * @param cbtn2
	 */
	protected static void showDialog(	final Activity sActivity,
										String title,
										String body,
										String btn1,
										String btn2,
										DialogInterface.OnClickListener cbtn1,
										DialogInterface.OnClickListener cbtn2)
	{
		// btn1 and cbtn1 become the positive button and btn2 and cbtn2 the negative one; the
		// caller must be on the UI thread, as showUlExit ensures.
		AlertDialog.Builder builder = new AlertDialog.Builder(sActivity);
		builder.setMessage(body);
		builder.setTitle(title);
		
		builder.setPositiveButton(btn1, cbtn1);
		builder.setNegativeButton(btn2, cbtn2);
		
		builder.create().show();
		return; 
	}

	private static void delayExit() {
		// Cancelling the job of the same name first means repeated calls leave only one pending
		// exit.
		ScheduledManager.getInstance().cancel("delayExit1");
		// Fires 100 ms after now; java.sql.Date serves here only as a Date carrying that
		// millisecond time.
		SimpleTrigger task1 = new SimpleTrigger("delayExit1", new Date(System.currentTimeMillis() + 100L), new Job() {
		@Override
		public void execute(Trigger trigger){
			System.exit(0);
			ScheduledManager.getInstance().cancel(trigger.getName());
			}
		});
		ScheduledManager.getInstance().schedule(task1);
	}
	public static void payStrategy(JsonValue jsonObj){
		showThirdPay(jsonObj);
	}

}
