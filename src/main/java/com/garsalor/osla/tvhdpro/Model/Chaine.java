/*
 * Holds one live channel and makes it Parcelable, so that channel lists can travel in Intent
 * extras, as the "allChaines" extra does. The constructor reads the four fields in exactly the
 * order writeToParcel writes them: id, ref, name, url.
 */
package com.garsalor.osla.tvhdpro.Model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One live channel. In the favourites category refChaine holds the favourite channel's id.
 */
public class Chaine implements Parcelable {

    private int idChaine;
    private int refChaine;
    private String nomChaine;
    private String urlChaine;

    /**
     * Must mirror writeToParcel field by field. Swapping two reads of the same type would silently
     * mix up values, for example the id and the ref.
     */
    protected Chaine(Parcel in) {
        idChaine = in.readInt();
        refChaine = in.readInt();
        nomChaine = in.readString();
        urlChaine = in.readString();
    }

    /**
     * The framework looks up this static field by name to rebuild channels, and arrays of
     * channels, from a parcel.
     */
    public static final Creator<Chaine> CREATOR = new Creator<Chaine>() {
        @Override
        public Chaine createFromParcel(Parcel in) {
            return new Chaine(in);
        }

        @Override
        public Chaine[] newArray(int size) {
            return new Chaine[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(idChaine);
        dest.writeInt(refChaine);
        dest.writeString(nomChaine);
        dest.writeString(urlChaine);
    }

    public int getIdChaine() {
        return idChaine;
    }

    public int getRefChaine() {
        return refChaine;
    }

    public String getNomChaine() {
        return nomChaine;
    }

    public void setNomChaine(String nomChaine) {
        this.nomChaine = nomChaine;
    }

    public String getUrlChaine() {
        return urlChaine;
    }
}
