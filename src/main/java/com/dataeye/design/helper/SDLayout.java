/*
 * Contract for views with a width and height cap and corner radii, given either as one radius or
 * per corner.
 */
package com.dataeye.design.helper;

public interface SDLayout
{

	boolean setHeightLimit(int heightLimit);

	boolean setWidthLimit(int widthLimit);

	void setRadius(int radius);

	void setRadius(int radius_left_top, int radius_right_top, int radius_left_bottom, int radius_right_bottom);

}
