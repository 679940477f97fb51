/*
 * Gives text views the EraserDust.ttf asset font and white text when they are inflated with
 * attributes. The constructor that takes only a context applies neither.
 */
package enigma.paid.ultimath.gui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class uTextView extends TextView{

	public uTextView(Context context) {
		super(context);
		
	}
	public uTextView(Context context, AttributeSet attrs){
		super(context,attrs);
		setCustomFont(context, "EraserDust.ttf");
		setTextColor(Color.parseColor("#FFFFFF"));
	}
	public uTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomFont(context, "EraserDust.ttf");
		setTextColor(Color.parseColor("#FFFFFF"));
	}
	/**
	 * If the asset cannot be loaded, this returns false before setTypeface runs, so the view keeps
	 * its existing font.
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
