/*
 * Wraps a Context and forwards resource lookups by id to its Resources, or to ContextCompat for
 * color state lists and drawables. Each call reads straight from the context and nothing is
 * cached, so subclasses share one place to fetch resources.
 */
package com.dataeye.design.helper;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;

import androidx.annotation.AnimRes;
import androidx.annotation.AnimatorRes;
import androidx.annotation.ArrayRes;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IntegerRes;
import androidx.annotation.StringRes;

import androidx.core.content.ContextCompat;

public class SDHelper
{

	/**
	 * Context behind every lookup below; subclasses read it directly.
	 */
	protected Context mContext;

	public SDHelper(Context context)
	{
		mContext = context;
	}

	public XmlResourceParser getAnimation(@AnimRes @AnimatorRes int id)
	{
		return mContext.getResources().getAnimation(id);
	}

	public AssetManager getAssets()
	{
		return mContext.getResources().getAssets();
	}

	/**
	 * Goes through Resources.getColor(int), which resolves without a theme, unlike the
	 * ContextCompat calls used for color state lists and drawables.
	 */
	public int getColor(@ColorRes int id)
	{
		return mContext.getResources().getColor(id);
	}

	public ColorStateList getColorStateList(@ColorRes int id)
	{
		return ContextCompat.getColorStateList(mContext, id);
	}

	public float getDimension(@DimenRes int id)
	{
		return mContext.getResources().getDimension(id);
	}

	/**
	 * Rounds the dimension to whole pixels, whereas getDimension keeps the fractional float.
	 */
	public int getDimensionPixelSize(@DimenRes int id)
	{
		return mContext.getResources().getDimensionPixelSize(id);
	}

	public Drawable getDrawable(@DrawableRes int id)
	{
		return ContextCompat.getDrawable(mContext, id);
	}

	/**
	 * The resource is an int and is widened to float on return.
	 */
	public float getInteger(@IntegerRes int id)
	{
		return mContext.getResources().getInteger(id);
	}

	public String getString(@StringRes int id)
	{
		return mContext.getResources().getString(id);
	}

	public String[] getStringArray(@ArrayRes int id)
	{
		return mContext.getResources().getStringArray(id);
	}

	/**
	 * Unlike getString, this keeps any styling spans in the text.
	 */
	public CharSequence getText(@StringRes int id)
	{
		return mContext.getResources().getText(id);
	}
}
