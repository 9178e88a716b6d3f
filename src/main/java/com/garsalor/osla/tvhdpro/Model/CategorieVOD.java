package com.garsalor.osla.tvhdpro.Model;

/**
 * One VOD category, or one series, of a language.
 */
public class CategorieVOD {

    private int id;
    private String nom;

    public int getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }
}
