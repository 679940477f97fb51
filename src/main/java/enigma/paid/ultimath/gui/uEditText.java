/*
 * Provides a single-line numeric text field styled in code. Each constructor sets the edittext
 * background drawable, a 50-pixel height and an input type for signed decimal numbers. The
 * constructors that take attributes also add the EraserDust.ttf font and white text.
 */
package enigma.paid.ultimath.gui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

import enigma.paid.ultimath.R;

public class uEditText extends EditText {

	public uEditText(Context context) {
		super(context);
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edittext));
		setSingleLine(true);
		setHeight(50);
		// OR-ing the decimal and signed flags onto the number class lets the keyboard offer a
		// decimal point and a minus sign, so a value such as -2.5 can be typed.
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
	}
	public uEditText(Context context, AttributeSet attrs){
		super(context,attrs);
		setCustomFont(context, "EraserDust.ttf");
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edittext));
		setTextColor(Color.parseColor("#FFFFFF"));
		setHeight(50);
		setSingleLine(true);
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
	}
	public uEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setCustomFont(context, "EraserDust.ttf");
		setBackgroundDrawable(context.getResources().getDrawable(R.drawable.edittext));
		setTextColor(Color.parseColor("#FFFFFF"));
		setHeight(50);
		setSingleLine(true);
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
	}
	/**
	 * Loads the font from the app assets. Any exception returns false and leaves the typeface
	 * unchanged, and no constructor checks the result.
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
