/*
 * Holds the JSON response of the ad list request: a message, a status flag and a data array.
 * @SerializedName maps the data array onto a list of Datass entries. Datass fields carry no
 * annotations, so Gson matches them to JSON keys by their field names, such as ads_id and ads_url.
 * The list has only a getter, while message and status have both getters and setters.
 */
package com.sytenia.shortvideoapp.custom_ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class NativeAdModel {

    @SerializedName("message")
    private String message;

    /**
     * A Boolean wrapper stays null when the key is absent, so callers that unbox it need that key
     * present.
     */
    @SerializedName("status")
    private Boolean status;

    /**
     * The JSON key is data, while the Java field and getter use datass; Gson leaves it null if the
     * key is missing.
     */
    @SerializedName("data")
    private ArrayList<Datass> datass;

    public ArrayList<Datass> getDatass() {
        return datass;
    }

    public String getMessage() {
        return message;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * One ad entry, filled by Gson through its unannotated field names.
     */
    public class Datass {


        private String ads_id;

        private String ads_name;

        private String ads_url;

        private String ads_title;

        private String ads_icon;

        private String ads_media;

        private String ads_package_name;

        public String getAds_icon() {
            return ads_icon;
        }

        public String getAds_media() {
            return ads_media;
        }

        public String getAds_name() {
            return ads_name;
        }

        public String getAds_package_name() {
            return ads_package_name;
        }

        public String getAds_title() {
            return ads_title;
        }

        public String getAds_url() {
            return ads_url;
        }

        /**
         * The getter and setter are named getId and setId, but they read and write the ads_id
         * field.
         */
        public String getId() {
            return ads_id;
        }

        public void setAds_icon(String ads_icon) {
            this.ads_icon = ads_icon;
        }

        public void setAds_media(String ads_media) {
            this.ads_media = ads_media;
        }

        public void setAds_name(String ads_name) {
            this.ads_name = ads_name;
        }

        public void setAds_package_name(String ads_package_name) {
            this.ads_package_name = ads_package_name;
        }

        public void setAds_title(String ads_title) {
            this.ads_title = ads_title;
        }

        public void setAds_url(String ads_url) {
            this.ads_url = ads_url;
        }

        public void setId(String ads_id) {
            this.ads_id = ads_id;
        }
    }
}
