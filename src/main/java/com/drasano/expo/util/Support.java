/*
 * Holds the local folder path and the web addresses for exhibition, exhibitor, product and sponsor
 * data, images and PDFs. The two folder constants are static, while every URL is an instance
 * field, so callers create a Support object to read them.
 */
package com.drasano.expo.util;

import android.os.Environment;

public class Support
{
    public static final String FILE_NAME = "/QR Expo/";
    /**
     * Built once when the class loads, from the external storage root plus FILE_NAME. The trailing
     * slash lets a file name be appended directly.
     */
    public static final String FILE_PATH = Environment.getExternalStorageDirectory() + FILE_NAME;

    public final String ExhibitionDetail_URL = "http://showcase.fairhost.example/Handle/Exhibition/Details.ashx?ExhibitionIDN=1";
    public final String ExhibitionFloorPlan_URL = "http://showcase.fairhost.example/Handle/Exhibition/FloorPlanList.ashx?ExhibitionIDN=1";
    public final String Exhibitor_URL = "http://showcase.fairhost.example/Handle/Exhibitor/List.ashx?ExhibitionIDN=1";
    /**
     * This address ends in '=', like Exhibitor_Product_URL, SearchURL and SponsorsDetail_URL, so
     * the caller appends the ID or search key string to complete the request.
     */
    public final String ExhibitorDetail_URL = "http://showcase.fairhost.example/Handle/Exhibitor/Details.ashx?ExhibitionIDN=1&ExhibitorIDN=";
    public final String Exhibitor_Product_URL = "http://showcase.fairhost.example/Handle/Product/ListByExhibitorIDN.ashx?ExhibitorIDN=";
    public final String Product_URL = "http://showcase.fairhost.example/Handle/Product/List.ashx?ExhibitionIDN=1";
    public final String SearchURL = "http://showcase.fairhost.example/Handle/Product/Search.ashx?ExhibitionIDN=1&SearchKey=";
    public final String Sponsors_URL = "http://showcase.fairhost.example/Handle/Sponsor/List.ashx?ExhibitionIDN=1";
    public final String SponsorsDetail_URL = "http://showcase.fairhost.example/Handle/Sponsor/Details.ashx?SponsorIDN=";

    // Image
    public final String ImgURL = "http://showcase.fairhost.example/images/Exhibition/cover/";
    /**
     * Every image and PDF base ends with a slash, so a file name is appended to build the full
     * address.
     */
    public final String ImgFloorPlanURL = "http://showcase.fairhost.example/images/exhibition/floorplan/";
    public final String ImgExhibitorURL = "http://showcase.fairhost.example/Images/Exhibitor/Logo/";
    public final String ImgExhibitorCoverURL = "http://showcase.fairhost.example/images/Exhibitor/Cover/";
    public final String ImgMapURL = "http://showcase.fairhost.example/images/Exhibition/map/";
    public final String ImgExhibitorLogoURL = "http://showcase.fairhost.example/images/Exhibitor/logo/";
    public final String ImgExhibitorHallMapURL = "http://showcase.fairhost.example/images/Exhibitor/HallMap/";
    public final String ImgProductURL = "http://showcase.fairhost.example/images/product/";
    public final String ImgSponsorsImgURL = "http://showcase.fairhost.example/images/Sponsor/logo/";

    // PDF
    public final String PDF_Exhibitor_URL = "http://showcase.fairhost.example/pdf/";

}
