/*
 * Declares the Retrofit endpoints the app calls; each method returns an unexecuted Call that the
 * caller must enqueue or execute. Most are form-encoded POSTs to req_all.php, where the "request"
 * field picks the server operation and the other fields carry its arguments. Account calls post to
 * req_receiver.php, and one GET queries the base URL itself. The Retrofit instance's converter
 * turns replies into the declared types; the fragments use Gson.
 */
package com.garsalor.osla.tvhdpro.Api;

import com.garsalor.osla.tvhdpro.Model.Categorie;
import com.garsalor.osla.tvhdpro.Model.CategorieVOD;
import com.garsalor.osla.tvhdpro.Model.Chaine;
import com.garsalor.osla.tvhdpro.Model.ChaineVOD;
import com.garsalor.osla.tvhdpro.Model.Fav;
import com.garsalor.osla.tvhdpro.Model.Film;
import com.garsalor.osla.tvhdpro.Model.Langage;
import com.garsalor.osla.tvhdpro.Model.ServerResponse;
import com.garsalor.osla.tvhdpro.Model.ServerUser;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ClientApi {

    /**
     * The fragments send "catiptv" as the request value to list live-TV categories.
     */
    @FormUrlEncoded
    @POST("req_all.php")
    Call<List<Categorie>> getAllCategories(@Field("request") String request);

    /**
     * Declared as ArrayList so callers can put the body straight into
     * Bundle.putParcelableArrayList; IptvFragment sends request "iptv" and the device identifier
     * in the user field.
     */
    @FormUrlEncoded
    @POST("req_all.php")
    Call<ArrayList<Chaine>> getAllCategoryChannels(@Field("request") String request, @Field("categorie") int idCategorie, @Field("user")String mac);

    /**
     * One endpoint serves both lists: VodFragment sends "langue_movies" and SeriesFragment sends
     * "langue_series".
     */
    @FormUrlEncoded
    @POST("req_all.php")
    Call<List<Langage>> getAllLangages(@Field("request") String request);

    @FormUrlEncoded
    @POST("req_all.php")
    Call<List<CategorieVOD>> getAllCategoryLangue(@Field("request") String request, @Field("langue") int idLangue, @Field("macad") String mac);

    @FormUrlEncoded
    @POST("req_all.php")
    Call<List<ChaineVOD>> getAllCategoryLangueVOD(@Field("request") String request, @Field("categorie") int idCategorie, @Field("macad") String mac);


    //SERIES
    @FormUrlEncoded
    @POST("req_all.php")
    Call<List<CategorieVOD>> getAllCategoryLangueSerie(@Field("request") String request, @Field("langue_series") int idLangue, @Field("macad") String mac);

    @FormUrlEncoded
    @POST("req_all.php")
    Call<List<ChaineVOD>> getAllCategoryLangueSerieEpisodes(@Field("request") String request, @Field("ref_serie") int idSerie, @Field("macad") String mac);


    /**
     * The relative path "./" resolves to the base URL itself; this overload shares its name with
     * the POST getDetails below and differs only in its parameters.
     */
    @GET("./")
    Call<Film> getDetails(@Query("i") String s);

    /**
     * The parameter named mac is sent as the request field, and s is sent as macad.
     */
    @FormUrlEncoded
    @POST("req_receiver.php")
    Call<ServerUser> verifyUser(@Field("request") String mac, @Field("macad") String s);

    @FormUrlEncoded
    @POST("req_receiver.php")
    Call<ServerResponse> newUser(@Field("request") String mac, @Field("macad") String s, @Field("activeCode") String activeCode);

    /**
     * Same shape as newUser, but the third field is id instead of activeCode.
     */
    @FormUrlEncoded
    @POST("req_receiver.php")
    Call<ServerResponse> newUser2(@Field("request") String mac, @Field("macad") String s, @Field("id") String id);

    @FormUrlEncoded
    @POST("req_receiver.php")
    Call<ServerResponse> getDetails(@Field("request") String ok, @Field("macad") String mac);

    @FormUrlEncoded
    @POST("req_all.php")
    Call<Fav> fav(@Field("request") String request, @Field("chaine") int id, @Field("user") String mac);

    /**
     * The reply is declared as a plain String, so the converter must be able to read the response
     * body as a string.
     */
    @FormUrlEncoded
    @POST("req_all.php")
    Call<String> claim(@Field("request") String request, @Field("name") String name, @Field("user") String mac);
}
