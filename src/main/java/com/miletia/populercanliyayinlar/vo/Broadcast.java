/*
 * A value object that LoganSquare fills from the JSON keys named in the annotations, and that is
 * passed between screens as a Parcelable. The parcel constructor reads the five strings in the
 * same order that writeToParcel writes them. A field added later must go into both methods at the
 * same position, or every later field is read into the wrong slot.
 */
package com.miletia.populercanliyayinlar.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

/**
 * A broadcast as the backend sends it; parsed by LoganSquare and carried in intents.
 */
@JsonObject
public class Broadcast implements Parcelable {

    @JsonField(name = "id")
    String id;
    /**
     * The name comes from the user_display_name key and the description from status, not from keys
     * with the fields' own names.
     */
    @JsonField(name = "user_display_name")
    String name;
    @JsonField(name = "status")
    String description;
    @JsonField(name = "state")
    String state;
    @JsonField(name = "image_url")
    String imageUrl;

    /**
     * LoganSquare builds an instance through this no-argument constructor before it sets the
     * annotated fields.
     */
    public Broadcast() {
    }

    protected Broadcast(Parcel in) {
        id = in.readString();
        name = in.readString();
        description = in.readString();
        state = in.readString();
        imageUrl = in.readString();
    }

    public static final Creator<Broadcast> CREATOR = new Creator<Broadcast>() {
        @Override
        public Broadcast createFromParcel(Parcel in) {
            return new Broadcast(in);
        }

        @Override
        public Broadcast[] newArray(int size) {
            return new Broadcast[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(state);
        dest.writeString(imageUrl);
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getState() {
        return state;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
