// Stand-in for the channel SDK's order (see MzwSdkController): money in yuan.
package com.muzhiwan.sdk.service;

public class MzwOrder {
	private double money;
	private String productname;
	private String productdesc;
	private String extern;

	public void setMoney(double money) {
		this.money = money;
	}

	public void setProductname(String productname) {
		this.productname = productname;
	}

	public void setProductdesc(String productdesc) {
		this.productdesc = productdesc;
	}

	public void setExtern(String extern) {
		this.extern = extern;
	}

	@Override
	public String toString() {
		return productname + " " + money + " (" + productdesc + ", " + extern + ")";
	}
}
