/*
 * Feeds a three-level province, city and district picker with name lists built from response
 * objects. The constructor copies the given list into the provinces list, and every other method
 * reads that list. Level one comes from it directly, level two from the children of one province,
 * and level three from the children of one city. The second- and third-level find methods search
 * the same lists the linkage methods return, so looked-up positions match what is shown. The
 * linkage methods treat an index of -1 as 0, so a selection that is not yet resolved falls back to
 * the first entry.
 */
package com.prinorex.fansjcc.picker;

import androidx.annotation.NonNull;

import com.dataeye.design.widget.picker.contract.LinkageProvider;
import com.prinorex.fansjcc.data.response.ProvinceCityDistrictResponse;

import java.util.ArrayList;
import java.util.List;

public class ProvinceLinkageProvider implements LinkageProvider {

    /**
     * Public and final but mutable. Every linkage call indexes into it, so with an empty list the
     * linkage methods throw.
     */
    public final List<ProvinceCityDistrictResponse> provinces = new ArrayList<>();

    /**
     * Copies the entries, so later changes to the caller's list are not seen here. A null argument
     * makes addAll throw.
     */
    public ProvinceLinkageProvider(List<ProvinceCityDistrictResponse> provinces) {
        this.provinces.clear();
        this.provinces.addAll(provinces);
    }

    @Override
    public boolean firstLevelVisible() {
        return true;
    }

    @Override
    public boolean thirdLevelVisible() {
        return true;
    }

    @NonNull
    @Override
    public List<String> provideFirstData() {
        List<String> firstData = new ArrayList<>();
        // Adds one name per province in list order, so positions match findFirstIndex and the
        // linkage indices. Null names are kept.
        for (int i = 0; i < provinces.size(); i++) {
            firstData.add(provinces.get(i).getName());
        }
        return firstData;
    }

    // 用于回显数据时通过省份名称查询数据所在索引
    @Override
    public int findFirstIndex(Object firstValue) {
        if (firstValue != null) {
            for (int i = 0, size = provinces.size(); i < size; i++) {
                String province = provinces.get(i).getName();
                // Compares against the value's string form, and the first match wins when names
                // repeat. Example: with provinces [A, B], the value B gives 1 and C gives -1.
                if (province != null && province.equals(firstValue.toString())) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 通过市区名称查询数据所在索引
    @Override
    public int findSecondIndex(int firstIndex, Object secondValue) {
        if (secondValue != null) {
            // Searches the shown city list, so a first index of -1 resolves against the first
            // province.
            List<String> cities = linkageSecondData(firstIndex);
            for (int i = 0, size = cities.size(); i < size; i++) {
                String city = cities.get(i);
                if (city != null && city.equals(secondValue.toString())) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 通过区县名称查询数据所在索引
    @Override
    public int findThirdIndex(int firstIndex, int secondIndex, Object thirdValue) {
        if (thirdValue != null) {
            List<String> districts = linkageThirdData(firstIndex, secondIndex);
            for (int i = 0, size = districts.size(); i < size; i++) {
                String district = districts.get(i);
                if (district != null && district.equals(thirdValue.toString())) {
                    return i;
                }
            }
        }
        return -1;
    }

    // 获取市区数据
    @NonNull
    @Override
    public List<String> linkageSecondData(int firstIndex) {
        // 获取对应的市区对象
        List<String> cityList = new ArrayList<>();
        // Maps -1 (nothing chosen yet) to 0 so the first province's cities are shown. Any other
        // index out of range throws from get.
        if(firstIndex == -1)
            firstIndex = 0;
        List<ProvinceCityDistrictResponse.Children> cityResponses = provinces.get(firstIndex).getChildren();
        // A province with no children gives an empty list rather than null.
        if(cityResponses!=null){
            for (int j = 0; j < cityResponses.size(); j++) {
                cityList.add(cityResponses.get(j).getName());
            }
        }
        return cityList;
    }

    // 获取区县数据
    @NonNull
    @Override
    public List<String> linkageThirdData(int firstIndex, int secondIndex) {
        // 获取对应的区县数据
        List<String> districtList = new ArrayList<>();
        // Both indices fall back to 0, so (-1, -1) gives the districts of the first city of the
        // first province.
        if(firstIndex == -1)
            firstIndex = 0;
        if(secondIndex == -1)
            secondIndex = 0;
        List<ProvinceCityDistrictResponse.Children> cityResponses = provinces.get(firstIndex).getChildren();
        if(cityResponses == null){
            return districtList;
        }
        // A city index out of range throws here. Only a null entry or null children become an
        // empty list.
        ProvinceCityDistrictResponse.Children districtResponses = cityResponses.get(secondIndex);
        if(districtResponses == null){
            return districtList;
        }
        List<ProvinceCityDistrictResponse.Children> countys = districtResponses.getChildren();
        if(countys == null){
            return districtList;
        }
        for (int k = 0; k < countys.size(); k++) {
            districtList.add(countys.get(k).getName());
        }
        return districtList;
    }
}
