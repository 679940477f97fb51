/*
 * Styles a Button in code so that every instance gets the same background drawable and 15sp text.
 * The two constructors that take attributes also load the EraserDust.ttf asset font and set white
 * text.
 */
package enigma.paid.ultimath.gui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import enigma.paid.ultimath.R;

public class uButton extends Button {

	/**
	 * This constructor is used when the button is created from code without attributes. It keeps
	 * the default typeface and text color.
	 */
	public uButton(Context context) {
		super(context);
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ubutton));
		setTextSize(15);
	}
	public uButton(Context context, AttributeSet attrs){
		super(context,attrs);
		setCustomFont(context, "EraserDust.ttf");
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ubutton));
		setTextColor(Color.parseColor("#FFFFFF"));
		setTextSize(15);
	}
	public uButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomFont(context, "EraserDust.ttf");
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.ubutton));
		setTextColor(Color.parseColor("#FFFFFF"));
		setTextSize(15);
	}
	/**
	 * If loading the asset throws, this returns false and keeps the current typeface. The
	 * constructors ignore the result.
	 */
	public boolean setCustomFont(Context ctx, String asset) {
	    Typeface tf = null;
	    try {
	        tf = Typeface.createFromAsset(ctx.getAssets(), asset);
	    } catch (Exception e) {
	        return false;
	    }

	    setTypeface(tf);
	    return true;
	}

}
