/*
 * Describes a product line by picture, name, spec code and quantity. Its price is either fixed at
 * construction or picked from three price strings by spec code.
 */
package com.pelvator.pelvator.bean;

public class Goods {

	public String getPic() {
		return pic;
	}

	private double price  = -1;

	public String getName() {
		return name;
	}

	public String getNorms() {
		return norms;
	}

	/**
	 * A non-negative price from the first two constructors wins. The third constructor leaves
	 * price at -1, so norms picks price1, price2 or price3. For example, norms "2" with price2
	 * "9.5" gives 9.5, and any other code gives 0.
	 */
	public double getPrice() {
		if(price>=0){
			return price;
		}
		switch (norms) {
			case "1":
				return Double.parseDouble(price1);
			case "2":
				return Double.parseDouble(price2);
			case "3":
				return Double.parseDouble(price3);
		}
		return  0;
	}

	public int getNum() {
		return num;
	}

	private String pic;
	private String name;
	private String norms;
	private String price1,price2,price3;
	private int num;
	public Goods(String pic, String name,String norms, double price, int num) {
		this.pic = pic;
		this.name = name;
		this.norms = norms;
		this.price = price;
		this.num = num;
	}
	/**
	 * Double.parseDouble throws NumberFormatException if the price text is not numeric.
	 */
	public Goods(String pic, String name,String norms, String price, int num) {
		this.pic = pic;
		this.name = name;
		this.norms = norms;
		this.price = Double.parseDouble(price);
		this.num = num;
	}

	public Goods(String pic, String name, String norms, String price1, String price2, String price3, String num) {
		this.pic = pic;
		this.name = name;
		this.norms = norms;
		this.price1 = price1;
		this.price2 = price2;
		this.price3 =price3;
		this.num = Integer.parseInt(num);
	}

}
