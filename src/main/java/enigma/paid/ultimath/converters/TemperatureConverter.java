/*
 * Converts one temperature into four other scales. A spinner picks the source scale, and its
 * listener stores a key in convertType. The solve handler parses the input, checks its characters,
 * shows all five result views, hides the one for the source scale and fills the rest. The key
 * strings written by the listener must match the ones compared in solve exactly, mixed capitals
 * included. Invalid input at either check shows a centered toast through error().
 */
package enigma.paid.ultimath.converters;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import enigma.paid.ultimath.R;
import enigma.paid.ultimath.UltimathBase;

public class TemperatureConverter extends UltimathBase {

	Spinner selection;
	EditText input;
	Double number;
	TextView fahrenheit, celsius, kelvin, réaumur,rankine;
	Button solve;
	/**
	 * Empty until the spinner reports a selection. Solve with an empty key matches no branch, so
	 * it only makes all five views visible and leaves their text unchanged.
	 */
	String convertType = "";
	
 
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.temperature_converter);

		fahrenheit = (TextView) findViewById(R.id.fahrenheit);
		celsius = (TextView) findViewById(R.id.celsius);
		kelvin = (TextView) findViewById(R.id.kelvin);
		rankine = (TextView) findViewById(R.id.rankine);
		réaumur = (TextView) findViewById(R.id.reaumur);
		
		input = (EditText) findViewById(R.id.temperature_converter_input);
	
		selection = (Spinner) findViewById(R.id.Temperature_converter_spinner);	
		
		verified = getSharedPreferences("Ultimath", 0).getBoolean("activated", false);

		String[] temps = {"Fahrenheit", "Celsius", "Kelvin", "Rankine", "Réaumur" };
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				temps) {

			
			// Both overrides load the EraserDust font from assets again on each call and apply it
			// to the closed spinner view and to each drop-down row.
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, convertView, parent);

				Typeface externalFont = Typeface.createFromAsset(getAssets(),
						"EraserDust.ttf");

				((TextView) v).setTypeface(externalFont);

				return v;
			}

			
			@Override
			public View getDropDownView(int position, View convertView, ViewGroup parent) {
				View v = super.getDropDownView(position, convertView, parent);

				Typeface externalFont = Typeface.createFromAsset(getAssets(),
						"EraserDust.ttf");

				((TextView) v).setTypeface(externalFont);

				return v;
			}
		};

		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		AdapterView.OnItemSelectedListener convertToListener = new temperatureConverisonSpinner();
		
		selection.setOnItemSelectedListener(convertToListener);
		
		selection.setAdapter(adapter);
		
		selection.setSelection(0);
		
		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {

				solve();
			}
		});
	}
	
	public class temperatureConverisonSpinner implements AdapterView.OnItemSelectedListener{


		/**
		 * Maps the display name at pos to the key that solve() compares. Any other item leaves
		 * convertType unchanged.
		 */
		public void onItemSelected(AdapterView<?> parent, View view, int pos,
				long id) {
			
			// fahrenheit, celsius, kelvin, rankine, réaumur 
			
			
			if(parent.getItemAtPosition(pos).toString().equals("Fahrenheit")){
				convertType = "fahrenheit";
			}
			
			if(parent.getItemAtPosition(pos).toString().equals("Celsius")){
				convertType = "celsius";
			}
			
			if(parent.getItemAtPosition(pos).toString().equals("Kelvin")){
				convertType = "Kelvin";
			}
			
			if(parent.getItemAtPosition(pos).toString().equals("Rankine")){
				convertType = "Rankine";
			}
			
			if(parent.getItemAtPosition(pos).toString().equals("Réaumur")){
				convertType = "Réaumur";
			}
		}

		public void onNothingSelected(AdapterView<?> arg0) {
			
		}
		
	}
	
	private void solve() {
		
		try {
			// Parsing runs first, so isDecimal below only ever sees text that parseDouble
			// accepted.
			number = Double.parseDouble(input.getText().toString());
		} catch (NumberFormatException e) {
			error();
			return;
		}
		
		// The check runs on the typed text, so "NaN", "Infinity" and exponents such as "1e5" fail
		// it.
		if(!input.getText().toString().equals("") && isDecimal(input.getText().toString()) ){
			
			// Resets all five views to visible first, so a view hidden for an earlier source scale
			// reappears.
			fahrenheit.setVisibility(View.VISIBLE);
			celsius.setVisibility(View.VISIBLE);
			kelvin.setVisibility(View.VISIBLE);
			rankine.setVisibility(View.VISIBLE);
			réaumur.setVisibility(View.VISIBLE);
			
			// From 212 F: (212-32)/1.8 = 100 C, (212+459.67)/1.8 = 373.15 K, 671.67 R and 180/2.25
			// = 80 Ré. The doubles are concatenated unrounded, so floating-point tails can show.
			if(convertType.equals("fahrenheit")){
				
				fahrenheit.setVisibility(View.GONE);
				
				celsius.setText("Celsius: " + (((number-32)/1.8)));
				kelvin.setText("Kelvin: " + ((number+459.67)/1.8));
				rankine.setText("Rankine: " + (number+459.67));
				réaumur.setText("Reaumur: " + (number-32)/2.25);
				
			}
			
			if(convertType.equals("celsius")){
				
				celsius.setVisibility(View.GONE);
				
				fahrenheit.setText("Fahrenheit: " + (((number*1.8)+32)));
				kelvin.setText("Kelvin: " + ((number+273.15)));
				rankine.setText("Rankine: " + (((number*1.8)+32)+459.67));
				réaumur.setText("Reaumur: " + (number*.8));
				
			}
			
			// Kelvin scales straight to Rankine by 1.8, so 373.15 K gives 671.67 R, and
			// 671.67-459.67 gives 212 F.
			if(convertType.equals("Kelvin")){
				
				kelvin.setVisibility(View.GONE);
				
				celsius.setText("Celsius: " + ((number-273.15)));
				fahrenheit.setText("Fahrenheit: " + ((number*1.8)-459.67));
				rankine.setText("Rankine: " + (number*1.8));
				réaumur.setText("Reaumur: " + (((number-273.15)*.8)));
				
			}
			
			if(convertType.equals("Rankine")){
				
				rankine.setVisibility(View.GONE);
		
				// Subtracting 459.67 first shifts Rankine to Fahrenheit, and then the Fahrenheit
				// formulas apply: 671.67 R gives 180/1.8 = 100 C and 180/2.25 = 80 Ré.
				celsius.setText("Celsius: " + (((number-32)-459.67)/1.8));
				fahrenheit.setText("Fahrenheit: " + ((number-459.67)));
				kelvin.setText("Kelvin: " + ((number/1.8)));
				réaumur.setText("Reaumur: " + (((number-459.67)-32))/(2.25));
				
			}
			
			if(convertType.equals("Réaumur")){
				
				réaumur.setVisibility(View.GONE);
				
				// 80 Ré times 1.25 gives 100 C, and 80*2.25+32 gives 212 F.
				celsius.setText("Celsius: " + (((number*1.25))));
				fahrenheit.setText("Fahrenheit: " + (((number*2.25)+32)));
				kelvin.setText("Kelvin: " + (((number*1.25)+273.15)));
				rankine.setText("Rankine: "  + (((number*2.25)+32)+459.67));
				
			}
			
			
		}else{
			
			error();
		}
		
	}
	
	/**
	 * Accepts only digits, '.' and '-', in any order and count, and returns true for an empty
	 * string. Besides the cases noted in solve, it rejects a leading '+', surrounding spaces and a
	 * trailing 'd' or 'f', all of which parseDouble accepts.
	 */
	public boolean isDecimal(String input) {

		for(int i = 0; i < input.length(); i ++){

			if (input.charAt(i) != '.' && input.charAt(i) != '-' && input.charAt(i) != '0' && input.charAt(i) != '1' && input.charAt(i) != '2'
					&& input.charAt(i) != '3'
					&& input.charAt(i) != '4'
					&& input.charAt(i) != '5'
					&& input.charAt(i) != '6'
					&& input.charAt(i) != '7'
					&& input.charAt(i) != '8'
					&& input.charAt(i) != '9')
			{
				return false;
			}
		}
		return true;

	}

	/**
	 * Shows one long centered toast for both parse failures and character-check failures.
	 */
	public void error(){

		Toast toast = Toast.makeText(getBaseContext(),  
				"Please be sure to enter all valid values", 
				Toast.LENGTH_LONG); 

		toast.setGravity(Gravity.CENTER, 0, 0);

		toast.show();

	}



	
}
