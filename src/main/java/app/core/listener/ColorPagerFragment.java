/*
 * Shows one color palette per pager tab as a vertical staggered grid whose column count comes from
 * the "layout" preference. onCreateView inflates the page, opens the "User" preferences, takes the
 * tab from the arguments and picks that palette's hex array and number array; populateColors then
 * fills the matching list and attaches the adapter. onResume may rebuild the grid when the
 * "layoutchange" preference is 2, and onDestroyView closes the adapter's database. Both of those
 * use recyclerView and preferences, so they rely on onCreateView having run first.
 */
package app.core.listener;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.core.ColorAdapter;
import app.core.ColorItem;

import com.zalbevia.android.CustomApplication;
import com.qb.ad.sdk.R;

import java.util.ArrayList;
import java.util.List;

public class ColorPagerFragment extends Fragment {

	/**
	 * Stays 0 when getArguments() is null, so the red palette is shown by default.
	 */
	public int tabPosition = 0;



	/**
	 * Set in onCreateView and used afterwards by onResume, onDestroyView and populateColors.
	 */
	public RecyclerView recyclerView ;
	/**
	 * Opened in onCreateView from the application-wide context, not the fragment's, so it does not
	 * depend on the fragment being attached.
	 */
	public SharedPreferences preferences = null ;
	/**
	 * Read from the "layoutchange" preference, default 1. Only the value 2 makes onResume() rebuild the
	 * grid.
	 */
	public int layoutChangeMode ;

	/**
	 * Span count for the staggered grid, read from the "layout" preference with default 1, for
	 * example 3 gives three vertical columns.
	 */
	public int columnCount ;

    /**
     * populateColors fills these lists anew each time the page's view is made.
     */
    public List<ColorItem> redColors = new ArrayList<>() ;
    public List<ColorItem> pinkColors = new ArrayList<>() ;
    public List<ColorItem> purpleColors = new ArrayList<>() ;
    public List<ColorItem> deepPurpleColors = new ArrayList<>() ;
    public List<ColorItem> indigoColors = new ArrayList<>() ;
    public List<ColorItem> blueColors = new ArrayList<>() ;
    public List<ColorItem> lightBlueColors = new ArrayList<>() ;
    public List<ColorItem> cyanColors = new ArrayList<>() ;
    public List<ColorItem> tealColors  = new ArrayList<>() ;
    public List<ColorItem> greenColors = new ArrayList<>() ;
    public List<ColorItem> lightGreenColors = new ArrayList<>() ;
    public List<ColorItem> limeColors = new ArrayList<>() ;
    public List<ColorItem> yellowColors = new ArrayList<>() ;
    public List<ColorItem> amberColors = new ArrayList<>() ;
    public List<ColorItem> orangeColors = new ArrayList<>() ;
    public List<ColorItem> deepOrangeColors = new ArrayList<>() ;
    public List<ColorItem> brownColors = new ArrayList<>() ;
    public List<ColorItem> greyColors = new ArrayList<>() ;
    public List<ColorItem> blueGreyColors = new ArrayList<>() ;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the fragment manager
        // adds it to the container.
        View rootView = inflater.inflate(R.layout.fragment_pager, container, false);
        recyclerView = rootView.findViewById(R.id.rv) ;


		// Must be set before the switch below, because populateColors reads "layout" from it.
		// onResume() also relies on it being non-null.
		preferences = CustomApplication.context.getSharedPreferences("User", Context.MODE_PRIVATE);
		layoutChangeMode = preferences.getInt("layoutchange", 1) ;



