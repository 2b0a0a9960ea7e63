/*
 * A value object for a channel. LoganSquare parses it from capitalized JSON keys, and it is passed
 * between screens as a Parcelable. The parcel constructor must read cid, name and description, and
 * then the int, in exactly the order that writeToParcel writes them.
 */
package com.miletia.populercanliyayinlar.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A channel as the channels API sends it; parsed by LoganSquare and carried in intents.
 */
@JsonObject
public class Channel implements Parcelable {

    @JsonField(name = "CID")
    String cid;
    @JsonField(name = "Name")
    String name;
    @JsonField(name = "Description")
    String description;
    /**
     * The live broadcast count from NLive. It is a primitive, so a missing key leaves it at 0
     * rather than null.
     */
    @JsonField(name = "NLive")
    int live;

    public Channel() {
    }

    protected Channel(Parcel in) {
        cid = in.readString();
        name = in.readString();
        description = in.readString();
        live = in.readInt();
    }

    public static final Creator<Channel> CREATOR = new Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel in) {
            return new Channel(in);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because nothing in the parcel is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cid);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(live);
    }

    public String getCid() {
        return cid;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getLive() {
        return live;
    }
}
