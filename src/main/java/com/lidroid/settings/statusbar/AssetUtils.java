/*
 * Resolves resource names to ids at runtime and fetches the matching values. Every helper funnels
 * into getId with a fixed resource type. Each Context overload just uses that context's Resources,
 * so both forms give the same result. The id helpers return 0 when no package has the name, while
 * the value helpers pass that id to Resources, which throws Resources.NotFoundException for 0.
 */
package com.lidroid.settings.statusbar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public final class AssetUtils {

	/**
	 * The lookup order matters: first no default package, then the public "android" package, then
	 * "com.android.internal". The first nonzero id wins, so a name found in more than one place
	 * resolves to the earliest; 0 means none matched.
	 */
	public static final int getId(Resources res, String name, String defType) {
		int resId = res.getIdentifier(name, defType, null);
		if (resId == 0)
			resId = res.getIdentifier(name, defType, "android");
		if (resId == 0)
			resId = res.getIdentifier(name, defType, "com.android.internal");
		return resId;
	}

	public static final String getOk(Context context) {
		// Uses the same fallback search, so the platform's "ok" is used when the first lookup
		// finds nothing.
		return context.getString(getId(context.getResources(), "ok", "string"));
	}

	public static final String getOk(Resources res) {
		return res.getString(getId(res, "ok", "string"));
	}

	public static final String getCancel(Context context) {
		return context.getString(getId(context.getResources(), "cancel", "string"));
	}

	public static final String getCancel(Resources res) {
		return res.getString(getId(res, "cancel", "string"));
	}

	public static final int getStringId(Context context, String name) {
		return getId(context.getResources(), name, "string");
	}

	public static final int getStringId(Resources res, String name) {
		return getId(res, name, "string");
	}

	public static final String getString(Context context, String name) {
		return getString(context.getResources(), name);
	}

	public static final String getString(Resources res, String name) {
		// Throws Resources.NotFoundException when getId finds nothing and returns 0.
		return res.getString(getId(res, name, "string"));
	}

	public static final int getDrawableId(Context context, String name) {
		return getId(context.getResources(), name, "drawable");
	}

	public static final int getDrawableId(Resources res, String name) {
		return getId(res, name, "drawable");
	}

	public static final Drawable getDrawable(Context context, String name) {
		return getDrawable(context.getResources(), name);
	}

	public static final Drawable getDrawable(Resources res, String name) {
		// The single-argument Resources.getDrawable used here applies no theme to the drawable.
		return res.getDrawable(getId(res, name, "drawable"));
	}
	public static final int getLayoutId(Context context, String name) {
		return getId(context.getResources(), name, "layout");
	}

	public static final int getLayoutId(Resources res, String name) {
		return getId(res, name, "layout");
	}
	public static final int getIdId(Context context, String name) {
		return getId(context.getResources(), name, "id");
	}

	public static final int getIdId(Resources res, String name) {
		return getId(res, name, "id");
	}

	public static final int getBoolId(Context context, String name) {
		return getId(context.getResources(), name, "bool");
	}

	public static final int getBoolId(Resources res, String name) {
		return getId(res, name, "bool");
	}

	public static final boolean getBool(Context context, String name) {
		return getBool(context.getResources(), name);
	}

	public static final boolean getBool(Resources res, String name) {
		// Unlike getBoolId, this cannot signal absence with 0; a missing bool throws rather than
		// yielding false.
		return res.getBoolean(getId(res, name, "bool"));
	}

	public static final int getAnimId(Context context, String name) {
		return getId(context.getResources(), name, "anim");
	}

	public static final int getAnimId(Resources res, String name) {
		return getId(res, name, "anim");
	}

	public static final int getStyleId(Context context, String name) {
		return getId(context.getResources(), name, "style");
	}

	public static final int getStyleId(Resources res, String name) {
		return getId(res, name, "style");
	}

	public static final int getDimenId(Context context, String name) {
		return getId(context.getResources(), name, "dimen");
	}

	public static final int getDimenId(Resources res, String name) {
		return getId(res, name, "dimen");
	}

	public static final int getIntId(Context context, String name) {
		return getId(context.getResources(), name, "integer");
	}

	public static final int getIntId(Resources res, String name) {
		return getId(res, name, "integer");
	}

	public static final int getInt(Context context, String name) {
		return getInt(context.getResources(), name);
	}

	public static final int getInt(Resources res, String name) {
		// A missing integer throws rather than returning a default, as in getBool.
		return res.getInteger(getId(res, name, "integer"));
	}

	public static final int getAttrId(Context context, String name) {
		return getId(context.getResources(), name, "attr");
	}

	public static final int getAttrId(Resources res, String name) {
		return getId(res, name, "attr");
	}

	public static final int getMipmapId(Context context, String name) {
		return getId(context.getResources(), name, "mipmap");
	}

	public static final int getMipmapId(Resources res, String name) {
		return getId(res, name, "mipmap");
	}

}
