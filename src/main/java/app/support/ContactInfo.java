/*
 * Immutable parcelable record of fourteen strings, each written under its own field id inside one
 * object header.
 */
package app.support;

import android.os.Parcel;
import android.os.Parcelable;
import app.parcel.AbstractParcelable;

public final class ContactInfo extends AbstractParcelable {
    /**
     * Parcelable machinery reads this field to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<ContactInfo> CREATOR = new ParcelableCreator(19);
    public final String address;
    public final String buttonText;
    public final String contactEmail;
    public final String contactPhone;
    public final String description;
    public final String iconUrl;
    public final String imageUrl;
    public final String label;
    public final String linkUrl;
    public final String notes;
    public final String subtitle;
    public final String summary;
    public final String thumbnailUrl;
    public final String website;

    /**
     * Arguments are assigned in the order label, subtitle, summary, description, iconUrl,
     * thumbnailUrl, imageUrl, linkUrl, buttonText, contactEmail, contactPhone, address, website,
     * notes; that same order gives the field ids 1 to 14 in writeToParcel.
     */
    public ContactInfo(String str, String str2, String str3, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, String str13, String str14) {
        this.label = str;
        this.subtitle = str2;
        this.summary = str3;
        this.description = str4;
        this.iconUrl = str5;
        this.thumbnailUrl = str6;
        this.imageUrl = str7;
        this.linkUrl = str8;
        this.buttonText = str9;
        this.contactEmail = str10;
        this.contactPhone = str11;
        this.address = str12;
        this.website = str13;
        this.notes = str14;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i8) {
        // The returned position is handed to finishObjectHeader after the last field, so every
        // field write has to sit between these two calls.
        int beginObjectHeader = ParcelWriter.beginObjectHeader(parcel, 20293);
        // Ids are fixed per field, from label as 1 to notes as 14. Changing an id changes where a
        // reader finds that value.
        ParcelWriter.writeString(parcel, 1, this.label);
        ParcelWriter.writeString(parcel, 2, this.subtitle);
        ParcelWriter.writeString(parcel, 3, this.summary);
        ParcelWriter.writeString(parcel, 4, this.description);
        ParcelWriter.writeString(parcel, 5, this.iconUrl);
        ParcelWriter.writeString(parcel, 6, this.thumbnailUrl);
        ParcelWriter.writeString(parcel, 7, this.imageUrl);
        ParcelWriter.writeString(parcel, 8, this.linkUrl);
        ParcelWriter.writeString(parcel, 9, this.buttonText);
        ParcelWriter.writeString(parcel, 10, this.contactEmail);
        ParcelWriter.writeString(parcel, 11, this.contactPhone);
        ParcelWriter.writeString(parcel, 12, this.address);
        ParcelWriter.writeString(parcel, 13, this.website);
        ParcelWriter.writeString(parcel, 14, this.notes);
        ParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
