/*
 * Screen that computes the surface area of a triangular pyramid in one of two modes, regular or
 * irregular, chosen with two buttons that flip an input panel and swap the equation image.
 * onCreate wires up every view and listener. The solve listener reads whichever panel flipper2 is
 * showing, parses its fields, and writes the substituted formula, the result and a step line. A
 * second flipper switches between the plain solver and a step-by-step view, and the step-by-step
 * view opens only when the stored "activated" preference is true. All state lives in the
 * activity's fields, and each solve overwrites them.
 */
package enigma.paid.ultimath.geometry;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import enigma.paid.ultimath.Main;
import enigma.paid.ultimath.R;
import enigma.paid.ultimath.UltimathBase;

public class SurfaceAreaTriangularPyramid extends UltimathBase{
	
    /**
     * Holds the activity so the anonymous click listeners below can load animations and show
     * toasts, since inside those listeners this refers to the listener, not the activity.
     */
    Context mContext;
    
    ImageView diagram;
    ImageView equation;
    
    Button regular;
    Button irregular;
    Button solve;
    
    TextView _stepOne;
    TextView stepOne;
    TextView _stepTwo;
    TextView stepTwo;
    
    /**
     * The regular panel uses _a, _b and _s2, and the irregular panel uses _a2, _b2, _c, _d and _s;
     * each solve reads only the set for the visible panel.
     */
    EditText _s;
    EditText _s2;
    EditText _a;
    EditText _a2;
    EditText _b;
    EditText _b2;
    EditText _c;
    EditText _d;
    /**
     * Both modes share these parsed values; if one parse fails partway, the fields parsed before
     * it already hold the new values.
     */
    Double s;
    Double a;
    Double b;
    Double c;
    Double d;
    
    Double surface_area;
    
    TextView answer;
    
    TextView name;
    
