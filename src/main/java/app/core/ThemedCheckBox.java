/*
 * A check box that can tint itself from theme colors. Turning the flag on applies a tint list
 * built once and cached; turning it off clears the tint, and attaching reapplies the theme tint
 * when the flag is on and no tint is set.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.ixnevia.zigap.R;

public final class ThemedCheckBox extends CheckBoxBase{
	/**
	 * The four state sets run enabled-checked, enabled-unchecked, disabled-checked,
	 * disabled-unchecked; the color array must follow the same order.
	 */
	public static final int[][] STATE_LIST = new int[][]{new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
	public ColorStateList themeTintList;
	public boolean useMaterialThemeColors;
	public ThemedCheckBox(Context context, AttributeSet attrs){
		super(context, attrs);
	}

    private ColorStateList getMaterialThemeColorsTintList(){
		if(this.themeTintList==null){
			int activated = FirebaseHolder.resolveThemeColor(this, R.attr.colorControlActivated);
			int onSurface = FirebaseHolder.resolveThemeColor(this, R.attr.colorOnSurface);
			int surface = FirebaseHolder.resolveThemeColor(this, R.attr.colorSurface);
			// Each entry blends colorSurface with a theme color at an alpha: 1.0 with
			// colorControlActivated when enabled and checked, 0.54 with colorOnSurface when
			// enabled and unchecked, 0.38 with colorOnSurface for both disabled states.
			this.themeTintList=new ColorStateList(STATE_LIST, new int[]{FirebaseHolder.blendColor(surface, 1.0f, activated),FirebaseHolder.blendColor(surface, 0.54f, onSurface),FirebaseHolder.blendColor(surface, 0.38f, onSurface),FirebaseHolder.blendColor(surface, 0.38f, onSurface)});
		}
		return this.themeTintList;
	}

	@Override
	public final void onAttachedToWindow(){
		super.onAttachedToWindow();
		if(this.useMaterialThemeColors && (CompoundButtonTint.getTintList(this)==null)){
			this.setUseMaterialThemeColors(true);
		}
	}

	public void setUseMaterialThemeColors(boolean useMaterialThemeColors){
		this.useMaterialThemeColors=useMaterialThemeColors;
		if(useMaterialThemeColors){
			CompoundButtonTint.setTintList(this, this.getMaterialThemeColorsTintList());
		}
		else{
			CompoundButtonTint.setTintList(this, null);
		}
	}
}
