/*
 * Lua-to-Java bridge: LuaCallJava maps a command name to the public CommonChannel method of that
 * name and invokes it statically, except ResultChannelInfo, which runs on a new instance of the
 * class named by sdkJavaName. JsonRpcCall sends replies to a Lua global function as a JSON string.
 */
package com.mirolia.ul;

import android.app.Activity;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;

import java.lang.reflect.Method;

public class CommonBaseSdk {
	public static final String Lua_Cmd_ResultChannelInfo = "ResultChannelInfo";
	public static final String Lua_Cmd_PayResult = "PayResult";
	public static final String Lua_Cmd_GameExit = "GameExit";

	public static Activity sActivity = null;
	public static boolean isThirdExit = false;
	public static boolean isThirdPay = false;
	// 渠道SDK类名，由渠道的initSdk设置
	public static String sdkJavaName = null;

	// 游戏Lua调用Java的入口
	public static String LuaCallJava(String cmd, String parms) {
		try {
			Object ret = null;
			if (Lua_Cmd_ResultChannelInfo.equals(cmd)) {
				// Needs sdkJavaName naming a subclass with a no-argument constructor; otherwise
				// the catch returns "".
				ret = ((CommonBaseSdk) Class.forName(sdkJavaName).newInstance()).ResultChannelInfo();
			} else {
				Method method = null;
				for (Method m : CommonChannel.class.getMethods()) {
					if (m.getName().equals(cmd)) {
						method = m;
					}
				}
				if (method == null) {
					CommonLog.d("commonSdk", "unknown cmd " + cmd);
					return "";
				}
				Class<?>[] types = method.getParameterTypes();
				Object[] args = new Object[types.length];
				if (types.length == 1) {
					// Boolean.valueOf gives true only for "true" in any letter case; methods with
					// more parameters get nulls, and bad JSON such as "{bad json" throws into the
					// catch.
					args[0] = types[0] == boolean.class ? Boolean.valueOf(parms) : Json.parse(parms);
				}
				ret = method.invoke(null, args);
			}
			// void methods and null results both come back as "".
			return ret == null ? "" : ret.toString();
		} catch (Exception e) {
			CommonLog.d("commonSdk", "LuaCallJava " + cmd + ": " + e);
			return "";
		}
	}

	// 把数据交给游戏Lua中名为cmd的全局函数
	public static void JsonRpcCall(String cmd, JsonObject data) {
		Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(cmd, data.toString());
	}

	public JsonObject ResultChannelInfo() {
		JsonObject channelInfo = new JsonObject();
		channelInfo.add("isThirdExit", isThirdExit);
		channelInfo.add("isThirdPay", isThirdPay);
		return channelInfo;
	}

	public static int GetJsonValInt(JsonObject json, String key, int def) {
		return json.getInt(key, def);
	}
}
