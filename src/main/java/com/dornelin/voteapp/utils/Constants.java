/*
 * Holds a service base URL, an image base URL and seven script file names used as endpoint names.
 */
package com.dornelin.voteapp.utils;

public class Constants {
    /**
     * Unlike the file names, these two are not final, so any code can reassign them at run time.
     */
    public static String BASE_URL = "https://www.picvote.example/webservice/";
    public static String IMAGES_URL = "https://www.picvote.example/";
    public static final String CATEGORY_LIST = "category.php";
    public static final String LOGIN = "login.php";
    public static final String SIGN_UP = "signup.php";
    public static final String RESET_PASSWORD = "resetpassword.php";
    public static final String GET_IMAGES = "getimages.php";
    public static final String GET_IMAGE_DETAILS = "getimagedetail.php";
    public static final String VOTE_PIC = "votepic.php";
}
