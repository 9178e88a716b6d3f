package com.garsalor.osla.tvhdpro.Model;

/**
 * One live TV category as the web service sends it.
 */
public class Categorie {

    private int idCategorie;
    private String nomCategorie;

    public int getIdCategorie() {
        return idCategorie;
    }

    public String getNomCategorie() {
        return nomCategorie;
    }
}
