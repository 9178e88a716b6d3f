/*
 * Lists the languages that have movies in a grid and opens the movie categories for the chosen
 * one. On view creation it fetches languages with request "langue_movies" and shows them through a
 * LangageAdapter. A tap starts CategorieVodActivity with the language id under the key "id". The
 * network callbacks return early once the fragment is no longer added, and a failed, non-200 or
 * empty reply shows a long toast instead of filling the grid.
 */
package com.garsalor.osla.tvhdpro.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.garsalor.osla.tvhdpro.Activity.CategorieVodActivity;
import com.garsalor.osla.tvhdpro.Adapter.LangageAdapter;
import com.garsalor.osla.tvhdpro.Api.ClientApi;
import com.garsalor.osla.tvhdpro.Model.Langage;
import com.garsalor.osla.tvhdpro.R;

import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class VodFragment extends Fragment {

    /**
     * Set by VodFragment$$ViewBinder during ButterKnife.bind; it is null before binding and after
     * unbind.
     */
    @Bind(R.id.gridView)
    GridView grid;

    /**
     * Set only after a non-empty language reply; the click listener reads items from it.
     */
    LangageAdapter adapter;

     public static VodFragment newInstance() {
        return new VodFragment();
    }

    /**
     * Builds a new OkHttpClient and Retrofit on each call; the interceptor logs full request and
     * response bodies, and Gson converts the JSON replies.
     */
    public Retrofit prepareClient() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        return new Retrofit.Builder()
                .baseUrl("http://service.example/webservice/android4/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClient.build())
                .build();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vod, container, false);
        ButterKnife.bind(this, rootView);
        // Android's setFocusableInTouchMode(true) also makes the view focusable, so the grid can
        // take the focus requested next.
        grid.setFocusable(false);
        grid.setFocusableInTouchMode(true);
        grid.requestFocus();
        // Only the request value separates this from SeriesFragment's call: langue_movies here.
        Call<List<Langage>> call = prepareClient().create(ClientApi.class).getAllLangages("langue_movies");
        call.enqueue(new Callback<List<Langage>>() {
            @Override
            public void onResponse(Call<List<Langage>> call, Response<List<Langage>> response) {
                // A reply arriving after the fragment is detached would find getActivity() null,
                // so it is dropped.
                if (!isAdded()) return;
                // A non-200 code, a null body and an empty list all fall through to the toast.
                if (response.code()==200 && response.body()!=null && !response.body().isEmpty()){
                    adapter = new LangageAdapter(getActivity(), response.body());
                    grid.setAdapter(adapter);
                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            Langage cat = adapter.getItem(position);

                            Intent intent = new Intent(getActivity(), CategorieVodActivity.class);
                            // The tapped language's id is passed on under the key "id".
                            intent.putExtra("id", cat.getId());
                            startActivity(intent);

                        }
                    });
                }else {
                    Toast.makeText(getActivity(), "Please Verify your internet connexion", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<Langage>> call, Throwable t) {
                if (!isAdded()) return;
                Toast.makeText(getActivity(), "Please Verify your internet connexion", Toast.LENGTH_LONG).show();
            }
        });

        return rootView;
    }
}
