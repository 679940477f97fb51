/*
 * Main menu of the app: a ViewFlipper of category pages whose buttons either move to another page
 * or start a solver activity, with search suggestions, the back key and a drawn "back" gesture
 * routed through the same navigation. Unlock state lives in the "activated" flag of the "Ultimath"
 * preferences and is confirmed by a broadcast handshake: a worker thread sends the request action,
 * a receiver waits for the reply action for up to ten seconds, and results reach the UI thread
 * through _handler as codes 0, 1 or 2. currentView mirrors the flipper's shown child and is
 * carried across rotation. A per-version update notice and two static number-formatting helpers
 * round it out.
 */
package enigma.paid.ultimath;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import enigma.paid.ultimath.algebra.DistanceFormula;
import enigma.paid.ultimath.algebra.QuadraticFormula;
import enigma.paid.ultimath.algebra.RadicalSimplification;
import enigma.paid.ultimath.converters.NumberBaseConverter;
import enigma.paid.ultimath.converters.TemperatureConverter;
import enigma.paid.ultimath.geometry.AreaCircle;
import enigma.paid.ultimath.geometry.AreaEllipse;
import enigma.paid.ultimath.geometry.AreaParallelogram;
import enigma.paid.ultimath.geometry.AreaPentagon;
import enigma.paid.ultimath.geometry.AreaRectangle;
import enigma.paid.ultimath.geometry.AreaSector;
import enigma.paid.ultimath.geometry.AreaSquare;
import enigma.paid.ultimath.geometry.AreaTrapezoid;
import enigma.paid.ultimath.geometry.AreaTriangle;
import enigma.paid.ultimath.geometry.CircumferenceCircle;
import enigma.paid.ultimath.geometry.CircumferenceEllipse;
import enigma.paid.ultimath.geometry.CircumferenceSector;
import enigma.paid.ultimath.geometry.HeronsFormula;
import enigma.paid.ultimath.geometry.PerimeterParallelogram;
import enigma.paid.ultimath.geometry.PerimeterRectangle;
import enigma.paid.ultimath.geometry.PerimeterSquare;
import enigma.paid.ultimath.geometry.PerimeterTrapezoid;
import enigma.paid.ultimath.geometry.PerimeterTriangle;
import enigma.paid.ultimath.geometry.PythagoreansTheorem;
import enigma.paid.ultimath.geometry.SurfaceAreaCone;
import enigma.paid.ultimath.geometry.SurfaceAreaCube;
import enigma.paid.ultimath.geometry.SurfaceAreaCylander;
import enigma.paid.ultimath.geometry.SurfaceAreaPyramid;
import enigma.paid.ultimath.geometry.SurfaceAreaRectangularPrism;
import enigma.paid.ultimath.geometry.SurfaceAreaSphere;
import enigma.paid.ultimath.geometry.SurfaceAreaTrapezoidalPrism;
import enigma.paid.ultimath.geometry.SurfaceAreaTriangularPrism;
import enigma.paid.ultimath.geometry.SurfaceAreaTriangularPyramid;
import enigma.paid.ultimath.geometry.VolumeCone;
import enigma.paid.ultimath.geometry.VolumeCube;
import enigma.paid.ultimath.geometry.VolumeCylander;
import enigma.paid.ultimath.geometry.VolumePyramid;
import enigma.paid.ultimath.geometry.VolumeRectangularPrism;
import enigma.paid.ultimath.geometry.VolumeSphere;
import enigma.paid.ultimath.geometry.VolumeTrapezoidalPrism;
import enigma.paid.ultimath.geometry.VolumeTriangularPrism;
import enigma.paid.ultimath.geometry.VolumeTriangularPyramid;

import java.util.ArrayList;

/**
 * Registers itself on the gesture overlay in onCreate; onClick compares the clicked view's id
 * against each menu button id.
 */
public class Main extends UltimathBase implements View.OnClickListener, GestureOverlayView.OnGesturePerformedListener{
	
	public static final boolean DEBUG_MODE = true;

	/**
	 * Loaded from the raw gestures resource in onCreate and queried by onGesturePerformed.
	 */
	private GestureLibrary mLibrary;
	/**
	 * Its child indices match the page constants below, so the constants and the layout's child
	 * order must change together.
	 */
	ViewFlipper flipper;
	
