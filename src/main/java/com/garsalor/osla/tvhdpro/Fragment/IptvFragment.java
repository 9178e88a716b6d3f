/*
 * Shows live-TV categories in a grid and opens a player for the chosen one. On view creation it
 * fetches categories with request "catiptv", stores them in Constants.CONSTCATEGORIES and fills a
 * CoverAdapter. A tap fetches that category's channels with request "iptv" and the device
 * identifier, then starts ChannelActivity with the first channel's URL, the tapped position and
 * the whole channel list. Categories named Adult in three exact casings first ask for a numeric
 * password in a dialog. Each network callback returns early once the fragment is detached, and a
 * failure or empty reply shows a toast.
 */
package com.garsalor.osla.tvhdpro.Fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garsalor.osla.tvhdpro.Activity.ChannelActivity;
import com.garsalor.osla.tvhdpro.Adapter.CoverAdapter;
import com.garsalor.osla.tvhdpro.Api.ClientApi;
import com.garsalor.osla.tvhdpro.Model.Categorie;
import com.garsalor.osla.tvhdpro.Model.Chaine;
import com.garsalor.osla.tvhdpro.R;
import com.garsalor.osla.tvhdpro.Utils.Constants;
import com.garsalor.osla.tvhdpro.Utils.Utils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IptvFragment extends Fragment {


    /**
     * Set by IptvFragment$$ViewBinder during ButterKnife.bind; it is null before binding and after
     * unbind.
     */
    @Bind(R.id.gridView1) GridView grid;

    /**
     * Created only after a non-empty category reply, and before the click listener that reads
     * items from it is installed.
     */
    CoverAdapter adapter;


    public static IptvFragment newInstance() {
        return new IptvFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View view = inflater.inflate(R.layout.coverflow_layout, container, false);
        // Must run before grid is used, since the view binder assigns that field here.
        ButterKnife.bind(this, view);
        // Android's setFocusableInTouchMode(true) also makes the view focusable, so after these
        // two calls the grid can take the focus requested next.
        grid.setFocusable(false);
        grid.setFocusableInTouchMode(true);
        grid.requestFocus();

        // A new Retrofit client is built for this request and the call runs asynchronously, so the
        // view is returned empty and the grid fills only in onResponse.
        Call<List<Categorie>> call = prepareClient().create(ClientApi.class).getAllCategories("catiptv");
        call.enqueue(new Callback<List<Categorie>>() {
            @Override
            public void onResponse(Call<List<Categorie>> call, Response<List<Categorie>> response) {
                // Replies can arrive after the fragment is detached, when getActivity() is null
                // and the grid may be unbound, so the callback does nothing then.
                if (!isAdded()) return;
                // A 200 reply with a null or empty list is handled like a failure and goes to the
                // toast in the else branch.
                if (response.code()==200 && response.body() != null && !response.body().isEmpty()){
                    // The click handler indexes this static list with the same position it uses
                    // for the adapter, so both must keep the same order.
                    Constants.CONSTCATEGORIES = response.body();
                    grid.setVisibility(View.VISIBLE);
                    adapter = new CoverAdapter(getActivity(), response.body());
                    grid.setAdapter(adapter);

                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long l) {

                            // Held in a final local so the dialog and network callbacks can still
                            // reach it after this method returns.
                            final Categorie cat = adapter.getItem(position);

                            // Only the exact names Adult, adult and ADULT open the password
                            // dialog; for example "aDult", or "Adult" with a trailing space, goes
                            // straight to the channel fetch.
                            if (Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("Adult") || Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("adult") || Constants.CONSTCATEGORIES.get(position).getNomCategorie().equals("ADULT")) {

                                AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
                                // Setting Dialog Title
                                alertDialog.setTitle("PASSWORD");
                                // Setting Dialog Message
                                alertDialog.setMessage("Enter Password");
                                // The number input type brings up a numeric keypad; the done
                                // action below only hides the keyboard and does not submit.
                                final EditText input = new EditText(getActivity());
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
                                        // Returning true for the done action consumes it, so the
                                        // editor does no default handling; any other action is
                                        // left to the editor.
                                        boolean  handled = false;
                                        if (actionId == EditorInfo.IME_ACTION_DONE) {
                                            // Hides the soft keyboard from the input's window; the
                                            // dialog stays open until one of its buttons is
                                            // pressed.
                                            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                            imm.hideSoftInputFromWindow(input.getWindowToken(), 0);
                                            handled = true;
                                        }
                                        return handled;
                                    }

                                });
                                // On pressing YES button
                                alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,int which) {
                                        // The text is read only when YES is pressed, so pressing
                                        // done on the keyboard has no effect on the check.
                                        String password = input.getText().toString();
                                        // The code is compared against a fixed string in this
                                        // source; a mismatch shows a toast and nothing is fetched.
                                        if ("1212".equals(password)) {
                                            ClientApi clientApi = prepareClient().create(ClientApi.class);
                                            // Same request as the unprotected branch below;
                                            // Utils.getIdentifiant supplies the value sent in the
                                            // user field.
                                            Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv", cat.getIdCategorie(), Utils.getIdentifiant(getActivity()));
                                            call.enqueue(new Callback<ArrayList<Chaine>>() {
                                                @Override
                                                public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                                                    // The user may leave the screen while the request is
                                                    // in flight; without this check, getActivity() below
                                                    // could be null.
                                                    if (!isAdded()) return;
                                                    if (response.code()==200 && response.body() != null && !response.body().isEmpty()){

                                                        Bundle bundle = new Bundle();
                                                        Intent intent = new Intent(getActivity(), ChannelActivity.class);
                                                        // The player starts from the first channel; for a
                                                        // reply of three channels this is element 0.
                                                        intent.putExtra("url", response.body().get(0).getUrlChaine());
                                                        // This is the category's position in the grid, not
                                                        // an index into the channel list.
                                                        intent.putExtra("position", position);
                                                        // The whole list is passed as a parcelable
                                                        // ArrayList, which is why the API declares ArrayList
                                                        // and why Chaine must be Parcelable.
                                                        bundle.putParcelableArrayList("allChaines", response.body());
                                                        intent.putExtras(bundle);
                                                        startActivity(intent);
                                                    }else {
                                                        Toast.makeText(getActivity(), "Please Verify your internet connxion and retry",  Toast.LENGTH_SHORT).show();
                                                    }

                                                }

                                                @Override
                                                public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                                                    if (!isAdded()) return;
                                                    Toast.makeText(getActivity(), "Please Verify your internet connxion and retry",  Toast.LENGTH_SHORT).show();

                                                }
                                            });
                                        }else {
                                            Toast.makeText(getActivity(),"Wrong Password!",Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });

                                // on pressing NO button
                                alertDialog.setNegativeButton("NO",new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                });

                                // Showing Alert Message
                                alertDialog.show();
                            }else {
                                // Categories other than the adult ones skip the dialog and run the
                                // same fetch and launch directly.
                                ClientApi clientApi = prepareClient().create(ClientApi.class);
                                Call<ArrayList<Chaine>> call = clientApi.getAllCategoryChannels("iptv", cat.getIdCategorie(), Utils.getIdentifiant(getActivity()));
                                call.enqueue(new Callback<ArrayList<Chaine>>() {
                                    @Override
                                    public void onResponse(Call<ArrayList<Chaine>> call, Response<ArrayList<Chaine>> response) {
                                        if (!isAdded()) return;
                                        // As in the dialog branch, a non-200 code, a null body or
                                        // an empty channel list all lead to the same toast.
                                        if (response.code()==200 && response.body() != null && !response.body().isEmpty()){

                                            Bundle bundle = new Bundle();
                                            Intent intent = new Intent(getActivity(), ChannelActivity.class);
                                            intent.putExtra("url", response.body().get(0).getUrlChaine());
                                            intent.putExtra("position", position);
                                            bundle.putParcelableArrayList("allChaines", response.body());
                                            intent.putExtras(bundle);
                                            startActivity(intent);
                                        }else {
                                            Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();
                                        }

                                    }

                                    @Override
                                    public void onFailure(Call<ArrayList<Chaine>> call, Throwable t) {
                                        if (!isAdded()) return;
                                        Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                                    }
                                });
                            }

                        }
                    });

                }else {
                    // Covers a non-200 code, a null body and an empty category list alike; the
                    // grid is left without an adapter.
                    Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

                }

            }

            @Override
            public void onFailure(Call<List<Categorie>> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Please Verify your internet connxion and retry", Toast.LENGTH_SHORT).show();

            }
        });
        return view;
    }

    /**
     * Builds a new OkHttpClient and Retrofit on each call, so each request has its own connection
     * pool; Gson turns JSON replies into the types declared in ClientApi.
     */
    public Retrofit prepareClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY level logs request and response lines, headers and bodies, including the form
        // fields that carry the device identifier.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        return new Retrofit.Builder()
                .baseUrl("http://service.example/webservice/android4/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();
    }

}
