/*
 * Holds the extra metadata a PDF417 decoder attaches to a result when the code is one segment of a
 * larger file: the segment's position, the file id, file details and a checksum. The fields are
 * public and are mostly written through setters. The constructor puts -1 into the segment count,
 * modified time, size and checksum so that unset values can be told apart from zero.
 */
package com.prinorex.fansjcc.pdf417;

/**
 * <p>When a PDF417 is detected, this metadata is attached to the result as extra metadata.</p>
 *
 */
public final class Pdf417Metadata {

  /**
   * segmentIndex and lastSegment keep the Java defaults of 0 and false until they are set.
   */
  public int segmentIndex;
  public String fileId;
  public boolean lastSegment;
  public int segmentCount;
  public String sender;
  public String addressee;
  public String fileName;
  public long fileModifiedTime;
  public long fileSize;
  public int checksum;
  /**
   * Stays null until the deprecated setter below assigns it.
   */
  public int[] optionalData;

  public Pdf417Metadata() {
    this.segmentCount = -1;
    this.fileModifiedTime = -1;
    this.fileSize = -1;
    this.checksum = -1;
  }

  public void setSegmentIndex(int segmentIndex) {
    this.segmentIndex = segmentIndex;
  }

  /**
   * @return 与文件相关联的标识符
   */
  public String getFileId() {
    return fileId;
  }

  public void setFileId(String fileId) {
    this.fileId = fileId;
  }

  /**
   * @return 是否为最后一段
   */
  public boolean getLastSegment() {
    return lastSegment;
  }

  public void setLastSegment(boolean lastSegment) {
    this.lastSegment = lastSegment;
  }

  public void setSegmentCount(int segmentCount) {
    this.segmentCount = segmentCount;
  }

  public void setSender(String sender) {
    this.sender = sender;
  }

  public void setAddressee(String addressee) {
    this.addressee = addressee;
  }

  public void setFileName(String fileName) {
    this.fileName = fileName;
  }

  public void setFileSize(long fileSize) {
    this.fileSize = fileSize;
  }

  public void setChecksum(int checksum) {
    this.checksum = checksum;
  }

  public void setFileModifiedTime(long fileModifiedTime) {
    this.fileModifiedTime = fileModifiedTime;
  }

  @Deprecated
  public void setOptionalData(int[] optionalData) {
    this.optionalData = optionalData;
  }

}
