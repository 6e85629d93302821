/*
 * Plain holder for a subject, tips, a correct-answer string and two string lists, with one getter
 * and one setter per field.
 */
package com.lanlevio.agp.bean;

import java.util.List;

public class DataBean {
    private String correctStr;
    private List<String> dataList;
    private List<String> itemList;
    private String subject;
    private String tips;

    public String getCorrectStr() {
        return this.correctStr;
    }
    public List<String> getDataList() {
        return this.dataList;
    }
    public List<String> getItemList() {
        return this.itemList;
    }
    public String getSubject() {
        return this.subject;
    }
    public String getTips() {
        return this.tips;
    }
    public void setCorrectStr(String correctStr) {
        this.correctStr = correctStr;
    }
    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it show
     * through getDataList.
     */
    public void setDataList(List<String> dataList) {
        this.dataList = dataList;
    }
    public void setItemList(List<String> itemList) {
        this.itemList = itemList;
    }
    public void setSubject(String subject) {
        this.subject = subject;
    }
    public void setTips(String tips) {
        this.tips = tips;
    }
    @Override
    public String toString() {
        // Subject and tips are left out of the text, so two beans that differ only in those fields
        // print the same.
        return "DataBean{dataList=" + this.dataList + ", itemList=" + this.itemList + ", correctStr='" + this.correctStr + "'}";
    }
}