	/**
	 * Index of the flipper child on screen. Every setDisplayedChild call also updates it, because
	 * onKeyDown decides where back leads from this value alone.
	 */
	public int currentView = 0;
	/**
	 * Page indices. onKeyDown sends pages 1 to 5 back to MAIN_SCREEN and pages 6 to 9 back to
	 * GEOMETRY_SOLVERS. No branch there covers AVIATION_SOLVERS, so back on that page is consumed
	 * with no change.
	 */
	public static final int MAIN_SCREEN = 0;
	public static final int ALGEBRA_SOLVERS = 1;
	public static final int GEOMETRY_SOLVERS = 2;
	public static final int STATISTICS_SOLVERS = 3;
	public static final int CALCULUS_SOLVERS = 4;
	public static final int CONVERTER_SOLVERS = 5;
	public static final int AREA_SOLVERS = 6;
	public static final int PERIMETER_SOLVERS = 7;
	public static final int SURFACE_AREA_SOLVERS = 8;
	public static final int VOLUME_SOLVERS = 9;
	public static final int AVIATION_SOLVERS = 10;
	
	/**
	 * Filled by versionCode() during onCreate; before that they hold 0 and the empty string.
	 */
	int versionCode = 0;
	String versionName = "";
	
	/**
	 * Search suggestion texts. Each entry's position is its case number in switcher, so inserting
	 * or reordering an entry means renumbering switcher to match. Example: "Distance Formula" sits
	 * at index 10, and case 10 opens DistanceFormula.
	 */
	public static final String[] solvers = new String[]{"Number Converter", "Area of a Circle", "Area of an Ellipse", "Area of a Parallelogram", "Area of a Pentagon", "Area of a Rectangle", "Area of a Sector", "Area of a Square", "Area of a Trapezoid", "Area of a Triangle",
		"Distance Formula", "Surface Area of a Cone", "Surface Area of a Cube", "Surface Area of a Cylinder", "Surface Area of a Pyramid", "Surface Area of a Rectangular Prism",
		"Surface Area of a Sphere", "Surface Area of a Trapezoidal Prism", "Surface Area of a Triangular Prism", "Surface Area of a Triangular Pyramid",
		"Temperature Converter", "Heron's Formula", "Radical Simplification", 
		"Circumference of a Circle", "Circumference of an Ellipse", "Perimeter of a Parallelogram", "Perimeter of a Rectangle", "Circumference of a Sector",
		"Perimeter of a Square", "Perimeter of a Trapezoid", "Perimeter of a Triangle", "Quadratic Formula", "Volume of a Cone",
		"Volume of a Cube", "Volume of a Cylinder", "Volume of a Pyramid", "Volume of a Rectangular Prism", "Volume of a Sphere", "Volume of a Trapezoidal Prism",
		"Volume of  Triangular Prism", "Volume of a Triangular Pyramid", "Pythagorean Theorem"
		};
	/**
	 * Shared by the two worker threads. Each run obtains a fresh Message before its receiver or
	 * loop sends it to _handler.
	 */
	Message msg;
	/**
	 * Set to this activity in onCreate so worker threads and the anonymous receivers can show
	 * toasts and send broadcasts.
	 */
	Context mContext;
	VirtualDatabase mDbHelper;
	
	/**
	 * Version code whose update notice was last acknowledged. Example: stored 4 with versionCode 5
	 * shows the notice; "Thanks!" raises it to 5 and saves it, so the next launch skips it. Each
	 * tap adds only one, so a stored value two versions behind shows the notice on two launches.
	 */
	int updateChecked = 0;
	/**
	 * Body text of the notice built by dialog().
	 */
	String update = "Welcome to the all new Ultimath!\n\nThere have been countless changes on this update, including:\n\n" +
			"- Much more specific Step By Step Solving\n" +
			"- Searching when not unlocked will no longer take you to the home screen\n" +
			"- Tablet specific user interface redesign to be more effective\n" +
			"- Fixed Radical Simplification Crashes\n\n" +
			"Follow @ExampleDev on twitter for a chance to win a free unlock (picked weekly)\n\n" +
			"Feel free to email me at support@mail.example with any suggestions/problems, I will respond as soon as possible\n\n" +
			
			"This is the not the full version, to unlock the full version buy \"Ultimath key\" then go to menu>unlock in the main menu. (Note: updates starting with ** will not work without the unlock)\n\n" +
			
			"Please note a few solvers that needed more work were left out of this update, they will be added back to Ultimath shortly.";
	
	/**
	 * Action broadcast to ask for verification; a broadcast carrying receivedIntent's action is
	 * taken as the reply.
	 */
	String send = "xynteq.ultimath.key.check.verification";
	String receivedIntent = "xynteq.ultimath.key.verified";
	
