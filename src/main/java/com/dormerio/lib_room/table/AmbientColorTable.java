/*
 * Mutable bean for one ambient color entry: an id, a hex color string, a type code, an index into
 * an array, a temporary-selection flag and a deprecated brightness. Constructors differ in which
 * fields they set and in the isTemp value they leave, so the constructor chosen decides whether an
 * entry counts as temporary.
 */
package com.dormerio.lib_room.table;

public class AmbientColorTable {

    private int id;
    private String colorHex; // 颜色值
    private int colorType;

    private int arrayIndex; //array 的索引值

    private int isTemp; //是否为临时选中的颜色值，1：是 0：否
    @Deprecated
    private int brightness = -1; //颜色亮度值，-1表示未设置

    /**
     * Sets isTemp to 0, the not-temporary value, while id stays 0 and colorHex stays null until
     * set.
     */
    public AmbientColorTable() {
        isTemp = 0;
    }

    public AmbientColorTable(int id, String colorHex, int colorType, int arrayIndex) {
        this.id = id;
        this.colorHex = colorHex;
        this.colorType = colorType;
        this.arrayIndex = arrayIndex;
        // Unlike the no-argument constructor, this one marks the color as temporary (1) without
        // the caller passing the flag.
        isTemp = 1;
    }

    public AmbientColorTable(int id, String colorHex, int colorType, int arrayIndex, int isTemp) {
        this.id = id;
        this.colorHex = colorHex;
        this.colorType = colorType;
        this.arrayIndex = arrayIndex;
        this.isTemp = isTemp;
    }

    /**
     * Takes arrayIndex before colorType, the reverse of the id constructors, and leaves id at 0.
     */
    public AmbientColorTable(String colorHex, int arrayIndex, int colorType, int isTemp) {
        this.colorHex = colorHex;
        this.arrayIndex = arrayIndex;
        this.colorType = colorType;
        this.isTemp = isTemp;
    }

    public int getArrayIndex() {
        return arrayIndex;
    }

    public void setArrayIndex(int arrayIndex) {
        this.arrayIndex = arrayIndex;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getColorHex() {
        return colorHex;
    }

    public void setColorHex(String colorHex) {
        this.colorHex = colorHex;
    }

    public int getColorType() {
        return colorType;
    }

    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public int getIsTemp() {
        return isTemp;
    }

    public void setIsTemp(int isTemp) {
        this.isTemp = isTemp;
    }

    @Deprecated
    public int getBrightness() {
        return brightness;
    }

    @Deprecated
    public void setBrightness(int brightness) {
        this.brightness = brightness;
    }

    /**
     * Prints only id, colorHex and colorType; arrayIndex, isTemp and brightness do not appear in
     * the text.
     */
    @Override
    public String toString() {
        return "AmbientColorBean{" +
                "id=" + id +
                ", colorHex='" + colorHex + '\'' +
                ", colorType=" + colorType +
                '}';
    }
}
