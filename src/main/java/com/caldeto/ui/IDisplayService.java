/*
 * Reports whether the device is a tablet and gives the screen's width and height.
 */
package com.caldeto.ui;

public interface IDisplayService {
	public boolean isTablet();
	public int getScreenWidth();
	public int getScreenHeight();	
}