	/**
	 * Built during activity construction on the main thread, so handleMessage runs there and may
	 * show toasts for results posted by the worker threads.
	 */
	public Handler _handler = new Handler()
		{
		// Code 0 saves activated as true, code 1 only shows a toast and leaves the saved flag
		// alone, and code 2 saves activated as false. Any other code is only logged.
		public void handleMessage(Message msg)
			{
			Log.v("Log", "msg: " + msg.what);
			// Same preferences file that onCreate reads and mainSave writes.
			SharedPreferences settings = getSharedPreferences("Ultimath", MODE_PRIVATE);
	        SharedPreferences.Editor editor = settings.edit();
	        
			if (msg.what == 0)
				{
	        	Toast.makeText(mContext, "Verified", Toast.LENGTH_LONG).show();
				editor.putBoolean("activated", true);
				// commit writes the flag synchronously, so the next onCreate reads the new value.
				editor.commit();
				}
			else if (msg.what == 1)
				{
				Toast.makeText(mContext, "Full version could not be activated, please make sure activator is still installed", Toast.LENGTH_LONG).show();
				
				}
			else if (msg.what == 2)
				{
				Toast.makeText(mContext, "This application was deactivated, please keep the unlocker installed.", Toast.LENGTH_LONG).show();
				editor.putBoolean("activated", false);
				editor.commit();
				}
		

			Log.v("Log", "Message");
			super.handleMessage(msg);
			}
		};
	
	

