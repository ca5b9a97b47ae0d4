/*
 * Shows short toasts through one reused static Toast: the first call creates it from App.mContext,
 * and later calls replace its text and show it again.
 */
package com.pelvator.pelvator.utils;

import android.widget.Toast;

public class ToastUtil {
	ToastUtil(){}
	private static Toast mToast;
	
	public static void showToast(String message,int duration) {
    }
	
	/**
	 * description:统一管理吐司
	 */
	public static void showToast(CharSequence message) {
		
		try {
	        if (mToast == null) {
	        	mToast = Toast.makeText(App.mContext,message, Toast.LENGTH_SHORT);
	    		
	    	}else{
	    		mToast.setText(message);
	    	}		
	    	mToast.show();
        } catch (Exception e) {
        	e.printStackTrace();
        }
    	
    }
}
