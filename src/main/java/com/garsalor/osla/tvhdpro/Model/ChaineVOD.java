package com.garsalor.osla.tvhdpro.Model;

/**
 * One VOD item of a category, or one episode of a series.
 */
public class ChaineVOD {

    private String nom;

    public String getNom() {
        return nom;
    }
}
