/*
 * Holds a label and a URL carried with a push notification, moves them through Android parcels,
 * and compares the label against decoded reference strings. writeToParcel writes label and then
 * url. The Parcel constructor and readFromParcel both read them back in that same order, so a new
 * field must be placed at the same position in all three. Both validity checks decode their
 * reference string on every call. Each returns true only when label is non-null and equal to it.
 */
package com.syvetor.business.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvetor.vipgift.StringDecoder;

public class NotificationExtraBean implements Parcelable
{
    String label;
    String url;

    public String getLabel()
    {
        return label;
    }

    public void setLabel(String label)
    {
        this.label = label;
    }

    public String getUrl()
    {
        return url;
    }

    public void setUrl(String url)
    {
        this.url = url;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(this.label);
        dest.writeString(this.url);
    }

    /**
     * Refills an existing instance in place, while the Parcel constructor builds a new one; both
     * read the same two strings.
     */
    public void readFromParcel(Parcel source)
    {
        this.label = source.readString();
        this.url = source.readString();
    }

    public NotificationExtraBean()
    {
    }

    protected NotificationExtraBean(Parcel in)
    {
        this.label = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<NotificationExtraBean> CREATOR = new Parcelable.Creator<NotificationExtraBean>() {
        @Override
        public NotificationExtraBean createFromParcel(Parcel source)
        {
            return new NotificationExtraBean(source);
        }

        @Override
        public NotificationExtraBean[] newArray(int size)
        {
            return new NotificationExtraBean[size];
        }
    };

    public boolean isTokenValid()
    {
        String token = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String label = this.label;
        // A null label gives false instead of throwing, because equals is called on label and the
        // token is only its argument.
        if (label != null && label.equals(token))
        {
            return true;
        }
        return false;
    }

    public boolean isSignatureValid()
    {
        String signature = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
        String label = this.label;
        // Same rule as isTokenValid, against a separately decoded string: a null label or any
        // mismatch gives false.
        if (label != null && label.equals(signature))
        {
            return true;
        }
        return false;
    }
}
