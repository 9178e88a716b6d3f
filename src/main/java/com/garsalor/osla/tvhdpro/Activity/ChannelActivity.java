/*
 * Runs a full-screen landscape player for live channels that can be driven by touch or by
 * remote-control keys. onCreate reads the start URL, category index and channel list from the
 * intent, numbers the channel names and fills the side drawer through NavDrawerListAdapter. It
 * then plays the URL with LibVLC through createPlayer. Choosing a drawer row or pressing up/down
 * releases the player and builds a new one for the chosen channel, and a fixed fallback clip plays
 * if that fails. Left/right or the arrow buttons step through Constants.CONSTCATEGORIES with
 * wrap-around and reload AllChaines from the web service, whose callbacks replace both the list
 * and the adapter. onPause releases the player and onResume rebuilds it for mMediaUrl, so posCh,
 * posCat, position, AllChaines, NavAdapter and mMediaUrl are shared state across all these
 * handlers and callbacks.
 */
package com.garsalor.osla.tvhdpro.Activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.garsalor.osla.tvhdpro.Adapter.NavDrawerListAdapter;
import com.garsalor.osla.tvhdpro.Api.ClientApi;
import com.garsalor.osla.tvhdpro.Model.Chaine;
import com.garsalor.osla.tvhdpro.Model.Fav;
import com.garsalor.osla.tvhdpro.R;
import com.garsalor.osla.tvhdpro.Utils.Constants;
import com.garsalor.osla.tvhdpro.Utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.videolan.libvlc.IVLCVout;
import org.videolan.libvlc.LibVLC;
import org.videolan.libvlc.Media;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The activity is registered as the IVLCVout callback of each player it creates, so LibVLC's video
 * output reports layout changes to onNewLayout and decoder failures to onHardwareAccelerationError
 * here.
 */
public class ChannelActivity extends AppCompatActivity  implements IVLCVout.Callback{
       /**
        * Log tag used by the activity and by MyPlayerListener, which reaches it as a static
        * member.
        */
       public final static String TAG = "LibVLCAndroidSample/VideoActivity";

       public final static String LOCATION = "com.compdigitec.libvlcandroidsample.VideoActivity.location";

       private static final int VideoSizeChanged = -1;

       /**
        * LibVLC engine for the current player. It is null whenever no player exists: releasePlayer
        * returns early on null, and onResume treats null as the signal to rebuild and replay
        * mMediaUrl.
        */
       private LibVLC libvlc;
       /**
        * Surface holder of mSurface. It is refreshed before each player build and set to null on
        * release, so setSize skips resizing while no player is attached.
        */
       private SurfaceHolder holder;
       /**
        * Container around the video; a click on it toggles the channel drawer.
        */
       private FrameLayout mSurfaceFrame;
       private String mFilePath;
       /**
        * Last size handed to setSize. releasePlayer resets both to 0, so a configuration change
        * while no player exists makes setSize return at its first check.
        */
       private int mVideoHeight;
       private int mVideoWidth;
       private View mContentView;

       /**
        * Surface that each new LibVLC player attaches its video output to.
        */
       private SurfaceView mSurface;


    /* All the variable */
    private ImageButton bbfav,bbclaim,bbfilter,previous_Categorie, Next_Categorie;
    /**
     * Drawer toggle, used only as the drawer listener so that a sliding drawer is drawn above the
     * video.
     */
    private ActionBarDrawerToggle mDrawerToggle;
    /**
     * Search field in the drawer header; its text watcher filters the drawer list and remaps posCh
     * between full and filtered positions.
     */
    private EditText search;
    private TextView NameCatgorie;
    /**
     * posCh is the drawer row of the current channel and anPosCh the row before the last pick.
     * posCat and position both hold the current category index, and every category handler sets
     * them together. anPosCat is the category of the channel last started.
     */
    private int anPosCh,anPosCat,posCat,posCh, position, BackupFilterPosition;
    /**
     * Id sent to the favourite service: getRefChaine in category id 23, getIdChaine in any other
     * category.
     */
    int favChaine=0;
    /**
     * Channel list behind the drawer, with names prefixed "n. " from 1. Network callbacks replace
     * the reference instead of refilling it, so NavAdapter is rebuilt each time to point at the
     * new list.
     */
    ArrayList<Chaine> AllChaines;
    /**
     * backupChaine is the numbered name of the channel last started and is checked against the
     * clicked row to spot a re-pick of the playing channel. mMediaUrl is the URL that onResume
     * replays.
     */
    private String backupChaine,mMediaUrl;
    /**
     * Drawer adapter; recreated whenever AllChaines is replaced, and its filter method is driven
     * by the search field.
     */
    NavDrawerListAdapter NavAdapter;
    ListView listNavDrawer;
    private DrawerLayout mDrawerLayout;
    boolean isFiltred = false;
    private org.videolan.libvlc.MediaPlayer mMediaPlayer = null;
    /**
     * Length of the search text at the last change; comparing it with the new length tells typing
     * from deleting.
     */
    private int langeurTextRecherche = 0;
    /**
     * "plus" after the search text grew, "moins" after it shrank. It keeps its previous value when
     * the length does not change.
     */
    String direction="plus";

