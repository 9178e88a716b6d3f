package com.garsalor.osla.tvhdpro.Activity;

import com.garsalor.osla.tvhdpro.Api.ClientApi;
import com.garsalor.osla.tvhdpro.Model.CategorieVOD;
import com.garsalor.osla.tvhdpro.Model.ChaineVOD;
import com.garsalor.osla.tvhdpro.Utils.Utils;

import java.util.List;

import retrofit2.Call;

/**
 * Lists the series of the language given as "id"; a tap on one lists its episodes.
 */
public class CategorieSerieActivity extends CategorieVodActivity {

    @Override
    Call<List<CategorieVOD>> categories(ClientApi clientApi, int langue) {
        return clientApi.getAllCategoryLangueSerie("series", langue, Utils.getIdentifiant(this));
    }

    @Override
    Call<List<ChaineVOD>> items(ClientApi clientApi, int serie) {
        return clientApi.getAllCategoryLangueSerieEpisodes("episodes", serie, Utils.getIdentifiant(this));
    }
}
