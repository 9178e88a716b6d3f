package com.garsalor.osla.tvhdpro.Model;

/**
 * An answer of the web service that no screen reads yet.
 */
public class Film {
}
