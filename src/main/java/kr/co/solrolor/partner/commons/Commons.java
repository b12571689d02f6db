/*
 * Global mutable static strings; BADGE_COUNT starts as the text "0".
 */
package kr.co.solrolor.partner.commons;

public class Commons {

    public static String TYPE = "";
    public static String CEO_EMAIL = "";
    public static String CEO_PASSWORD = "";


    public static String BADGE_COUNT = "0";
}
