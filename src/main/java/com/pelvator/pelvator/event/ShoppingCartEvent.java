/*
 * Carries a message string, "shoppingCart" unless replaced through setMessage.
 */
package com.pelvator.pelvator.event;

public class ShoppingCartEvent {
	
	private String message = "shoppingCart";

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

}
