/*
 * Describes a scrapbook theme: its name, type code, remark, stage list and template materials. It
 * reuses ScrapbookStageItem and ScrapbookStageMaterialItem, so stage and material data have the
 * same shape here as in the progress view.
 */
package com.prinorex.fansjcc.data.response;

import java.util.List;

public class ScrapbookThemeDetailResp {

    private String remark;

    private List<ScrapbookStageItem> stages;

    private List<ScrapbookStageMaterialItem> templateMaterials;

    private String themeName;

    /**
     * ScrapbookThemeType defines int codes 1, 2 and 3. This Integer is not checked against them,
     * and unboxing it while null throws NullPointerException.
     */
    private Integer themeType;

    public String getRemark() {
        return this.remark;
    }

    public List<ScrapbookStageItem> getStages() {
        return this.stages;
    }

    public List<ScrapbookStageMaterialItem> getTemplateMaterials() {
        return this.templateMaterials;
    }

    public String getThemeName() {
        return this.themeName;
    }

    public Integer getThemeType() {
        return this.themeType;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStages(List<ScrapbookStageItem> stages) {
        this.stages = stages;
    }

    public void setTemplateMaterials(List<ScrapbookStageMaterialItem> templateMaterials) {
        this.templateMaterials = templateMaterials;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }
}
