/*
 * Gates features of a math-solver screen on an "activated" flag kept in the "Ultimath"
 * preferences. initialize reads that flag into verified, which onSearchRequested later checks, so
 * search stays blocked until initialize has run. initialize looks views up by id, so it needs the
 * content view set first. It wires a solver button and a step-by-step button that slide a
 * ViewFlipper between child 0 and child 1. If that wiring throws, it shows or hides step-by-step
 * views directly instead.
 */
package enigma.paid.ultimath;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

public class UltimathBase extends Activity{
	
	protected ImageView diagram;
	protected TextView answer, step_by_step_explain, name;
	/**
	 * Holds false until initialize reads the stored flag; it is not refreshed afterwards.
	 */
	protected boolean verified;
	ViewFlipper flipper;
	Button solver, step_by_step;
	
	// Search is only available in the unlocked version
	@Override
	public boolean onSearchRequested(){
		boolean result;
		if(verified){
			result = super.onSearchRequested();	
		}else{
			// Returning true reports the request as handled, so no search UI opens and only the
			// toast appears.
			result = true;
			Toast.makeText(getApplicationContext(), "To use the search function, please purchase Ultimath Key", Toast.LENGTH_SHORT).show();
		}
		return result;
	}
	
	public void initialize(final Context mContext){
		SharedPreferences settings = this.getSharedPreferences("Ultimath", Context.MODE_PRIVATE);
		verified = settings.getBoolean("activated",false);
			
		
		
		try{
				//Making layouts for non paid and paid version
				flipper = (ViewFlipper) findViewById(R.id.Solver_SBS_ViewFlipper);
				solver = (Button) findViewById(R.id.solver);
				solver.setOnClickListener(new Button.OnClickListener(){
				public void onClick(View v) {
					// Animating only when the flipper is elsewhere avoids replaying the slide when
					// child 0 is already shown.
					if(flipper.getDisplayedChild() != 0){
						flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_left_right));
						flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_left_right));
						flipper.setDisplayedChild(0);
					}
				}});
				step_by_step = (Button) findViewById(R.id.step_by_step);
				step_by_step.setOnClickListener(new Button.OnClickListener(){
				public void onClick(View v) {
					SharedPreferences settings = UltimathBase.this.getSharedPreferences("Ultimath", Context.MODE_PRIVATE);
					// Re-read at each click, so an activation stored after initialize takes effect
					// here without restarting the screen.
					Boolean verified = settings.getBoolean("activated",false);
					if(flipper.getDisplayedChild() != 1 && verified){
						flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_right_left));
						flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_right_left));
						flipper.setDisplayedChild(1);
				}
				if(!verified){
					Toast.makeText(mContext, "You must have the unlocked version to use this feature, please check out Quadratic Formula Solver for an example of Step By Step (includes equation!)", Toast.LENGTH_LONG).show();
				}
				}});
			//Used to make layouts for paid or non paid version
			} catch (Exception e) {
			// Any exception in the wiring above lands here; for an activated user, the unlock
			// label is hidden and the step-by-step stub is inflated.
			if(verified){
				try{
				TextView ok = (TextView) findViewById(R.id.unlock);
				ok.setVisibility(View.GONE);
				ViewStub stub = (ViewStub) findViewById(R.id.step_by_step);
				stub.setVisibility(View.VISIBLE);
				}catch(Exception e1){
					LinearLayout unlocked =  (LinearLayout) findViewById(R.id.sbshide);
					unlocked.setVisibility(View.GONE);
					LinearLayout unlockr =  (LinearLayout) findViewById(R.id.sbsshow);
					unlockr.setVisibility(View.VISIBLE);
					}
				}
		}
		
	}
}
