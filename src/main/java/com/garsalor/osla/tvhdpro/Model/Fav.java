package com.garsalor.osla.tvhdpro.Model;

/**
 * The answer to a favourite toggle: "insert" or "delete".
 */
public class Fav {

    private String message;

    public String getMessage() {
        return message;
    }
}
