package com.garsalor.osla.tvhdpro.Model;

/**
 * One language of the movies or the series.
 */
public class Langage {

    private int id;
    private String nom;

    public int getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }
}
