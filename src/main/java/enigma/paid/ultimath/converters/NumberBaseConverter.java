package enigma.paid.ultimath.converters;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import enigma.paid.ultimath.R;
import enigma.paid.ultimath.UltimathBase;

/**
 * Reads a whole number in the base the spinner picks and shows it in decimal, binary, octal and
 * hexadecimal.
 */
public class NumberBaseConverter extends UltimathBase {
	
	/** Radix of each entry of the number_converter array, in its order. */
	static final int[] BASES = {10, 2, 8, 16};
	
	Spinner selection;
	EditText input;
	TextView decimal, binary, octal, hexadecimal;
	Button solve;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.number_base_converter);
		
		selection = (Spinner) findViewById(R.id.Number_base_spinner);
		input = (EditText) findViewById(R.id.number_base_converter_input);
		decimal = (TextView) findViewById(R.id.decimal);
		binary = (TextView) findViewById(R.id.binary);
		octal = (TextView) findViewById(R.id.octal);
		hexadecimal = (TextView) findViewById(R.id.hexadecimal);
		
		// The stored flag is read again on every create, so it follows an unlock made while this
		// screen was closed.
		verified = getSharedPreferences("Ultimath", 0).getBoolean("activated", false);
		
		solve = (Button) findViewById(R.id.solve);
		solve.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View arg0) {
				solve();
			}
		});
	}
	
	private void solve() {
		long number;
		try {
			// An empty field or a digit that the chosen base lacks does not parse.
			number = Long.parseLong(input.getText().toString().trim(), BASES[selection.getSelectedItemPosition()]);
		} catch (NumberFormatException e) {
			// The four outputs keep the last good result.
			error();
			return;
		}
		// "ff" in base 16 gives 255, 11111111, 377 and FF. A negative number keeps its minus sign
		// in every base rather than showing a two's-complement form.
		decimal.setText("Decimal: " + Long.toString(number));
		binary.setText("Binary: " + Long.toString(number, 2));
		octal.setText("Octal: " + Long.toString(number, 8));
		// Only hexadecimal has letter digits, so only it needs the upper case.
		hexadecimal.setText("Hexadecimal: " + Long.toString(number, 16).toUpperCase());
	}
	
	public void error() {
		Toast toast = Toast.makeText(getBaseContext(), "Please be sure to enter all valid values", Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}
}
