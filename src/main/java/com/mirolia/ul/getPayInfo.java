/*
 * Loads payinfo.json from the activity's assets on the first lookup and caches it; getPrice and
 * getproName each read one field of one pay point, and createUlOrderNo builds an order id.
 */
package com.mirolia.ul;

import com.eclipsesource.json.Json;
import com.eclipsesource.json.JsonObject;
import com.eclipsesource.json.JsonValue;

import java.io.InputStreamReader;

// 计费点表：assets/payinfo.json，按payId给出价格(分)和道具名
public class getPayInfo {
	private static JsonObject payTable = null;

	private static JsonValue getPayPoint(String payId, String key) {
		try {
			// A missing file or bad JSON is logged and gives null, and payTable stays null so the
			// next call tries again.
			if (payTable == null) {
				payTable = Json.parse(new InputStreamReader(CommonBaseSdk.sActivity.getAssets()
						.open("payinfo.json"), "UTF-8")).asObject();
			}
			JsonValue point = payTable.get(payId);
			return point == null ? null : point.asObject().get(key);
		} catch (Exception e) {
			CommonLog.d("getPayInfo", e.toString());
			return null;
		}
	}

	public static String getPrice(String payId) {
		JsonValue price = getPayPoint(payId, "price");
		return price == null ? null : price.toString();
	}

	public static String getproName(String payId) {
		JsonValue name = getPayPoint(payId, "name");
		return name == null ? null : name.asString();
	}

	public static String createUlOrderNo(String payId, String price) {
		// e.g. payId 3 at millisecond 1000 gives "UL1000_3".
		String orderNo = "UL" + System.currentTimeMillis() + "_" + payId;
		CommonLog.d("getPayInfo", "order " + orderNo + " price " + price);
		return orderNo;
	}
}
