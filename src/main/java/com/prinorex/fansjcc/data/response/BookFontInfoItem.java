/*
 * Describes one font entry for a book and is meant for Gson. Each @SerializedName lists alternate
 * keys, so the same field fills from camelCase, snake_case or related key spellings.
 */
package com.prinorex.fansjcc.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * 书籍字体信息。
 */
public class BookFontInfoItem {
    /**
     * 字体文件名
     */
    @SerializedName(value = "fileName", alternate = {"file_name", "fileUrl", "file_url"})
    private String fileName;
    /**
     * 字体图片地址
     */
    @SerializedName(value = "img", alternate = {"image", "imageUrl", "image_url"})
    private String img;
    /**
     * 字体名称
     */
    @SerializedName(value = "name", alternate = {"fontName", "font_name"})
    private String name;

    /**
     * Accepts either "typeCode" or "type_code" from the JSON.
     */
    @SerializedName(value = "typeCode", alternate = {"type_code"})
    private String typeCode;

    /**
     * The only constructor sets just the image address, so the class has no no-argument
     * constructor. When Gson builds an instance it creates the object without running this
     * constructor and then fills the fields from the JSON.
     */
    public BookFontInfoItem(String ima) {
        this.img = ima;
    }

    public String getFileName() {
        return fileName;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

}
