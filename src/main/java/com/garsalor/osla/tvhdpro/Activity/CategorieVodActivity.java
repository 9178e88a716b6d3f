/*
 * Shows a grid of VOD categories for the language passed as the int extra "id"; tapping one
 * replaces the grid's contents with that category's items. onCreate builds a Retrofit client,
 * sends the request chosen by categories() and fills the grid with the returned names. The click
 * listener passes the tapped entry's id through items() to showItems(), which swaps the adapter
 * and removes the listener, so the second level takes no taps. A subclass that overrides only
 * categories() and items() reuses this whole flow. A non-200, null, empty or failed answer shows a
 * toast and leaves the grid as it was.
 */
package com.garsalor.osla.tvhdpro.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.Toast;

import com.garsalor.osla.tvhdpro.Api.ClientApi;
import com.garsalor.osla.tvhdpro.Model.CategorieVOD;
import com.garsalor.osla.tvhdpro.Model.ChaineVOD;
import com.garsalor.osla.tvhdpro.R;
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

/**
 * Lists the VOD categories of the language given as "id"; a tap on one lists its items.
 */
public class CategorieVodActivity extends AppCompatActivity {

    GridView grid;

    /**
     * Builds a new client on every call. The interceptor logs full request and response bodies,
     * and Gson turns the JSON answers into the model lists. Retrofit needs a base URL that ends in
     * a slash so that relative endpoint paths resolve under it.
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

    /**
     * First-level request, kept as an overridable hook; the language id is sent together with the
     * device identifier from Utils.
     */
    Call<List<CategorieVOD>> categories(ClientApi clientApi, int langue) {
        return clientApi.getAllCategoryLangue("catvod", langue, Utils.getIdentifiant(this));
    }

    /**
     * Second-level request for the id of the tapped first-level entry; overridable like
     * categories().
     */
    Call<List<ChaineVOD>> items(ClientApi clientApi, int categorie) {
        return clientApi.getAllCategoryLangueVOD("vod", categorie, Utils.getIdentifiant(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_vod);
        grid = findViewById(R.id.gridView);
        // Declared final so that the click listener inside the callback can reuse the same API
        // object for the second request.
        final ClientApi clientApi = prepareClient().create(ClientApi.class);
        // A missing "id" extra reads as language 0. On Android, Retrofit delivers these callbacks
        // on the main thread, so they can touch the grid directly.
        categories(clientApi, getIntent().getIntExtra("id", 0)).enqueue(new Callback<List<CategorieVOD>>() {
            @Override
            public void onResponse(Call<List<CategorieVOD>> call, final Response<List<CategorieVOD>> response) {
                // Only an exact 200 counts as success; other 2xx codes, a null body or an empty
                // list all fall through to the toast.
                if (response.code()==200 && response.body()!=null && !response.body().isEmpty()){
                    List<String> names = new ArrayList<>();
                    for (CategorieVOD categorie : response.body()) {
                        names.add(categorie.getNom());
                    }
                    // The names are added in body order, so grid cell i stands for
                    // response.body().get(i), and the click listener relies on that.
                    grid.setAdapter(new ArrayAdapter<>(CategorieVodActivity.this, R.layout.list_item, names));
                    grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                            // The grid position indexes the same body list. For example, tapping
                            // the third cell requests the items of body.get(2).getId().
                            showItems(items(clientApi, response.body().get(position).getId()));
                        }
                    });
                }else {
                    Toast.makeText(CategorieVodActivity.this, "Please Verify your internet connexion", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<CategorieVOD>> call, Throwable t) {
                // Transport failures, such as no connection or unparsable JSON, end here with the
                // same toast as a bad answer.
                Toast.makeText(CategorieVodActivity.this, "Please Verify your internet connexion", Toast.LENGTH_LONG).show();
            }
        });
    }

    void showItems(Call<List<ChaineVOD>> call) {
        call.enqueue(new Callback<List<ChaineVOD>>() {
            @Override
            public void onResponse(Call<List<ChaineVOD>> call, Response<List<ChaineVOD>> response) {
                if (response.code()==200 && response.body()!=null && !response.body().isEmpty()){
                    List<String> names = new ArrayList<>();
                    for (ChaineVOD item : response.body()) {
                        names.add(item.getNom());
                    }
                    // Removed before the item names go in, so that a tap on an item can no longer
                    // index the old category list and send a second request.
                    grid.setOnItemClickListener(null);
                    grid.setAdapter(new ArrayAdapter<>(CategorieVodActivity.this, R.layout.list_item, names));
                }else {
                    Toast.makeText(CategorieVodActivity.this, "Please Verify your internet connexion", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<List<ChaineVOD>> call, Throwable t) {
                Toast.makeText(CategorieVodActivity.this, "Please Verify your internet connexion", Toast.LENGTH_LONG).show();
            }
        });
    }
}
