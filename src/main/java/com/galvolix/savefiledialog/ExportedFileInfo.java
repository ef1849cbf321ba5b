/*
 * Carries the result of an export: the full path, the bare file name and the optional title,
 * artist and album tags. writeToParcel and the Parcel constructor use the same field order, so an
 * instance survives being passed through a Parcel.
 */
package com.galvolix.savefiledialog;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Information about the exported file.
 */
public class ExportedFileInfo implements Parcelable {

  /**
   * Absolute path to the exported file.
   */
  public String filePath;

  public String title;
  public String artist;
  public String album;

  public String fileName;

  /**
   * The reads must follow the exact order of the writes in writeToParcel, or the values land in
   * the wrong fields.
   */
  protected ExportedFileInfo(Parcel in) {
    filePath = in.readString();
    title = in.readString();
    artist = in.readString();
    album = in.readString();
    fileName = in.readString();
  }

  public ExportedFileInfo(String filePath, String title, String artist, String album,
      String fileName) {
    super();
    this.filePath = filePath;
    // A null tag becomes "", while filePath and fileName are stored as given.
    this.title = title == null ? "" : title;
    this.artist = artist == null ? "" : artist;
    this.album = album == null ? "" : album;
    this.fileName = fileName;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(filePath);
    dest.writeString(title);
    dest.writeString(artist);
    dest.writeString(album);
    dest.writeString(fileName);
  }

  /**
   * Parcel uses this to rebuild instances and arrays of this type.
   */
  public static final Creator<ExportedFileInfo> CREATOR = new Creator<ExportedFileInfo>() {
    @Override
    public ExportedFileInfo createFromParcel(Parcel in) {
      return new ExportedFileInfo(in);
    }

    @Override
    public ExportedFileInfo[] newArray(int size) {
      return new ExportedFileInfo[size];
    }
  };

}