		if (getArguments() != null) {
			// Bundle.getInt returns 0 when the key is absent, so missing "tab_position" also
			// selects the red palette.
			tabPosition = getArguments().getInt("tab_position");

		}
        // One palette per tab; the last three palettes use the shorter number list
        switch (tabPosition){

            case 0:
                // Each case builds its adapter over the same list field it then passes to
                // populateColors. A tabPosition outside 0 to 18 matches no case, so the list gets
                // neither a layout manager nor an adapter.
                final ColorAdapter imageAdapterRed = new ColorAdapter(getActivity() ,redColors );
                populateColors(R.array.Red ,R.array.color_number  , redColors ,imageAdapterRed );
                break;
            case 1:
                final ColorAdapter imageAdapterPink = new ColorAdapter(getActivity() ,pinkColors );
                populateColors(R.array.Pink , R.array.color_number ,pinkColors , imageAdapterPink );
                break;
            case 2:
                final ColorAdapter imageAdapterPurple = new ColorAdapter(getActivity() ,purpleColors );
                populateColors(R.array.Purple , R.array.color_number ,purpleColors , imageAdapterPurple);
                break;

            case 3:
                final ColorAdapter imageAdapterDeepPurple = new ColorAdapter(getActivity() ,deepPurpleColors );
                populateColors(R.array.Deep_Purple ,R.array.color_number , deepPurpleColors , imageAdapterDeepPurple);
                break;
            case 4:
                final ColorAdapter imageAdapterIndigo = new ColorAdapter(getActivity() ,indigoColors );
                populateColors(R.array.Indigo ,R.array.color_number , indigoColors , imageAdapterIndigo);
                break;

            case 5:
                final ColorAdapter imageAdapterBlue = new ColorAdapter(getActivity() ,blueColors );
                populateColors(R.array.Blue ,R.array.color_number , blueColors , imageAdapterBlue);
                break;

            case 6:
                final ColorAdapter imageAdapterLightBlue = new ColorAdapter(getActivity() ,lightBlueColors );
                populateColors(R.array.Light_Blue ,R.array.color_number , lightBlueColors , imageAdapterLightBlue);
                break;

            case 7:
                final ColorAdapter imageAdapterCyan = new ColorAdapter(getActivity() ,cyanColors );
                populateColors(R.array.Cyan ,R.array.color_number , cyanColors , imageAdapterCyan);
                break;

            case 8:
                final ColorAdapter imageAdapterTeal = new ColorAdapter(getActivity() ,tealColors );
                populateColors(R.array.Teal ,R.array.color_number , tealColors , imageAdapterTeal);
                break;

            case 9:
                final ColorAdapter imageAdapterGreen = new ColorAdapter(getActivity() ,greenColors );
                populateColors(R.array.Green ,R.array.color_number , greenColors , imageAdapterGreen);
                break;

            case 10:
                final ColorAdapter imageAdapterLightGreen = new ColorAdapter(getActivity() ,lightGreenColors );
                populateColors(R.array.Light_Green ,R.array.color_number , lightGreenColors , imageAdapterLightGreen);
                break;

            case 11:
                final ColorAdapter imageAdapterLime = new ColorAdapter(getActivity() ,limeColors );
                populateColors(R.array.Lime ,R.array.color_number , limeColors , imageAdapterLime);
                break;

            case 12:
                final ColorAdapter imageAdapterYellow = new ColorAdapter(getActivity() ,yellowColors );
                populateColors(R.array.Yellow ,R.array.color_number , yellowColors , imageAdapterYellow);
                break;

            case 13:
                final ColorAdapter imageAdapterAmber = new ColorAdapter(getActivity() ,amberColors );
                populateColors(R.array.Amber ,R.array.color_number , amberColors , imageAdapterAmber);
                break;

            case 14:
                final ColorAdapter imageAdapterOrange = new ColorAdapter(getActivity() ,orangeColors );
                populateColors(R.array.Orange ,R.array.color_number , orangeColors , imageAdapterOrange);
                break;

            case 15:
                final ColorAdapter imageAdapterDeepOrange = new ColorAdapter(getActivity() ,deepOrangeColors );
                populateColors(R.array.Deep_Orange ,R.array.color_number , deepOrangeColors , imageAdapterDeepOrange);
                break;

            case 16:
                final ColorAdapter imageAdapterBrown = new ColorAdapter(getActivity() ,brownColors );
                // Only Brown, Grey and Blue_Grey use color_number_less; its length must be at
                // least that of the hex array it is paired with.
                populateColors(R.array.Brown , R.array.color_number_less ,brownColors , imageAdapterBrown);
                break;

            case 17:
                final ColorAdapter imageAdapterGrey = new ColorAdapter(getActivity() ,greyColors );
                populateColors(R.array.Grey ,R.array.color_number_less , greyColors , imageAdapterGrey);
                break;

            case 18:
                final ColorAdapter imageAdapterBlueGrey = new ColorAdapter(getActivity() ,blueGreyColors );
                populateColors(R.array.Blue_Grey , R.array.color_number_less,blueGreyColors , imageAdapterBlueGrey);
                break;
        }

        return rootView;
    }

	@Override
	public void onResume() {
		super.onResume();
		// Read again on every resume, so a change made on another screen while this page was
		// paused takes effect when it returns.
		layoutChangeMode = preferences.getInt("layoutchange", 1);
		// Any other value, including the default 1, keeps the grid that populateColors built.
		if (layoutChangeMode == 2) {
			columnCount = preferences.getInt("layout", 1);
			StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(columnCount, LinearLayoutManager.VERTICAL);
			recyclerView.setLayoutManager(staggeredGridLayoutManager);
			// Setting the current adapter again makes the RecyclerView drop its laid-out rows and
			// bind them afresh under the new layout manager.
			recyclerView.setAdapter(recyclerView.getAdapter());
		}
	}

	/**
	 * The page's rows share their adapter's database connection, which ends with the page's view.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		((ColorAdapter) recyclerView.getAdapter()).database.close();
	}
    /**
     * Builds one ColorItem per entry of the color array and puts it in pallete. The hex string
     * is passed as both first and third argument. The adapter is expected to wrap the same list,
     * as every caller passes it.
     */
    public void populateColors(int colorArray, int numberArray , List<ColorItem> pallete , ColorAdapter adapter ){
		// The layout manager is set before the adapter, so rows are first laid out with the chosen
		// column count.
		columnCount = preferences.getInt("layout", 1);
		StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(columnCount, LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(staggeredGridLayoutManager);
		Resources resources = getResources() ;
		// The two arrays are read in parallel by index: hex gives each color's code, numbers gives
		// its label.
		String [] hex =  resources.getStringArray(colorArray);
		String [] numbers = resources.getStringArray(numberArray);
		// A page made again after the pager laid it down starts from an empty list.
		pallete.clear();
		// The loop length comes from hex, so numbers must hold at least as many entries or
		// numbers[i] throws ArrayIndexOutOfBoundsException.
		for(int i = 0  ; i < hex.length ;i++){
			pallete.add(new ColorItem(hex[i],numbers[i] , hex[i])) ;
		}
		// Attached only after the list is full, so the first layout already sees every item.
		recyclerView.setAdapter(adapter);
    }
}