    Button solver;
    Button step_by_step;
    ViewFlipper flipper;
    ViewFlipper flipper2;
    
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.surface_area_triangular_pyramid);
        
        mContext = this;
        
        diagram = (ImageView) findViewById(R.id.diagram);
        diagram.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_triangular_pyramid_diagram));
        
        equation = (ImageView) findViewById(R.id.equation_image);
        equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_triangular_pyramid_regular));
        
        initialize(this);
        
        _a = (EditText) findViewById(R.id.input_one);
        _a.setHint("A");
        
        _a2 = (EditText) findViewById(R.id.input_one_two);
        _a2.setHint("A");
        
        _b = (EditText) findViewById(R.id.input_two);
        _b.setHint("B");
        
        _b2 = (EditText) findViewById(R.id.input_two_two);
        _b2.setHint("B");
        
        // Regular mode reads this field into s, even though its hint is C.
        _s2 = (EditText) findViewById(R.id.input_three);
        _s2.setHint("C");
        
        _c = (EditText) findViewById(R.id.input_three_two);
        _c.setHint("C");
        
        _d = (EditText) findViewById(R.id.input_four);
        _d.setHint("D");
        
        // This S field belongs to the irregular panel only; regular mode takes its s from _s2.
        _s = (EditText) findViewById(R.id.input_five);
        _s.setHint("S");
        
        _stepOne = (TextView) findViewById(R.id.step_one_explain);
        _stepOne.setText("Step one: substitute values into equation");
        
        stepOne = (TextView) findViewById(R.id.step_one);
        stepTwo = (TextView) findViewById(R.id.step_two);
        
        // Child 0 holds the regular inputs and child 1 the irregular ones; the solve handler
        // branches on this index.
        flipper2 = (ViewFlipper) findViewById(R.id.triangular_pyramid_ViewFlipper);
        
        regular = (Button) findViewById(R.id.regular);
        regular.setOnClickListener(
        		new OnClickListener(){
					public void onClick(View v) {
						// Animates only when the panel actually changes, so tapping the mode that
						// is already active does nothing.
						if (flipper2.getDisplayedChild()!=0){
							flipper2.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_left_right));
							flipper2.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_left_right));
							flipper2.setDisplayedChild(0);
							equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_triangular_pyramid_regular));
						}
					}
        		}
    	);
        
        irregular = (Button) findViewById(R.id.irregular);
        irregular.setOnClickListener(
        		new OnClickListener(){
					public void onClick(View v) {
						// Same guard as the regular button, for child 1 and the irregular equation
						// image.
						if (flipper2.getDisplayedChild()!=1){
							flipper2.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_right_left));
							flipper2.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_right_left));
							flipper2.setDisplayedChild(1);
							equation.setBackgroundDrawable(getResources().getDrawable(R.drawable.surface_area_triangular_pyramid_irregular));
						}
					}
        		}
    	);
        
        _stepTwo = (TextView) findViewById(R.id.step_two_explain);
        _stepTwo.setText("Step two: solve");
        
        answer = (TextView) findViewById(R.id.answer);
        // Stays hidden until the first successful solve makes it visible.
        answer.setVisibility(View.GONE);
        
        // Child 0 is the solver view and child 1 the step-by-step view.
        flipper = (ViewFlipper) findViewById(R.id.Solver_SBS_ViewFlipper);

        solver = (Button) findViewById(R.id.solver);
        solver.setOnClickListener(
        		new OnClickListener(){
					public void onClick(View v) {
						if (flipper.getDisplayedChild()!=0){
							flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_left_right));
							flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_left_right));
							flipper.setDisplayedChild(0);
						}
					}
        		}
    	);

        step_by_step = (Button) findViewById(R.id.step_by_step);
        step_by_step.setOnClickListener(
        		new OnClickListener(){
					public void onClick(View v) {
						
						// Mode 0 is MODE_PRIVATE, and the flag defaults to false when it was never
						// stored, so an unset preference counts as locked.
						SharedPreferences settings = getSharedPreferences("Ultimath", 0);
                        Boolean verified = settings.getBoolean("activated", false);
						
                        // Both conditions are needed: an unverified user stays on child 0, and a
                        // verified user already on child 1 sees nothing happen.
                        if (flipper.getDisplayedChild()!=1&&verified){
							flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_right_left));
							flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_right_left));
							flipper.setDisplayedChild(1);
						}
						if (!verified){
						    Toast.makeText(mContext, "You must have the unlocked version to use this feature, please check out Quadratic Formula Solver for an example of Step By Step (includes equation!)", Toast.LENGTH_LONG).show();
						}
					}
        });
        
        name = (TextView) findViewById(R.id.solver_name);
        name.setText("Surface Area of a triangular pyramid");
        
        solve = (Button) findViewById(R.id.solve);
        solve.setOnClickListener(
        		new OnClickListener(){
					public void onClick(View v) {
						try{
							// Branching on the visible panel keeps the formula and the fields it
							// reads in step with the mode the user sees.
							if (flipper2.getDisplayedChild()==0){
								try{
									a = Double.parseDouble(_a.getText().toString());
									b = Double.parseDouble(_b.getText().toString());
									s = Double.parseDouble(_s2.getText().toString());
								}catch(Exception e){
									Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
									// Returning leaves the previous answer and steps on screen,
									// and Double.parseDouble throws on an empty field, so every
									// box in the panel must be filled.
									return;
								}
								
								stepOne.setText("SA = 1/2 ⋅ ("+Main.getNumber(b)+" ⋅ "+Main.getNumber(a)+" +) 1.5⋅("+Main.getNumber(b)+" ⋅ "+Main.getNumber(s)+")");
								
								// Example: a = 4, b = 6, s = 5 gives 0.5·6·4 = 12 plus 1.5·30 =
								// 45, for a total of 57.
								surface_area = 0.5*b*a + (1.5*(b*s)); //1/2ba + 3/2bs
								answer.setText("Surface Area of the triangular pyramid:\n " + Main.getNumber(Main.roundDouble(surface_area, 2)) + " units\u00B2");
								answer.setVisibility(View.VISIBLE);
								stepTwo.setText("Surface Area: " + Main.getNumber(Main.roundDouble(surface_area, 2)) + " units\u00B2");
							}
							else{
								try{
									a = Double.parseDouble(_a2.getText().toString());
									b = Double.parseDouble(_b2.getText().toString());
									c = Double.parseDouble(_c.getText().toString());
									d = Double.parseDouble(_d.getText().toString());
									s = Double.parseDouble(_s.getText().toString());
								}catch(Exception e){
									Toast.makeText(mContext, "Please enter all valid numbers", Toast.LENGTH_LONG).show();
									return;
								}
								
								stepOne.setText("SA = 1/2 ⋅ ("+Main.getNumber(b)+" ⋅ "+Main.getNumber(a)+" + 1/2 ⋅ ("+Main.getNumber(b)+" ⋅ "+Main.getNumber(s)+"1/2 ⋅ ("+Main.getNumber(c)+" ⋅ "+Main.getNumber(s)+"1/2 ⋅ ("+Main.getNumber(d)+" ⋅ "+Main.getNumber(s));
								// Example: a = 4, b = 6, c = 5, d = 7, s = 10 gives 12 + 30 + 25 +
								// 35 = 102.
								surface_area = 0.5*b*a + (0.5*(b*s)) + (0.5*(c*s)) + (0.5*(d*s)); //1/2ba + 1/2bs + 1/2cs + 1/2ds
								answer.setText("Surface Area of the triangular pyramid:\n " + Main.getNumber(Main.roundDouble(surface_area, 2)) + " units\u00B2");
								answer.setVisibility(View.VISIBLE);
								stepTwo.setText("Surface Area: " + Main.getNumber(Main.roundDouble(surface_area, 2)) + " units\u00B2");
							}
							}catch(Exception e){
								Toast.makeText(mContext, "Please make sure all values are entered correctly", Toast.LENGTH_LONG).show();
							}
					}
        		}
        		);
        }
}