    /**
     * Applies immersive full-screen flags that hide the status and navigation bars; STICKY lets
     * the bars reappear briefly on a swipe and then hide again.
     */
    private final Runnable mHidePart2Runnable = new Runnable() {
        @Override
        @SuppressLint("InlinedApi")
        public void run() {
            mContentView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    };

    /**
     * Error listener for the platform MediaPlayer. Returning true tells that player the error was
     * handled, so it does not go on to its completion callback.
     */
    private MediaPlayer.OnErrorListener mOnErrorListener = new MediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
            return true;
        }
    };

    /**
     * One listener instance shared by every LibVLC player this activity builds; it holds the
     * activity only weakly.
     */
    private org.videolan.libvlc.MediaPlayer.EventListener mPlayerListener = new MyPlayerListener(this);

    /**
     * Requires the intent extras "url", "position" and "allChaines", with a non-empty channel
     * list, because the name of row 0 is read right away. Views are looked up before any listener
     * that uses them is attached.
     */
    @Override
       protected void onCreate( Bundle savedInstanceState ) {
           super.onCreate( savedInstanceState );
           Log.d(TAG, "VideoVLC -- onCreate -- START ------------");
           setContentView( R.layout.activity_new_video );
           ButterKnife.bind(this);
           // Switching to full screen and landscape before the views are read lets the first
           // layout already use the landscape size.
           enterFullScreen();
           mSurface = findViewById(R.id.surface);
           holder = mSurface.getHolder();
           bbclaim = findViewById(R.id.bbclaim);
           bbfav= findViewById(R.id.bbfav);
           bbfilter = findViewById(R.id.bbfilter);
           //------------
           bbfilter.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   filter();
               }
           });
           //---------------
           bbfav.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   boolean drawerOpen = mDrawerLayout.isDrawerOpen(GravityCompat.START);
                   try {
                       if (drawerOpen) {
                           // The favourite service takes the channel's ref in category id 23 and
                           // its id in all other categories.
                           if (Constants.CONSTCATEGORIES.get(posCat).getIdCategorie() == 23) {
                               favChaine = AllChaines.get(posCh).getRefChaine();
                           } else {
                               favChaine = AllChaines.get(posCh).getIdChaine();
                           }
                           // Toggles the favourite on the server. Reply message "insert" means the
                           // channel was added; any other message is reported as a removal, and a
                           // null body as an error.
                           fav(favChaine).enqueue(new retrofit2.Callback<Fav>() {
                               @Override
                               public void onResponse(Call<Fav> call, Response<Fav> response) {
                                   try {
                                       if (response.body() == null) {
                                           Toast.makeText(ChannelActivity.this, "error" + response.message(), Toast.LENGTH_SHORT).show();
                                       } else if (response.body().getMessage().equals("insert")) {
                                           Toast.makeText(ChannelActivity.this, AllChaines.get(posCh).getNomChaine() + " Added to Favorite ", Toast.LENGTH_SHORT).show();
                                       } else {
                                           Toast.makeText(ChannelActivity.this, AllChaines.get(posCh).getNomChaine() + " Deleted to Favorite ", Toast.LENGTH_SHORT).show();
                                           Toast.makeText(ChannelActivity.this, " PLZ refresh this liste", Toast.LENGTH_SHORT).show();
                                       }
                                   } catch (Exception ignored) {
                                   }
                               }

                               @Override
                               public void onFailure(Call<Fav> call, Throwable t) {
                                   // Failure path reports the throwable's message; it throws if
                                   // that message is null.
                                   Toast.makeText(ChannelActivity.this, "error" + t.getMessage().toString(), Toast.LENGTH_SHORT).show();
                               }

                           });
                           // In category id 23 the list is fetched again at once, so the drawer
                           // shows the server's list after the toggle. The two requests are
                           // independent, and the reload may run before the toggle is done.
                           try {
                               if (Constants.CONSTCATEGORIES.get(posCat).getIdCategorie() == 23) {
                                   ClientApi clientApi = prepareClient().create(ClientApi.class);
                                   Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv", Constants.CONSTCATEGORIES.get(posCat).getIdCategorie(), Utils.getIdentifiant(getApplicationContext()));
                                   call.enqueue(new retrofit2.Callback<ArrayList<Chaine>>() {
                                       @Override
                                       public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                                           // Only a 200 reply with a non-empty body replaces the
                                           // list. Any other reply, and any failure, leaves the
                                           // drawer empty instead of keeping the old rows.
                                           if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                                               AllChaines.clear();
                                               AllChaines = response.body();
                                               // Renumbers the fresh names from 1, e.g. "News" at
                                               // index 0 becomes "1. News"; names in the drawer and
                                               // in backupChaine carry this prefix.
                                               for (int k = 0; k < AllChaines.size(); k++) {
                                                   AllChaines.get(k).setNomChaine(k + 1 + ". " + AllChaines.get(k).getNomChaine());
                                               }
                                               NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                               listNavDrawer.setAdapter(NavAdapter);
                                               NavAdapter.notifyDataSetChanged();
                                               // openDrawer is called only when the drawer is
                                               // already open, so the drawer stays open after the
                                               // adapter swap and never opens because of a reply.
                                               if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                                   mDrawerLayout.openDrawer(GravityCompat.START);
                                               }
                                           } else {
                                               AllChaines.clear();
                                               NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                               listNavDrawer.setAdapter(NavAdapter);
                                               NavAdapter.notifyDataSetChanged();
                                               if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                                   mDrawerLayout.openDrawer(GravityCompat.START);
                                               }
                                           }
                                       }

                                       @Override
                                       public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                                           AllChaines.clear();
                                           NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                           listNavDrawer.setAdapter(NavAdapter);
                                           NavAdapter.notifyDataSetChanged();
                                           if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                               mDrawerLayout.openDrawer(GravityCompat.START);
                                           }
                                       }
                                   });
                               }
                           } catch (Exception ignored) {

                           }
                       }

                   } catch (Exception ignored) {
                   }

               }
           });
           //-------------------
           bbclaim.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View view) {
                   try {
                       // The success toast is shown before the request is sent, and the reply is
                       // ignored, so the message does not depend on the server's answer.
                       Toast.makeText(ChannelActivity.this, "claim successfully " +  AllChaines.get(posCh).getNomChaine(), Toast.LENGTH_SHORT).show();
                       setclaim(AllChaines.get(posCh).getNomChaine()).enqueue(new retrofit2.Callback<String>() {
                           @Override
                           public void onResponse(Call<String> call, Response<String> response) {
                           }

                           @Override
                           public void onFailure(Call<String> call, Throwable t) {

                           }
                       });
                   } catch (Exception ignored) {
                   }
               }
           });
           // get the channel url, the category position and the channels from the intent
           mMediaUrl = getIntent().getExtras().getString("url");
           mSurfaceFrame = findViewById(R.id.relativeLayoutLiveVideo123);
           // The same "position" extra seeds both position and posCat, so the starting category
           // and the counter used for wrap-around begin equal.
           position= getIntent().getExtras().getInt("position");
           posCat = getIntent().getExtras().getInt("position");
           // Starts on row 0, and the "previous" trackers match it, so a first click on row 0 is
           // taken as a re-pick when its name equals backupChaine.
           posCh = 0;
           anPosCh = posCh;
           anPosCat =posCat;
           AllChaines=getIntent().getParcelableArrayListExtra("allChaines");
           // Adds a 1-based number to each name, e.g. three channels become "1. A", "2. B", "3.
           // C".
           for(int k=0;k<AllChaines.size();k++){
               AllChaines.get(k).setNomChaine(k+1+". "+AllChaines.get(k).getNomChaine());
           }
           // Remembers the numbered name of row 0 for the re-pick check in the item click handler.
           backupChaine=AllChaines.get(posCh).getNomChaine();
           mDrawerLayout = findViewById(R.id.drawer_layout);
           listNavDrawer = findViewById(R.id.list_slidermenu);
           NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
           // TRANSCRIPT_MODE_ALWAYS_SCROLL makes the list scroll to its last row whenever its data
           // changes.
           listNavDrawer.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
           listNavDrawer.setAdapter(NavAdapter);

           // Must run after NavAdapter exists and posCat is set: the header's search watcher
           // filters NavAdapter, and the category title is read at posCat.
           AddHeaderFooterToDrawer();

           mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, R.string.app_name, R.string.app_name)
           {
               @Override
               public void onDrawerSlide(View drawer, float slideOffset)
               {
                   // Brings the drawer above the video surface while it slides and lays the drawer
                   // layout out again so the new order takes effect.
                   ChannelActivity.this.mDrawerLayout.bringChildToFront(drawer);
                   ChannelActivity.this.mDrawerLayout.requestLayout();
               }


           };
           // Tap on the video: closes the drawer if it is open; otherwise clears focusability of
           // the header views and opens the drawer.
           mSurfaceFrame.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(final View v)
               {
                   if( ChannelActivity.this.mDrawerLayout.isDrawerOpen(GravityCompat.START)){

                       ChannelActivity.this.mDrawerLayout.closeDrawer( Gravity.LEFT);
                   }
                   else{
                       // Each header view is made non-focusable before requestFocus, so those
                       // requestFocus calls have no effect, and focus does not land on the title,
                       // arrows or search field when the drawer opens.
                       ChannelActivity.this.NameCatgorie.setFocusable(false);
                       ChannelActivity.this.NameCatgorie.setFocusableInTouchMode(false);
                       ChannelActivity.this.NameCatgorie.requestFocus();

                       ChannelActivity.this.Next_Categorie.setFocusable(false);
                       ChannelActivity.this.Next_Categorie.setFocusableInTouchMode(false);
                       ChannelActivity.this.Next_Categorie.requestFocus();

                       ChannelActivity.this.previous_Categorie.setFocusable(false);
                       ChannelActivity.this.previous_Categorie.setFocusableInTouchMode(false);
                       previous_Categorie.requestFocus();

                       ChannelActivity.this.search.setFocusable(false);
                       ChannelActivity.this.search.setFocusableInTouchMode(false);
                       ChannelActivity.this.search.requestFocus();

                       ChannelActivity.this.mDrawerLayout.openDrawer( GravityCompat.START );
                   }
               }
           });
           mDrawerLayout.setDrawerListener(mDrawerToggle);
           // Picking a row either only closes the drawer, when it is the playing channel, or
           // starts that row's stream in a newly built player.
           listNavDrawer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
               @Override
               public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                   // Saves the row that was current before this pick.
                   anPosCh = posCh;
                   // A re-pick needs the same row, the same category as the last start, and the
                   // same numbered name; the name check catches a list that was reloaded under the
                   // same row and category.
                   if (position == posCh && anPosCat==posCat && backupChaine.equals(AllChaines.get(position).getNomChaine())){
                       ChannelActivity.this.mDrawerLayout.closeDrawer( Gravity.LEFT ); }
                   else {
                       String urlMedia = AllChaines.get(position).getUrlChaine();
                       // Saves the new channel's name and URL before playback, so onResume replays
                       // this channel even if the start below fails.
                       backupChaine = AllChaines.get(position).getNomChaine();
                       mMediaUrl = urlMedia;

                       try{
                           // The old player is released before a new one is built; only one LibVLC
                           // engine and player exist at a time.
                           releasePlayer();
                           holder = mSurface.getHolder();
                           // Engine options: OpenSL ES audio, time stretching, verbose logs, HTTP
                           // reconnect and a 6000 ms network cache. These match createPlayer, but
                           // this inline build leaves out its seek-on-touch listener.
                           ArrayList<String> options = new ArrayList<>();
                           options.add("--aout=opensles");
                           options.add("--audio-time-stretch");
                           options.add("-vvv"); // verbosity

                           options.add("--http-reconnect");
                           options.add("--network-caching=6000");
                           libvlc = new LibVLC(getApplicationContext(), options);

                           mMediaPlayer = new org.videolan.libvlc.MediaPlayer(libvlc);
                           mMediaPlayer.setEventListener(mPlayerListener);

                           // Seting up video output
                           final IVLCVout vout = mMediaPlayer.getVLCVout();
                           // The video output is bound to mSurface and this activity registered as
                           // callback before attachViews, so onNewLayout can size the surface.
                           vout.setVideoView(mSurface);
                           vout.addCallback(ChannelActivity.this);
                           vout.attachViews();

                           Media m = new Media(libvlc, Uri.parse( urlMedia ));
                           // Per-media options: hardware decoding on, a 150 ms network cache that
                           // overrides the engine's 6000 ms for this stream, and clock jitter and
                           // synchro set to 0.
                           m.setHWDecoderEnabled(true, false);
                           m.addOption(":network-caching=150");
                           m.addOption(":clock-jitter=0");
                           m.addOption(":clock-synchro=0");

                           mMediaPlayer.setMedia(m);
                           mMediaPlayer.play();
                       }catch (Exception e){
                           // Log.d throws if the exception message is null, which also ends up in
                           // the fallback path.
                           Log.d("tester222",e.getMessage());
                           try {
                               releasePlayer();

                               createPlayer("ok");
                               Media m = new Media(libvlc, Uri.parse("http://media.example/construction.mp4"));
                               mMediaPlayer.setMedia(m);
                               mMediaPlayer.play();
                           }catch (Exception w){}
                       }
                       // posCh and anPosCat are updated whether or not the stream started, so the
                       // next click on this row counts as a re-pick.
                       posCh = position;
                       anPosCat=posCat;
                       Toast toast=Toast. makeText(getApplicationContext(),
                               AllChaines.get(position).getNomChaine().toString(), Toast.LENGTH_SHORT);
                       // Shows the channel name at the bottom centre of the screen.
                       toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                       toast.show();
                   }

               }
           });

           // Marks row 0 as both checked and selected, to match posCh = 0.
           listNavDrawer.setItemChecked(0, true);
           listNavDrawer.setSelection(0);
           // play the channel url received in the intent
           try {
               // Log.d throws on a null mMediaUrl, which sends the start into the fallback branch
               // below.
               Log.d("error-v44",mMediaUrl);
               releasePlayer();

               // createPlayer calls releasePlayer itself, so the release just before it does
               // nothing on first start, when libvlc is still null.
               createPlayer("ok");

               Media m = new Media(libvlc, Uri.parse(mMediaUrl));
               m.setHWDecoderEnabled(true, false);
               m.addOption(":network-caching=150");
               m.addOption(":clock-jitter=0");
               m.addOption(":clock-synchro=0");
               mMediaPlayer.setMedia(m);
               mMediaPlayer.play();
           }catch (Exception c){
               Log.d("error-v4",c.getMessage());
               try {
                   releasePlayer();
                   createPlayer("ok");
                   Media m = new Media(libvlc, Uri.parse("http://media.example/construction.mp4"));
                   m.setHWDecoderEnabled(true, false);
                   m.addOption(":network-caching=150");
                   m.addOption(":clock-jitter=0");
                   m.addOption(":clock-synchro=0");
                   mMediaPlayer.setMedia(m);
                   mMediaPlayer.play();
               }catch (Exception w){}

           }
       }
    /**
     * Builds a new Retrofit client on every call: an OkHttp client that logs full request and
     * response bodies, a Gson converter and the fixed service base URL. Callers create a ClientApi
     * from it per request.
     */
    public Retrofit prepareClient() {
        // Logging
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY); // BASIC, HEADERS, NONE

        // Client
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        // The logging interceptor is added as an application interceptor, so each call is logged
        // once with its full body.
        httpClient.addInterceptor(logging);
        // Retrofit
        return new Retrofit.Builder()
                .baseUrl("http://api.example/webservice/android4/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }
    /**
     * Binds the drawer header (category title, previous/next arrows, search field) and wires the
     * search filter, the focus highlight and category switching. It reads NavAdapter and posCat,
     * so it must run after both are set.
     */
    private void AddHeaderFooterToDrawer()
    {
        NameCatgorie = findViewById(R.id.Name_Categorie);
        previous_Categorie = findViewById(R.id.previous_Categorie);
        Next_Categorie = findViewById(R.id.Next_Categorie);
        search = findViewById(R.id.search);

        // Hide the keyboard on the search action
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action hides the keyboard and consumes the event; other actions
                // return false and keep their default handling.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });
        // Every text change filters the drawer list and then moves the checked row so the current
        // channel stays marked across the switch between the full and filtered lists.
        search.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            public void afterTextChanged(Editable s) {
                String text = search.getText().toString();
                // Calcule la direction du texte en fonction de l'ajout ou de la suppression de lettres
                if(langeurTextRecherche<text.length()) {
                    direction="plus";
                    langeurTextRecherche=text.length();
                }
                if(langeurTextRecherche>text.length()) {
                    direction="moins";
                    langeurTextRecherche=text.length();
                }
                // The adapter is filtered first; the position pairs read below in
                // Constants.listOriginalIndex are then used to move the selection.
                NavAdapter.filter(text);
                // Each entry pairs a row in the full list (getPositionInAllList) with its row in
                // the filtered list (getPositionInFilter). The loop stops at the first entry that
                // matches posCh for the current direction.
                if(!Constants.listOriginalIndex.isEmpty() && Constants.listOriginalIndex!=null) {
                    // Je cherche pour l'index original et l'index modifier. 2 cas
                    for (int i = 0; i < Constants.listOriginalIndex.size(); i++) {
                        try {
                            // Typing: posCh is a full-list row and becomes its filtered row.
                            // Example: posCh 7 with the pair (7, 2) selects and checks row 2 and
                            // sets posCh to 2.
                            if (Constants.listOriginalIndex.get(i).getPositionInAllList() == posCh && direction.equals("plus")) {
                                Log.d("ssssssssss", String.valueOf(posCh));
                                Log.d("ssssssssssb", String.valueOf(Constants.listOriginalIndex.get(i).getPositionInFilter()));
                                listNavDrawer.setSelection(Constants.listOriginalIndex.get(i).getPositionInFilter());
                                posCh=Constants.listOriginalIndex.get(i).getPositionInFilter();
                                listNavDrawer.setItemChecked(Constants.listOriginalIndex.get(i).getPositionInFilter(), true);
                                listNavDrawer.setItemsCanFocus(true);
                                break;
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            // Deleting: posCh is a filtered row and becomes its full-list row.
                            // Example: posCh 2 with the pair (7, 2) selects row 7 and sets posCh
                            // back to 7.
                            if (Constants.listOriginalIndex.get(i).getPositionInFilter() == posCh && direction.equals("moins")) {
                                Log.d("ssssssssss", String.valueOf(posCh));
                                Log.d("ssssssssssb", String.valueOf(Constants.listOriginalIndex.get(i).getPositionInAllList()));
                                listNavDrawer.setSelection(Constants.listOriginalIndex.get(i).getPositionInAllList());
                                posCh=Constants.listOriginalIndex.get(i).getPositionInAllList();
                                listNavDrawer.setItemChecked(Constants.listOriginalIndex.get(i).getPositionInAllList(), true);
                                listNavDrawer.setItemsCanFocus(true);
                                break;
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
        });
        // Shows the name of the starting category; posCat must be a valid index into
        // Constants.CONSTCATEGORIES.
        NameCatgorie.setText(Constants.CONSTCATEGORIES.get(posCat).getNomCategorie());
        // The category title turns blue when it or either arrow gains focus and turns white when
        // that view loses it, so the three header controls share one highlight.
        NameCatgorie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    NameCatgorie.setTextColor(Color.rgb(9,129,189));
                } else { NameCatgorie.setTextColor(Color.WHITE); }}
        });
        previous_Categorie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    NameCatgorie.setTextColor(Color.rgb(9,129,189));
                } else {
                    NameCatgorie.setTextColor(Color.WHITE); }}
        });
        Next_Categorie.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    NameCatgorie.setTextColor(Color.rgb(9,129,189));
                } else { NameCatgorie.setTextColor(Color.WHITE); }}
        });
        // Previous category: clears the search, moves one category back with wrap-around and loads
        // that category's channels.
        previous_Categorie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the search runs the text watcher, which filters the adapter with the
                // empty text before the new list arrives.
                search.setText("");
                // Wrap-around example with 5 categories: from 3 it goes to 2; from 0 it goes to 4.
                if(position>0){
                    position--;
                    posCat=position;
                }
                else if(position==0) { position=Constants.CONSTCATEGORIES.size()-1 ; posCat=Constants.CONSTCATEGORIES.size()-1;}
                NameCatgorie.setText(Constants.CONSTCATEGORIES.get(position).getNomCategorie());
                // A category whose name is "Adult", "adult" or "ADULT" has its list emptied at
                // once and is loaded only after chargeAdulte accepts the numeric code; other
                // spellings load directly.
                if(  (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("Adult")) || (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("adult"))|| (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("ADULT"))){
                    AllChaines.clear();
                    NavAdapter.notifyDataSetChanged();
                    chargeAdulte();
                }else {
                    // The request uses posCat, which was set to the same value as position above.
                    ClientApi clientApi = prepareClient().create(ClientApi.class);
                    Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv", Constants.CONSTCATEGORIES.get(posCat).getIdCategorie(), Utils.getIdentifiant(getApplicationContext()));
                    call.enqueue(new retrofit2.Callback<ArrayList<Chaine>>() {
                        @Override
                        public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                            // Same reply handling as the other category loads: a 200 with a
                            // non-empty body renumbers the new list and rebuilds the adapter, and
                            // anything else or a failure leaves the drawer empty.
                            if(response.code()==200 && response.body()!=null && !response.body().isEmpty()) {
                                AllChaines.clear();
                                AllChaines = response.body();
                                for(int k=0;k<AllChaines.size();k++){
                                    AllChaines.get(k).setNomChaine(k+1+". "+AllChaines.get(k).getNomChaine());
                                }
                                NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                listNavDrawer.setAdapter(NavAdapter);
                                NavAdapter.notifyDataSetChanged();
                                if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                            }
                            else {  AllChaines.clear();
                                NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                listNavDrawer.setAdapter(NavAdapter);
                                NavAdapter.notifyDataSetChanged();
                                if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                            }
                        }
                        @Override
                        public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                            AllChaines.clear();
                            NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                            listNavDrawer.setAdapter(NavAdapter);
                            NavAdapter.notifyDataSetChanged();
                            if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                        }
                    });
                }
            }
            });
        // Next category: clears the search, moves one category forward with wrap-around and loads
        // that category's channels.
        Next_Categorie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search.setText("");
                // Wrap-around example with 5 categories: from 2 it goes to 3; from 4 it goes back
                // to 0.
                if(position<Constants.CONSTCATEGORIES.size()-1){
                    position++;
                    posCat=position;

                }
                else if(position==Constants.CONSTCATEGORIES.size()-1) {
                    position=0; posCat=0;
                }
                NameCatgorie.setText(Constants .CONSTCATEGORIES.get(position).getNomCategorie());
                // Same case-sensitive name test as the previous arrow: only the three listed
                // spellings go through the code dialog.
                if(  (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("Adult")) || (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("adult"))|| (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("ADULT"))){
                    AllChaines.clear();
                    NavAdapter.notifyDataSetChanged();
                    chargeAdulte();
                }else {
                    ClientApi clientApi = prepareClient().create(ClientApi.class);
                    Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv", Constants.CONSTCATEGORIES.get(posCat).getIdCategorie(), Utils.getIdentifiant(getApplicationContext()));
                    call.enqueue(new retrofit2.Callback<ArrayList<Chaine>>() {
                        @Override
                        public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                            if(response.code()==200 && response.body()!=null && !response.body().isEmpty()) {
                                AllChaines.clear();
                                AllChaines = response.body();
                                for(int k=0;k<AllChaines.size();k++){
                                    AllChaines.get(k).setNomChaine(k+1+". "+AllChaines.get(k).getNomChaine());
                                }
                                NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                listNavDrawer.setAdapter(NavAdapter);
                                NavAdapter.notifyDataSetChanged();
                                if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}

                            }
                            else {  AllChaines.clear();
                                NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                listNavDrawer.setAdapter(NavAdapter);
                                NavAdapter.notifyDataSetChanged();
                                if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                            }
                        }
                        @Override
                        public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                            AllChaines.clear();
                            NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                            listNavDrawer.setAdapter(NavAdapter);
                            NavAdapter.notifyDataSetChanged();
                            if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                        }
                    });
                }
                }
        });
    }
    /**
     * Remote-control handling: up/down change channel while the drawer is closed, left/right
     * change category while it is open, centre/enter open the drawer, and the coloured keys call
     * fav, filter and claim. It returns false for every key, so each key is reported as not
     * consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back ends the activity when the drawer is closed and only closes the drawer when
                // it is open.
                if(!mDrawerLayout.isDrawerOpen(GravityCompat.START)){ finish();}
                else{   mDrawerLayout.closeDrawer( Gravity.LEFT);}
                return false;

            case KeyEvent.KEYCODE_DPAD_UP: // On button Keycode up pressent to next channels
                try {
                    // Up works only while the drawer is closed and not on the last row. Example:
                    // with 10 channels and row 8 selected, channel 9 (the tenth) starts; on row 9
                    // nothing happens.
                    if (!mDrawerLayout.isDrawerOpen(GravityCompat.START) && listNavDrawer.getSelectedItemPosition() < AllChaines.size() - 1) {

                        // The target row is read from the list's selected position, not from
                        // posCh, so the two must agree for the right channel to start.
                        String urlMedia = AllChaines.get(listNavDrawer.getSelectedItemPosition() + 1).getUrlChaine();
                        backupChaine = AllChaines.get(listNavDrawer.getSelectedItemPosition() + 1).getNomChaine();
                        mMediaUrl = urlMedia;

                        // Each channel change builds a new engine and player through createPlayer,
                        // which also attaches the seek-on-touch listener.
                        try {
                            releasePlayer();
                            createPlayer("ok");
                            Media m = new Media(libvlc, Uri.parse(urlMedia));
                            m.setHWDecoderEnabled(true, false);
                            m.addOption(":network-caching=150");
                            m.addOption(":clock-jitter=0");
                            m.addOption(":clock-synchro=0");
                            mMediaPlayer.setMedia(m);
                            mMediaPlayer.play();
                        } catch (Exception e) {
                            try {
                                mMediaPlayer.stop();
                                Media m = new Media(libvlc, Uri.parse("http://media.example/construction.mp4"));
                                mMediaPlayer.setMedia(m);
                                mMediaPlayer.play();
                            } catch (Exception ignored) {
                            }
                        }

                        // The index is read again after the start code ran; it relies on the list
                        // selection not having moved in between.
                        Toast.makeText(getApplicationContext(), AllChaines.get(listNavDrawer.getSelectedItemPosition() + 1).getNomChaine().toString(), Toast.LENGTH_SHORT).show();
                        // posCh, the checked row and the selection all move to the new row, and
                        // anPosCat records its category, so a later drawer pick of this row counts
                        // as a re-pick.
                        posCh = listNavDrawer.getSelectedItemPosition() + 1;
                        listNavDrawer.setItemChecked(listNavDrawer.getSelectedItemPosition() + 1, true);
                        listNavDrawer.setSelection(listNavDrawer.getSelectedItemPosition() + 1);
                        anPosCat = posCat;
                    }
                }catch(Exception e){}
                break;
            case KeyEvent.KEYCODE_DPAD_DOWN: // On button Keycode down pressent to previous channels
                try {
                    // Down works only while the drawer is closed and not on row 0. Example: from
                    // row 3 it starts row 2; on row 0 nothing happens.
                    if (!mDrawerLayout.isDrawerOpen(GravityCompat.START) && listNavDrawer.getSelectedItemPosition() > 0) {
                        String urlMedia = AllChaines.get(listNavDrawer.getSelectedItemPosition() - 1).getUrlChaine();
                        backupChaine = AllChaines.get(listNavDrawer.getSelectedItemPosition() - 1).getNomChaine();
                        mMediaUrl = urlMedia;
                        try {
                            releasePlayer();
                            createPlayer("ok");
                            Media m = new Media(libvlc, Uri.parse(urlMedia));
                            m.setHWDecoderEnabled(true, false);
                            m.addOption(":network-caching=150");
                            m.addOption(":clock-jitter=0");
                            m.addOption(":clock-synchro=0");
                            mMediaPlayer.setMedia(m);
                            mMediaPlayer.play();
                        } catch (Exception e) {
                            try {
                                mMediaPlayer.stop();
                                Media m = new Media(libvlc, Uri.parse("http://media.example/construction.mp4"));
                                mMediaPlayer.setMedia(m);
                                mMediaPlayer.play();
                            } catch (Exception ignored) {
                            }
                        }

                        Toast.makeText(getApplicationContext(), AllChaines.get(listNavDrawer.getSelectedItemPosition() - 1).getNomChaine().toString(), Toast.LENGTH_SHORT).show();
                        posCh = listNavDrawer.getSelectedItemPosition() - 1;
                        listNavDrawer.setItemChecked(listNavDrawer.getSelectedItemPosition() - 1, true);
                        listNavDrawer.setSelection(listNavDrawer.getSelectedItemPosition() - 1);
                        anPosCat = posCat;

                    }
                }catch(Exception e){}
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT: // On button Keycode left pressent so to previous Categorie
                // Left changes category only while the drawer is open; with the drawer closed the
                // key does nothing here.
                if(mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                        // Wrap-around with 5 categories: 0 goes to 4, any other index goes down by
                        // 1.
                        if (position > 0) {
                            position--;
                            posCat = position;
                        } else if (position == 0) {
                            position = Constants.CONSTCATEGORIES.size() - 1;
                            posCat = Constants.CONSTCATEGORIES.size() - 1;
                        }
                        NameCatgorie.setText(Constants.CONSTCATEGORIES.get(position).getNomCategorie());
                        if ((Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("Adult")) || (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("adult")) || (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("ADULT"))) {
                            AllChaines.clear();
                            NavAdapter.notifyDataSetChanged();
                            chargeAdulte();
                        } else {

                            ClientApi clientApi = prepareClient().create(ClientApi.class);
                            Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv", Constants.CONSTCATEGORIES.get(posCat).getIdCategorie(), Utils.getIdentifiant(getApplicationContext()));
                            call.enqueue(new retrofit2.Callback<ArrayList<Chaine>>() {
                                @Override
                                public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                                    if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                                        AllChaines.clear();
                                        AllChaines = response.body();
                                        for (int k = 0; k < AllChaines.size(); k++) {
                                            AllChaines.get(k).setNomChaine(k + 1 + ". " + AllChaines.get(k).getNomChaine());
                                        }
                                        NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                        listNavDrawer.setAdapter(NavAdapter);
                                        NavAdapter.notifyDataSetChanged();
                                        // After a key-driven load the list takes focus and its
                                        // first row is selected, so the remote can move through
                                        // the new channels at once.
                                        mDrawerLayout.requestLayout();
                                        listNavDrawer.getItemsCanFocus();
                                        listNavDrawer.setFocusable(true);
                                        listNavDrawer.setFocusableInTouchMode(true);
                                        listNavDrawer.requestFocus();
                                        listNavDrawer.setSelection(0);
                                        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                            mDrawerLayout.openDrawer(GravityCompat.START);
                                        }
                                    } else {
                                        AllChaines.clear();
                                        NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                        listNavDrawer.setAdapter(NavAdapter);
                                        NavAdapter.notifyDataSetChanged();
                                        if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                            mDrawerLayout.openDrawer(GravityCompat.START);
                                        }
                                    }
                                }

                                @Override
                                public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                                    AllChaines.clear();
                                    NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                    listNavDrawer.setAdapter(NavAdapter);
                                    NavAdapter.notifyDataSetChanged();
                                    if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                        mDrawerLayout.openDrawer(GravityCompat.START);
                                    }
                                }
                            });
                        }
                    }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:// On button Keycode right pressent so to next Categorie
                // Right changes category only while the drawer is open; 5 categories wrap from 4
                // to 0, other indices go up by 1.
                if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){
            if(position<Constants.CONSTCATEGORIES.size()-1){
                position++;
                posCat=position;
            }
            else if(position==Constants.CONSTCATEGORIES.size()-1) { position=0;
                posCat=0;
            }
            NameCatgorie.setText(Constants.CONSTCATEGORIES.get(position).getNomCategorie());
                if(  (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("Adult")) || (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("adult"))|| (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("ADULT"))){
                    AllChaines.clear();
                    NavAdapter.notifyDataSetChanged();
                    chargeAdulte();
                }else {
                    ClientApi clientApi = prepareClient().create(ClientApi.class);
                    Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv", Constants.CONSTCATEGORIES.get(posCat).getIdCategorie(), Utils.getIdentifiant(getApplicationContext()));
                    call.enqueue(new retrofit2.Callback<ArrayList<Chaine>>() {
                        @Override
                        public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                            if(response.code()==200 && response.body()!=null && !response.body().isEmpty()) {
                                AllChaines.clear();
                                AllChaines = response.body();
                                for(int k=0;k<AllChaines.size();k++){
                                    AllChaines.get(k).setNomChaine(k+1+". "+AllChaines.get(k).getNomChaine());
                                }
                                NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                listNavDrawer.setAdapter(NavAdapter);
                                NavAdapter.notifyDataSetChanged();
                                mDrawerLayout.requestLayout();
                                listNavDrawer.getItemsCanFocus();
                                listNavDrawer.setFocusable(true);
                                listNavDrawer.setFocusableInTouchMode(true);
                                listNavDrawer.requestFocus();
                                listNavDrawer.setSelection(0);
                                if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                            }
                            else {  AllChaines.clear();
                                NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                listNavDrawer.setAdapter(NavAdapter);
                                NavAdapter.notifyDataSetChanged();
                                if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                            }
                        }
                        @Override
                        public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                            AllChaines.clear();
                            NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                            listNavDrawer.setAdapter(NavAdapter);
                            NavAdapter.notifyDataSetChanged();
                    if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                        }
                    });
                }
        }
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER: // On button Keycode center pressent so to open drawer and select the channels
                // Centre opens the drawer with the list focused on row posCh; with the drawer
                // already open the key does nothing here.
                if(!mDrawerLayout.isDrawerOpen(GravityCompat.START))
                {   listNavDrawer.getItemsCanFocus();
                    listNavDrawer.setFocusable(true);
                    listNavDrawer.setFocusableInTouchMode(true);
                    listNavDrawer.requestFocus();
                    listNavDrawer.setSelection(posCh);
                    //--------
                    NameCatgorie.setFocusable(false);
                    NameCatgorie.setFocusableInTouchMode(false);
                    NameCatgorie.requestFocus();

                    Next_Categorie.setFocusable(false);
                    Next_Categorie.setFocusableInTouchMode(false);
                    Next_Categorie.requestFocus();

                    previous_Categorie.setFocusable(false);
                    previous_Categorie.setFocusableInTouchMode(false);
                    previous_Categorie.requestFocus();

                    search.setFocusable(false);
                    search.setFocusableInTouchMode(false);
                    search.requestFocus();

                    mDrawerLayout.openDrawer( GravityCompat.START );
                }
                break;
            case KeyEvent.KEYCODE_ENTER:// On button Keycode enter pressent so to open drawer and select the channels
                // Enter does the same as the centre key: it opens the drawer with the list focused
                // on row posCh.
                if(!mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                    search.setFocusable(false);
                    search.setFocusableInTouchMode(false);
                    search.requestFocus();

                    listNavDrawer.getItemsCanFocus();
                    listNavDrawer.setFocusable(true);
                    listNavDrawer.setFocusableInTouchMode(true);
                    listNavDrawer.requestFocus();
                    listNavDrawer.setSelection(posCh);
                    //--------
                    NameCatgorie.setFocusable(false);
                    NameCatgorie.setFocusableInTouchMode(false);
                    NameCatgorie.requestFocus();

                    Next_Categorie.setFocusable(false);
                    Next_Categorie.setFocusableInTouchMode(false);
                    Next_Categorie.requestFocus();

                    previous_Categorie.setFocusable(false);
                    previous_Categorie.setFocusableInTouchMode(false);
                    previous_Categorie.requestFocus();

                    mDrawerLayout.openDrawer(GravityCompat.START);
                }
                break;
            // The coloured keys work on the selected list row and, as fav, filter and claim check
            // themselves, only while the drawer is open.
            case KeyEvent.KEYCODE_PROG_GREEN: // On green button pressent so to add or delete channels from his favorite list
               fav();
                break;
            case KeyEvent.KEYCODE_PROG_RED: // On red button pressent so to filter(Search) function
                filter();
                break;
            case KeyEvent.KEYCODE_PROG_YELLOW: // On yellow button pressent so to add claim on channels
                claim();
                break;

               }
           // Keys not handled above also end here with false.
           return false;
       }
    /**
     * Returns a Retrofit call that is not yet executed, to toggle a channel in the favourites of
     * this device's identifier; the caller must enqueue or execute it. It builds the same client
     * as prepareClient.
     */
    Call<Fav> fav(int refchaine)
    {


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/webservice/android4/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        ClientApi clientApi = retrofit.create(ClientApi.class);

        return clientApi.fav("fav", refchaine, Utils.getIdentifiant(getApplicationContext()));

    }
    /**
     * Returns a Retrofit call, not yet executed, that sends a claim for a channel name with this
     * device's identifier; it builds the same client as prepareClient.
     */
    Call<String> setclaim(String nomChaine)
    {


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.example/webservice/android4/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
        ClientApi clientApi = retrofit.create(ClientApi.class);

        return clientApi.claim("claim", nomChaine, Utils.getIdentifiant(getApplicationContext()));

    }
    /**
     * Favourite toggle for the remote key. It works like the favourite button but reads the list's
     * selected row instead of posCh, and only while the drawer is open.
     */
    public void fav(){
        boolean drawerOpen = mDrawerLayout.isDrawerOpen(GravityCompat.START);
        try {
            if (drawerOpen) {
                // In category id 23 the ref goes to the server; in any other category the id does.
                if (Constants.CONSTCATEGORIES.get(posCat).getIdCategorie() == 23) {
                    favChaine = AllChaines.get(listNavDrawer.getSelectedItemPosition()).getRefChaine();
                } else {
                    favChaine = AllChaines.get(listNavDrawer.getSelectedItemPosition()).getIdChaine();
                }
                // Reply message "insert" is reported as added and any other message as removed.
                // Failures are silent, and an exception in onResponse, such as a null message, is
                // not caught here.
                fav(favChaine).enqueue(new retrofit2.Callback<Fav>() {
                    @Override
                    public void onResponse(Call<Fav> call, Response<Fav> response) {
                        if (response.body() == null) {
                            Toast.makeText(ChannelActivity.this, "error" + response.message(), Toast.LENGTH_SHORT).show();
                        } else if (response.body().getMessage().equals("insert")) {
                            Toast.makeText(ChannelActivity.this, AllChaines.get(listNavDrawer.getSelectedItemPosition()).getNomChaine() + " Added to Favorite ", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(ChannelActivity.this, AllChaines.get(listNavDrawer.getSelectedItemPosition()).getNomChaine() + " Deleted to Favorite ", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<Fav> call, Throwable t) {

                    }

                });
                // In category id 23 the list is fetched again right after the toggle request is
                // sent, without waiting for its reply.
                try {
                    if (Constants.CONSTCATEGORIES.get(posCat).getIdCategorie() == 23) {
                        ClientApi clientApi = prepareClient().create(ClientApi.class);
                        Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv", Constants.CONSTCATEGORIES.get(posCat).getIdCategorie(), Utils.getIdentifiant(getApplicationContext()));
                        call.enqueue(new retrofit2.Callback<ArrayList<Chaine>>() {
                            @Override
                            public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                                if (response.code() == 200 && response.body() != null && !response.body().isEmpty()) {
                                    AllChaines.clear();
                                    AllChaines = response.body();
                                    for (int k = 0; k < AllChaines.size(); k++) {
                                        AllChaines.get(k).setNomChaine(k + 1 + ". " + AllChaines.get(k).getNomChaine());
                                    }
                                    NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                    listNavDrawer.setAdapter(NavAdapter);
                                    NavAdapter.notifyDataSetChanged();
                                    if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                        mDrawerLayout.openDrawer(GravityCompat.START);
                                    }
                                } else {
                                    AllChaines.clear();
                                    NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                    listNavDrawer.setAdapter(NavAdapter);
                                    NavAdapter.notifyDataSetChanged();
                                    if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                        mDrawerLayout.openDrawer(GravityCompat.START);
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                                AllChaines.clear();
                                NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                listNavDrawer.setAdapter(NavAdapter);
                                NavAdapter.notifyDataSetChanged();
                                if (mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
                                    mDrawerLayout.openDrawer(GravityCompat.START);
                                }
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }

        }catch(Exception e){}
    }
    /**
     * Sends a claim for the selected row's channel, only while the drawer is open. The success
     * toast appears before the request and the server's reply is ignored.
     */
    public void claim(){
        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            try {
                Toast.makeText(this, "claim successfully " + AllChaines.get(listNavDrawer.getSelectedItemPosition()).getNomChaine(), Toast.LENGTH_SHORT).show();
                setclaim(AllChaines.get(listNavDrawer.getSelectedItemPosition()).getNomChaine()).enqueue(new retrofit2.Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                    }
                });
            } catch (Exception e) {
            }
        }
    }
    /**
     * Focuses the search field and forces the soft keyboard open, only while the drawer is open;
     * with the drawer closed it does nothing.
     */
    public void filter(){
        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)) {
            // Focus the search field and show the keyboard
            search.setFocusable(true);
            search.setFocusableInTouchMode(true);
            search.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly, e.g. by the search
            // action handler.
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        }
    }
    /**
     * Shows a numeric code dialog for the adult category. Callers have already emptied AllChaines,
     * so the drawer stays empty until the right code is entered and the load succeeds.
     */
    public void chargeAdulte(){
        // Adult open
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ChannelActivity.this);
        alertDialog.setTitle("PASSWORD");
        alertDialog.setMessage("Enter Password");
        // The numeric input type shows a number keypad, and the Done action lets that keypad be
        // closed from the field.
        final EditText input = new EditText(ChannelActivity.this);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setImeOptions(EditorInfo.IME_ACTION_DONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        input.setLayoutParams(lp);
        alertDialog.setView(input);
        alertDialog.setIcon(R.drawable.ic_launcher);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                    handled = true;
                }
                return handled;
            }
        });

        // On "YES" the typed text is compared with a fixed code. A match loads the category at
        // posCat; a mismatch only shows a toast and leaves the list empty.
        alertDialog.setPositiveButton("YES",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String password = input.getText().toString();
                        if ("1212".equals(password)) {
                                ClientApi clientApi = prepareClient().create(ClientApi.class);
                                // posCat is read when the button is pressed, so it is the category
                                // current at that moment.
                                Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv", Constants.CONSTCATEGORIES.get(posCat).getIdCategorie(), Utils.getIdentifiant(getApplicationContext()));
                                call.enqueue(new retrofit2.Callback<ArrayList<Chaine>>() {
                                    @Override
                                    public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                                        if(response.code()==200 && response.body()!=null && !response.body().isEmpty()) {
                                            AllChaines.clear();
                                            AllChaines = response.body();
                                            for(int k=0;k<AllChaines.size();k++){
                                                AllChaines.get(k).setNomChaine(k+1+". "+AllChaines.get(k).getNomChaine());
                                            }
                                            NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                            listNavDrawer.setAdapter(NavAdapter);
                                            NavAdapter.notifyDataSetChanged();
                                            if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                                        }
                                        else {  AllChaines.clear();
                                            NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                            listNavDrawer.setAdapter(NavAdapter);
                                            NavAdapter.notifyDataSetChanged();
                                            if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                                        }
                                    }
                                    @Override
                                    public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                                        AllChaines.clear();
                                        NavAdapter = new NavDrawerListAdapter(getApplicationContext(), AllChaines);
                                        listNavDrawer.setAdapter(NavAdapter);
                                        NavAdapter.notifyDataSetChanged();
                                        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)){  mDrawerLayout.openDrawer( GravityCompat.START );}
                                    }
                                });
                        } else {
                            Toast.makeText(ChannelActivity.this, "Wrong Password!", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        // "NO" cancels the dialog without loading, so the empty list stays.
        alertDialog.setNegativeButton("NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
        alertDialog.show();
    }
       /**
        * Puts the window in full screen, locks it to landscape and keeps the screen on while the
        * activity is visible.
        */
       private void enterFullScreen() {
           getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
           setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
           getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
         RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                   ViewGroup.LayoutParams.MATCH_PARENT);
           layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
           layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
           layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
           layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

       }

       /**
        * Sizes the surface again for the new configuration with the last stored video size; after
        * a release that size is 0 and nothing changes.
        */
       @Override
       public void onConfigurationChanged(Configuration newConfig) {
           super.onConfigurationChanged(newConfig);

           setSize(mVideoWidth, mVideoHeight);
       }
       /**
        * After onCreate has built a player, the first onResume leaves it alone. After onPause has
        * released it, libvlc is null and a new player starts mMediaUrl, the last channel chosen.
        */
       @Override
       protected void onResume() {
           super.onResume();
           if (libvlc == null) {
               createPlayer("ok");
               Media m = new Media(libvlc, Uri.parse(mMediaUrl));
               m.setHWDecoderEnabled(true, false);
               m.addOption(":network-caching=150");
               m.addOption(":clock-jitter=0");
               m.addOption(":clock-synchro=0");
               mMediaPlayer.setMedia(m);
               mMediaPlayer.play();
           }
       }

       /**
        * Releasing on every pause means the stream stops in the background and restarts from
        * scratch on resume.
        */
       @Override
       protected void onPause() {
           super.onPause();
           releasePlayer();
       }

       /**
        * releasePlayer returns at once when onPause already released, so this second call is
        * harmless.
        */
       @Override
       protected void onDestroy() {
           super.onDestroy();

           releasePlayer();
       }

       /**
        * Stores the given video size, then sets the surface to the largest size with that aspect
        * ratio that fits the window, and gives the holder the video size as its buffer size.
        */
       @SuppressWarnings("deprecation")
       private void setSize(int width, int height) {
           mVideoWidth = width;
           mVideoHeight = height;
           // A zero or 1x1 size (product at most 1) means no usable size yet, so the stored values
           // are kept but the view is left alone.
           if (mVideoWidth * mVideoHeight <= 1)
               return;

           // No holder (after releasePlayer) or no surface means there is nothing to resize.
           if (holder == null || mSurface == null)
               return;

           // The window's decor view gives the available size; it is 0x0 before the first layout.
           int w = getWindow().getDecorView().getWidth();
           int h = getWindow().getDecorView().getHeight();

           // set display size
           boolean isPortrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
           // Swaps width and height when they disagree with the reported orientation, e.g.
           // 1080x1920 in landscape becomes 1920x1080.
           if (w > h && isPortrait || w < h && !isPortrait) {
               int i = w;
               w = h;
               h = i;
           }

           // Example: video 640x480 gives 1.333; window 1920x1080 gives 1.777.
           float videoAR = (float) mVideoWidth / (float) mVideoHeight;
           float screenAR = (float) w / (float) h;

           // A window wider than the video keeps the full height and narrows the width: 1080 *
           // 1.333 = 1440, so the surface is 1440x1080. A narrower window keeps the full width and
           // reduces the height.
           if (screenAR < videoAR)
               h = (int) (w / videoAR);
           else
               w = (int) (h * videoAR);

           // The holder buffer gets the video size and the view the fitted size, so the surface
           // scales the buffer to the view.
           holder.setFixedSize(mVideoWidth, mVideoHeight);
           ViewGroup.LayoutParams lp = mSurface.getLayoutParams();
           lp.width = w;
           lp.height =h;
           mSurface.setLayoutParams(lp);
           mSurface.invalidate();
       }

       /**
        * Builds a fresh LibVLC engine and player bound to mSurface, then sets a touch-to-seek
        * listener on the root view. The argument is not read. Exceptions while building are
        * swallowed, which can leave libvlc or mMediaPlayer null for the caller's next step.
        */
       @SuppressLint("NewApi")
       @SuppressWarnings("deprecation")
       private void createPlayer(String media) {
           // Releases any current player first, so callers can call this without releasing.
           releasePlayer();
           holder = mSurface.getHolder();
           try {
               // Create LibVLC
               ArrayList<String> options = new ArrayList<String>();
               options.add("--aout=opensles");
               options.add("--audio-time-stretch"); // time stretching
               options.add("-vvv"); // verbosity
               // HTTP reconnect and a 6000 ms default network cache are engine-wide; each Media
               // here sets its own 150 ms cache on top.
               options.add("--http-reconnect");
               options.add("--network-caching=6000");
               libvlc = new LibVLC(getApplicationContext(), options);

               // Creating media player
               mMediaPlayer = new org.videolan.libvlc.MediaPlayer(libvlc);
               mMediaPlayer.setEventListener(mPlayerListener);

               // Seting up video output
               final IVLCVout vout = mMediaPlayer.getVLCVout();
               // Video goes to mSurface, and this activity receives layout and decoder callbacks
               // for this player.
               vout.setVideoView(mSurface);
               vout.addCallback(this);
               vout.attachViews();
           } catch (Exception e) {
           }


           // The listener goes on the root view, so it replaces any earlier one with each new
           // player.
           mSurface.getRootView().setOnTouchListener(new View.OnTouchListener() {
               public boolean onTouch(View view, MotionEvent event) {
                   // Only the first touch-down seeks; moves and ups are consumed without action.
                   if (event.getActionMasked() != MotionEvent.ACTION_DOWN)
                       return true;

                   Display display = getWindowManager().getDefaultDisplay();
                   Point size = new Point();
                   display.getSize(size);
                   // Seek fraction from the tap's horizontal position: a tap at x = 480 on a
                   // 1920-pixel-wide display gives 0.25, i.e. a quarter of the stream. pos is only
                   // written to the log.
                   Float p = event.getX() / size.x;
                   Long pos = (long)
                           (mMediaPlayer.getLength() / p);
                   Log.d(TAG, "seek to " + p + " / " + pos + " state is " + mMediaPlayer.getPlayerState());
                   // Live streams that are not seekable only log a warning.
                   if (mMediaPlayer.isSeekable())
                       mMediaPlayer.setPosition(p);
                   else
                       Log.w(TAG, "Non-seekable input");
                   return true;
               }
           });
       }

       /**
        * Tears the player down in a fixed order: stop playback, unregister the callback, detach
        * the views, release the player, then release the engine. It returns at once when libvlc is
        * null.
        */
       private void releasePlayer() {
           if (libvlc == null)
               return;
           // Stopping first ends playback before the video output is detached from the surface.
           mMediaPlayer.stop();
           final IVLCVout vout = mMediaPlayer.getVLCVout();
           vout.removeCallback(this);
           vout.detachViews();
           holder = null;
           mMediaPlayer.release();
           libvlc.release();
           // Nulling libvlc makes later calls return early and tells onResume to rebuild.
           libvlc = null;

           // Zeroing the stored size makes setSize return early until a new layout arrives.
           mVideoWidth = 0;
           mVideoHeight = 0;
       }

       /**
        * Called by LibVLC when the video layout changes. A size with a zero side is ignored;
        * otherwise the window's size is passed as the video size, so the surface fills the window.
        * Example: a 1920x1080 window gives ratio 1.777 on both sides and a 1920x1080 surface.
        */
       @Override
       public void onNewLayout(IVLCVout vout, int width, int height, int visibleWidth, int visibleHeight, int sarNum, int sarDen) {
           if (width * height == 0)
               return;

            mVideoWidth = getWindow().getDecorView().getWidth();
            mVideoHeight = getWindow().getDecorView().getHeight();
           setSize(mVideoWidth, mVideoHeight);
       }

       @Override
       public void onSurfacesCreated(IVLCVout vout) {

       }

       @Override
       public void onSurfacesDestroyed(IVLCVout vout) {

       }

       /**
        * When hardware decoding fails, the current player switches to a fixed fallback clip; any
        * exception is ignored.
        */
       @Override
       public void onHardwareAccelerationError(IVLCVout vout) {
           try{
               mMediaPlayer.stop();
               Media m = new Media(libvlc,Uri.parse("http://media.example/codec.mp4"));
           mMediaPlayer.setMedia(m);
           mMediaPlayer.play();
       }catch(Exception e){}
       }

       /**
        * Static so it holds no hidden reference to the activity; the activity is reached only
        * through the weak reference.
        */
       private static class MyPlayerListener implements org.videolan.libvlc.MediaPlayer.EventListener {
           /**
            * A weak reference does not keep the activity from being collected; get() returns null
            * after that.
            */
           private WeakReference<ChannelActivity> mOwner;

           public MyPlayerListener(ChannelActivity owner) {
               mOwner = new WeakReference<ChannelActivity>(owner);
           }

           @Override
           public void onEvent(org.videolan.libvlc.MediaPlayer.Event event) {
               // player can be null once the activity is gone; only the error branch reads it,
               // inside a try.
               ChannelActivity player = mOwner.get();

               Log.d(TAG, "Player EVENT");

               switch(event.type) {
                   case org.videolan.libvlc.MediaPlayer.Event.EndReached:
                       Log.d("test0000","b1");
                       break;
                   // On a playback error the same player switches to the fixed fallback clip with
                   // the usual media options; a failure here, including a missing owner, is
                   // swallowed.
                   case org.videolan.libvlc.MediaPlayer.Event.EncounteredError:
                       Log.d("test0000","b2");
                       try {
                           // The fallback clip gets the same hardware decoding, cache and clock
                           // options as the channel streams.
                           Media m = new Media(player.libvlc, Uri.parse("http://media.example/construction.mp4"));
                           m.setHWDecoderEnabled(true, false);
                           m.addOption(":network-caching=150");
                           m.addOption(":clock-jitter=0");
                           m.addOption(":clock-synchro=0");
                           player.mMediaPlayer.setMedia(m);
                           player.mMediaPlayer.play();
                       }catch (Exception e){}
                       break;
                   // End, stop and playing events are only logged and do not change any state.
                   case org.videolan.libvlc.MediaPlayer.Event.Stopped:
                       Log.d("test0000","b3");
                       break;
                   case org.videolan.libvlc.MediaPlayer.Event.Playing:
                       Log.d("test0000","b5");
                       break;
                   default:
                       break;
               }
           }
       }
   }