    @Override
    public void onCreate(Bundle savedInstanceState) 
    	{
        // Order matters here: the layout must be set before any findViewById, and versionCode()
        // must run before "update" is read, because that read defaults to versionCode-1.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        
        mContext = this;
        SharedPreferences settings = getSharedPreferences("Ultimath", MODE_PRIVATE);
        
        // verified is inherited from the base class. It is seeded from the saved flag here so that
        // onNewIntent below can gate search results on it.
        verified = settings.getBoolean("activated", false);
        
        versionCode();
        // The versionCode-1 default makes a first launch with no stored value show the notice
        // once.
        updateChecked = settings.getInt("update", versionCode-1);
        
        if (updateChecked < versionCode)
        	{
        	dialog();
        	}
        
        flipper = (ViewFlipper)this.findViewById(R.id.Flipper);
        
        // Runs the launching intent through the same path as later ones, so a search suggestion
        // that starts the activity opens its solver at once.
        onNewIntent(getIntent());
        
        // Re-checked only after the start intent is handled, since the re-check clears verified while it waits
        if (verified)
        	{
        	keepVerified();
        	}
        
        mLibrary = GestureLibraries.fromRawResource(this, R.raw.gestures);
        if (!mLibrary.load()) {
            Toast.makeText(this, "Error Loading Gestures", Toast.LENGTH_SHORT).show();
        }

        GestureOverlayView gestures = (GestureOverlayView) findViewById(R.id.gestures);
        // A transparent, invisible stroke keeps gestures from being drawn over the menus while
        // they are still recognised.
        gestures.setGestureColor(Color.TRANSPARENT);
        gestures.setGestureVisible(false);
        gestures.addOnGesturePerformedListener(this);
        
        TextView view = (TextView) findViewById(R.id.Title);
                
		// Right-to-left slides are the forward default. back() swaps them only for its own
		// transition.
		flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_right_left));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_right_left));
		
		
		
		
		mDbHelper = new VirtualDatabase(this);
        
		//Restore the displayed view after rotation
		try
    	{
    		// getLastNonConfigurationInstance returns the Integer from
    		// onRetainNonConfigurationInstance. On a fresh start it returns null, so toString
    		// throws a NullPointerException that the catch below swallows, leaving child 0 and
    		// currentView 0.
    		int data = Integer.parseInt(getLastNonConfigurationInstance().toString());
    		
    		flipper.setDisplayedChild(data);
    		currentView = data;
    	}
    	catch (NullPointerException e) {}
		
    	}
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    MenuInflater inflater = getMenuInflater();
	    inflater.inflate(R.menu.menu, menu);
	    // Returning true lets the inflated menu be shown.
	    return true;
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    // Handle item selection
	    switch (item.getItemId()) {
	        case R.id.unlock:
	        	// Once verified, the unlock item does nothing but is still reported as handled.
	        	if (!verified)
	        		verification();
	            return true;
	        case R.id.exit:
	            finish();
	            return true;
	        default:
	            return super.onOptionsItemSelected(item);
	    }
	}
    
    /**
     * Shows a progress dialog while a worker thread sends the request and polls once a second, up
     * to ten times, for the receiver to set verified. On success the receiver sends code 0; if
     * nothing arrives by the tenth pass, code 1 is sent. Either way the receiver is unregistered
     * and the dialog cancelled.
     */
    public void verification()
		{
    	
		final ProgressDialog dialog = ProgressDialog.show(this, "", 	"Verifying. Please wait...", true);
		
		final Thread prog = new Thread(new Runnable()
			{
	
			public void run()
				{
				msg = Message.obtain();
				BroadcastReceiver receive = new BroadcastReceiver()
					{

					@Override
					public void onReceive(Context context, Intent intent)
						{
						// A receiver registered without a handler runs on the main thread, so
						// verified is written there and read by the polling loop below.
						verified = true;
						msg.what = 0;
						_handler.sendMessage(msg);
						
						}
					};

				// Registered before the request is sent so that a reply arriving at once is not
				// missed.
				registerReceiver(receive, new IntentFilter(receivedIntent));
				
				// The include-stopped-packages flag lets the request reach a receiving app in the
				// stopped state, such as one installed but never launched.
				if (Build.VERSION.SDK_INT >= 3.1) 
					mContext.sendBroadcast(new Intent().setAction(send).addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES));
				else
					mContext.sendBroadcast(new Intent().setAction(send));
				
				// Starts a helper that blocks on syncToken. Each loop pass below wakes it with
				// notify, after which it waits again.
				Object syncToken = new Object();
				thread t = new thread(syncToken);
				t.start();
				
				// Ends early once verified is set. Example: a reply at 2.5 s lets passes 0 to 2
				// sleep through the 3 s mark, then the check fails at i=3 and the loop exits.
				for (int i = 0; i < 10 && !verified; i++)
					{
				
					try {
						Thread.sleep(1000);
						} catch (InterruptedException e) {
						e.printStackTrace();
						}
					
					synchronized (syncToken)
						{
						syncToken.notify();
						}
				
					Log.v("Log", "In for loop");
					// Only the tenth pass reports failure, about ten seconds after the request.
					if (!verified && i == 9)
			
						{
						msg.what = 1;
						_handler.sendMessage(msg);
						}
			
					}
			
				// Unregistered after the wait so the receiver does not outlive this check.
				unregisterReceiver(receive);
				
				dialog.cancel();
				}
			});
		prog.start();
		
		}
    
    /**
     * Re-confirms at startup an unlock that was saved earlier. It clears verified, sends the
     * request without the stopped-packages flag and polls up to ten times. A reply only sets
     * verified and sends no message. No reply by the tenth pass sends code 2, which saves
     * activated as false.
     */
    void keepVerified()
		{	
    	new Thread(new Runnable()
			{
	
			public void run()
				{
				Log.v("Log", "In keep verified");
				// While this is false, search results are refused and the unlock menu item would
				// start verification() again.
				verified = false;
				msg = Message.obtain();
				BroadcastReceiver receive = new BroadcastReceiver()
					{

					@Override
					public void onReceive(Context context, Intent intent)
						{
						Log.v("Log", "Veriried");
						verified = true;
						}
					};

				registerReceiver(receive, new IntentFilter(receivedIntent));
			
				mContext.sendBroadcast(new Intent().setAction(send));
				Object syncToken = new Object();
				thread t = new thread(syncToken);
				t.start();
			
				// Checks verified before each sleep. Example: a reply at 1.5 s is missed at i=0
				// and i=1 and seen at i=2, about two seconds in.
				for (int i = 0; i < 10; i++)
					{
					if (verified)
						{
						Log.v("Log", "Verified");
						break;
						}
				
					try {
						Thread.sleep(1000);
						} catch (InterruptedException e) {
						e.printStackTrace();
						}
				
					synchronized (syncToken)
						{
						syncToken.notify();
						}
				
					Log.v("Log", "In for loop");
					if (!verified && i == 9)
			
						{
						msg.what = 2;
						Log.v("Log", "Not Verified");
						_handler.sendMessage(msg);
						}
				
					}
				}
			}).start();
			
		
		}
    
    @Override
    public Object onRetainNonConfigurationInstance()
    	{
    	// Boxed to an Integer; onCreate turns it back into a page index with toString and
    	// parseInt.
    	return currentView;
    	}
    
    /**
     * The dialog cannot be cancelled, so only its buttons close it. "Thanks!" advances
     * updateChecked and saves it. The other button opens the page in a browser and closes the
     * dialog without saving, so the notice returns on the next launch.
     */
    void dialog()
		{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(update).setTitle("New Update!").setIcon(android.R.drawable.ic_dialog_info)	
		.setCancelable(false).setPositiveButton("Thanks!", new DialogInterface.OnClickListener() 
			{
			public void onClick(DialogInterface dialog, int id) 
				{
				updateChecked++;
				mainSave();
				dialog.cancel();
				}
			}).setNegativeButton("Follow me on twitter!", new DialogInterface.OnClickListener()
	           {
				public void onClick(DialogInterface dialog, int id)
					{
					String url = "https://twitter.com/#!/exampledev";
	                Intent i = new Intent(Intent.ACTION_VIEW);
	                i.setData(Uri.parse(url));
	                startActivity(i);
					}
	           });
		AlertDialog alert = builder.create();
		alert.show();
		}
    
    public void mainSave()
		{
		// Persists only updateChecked, under the "update" key that onCreate reads.
		SharedPreferences settings = getSharedPreferences("Ultimath", MODE_PRIVATE);
		SharedPreferences.Editor edit = settings.edit();
        
        //Set the values
        edit.putInt("update", updateChecked);
        
        edit.commit();
		}
    
    /**
     * Swaps in left-to-right slides for this one backward move, then restores the forward pair so
     * later setDisplayedView calls slide the usual way.
     */
    private void back(int toWhere)
    	{
    	flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_left_right));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_left_right));
		
    	flipper.setDisplayedChild(toWhere);
    	
    	flipper.setInAnimation(AnimationUtils.loadAnimation(mContext, R.anim.exit_slide_right_left));
		flipper.setOutAnimation(AnimationUtils.loadAnimation(mContext, R.anim.enter_slide_right_left));
		
    	currentView = toWhere;
    	}
    
    /**
     * The package name is fixed in the code, so it must match the app's own package for the lookup
     * to find version data.
     */
    public void versionCode()
    	{
    	PackageInfo pInfo = null;
		try {
			pInfo = getPackageManager().getPackageInfo("enigma.paid.ultimath", PackageManager.GET_META_DATA);
			} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			}
		versionCode = pInfo.versionCode;
		versionName = pInfo.versionName;
    	}
    
    /**
     * Only ACTION_VIEW, which carries a chosen search suggestion, does more than log. For verified
     * users it queries the suggestion URI with managedQuery, whose cursor the activity manages,
     * and reads SUGGEST_COLUMN_TEXT_1 from the first row. That text is matched against solvers,
     * and the matching index is passed to switcher.
     */
    @Override
    protected void	onNewIntent(Intent intent)
    	{
    	super.onNewIntent(intent);
    	if ( intent.getAction().equals(Intent.ACTION_VIEW) ) {
	        Log.v("Log", "ACTION_VIEW");
	        
	        if (verified)
	        	{
		        Uri data = intent.getData();
		            Cursor cursor = managedQuery(data, null, null, null, null);
		            cursor.moveToFirst();
		        
		            int rIndex = cursor.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1);
		            String text = cursor.getString(rIndex);
		            
		            // Every entry is compared with exact, case-sensitive equals, and the entries
		            // differ, so at most one matches. Example: "Quadratic Formula" matches index
		            // 31, which opens QuadraticFormula. Text that matches nothing opens nothing.
		            for (int i = 0; i < solvers.length; i++)
		            	{
		            	if (text.equals(solvers[i]))
		            		switcher(i);
		            	}
	        	}
    
	        else
	            try
	            	{
	            	// Unverified users get only this message; the catch discards any exception
	            	// from showing it.
	            	Toast.makeText(mContext, "You must have the unlocked version to use this feature", Toast.LENGTH_LONG).show();
	            	} catch (Exception e) {}
	            
	        
    		} 
    	else if ( intent.getAction().equals(Intent.ACTION_SEARCH) )
    		{
            Log.v("Log", "ACTION_SEARCH");
    		}
    	else if ( intent.getAction().equals(Intent.ACTION_MAIN ))
    		{
            Log.v("Log", "ACTION_MAIN");
    		}
    	}
    

    /**
     * Forward navigation uses whatever animations are set, normally the right-to-left defaults
     * from onCreate.
     */
    private void setDisplayedView(int whichChild) {
        currentView = whichChild;
        flipper.setDisplayedChild(whichChild);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back moves one level up: from the main page to onBackPressed, from a category page to
        // the main page, and from an area, perimeter, surface-area or volume page to the geometry
        // page. Other keys go to the superclass. onGesturePerformed passes a null event, which
        // works because the back branch never reads event.
        boolean was = true;
        if (keyCode == KeyEvent.KEYCODE_BACK)
        	{
        	if (currentView == MAIN_SCREEN)
        		onBackPressed();
        	else if (currentView == ALGEBRA_SOLVERS || currentView == GEOMETRY_SOLVERS || currentView == STATISTICS_SOLVERS || currentView == CALCULUS_SOLVERS || currentView == CONVERTER_SOLVERS)
        		back(MAIN_SCREEN);
        	else if (currentView == AREA_SOLVERS || currentView == SURFACE_AREA_SOLVERS || currentView == PERIMETER_SOLVERS || currentView == VOLUME_SOLVERS)
        		back(GEOMETRY_SOLVERS);
        	}
        else
        	was = super.onKeyDown(keyCode, event);
        return was;
    }
    

	/**
	 * Category ids flip to another page; solver ids start an activity. mContext is this activity,
	 * so mContext.startActivity and startActivity behave the same. Ids matching no branch are
	 * ignored.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.Converters)
			setDisplayedView(CONVERTER_SOLVERS);
		
		else if (v.getId() == R.id.Algebra)
			setDisplayedView(ALGEBRA_SOLVERS);		
		
		else if (v.getId() == R.id.Geometry)
			setDisplayedView(GEOMETRY_SOLVERS);
		
		else if (v.getId() == R.id.Distance_Formula)
			mContext.startActivity(new Intent(this, DistanceFormula.class));
		
		else if (v.getId() == R.id.Radical_Simplification)
			startActivity(new Intent(this, RadicalSimplification.class));
		
		else if (v.getId() == R.id.Quadratic_Formula)
			startActivity(new Intent(this, QuadraticFormula.class));			
		
		else if (v.getId() == R.id.Area)
			setDisplayedView(AREA_SOLVERS);			
			
		else if (v.getId() == R.id.Herons_Formula)
			mContext.startActivity(new Intent(this, HeronsFormula.class));
		
		else if (v.getId() == R.id.Perimeter_Circumference)
			setDisplayedView(PERIMETER_SOLVERS);
		
		else if (v.getId() == R.id.Pythagoreans_Theorem)
			mContext.startActivity(new Intent(this, PythagoreansTheorem.class));
			
		else if (v.getId() == R.id.Surface_Area)
			setDisplayedView(SURFACE_AREA_SOLVERS);
			
		else if (v.getId() == R.id.Volume)
			setDisplayedView(VOLUME_SOLVERS);
				
		else if (v.getId() == R.id.Number_Base)
			mContext.startActivity(new Intent(this, NumberBaseConverter.class));
		
		else if (v.getId() == R.id.Temperature_Converter)
			mContext.startActivity(new Intent(this, TemperatureConverter.class));	
			
		else if (v.getId() == R.id.area_circle)
			mContext.startActivity(new Intent(this, AreaCircle.class));
		
		else if (v.getId() == R.id.area_ellipse)
			mContext.startActivity(new Intent(this, AreaEllipse.class));	
		
		else if (v.getId() == R.id.area_parallelogram)
			mContext.startActivity(new Intent(this, AreaParallelogram.class));	
		
		else if (v.getId() == R.id.area_pentagon)
			mContext.startActivity(new Intent(this, AreaPentagon.class));	
		
		else if (v.getId() == R.id.area_rectangle)
			mContext.startActivity(new Intent(this, AreaRectangle.class));	
		

		else if (v.getId() == R.id.area_sector)
			mContext.startActivity(new Intent(this, AreaSector.class));	
		
		else if (v.getId() == R.id.area_square)
			mContext.startActivity(new Intent(this, AreaSquare.class));	
		
		else if (v.getId() == R.id.area_trapezoid)
			mContext.startActivity(new Intent(this, AreaTrapezoid.class));	
		
		else if (v.getId() == R.id.area_triangle)
			mContext.startActivity(new Intent(this, AreaTriangle.class));	
			
		else if (v.getId() == R.id.perimeter_circle)
			mContext.startActivity(new Intent(this, CircumferenceCircle.class));
		
		else if (v.getId() == R.id.perimeter_ellipse)
			mContext.startActivity(new Intent(this, CircumferenceEllipse.class));
		
		else if (v.getId() == R.id.perimeter_parallelogram)
			mContext.startActivity(new Intent(this, PerimeterParallelogram.class));
		
		
		else if (v.getId() == R.id.perimeter_rectangle)
			mContext.startActivity(new Intent(this, PerimeterRectangle.class));
		
		else if (v.getId() == R.id.perimeter_sector)
			mContext.startActivity(new Intent(this, CircumferenceSector.class));
		
		else if (v.getId() == R.id.perimeter_square)
			mContext.startActivity(new Intent(this, PerimeterSquare.class));
		
		else if (v.getId() == R.id.perimeter_trapezoid)
			mContext.startActivity(new Intent(this, PerimeterTrapezoid.class));
		
		else if (v.getId() == R.id.perimeter_triangle)
			mContext.startActivity(new Intent(this, PerimeterTriangle.class));
			
		else if (v.getId() == R.id.surface_area_cone)
			mContext.startActivity(new Intent(this, SurfaceAreaCone.class));
		
		else if (v.getId() == R.id.surface_area_cube)
			mContext.startActivity(new Intent(this, SurfaceAreaCube.class));
		
		else if (v.getId() == R.id.surface_area_cylander)
			mContext.startActivity(new Intent(this, SurfaceAreaCylander.class));
		
		else if (v.getId() == R.id.surface_area_pyramid)
			mContext.startActivity(new Intent(this, SurfaceAreaPyramid.class));
		
		else if (v.getId() == R.id.surface_area_rectangular_prism)
			mContext.startActivity(new Intent(this, SurfaceAreaRectangularPrism.class));
		
		else if (v.getId() == R.id.surface_area_sphere)
			mContext.startActivity(new Intent(this, SurfaceAreaSphere.class));
		
		else if (v.getId() == R.id.surface_area_trapezoidal_prism)
			mContext.startActivity(new Intent(this, SurfaceAreaTrapezoidalPrism.class));
		
		else if (v.getId() == R.id.surface_area_triangular_prism)
			mContext.startActivity(new Intent(this, SurfaceAreaTriangularPrism.class));
			
		else if (v.getId() == R.id.volume_cone)
			mContext.startActivity(new Intent(this, VolumeCone.class));
		
		else if (v.getId() == R.id.volume_cube)
			mContext.startActivity(new Intent(this, VolumeCube.class));
		
		else if (v.getId() == R.id.volume_cylander)
			mContext.startActivity(new Intent(this, VolumeCylander.class));
		
		else if (v.getId() == R.id.volume_pyramid)
			mContext.startActivity(new Intent(this, VolumePyramid.class));
		
		else if (v.getId() == R.id.volume_rectangular_prism)
			mContext.startActivity(new Intent(this, VolumeRectangularPrism.class));
		
		else if (v.getId() == R.id.volume_sphere)
			mContext.startActivity(new Intent(this, VolumeSphere.class));
		
		else if (v.getId() == R.id.volume_trapezoidal_prism)
			mContext.startActivity(new Intent(this, VolumeTrapezoidalPrism.class));
		
		else if (v.getId() == R.id.volume_triangular_prism)
			mContext.startActivity(new Intent(this, VolumeTriangularPrism.class));
		
		else if (v.getId() == R.id.volume_triangular_pyramid)
			mContext.startActivity(new Intent(this, VolumeTriangularPyramid.class));
		
	}
	
	/**
	 * Each case number is the index of the same solver's text in solvers. Ids outside 0 to 41
	 * start nothing.
	 */
	public void switcher(int id)
		{
		switch (id)
			{
			case 0:
				//Number Converter
				startActivity(new Intent(this, NumberBaseConverter.class));
				break;
			case 1:
				//Circle Area
				startActivity(new Intent(this, AreaCircle.class));
				break;
			case 2:
				//Ellipse Area
				startActivity(new Intent(this, AreaEllipse.class));
				break;
			case 3:
				//Parallelogram Area
				startActivity(new Intent(this, AreaParallelogram.class));
				break;
			case 4:
				//Pentagon Area
				startActivity(new Intent(this, AreaPentagon.class));
				break;
			case 5:
				//Rectangle Area
				startActivity(new Intent(this, AreaRectangle.class));
				break;
			case 6:
				//Sector Area
				startActivity(new Intent(this, AreaSector.class));
				break;
			case 7:
				//Square Area
				startActivity(new Intent(this, AreaSquare.class));
				break;
			case 8:
				//Trapezoid Area
				startActivity(new Intent(this, AreaTrapezoid.class));
				break;
			case 9:
				//Triangle Area
				startActivity(new Intent(this, AreaTriangle.class));
				break;
			case 10:
				//Distance Formula
				startActivity(new Intent(this, DistanceFormula.class));
				break;
			case 11:
				//Cone Surface Area
				startActivity(new Intent(this, SurfaceAreaCone.class));
				break;
			case 12:
				//Cube Surface Area
				startActivity(new Intent(this, SurfaceAreaCube.class));
				break;
			case 13:
				//Cylander Surface Area
				startActivity(new Intent(this, SurfaceAreaCylander.class));
				break;
			case 14:
				//Pyramid Surface Area
				startActivity(new Intent(this, SurfaceAreaPyramid.class));
				break;
			case 15:
				//Rectangular Prism Surface Area
				startActivity(new Intent(this, SurfaceAreaRectangularPrism.class));
				break;
			case 16:
				//Sphere Surface Area
				startActivity(new Intent(this, SurfaceAreaSphere.class));
				break;
			case 17:
				//Trapezoidal Prism Surface Area
				startActivity(new Intent(this, SurfaceAreaTrapezoidalPrism.class));
				break;
			case 18:
				//Triangular Prism Surface Area
				startActivity(new Intent(this, SurfaceAreaTriangularPrism.class));
				break;
			case 19:
				//Triangular Pyramid Surface Area
				startActivity(new Intent(this, SurfaceAreaTriangularPyramid.class));
				break;
			case 20:
				//Temperature Converter
				startActivity(new Intent(this, TemperatureConverter.class));
				break;
			case 21:
				//Herons Formula
				startActivity(new Intent(this, HeronsFormula.class));
				break;
			case 22:
				//Radical Simplification
				startActivity(new Intent(this, RadicalSimplification.class));
				break;
			case 23:
				//Circle Perimeter
				startActivity(new Intent(this, CircumferenceCircle.class));
				break;
			case 24:
				//Ellipse Perimeter
				startActivity(new Intent(this, CircumferenceEllipse.class));
				break;
			case 25:
				//Parallelogram Perimeter
				startActivity(new Intent(this, PerimeterParallelogram.class));
				break;
			case 26:
				//Rectangle Perimeter
				startActivity(new Intent(this, PerimeterRectangle.class));
				break;
			case 27:
				//Circle Sector Perimeter
				startActivity(new Intent(this, CircumferenceSector.class));
				break;
			case 28:
				//Square Perimeter
				startActivity(new Intent(this, PerimeterSquare.class));
				break;
			case 29:
				//Trapezoid Perimeter
				startActivity(new Intent(this, PerimeterTrapezoid.class));
				break;
			case 30:
				//Triangle Perimeter
				startActivity(new Intent(this, PerimeterTriangle.class));
				break;
			case 31:
				//Quadratic Formula
				startActivity(new Intent(this, QuadraticFormula.class));
				break;
			case 32:
				//Cone Volume
				startActivity(new Intent(this, VolumeCone.class));
				break;
			case 33:
				//Cube Volume
				startActivity(new Intent(this, VolumeCube.class));
				break;
			case 34:
				//Cylander Volume
				startActivity(new Intent(this, VolumeCylander.class));
				break;
			case 35:
				//Pyramid Volume
				startActivity(new Intent(this, VolumePyramid.class));
				break;
			case 36:
				//Rectangular Prism Volume
				startActivity(new Intent(this, VolumeRectangularPrism.class));
				break;
			case 37:
				//Sphere Volume
				startActivity(new Intent(this, VolumeSphere.class));
				break;
			case 38:
				//Trapezoidal Prism Volume
				startActivity(new Intent(this, VolumeTrapezoidalPrism.class));
				break;
			case 39:
				//Triangular Prism Volume
				startActivity(new Intent(this, VolumeTriangularPrism.class));
				break;
			case 40:
				//Triangular Pyramid Volume
				startActivity(new Intent(this, VolumeTriangularPyramid.class));
				break;
			case 41:
				//Pythagoreans Theorem
				startActivity(new Intent(this, PythagoreansTheorem.class));
				break;
			}
		}
	/**
	 * Holds the lock object that the polling loops notify. Its run loop has no exit condition: an
	 * interrupt is printed and the wait starts again.
	 */
	class thread extends Thread {
		Object syncToken;
		public thread(Object syncToken) {
			this.syncToken = syncToken;
		}
		public void run() {
			while (true) {
				synchronized (syncToken) {
					try {
						syncToken.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}							
				}				
			}
		}
	}	
	
	@Override
	public void onGesturePerformed(GestureOverlayView overlay, Gesture gesture) {
        // recognize returns predictions ordered by score, best first, so only the top one is
        // considered.
        ArrayList<Prediction> predictions = mLibrary.recognize(gesture);

        if (predictions.size() > 0) {
            Prediction prediction = predictions.get(0);
            // Only accept a "back" gesture scoring above 1.0
            if (prediction.score > 1.0 && prediction.name.equalsIgnoreCase("back")) {
                onKeyDown(KeyEvent.KEYCODE_BACK, null);
            }
        }

	}
	
	public static String getNumber(double number){
    	// Whole values drop the trailing ".0". Example: 4.0 gives "4", -3.0 gives "-3" (since -3.0
    	// % 1 compares equal to 0), and 2.5 gives "2.5".
    	return (number%1 == 0 ) ? Long.toString((long) number) : Double.toString(number);    	
    }
	
	public static final double roundDouble(double d, int decimal)
		{
			// Scales by 10^decimal, rounds to the nearest long, then scales back. Example: 3.14159
			// with 2 gives 314.159, rounded to 314, giving 3.14. Binary doubles can shift halves:
			// 2.675 times 100 is 267.49999999999997, so the result is 2.67.
			return Math.round(Math.pow(10, decimal)*d)/Math.pow(10, decimal);
		}
}
