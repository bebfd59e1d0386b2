/*
 * Parcelable pair of a title and a URL. writeToParcel writes the title and then the URL, and
 * CREATOR rebuilds the object through the Parcel constructor, which reads them back in the same
 * order.
 */
package com.soltanor.lib.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The page WebActivity opens: the title shown in its title bar and the URL it loads.
 */
public class WebInfo implements Parcelable {
    private String title;
    private String url;

    public WebInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }

    /**
     * The read order must match writeToParcel; swapping either side would swap title and URL.
     */
    protected WebInfo(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    public static final Creator<WebInfo> CREATOR = new Creator<WebInfo>() {
        @Override
        public WebInfo createFromParcel(Parcel in) {
            return new WebInfo(in);
        }

        @Override
        public WebInfo[] newArray(int size) {
            return new WebInfo[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }
}
