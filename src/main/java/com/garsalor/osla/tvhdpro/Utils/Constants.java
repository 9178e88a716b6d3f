/*
 * Process-wide constants and shared static state: service and image base URLs, the preferences
 * file name, and mutable lists that any class can read or replace.
 */
package com.garsalor.osla.tvhdpro.Utils;

import com.garsalor.osla.tvhdpro.Model.Categorie;
import com.garsalor.osla.tvhdpro.Model.RealPosition;

import java.util.ArrayList;
import java.util.List;

public class Constants {

    public static final String REQUEST_BASE_URL = "http://service.example/webservice/android4/";
    public static final String CATEGORIES_BASE_URL = "http://service.example/webservice/android4/";
    public static final String IMAGEBASE = "http://images.example/assets/uploads/files/";

    public static final String PREFS_NAME = "prefrences";
    public static String add="";
    public static String fin="";


    /**
     * Stays null until some code assigns it, so readers must check for null before iterating.
     */
    public static List<Categorie> CONSTCATEGORIES = null;
    /**
     * A single list shared by the whole process, which starts empty and is never reset here.
     */
    public static  ArrayList<RealPosition> listOriginalIndex=new ArrayList<>();
}
