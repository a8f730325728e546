/*
 * Wraps a notification's title and content, numeric metadata (timestamp, type, status), a raw
 * payload string and a nested NotificationExtraBean, and moves all of it through Android parcels.
 * writeToParcel, the Parcel constructor and readFromParcel share one field order: extra, title,
 * content, timestamp, type, status, payload. A parcel carries no field names, so the readers must
 * stay in step with the writer. CREATOR lets the platform rebuild instances from a parcel.
 * toString joins every field with decoded separator strings.
 */
package com.syvetor.business.push;

import android.os.Parcel;
import android.os.Parcelable;

import com.syvetor.vipgift.StringDecoder;

public class NotificationHmsExtraBean implements Parcelable
{
    /**
     * Written as a nested parcelable, so a null extra comes back as null; reading it needs a class
     * loader that can find NotificationExtraBean's CREATOR.
     */
    private NotificationExtraBean extra;
    private String title;
    private String content;
    /**
     * Kept as a long and written with writeLong; this class sets no unit for it.
     */
    private long timestamp;
    private int type;
    private int status;
    private String payload;

    public NotificationExtraBean getExtra()
    {
        return extra;
    }

    public void setExtra(NotificationExtraBean extra)
    {
        this.extra = extra;
    }

    public String getTitle()
    {
        return title;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getContent()
    {
        return content;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public long getTimestamp()
    {
        return timestamp;
    }

    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public String getPayload()
    {
        return payload;
    }

    public void setPayload(String payload)
    {
        this.payload = payload;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Passing flags on gives the nested bean the same write flags as this outer write.
        dest.writeParcelable(this.extra, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeLong(this.timestamp);
        dest.writeInt(this.type);
        dest.writeInt(this.status);
        dest.writeString(this.payload);
    }

    public void readFromParcel(Parcel source)
    {
        // The class loader of NotificationExtraBean itself is supplied, so finding the nested type
        // does not depend on the parcel's default loader.
        this.extra = source.readParcelable(NotificationExtraBean.class.getClassLoader());
        this.title = source.readString();
        this.content = source.readString();
        // The typed readers must match the writers exactly; reading an int where a long was
        // written would shift every later field.
        this.timestamp = source.readLong();
        this.type = source.readInt();
        this.status = source.readInt();
        this.payload = source.readString();
    }

    public NotificationHmsExtraBean()
    {
    }

    /**
     * Mirrors readFromParcel field for field; CREATOR.createFromParcel uses it to build a new
     * instance.
     */
    protected NotificationHmsExtraBean(Parcel in)
    {
        this.extra = in.readParcelable(NotificationExtraBean.class.getClassLoader());
        this.title = in.readString();
        this.content = in.readString();
        this.timestamp = in.readLong();
        this.type = in.readInt();
        this.status = in.readInt();
        this.payload = in.readString();
    }

    public static final Parcelable.Creator<NotificationHmsExtraBean> CREATOR = new Parcelable.Creator<NotificationHmsExtraBean>() {
        @Override
        public NotificationHmsExtraBean createFromParcel(Parcel source)
        {
            return new NotificationHmsExtraBean(source);
        }

        @Override
        public NotificationHmsExtraBean[] newArray(int size)
        {
            return new NotificationHmsExtraBean[size];
        }
    };

    @Override
    public String toString()
    {
        // Built by concatenation: a decoded string goes before each field, and a single quote
        // follows title, content and payload. A closing brace ends the text. A null field prints
        // as null. extra prints through its own toString, which NotificationExtraBean does not
        // override, so it shows the default class-name-and-hash form.
        return StringDecoder.decode(
                       new byte[]{},
                       new byte[]{}
                   )
               + extra +
               StringDecoder.decode(
                       new byte[]{},
                       new byte[]{}
                   )
               + title + '\'' +
               StringDecoder.decode(
                       new byte[]{},
                       new byte[]{}
                   )
               + content + '\'' +
               StringDecoder.decode(
                       new byte[]{},
                       new byte[]{}
                   )
               + timestamp +
               StringDecoder.decode(
                       new byte[]{},
                       new byte[]{}
                   )
               + type +
               StringDecoder.decode(
                       new byte[]{},
                       new byte[]{}
                   )
               + status +
               StringDecoder.decode(
                       new byte[]{},
                       new byte[]{}
                   )
               + payload + '\'' + '}';
    }
}
