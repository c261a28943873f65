/*
 * Immutable, parcelable record describing one message, written to a Parcel as tagged
 * SafeParcelable fields. The first constructor checks that messageId is non-empty, stores an empty
 * title as null, and fixes updatedTime at 0 and linkUrl at null. The second constructor accepts
 * every field unchecked, in the same order writeToParcel emits them, so a record can be rebuilt
 * field for field. writeToParcel wraps all fields in one outer block and leaves out isSilent and
 * labels when they are null.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.creators.ParcelCreator;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class MessageRecord extends AbstractSafeParcelable {
    /**
     * Parcelable requires this public static CREATOR; Android uses it to rebuild MessageRecord
     * objects from a Parcel.
     */
    public static final Parcelable.Creator<MessageRecord> CREATOR = new ParcelCreator(10);
    public final String messageId;
    public final String title;
    public final String body;
    public final long createdTime;
    public final String sender;
    public final long startTime;
    public final long sentTime;
    public final String endTime;
    public final boolean allDay;
    public final boolean isRecurring;
    public final String location;
    public final long updatedTime;
    public final long deadline;
    public final int priority;
    public final boolean isPinned;
    public final boolean isEnabled;
    public final String link;
    public final Boolean isSilent;
    public final long archivedTime;
    public final List<String> labels;
    public final String linkUrl;
    public final String label;
    public final String category;
    public final String tag;
    public final boolean isFlagged;
    public final long count;
    public final int rank;
    public final String summary;
    public final int targetVersion;
    public final long expiryTime;
    public final String extra;
    public final String sortOrder;

    /**
     * Callers cannot set updatedTime or linkUrl here; both get fixed values below. createdTime
     * comes fourth in this parameter list but is written under id 11, after isRecurring.
     */
    public MessageRecord(String messageId, String title, String body, long createdTime, String sender, long startTime,
            long sentTime, String endTime, boolean allDay, boolean isRecurring, String location, long deadline,
            int priority, boolean isPinned, boolean isEnabled, String link, Boolean isSilent, long archivedTime,
            List<String> labels, String label, String category, String tag, boolean isFlagged, long count, int rank,
            String summary, int targetVersion, long expiryTime, String extra, String sortOrder) {
        // Throws when messageId is null or empty, so every record built here has a usable id.
        Preconditions.checkNotEmpty(messageId);
        this.messageId = messageId;
        // Empty and null titles are stored alike: a title of "" becomes null, so field 3 later
        // carries null rather than an empty string.
        this.title = TextUtils.isEmpty(title) ? null : title;
        this.body = body;
        this.createdTime = createdTime;
        this.sender = sender;
        this.startTime = startTime;
        this.sentTime = sentTime;
        this.endTime = endTime;
        this.allDay = allDay;
        this.isRecurring = isRecurring;
        this.location = location;
        this.updatedTime = 0L;
        this.deadline = deadline;
        this.priority = priority;
        this.isPinned = isPinned;
        this.isEnabled = isEnabled;
        this.link = link;
        this.isSilent = isSilent;
        this.archivedTime = archivedTime;
        this.labels = labels;
        this.linkUrl = null;
        this.label = label;
        this.category = category;
        this.tag = tag;
        this.isFlagged = isFlagged;
        this.count = count;
        this.rank = rank;
        this.summary = summary;
        this.targetVersion = targetVersion;
        this.expiryTime = expiryTime;
        this.extra = extra;
        this.sortOrder = sortOrder;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned start position goes to finishBlock after the last field, closing the outer
        // block around every field below.
        int parcelPositionStart = SafeParcelFields.beginBlock(parcel, 20293);
        // Each value is tagged with a field id; the ids used run from 2 to 36, skip 17, 20 and 33,
        // and each id appears once.
        SafeParcelFields.writeString(parcel, 2, this.messageId);
        SafeParcelFields.writeString(parcel, 3, this.title);
        SafeParcelFields.writeString(parcel, 4, this.body);
        SafeParcelFields.writeString(parcel, 5, this.sender);
        // Fixed-size values get a header giving the id and byte size, 8 for a long and 4 for an
        // int, followed by the raw value.
        SafeParcelFields.writeHeader(parcel, 6, 8);
        parcel.writeLong(this.startTime);
        SafeParcelFields.writeHeader(parcel, 7, 8);
        parcel.writeLong(this.sentTime);
        SafeParcelFields.writeString(parcel, 8, this.endTime);
        SafeParcelFields.writeHeader(parcel, 9, 4);
        // Booleans are stored as a four-byte int, 1 for true and 0 for false.
        parcel.writeInt(this.allDay ? 1 : 0);
        SafeParcelFields.writeHeader(parcel, 10, 4);
        parcel.writeInt(this.isRecurring ? 1 : 0);
        SafeParcelFields.writeHeader(parcel, 11, 8);
        // createdTime is written here, after the two flags, which matches its position in the
        // second constructor's parameters.
        parcel.writeLong(this.createdTime);
        SafeParcelFields.writeString(parcel, 12, this.location);
        SafeParcelFields.writeHeader(parcel, 13, 8);
        parcel.writeLong(this.updatedTime);
        SafeParcelFields.writeHeader(parcel, 14, 8);
        parcel.writeLong(this.deadline);
        SafeParcelFields.writeHeader(parcel, 15, 4);
        parcel.writeInt(this.priority);
        SafeParcelFields.writeHeader(parcel, 16, 4);
        parcel.writeInt(this.isPinned ? 1 : 0);
        SafeParcelFields.writeHeader(parcel, 18, 4);
        parcel.writeInt(this.isEnabled ? 1 : 0);
        SafeParcelFields.writeString(parcel, 19, this.link);
        // isSilent is nullable: when it is null, field 21 is left out entirely instead of being
        // written as false, keeping null distinct from false.
        Boolean bool = this.isSilent;
        if (bool != null) {
            SafeParcelFields.writeHeader(parcel, 21, 4);
            parcel.writeInt(bool.booleanValue() ? 1 : 0);
        }
        SafeParcelFields.writeHeader(parcel, 22, 8);
        parcel.writeLong(this.archivedTime);
        // A null labels list omits field 23; otherwise the list is written inside its own nested
        // block, closed by finishBlock.
        List<String> list = this.labels;
        if (list != null) {
            int parcelPositionStart2 = SafeParcelFields.beginBlock(parcel, 23);
            parcel.writeStringList(list);
            SafeParcelFields.finishBlock(parcel, parcelPositionStart2);
        }
        // Always null for records made by the first constructor, but still written.
        SafeParcelFields.writeString(parcel, 24, this.linkUrl);
        SafeParcelFields.writeString(parcel, 25, this.label);
        SafeParcelFields.writeString(parcel, 26, this.category);
        SafeParcelFields.writeString(parcel, 27, this.tag);
        SafeParcelFields.writeHeader(parcel, 28, 4);
        parcel.writeInt(this.isFlagged ? 1 : 0);
        SafeParcelFields.writeHeader(parcel, 29, 8);
        parcel.writeLong(this.count);
        SafeParcelFields.writeHeader(parcel, 30, 4);
        parcel.writeInt(this.rank);
        SafeParcelFields.writeString(parcel, 31, this.summary);
        SafeParcelFields.writeHeader(parcel, 32, 4);
        parcel.writeInt(this.targetVersion);
        SafeParcelFields.writeHeader(parcel, 34, 8);
        parcel.writeLong(this.expiryTime);
        SafeParcelFields.writeString(parcel, 35, this.extra);
        SafeParcelFields.writeString(parcel, 36, this.sortOrder);
        SafeParcelFields.finishBlock(parcel, parcelPositionStart);
    }

    /**
     * Takes every field, including updatedTime and linkUrl, in writeToParcel's order and runs no
     * checks: an empty messageId or title is kept as given, and labels must be an ArrayList.
     */
    public MessageRecord(String messageId, String title, String body, String sender, long startTime, long sentTime,
            String endTime, boolean allDay, boolean isRecurring, long createdTime, String location, long updatedTime,
            long deadline, int priority, boolean isPinned, boolean isEnabled, String link, Boolean isSilent,
            long archivedTime, ArrayList<String> labels, String linkUrl, String label, String category, String tag,
            boolean isFlagged, long count, int rank, String summary, int targetVersion, long expiryTime, String extra,
            String sortOrder) {
        this.messageId = messageId;
        this.title = title;
        this.body = body;
        this.createdTime = createdTime;
        this.sender = sender;
        this.startTime = startTime;
        this.sentTime = sentTime;
        this.endTime = endTime;
        this.allDay = allDay;
        this.isRecurring = isRecurring;
        this.location = location;
        this.updatedTime = updatedTime;
        this.deadline = deadline;
        this.priority = priority;
        this.isPinned = isPinned;
        this.isEnabled = isEnabled;
        this.link = link;
        this.isSilent = isSilent;
        this.archivedTime = archivedTime;
        this.labels = labels;
        this.linkUrl = linkUrl;
        this.label = label;
        this.category = category;
        this.tag = tag;
        this.isFlagged = isFlagged;
        this.count = count;
        this.rank = rank;
        this.summary = summary;
        this.targetVersion = targetVersion;
        this.expiryTime = expiryTime;
        this.extra = extra;
        this.sortOrder = sortOrder;
    }
}
